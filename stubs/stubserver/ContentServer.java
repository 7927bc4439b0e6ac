// Stand-in for the app's content backend: answers the content API and the ad-config node from a JSON file.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ContentServer {
    private static final int PAGE_SIZE = 10;
    private static final Pattern PLAYLISTS = Pattern.compile("/cartoons/(\\d+)/playlists");
    private static final Pattern EPISODES = Pattern.compile("/playlists/(\\d+)/episodes");
    private static final Pattern NODE = Pattern.compile("/(.*)\\.json");
    private static final String THANKS = "شكرا لك، تم استلام البلاغ وسنراجعه قريبا";

    private final Gson gson = new Gson();
    private final JsonObject data;
    private final HttpServer server;
    private final List<JsonObject> reports = new CopyOnWriteArrayList<>();

    public ContentServer(String dataPath, int port) throws IOException {
        try (Reader reader = Files.newBufferedReader(Paths.get(dataPath), StandardCharsets.UTF_8)) {
            data = JsonParser.parseReader(reader).getAsJsonObject();
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
    }

    public void start() {
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    public List<JsonObject> getReports() {
        return new ArrayList<>(reports);
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            if (path.equals("/report")) {
                if (!exchange.getRequestMethod().equals("POST")) {
                    send(exchange, 405, error("use POST"));
                    return;
                }
                report(exchange);
                return;
            }
            if (!exchange.getRequestMethod().equals("GET")) {
                send(exchange, 405, error("use GET"));
                return;
            }
            JsonElement answer = answer(path, query(exchange.getRequestURI().getRawQuery()));
            send(exchange, answer == null ? 404 : 200, answer == null ? error("not found: " + path) : answer);
        } catch (NumberFormatException e) {
            send(exchange, 400, error("bad number: " + e.getMessage()));
        } finally {
            exchange.close();
        }
    }

    private JsonElement answer(String path, Map<String, String> query) {
        switch (path) {
            case "/cartoons":
                return page(list("cartoons", c -> true), query);
            case "/cartoons/search":
                return list("cartoons", titleContains("title", query.get("q")));
            case "/cartoons/filter":
                int type = Integer.parseInt(query.getOrDefault("type", ""));
                return page(list("cartoons", c -> c.get("type").getAsInt() == type), query);
            case "/movies":
                return page(list("movies", m -> true), query);
            case "/movies/search":
                return list("movies", titleContains("name", query.get("q")));
            case "/schedule":
                return data.getAsJsonArray("schedule");
            case "/episodes/latest":
                return latestEpisodes();
        }
        Matcher m = PLAYLISTS.matcher(path);
        if (m.matches()) {
            int cartoonId = Integer.parseInt(m.group(1));
            return list("playlists", p -> p.get("cartoon_id").getAsInt() == cartoonId);
        }
        m = EPISODES.matcher(path);
        if (m.matches()) {
            int playlistId = Integer.parseInt(m.group(1));
            return page(list("episodes", e -> e.get("playlist_id").getAsInt() == playlistId), query);
        }
        m = NODE.matcher(path);
        return m.matches() ? node(m.group(1)) : null;
    }

    private JsonArray list(String key, Predicate<JsonObject> filter) {
        JsonArray result = new JsonArray();
        for (JsonElement item : data.getAsJsonArray(key)) {
            if (filter.test(item.getAsJsonObject())) {
                result.add(item);
            }
        }
        return result;
    }

    private static Predicate<JsonObject> titleContains(String field, String text) {
        String needle = text == null ? "" : text.toLowerCase(Locale.ROOT);
        return item -> item.get(field).getAsString().toLowerCase(Locale.ROOT).contains(needle);
    }

    private static JsonArray page(JsonArray items, Map<String, String> query) {
        int page = Integer.parseInt(query.getOrDefault("page", "1"));
        JsonArray result = new JsonArray();
        for (int i = (page - 1) * PAGE_SIZE; page >= 1 && i < page * PAGE_SIZE && i < items.size(); i++) {
            result.add(items.get(i));
        }
        return result;
    }

    private JsonArray latestEpisodes() {
        List<JsonObject> episodes = new ArrayList<>();
        list("episodes", e -> true).forEach(e -> episodes.add(e.getAsJsonObject()));
        episodes.sort(Comparator.comparingInt((JsonObject e) -> e.get("id").getAsInt()).reversed());
        JsonArray result = new JsonArray();
        for (JsonObject episode : episodes.subList(0, Math.min(PAGE_SIZE, episodes.size()))) {
            JsonObject playlist = findById("playlists", episode.get("playlist_id").getAsInt());
            JsonObject withParents = episode.deepCopy();
            withParents.add("playlist", playlist);
            withParents.add("cartoon", playlist == null ? null : findById("cartoons", playlist.get("cartoon_id").getAsInt()));
            result.add(withParents);
        }
        return result;
    }

    private JsonObject findById(String key, int id) {
        JsonArray found = list(key, item -> item.get("id").getAsInt() == id);
        return found.size() == 0 ? null : found.get(0).getAsJsonObject();
    }

    private JsonElement node(String nodePath) {
        JsonElement current = data;
        for (String name : nodePath.split("/")) {
            if (!current.isJsonObject() || !current.getAsJsonObject().has(name)) {
                return JsonNull.INSTANCE;
            }
            current = current.getAsJsonObject().get(name);
        }
        return current;
    }

    private void report(HttpExchange exchange) throws IOException {
        try (Reader reader = new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8)) {
            JsonElement body = JsonParser.parseReader(reader);
            if (!body.isJsonObject()) {
                send(exchange, 400, error("a report is a JSON object"));
                return;
            }
            reports.add(body.getAsJsonObject());
            send(exchange, 200, gson.toJsonTree(THANKS));
        } catch (JsonParseException e) {
            send(exchange, 400, error("bad JSON: " + e.getMessage()));
        }
    }

    private static Map<String, String> query(String rawQuery) throws IOException {
        Map<String, String> params = new HashMap<>();
        if (rawQuery != null) {
            for (String pair : rawQuery.split("&")) {
                int eq = pair.indexOf('=');
                String name = eq < 0 ? pair : pair.substring(0, eq);
                String value = eq < 0 ? "" : pair.substring(eq + 1);
                params.put(URLDecoder.decode(name, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
            }
        }
        return params;
    }

    private static JsonObject error(String message) {
        JsonObject error = new JsonObject();
        error.addProperty("error", message);
        return error;
    }

    private void send(HttpExchange exchange, int status, JsonElement body) throws IOException {
        byte[] bytes = gson.toJson(body).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    public static void main(String[] args) throws IOException {
        String dataPath = args.length > 0 ? args[0] : "stubs/content.json";
        int port = args.length > 1 ? Integer.parseInt(args[1]) : 18089;
        new ContentServer(dataPath, port).start();
        System.out.println("Content server on http://localhost:" + port + "/ serving " + dataPath);
    }
}
