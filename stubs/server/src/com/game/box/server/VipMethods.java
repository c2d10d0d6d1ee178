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
 * to the profile. Buying records an order and answers its pay page /files/pay/NO.html; billing is
 * not served, so an order stays unpaid and the star VIP never changes here.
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
            Map<String, Object> order = new LinkedHashMap<>();
            order.put("no", user.uid + System.currentTimeMillis());
            order.put("day", day);
            order.put("money", (int) (day * seed.get("pay").getAsDouble()));
            order.put("method", method);
            order.put("time", Store.now());
            orders(user).add(order);
            return req.store.baseUrl + "/files/pay/" + order.get("no") + ".html";
        });
        s.on("/files/pay", req -> {
            for (Store.User user : req.store.users.values()) {
                for (Map<String, Object> o : orders(user)) {
                    if (req.name().equals(o.get("no") + ".html")) {
                        return ("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>充值</title></head><body><h2>星耀会员 "
                                + o.get("day") + "天</h2><p>订单号：" + o.get("no") + "</p><p>金额：" + o.get("money") + "元（" + o.get("method")
                                + "）</p><p>状态：未支付（本服务不收款）</p></body></html>").getBytes(StandardCharsets.UTF_8);
                    }
                }
            }
            throw Reply.error("0", "订单不存在");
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

    /** The user's star VIP orders, all unpaid. */
    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> orders(Store.User user) {
        return (List<Map<String, Object>>) user.state.computeIfAbsent("vipOrders", k -> new ArrayList<Map<String, Object>>());
    }
}
