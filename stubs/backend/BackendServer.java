package backend;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Stands in for the app's backend API (the host in UrlContainer.IP), its captcha page, its STS
 * temp-token service and the object storage: a small HTTP server with in-memory state, seeded from
 * stubs/backend/seed.json. Each area of the API registers its routes in its own class.
 */
public class BackendServer {

    static final Gson GSON = new Gson();
    /** The seed file, relative to the project root (where the tests and the README run it). */
    static final String SEED = "stubs/backend/seed.json";

    /** Answers one request; refuses by throwing {@link Refusal}. */
    public interface Handler {
        Answer handle(Request request);
    }

    private static class Route {
        final String method;
        final String[] segments;
        final boolean exact;
        /** The last segment is "{name...}": it takes the rest of the path, slashes included. */
        final boolean rest;
        final Handler handler;

        Route(String method, String pattern, Handler handler) {
            this.method = method;
            this.segments = pattern.split("/", -1);
            this.exact = !pattern.contains("{");
            this.rest = pattern.endsWith("...}");
            this.handler = handler;
        }

        /** Matches segment by segment; a "{name}" segment takes any value, put into params. */
        boolean matches(Request request, String[] path) {
            if (!method.equals(request.method) || path.length < segments.length
                    || (!rest && path.length != segments.length)) {
                return false;
            }
            for (int i = 0; i < segments.length; i++) {
                if (!segments[i].startsWith("{") && !segments[i].equals(path[i])) {
                    return false;
                }
            }
            for (int i = 0; i < segments.length; i++) {
                if (segments[i].startsWith("{")) {
                    String name = segments[i].replace("{", "").replace("}", "").replace("...", "");
                    boolean last = rest && i == segments.length - 1;
                    request.params.put(name, last ? String.join("/", Arrays.copyOfRange(path, i, path.length)) : path[i]);
                }
            }
            return true;
        }
    }

    private final HttpServer server;
    private final Store store;
    private final List<Route> routes = new ArrayList<>();
    /** The shop area, for tests that act as its operator (shipping orders). */
    public final ShopApi shop;
    /** The wallet area, for tests that act as the chain (deposits to its addresses). */
    public final WalletApi wallet;

    private BackendServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        store = new Store(Paths.get(SEED), "http://127.0.0.1:" + port());
        server.createContext("/", this::dispatch);
        // One line per area of the API.
        new MemberApi(this);
        new StorageApi(this);
        new NewsApi(this);
        new SecurityApi(this);
        new PointsApi(this);
        shop = new ShopApi(this);
        new FinanceApi(this);
        wallet = new WalletApi(this);
    }

    /** Starts the server on the port (0 picks a free one). */
    public static BackendServer start(int port) {
        try {
            BackendServer backend = new BackendServer(port);
            backend.server.start();
            return backend;
        } catch (IOException e) {
            throw new IllegalStateException("backend stand-in could not start", e);
        }
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public Store store() {
        return store;
    }

    public void stop() {
        server.stop(0);
    }

    /**
     * Registers a route: an exact path, or one with "{name}" segments such as "/uc/notice/{id}"
     * (the value lands in the request's params), the last one may be "{name...}" for the rest.
     */
    public void route(String method, String pattern, Handler handler) {
        routes.add(new Route(method, pattern, handler));
    }

    private void dispatch(HttpExchange exchange) throws IOException {
        Answer answer;
        try {
            Request request = new Request(exchange, store);
            Route route = find(request);
            if (route == null) {
                answer = Answer.raw(404, "text/plain", ("no route " + request.method + " " + request.path).getBytes(StandardCharsets.UTF_8));
            } else {
                // Requests are served one at a time, and tests read the store under the same lock.
                synchronized (store) {
                    answer = route.handler.handle(request);
                }
            }
        } catch (Refusal refusal) {
            answer = Answer.refused(refusal.code, refusal.getMessage());
        } catch (RuntimeException e) {
            e.printStackTrace();
            answer = Answer.raw(500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
        exchange.getResponseHeaders().set("Content-Type", answer.contentType);
        answer.headers.forEach((name, value) -> exchange.getResponseHeaders().set(name, value));
        exchange.sendResponseHeaders(answer.status, answer.body.length == 0 ? -1 : answer.body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(answer.body);
        }
    }

    private Route find(Request request) {
        String[] path = request.path.split("/", -1);
        for (Route route : routes) {
            if (route.exact && route.matches(request, path)) {
                return route;
            }
        }
        for (Route route : routes) {
            if (!route.exact && route.matches(request, path)) {
                return route;
            }
        }
        return null;
    }

    /** Starts the stand-in alone: port from args[0], default 8080. */
    public static void main(String[] args) {
        BackendServer backend = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        String base = "http://127.0.0.1:" + backend.port();
        System.out.println("Backend stand-in on " + base);
        System.out.println("Point the app at it with: -Dteamall.api=" + base
                + " -Dteamall.captcha=" + base + "/captcha/TCaptcha.html"
                + " -Dteamall.sts=" + base + "/sts/"
                + " -Dteamall.cos=" + base + "/cos");
    }

    /** The {"code":..,"message":..,"data":..} envelope MyStringCallback reads. */
    static byte[] envelope(int code, String message, Object data) {
        JsonObject json = new JsonObject();
        json.addProperty("code", code);
        json.addProperty("message", message);
        if (data != null) {
            json.add("data", GSON.toJsonTree(data));
        }
        return json.toString().getBytes(StandardCharsets.UTF_8);
    }
}
