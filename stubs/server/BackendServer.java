/*
 * Each exchange passes through handle, which reads the whole request body, then, holding the
 * server's own monitor, splits the path into non-empty segments, decodes the query into a map, and
 * has route and routeMas dispatch on the first segment and the rest; JSON parse errors and
 * IllegalArgument, IllegalState, UnsupportedOperation and ClassCast exceptions become 400 answers,
 * and any other RuntimeException a 500. Each request, failed ones included, is logged as a
 * Received with its status before the answer is written, and an Answer without a body is sent with
 * no content at all. The in-memory collections are changed only inside that monitor, which the
 * public synchronized views share; those views hand out copies. start and stop use a separate
 * lock, httpLock, so a second start throws until stop has run.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

/**
 * Stand-in of the app's backend for this machine: a small HTTP server, written from the app's
 * callers, that keeps everything in memory. It serves the five bases that the app uses on one
 * port, bound to localhost: /mas (app server), /sdb (waveform uploads), /lls (trigger reports),
 * /cat (earthquake catalog) and /hba (homebase).
 *
 * Sign-in: POST /mas/firebaseAccessTokens answers a custom token "ct.<deviceId>.<nonce>"; the
 * sign-in stand-in turns it into an id token "id.<deviceId>.<nonce>", which the app sends as
 * "Authorization: Bearer ...". Heartbeats need an id token whose device id was issued a custom
 * token and are answered 401 otherwise.
 *
 * Start it with main (see usage) or, from tests, with start(port); the read-only views show what
 * reached it.
 */
public final class BackendServer {

    /** One request as it reached the server, with the status it was answered with. */
    public static final class Received {
        public final String method;
        public final String path;
        public final String query;
        public final String authorization;
        public final String body;
        public final int status;

        Received(String method, String path, String query, String authorization, String body, int status) {
            this.method = method;
            this.path = path;
            this.query = query;
            this.authorization = authorization;
            this.body = body;
            this.status = status;
        }
    }

    private static final class Answer {
        final int status;
        final String contentType;
        final String body;

        Answer(int status, String contentType, String body) {
            this.status = status;
            this.contentType = contentType;
            this.body = body;
        }
    }

    /** The server holds no detection classes newer than the app's built-in one, ANNImplV1. */
    private static final int ANN_VERSION = 1;
    private static final String POST_TYPE_REPORT = "experience-report-submitted";
    private static final String USAGE =
            "usage: BackendServer [--port N] [--events FILE.geojson] [--plus-code CODE]...";

    private final Object httpLock = new Object();
    private HttpServer http;

    private final SecureRandom random = new SecureRandom();
    private final Catalog catalog = new Catalog();
    private final Set<String> plusCodes = new HashSet<>();
    private final Set<String> tokenDeviceIds = new HashSet<>();
    private final Set<String> users = new LinkedHashSet<>();
    private final List<Received> requests = new ArrayList<>();
    private final Map<String, JsonObject> devices = new LinkedHashMap<>();
    private final List<JsonObject> heartbeats = new ArrayList<>();
    private final List<JsonObject> triggers = new ArrayList<>();
    private final List<JsonObject> waveforms = new ArrayList<>();
    private final List<JsonObject> reportPosts = new ArrayList<>();
    private final Map<String, Map<String, JsonObject>> notifications = new HashMap<>();
    private final Map<String, JsonObject> homebases = new HashMap<>();
    private final Map<String, Set<String>> topics = new HashMap<>();
    private final Map<String, String> plusDevices = new LinkedHashMap<>();

    /** Binds localhost:port (0 takes a free port), starts serving and returns the bound port. */
    public int start(int port) throws IOException {
        synchronized (httpLock) {
            if (http != null) {
                throw new IllegalStateException("already started");
            }
            http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
            http.createContext("/", this::handle);
            http.start();
            return http.getAddress().getPort();
        }
    }

    public void stop() {
        synchronized (httpLock) {
            if (http != null) {
                http.stop(0);
                http = null;
            }
        }
    }

    /** Adds catalog events: a GeoJSON Feature or FeatureCollection. Returns how many were taken. */
    public int addEvents(String geoJson) {
        return catalog.add(geoJson);
    }

    /** A code that POST /mas/myshakeplus/registrations accepts. */
    public synchronized void addPlusCode(String code) {
        plusCodes.add(code);
    }

