/*
 * Stand-in for the panel's HTTP API (/api/v1/...) and for the control servers (GET of any other path
 * answers an ApiBean). It is a sign-in and billing service, not rebuilt: every answer is computed from
 * the requests it got and from panel-data.json; orders stay unpaid until a test calls markPaid.
 * It listens on 127.0.0.1 only. See README.md.
 */
package com.mt.stubs.panel;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.security.SecureRandom;
import java.time.Instant;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Predicate;

import static java.nio.charset.StandardCharsets.UTF_8;

public final class PanelServer {

    /** The API path that the control answer hands out; the app appends its endpoints to it. */
    public static final String API_PATH = "/api/v1";
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static final long GB = 1L << 30;
    /** Order periods: the price keys of a plan, and how many months each one buys (0 = no expiry). */
    private static final List<String> PERIODS = List.of("month_price", "quarter_price", "half_year_price",
            "year_price", "two_year_price", "three_year_price", "onetime_price", "reset_price");
    private static final int[] MONTHS = {1, 3, 6, 12, 24, 36, 0, 0};

    private final HttpServer http;
    private final ExecutorService pool;
    private final String base;
    private final JsonObject data;
    private final SecureRandom random = new SecureRandom();
    private final List<User> users = new ArrayList<>();
    private final Map<String, User> sessions = new HashMap<>();
    private final Map<String, Code> codes = new HashMap<>();
    // Records kept as the JSON the app reads (newest first), with user_id for ownership
    private final List<JsonObject> orders = new ArrayList<>();
    private final List<JsonObject> tickets = new ArrayList<>();
    private final List<JsonObject> inviteCodes = new ArrayList<>();
    private final List<JsonObject> commissions = new ArrayList<>();
    private final List<JsonObject> traffic = new ArrayList<>();
    private final JsonArray notices;
    private int seq = 1;

    private static final class User {
        int id;
        String email, password, token, uuid;
        Integer planId, invitedBy;
        Long expiredAt;
        long u, d, transferEnable;
        int balance, commission, remindExpire = 1, remindTraffic = 1;
    }

    private record Code(String code, long expiresAt) {}

    private record Reply(int status, String type, String body, Map<String, String> headers) {}

    /** A request refused as the panel refuses it: HTTP status, message and, for 422, the field concerned. */
    private static final class Refused extends RuntimeException {
        final int status;
        final String field;

        Refused(int status, String message, String field) {
            super(message);
            this.status = status;
            this.field = field;
        }
    }

