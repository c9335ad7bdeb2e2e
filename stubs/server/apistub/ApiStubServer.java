/*
 * Stand-in for the app's API server (the real one cannot be had): a small HTTP server on a loopback
 * port, for tests and the start command only.
 *
 * How it answers
 * - GET "/?s=Module.method&..." runs the operation registered under that `s` with all query parameters
 *   (decoded, as Map<String,String>) and sends what it returns as JSON (Gson, UTF-8, application/json,
 *   HTTP 200). An unknown `s` answers {"ret":404,"msg":"unknown operation"}. `sign` is not checked:
 *   the app signs with placeholder keys that differ between screens.
 * - GET "/page/<name>" answers a tiny HTML page titled <name>; web screens get such addresses
 *   (pageUrl("name")) from the operations that hand out URLs.
 * - GET "/pic/<name>" answers a picture (picUrl("name")): the bytes kept under that name
 *   (putPicture, an uploaded avatar), else the catalogue's one PNG (stubs/data/picture.png, on the
 *   test class path).
 * - State lives in memory in one Store (users, SMS codes, ...), shared by all operations. Handlers run
 *   one at a time, holding the Store's lock.
 *
 * Adding a domain (products, bills, bank cards, mine, ...)
 * 1. Write `class XxxOps implements Operations` in this package; in register(server) call, once per
 *    operation:
 *        server.on("Module.method", new ApiStubServer.Handler() {
 *            public Object handle(Map<String, String> p) {
 *                Store store = server.store();   // shared state; server.catalogue() for catalogue.json
 *                ...
 *                return Reply.ok("成功", Reply.map("user_id", u.id));   // or Reply.fail(402, "...")
 *            }
 *        });
 *    Send the fields the app's bean reads, with the bean's names; ret as a number (200 success).
 * 2. Add `new XxxOps()` to domains() below.
 */
