package com.game.box.server;

import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;

import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.math.BigInteger;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.Map;
import java.util.Scanner;

/** One request to the server stand-in: its path, its parameters (query and form body) and helpers. */
public class Req {
    public final BoxServer server;
    public final Store store;
    public final String path;
    public final Headers headers;
    public final Map<String, String> params = new HashMap<>();

    Req(BoxServer server, HttpExchange ex) {
        this.server = server;
        store = server.store;
        path = ex.getRequestURI().getPath();
        headers = ex.getRequestHeaders();
        parse(ex.getRequestURI().getRawQuery());
        if (String.valueOf(headers.getFirst("Content-Type")).startsWith("application/x-www-form-urlencoded")) {
            parse(text(ex.getRequestBody()));
        }
    }

    private void parse(String query) {
        if (query == null || query.isEmpty()) {
            return;
        }
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            params.put(decode(eq < 0 ? pair : pair.substring(0, eq)), eq < 0 ? "" : decode(pair.substring(eq + 1)));
        }
    }

    /** The parameter's value, "" when absent. */
    public String p(String name) {
        String value = params.get(name);
        return value == null ? "" : value;
    }

    /** The parameter as a number, {@code absent} when it is missing or not a number. */
    public int num(String name, int absent) {
        try {
            return Integer.parseInt(p(name));
        } catch (NumberFormatException e) {
            return absent;
        }
    }

    /** The last path segment, e.g. "banner.png" of /files/img/banner.png. */
    public String name() {
        return path.substring(path.lastIndexOf('/') + 1);
    }

    /** The logged-in user of the token parameter, or null. */
    public Store.User user() {
        return store.userByToken(p("token"));
    }

    /** The app's sign: MD5(time#type) on /api/data[/], MD5(PID#KEY#time#type) on /api/m/ and /api/app. */
    public void checkSign() throws Reply {
        if (path.startsWith("/api/data")) {
            check("sign", p("time"), p("type"));
        } else {
            check("sign", server.pid, server.key, p("time"), p("type"));
        }
    }

    /** Answers code "11" unless the parameter equals MD5 of the parts joined by "#" (sign, tiket). */
    public void check(String param, String... parts) throws Reply {
        if (!md5(String.join("#", parts)).equals(p(param))) {
            throw Reply.error("11", "签名错误");
        }
    }

    /** MD5 as lower-case 32 hex digits, as the app's MD5Tools.MD5. */
    public static String md5(String s) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    static String text(InputStream in) {
        Scanner scanner = new Scanner(in, "UTF-8").useDelimiter("\\A");
        return scanner.hasNext() ? scanner.next() : "";
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}
