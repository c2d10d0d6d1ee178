package com.game.box.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The game detail page's and video feed's methods: a game's comments from every user, likes, and
 * the small-trade sales of a game (the data file's "trades") with each sale's page and the small-trade
 * platform's home page, which VipMethods' "/" answers when it names no recharge. Comments are the
 * users' "comments" records (RecordMethods), likes the users' "likes" sets, with the game's
 * userlike count kept in the game.
 */
final class DetailMethods {

    static void register(BoxServer s) {
        // GameDetailMsgBean list: the comments on game xy_gid by all users, newest first.
        s.on("MyGameCommentPage/GetGameComment", req -> {
            List<JsonObject> list = new ArrayList<>();
            for (Store.User user : req.store.users.values()) {
                for (JsonObject o : RecordMethods.list(user, "comments")) {
                    if (o.get("xy_gid").getAsString().equals(req.p("xy_gid"))) {
                        list.add(o);
                    }
                }
            }
            list.sort((a, b) -> Integer.compare(b.get("xy_id").getAsInt(), a.get("xy_id").getAsInt()));
            return list;
        });
        // state is the like flag before the tap: "0" likes the game, "1" takes the like back.
        s.on("UserGameLikePage/Post", req -> {
            Store.User user = req.store.requireUser(req);
            JsonObject game = GameMethods.game(req.store, req.p("gid"));
            if (game == null) {
                throw Reply.error("0", "游戏不存在");
            }
            boolean like = "0".equals(req.p("state"));
            if (like ? GameMethods.likes(user).add(req.p("gid")) : GameMethods.likes(user).remove(req.p("gid"))) {
                game.addProperty("userlike", game.get("userlike").getAsInt() + (like ? 1 : -1));
            }
            return "";
        });
        // GameDetailTradeBean {datas}: the sales of game gid, newest first, paged by page and size.
        s.on("SellPage/GetSells", req -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonElement e : req.store.data("trades").getAsJsonArray()) {
                JsonObject o = e.getAsJsonObject();
                if (o.get("gid").getAsString().equals(req.p("gid"))) {
                    list.add(sale(req.store, o));
                }
            }
            Collections.reverse(list);
            int size = Math.max(1, req.num("size", 10)), from = Math.max(0, req.num("page", 1) - 1) * size;
            return Collections.singletonMap("datas", list.subList(Math.min(from, list.size()), Math.min(from + size, list.size())));
        });
        // A sale's page: /page/content.html?type=post&id=TRADE.
        s.on("/page/content.html", req -> {
            for (JsonElement e : req.store.data("trades").getAsJsonArray()) {
                JsonObject o = sale(req.store, e.getAsJsonObject());
                if (o.get("trade").getAsString().equals(req.p("id"))) {
                    return ("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + o.get("title").getAsString()
                            + "</title></head><body><h2>" + o.get("title").getAsString() + "</h2><p>" + o.get("gname").getAsString()
                            + " " + o.get("sname").getAsString() + "</p><p>总充值：" + o.get("pay").getAsString() + "</p><p>¥"
                            + o.get("price").getAsString() + "</p></body></html>").getBytes(StandardCharsets.UTF_8);
                }
            }
            throw Reply.error("0", "商品不存在");
        });
    }

    /** The small-trade platform's home page: every sale on offer, each linking to its own page. */
    static byte[] tradeHome(Store store) {
        StringBuilder html = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>小号交易</title></head><body><h2>小号交易</h2>");
        for (JsonElement e : store.data("trades").getAsJsonArray()) {
            JsonObject o = sale(store, e.getAsJsonObject());
            html.append("<p><a href=\"/page/content.html?type=post&id=").append(o.get("trade").getAsString()).append("\">")
                    .append(o.get("title").getAsString()).append("</a> ").append(o.get("gname").getAsString()).append(" ")
                    .append(o.get("sname").getAsString()).append(" ¥").append(o.get("price").getAsString()).append("</p>");
        }
        return html.append("</body></html>").toString().getBytes(StandardCharsets.UTF_8);
    }

    /** A seeded sale with its game's name, icon and type. */
    private static JsonObject sale(Store store, JsonObject seed) {
        JsonObject o = seed.deepCopy(), game = GameMethods.game(store, seed.get("gid").getAsString());
        o.add("gname", game.get("name"));
        o.add("gimg", game.get("image1"));
        o.add("gtype", game.get("type"));
        return o;
    }
}
