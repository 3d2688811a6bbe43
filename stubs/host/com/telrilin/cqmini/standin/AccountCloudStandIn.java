// Stand-in for the account and cloud API server that RequestHelper.APIURL names, which runs and
// tests do not have. A plain HTTP server on 127.0.0.1 (a free port) answering the six calls the
// app makes, from users and uploaded rows it keeps in memory:
//   GET  /api/AuthenticateUser/?email&password&rememberMe  -> ResultInfo (+ UserDetails when "S")
//   POST /api/InsertUsers (user JSON)                       -> ResultInfo (+ UserDetails when "S")
//   GET  /api/ResetPassword/?email                          -> ResultInfo; the new password is set
//   GET  /api/ChangePassword?email&currentPassword&newPassword -> text; 400 when refused
//   POST /api/CloudSyncData (CloudTablesDataModel JSON)     -> ResultInfo, Message = server time
//   GET  /api/DownloadDataFromCloud/?email&lastUpdatedDateTime -> CloudData: the user's rows
//        stored at or after that time (all of them when it is empty)
// ResultInfo is {"MessageType": "S" or "E", "Message": text}. Uploaded rows replace the stored
// row with the same key (the key the app merges downloads on). start() points the app at it by
// setting the system property cqmini.api.url, which RequestHelper reads.
package com.telrilin.cqmini.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class AccountCloudStandIn {

    /** The uploaded lists and the fields (besides UserID) that identify a row in each. */
    static final Map<String, String[]> KEYS = new LinkedHashMap<>();

    static {
        KEYS.put("CloudControlZoneList", new String[]{"FieldSetupID", "MachineSlotID", "ZoneNo"});
        KEYS.put("CloudFieldSetupList", new String[]{"ID"});
        KEYS.put("CloudGameList", new String[]{"ID"});
        KEYS.put("CloudGameProgressList", new String[]{"GameID", "GameTargetID"});
        KEYS.put("CloudGameShootersList", new String[]{"GameID", "StandID"});
        KEYS.put("CloudGameTargetList", new String[]{"GameID", "StandID", "Round"});
        KEYS.put("CloudGameTargetThrowList", new String[]{"GameTargetID", "SEQ"});
        KEYS.put("CloudMachineSlotList", new String[]{"SlotNumber", "FieldSetupID"});
        KEYS.put("CloudPresentationList", new String[]{"GameID", "PresentationNo"});
        KEYS.put("CloudRoundList", new String[]{"GameID", "SEQ"});
        KEYS.put("CloudStandList", new String[]{"GameID", "SEQ"});
        KEYS.put("CloudTrapPresentationProgressList", new String[]{"GameID", "StandNumber", "RoundNumber", "ShooterID"});
        KEYS.put("CloudTrapSetupList", new String[]{"GameID", "SkillLevelNumber"});
        KEYS.put("CloudGameScoreList", new String[]{"GameID", "GameTargetID"});
    }

    /** A stored row and the server time it was stored at. */
    static class Row {
        final JsonObject data;
        final String storedAt;

        Row(JsonObject data, String storedAt) {
            this.data = data;
            this.storedAt = storedAt;
        }
    }

    private final Map<String, JsonObject> users = new HashMap<>();
    private final Map<String, Map<String, Row>> rows = new HashMap<>();
    private HttpServer server;

    public AccountCloudStandIn start() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/api/", this::handle);
        server.start();
        System.setProperty("cqmini.api.url", url());
        return this;
    }

    public void stop() {
        server.stop(0);
        System.clearProperty("cqmini.api.url");
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    /** The current password of a user, for instance after a reset; null for an unknown email. */
    public synchronized String passwordOf(String email) {
        JsonObject user = users.get(email);
        return user == null ? null : user.get("Password").getAsString();
    }

    /** The rows stored for a user in one uploaded list. */
    public synchronized List<JsonObject> rowsOf(String email, String list) {
        List<JsonObject> found = new ArrayList<>();
        for (Row row : rows.getOrDefault(list, new HashMap<>()).values()) {
            if (email.equals(text(row.data, "UserID"))) {
                found.add(row.data);
            }
        }
        return found;
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().replaceAll("/+$", "");
        Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
        JsonObject body = null;
        if ("POST".equals(exchange.getRequestMethod())) {
            body = JsonParser.parseReader(new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8)).getAsJsonObject();
        }
        switch (path) {
            case "/api/AuthenticateUser": {
                JsonObject user = users.get(query.get("email"));
                if (user == null || !user.get("Password").getAsString().equals(query.get("password"))) {
                    reply(exchange, 200, result("E", "Invalid email or password"));
                } else {
                    user.addProperty("RememberMe", Boolean.parseBoolean(query.get("rememberMe")));
                    reply(exchange, 200, withUser(result("S", "Signed in"), user));
                }
                break;
            }
            case "/api/InsertUsers": {
                String email = text(body, "Email");
                if (email == null || email.isEmpty() || text(body, "Password") == null) {
                    reply(exchange, 200, result("E", "Email and password are required"));
                } else if (users.containsKey(email)) {
                    reply(exchange, 200, result("E", "An account with this email already exists"));
                } else {
                    users.put(email, body.deepCopy());
                    reply(exchange, 200, withUser(result("S", "Account created"), body));
                }
                break;
            }
            case "/api/ResetPassword": {
                JsonObject user = users.get(query.get("email"));
                if (user == null) {
                    reply(exchange, 200, result("E", "No account with this email"));
                } else {
                    user.addProperty("Password", UUID.randomUUID().toString().substring(0, 8));
                    reply(exchange, 200, result("S", "A new password has been sent to " + query.get("email")));
                }
                break;
            }
            case "/api/ChangePassword": {
                JsonObject user = users.get(query.get("email"));
                if (user == null || !user.get("Password").getAsString().equals(query.get("currentPassword"))) {
                    text(exchange, 400, "The current password is not correct");
                } else {
                    user.addProperty("Password", query.get("newPassword"));
                    text(exchange, 200, "Password changed");
                }
                break;
            }
            case "/api/CloudSyncData": {
                String now = now();
                for (String list : KEYS.keySet()) {
                    if (body.has(list)) {
                        for (JsonElement element : body.getAsJsonArray(list)) {
                            JsonObject row = element.getAsJsonObject();
                            rows.computeIfAbsent(list, k -> new LinkedHashMap<>()).put(key(list, row), new Row(row, now));
                        }
                    }
                }
                JsonObject reply = new JsonObject();
                reply.add("ResultInfo", result("S", now).get("ResultInfo"));
                reply(exchange, 200, reply);
                break;
            }
            case "/api/DownloadDataFromCloud": {
                String email = query.getOrDefault("email", "");
                String since = query.getOrDefault("lastUpdatedDateTime", "");
                JsonObject data = new JsonObject();
                data.addProperty("MessageType", users.containsKey(email) ? "S" : "E");
                data.addProperty("Message", users.containsKey(email) ? now() : "No account with this email");
                for (String list : KEYS.keySet()) {
                    JsonArray found = new JsonArray();
                    for (Row row : rows.getOrDefault(list, new HashMap<>()).values()) {
                        if (email.equals(text(row.data, "UserID")) && row.storedAt.compareTo(since) >= 0) {
                            found.add(row.data);
                        }
                    }
                    data.add(list, found);
                }
                JsonObject reply = new JsonObject();
                reply.add("CloudData", data);
                reply(exchange, 200, reply);
                break;
            }
            default:
                text(exchange, 404, "Unknown call " + path);
        }
    }

    private static String key(String list, JsonObject row) {
        StringBuilder key = new StringBuilder(String.valueOf(text(row, "UserID")));
        for (String field : KEYS.get(list)) {
            key.append('|').append(row.get(field));
        }
        return key.toString();
    }

    private static JsonObject result(String type, String message) {
        JsonObject info = new JsonObject();
        info.addProperty("MessageType", type);
        info.addProperty("Message", message);
        JsonObject reply = new JsonObject();
        reply.add("ResultInfo", info);
        return reply;
    }

    private static JsonObject withUser(JsonObject reply, JsonObject user) {
        JsonObject details = user.deepCopy();
        details.remove("Password");
        reply.add("UserDetails", details);
        return reply;
    }

    private static String text(JsonObject object, String field) {
        return object == null || !object.has(field) || object.get(field).isJsonNull() ? null : object.get(field).getAsString();
    }

    /** The app's date-time form, so the download's "since" compares with the stored times. */
    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'").format(new Date());
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> values = new HashMap<>();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int split = pair.indexOf('=');
                if (split > 0) {
                    values.put(URLDecoder.decode(pair.substring(0, split), StandardCharsets.UTF_8),
                            URLDecoder.decode(pair.substring(split + 1), StandardCharsets.UTF_8));
                }
            }
        }
        return values;
    }

    private static void reply(HttpExchange exchange, int status, JsonObject json) throws IOException {
        send(exchange, status, "application/json", json.toString());
    }

    private static void text(HttpExchange exchange, int status, String message) throws IOException {
        send(exchange, status, "text/plain; charset=utf-8", message);
    }

    private static void send(HttpExchange exchange, int status, String type, String content) throws IOException {
        byte[] bytes = content.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
