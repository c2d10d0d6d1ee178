package com.game.box.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The star VIP page (StarshinePage/...): star gifts, the price per day, pay types and buying. A gift
 * can be claimed once the user's xy_level reaches its level, and only once; its coin and score go
 * to the profile and the user's log. Buying records an order in the user's "orders" (OrderBean)
 * and answers its pay page /files/pay/NO.html; billing is not served, so an order stays unpaid and
 * the star VIP never changes here. Mine's recharge page ("/") pays nothing either; without uid and gid,
 * "/" is the small-trade platform's home page.
 */
final class VipMethods {

    static void register(BoxServer s) {
        JsonObject seed = s.store.data.getAsJsonObject("starshine");
        // StarLightGiftBean list; logged out (no or unknown token) as for a new account.
        s.on("StarshinePage/GetStarshine", req -> {
            Store.User user = req.user();
            List<JsonObject> gifts = new ArrayList<>();
            for (JsonElement e : seed.getAsJsonArray("gifts")) {
                JsonObject gift = e.getAsJsonObject(), o = new JsonObject();
                String claimed = user == null ? null : claims(user).get(gift.get("xy_starshine_id").getAsString());
                o.add("xy_starshine_id", gift.get("xy_starshine_id"));
                o.add("xy_starshine_name", gift.get("xy_starshine_name"));
                o.add("xy_starshine_reward", gift.get("xy_starshine_reward"));
                o.addProperty("xy_starshine_state", claimed != null ? 2 : level(user) >= gift.get("level").getAsInt() ? 1 : 0);
                o.addProperty("xy_starshine_reward_time", claimed == null ? "" : claimed);
                gifts.add(o);
            }
            return gifts;
        });
        s.on("StarshinePage/GetStarshineReward", req -> {
            Store.User user = req.store.requireUser(req);
            for (JsonElement e : seed.getAsJsonArray("gifts")) {
                JsonObject gift = e.getAsJsonObject();
                if (gift.get("xy_starshine_id").getAsString().equals(req.p("xy_starshine_id"))) {
                    if (claims(user).containsKey(req.p("xy_starshine_id"))) {
                        throw Reply.error("0", "该礼包已领取");
                    }
                    if (user.profile.xy_level < gift.get("level").getAsInt()) {
                        throw Reply.error("0", "未达到领取条件");
                    }
                    claims(user).put(req.p("xy_starshine_id"), Store.now());
                    user.profile.xy_coin += gift.get("coin").getAsInt();
                    user.profile.xy_score += gift.get("score").getAsInt();
                    String name = gift.get("xy_starshine_name").getAsString();
                    RecordMethods.log(user, "平台币", gift.get("coin").getAsInt(), "活动奖励", "星耀会员", name, 0, "");
                    RecordMethods.log(user, "积分", gift.get("score").getAsInt(), "活动奖励", "星耀会员", name, 0, "");
                    return gift.get("xy_starshine_reward").getAsString();
                }
            }
            throw Reply.error("0", "礼包不存在");
        });
        // StarLightPayPriceBean {pay}: the price of one day.
        s.on("StarshinePage/GetStarshinePay", req -> {
            req.store.requireUser(req);
            Map<String, Object> price = new LinkedHashMap<>();
            price.put("pay", seed.get("pay"));
            return price;
        });
        s.on("StarshinePage/GetPayType", req -> seed.get("payTypes"));
        // Result<String>: the url of the new order's pay page.
        s.on("StarshinePage/CreateBuyUrl", req -> {
            Store.User user = req.store.requireUser(req);
            String method = null;
            for (JsonElement e : seed.getAsJsonArray("payTypes")) {
                if (e.getAsJsonObject().get("method_code").getAsString().equals(req.p("method_code"))) {
                    method = e.getAsJsonObject().get("method_name").getAsString();
                }
            }
            int day = req.num("day", 0);
            if (method == null || day <= 0) {
                throw Reply.error("0", method == null ? "请选择支付方式" : "请选择购买天数");
            }
            JsonObject order = new JsonObject();
            order.addProperty("trade_order", user.uid + System.currentTimeMillis());
            order.addProperty("trade_game", "0");
            order.addProperty("trade_game_name", "星耀会员" + day + "天");
            order.addProperty("trade_money", (int) (day * seed.get("pay").getAsDouble()));
            order.addProperty("trade_status", "0");
            order.addProperty("trade_paytype", req.p("method_code"));
            order.addProperty("trade_paytype_name", method);
            order.addProperty("trade_addtime", Store.now());
            order.addProperty("trade_uid", user.uid);
            order.addProperty("trade_uname", user.account);
            RecordMethods.list(user, "orders").add(order);
            return req.store.baseUrl + "/files/pay/" + order.get("trade_order").getAsString() + ".html";
        });
        s.on("/files/pay", req -> {
            for (Store.User user : req.store.users.values()) {
                for (JsonObject o : RecordMethods.list(user, "orders")) {
                    if (req.name().equals(o.get("trade_order").getAsString() + ".html")) {
                        return ("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>充值</title></head><body><h2>"
                                + o.get("trade_game_name").getAsString() + "</h2><p>订单号：" + o.get("trade_order").getAsString() + "</p><p>金额："
                                + o.get("trade_money") + "元（" + o.get("trade_paytype_name").getAsString()
                                + "）</p><p>状态：未支付（本服务不收款）</p></body></html>").getBytes(StandardCharsets.UTF_8);
                    }
                }
            }
            throw Reply.error("0", "订单不存在");
        });
        // Mine's recharge page on the pay domain, /?uid=UID&gid=-1 (平台币) or -2 (点券): billing is not served, it pays nothing.
        // Without uid and gid, "/" is the small-trade domain's home page (DetailMethods).
        s.on("/", req -> {
            if (req.p("uid").isEmpty() && req.p("gid").isEmpty()) {
                return DetailMethods.tradeHome(req.store);
            }
            Store.User user = req.store.userById(req.p("uid"));
            String kind = "-1".equals(req.p("gid")) ? "平台币" : "-2".equals(req.p("gid")) ? "点券" : null;
            if (user == null || kind == null) {
                throw Reply.error("0", user == null ? "用户不存在" : "充值类型有误");
            }
            return ("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>充值</title></head><body><h2>" + kind + "充值</h2><p>账号："
                    + user.account + "</p><p>当前" + kind + "：" + ("平台币".equals(kind) ? user.profile.xy_coin : user.profile.xy_point)
                    + "</p><p>暂不支持在线支付（本服务不收款）</p></body></html>").getBytes(StandardCharsets.UTF_8);
        });
    }

    private static int level(Store.User user) {
        return user == null ? 0 : user.profile.xy_level;
    }

    /** Gift id → the time it was claimed. */
    @SuppressWarnings("unchecked")
    private static Map<String, String> claims(Store.User user) {
        return (Map<String, String>) user.state.computeIfAbsent("starshineClaims", k -> new LinkedHashMap<String, String>());
    }
}