    public synchronized List<Received> requests() {
        return new ArrayList<>(requests);
    }

    public synchronized List<JsonObject> heartbeats() {
        return copies(heartbeats);
    }

    public synchronized List<JsonObject> triggers() {
        return copies(triggers);
    }

    public synchronized List<JsonObject> waveforms() {
        return copies(waveforms);
    }

    /** The experience reports as posted, oldest first. */
    public synchronized List<JsonObject> experienceReports() {
        List<JsonObject> reports = new ArrayList<>();
        for (JsonObject post : reportPosts) {
            reports.add(post.getAsJsonObject("body").deepCopy());
        }
        return reports;
    }

    /** What /devices and /register received for the device, merged; null if nothing. */
    public synchronized JsonObject device(String deviceId) {
        JsonObject device = devices.get(deviceId);
        return device == null ? null : device.deepCopy();
    }

    public synchronized JsonObject homebase(String deviceId) {
        JsonObject homebase = homebases.get(deviceId);
        return homebase == null ? null : homebase.deepCopy();
    }

    public synchronized List<JsonObject> customNotifications(String deviceId) {
        return copies(notifications.getOrDefault(deviceId, Collections.emptyMap()).values());
    }

    public synchronized Set<String> topics(String deviceId) {
        return new LinkedHashSet<>(topics.getOrDefault(deviceId, Collections.emptySet()));
    }

