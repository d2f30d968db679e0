/*
 * Serves JSON built from the data file through one HttpHandler on 127.0.0.1. Each request is
 * appended to requests as "METHOD path?query body", where a missing query shows as "null". Query
 * and form body are merged into one parameter map, and the user is the one whose token matches the
 * Authorization header. Routes are chosen by path: visits, a user's fraud flag, paged enrolled or
 * archived courses, single courses, paid enrolment and /devices. Paid enrolment answers 400 for a
 * blank purchase token; otherwise it adds the course id to the user's enrolled list. Any null
 * answer is sent as 404.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Stand-in for the app's API server, which can't be had here. It serves on 127.0.0.1 every call the
 * app's clients make, answering from a data file of users and courses (stubs/api-data.json), and
 * logs each request it is sent as "METHOD path?query body".
 */
public class ApiServer implements HttpHandler {
    public final List<String> requests = Collections.synchronizedList(new ArrayList<String>());

    private final JsonObject data;
    private final HttpServer server;

    public ApiServer(int port, String dataFile) throws IOException {
        try (Reader reader = new FileReader(dataFile)) {
            data = new JsonParser().parse(reader).getAsJsonObject();
        }
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this);
        server.start();
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String query = exchange.getRequestURI().getRawQuery();
        String body = read(exchange.getRequestBody());
        requests.add(exchange.getRequestMethod() + " " + path + "?" + query + " " + body);
        Map<String, String> params = params(query + "&" + body);
        String[] parts = path.split("/");
        int status = 200;
        JsonElement answer;
        synchronized (data) {
            JsonObject user = find("users", "token", exchange.getRequestHeaders().getFirst("Authorization"));
            if (path.equals("/visits")) {
                answer = visit(exchange.getRequestHeaders().getFirst("Cookie"));
            } else if (path.matches("/users/\\d+/fraud")) {
                answer = find("users", "id", parts[2]);
                if (answer != null && !((JsonObject) answer).get("fraud").getAsBoolean()) {
                    answer = null;
                }
            } else if (path.startsWith("/users/me/")) {
                answer = user == null ? null : page(user.getAsJsonArray(path.endsWith("/archived-courses") ? "archived" : "enrolled"), params);
            } else if (path.matches("/courses/\\d+")) {
                answer = course(parts[2]);
            } else if (path.matches("/courses/\\d+/enroll-paid") && user != null) {
                answer = course(parts[2]);
                if (params.getOrDefault("purchase_token", "").trim().isEmpty()) {
                    status = 400;
                } else {
                    user.getAsJsonArray("enrolled").add(new JsonPrimitive(Long.parseLong(parts[2])));
                }
            } else {
                answer = path.equals("/devices") ? new JsonObject() : null;
            }
        }
        byte[] out = String.valueOf(answer).getBytes("UTF-8");
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(answer == null ? 404 : status, out.length);
        exchange.getResponseBody().write(out);
        exchange.close();
    }

    /** A new visit each call, for the visitor that the cookie names or a new one. */
    private JsonObject visit(String cookie) {
        String visitor = UUID.randomUUID().toString();
        for (String part : String.valueOf(cookie).split(";")) {
            if (part.trim().startsWith("__udmyvstr=")) {
                visitor = part.trim().substring("__udmyvstr=".length());
            }
        }
        JsonObject visit = new JsonObject();
        visit.addProperty("hash", UUID.randomUUID().toString());
        visit.add("visitor", object("hash", visitor));
        visit.add("country", object("id", data.get("country").getAsString()));
        return visit;
    }

    private JsonObject page(JsonArray courseIds, Map<String, String> params) {
        int size = Integer.parseInt(params.get("page_size"));
        int from = (Integer.parseInt(params.get("page")) - 1) * size;
        JsonArray results = new JsonArray();
        for (int i = from; i < Math.min(from + size, courseIds.size()); i++) {
            results.add(course(courseIds.get(i).getAsString()));
        }
        JsonObject page = new JsonObject();
        page.addProperty("count", courseIds.size());
        page.add("results", results);
        return page;
    }

    private JsonObject course(String id) {
        JsonObject course = find("courses", "id", id);
        return course != null ? course : object("id", id);
    }

    /** The entry of the data's list whose field is the value ("Bearer " before a token is dropped). */
    private JsonObject find(String list, String field, String value) {
        for (JsonElement entry : data.getAsJsonArray(list)) {
            String own = entry.getAsJsonObject().get(field).getAsString();
            if (own.equals(value) || ("Bearer " + own).equals(value)) {
                return entry.getAsJsonObject();
            }
        }
        return null;
    }

    private static JsonObject object(String field, String value) {
        JsonObject object = new JsonObject();
        object.addProperty(field, value);
        return object;
    }

    private static Map<String, String> params(String text) throws IOException {
        Map<String, String> params = new HashMap<String, String>();
        for (String pair : text.split("&")) {
            String[] kv = pair.split("=", 2);
            params.put(URLDecoder.decode(kv[0], "UTF-8"), kv.length > 1 ? URLDecoder.decode(kv[1], "UTF-8") : "");
        }
        return params;
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toString("UTF-8");
    }
}
