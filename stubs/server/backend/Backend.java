// Stand-in for the app's backend server, which can't be had here: a small working replacement on
// the JDK's HttpServer and Gson. It is seeded from stubs/server/seed.json and answers each endpoint
// that the app calls from its in-memory state: {"code":200,"message":"ok","data":...}, or a code
// other than 200 with the reason when it refuses. Tests and the README's run command start it.
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.Type;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.Executors;

public final class Backend {

    /** An endpoint: the request's parameters in, the answer's data out. */
    public interface Route {
        Object answer(Map<String, String> params) throws Refused;
    }

    /** A business refusal: answered with code 500 and this message. */
    public static final class Refused extends Exception {
        public Refused(String message) {
            super(message);
        }
    }

    /** One of the user's cars. */
    public static final class Car {
        public String id;
        public String plate;
        public String defaultCar;
        public String isCa;
        public String reason;
        public int balanceDeductionState;
    }

    /** A movement of the wallet, newest first. */
    public static final class Movement {
        public String title;
        public int amount;
        public String time;
    }

    public final Gson gson = new Gson();
    private final HttpServer server;
    private final Map<String, Route> routes = new HashMap<>();
    private final Map<String, String> pages = new HashMap<>();
    private JsonObject seed;

    /** The user's phone, cars and wallet (balance in cents, movements newest first). */
    public String phone;
    public List<Car> cars;
    public int balance;
    public List<Movement> movements;

    private Backend(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.setExecutor(Executors.newCachedThreadPool());
        reset();
        server.start();
    }

    /** Starts on the given loopback port, 0 for any free one. */
    public static Backend start(int port) throws IOException {
        return new Backend(port);
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    /** Back to the seed data. */
    public synchronized void reset() throws IOException {
        seed = gson.fromJson(new String(Files.readAllBytes(Paths.get("stubs/server/seed.json")),
                StandardCharsets.UTF_8), JsonObject.class);
        routes.clear();
        pages.clear();
        phone = seed.get("phone").getAsString();
        cars = read("cars", new TypeToken<List<Car>>() { }.getType());
        balance = seed.get("balance").getAsInt();
        movements = read("movements", new TypeToken<List<Movement>>() { }.getType());
        new UserRoutes(this);
        new CarRoutes(this);
        new WalletRoutes(this);
        new MapRoutes(this);
        new MonthCardRoutes(this);
        new OrderRoutes(this);
        new ReceiptRoutes(this);
    }

    /** A seed section, as the given type. */
    public <T> T read(String section, Type type) {
        return gson.fromJson(seed.get(section), type);
    }

    public void route(String path, Route route) {
        routes.put(path, route);
    }

    /** A plain HTML page. */
    public void page(String path, String html) {
        pages.put(path, html);
    }

    /** Takes money from the wallet, or refuses when it is short. */
    public void pay(int amount, String title) throws Refused {
        if (amount > balance) {
            throw new Refused("余额不足");
        }
        balance -= amount;
        Movement movement = new Movement();
        movement.title = title;
        movement.amount = -amount;
        movement.time = now();
        movements.add(0, movement);
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring(1);
        Map<String, String> params = new LinkedHashMap<>();
        parse(exchange.getRequestURI().getRawQuery(), params);
        parse(new String(readAll(exchange), StandardCharsets.UTF_8), params);
        String body;
        String type = "application/json; charset=utf-8";
        int status = 200;
        if (pages.containsKey(path)) {
            body = pages.get(path);
            type = "text/html; charset=utf-8";
        } else if (routes.containsKey(path)) {
            Map<String, Object> reply = new LinkedHashMap<>();
            try {
                Object data = routes.get(path).answer(params);
                reply.put("code", 200);
                reply.put("message", "ok");
                reply.put("data", data);
            } catch (Refused refused) {
                reply.put("code", 500);
                reply.put("message", refused.getMessage());
            }
            body = gson.toJson(reply);
        } else {
            status = 404;
            body = "{}";
        }
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static byte[] readAll(HttpExchange exchange) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = exchange.getRequestBody().read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private static void parse(String query, Map<String, String> into) throws IOException {
        if (query == null || query.isEmpty()) {
            return;
        }
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            into.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
    }

    /** The time of day here, as the app shows times. */
    public static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
    }

    /** A parameter that must be there. */
    public static String need(Map<String, String> params, String name) throws Refused {
        String value = params.get(name);
        if (value == null || value.isEmpty()) {
            throw new Refused("缺少参数 " + name);
        }
        return value;
    }

    /** The items of one page, pageNum counted from 1. */
    public static <T> List<T> page(List<T> all, String pageNum, String pageSize) {
        int size = Integer.parseInt(pageSize);
        int from = Math.min(all.size(), (Integer.parseInt(pageNum) - 1) * size);
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
    }
}