    /** The plus code that the device registered with, or null. */
    public synchronized String plusCode(String deviceId) {
        return plusDevices.get(deviceId);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String method = exchange.getRequestMethod();
        String path = exchange.getRequestURI().getPath();
        String query = exchange.getRequestURI().getRawQuery();
        String authorization = exchange.getRequestHeaders().getFirst("Authorization");
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        Answer answer;
        synchronized (this) {
            try {
                answer = route(method, segments(path), params(query), authorization, body);
            } catch (JsonParseException | IllegalStateException | IllegalArgumentException
                    | UnsupportedOperationException | ClassCastException e) {
                answer = error(400, String.valueOf(e.getMessage()));
            } catch (RuntimeException e) {
                answer = error(500, String.valueOf(e));
            }
            requests.add(new Received(method, path, query, authorization, body, answer.status));
        }
        if (answer.body == null) {
            exchange.sendResponseHeaders(answer.status, -1);
            exchange.close();
            return;
        }
        byte[] bytes = answer.body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", answer.contentType);
        exchange.sendResponseHeaders(answer.status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private Answer route(String method, List<String> path, Map<String, String> query,
                         String authorization, String body) {
        if (path.isEmpty()) {
            return error(404, "no such path");
        }
        List<String> rest = path.subList(1, path.size());
        switch (path.get(0)) {
            case "mas":
                return routeMas(method, rest, query, authorization, body);
            case "lls":
                if (rest.equals(List.of("eew"))) {
                    return only("POST", method) ? trigger(object(body)) : notAllowed();
                }
                break;
            case "sdb":
                if (rest.isEmpty()) {
                    return only("POST", method) ? waveform(object(body)) : notAllowed();
                }
                break;
            case "cat":
                if (rest.isEmpty() && method.equals("GET")) {
                    return json(200, catalog.feed());
                } else if (rest.isEmpty() && method.equals("POST")) {
                    JsonObject added = new JsonObject();
                    added.addProperty("added", catalog.add(body));
                    added.addProperty("count", catalog.size());
                    return json(200, added);
                } else if (rest.isEmpty()) {
                    return notAllowed();
                }
                break;
            case "hba":
                if (rest.size() == 3 && rest.get(0).equals("devices") && rest.get(2).equals("homebase")) {
                    return homebase(method, rest.get(1), body);
                }
                break;
            default:
                break;
        }
        return error(404, "no such path");
    }

    private Answer routeMas(String method, List<String> path, Map<String, String> query,
                            String authorization, String body) {
        switch (String.join("/", path)) {
            case "firebaseAccessTokens":
                return only("POST", method) ? customToken(object(body)) : notAllowed();
            case "register":
                return only("POST", method) ? register(object(body)) : notAllowed();
            case "devices":
                return only("POST", method) ? device(object(body)) : notAllowed();
            case "heartbeats":
                return only("POST", method) ? heartbeat(authorization, body) : notAllowed();
            case "subscribe":
                return only("POST", method) ? subscribe(object(body), true) : notAllowed();
            case "unsubscribe":
                return only("POST", method) ? subscribe(object(body), false) : notAllowed();
            case "checkAnnVersion":
                return only("GET", method) ? annVersion(query) : notAllowed();
            case "experienceReports":
                if (method.equals("POST")) {
                    return addReport(object(body));
                }
                return only("GET", method) ? listReports(query) : notAllowed();
            case "networkStatistics":
                return only("GET", method) ? statistics() : notAllowed();
            case "myshakeplus/registrations":
                return only("POST", method) ? plusRegistration(object(body)) : notAllowed();
            default:
                break;
        }
        if (path.size() == 3 && path.get(0).equals("devices") && path.get(2).equals("myLogPosts")) {
            return only("GET", method) ? logPosts(path.get(1), query) : notAllowed();
        }
        if (path.size() == 3 && path.get(0).equals("devices") && path.get(2).equals("customNotifications")) {
            return only("GET", method) ? listNotifications(path.get(1), query) : notAllowed();
        }
        if (path.size() == 4 && path.get(0).equals("devices") && path.get(2).equals("customNotifications")) {
            return notification(method, path.get(1), path.get(3), body);
        }
        return error(404, "no such path");
    }

    /** The app strips the quotes of the JSON string and signs in with what is left. */
    private Answer customToken(JsonObject request) {
        String deviceId = required(request, "deviceId");
        tokenDeviceIds.add(deviceId);
        return json(200, new JsonPrimitive("ct." + deviceId + "." + Long.toHexString(random.nextLong())));
    }

    /** An id token "id.<deviceId>.<nonce>" for a device id that was issued a custom token. */
    private boolean signedIn(String authorization) {
        String prefix = "Bearer id.";
        if (authorization == null || !authorization.startsWith(prefix)) {
            return false;
        }
        String token = authorization.substring("Bearer ".length());
        int nonceDot = token.lastIndexOf('.');
        return nonceDot > 3 && tokenDeviceIds.contains(token.substring(3, nonceDot));
    }

    /** ServerUtilities counts a reply without a body as a completed registration. */
    private Answer register(JsonObject registration) {
        remember(required(registration, "deviceId"), registration);
        return new Answer(200, null, null);
    }

    private Answer device(JsonObject registration) {
        String deviceId = required(registration, "deviceId");
        remember(deviceId, registration);
        return json(200, devices.get(deviceId));
    }

    private void remember(String deviceId, JsonObject fields) {
        JsonObject device = devices.computeIfAbsent(deviceId, id -> new JsonObject());
        for (Map.Entry<String, JsonElement> field : fields.entrySet()) {
            device.add(field.getKey(), field.getValue().deepCopy());
        }
        users.add(deviceId);
    }

    private Answer heartbeat(String authorization, String body) {
        if (!signedIn(authorization)) {
            return error(401, "a Bearer id token of a signed-in device is needed");
        }
        JsonObject heartbeat = object(body);
        users.add(required(heartbeat, "deviceId"));
        heartbeats.add(heartbeat);
        return json(200, heartbeat);
    }

    private Answer trigger(JsonObject trigger) {
        users.add(required(trigger, "deviceid"));
        triggers.add(trigger);
        return json(200, trigger);
    }

    private Answer waveform(JsonObject waveform) {
        users.add(required(waveform, "deviceId"));
        waveforms.add(waveform);
        JsonObject summary = new JsonObject();
        summary.add("deviceId", waveform.get("deviceId"));
        summary.add("triggerTimer", waveform.get("triggerTimer"));
        summary.addProperty("samples", waveform.has("acceleration")
                ? waveform.getAsJsonArray("acceleration").size() : 0);
        return json(200, summary);
    }

    /** Subscribes the device to the topic (leaving "unsub" if given), or unsubscribes it. */
    private Answer subscribe(JsonObject request, boolean subscribe) {
        String deviceId = required(request, "uuid");
        String topic = required(request, "topic");
        Set<String> deviceTopics = topics.computeIfAbsent(deviceId, id -> new LinkedHashSet<>());
        if (subscribe) {
            if (request.has("unsub") && !request.get("unsub").isJsonNull()) {
                deviceTopics.remove(request.get("unsub").getAsString());
            }
            deviceTopics.add(topic);
        } else {
            deviceTopics.remove(topic);
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("uuid", deviceId);
        JsonArray list = new JsonArray();
        deviceTopics.forEach(list::add);
        answer.add("topics", list);
        return json(200, answer);
    }

    /** A request for a byte range of a detection class gets 404: the server holds none. */
    private Answer annVersion(Map<String, String> query) {
        if (query.containsKey("start") || query.containsKey("end")) {
            return error(404, "no detection class held for download");
        }
        return new Answer(200, "text/plain; charset=utf-8", ANN_VERSION + "\n");
    }

    private Answer addReport(JsonObject report) {
        JsonObject post = new JsonObject();
        post.addProperty("postType", POST_TYPE_REPORT);
        post.addProperty("postId", UUID.randomUUID().toString());
        post.addProperty("deviceId", required(report, "deviceId"));
        post.addProperty("createdTimestamp", System.currentTimeMillis());
        post.add("body", report);
        reportPosts.add(post);
        users.add(post.get("deviceId").getAsString());
        return json(200, post);
    }

    /** By catalogId: the report bodies. By deviceId: the posts, each with its body. */
    private Answer listReports(Map<String, String> query) {
        List<JsonObject> found = new ArrayList<>();
        if (query.containsKey("catalogId")) {
            for (JsonObject post : reportPosts) {
                JsonElement catalogId = post.getAsJsonObject("body").get("catalogId");
                if (catalogId != null && !catalogId.isJsonNull()
                        && catalogId.getAsString().equals(query.get("catalogId"))) {
                    found.add(withEvent(post).getAsJsonObject("body"));
                }
            }
        } else if (query.containsKey("deviceId")) {
            for (JsonObject post : reportPosts) {
                if (post.get("deviceId").getAsString().equals(query.get("deviceId"))) {
                    found.add(withEvent(post));
                }
            }
        } else {
            return error(400, "catalogId or deviceId is needed");
        }
        return json(200, page(found, query));
    }

    /** The device's posts, newest first. */
    private Answer logPosts(String deviceId, Map<String, String> query) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject post : reportPosts) {
            if (post.get("deviceId").getAsString().equals(deviceId)) {
                found.add(0, withEvent(post));
            }
        }
        return json(200, page(found, query));
    }

    /**
     * A copy of the post whose body carries, when the catalog holds the reported event, the
     * event's id, time, magnitude, title and epicenter ("location"), as the log screens read them.
     */
    private JsonObject withEvent(JsonObject post) {
        JsonObject copy = post.deepCopy();
        JsonObject body = copy.getAsJsonObject("body");
        JsonElement catalogId = body.get("catalogId");
        JsonObject event = catalogId == null || catalogId.isJsonNull()
                ? null : catalog.get(catalogId.getAsString());
        if (event != null) {
            JsonObject properties = event.getAsJsonObject("properties");
            JsonArray coordinates = event.getAsJsonObject("geometry").getAsJsonArray("coordinates");
            JsonObject epicenter = new JsonObject();
            epicenter.add("latitude", coordinates.get(1));
            epicenter.add("longitude", coordinates.get(0));
            body.add("eventId", event.get("id"));
            body.add("eventTime", properties.get("time"));
            body.add("magnitude", properties.get("mag"));
            body.add("title", properties.get("title"));
            body.add("location", epicenter);
        }
        return copy;
    }

    private Answer listNotifications(String deviceId, Map<String, String> query) {
        List<JsonObject> list = copies(notifications.getOrDefault(deviceId, Collections.emptyMap()).values());
        return json(200, page(list, query));
    }

    /** PUT creates or replaces the notification under its key; DELETE removes it. */
    private Answer notification(String method, String deviceId, String key, String body) {
        Map<String, JsonObject> deviceNotifications =
                notifications.computeIfAbsent(deviceId, id -> new LinkedHashMap<>());
        if (method.equals("PUT")) {
            JsonObject notification = object(body);
            deviceNotifications.put(key, notification);
            return json(200, notification);
        } else if (method.equals("DELETE")) {
            JsonObject removed = deviceNotifications.remove(key);
            return removed == null ? error(404, "no notification " + key) : json(200, removed);
        }
        return notAllowed();
    }

    private Answer homebase(String method, String deviceId, String body) {
        JsonObject homebase = homebases.get(deviceId);
        switch (method) {
            case "PUT":
                JsonObject given = object(body);
                homebase = new JsonObject();
                homebase.addProperty("deviceId", deviceId);
                homebase.add("fcmToken", given.get("fcmToken"));
                homebase.add("mgrs10km", given.get("mgrs10km"));
                homebases.put(deviceId, homebase);
                return json(200, homebase);
            case "GET":
                return homebase == null ? error(404, "no homebase for " + deviceId) : json(200, homebase);
            case "DELETE":
                homebases.remove(deviceId);
                return homebase == null ? error(404, "no homebase for " + deviceId) : json(200, homebase);
            default:
                return notAllowed();
        }
    }

    /** Counted from what the server holds. */
    private Answer statistics() {
        JsonObject statistics = new JsonObject();
        statistics.addProperty("globalUsers", users.size());
        statistics.addProperty("totalEarthquakesDetected", catalog.size());
        statistics.addProperty("totalExperienceReportsReceived", reportPosts.size());
        return json(200, statistics);
    }

    private Answer plusRegistration(JsonObject registration) {
        String deviceId = required(registration, "deviceId");
        String code = required(registration, "code");
        if (!plusCodes.contains(code)) {
            return error(403, "unknown code");
        }
        plusDevices.put(deviceId, code);
        return json(200, registration);
    }

    private static boolean only(String allowed, String method) {
        return allowed.equals(method);
    }

    private static Answer notAllowed() {
        return error(405, "method not allowed");
    }

    private static Answer error(int status, String message) {
        JsonObject error = new JsonObject();
        error.addProperty("error", message);
        return json(status, error);
    }

    private static Answer json(int status, JsonElement body) {
        return new Answer(status, "application/json; charset=utf-8", body.toString());
    }

    private static JsonObject object(String body) {
        return JsonParser.parseString(body).getAsJsonObject();
    }

    private static String required(JsonObject object, String name) {
        JsonElement value = object.get(name);
        if (value == null || value.isJsonNull() || value.getAsString().isEmpty()) {
            throw new IllegalArgumentException(name + " is needed");
        }
        return value.getAsString();
    }

    /** {"data": [...]} with the "offset" and "limit" of the query applied. */
    private static JsonObject page(List<JsonObject> items, Map<String, String> query) {
        int offset = Integer.parseInt(query.getOrDefault("offset", "0"));
        int limit = Integer.parseInt(query.getOrDefault("limit", String.valueOf(Integer.MAX_VALUE)));
        JsonArray data = new JsonArray();
        for (int i = offset; i < items.size() && data.size() < limit; i++) {
            data.add(items.get(i));
        }
        JsonObject page = new JsonObject();
        page.add("data", data);
        return page;
    }

    private static List<JsonObject> copies(Iterable<JsonObject> items) {
        List<JsonObject> copies = new ArrayList<>();
        for (JsonObject item : items) {
            copies.add(item.deepCopy());
        }
        return copies;
    }

    private static List<String> segments(String path) {
        List<String> segments = new ArrayList<>(Arrays.asList(path.split("/")));
        segments.removeIf(String::isEmpty);
        return segments;
    }

    private static Map<String, String> params(String rawQuery) {
        Map<String, String> params = new HashMap<>();
        if (rawQuery != null) {
            for (String pair : rawQuery.split("&")) {
                int eq = pair.indexOf('=');
                String name = eq < 0 ? pair : pair.substring(0, eq);
                String value = eq < 0 ? "" : pair.substring(eq + 1);
                params.put(URLDecoder.decode(name, StandardCharsets.UTF_8),
                        URLDecoder.decode(value, StandardCharsets.UTF_8));
            }
        }
        return params;
    }

    public static void main(String[] args) throws IOException {
        BackendServer server = new BackendServer();
        int port = 8089;
        for (int i = 0; i < args.length; i++) {
            if (i + 1 >= args.length) {
                throw new IllegalArgumentException(USAGE);
            }
            switch (args[i]) {
                case "--port":
                    port = Integer.parseInt(args[++i]);
                    break;
                case "--events":
                    String geoJson = new String(Files.readAllBytes(Paths.get(args[++i])), StandardCharsets.UTF_8);
                    System.out.println(server.addEvents(geoJson) + " catalog events loaded");
                    break;
                case "--plus-code":
                    server.addPlusCode(args[++i]);
                    break;
                default:
                    throw new IllegalArgumentException(USAGE);
            }
        }
        int bound = server.start(port);
        System.out.println("Backend stand-in serving http://localhost:" + bound + "/{mas,sdb,lls,cat,hba}");
    }
}
