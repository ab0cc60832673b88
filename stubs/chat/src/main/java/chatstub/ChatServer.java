/*
 * Serves, on the loopback address only, JSON for two settings paths through the JDK HttpServer,
 * keeps PUT uploads in memory, and answers socket.io events through netty-socketio. join stores
 * the session id in the socket's "session" attribute and puts the socket in a room of that name.
 * It runs after session:create or session:join, and handlers registered through onSession ignore
 * sockets that have not joined. Every reply and operator event goes to the whole room. Each
 * Session's message list is guarded by its own monitor, because socket threads and operator calls
 * both touch it. Nothing is served until start; dropConnections builds a new SocketIOServer from
 * the same config and calls listen again, so sessions outlive their connections.
 */
package chatstub;

import com.corundumstudio.socketio.Configuration;
import com.corundumstudio.socketio.SocketIOClient;
import com.corundumstudio.socketio.SocketIOServer;
import com.corundumstudio.socketio.Transport;
import com.corundumstudio.socketio.protocol.EngineIOVersion;
import com.corundumstudio.socketio.protocol.Packet;
import com.corundumstudio.socketio.protocol.PacketType;
import com.corundumstudio.socketio.transport.NamespaceClient;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.BiConsumer;
import java.util.stream.Collectors;

/**
 * Stand-in for the chat service the support-chat SDK talks to, on 127.0.0.1: the settings REST calls
 * (prelude, website settings) and the socket.io events of a session. Sessions live in memory; an
 * operator acts through the methods below (a test's own calls) or the command line of main().
 */
public final class ChatServer {

    /** One visitor session: its messages and what the visitor told about itself. */
    public static final class Session {
        public final String id, website;
        public final List<Map<String, Object>> messages = new ArrayList<>();
        public final Map<String, Object> data = new LinkedHashMap<>();
        public final Set<Long> read = ConcurrentHashMap.newKeySet(), delivered = ConcurrentHashMap.newKeySet();
        public volatile String token, email, nickname, phone, pushToken, compose;
        public volatile Object state, segments, rating;
        public volatile long heartbeats;

        Session(String id, String website) {
            this.id = id;
            this.website = website;
        }

        synchronized Map<String, Object> find(long fingerprint) {
            for (Map<String, Object> m : messages) {
                if (((Number) m.get("fingerprint")).longValue() == fingerprint) return m;
            }
            return null;
        }
    }

    private static final ObjectMapper JSON = new ObjectMapper();

    public final Map<String, Session> sessions = new ConcurrentHashMap<>();
    /** Files the visitors uploaded, by their path; the largest upload the bucket accepts. */
    public final Map<String, byte[]> uploads = new ConcurrentHashMap<>();
    public volatile int uploadLimit = 10_000_000;
    private final Map<String, Object> library;
    private final Configuration config = new Configuration();
    private SocketIOServer socket;
    private final HttpServer http;
    private final int socketPort;

    public ChatServer(int httpPort, int socketPort) throws IOException {
        this.socketPort = socketPort > 0 ? socketPort : freePort();
        try (var in = ChatServer.class.getResourceAsStream("/chat-data.json")) {
            library = JSON.readValue(in, Map.class);
        }
        config.setHostname("127.0.0.1");
        config.setPort(this.socketPort);
        config.getSocketConfig().setReuseAddress(true);
        // one worker thread, so that a client's long-poll, posts and websocket take turns: otherwise a reply queued
        // for the poll as the client upgrades to websocket waits for the next ping
        config.setWorkerThreads(1);
        // netty-socketio answers the poll once as the upgrade starts, where engine.io answers it until the upgrade is
        // done; a poll sent just after waits for a ping, and the client holds what it sends until then
        config.setPingInterval(1000);
        socket = new SocketIOServer(config);
        listen();
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", httpPort), 0);
        http.createContext("/", this::settings);
        http.createContext("/uploads/", this::upload);
    }

    public ChatServer start() {
        socket.start();
        http.start();
        return this;
    }

    public void stop() {
        http.stop(0);
        socket.stop();
    }

