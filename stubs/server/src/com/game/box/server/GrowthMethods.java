package com.game.box.server;

import com.google.gson.JsonObject;

import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Growth tasks (UserExpTaskPage): each task's progress from what the user has done, and claiming a
 * finished task's growth value (seed "growth": task → exp) once, into the profile's exp. Claimed
 * tasks are kept under state "growth".
 */
final class GrowthMethods {

    /** Paid per yuan as the payment happens, so never claimed here. */
    private static final List<String> PAY = Arrays.asList("NoCoinPay", "CoinPay", "PayCoin");

    static void register(BoxServer s) {
        // GrowthBean: xy_progress task → -2 paid automatically, -1 claimed, 0 to do, 1 to claim; award task → text.
        s.on("UserExpTaskPage/Get", req -> {
            Store.User user = req.store.requireUser(req);
            JsonObject exp = req.store.data("growth").getAsJsonObject();
            Map<String, Integer> progress = new LinkedHashMap<>();
            Map<String, String> award = new LinkedHashMap<>();
            for (String task : exp.keySet()) {
                progress.put(task, progress(user, task));
                award.put(task, "+" + exp.get(task).getAsInt() + "成长值");
            }
            Map<String, Object> bean = new LinkedHashMap<>();
            bean.put("xy_uid", Integer.parseInt(user.uid));
            bean.put("xy_name", user.account);
            bean.put("xy_id", user.uid);
            bean.put("xy_createtime", user.profile.xy_createtime);
            bean.put("xy_progress", progress);
            bean.put("award", award);
            return bean;
        });
        s.on("UserExpTaskPage/Post", req -> {
            Store.User user = req.store.requireUser(req);
            JsonObject exp = req.store.data("growth").getAsJsonObject();
            String task = req.p("type");
            if (!exp.has(task) || PAY.contains(task)) {
                throw Reply.error("0", "没有这个任务");
            }
            int progress = progress(user, task);
            if (progress == -1) {
                throw Reply.error("0", "奖励已领取");
            }
            if (progress == 0) {
                throw Reply.error("0", "任务未完成");
            }
            claimed(user).add(task);
            user.profile.xy_exp += exp.get(task).getAsInt();
            return "+" + exp.get(task).getAsInt() + "成长值";
        });
    }

    private static int progress(Store.User user, String task) {
        return PAY.contains(task) ? -2 : claimed(user).contains(task) ? -1 : done(user, task) ? 1 : 0;
    }

    private static boolean done(Store.User user, String task) {
        Store.Profile p = user.profile;
        switch (task) {
            case "Reg":
                return true;
            case "Vip":
                for (String field : new String[]{p.xy_birthday, p.xy_qq, p.xy_wechat, p.xy_email, p.xy_phone, p.xy_city, p.xy_address}) {
                    if (field.isEmpty()) {
                        return false;
                    }
                }
                return true;
            case "Question":
                return !user.guardQuestion.isEmpty();
            case "Phone":
                return !user.guardPhone.isEmpty();
            case "Mail":
                return !user.guardMail.isEmpty();
            default: // RealName: isFcm is 1 once the real name is saved
                return user.isFcm == 1;
        }
    }

    @SuppressWarnings("unchecked")
    private static Set<String> claimed(Store.User user) {
        return (Set<String>) user.state.computeIfAbsent("growth", k -> new HashSet<String>());
    }
}
