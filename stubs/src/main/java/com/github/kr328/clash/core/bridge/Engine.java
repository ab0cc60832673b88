// Stand-in for the VPN core's native engine (the tunnel itself is not rebuilt): it loads a Clash profile's
// YAML, keeps its proxies and proxy groups, applies a selection and the tunnel mode, and health-checks a
// group by timing a real TCP connection to each proxy's server:port. Answers cross as JSON, as from a JNI bridge.
package com.github.kr328.clash.core.bridge;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.yaml.snakeyaml.Yaml;

import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class Engine {
    private static final Gson GSON = new Gson();
    private static final int TIMEOUT_MS = 5000;
    /** Delay of a proxy that did not answer (outside the range the app shows). */
    public static final int DELAY_FAILED = 65535;

    private static final class Node {
        String name, type, server;
        int port, delay = -1;
        final List<String> members = new ArrayList<>(); // groups only
        String now = "";
    }

    private static final class Profile {
        final Map<String, Node> proxies = new LinkedHashMap<>();
        final Map<String, Node> groups = new LinkedHashMap<>();
        /** The selector that Global mode routes through: every proxy and group. */
        final Node global = builtin("GLOBAL", "Selector");
        String mode = "Rule";
    }

    private static Profile profile = new Profile();
    private static final String[] overrides = new String[2];
    private static Object[] tun;

    private Engine() {
    }

    /** Parses the profile at path without loading it; throws on a profile the engine can't run. */
    public static void validate(String path) throws IOException {
        parse(path);
    }

    public static synchronized void load(String path) throws IOException {
        profile = parse(path);
    }

    public static synchronized void reset() {
        profile = new Profile();
        overrides[0] = overrides[1] = null;
        tun = null;
    }

    /** The tun device is not rebuilt: this keeps what it was started with, and no packets flow. */
    public static synchronized void startTun(String stack, String[] allowed, String[] disallowed) {
        tun = new Object[]{stack, allowed, disallowed};
    }

    public static synchronized String[] queryGroupNames(boolean excludeNotSelectable) {
        List<String> names = new ArrayList<>();
        String mode = mode();
        if (mode.equals("Direct")) return new String[0];
        if (mode.equals("Global")) names.add("GLOBAL");
        for (Node g : profile.groups.values()) {
            if (!excludeNotSelectable || g.type.equals("Selector")) names.add(g.name);
        }
        return names.toArray(new String[0]);
    }

    /** The group as {type, now, proxies: [{name, type, delay}]}; an unknown name gives an empty group. */
    public static synchronized String queryGroup(String name, String sort) {
        Node group = group(name);
        JsonObject o = new JsonObject();
        o.addProperty("type", group == null ? "Unknown" : group.type);
        o.addProperty("now", group == null ? "" : group.now);
        List<Node> members = new ArrayList<>();
        if (group != null) for (String m : group.members) members.add(node(m));
        if (sort.equals("Title")) members.sort(Comparator.comparing(n -> n.name));
        if (sort.equals("Delay")) members.sort(Comparator.comparingInt(n -> n.delay < 0 ? Integer.MAX_VALUE : n.delay));
        JsonArray proxies = new JsonArray();
        for (Node n : members) {
            JsonObject p = new JsonObject();
            p.addProperty("name", n.name);
            p.addProperty("type", n.type);
            p.addProperty("delay", n.delay);
            proxies.add(p);
        }
        o.add("proxies", proxies);
        return GSON.toJson(o);
    }

    /** Selects proxy in a selector group; false when the group is not a selector or has no such member. */
    public static synchronized boolean patchSelector(String group, String proxy) {
        Node g = group(group);
        if (g == null || !g.type.equals("Selector") || !g.members.contains(proxy)) return false;
        g.now = proxy;
        return true;
    }

    /** Times a TCP connection to each member proxy of the group that has a server. */
    public static void healthCheck(String group) {
        List<Node> targets = new ArrayList<>();
        synchronized (Engine.class) {
            Node g = group(group);
            if (g == null) return;
            for (String m : g.members) {
                Node n = node(m);
                if (n.server != null) targets.add(n);
            }
        }
        for (Node n : targets) {
            int delay;
            long start = System.nanoTime();
            try (Socket socket = new Socket()) {
                // Only a TCP connect to the server is timed here, while the Clash core times an
                // HTTP request sent through the proxy to a test URL.
                socket.connect(new InetSocketAddress(n.server, n.port), TIMEOUT_MS);
                delay = (int) Math.max(1, (System.nanoTime() - start) / 1_000_000);
            } catch (IOException e) {
                delay = DELAY_FAILED;
            }
            synchronized (Engine.class) {
                n.delay = delay;
            }
        }
    }

    public static synchronized String queryOverride(int slot) {
        return overrides[slot] == null ? "{}" : overrides[slot];
    }

    public static synchronized void patchOverride(int slot, String json) {
        overrides[slot] = json;
    }

    private static String mode() {
        for (int slot = overrides.length - 1; slot >= 0; slot--) {
            if (overrides[slot] == null) continue;
            JsonObject o = GSON.fromJson(overrides[slot], JsonObject.class);
            if (o.has("mode") && !o.get("mode").isJsonNull()) return o.get("mode").getAsString();
        }
        return profile.mode;
    }

    private static Node group(String name) {
        if (name.equals("GLOBAL") && mode().equals("Global")) return profile.global;
        return profile.groups.get(name);
    }

    private static Node node(String name) {
        Node n = profile.proxies.get(name);
        return n != null ? n : profile.groups.get(name);
    }

    @SuppressWarnings("unchecked")
    private static Profile parse(String path) throws IOException {
        Object root;
        try (Reader reader = Files.newBufferedReader(new File(path).toPath())) {
            root = new Yaml().load(reader);
        } catch (RuntimeException e) {
            throw new IOException("Invalid profile: " + e.getMessage(), e);
        }
        if (!(root instanceof Map)) throw new IOException("Invalid profile: not a mapping");
        Map<String, Object> yaml = (Map<String, Object>) root;
        Profile p = new Profile();
        p.proxies.put("DIRECT", builtin("DIRECT", "Direct"));
        p.proxies.put("REJECT", builtin("REJECT", "Reject"));
        for (Map<String, Object> m : list(yaml.get("proxies"))) {
            Node n = builtin(string(m, "name"), type(string(m, "type")));
            n.server = string(m, "server");
            n.port = Integer.parseInt(string(m, "port"));
            p.proxies.put(n.name, n);
        }
        p.global.members.addAll(p.proxies.keySet());
        for (Map<String, Object> m : list(yaml.get("proxy-groups"))) {
            Node g = builtin(string(m, "name"), type(string(m, "type")));
            for (Object member : (List<Object>) m.getOrDefault("proxies", List.of())) g.members.add(String.valueOf(member));
            p.groups.put(g.name, g);
            p.global.members.add(g.name);
        }
        for (Node g : p.groups.values()) {
            for (String member : g.members) {
                if (p.proxies.get(member) == null && p.groups.get(member) == null) {
                    throw new IOException("Invalid profile: group " + g.name + " names unknown proxy " + member);
                }
            }
            if (!g.members.isEmpty()) g.now = g.members.get(0);
        }
        p.global.now = p.global.members.get(0);
        Object mode = yaml.get("mode");
        if (mode != null) {
            String m = mode.toString().toLowerCase();
            p.mode = m.isEmpty() ? "Rule" : Character.toUpperCase(m.charAt(0)) + m.substring(1);
        }
        return p;
    }

    private static Node builtin(String name, String type) {
        Node n = new Node();
        n.name = name;
        n.type = type;
        return n;
    }

    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> list(Object o) throws IOException {
        if (o == null) return List.of();
        if (!(o instanceof List)) throw new IOException("Invalid profile: a list is expected");
        return (List<Map<String, Object>>) o;
    }

    private static String string(Map<String, Object> m, String key) throws IOException {
        Object v = m.get(key);
        if (v == null) throw new IOException("Invalid profile: " + key + " is missing in " + m);
        return v.toString();
    }

    /** The core's type names for the YAML's. */
    private static String type(String yaml) {
        switch (yaml) {
            case "ss": return "Shadowsocks";
            case "ssr": return "ShadowsocksR";
            case "socks5": return "Socks5";
            case "http": return "Http";
            case "vmess": return "Vmess";
            case "vless": return "Vless";
            case "trojan": return "Trojan";
            case "hysteria2": return "Hysteria2";
            case "tuic": return "Tuic";
            case "wireguard": return "WireGuard";
            case "select": return "Selector";
            case "url-test": return "URLTest";
            case "fallback": return "Fallback";
            case "load-balance": return "LoadBalance";
            case "relay": return "Relay";
            default: return "Unknown";
        }
    }
}