    /** Base URL of the settings REST calls ({base}{website}/prelude/ and {base}{website}/). */
    public String settingsUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/client/website/";
    }

    // ---------------------------------------------------------------- REST

    private void settings(HttpExchange ex) throws IOException {
        String[] parts = ex.getRequestURI().getPath().split("/");
        // /client/website/{website}/ or /client/website/{website}/prelude/
        Map<String, Object> body = new LinkedHashMap<>();
        int code = 200;
        if (parts.length == 5 && parts[4].equals("prelude")) {
            body.put("socket", true);
            body.put("buster", System.currentTimeMillis());
            body.put("endpoints", Map.of("socket", Map.of("client", "http://127.0.0.1:" + socketPort)));
        } else if (parts.length == 4) {
            body.put("website", "Support");
            body.put("online", true);
            body.put("settings", Map.of("locale", "en", "color_theme", "default", "file_transfer", true, "blocked_locales", List.of()));
            body.put("operators", List.of(Map.of("user_id", "op-1", "nickname", "Operator")));
            body.put("plugins", Map.of());
        } else {
            code = 404;
        }
        byte[] out = JSON.writeValueAsBytes(body);
        ex.getResponseHeaders().set("Content-Type", "application/json");
        ex.sendResponseHeaders(code, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    /** The bucket: a PUT to a generated URL stores the file under its path. */
    private void upload(HttpExchange ex) throws IOException {
        int code = 405;
        if ("PUT".equals(ex.getRequestMethod())) {
            uploads.put(ex.getRequestURI().getPath(), ex.getRequestBody().readAllBytes());
            code = 200;
        }
        ex.sendResponseHeaders(code, -1);
        ex.close();
    }

    // ---------------------------------------------------------------- socket.io

    private void on(String event, BiConsumer<SocketIOClient, Map<String, Object>> handler) {
        socket.addEventListener(event, Map.class, (client, data, ack) -> handler.accept(client, data));
    }

    private Session of(SocketIOClient client) {
        String id = client.get("session");
        return id == null ? null : sessions.get(id);
    }

    private void onSession(String event, BiConsumer<Session, Map<String, Object>> handler) {
        on(event, (client, data) -> {
            Session s = of(client);
            if (s != null) handler.accept(s, data);
        });
    }

    private void listen() {
        // engine.io ends a leaving visitor's waiting long-poll with a close packet; netty-socketio leaves it open
        // for a minute, and the client's calls to this host queue behind five such polls
        socket.addDisconnectListener(client -> ((NamespaceClient) client).getBaseClient()
                .send(new Packet(PacketType.CLOSE, EngineIOVersion.V4), Transport.POLLING));
        on("session:create", (client, data) -> {
            Session s = new Session(UUID.randomUUID().toString(), String.valueOf(data.get("website_id")));
            s.token = (String) data.get("token_id");
            sessions.put(s.id, s);
            client.sendEvent("session:created", Map.of("session_id", s.id));
            join(client, s);
        });
        on("session:join", (client, data) -> {
            String id = String.valueOf(data.get("session_id"));
            join(client, sessions.computeIfAbsent(id, k -> new Session(k, "")));
        });
        onSession("session:heartbeat", (s, d) -> s.heartbeats++);
        onSession("message:send", (s, d) -> {
            Map<String, Object> m = new LinkedHashMap<>(d);
            m.remove("signature");
            m.put("from", "user");
            synchronized (s) {
                s.messages.add(m);
            }
            emit(s, "message:sent", m);
        });
        onSession("message:update", (s, d) -> {
            Map<String, Object> m = s.find(((Number) d.get("fingerprint")).longValue());
            if (m != null) {
                m.put("content", d.get("content"));
                emit(s, "message:updated", Map.of("fingerprint", m.get("fingerprint"), "content", d.get("content")));
            }
        });
        onSession("message:received:local", (s, d) -> {
            synchronized (s) {
                s.messages.add(new LinkedHashMap<>(d));
            }
        });
        onSession("message:compose:send", (s, d) -> s.compose = (String) d.get("type"));
        onSession("message:acknowledge:read:received", (s, d) -> s.read.addAll(longs(d)));
        onSession("message:acknowledge:delivered", (s, d) -> s.delivered.addAll(longs(d)));
        onSession("message:acknowledge:pending", (s, d) -> s.delivered.addAll(longs(d)));
        onSession("session:set_email", (s, d) -> s.email = (String) d.get("email"));
        onSession("session:set_nickname", (s, d) -> s.nickname = (String) d.get("nickname"));
        onSession("session:set_phone", (s, d) -> s.phone = (String) d.get("phone"));
        onSession("session:set_data", (s, d) -> s.data.putAll((Map<String, Object>) d.get("data")));
        onSession("session:set_segments", (s, d) -> s.segments = d.get("segments"));
        onSession("storage:sync:update", (s, d) -> {
            if ("state".equals(d.get("type"))) s.state = d.get("data");
        });
        onSession("notification:provider:register", (s, d) -> s.pushToken = String.valueOf(d.values().iterator().next()));
        // the visitor's words come in search.query (helpdesk) and list.query (GIFs, none for all)
        onSession("helpdesk:article:search", (s, d) -> {
            String query = String.valueOf(((Map<String, Object>) d.get("search")).get("query"));
            emit(s, "helpdesk:article:searched", Map.of(
                    "id", System.currentTimeMillis(),
                    "search", Map.of("query", query, "locale", "en", "limit", 10),
                    "results", matching("articles", "title", query)));
        });
        onSession("bucket:url:upload:generate", (s, d) -> {
            String url = "http://127.0.0.1:" + http.getAddress().getPort() + "/uploads/" + d.get("id") + "/"
                    + ((Map<String, Object>) d.get("file")).get("name");
            emit(s, "bucket:url:upload:generated", Map.of("id", d.get("id"), "type", "upload",
                    "url", Map.of("resource", url, "signed", url), "policy", Map.of("size_limit", uploadLimit)));
        });
        onSession("session:feedback:rate", (s, d) -> {
            s.rating = d.get("rating");
            emit(s, "session:feedback:rated", Map.of("rating", d.get("rating")));
        });
        onSession("media:animation:list", (s, d) -> {
            Object query = ((Map<String, Object>) d.get("list")).get("query");
            emit(s, "media:animation:listed", Map.of(
                    "id", System.currentTimeMillis(),
                    "results", matching("animations", "tag", query == null ? "" : String.valueOf(query))));
        });
    }

    private void join(SocketIOClient client, Session s) {
        client.set("session", s.id);
        client.joinRoom(s.id);
        Map<String, Object> joined = new LinkedHashMap<>();
        joined.put("session_id", s.id);
        joined.put("socket", true);
        joined.put("users_available", true);
        if (s.email != null) joined.put("email", s.email);
        if (s.nickname != null) joined.put("nickname", s.nickname);
        joined.put("data", s.data);
        Map<String, Object> storage = new LinkedHashMap<>();
        storage.put("state", s.state != null ? s.state : Map.of());
        synchronized (s) {
            storage.put("message", new ArrayList<>(s.messages));
        }
        joined.put("storage", storage);
        joined.put("sync", Map.of("messages", List.of()));
        client.sendEvent("session:joined", joined);
    }

    private static List<Long> longs(Map<String, Object> d) {
        return ((List<Number>) d.get("fingerprints")).stream().map(Number::longValue).collect(Collectors.toList());
    }

    private List<Object> matching(String list, String key, String query) {
        String q = query.toLowerCase(Locale.ROOT);
        return ((List<Map<String, Object>>) library.get(list)).stream()
                .filter(e -> String.valueOf(e.get(key)).toLowerCase(Locale.ROOT).contains(q))
                .map(e -> {
                    Map<String, Object> copy = new LinkedHashMap<>(e);
                    copy.remove("tag");
                    return (Object) copy;
                }).collect(Collectors.toList());
    }

    private void emit(Session s, String event, Object data) {
        socket.getRoomOperations(s.id).sendEvent(event, data);
    }

    // ---------------------------------------------------------------- operator

    /** An operator's text message to the session; returns its fingerprint. */
    public long say(String sessionId, String text) {
        return send(sessionId, "text", text);
    }

    /** An operator's message of any type (text, file, audio, picker, field, carousel); returns its fingerprint. */
    public long send(String sessionId, String type, Object content) {
        Session s = sessions.get(sessionId);
        Map<String, Object> m = new LinkedHashMap<>();
        long fingerprint = System.currentTimeMillis();
        m.put("type", type);
        m.put("content", content);
        m.put("fingerprint", fingerprint);
        m.put("from", "operator");
        m.put("origin", "chat");
        m.put("timestamp", fingerprint);
        m.put("user", Map.of("user_id", "op-1", "nickname", "Operator"));
        synchronized (s) {
            s.messages.add(m);
        }
        emit(s, "message:received", m);
        return fingerprint;
    }

    /** The operator asks the visitor to rate the conversation. */
    public void requestFeedback(String sessionId) {
        emit(sessions.get(sessionId), "session:request:feedback", Map.of());
    }

    /** The operator starts or stops typing. */
    public void typing(String sessionId, boolean start) {
        emit(sessions.get(sessionId), "message:compose:received",
                Map.of("type", start ? "start" : "stop", "timestamp", System.currentTimeMillis()));
    }

    /** The operator reads every message of the visitor. */
    public void readAll(String sessionId) {
        Session s = sessions.get(sessionId);
        List<Object> fingerprints;
        synchronized (s) {
            fingerprints = s.messages.stream().filter(m -> "user".equals(m.get("from")))
                    .map(m -> m.get("fingerprint")).collect(Collectors.toList());
        }
        emit(s, "message:acknowledge:read:send", Map.of("origin", "chat", "website_id", s.website, "fingerprints", fingerprints));
    }

    /** The operator removes a message. */
    public void remove(String sessionId, long fingerprint) {
        Session s = sessions.get(sessionId);
        synchronized (s) {
            s.messages.remove(s.find(fingerprint));
        }
        emit(s, "message:removed", Map.of("fingerprint", fingerprint));
    }

    /**
     * Drops every connection as a network loss would (no goodbye): the socket server stops and is back after
     * downMillis; clients reconnect by themselves.
     */
    public void dropConnections(long downMillis) {
        socket.stop();
        Thread restart = new Thread(() -> {
            try {
                Thread.sleep(downMillis);
            } catch (InterruptedException ignored) {
            }
            socket = new SocketIOServer(config);
            listen();
            socket.start();
        });
        restart.setDaemon(true);
        restart.start();
    }

    private static int freePort() throws IOException {
        try (ServerSocket s = new ServerSocket(0, 1, java.net.InetAddress.getLoopbackAddress())) {
            return s.getLocalPort();
        }
    }

    /**
     * Runs the stand-in: args [httpPort [socketPort]]. Commands on standard input:
     * say SESSION TEXT, typing SESSION on|off, read SESSION, remove SESSION FINGERPRINT, drop [MILLIS], sessions.
     */
    public static void main(String[] args) throws IOException {
        ChatServer server = new ChatServer(args.length > 0 ? Integer.parseInt(args[0]) : 0,
                args.length > 1 ? Integer.parseInt(args[1]) : 0).start();
        System.out.println("settings: " + server.settingsUrl() + "  socket: http://127.0.0.1:" + server.socketPort);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line; (line = in.readLine()) != null; ) {
            String[] w = line.trim().split(" ", 3);
            switch (w[0]) {
                case "say": server.say(w[1], w[2]); break;
                case "typing": server.typing(w[1], w.length < 3 || w[2].equals("on")); break;
                case "read": server.readAll(w[1]); break;
                case "remove": server.remove(w[1], Long.parseLong(w[2])); break;
                case "drop": server.dropConnections(w.length > 1 ? Long.parseLong(w[1]) : 0); break;
                case "sessions": server.sessions.values().forEach(s -> System.out.println(s.id + " " + s.email + " " + s.data)); break;
                default: System.out.println("?");
            }
        }
    }
}
