package com.game.box.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for the backend the app talks to, which can't be had: a small working HTTP server on
 * 127.0.0.1 (JDK HttpServer plus Gson) that answers the app's remote methods in the app's envelope
 * {"code":"1","msg":"","data":...} and serves the files it generates under /files/. Each group of
 * methods registers itself in the constructor (one line per group); Store holds the state of the
 * whole JVM. PID and KEY for the signs come from the app's own src/main/assets/xxy_box.txt.
 */
public class BoxServer {

    /** One remote method: returns the data object (or byte[] for a file), or throws a Reply. */
    public interface Method {
        Object call(Req req) throws Reply;
    }

    private static final List<String> TYPE_PATHS = Arrays.asList("/api/m/", "/api/app", "/api/data", "/api/data/");
    private static final List<String> HANDLE_PATHS = Arrays.asList("/api/action", "/api/action/",
            "/api/index", "/api/index/", "/api/index/index.aspx");
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static BoxServer instance;

    private final HttpServer http;
    private final ExecutorService pool = Executors.newCachedThreadPool();
    private final Map<String, Method> methods = new HashMap<>();
    private final AtomicInteger active = new AtomicInteger();
    private volatile long lastDone;
    private final List<Runnable> stops = new ArrayList<>();
    public final String pid, key;
    public final Store store;

    /** The app's own config, src/main/assets/xxy_box.txt (or the file of -Dserver.config). */
    public static JsonObject config() {
        try {
            String configPath = System.getProperty("server.config", "src/main/assets/xxy_box.txt");
            return GSON.fromJson(new String(Files.readAllBytes(Paths.get(configPath)), StandardCharsets.UTF_8), JsonObject.class);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private BoxServer(int port) throws IOException {
        JsonObject config = config();
        pid = config.get("pid").getAsString();
        key = config.get("key").getAsString();
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        store = new Store(baseUrl());
        CoreMethods.register(this);
        GameMethods.register(this);
        UserMethods.register(this);
        ChatMethods.register(this);
        SignMethods.register(this);
        GrowthMethods.register(this);
        RankMethods.register(this);
        GiftMethods.register(this);
        ShareMethods.register(this);
        PlayMethods.register(this);
        RecordMethods.register(this);
        AccountMethods.register(this);
        SecurityMethods.register(this);
        SmallManagerMethods.register(this);
        VipMethods.register(this);
        DetailMethods.register(this);
        http.createContext("/", this::handle);
        http.setExecutor(pool);
        http.start();
    }

    public static synchronized BoxServer start(int port) {
        try {
            if (instance == null) {
                instance = new BoxServer(port);
            }
            return instance;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public static synchronized BoxServer get() {
        return instance;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port();
    }

    /** Runs when the server stops, e.g. to close a socket server that a group started. */
    public void onStop(Runnable stop) {
        stops.add(stop);
    }

    public void stop() {
        stops.forEach(Runnable::run);
        http.stop(0);
        pool.shutdown();
        synchronized (BoxServer.class) {
            instance = null;
        }
    }

    /** Registers a remote method by its name: a type, "_handle/_method", or a path such as "/files/img". */
    public void on(String name, Method method) {
        methods.put(name, method);
    }

    public static void main(String[] args) throws InterruptedException {
        System.out.println("BoxServer on " + start(Integer.getInteger("server.port", 18080)).baseUrl());
        Thread.currentThread().join();
    }

    /** True once no request has been in progress for the given time, e.g. when a test's app has gone quiet. */
    public boolean quietFor(long ms) {
        return active.get() == 0 && System.currentTimeMillis() - lastDone > ms;
    }

    private void handle(HttpExchange ex) throws IOException {
        active.incrementAndGet();
        try {
            answer(ex);
        } finally {
            lastDone = System.currentTimeMillis();
            active.decrementAndGet();
        }
    }

    private void answer(HttpExchange ex) throws IOException {
        Req req = new Req(this, ex);
        String path = req.path;
        int cut = path.indexOf('/', "/files/".length());
        String name = TYPE_PATHS.contains(path) ? req.p("type")
                : HANDLE_PATHS.contains(path) ? req.p("_handle") + "/" + req.p("_method")
                : path.startsWith("/files/") && cut > 0 ? path.substring(0, cut) : path;
        Method method = methods.get(name);
        String code = "1", msg = "";
        Object data;
        try {
            if (method == null) {
                throw Reply.error("0", "未知的方法: " + name);
            }
            synchronized (store) {
                data = method.call(req);
            }
        } catch (Reply r) {
            code = r.code;
            msg = r.getMessage();
            data = "";
        } catch (RuntimeException e) {
            e.printStackTrace();
            code = "0";
            msg = "服务器错误: " + e;
            data = "";
        }
        if (data instanceof byte[]) {
            sendFile(ex, (byte[]) data, path);
            return;
        }
        Map<String, Object> envelope = new LinkedHashMap<>();
        envelope.put("code", code);
        envelope.put("msg", msg);
        envelope.put("data", data == null ? "" : data);
        int status = "1".equals(code) || !path.startsWith("/files/") ? 200 : 404;
        send(ex, status, "application/json;charset=utf-8", GSON.toJson(envelope).getBytes(StandardCharsets.UTF_8));
    }

    /** A file's bytes; "Range: bytes=N-" answers 206 with the rest, so downloads can resume. */
    private static void sendFile(HttpExchange ex, byte[] bytes, String path) throws IOException {
        String type = URLConnection.guessContentTypeFromName(path);
        if (type == null) {
            type = URLConnection.guessContentTypeFromStream(new ByteArrayInputStream(bytes));
        }
        ex.getResponseHeaders().set("Accept-Ranges", "bytes");
        Matcher range = Pattern.compile("bytes=(\\d+)-").matcher(String.valueOf(ex.getRequestHeaders().getFirst("Range")));
        boolean ranged = range.lookingAt();
        int from = ranged ? (int) Math.min(Long.parseLong(range.group(1)), bytes.length) : 0;
        if (ranged && from == bytes.length) {
            ex.getResponseHeaders().set("Content-Range", "bytes */" + bytes.length);
            send(ex, 416, type, new byte[0]);
        } else if (ranged) {
            ex.getResponseHeaders().set("Content-Range", "bytes " + from + "-" + (bytes.length - 1) + "/" + bytes.length);
            send(ex, 206, type, Arrays.copyOfRange(bytes, from, bytes.length));
        } else {
            send(ex, 200, type, bytes);
        }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type == null ? "application/octet-stream" : type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }
}