    private PanelServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        base = "http://127.0.0.1:" + http.getAddress().getPort();
        try (InputStream in = PanelServer.class.getResourceAsStream("/panel-data.json")) {
            String text = new String(Objects.requireNonNull(in, "panel-data.json").readAllBytes(), UTF_8);
            data = JsonParser.parseString(text.replace("{base}", base)).getAsJsonObject();
        }
        notices = data.getAsJsonArray("notices");
        pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "panel-stand-in");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(pool);
        http.createContext("/", this::exchange);
        http.start();
        log("listening on " + url() + " (control: GET " + url() + "<any path>, API: " + base + API_PATH + ")");
    }

    // ---- Java API for the app's tests ----

    /** Starts the stand-in on 127.0.0.1 at the given port (0 = any free port). */
    public static PanelServer start(int port) throws IOException {
        return new PanelServer(port);
    }

    /** The base URL, with a trailing slash: the control address and the API host. */
    public String url() {
        return base + "/";
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    /** Marks a pending order paid and applies it to its user; false when there is no such pending order. */
    public synchronized boolean markPaid(String tradeNo) {
        JsonObject o = find(orders, x -> str(x, "trade_no").equals(tradeNo));
        if (o == null || status(o) != 0) return false;
        User u = user(o.get("user_id").getAsInt());
        JsonObject plan = plan(num(o, "plan_id"));
        String period = str(o, "period");
        int planId = plan.get("id").getAsInt(), total = o.get("total_amount").getAsInt();
        long now = now();
        if (period.equals("reset_price")) {
            u.u = 0;
            u.d = 0;
        } else {
            int months = MONTHS[PERIODS.indexOf(period)];
            boolean renew = Objects.equals(u.planId, planId) && u.expiredAt != null && u.expiredAt > now;
            if (!Objects.equals(u.planId, planId)) {
                u.u = 0;
                u.d = 0;
            }
            long from = renew ? u.expiredAt : now;
            u.expiredAt = months == 0 ? null
                    : Instant.ofEpochSecond(from).atOffset(ZoneOffset.UTC).plusMonths(months).toEpochSecond();
            u.planId = planId;
            u.transferEnable = plan.get("transfer_enable").getAsLong() * GB;
        }
        o.addProperty("status", 3);
        o.addProperty("paid_at", now);
        o.addProperty("updated_at", now);
        if (u.invitedBy != null && total > 0) {
            int get = total * data.getAsJsonObject("invite").get("commission_rate").getAsInt() / 100;
            user(u.invitedBy).commission += get;
            o.addProperty("commission_status", 2);
            o.addProperty("commission_balance", get);
            JsonObject c = record(u.invitedBy);
            c.addProperty("order_amount", total);
            c.addProperty("get_amount", get);
            c.addProperty("trade_no", tradeNo);
            commissions.add(0, c);
        }
        log("order " + tradeNo + " marked paid");
        return true;
    }

    /** The last email code issued for an address, or null. */
    public synchronized String emailCode(String email) {
        Code c = codes.get(email.trim().toLowerCase());
        return c == null ? null : c.code;
    }

    /** Posts an operator reply to a ticket; false when the ticket is missing or closed. */
    public synchronized boolean replyTicket(int ticketId, String message) {
        JsonObject t = find(tickets, x -> x.get("id").getAsInt() == ticketId);
        if (t == null || t.get("status").getAsInt() != 0) return false;
        addMessage(t, 0, message);
        t.addProperty("reply_status", 0);
        return true;
    }

    /** Adds a notice at the top of the list; returns its id. */
    public synchronized int addNotice(String title, String content) {
        int id = 1;
        for (JsonElement n : notices) id = Math.max(id, n.getAsJsonObject().get("id").getAsInt() + 1);
        JsonObject n = new JsonObject();
        n.addProperty("id", id);
        n.addProperty("title", title);
        n.addProperty("content", content);
        n.addProperty("show", 1);
        n.add("tags", new JsonArray());
        n.addProperty("created_at", now());
        n.addProperty("updated_at", now());
        notices.asList().add(0, n);
        return id;
    }

    /** Records traffic a node reported for a user (bytes up and down). */
    public synchronized void addTraffic(String email, long up, long down) {
        User u = Objects.requireNonNull(user(email), email);
        u.u += up;
        u.d += down;
        JsonObject t = new JsonObject();
        t.addProperty("user_id", u.id);
        t.addProperty("u", up);
        t.addProperty("d", down);
        t.addProperty("record_at", now());
        t.addProperty("server_rate", "1.00");
        traffic.add(0, t);
    }

    /** Command line: PanelServer [port] (0 or none = any free port). */
    public static void main(String[] args) throws Exception {
        start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        new CountDownLatch(1).await();
    }

    // ---- HTTP ----

    private void exchange(HttpExchange ex) throws IOException {
        Reply reply;
        try {
            JsonObject p = params(ex);
            String auth = ex.getRequestHeaders().getFirst("authorization");
            synchronized (this) {
                reply = route(ex.getRequestURI().getPath(), p, auth);
            }
        } catch (Refused r) {
            JsonObject o = message(r.getMessage());
            if (r.field != null) {
                JsonObject errors = new JsonObject();
                JsonArray list = new JsonArray();
                list.add(r.getMessage());
                errors.add(r.field, list);
                o.add("errors", errors);
            }
            reply = json(r.status, o);
        } catch (RuntimeException e) {
            reply = json(500, message(e.toString()));
        }
        log(ex.getRequestMethod() + " " + ex.getRequestURI() + " -> " + reply.status);
        byte[] body = reply.body.getBytes(UTF_8);
        ex.getResponseHeaders().set("Content-Type", reply.type + "; charset=utf-8");
        reply.headers.forEach((k, v) -> ex.getResponseHeaders().set(k, v));
        ex.sendResponseHeaders(reply.status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    /** Query parameters and the body (JSON, else form fields) as one JSON object. */
    private static JsonObject params(HttpExchange ex) throws IOException {
        JsonObject p = new JsonObject();
        form(p, ex.getRequestURI().getRawQuery());
        String body = new String(ex.getRequestBody().readAllBytes(), UTF_8).trim();
        if (body.startsWith("{")) {
            JsonParser.parseString(body).getAsJsonObject().entrySet().forEach(e -> p.add(e.getKey(), e.getValue()));
        } else {
            form(p, body);
        }
        return p;
    }

    private static void form(JsonObject p, String s) {
        if (s == null || s.isEmpty()) return;
        for (String kv : s.split("&")) {
            int i = kv.indexOf('=');
            p.addProperty(URLDecoder.decode(i < 0 ? kv : kv.substring(0, i), UTF_8),
                    i < 0 ? "" : URLDecoder.decode(kv.substring(i + 1), UTF_8));
        }
    }

    private Reply route(String path, JsonObject p, String auth) {
        if (path.startsWith("/pay/")) return payPage(path.substring(5));
        if (!path.startsWith("/api/")) return control();
        if (!path.startsWith(API_PATH + "/")) throw new Refused(404, "Not Found", null);
        String r = path.substring(API_PATH.length() + 1);
        if (r.startsWith("user/")) return user(r.substring(5), p, session(auth));
        switch (r) {
            case "guest/comm/config":
                return ok(data.get("guest_config"));
            case "moetor/config":
                return ok(data.get("mt_config"));
            case "passport/comm/sendEmailVerify":
                return ok(sendEmailVerify(p));
            case "passport/auth/register":
                return ok(register(p));
            case "passport/auth/login":
                return ok(login(p));
            case "passport/auth/forget":
                return ok(forget(p));
            case "client/subscribe":
                return subscribe(byToken(str(p, "token")));
            case "client/app/getVersion":
                byToken(str(p, "token"));
                return ok(data.get("version"));
            default:
                throw new Refused(404, "Not Found", null);
        }
    }

    /** The control servers' answer: this server as the only API host, base64-encoded. */
    private Reply control() {
        JsonObject o = new JsonObject();
        JsonArray api = new JsonArray();
        api.add(Base64.getEncoder().encodeToString(base.getBytes(UTF_8)));
        o.add("api", api);
        o.add("sub", new JsonArray());
        o.addProperty("path", API_PATH);
        return json(200, o);
    }

    /** The page a checkout's payment URL opens: it only tells the order's state. */
    private Reply payPage(String tradeNo) {
        JsonObject o = find(orders, x -> str(x, "trade_no").equals(tradeNo));
        String state = o == null ? "unknown order" : status(o) == 0 ? "awaiting payment" : "status " + status(o);
        return new Reply(o == null ? 404 : 200, "text/html", "<p>Order " + tradeNo + ": " + state + "</p>", Map.of());
    }

    // ---- passport ----

    private boolean sendEmailVerify(JsonObject p) {
        String email = email(p);
        // No mail is sent: the six-digit code is only printed to standard output and stored for
        // five minutes, where emailCode can read it, unlike the panel, which emails the code to
        // the address.
        String code = String.format("%06d", random.nextInt(1_000_000));
        codes.put(email, new Code(code, System.currentTimeMillis() + 5 * 60_000));
        log("email code for " + email + ": " + code);
        return true;
    }

    private JsonObject register(JsonObject p) {
        String email = email(p);
        String password = password(p, "password");
        JsonObject guest = data.getAsJsonObject("guest_config");
        JsonElement whitelist = guest.get("email_whitelist_suffix");
        if (whitelist.isJsonArray()
                && !whitelist.getAsJsonArray().contains(new JsonPrimitive(email.substring(email.indexOf('@') + 1)))) {
            throw new Refused(400, "Email suffix is not in the Whitelist", null);
        }
        String invite = str(p, "invite_code");
        JsonObject code = null;
        if (invite != null && !invite.isEmpty()) {
            code = find(inviteCodes, c -> str(c, "code").equals(invite) && status(c) == 0);
            if (code == null) throw new Refused(400, "Invalid invitation code", null);
        } else if (guest.get("is_invite_force").getAsInt() == 1) {
            throw new Refused(400, "You must use the invitation code to register", null);
        }
        if (guest.get("is_email_verify").getAsInt() == 1) checkCode(email, str(p, "email_code"));
        if (user(email) != null) throw new Refused(400, "Email already exists", null);
        User u = new User();
        u.id = seq++;
        u.email = email;
        u.password = password;
        u.token = hex(16);
        u.uuid = java.util.UUID.randomUUID().toString();
        if (code != null) {
            u.invitedBy = code.get("user_id").getAsInt();
            code.addProperty("pv", code.get("pv").getAsInt() + 1);
        }
        users.add(u);
        return signIn(u);
    }

    private JsonObject login(JsonObject p) {
        String email = str(p, "email");
        User u = email == null ? null : user(email.trim().toLowerCase());
        if (u == null || !u.password.equals(str(p, "password"))) {
            throw new Refused(400, "Incorrect email or password", null);
        }
        return signIn(u);
    }

    private boolean forget(JsonObject p) {
        String email = email(p);
        String password = password(p, "password");
        checkCode(email, str(p, "email_code"));
        User u = user(email);
        if (u == null) throw new Refused(400, "This email is not registered in the system", null);
        u.password = password;
        return true;
    }

    private JsonObject signIn(User u) {
        String auth = hex(24);
        sessions.put(auth, u);
        JsonObject o = new JsonObject();
        o.addProperty("token", u.token);
        o.addProperty("auth_data", auth);
        o.addProperty("is_admin", 0);
        return o;
    }

    private void checkCode(String email, String code) {
        Code c = codes.get(email);
        if (c == null || c.expiresAt < System.currentTimeMillis() || !c.code.equals(code)) {
            throw new Refused(400, "Incorrect email verification code", null);
        }
        codes.remove(email);
    }

    // ---- user (signed in) ----

    private Reply user(String r, JsonObject p, User u) {
        switch (r) {
            case "info":
                return ok(info(u));
            case "getSubscribe":
                return ok(subscription(u));
            case "getStat":
                return ok(List.of(count(orders, o -> mine(o, u) && status(o) == 0),
                        count(tickets, t -> mine(t, u) && status(t) == 0 && t.get("reply_status").getAsInt() == 0),
                        (int) users.stream().filter(x -> Objects.equals(x.invitedBy, u.id)).count()));
            case "comm/config":
                return ok(data.get("user_config"));
            case "update":
                return ok(update(u, p));
            case "changePassword":
                return ok(changePassword(u, p));
            case "notice/fetch":
                return ok(notices);
            case "plan/fetch":
                return ok(p.has("id") ? plan(num(p, "id")) : data.get("plans"));
            case "coupon/check":
                return ok(coupon(str(p, "code"), num(p, "plan_id"), null));
            case "order/save":
                return ok(orderSave(u, p));
            case "order/getPaymentMethod":
                return ok(data.get("payments"));
            case "order/checkout":
                return checkout(u, p);
            case "order/check":
                return ok(status(order(u, str(p, "trade_no"))));
            case "order/detail":
                return ok(withPlan(order(u, str(p, "trade_no"))));
            case "order/fetch":
                return ok(orders.stream().filter(o -> mine(o, u)).map(this::withPlan).toList());
            case "order/cancel":
                return ok(orderCancel(u, p));
            case "stat/getTrafficLog":
                return ok(traffic.stream().filter(t -> mine(t, u)).toList());
            case "ticket/fetch":
                return ok(p.has("id") ? ticketMessages(ticket(u, num(p, "id")), u)
                        : tickets.stream().filter(t -> mine(t, u)).map(t -> {
                            JsonObject v = t.deepCopy();
                            v.remove("message");
                            return v;
                        }).toList());
            case "ticket/save":
                openTicket(u, required(p, "subject"), required(p, "message"));
                return ok(true);
            case "ticket/reply":
                return ok(ticketReply(u, p));
            case "ticket/close":
                ticket(u, num(p, "id")).addProperty("status", 1);
                return ok(true);
            case "ticket/withdraw":
                return ok(withdraw(u, p));
            case "invite/save":
                return ok(inviteSave(u));
            case "invite/fetch":
                return ok(inviteFetch(u));
            case "invite/details": {
                Integer size = num(p, "page_size");
                return ok(commissions.stream().filter(c -> mine(c, u)).limit(size == null ? 10 : size).toList());
            }
            case "transfer":
                return ok(transfer(u, p));
            default:
                throw new Refused(404, "Not Found", null);
        }
    }

    private User session(String auth) {
        User u = auth == null ? null : sessions.get(auth);
        if (u == null) throw new Refused(403, "Not logged in or the login has expired", null);
        return u;
    }

    private User byToken(String token) {
        User u = token == null ? null : users.stream().filter(x -> x.token.equals(token)).findFirst().orElse(null);
        if (u == null) throw new Refused(403, "Token is invalid", null);
        return u;
    }

    private JsonObject info(User u) {
        JsonObject o = new JsonObject();
        o.addProperty("email", u.email);
        o.addProperty("plan_id", u.planId);
        o.addProperty("transfer_enable", u.transferEnable);
        o.addProperty("expired_at", u.expiredAt);
        o.addProperty("balance", u.balance);
        o.addProperty("commission_balance", u.commission);
        o.addProperty("remind_expire", u.remindExpire);
        o.addProperty("remind_traffic", u.remindTraffic);
        return o;
    }

    private JsonObject subscription(User u) {
        JsonObject o = new JsonObject();
        o.addProperty("plan_id", u.planId);
        o.addProperty("token", u.token);
        o.addProperty("expired_at", u.expiredAt);
        o.addProperty("u", u.u);
        o.addProperty("d", u.d);
        o.addProperty("transfer_enable", u.transferEnable);
        o.addProperty("email", u.email);
        o.addProperty("uuid", u.uuid);
        o.addProperty("subscribe_url", base + API_PATH + "/client/subscribe?token=" + u.token);
        if (u.planId != null) o.add("plan", plan(u.planId));
        return o;
    }

    /** The Clash profile of a user with a valid plan: the plan group's nodes, one select group, rules. */
    private Reply subscribe(User u) {
        if (u.planId == null || (u.expiredAt != null && u.expiredAt <= now()) || u.u + u.d >= u.transferEnable) {
            throw new Refused(403, "No valid subscription: the plan is missing, expired or out of traffic", null);
        }
        JsonPrimitive group = new JsonPrimitive(plan(u.planId).get("group_id").getAsInt());
        StringBuilder yaml = new StringBuilder("mixed-port: 7890\nallow-lan: false\nmode: rule\nlog-level: info\nproxies:\n");
        JsonArray names = new JsonArray();
        for (JsonElement e : data.getAsJsonArray("nodes")) {
            JsonObject n = e.getAsJsonObject();
            if (!n.getAsJsonArray("group_ids").contains(group)) continue;
            JsonObject x = new JsonObject();
            for (String k : List.of("name", "type", "server", "port", "cipher")) if (n.has(k)) x.add(k, n.get(k));
            if (str(n, "type").equals("vmess")) {
                x.addProperty("uuid", u.uuid);
                x.addProperty("alterId", 0);
                x.addProperty("cipher", "auto");
            } else {
                x.addProperty("password", u.uuid);
            }
            x.addProperty("udp", true);
            yaml.append("  - ").append(GSON.toJson(x)).append('\n');
            names.add(n.get("name"));
        }
        if (names.isEmpty()) names.add("DIRECT");
        String name = data.get("proxy_group").getAsString();
        JsonObject select = new JsonObject();
        select.addProperty("name", name);
        select.addProperty("type", "select");
        select.add("proxies", names);
        yaml.append("proxy-groups:\n  - ").append(GSON.toJson(select)).append('\n')
                .append("rules:\n  - DOMAIN-SUFFIX,local,DIRECT\n  - IP-CIDR,127.0.0.0/8,DIRECT,no-resolve\n")
                .append("  - IP-CIDR,192.168.0.0/16,DIRECT,no-resolve\n  - MATCH,").append(name).append('\n');
        String info = "upload=" + u.u + "; download=" + u.d + "; total=" + u.transferEnable
                + "; expire=" + (u.expiredAt == null ? "" : u.expiredAt);
        return new Reply(200, "text/yaml", yaml.toString(), Map.of("subscription-userinfo", info));
    }

    private boolean update(User u, JsonObject p) {
        for (String k : List.of("remind_expire", "remind_traffic")) {
            Integer v = num(p, k);
            if (v == null) continue;
            if (v != 0 && v != 1) throw new Refused(422, "The " + k + " field is invalid.", k);
            if (k.equals("remind_expire")) u.remindExpire = v;
            else u.remindTraffic = v;
        }
        return true;
    }

    private boolean changePassword(User u, JsonObject p) {
        String old = required(p, "old_password");
        String password = password(p, "new_password");
        if (!old.equals(u.password)) throw new Refused(400, "The old password is wrong", null);
        u.password = password;
        return true;
    }

    // ---- shop and orders ----

    private JsonObject plan(Integer id) {
        JsonElement plan = id == null ? null
                : find(data.getAsJsonArray("plans"), x -> x.get("id").getAsInt() == id);
        if (plan == null) throw new Refused(400, "Subscription plan does not exist", null);
        return plan.getAsJsonObject();
    }

    private JsonObject coupon(String code, Integer planId, String period) {
        if (code == null || code.isEmpty()) throw new Refused(422, "The coupon code cannot be empty", "code");
        JsonElement found = find(data.getAsJsonArray("coupons"), c -> str(c, "code").equals(code));
        if (found == null) throw new Refused(400, "Invalid coupon", null);
        JsonObject c = found.getAsJsonObject();
        long now = now();
        if (!isNull(c, "limit_use") && c.get("limit_use").getAsInt() <= 0) {
            throw new Refused(400, "This coupon is no longer available", null);
        }
        if (now < c.get("started_at").getAsLong()) throw new Refused(400, "This coupon has not yet started", null);
        if (now > c.get("ended_at").getAsLong()) throw new Refused(400, "This coupon has expired", null);
        if (planId != null && !isNull(c, "limit_plan_ids")
                && !c.getAsJsonArray("limit_plan_ids").contains(new JsonPrimitive(String.valueOf(planId)))) {
            throw new Refused(400, "The coupon code cannot be used for this subscription", null);
        }
        if (period != null && !isNull(c, "limit_period")
                && !c.getAsJsonArray("limit_period").contains(new JsonPrimitive(period))) {
            throw new Refused(400, "The coupon code cannot be used for this period", null);
        }
        return c;
    }

    private String orderSave(User u, JsonObject p) {
        JsonObject plan = plan(num(p, "plan_id"));
        String period = str(p, "period");
        if (period == null || !PERIODS.contains(period) || isNull(plan, period)) {
            throw new Refused(400, "This payment period cannot be purchased, please choose another period", null);
        }
        int planId = plan.get("id").getAsInt();
        boolean current = Objects.equals(u.planId, planId) && (u.expiredAt == null || u.expiredAt > now());
        if (period.equals("reset_price") && !current) {
            throw new Refused(400, "Subscription has expired or no active subscription, unable to purchase Data Reset Package", null);
        }
        if (find(orders, o -> mine(o, u) && status(o) == 0) != null) {
            throw new Refused(400, "You have an unpaid or pending order, please try again later or cancel it", null);
        }
        int price = plan.get(period).getAsInt(), discount = 0;
        JsonObject o = record(u.id);
        String couponCode = str(p, "coupon_code");
        if (couponCode != null && !couponCode.isEmpty()) {
            JsonObject c = coupon(couponCode, planId, period);
            int value = c.get("value").getAsInt();
            discount = Math.min(price, c.get("type").getAsInt() == 1 ? value : price * value / 100);
            if (!isNull(c, "limit_use")) c.addProperty("limit_use", c.get("limit_use").getAsInt() - 1);
            o.add("coupon_id", c.get("id"));
            o.addProperty("discount_amount", discount);
        }
        String tradeNo = System.currentTimeMillis() + String.format("%04d", o.get("id").getAsInt());
        o.addProperty("invite_user_id", u.invitedBy);
        o.addProperty("plan_id", planId);
        o.addProperty("type", period.equals("reset_price") ? 4 : Objects.equals(u.planId, planId) ? 2 : u.planId != null ? 3 : 1);
        o.addProperty("period", period);
        o.addProperty("trade_no", tradeNo);
        o.addProperty("total_amount", price - discount);
        o.addProperty("status", 0);
        o.addProperty("commission_status", 0);
        o.addProperty("commission_balance", 0);
        o.addProperty("updated_at", now());
        orders.add(0, o);
        return tradeNo;
    }

    /** Checkout answers the payment URL (type 1); the order stays unpaid until markPaid. */
    private Reply checkout(User u, JsonObject p) {
        JsonObject o = order(u, str(p, "trade_no"));
        if (status(o) != 0) throw new Refused(400, "Order does not exist or has been paid", null);
        Integer method = num(p, "method");
        if (method == null || find(data.getAsJsonArray("payments"), x -> x.get("id").getAsInt() == method) == null) {
            throw new Refused(400, "Payment method is not available", null);
        }
        o.addProperty("payment_id", method);
        JsonObject reply = new JsonObject();
        reply.addProperty("type", 1);
        // Every accepted payment method leads to this server's own /pay/ page, which only reports
        // the order's state, rather than to a payment provider.
        reply.addProperty("data", base + "/pay/" + str(o, "trade_no"));
        return json(200, reply);
    }

    private boolean orderCancel(User u, JsonObject p) {
        JsonObject o = order(u, str(p, "trade_no"));
        if (status(o) != 0) throw new Refused(400, "You can only cancel pending orders", null);
        o.addProperty("status", 2);
        o.addProperty("updated_at", now());
        return true;
    }

    private JsonObject order(User u, String tradeNo) {
        JsonObject o = find(orders, x -> mine(x, u) && str(x, "trade_no").equals(tradeNo));
        if (o == null) throw new Refused(400, "Order does not exist", null);
        return o;
    }

    private JsonObject withPlan(JsonObject order) {
        JsonObject v = order.deepCopy();
        v.add("plan", plan(num(order, "plan_id")));
        return v;
    }

    // ---- tickets ----

    private JsonObject openTicket(User u, String subject, String message) {
        if (find(tickets, t -> mine(t, u) && status(t) == 0) != null) {
            throw new Refused(400, "There are other unresolved tickets", null);
        }
        JsonObject t = record(u.id);
        t.addProperty("subject", subject);
        t.addProperty("level", 0);
        t.addProperty("status", 0);
        t.add("message", new JsonArray());
        addMessage(t, u.id, message);
        tickets.add(0, t);
        return t;
    }

    private void addMessage(JsonObject t, int userId, String text) {
        JsonObject m = record(userId);
        m.add("ticket_id", t.get("id"));
        m.addProperty("message", text);
        m.addProperty("updated_at", now());
        t.getAsJsonArray("message").add(m);
        t.addProperty("reply_status", userId == 0 ? 0 : 1);
        t.addProperty("updated_at", now());
    }

    private JsonObject ticket(User u, Integer id) {
        JsonObject t = id == null ? null : find(tickets, x -> mine(x, u) && x.get("id").getAsInt() == id);
        if (t == null) throw new Refused(400, "Ticket does not exist", null);
        return t;
    }

    private JsonObject ticketMessages(JsonObject t, User u) {
        JsonObject v = t.deepCopy();
        for (JsonElement m : v.getAsJsonArray("message")) {
            m.getAsJsonObject().addProperty("is_me", mine(m.getAsJsonObject(), u));
        }
        return v;
    }

    private boolean ticketReply(User u, JsonObject p) {
        JsonObject t = ticket(u, num(p, "id"));
        String message = required(p, "message");
        if (status(t) != 0) throw new Refused(400, "The ticket is closed and cannot be replied", null);
        if (t.get("reply_status").getAsInt() == 1) {
            throw new Refused(400, "Please wait for the technical engineering reply", null);
        }
        addMessage(t, u.id, message);
        return true;
    }

    // ---- invite and commission ----

    /** A withdrawal request is a ticket to the operator; the balance moves when the operator pays. */
    private boolean withdraw(User u, JsonObject p) {
        JsonObject config = data.getAsJsonObject("user_config");
        if (config.get("withdraw_close").getAsInt() == 1) throw new Refused(400, "Unsupported withdrawal", null);
        String method = required(p, "withdraw_method");
        String account = required(p, "withdraw_account");
        if (!config.getAsJsonArray("withdraw_methods").contains(new JsonPrimitive(method))) {
            throw new Refused(400, "Unsupported withdrawal method", null);
        }
        int limit = data.getAsJsonObject("invite").get("withdraw_limit").getAsInt();
        if (u.commission < limit * 100) {
            throw new Refused(400, "The current required minimum withdrawal commission is " + limit, null);
        }
        openTicket(u, "[Commission Withdrawal Request] This ticket is opened by the system",
                "Withdrawal method: " + method + "\r\nWithdrawal account: " + account
                        + "\r\nWithdrawal amount: " + String.format("%.2f", u.commission / 100.0));
        return true;
    }

    private boolean inviteSave(User u) {
        if (count(inviteCodes, c -> mine(c, u) && status(c) == 0)
                >= data.getAsJsonObject("invite").get("gen_limit").getAsInt()) {
            throw new Refused(400, "The maximum number of creations has been reached", null);
        }
        JsonObject c = record(u.id);
        c.addProperty("code", hex(4).toUpperCase());
        c.addProperty("status", 0);
        c.addProperty("pv", 0);
        c.addProperty("updated_at", now());
        inviteCodes.add(0, c);
        return true;
    }

    private JsonObject inviteFetch(User u) {
        JsonObject o = new JsonObject();
        o.add("codes", GSON.toJsonTree(inviteCodes.stream().filter(c -> mine(c, u) && status(c) == 0).toList()));
        JsonArray stat = new JsonArray();
        stat.add(users.stream().filter(x -> Objects.equals(x.invitedBy, u.id)).count());
        stat.add(commissions.stream().filter(c -> mine(c, u)).mapToInt(c -> c.get("get_amount").getAsInt()).sum());
        stat.add(0);
        stat.add(data.getAsJsonObject("invite").get("commission_rate"));
        stat.add(u.commission);
        o.add("stat", stat);
        return o;
    }

    private boolean transfer(User u, JsonObject p) {
        Integer amount = num(p, "transfer_amount");
        if (amount == null || amount <= 0) {
            throw new Refused(422, "The transfer amount must be greater than 0.", "transfer_amount");
        }
        if (amount > u.commission) throw new Refused(400, "Insufficient commission balance", null);
        u.commission -= amount;
        u.balance += amount;
        return true;
    }

    // ---- helpers ----

    private static Reply json(int status, JsonElement body) {
        return new Reply(status, "application/json", GSON.toJson(body), Map.of());
    }

    private static Reply ok(Object data) {
        JsonObject o = new JsonObject();
        o.add("data", GSON.toJsonTree(data));
        return json(200, o);
    }

    private static JsonObject message(String message) {
        JsonObject o = new JsonObject();
        o.addProperty("message", message);
        return o;
    }

    /** A new record with its id, owner and creation time. */
    private JsonObject record(int userId) {
        JsonObject o = new JsonObject();
        o.addProperty("id", seq++);
        o.addProperty("user_id", userId);
        o.addProperty("created_at", now());
        return o;
    }

    private static <T> T find(Iterable<T> list, Predicate<JsonObject> test) {
        for (T x : list) if (test.test(((JsonElement) x).getAsJsonObject())) return x;
        return null;
    }

    private static int count(List<JsonObject> list, Predicate<JsonObject> test) {
        return (int) list.stream().filter(test).count();
    }

    private static boolean mine(JsonObject o, User u) {
        return o.get("user_id").getAsInt() == u.id;
    }

    private static int status(JsonObject o) {
        return o.get("status").getAsInt();
    }

    private static boolean isNull(JsonObject o, String key) {
        return !o.has(key) || o.get(key).isJsonNull();
    }

    private static String str(JsonObject o, String key) {
        return isNull(o, key) ? null : o.get(key).getAsString();
    }

    private static Integer num(JsonObject o, String key) {
        try {
            return isNull(o, key) ? null : o.get(key).getAsInt();
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static String required(JsonObject p, String key) {
        String v = str(p, key);
        if (v == null || v.isBlank()) throw new Refused(422, "The " + key + " field is required.", key);
        return v;
    }

    private static String email(JsonObject p) {
        String email = str(p, "email");
        if (email == null || !email.trim().matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
            throw new Refused(422, "The email must be a valid email address.", "email");
        }
        return email.trim().toLowerCase();
    }

    private static String password(JsonObject p, String key) {
        String v = str(p, key);
        if (v == null || v.length() < 8) throw new Refused(422, "The password must be at least 8 characters.", key);
        return v;
    }

    private User user(String email) {
        return users.stream().filter(u -> u.email.equals(email)).findFirst().orElse(null);
    }

    private User user(int id) {
        return users.stream().filter(u -> u.id == id).findFirst().orElseThrow();
    }

    private String hex(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        StringBuilder s = new StringBuilder();
        for (byte x : b) s.append(String.format("%02x", x));
        return s.toString();
    }

    private static long now() {
        return System.currentTimeMillis() / 1000;
    }

    private static void log(String line) {
        System.out.println("[panel] " + line);
    }
}
