package com.game.box.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.YearMonth;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Daily sign-in (UserSignPage): the user's sign records under state "sign" (day → record), the month's
 * figures and streak, signing today or making up an earlier day of this month for the rules' price,
 * and the rewards of the rules (seed "sign") added to the profile's score, coin and exp.
 */
final class SignMethods {

    private static final DateTimeFormatter MONTH = DateTimeFormatter.ofPattern("yyyy-MM");

    static void register(BoxServer s) {
        // The rules: daily reward, streak rewards (xy_sign_option), make-up price and whether it is allowed.
        s.on("UserSignPage/GetSignOption", req -> req.store.data("sign"));
        // SignInfoBean: 1 when today is signed, the days signed this month, the streak up to today.
        s.on("UserSignPage/GetSignRecordOfMonth", req -> {
            TreeMap<LocalDate, Map<String, Object>> signs = signs(req.store.requireUser(req));
            LocalDate today = LocalDate.now();
            Map<String, Object> info = new LinkedHashMap<>();
            info.put("xy_sign_status", signs.containsKey(today) ? 1 : 0);
            info.put("xy_sign_days", thisMonth(signs).size());
            info.put("xy_sign_count", streak(signs));
            return info;
        });
        // SignListBean[]: this month's records, the grid the app draws being this month's.
        s.on("UserSignPage/GetSignRecord", req -> thisMonth(signs(req.store.requireUser(req))));
        // type "0": today; type "1": date "yyyy-MM-d", an unsigned earlier day of this month, paid in 积分.
        s.on("UserSignPage/SignIn", req -> {
            Store.User user = req.store.requireUser(req);
            TreeMap<LocalDate, Map<String, Object>> signs = signs(user);
            JsonObject rules = req.store.data("sign").getAsJsonObject();
            LocalDate today = LocalDate.now(), day = today;
            boolean makeUp = "1".equals(req.p("type"));
            if (makeUp) {
                if (!"1".equals(rules.get("sys_isallow_signed").getAsString())) {
                    throw Reply.error("0", "暂不支持补签");
                }
                try {
                    day = LocalDate.parse(req.p("date"), DateTimeFormatter.ofPattern("yyyy-M-d"));
                } catch (DateTimeParseException e) {
                    throw Reply.error("0", "补签日期有误");
                }
                if (!day.isBefore(today) || !YearMonth.from(day).equals(YearMonth.from(today))) {
                    throw Reply.error("0", "只能补签本月今天以前的日期");
                }
            } else if (!"0".equals(req.p("type"))) {
                throw Reply.error("0", "签到类型有误");
            }
            if (signs.containsKey(day)) {
                throw Reply.error("0", makeUp ? "该日已签到" : "今天已经签到过了");
            }
            if (makeUp) {
                int price = rules.get("sys_sign_neednums").getAsInt();
                if (user.profile.xy_score < price) {
                    throw Reply.error("0", "积分不足，补签需要" + price + rules.get("sys_sign_type").getAsString());
                }
                user.profile.xy_score -= price;
                RecordMethods.log(user, "积分", -price, "补签", "每日签到", "补签" + day, 0, "");
            }
            int before = streak(signs);
            Map<String, Object> record = new LinkedHashMap<>();
            record.put("xy_id", user.uid + "-" + day);
            record.put("xy_uid", user.uid);
            record.put("xy_uname", user.account);
            record.put("xy_sign_month", day.format(MONTH));
            record.put("xy_sign_day", day.getDayOfMonth());
            record.put("xy_sign_type", makeUp ? 1 : 0);
            record.put("xy_createtime", Store.now());
            record.put("xy_remark", makeUp ? "补签" : "签到");
            signs.put(day, record);
            reward(user, rules, makeUp ? "补签奖励" : "签到奖励");
            int after = streak(signs);
            for (JsonElement option : rules.getAsJsonArray("xy_sign_option")) {
                int days = option.getAsJsonObject().get("xy_sign_day").getAsInt();
                if (before < days && days <= after) {
                    reward(user, option.getAsJsonObject(), "连续签到" + days + "天奖励");
                }
            }
            return record;
        });
    }

    @SuppressWarnings("unchecked")
    private static TreeMap<LocalDate, Map<String, Object>> signs(Store.User user) {
        return (TreeMap<LocalDate, Map<String, Object>>) user.state.computeIfAbsent("sign", k -> new TreeMap<LocalDate, Map<String, Object>>());
    }

    private static List<Map<String, Object>> thisMonth(TreeMap<LocalDate, Map<String, Object>> signs) {
        LocalDate first = LocalDate.now().withDayOfMonth(1);
        return new ArrayList<>(signs.subMap(first, true, first.plusMonths(1), false).values());
    }

    /** Days signed in a row up to today, or up to yesterday while today is not signed yet. */
    private static int streak(TreeMap<LocalDate, Map<String, Object>> signs) {
        LocalDate day = LocalDate.now();
        if (!signs.containsKey(day)) {
            day = day.minusDays(1);
        }
        int n = 0;
        while (signs.containsKey(day.minusDays(n))) {
            n++;
        }
        return n;
    }

    private static void reward(Store.User user, JsonObject reward, String remark) {
        user.profile.xy_score += reward.get("xy_sign_score").getAsInt();
        user.profile.xy_coin += reward.get("xy_sign_coin").getAsInt();
        user.profile.xy_exp += reward.get("xy_sign_exp").getAsInt();
        RecordMethods.log(user, "积分", reward.get("xy_sign_score").getAsInt(), "签到", "每日签到", remark, 0, "");
        RecordMethods.log(user, "平台币", reward.get("xy_sign_coin").getAsInt(), "签到", "每日签到", remark, 0, "");
    }
}
