package com.game.box.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

/**
 * The server stand-in's state for the whole JVM: the catalogue and config seeded from the one data
 * file server-data.json ("{base}" in it becomes the server's base URL), and the accounts.
 */
public class Store {

    public static class User {
        public final String uid, account;
        /** As the app sends it at registration; login checks MD5(salt + MD5(password)). */
        public String password;
        public String token = "";
        public int isFcm;
        /** Per-user state that the method groups keep, each under its own key. */
        public final Map<String, Object> state = new HashMap<>();

        User(String uid, String account, String password) {
            this.uid = uid;
            this.account = account;
            this.password = password;
        }
    }

    public final JsonObject data;
    /** Account → user, in the order they were created. */
    public final Map<String, User> users = new LinkedHashMap<>();
    private final Map<String, User> tokens = new HashMap<>();
    private int nextUid = 10001;

    Store(String baseUrl) {
        String json = Req.text(Store.class.getResourceAsStream("/server-data.json"));
        data = BoxServer.GSON.fromJson(json.replace("{base}", baseUrl), JsonObject.class);
    }

    /** The data file's entry, as JSON. */
    public JsonElement data(String key) {
        return data.get(key);
    }

    /** The data file's entry read into a new object of the given type, e.g. a List of a group's class. */
    public <T> T seed(String key, Type type) {
        return BoxServer.GSON.fromJson(data.get(key), type);
    }

    public User createUser(String account, String password) {
        User user = new User(String.valueOf(nextUid++), account, password);
        users.put(account, user);
        return user;
    }

    public User user(String account) {
        return users.get(account);
    }

    public String issueToken(User user) {
        user.token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(user.token, user);
        return user.token;
    }

    public User userByToken(String token) {
        return tokens.get(token);
    }

    /** The user of the request's token; a missing token answers "122", an unknown one "123" (ErrorCode). */
    public User requireUser(Req req) throws Reply {
        if (req.p("token").isEmpty()) {
            throw Reply.error("122", "请登录");
        }
        User user = req.user();
        if (user == null) {
            throw Reply.error("123", "登录已过期,请重新登录");
        }
        return user;
    }
}
