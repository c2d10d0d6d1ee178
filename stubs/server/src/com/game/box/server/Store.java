package com.game.box.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.Date;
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
        /** The secret guards as account security binds them, "" while unbound (growth tasks read them). */
        public String guardPhone = "", guardMail = "", guardQuestion = "";
        public Profile profile = new Profile();
        /** Per-user state that the method groups keep, each under its own key. */
        public final Map<String, Object> state = new HashMap<>();

        User(String uid, String account, String password) {
            this.uid = uid;
            this.account = account;
            this.password = password;
        }
    }

    /** A user's profile, its fields named as the app's UserBean reads them (UserPage/Get). */
    public static class Profile {
        public String xy_nickname = "", xy_userface = "", xy_birthday = "", xy_email = "", xy_phone = "",
                xy_qq = "", xy_wechat = "", xy_city = "", xy_address = "", xy_createtime = "";
        /** Sex 0 male, 1 female (PersonCenterActivity); level, exp, coin (平台币), score (积分) and point (点券) as the app names them. */
        public int xy_sex, xy_age, xy_level, xy_exp, xy_coin, xy_score, xy_point;
        /** "1" once a pay password is set. */
        public String xy_paypwd = "0";
        /** End of the star VIP as "yyyy-MM-dd HH:mm:ss", "" when never bought. */
        public String xy_svip_expiretime = "";
    }

    public final String baseUrl;
    public final JsonObject data;
    /** Account → user, in the order they were created. */
    public final Map<String, User> users = new LinkedHashMap<>();
    private final Map<String, User> tokens = new HashMap<>();
    /** Verification codes sent by sendmsc/sendmail, by phone number or mail address; a check takes its code out. */
    public final Map<String, String> codes = new HashMap<>();
    private int nextUid = 10001;

    Store(String baseUrl) {
        String json = Req.text(Store.class.getResourceAsStream("/server-data.json"));
        this.baseUrl = baseUrl;
        data = BoxServer.GSON.fromJson(json.replace("{base}", baseUrl), JsonObject.class);
        // Seeded accounts, created first (uids from 10001 in file order), each with its profile fields.
        for (JsonElement seed : data.getAsJsonArray("users")) {
            JsonObject o = seed.getAsJsonObject();
            User user = createUser(o.get("account").getAsString(), o.get("password").getAsString());
            JsonObject profile = BoxServer.GSON.toJsonTree(user.profile).getAsJsonObject();
            o.entrySet().forEach(e -> profile.add(e.getKey(), e.getValue()));
            user.profile = BoxServer.GSON.fromJson(profile, Profile.class);
        }
    }

    /** The time as the app's beans show it, e.g. a message's xy_time. */
    public static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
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
        user.profile.xy_nickname = account;
        user.profile.xy_userface = baseUrl + "/files/img/face" + user.uid + ".png";
        user.profile.xy_createtime = now();
        users.put(account, user);
        return user;
    }

    public User user(String account) {
        return users.get(account);
    }

    public User userById(String uid) {
        for (User user : users.values()) {
            if (user.uid.equals(uid)) {
                return user;
            }
        }
        return null;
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
