package com.game.box.server;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Deque;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

/**
 * Gift packs and recharge coupons: the games that have them, one game's packs and coupons, and
 * claims. Packs (with their stock) and coupons are the data file's "gift"; each pack's pool of codes
 * is made at start. A user's claims are kept in the user's state: a pack's code comes from its pool
 * once, a coupon's code is made once, and a second claim answers the same code.
 */
final class GiftMethods {

    static class Pack {
        String id, gid, name, content, vip;
        int stock;
    }

    /** type 0: 代金券 of money yuan; otherwise 折扣券 of blv 折; canuse: the least recharge. */
    static class Coupon {
        int id, gid, type, money, blv, canuse;
        String expire;
    }

    /** A user's claims: pack id → code, coupon id → code. */
    static class Claims {
        final Map<String, String> packs = new HashMap<>();
        final Map<Integer, String> coupons = new HashMap<>();
    }

    private static final String CHARS = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789";

    static void register(BoxServer s) {
        JsonObject seed = s.store.data("gift").getAsJsonObject();
        List<Pack> packs = BoxServer.GSON.fromJson(seed.get("packs"), new TypeToken<List<Pack>>() { }.getType());
        List<Coupon> coupons = BoxServer.GSON.fromJson(seed.get("coupons"), new TypeToken<List<Coupon>>() { }.getType());
        Random random = new Random();
        Map<String, Deque<String>> pools = new HashMap<>();
        for (Pack pack : packs) {
            Deque<String> pool = new ArrayDeque<>();
            for (int i = 0; i < pack.stock; i++) {
                pool.add(code(random, "LB"));
            }
            pools.put(pack.id, pool);
        }
        // GiftHomeBean list: the games that have packs, in the data file's order, with their pack count.
        s.on("GiftPage/GetGameGiftCount", req -> {
            Map<String, Integer> counts = new LinkedHashMap<>();
            packs.forEach(p -> counts.merge(p.gid, 1, Integer::sum));
            List<Map<String, Object>> list = new ArrayList<>();
            counts.forEach((gid, n) -> {
                JsonObject game = GameMethods.game(req.store, gid);
                list.add(row("xy_game_id", gid, "xy_game_type", game.get("type").getAsString(), "xy_game_name",
                        game.get("name").getAsString(), "xy_game_img", game.get("image1").getAsString(), "xy_gift_count", n));
            });
            return list;
        });
        // GiftPackBean {total, data}: the packs of game gid; xy_pack_vip is the least vip level, "" for all.
        s.on("GiftPage/GetGiftList", req -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (Pack p : packs) {
                if (p.gid.equals(req.p("gid"))) {
                    list.add(row("xy_game_id", p.gid, "xy_pack_id", p.id, "xy_pack_name", p.name,
                            "xy_pack_content", p.content, "xy_pack_vip", p.vip, "xy_pack_score", ""));
                }
            }
            return row("total", list.size(), "data", list);
        });
        // The code (a string) of pack giftid for the logged-in user uid.
        s.on("GiftPage/ReceiveGift", req -> {
            Store.User user = req.store.requireUser(req);
            if (!user.uid.equals(req.p("uid"))) {
                throw Reply.error("6", "用户id异常");
            }
            Pack pack = null;
            for (Pack p : packs) {
                if (p.id.equals(req.p("giftid"))) {
                    pack = p;
                }
            }
            if (pack == null) {
                throw Reply.error("36", "礼包编号异常或者礼包不存在");
            }
            Map<String, String> claimed = claims(user).packs;
            if (!claimed.containsKey(pack.id)) {
                if (!pack.vip.isEmpty() && Integer.parseInt(pack.vip) > user.profile.xy_level) {
                    throw Reply.error("39", "vip等级不满足要求");
                }
                String code = pools.get(pack.id).poll();
                if (code == null) {
                    throw Reply.error("37", "没有礼包可领取或礼包已领完");
                }
                claimed.put(pack.id, code);
            }
            return claimed.get(pack.id);
        });
        // RechargeCouponBean {data}: the games that have coupons, paged, with their 代金券 and 折扣券 counts.
        s.on("get.game.discounts.list", req -> {
            req.checkSign();
            Map<Integer, int[]> counts = new LinkedHashMap<>();
            for (Coupon c : coupons) {
                counts.computeIfAbsent(c.gid, k -> new int[2])[c.type == 0 ? 0 : 1]++;
            }
            List<Map<String, Object>> list = new ArrayList<>();
            counts.forEach((gid, n) -> {
                JsonObject game = GameMethods.game(req.store, String.valueOf(gid));
                list.add(row("xy_gid", gid, "xy_game_name", game.get("name").getAsString(), "xy_game_img",
                        game.get("image1").getAsString(), "xy_daijin", row("count", n[0]), "xy_zhekou", row("count", n[1])));
            });
            return row("data", page(req, list));
        });
        // RechargeCouponDetailBean {total, data}: the coupons of game gid, paged; isReceive and code for uid's claims.
        s.on("get.game.discounts.detail", req -> {
            req.checkSign();
            Store.User user = req.store.userById(req.p("uid"));
            List<Map<String, Object>> list = new ArrayList<>();
            for (Coupon c : coupons) {
                if (c.gid == req.num("gid", -1)) {
                    String code = user == null ? null : claims(user).coupons.get(c.id);
                    list.add(row("xy_discode_id", c.id, "xy_gid", c.gid, "xy_game_name",
                            GameMethods.game(req.store, String.valueOf(c.gid)).get("name").getAsString(),
                            "xy_discode_type", c.type, "xy_discode_money", c.money, "xy_discode_blv", c.blv,
                            "xy_canuse_money", c.canuse, "xy_discode_expritime", c.expire,
                            "xy_is_receive", code == null ? 0 : 1, "isReceive", code != null, "code", code));
                }
            }
            return row("total", list.size(), "data", page(req, list));
        });
        // {code} of coupon discode_id for user uid.
        s.on("receive.game.discount", req -> {
            req.checkSign();
            Store.User user = req.store.userById(req.p("uid"));
            if (user == null) {
                throw Reply.error("6", "用户id异常");
            }
            for (Coupon c : coupons) {
                if (c.id == req.num("discode_id", -1)) {
                    return Collections.singletonMap("code", claims(user).coupons.computeIfAbsent(c.id, k -> code(random, "CZ")));
                }
            }
            throw Reply.error("38", "优惠券码错误");
        });
    }

    private static Claims claims(Store.User user) {
        return (Claims) user.state.computeIfAbsent("gift", k -> new Claims());
    }

    /** The prefix and 8 letters or digits. */
    private static String code(Random random, String prefix) {
        StringBuilder code = new StringBuilder(prefix);
        for (int i = 0; i < 8; i++) {
            code.append(CHARS.charAt(random.nextInt(CHARS.length())));
        }
        return code.toString();
    }

    /** The page of the page and size parameters (pages from 1, size 10 when absent). */
    private static <T> List<T> page(Req req, List<T> list) {
        int size = Math.max(1, req.num("size", 10)), from = Math.max(0, req.num("page", 1) - 1) * size;
        return list.subList(Math.min(from, list.size()), Math.min(from + size, list.size()));
    }

    private static Map<String, Object> row(Object... pairs) {
        Map<String, Object> row = new LinkedHashMap<>();
        for (int i = 0; i < pairs.length; i += 2) {
            row.put((String) pairs[i], pairs[i + 1]);
        }
        return row;
    }
}
