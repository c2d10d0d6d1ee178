package com.game.box.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

/**
 * The logged-in user's records (module_record) and the game detail's favourite and comment methods.
 * Each user's state holds lists of JSON objects in the shape of the app's record beans, oldest
 * first: "played" (PlayBean), "comments" (FabuBean), "favourites" (ShoucangBean), "logs" (PtbBean /
 * DianquanBean: 平台币, 积分 and 点券 changes, written by log() where another part credits or spends
 * them) and "orders" (OrderBean, also the star VIP orders); the lists answer newest first. A game
 * counts as played when the logged-in user opens its page (the detail then asks
 * MyGameCollectedPage/CollectedGame): the apk and the H5 page are fetched without the user, so the
 * server sees no download or start itself. Seeded accounts start with the data file's "records".
 */
final class RecordMethods {

    private static int nextId = 1;

    static void register(BoxServer s) {
        for (Map.Entry<String, JsonElement> seed : s.store.data("records").getAsJsonObject().entrySet()) {
            Store.User user = s.store.user(seed.getKey());
            JsonObject records = seed.getValue().getAsJsonObject();
            for (JsonElement e : records.getAsJsonArray("logs")) {
                JsonObject o = e.getAsJsonObject(), game = GameMethods.game(s.store, o.get("xy_gid").getAsString());
                o.addProperty("xy_gname", game == null ? "" : game.get("name").getAsString());
                add(user, "logs", o);
            }
            for (JsonElement e : records.getAsJsonArray("orders")) {
                JsonObject o = e.getAsJsonObject();
                o.addProperty("trade_uid", user.uid);
                o.addProperty("trade_uname", user.account);
                list(user, "orders").add(o);
            }
        }
        s.on("UserPage/GetPlayed", req -> newestFirst(req, "played"));
        s.on("MyGameCommentPage/Get", req -> newestFirst(req, "comments"));
        s.on("MyGameCollectedPage/Get", req -> newestFirst(req, "favourites"));
        s.on("OrderPage/Get", req -> newestFirst(req, "orders"));
        // RecordPage: the 平台币 or 积分 log (xy_type); PointPage: the 点券 that came in.
        s.on("RecordPage/Get", req -> logs(req, o -> o.get("xy_type").getAsString().equals(req.p("xy_type"))));
        s.on("PointPage/Get", req -> logs(req, o -> o.get("xy_type").getAsString().equals("点券") && o.get("xy_value").getAsLong() > 0));
        // My 点券: what is left per game, summed from the 点券 log.
        s.on("MyPointPage/Get", req -> {
            Map<String, JsonObject> games = new LinkedHashMap<>();
            for (JsonObject o : logs(req, o -> o.get("xy_type").getAsString().equals("点券"))) {
                JsonObject sum = games.computeIfAbsent(o.get("xy_gid").getAsString(), k -> new JsonObject());
                sum.add("xy_gid", o.get("xy_gid"));
                sum.add("xy_gname", o.get("xy_gname"));
                sum.addProperty("xy_value", (sum.has("xy_value") ? sum.get("xy_value").getAsLong() : 0) + o.get("xy_value").getAsLong());
            }
            return new ArrayList<>(games.values());
        });
        // The detail asks this on each open: success when the game is a favourite, an error when not.
        s.on("MyGameCollectedPage/CollectedGame", req -> {
            Store.User user = req.store.requireUser(req);
            JsonObject game = game(req);
            list(user, "played").removeIf(o -> o.get("xy_gid").getAsString().equals(req.p("gid")));
            add(user, "played", gameEntry(game));
            if (find(user, "favourites", req.p("gid")) == null) {
                throw Reply.error("0", "未收藏");
            }
            return "";
        });
        // state "1" takes the game out of the favourites, "0" puts it in (once).
        s.on("MyGameCollectedPage/Post", req -> {
            Store.User user = req.store.requireUser(req);
            JsonObject game = game(req), favourite = find(user, "favourites", req.p("gid"));
            if ("1".equals(req.p("state"))) {
                list(user, "favourites").remove(favourite);
            } else if (favourite == null) {
                JsonObject o = gameEntry(game);
                o.addProperty("xy_state", 0);
                add(user, "favourites", o);
            }
            return "";
        });
        s.on("MyGameCommentPage/Post", req -> {
            Store.User user = req.store.requireUser(req);
            JsonObject game = game(req), o = gameEntry(game);
            o.addProperty("xy_msg", req.p("msg"));
            o.addProperty("xy_userface", user.profile.xy_userface);
            o.addProperty("xy_isdel", 0);
            add(user, "comments", o);
            game.addProperty("usercomment", game.get("usercomment").getAsInt() + 1);
            return "";
        });
    }

    /** The user's list under that state key, oldest first. */
    @SuppressWarnings("unchecked")
    static List<JsonObject> list(Store.User user, String key) {
        return (List<JsonObject>) user.state.computeIfAbsent(key, k -> new ArrayList<JsonObject>());
    }

    /**
     * Writes one entry of the user's 平台币, 积分 or 点券 log (xy_type): value gained, or spent when
     * negative (no entry for 0); gid 0 and an empty gname where no game is concerned.
     */
    static void log(Store.User user, String type, int value, String getType, String source, String remark, int gid, String gname) {
        if (value == 0) {
            return;
        }
        JsonObject o = new JsonObject();
        o.addProperty("xy_type", type);
        o.addProperty("xy_value", value);
        o.addProperty("xy_get_type", getType);
        o.addProperty("xy_get_source", source);
        o.addProperty("xy_remark", remark);
        o.addProperty("xy_gid", gid);
        o.addProperty("xy_gname", gname);
        add(user, "logs", o);
    }

    /** Adds the entry to the user's list with a new xy_id, the user and, unless it has one, the time. */
    private static void add(Store.User user, String key, JsonObject o) {
        o.addProperty("xy_id", String.valueOf(nextId++));
        o.addProperty("xy_uid", Integer.parseInt(user.uid));
        o.addProperty("xy_uname", user.account);
        if (!o.has("xy_createtime")) {
            o.addProperty("xy_createtime", Store.now());
        }
        list(user, key).add(o);
    }

    private static JsonObject find(Store.User user, String key, String gid) {
        for (JsonObject o : list(user, key)) {
            if (o.get("xy_gid").getAsString().equals(gid)) {
                return o;
            }
        }
        return null;
    }

    private static List<JsonObject> newestFirst(Req req, String key) throws Reply {
        List<JsonObject> list = new ArrayList<>(list(req.store.requireUser(req), key));
        Collections.reverse(list);
        return list;
    }

    private static List<JsonObject> logs(Req req, Predicate<JsonObject> keep) throws Reply {
        List<JsonObject> list = newestFirst(req, "logs");
        list.removeIf(keep.negate());
        return list;
    }

    private static JsonObject game(Req req) throws Reply {
        JsonObject game = GameMethods.game(req.store, req.p("gid"));
        if (game == null) {
            throw Reply.error("0", "游戏不存在");
        }
        return game;
    }

    /** A record entry naming the game: xy_gid, xy_gname and its icon xy_img. */
    private static JsonObject gameEntry(JsonObject game) {
        JsonObject o = new JsonObject();
        o.addProperty("xy_gid", game.get("id").getAsInt());
        o.addProperty("xy_gname", game.get("name").getAsString());
        o.addProperty("xy_img", game.get("image1").getAsString());
        return o;
    }
}