package apistub;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class ApiStubServer {

    /** One operation: gets the query parameters, returns the answer (a Map or a small class) for Gson. */
    public interface Handler {
        Object handle(Map<String, String> params);
    }

    /** Every domain the server answers for; a new domain adds one line here. */
    private static List<Operations> domains() {
        return Arrays.<Operations>asList(
                new UserOps(),
                new ProductOps(),
                new ShelvesOps(),
                new BankOps(),
                new BillOps(),
                new MineOps()
        );
    }

    private final Map<String, Handler> handlers = new HashMap<>();
    private final Map<String, byte[]> pictures = new ConcurrentHashMap<>();
    private final Store store = new Store();
    private final Catalogue catalogue = Catalogue.load();
    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private HttpServer http;

    public ApiStubServer() {
        for (Operations domain : domains()) {
            domain.register(this);
        }
    }

    /** Registers the handler for the operation named by `s`. */
    public void on(String operation, Handler handler) {
        handlers.put(operation, handler);
    }

    /** The handler registered for the operation (a test may answer through another for a while). */
    public Handler handler(String operation) {
        return handlers.get(operation);
    }

    /** Starts one server and points the app at it (system property api.host). */
    public static ApiStubServer startForApp() {
        ApiStubServer server = new ApiStubServer();
        server.start();
        System.setProperty("api.host", server.baseUrl());
        return server;
    }

    /** Listens on a free port of 127.0.0.1. */
    public synchronized void start() {
        if (http != null) {
            return;
        }
        try {
            http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0);
        } catch (IOException e) {
            throw new IllegalStateException("api stand-in cannot listen", e);
        }
        http.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                serve(exchange);
            }
        });
        http.start();
    }

    public synchronized void stop() {
        if (http != null) {
            http.stop(0);
            http = null;
        }
    }

    /** "http://127.0.0.1:PORT" */
    public String baseUrl() {
        if (http == null) {
            throw new IllegalStateException("api stand-in not started");
        }
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    /** Address of a picture this server serves. */
    public String picUrl(String name) {
        return baseUrl() + "/pic/" + name;
    }

    /** Keeps picture bytes to be served under picUrl(name). */
    public void putPicture(String name, byte[] bytes) {
        pictures.put(name, bytes);
    }

    /** Address of a small HTML page this server serves. */
    public String pageUrl(String name) {
        return baseUrl() + "/page/" + name;
    }

    public Store store() {
        return store;
    }

    public Catalogue catalogue() {
        return catalogue;
    }

    // ---- test hooks ----

    /** The last SMS code "sent" to this phone (any type), or null. */
    public String lastSmsCode(String phone) {
        return store.lastSmsCode(phone);
    }

    /**
     * Makes Shelves.AndroidShelves offer an update to every app whose version code is below
     * latestVersionCode: is_update "1" (forced) or "2" (optional); otherwise "3" (none).
     */
    public void offerUpdate(int latestVersionCode, boolean forced) {
        store.offerUpdate(latestVersionCode, forced);
    }

    /** Which tabs Shelves.AndroidShelves shows (is_display_loan, is_display_news); both on by default. */
    public void setTabs(boolean displayLoan, boolean displayNews) {
        store.setTabs(displayLoan, displayNews);
    }

    /** device_number values of Shelves.productActivate, in order. */
    public List<String> activatedDevices() {
        return store.activatedDevices();
    }

    /** Push token recorded by Shelves.getPushDeviceNumber for this user id, or null. */
    public String pushDeviceNumber(String userId) {
        return store.pushDeviceNumber(userId);
    }

    /** ids sent with Personalcenter.msgClick, in order. */
    public List<String> clickedMessageIds() {
        return store.clickedMessageIds();
    }

    // ---- HTTP ----

    private void serve(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            if (path.startsWith("/page/")) {
                servePage(exchange, path.substring("/page/".length()));
            } else if (path.startsWith("/pic/")) {
                servePicture(exchange, path.substring("/pic/".length()));
            } else if ("/".equals(path) || path.isEmpty()) {
                Map<String, String> params = parseQuery(exchange.getRequestURI().getRawQuery());
                send(exchange, 200, "application/json; charset=utf-8", gson.toJson(dispatch(params)));
            } else {
                send(exchange, 404, "application/json; charset=utf-8",
                        gson.toJson(Reply.fail(404, "not found")));
            }
        } finally {
            exchange.close();
        }
    }

    private Object dispatch(Map<String, String> params) {
        String s = params.get("s");
        Handler handler = s == null ? null : handlers.get(s);
        if (handler == null) {
            System.err.println("[api] unknown operation " + s);
            return Reply.fail(404, "unknown operation");
        }
        try {
            synchronized (store) {
                Object answer = handler.handle(params);
                return answer != null ? answer : Reply.ok("success");
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            return Reply.fail(500, "server error: " + e);
        }
    }

    private void servePage(HttpExchange exchange, String name) throws IOException {
        if (!name.matches("[A-Za-z0-9_.-]+")) {
            send(exchange, 404, "text/html; charset=utf-8", "<html><body>not found</body></html>");
            return;
        }
        String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + name
                + "</title></head><body><h1>" + name + "</h1></body></html>";
        send(exchange, 200, "text/html; charset=utf-8", html);
    }

    private void servePicture(HttpExchange exchange, String name) throws IOException {
        byte[] bytes = pictures.get(name);
        if (bytes == null) {
            bytes = readAll(ApiStubServer.class.getResourceAsStream("/picture.png"));
        }
        send(exchange, 200, bytes[0] == (byte) 0x89 ? "image/png" : "image/jpeg", bytes);
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        in.close();
        return out.toByteArray();
    }

    private static void send(HttpExchange exchange, int status, String type, String body) throws IOException {
        send(exchange, status, type, body.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, bytes.length);
        OutputStream out = exchange.getResponseBody();
        out.write(bytes);
        out.close();
    }

    private static Map<String, String> parseQuery(String rawQuery) {
        Map<String, String> params = new LinkedHashMap<>();
        if (rawQuery == null || rawQuery.isEmpty()) {
            return params;
        }
        for (String pair : rawQuery.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            params.put(decode(key), decode(value));
        }
        return params;
    }

    private static String decode(String text) {
        try {
            return URLDecoder.decode(text, "UTF-8");
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            return text;
        }
    }
}
