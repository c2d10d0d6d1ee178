package com.game.box.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.nio.charset.StandardCharsets;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Share to earn (ShareDomain, /api/index/ and /api/index/index.aspx): the data file's share tasks
 * and settings; per user (state "share") the shares, visits and invitations that the tasks count,
 * the invited friends and their recharges (seeded), the prizes claimed (each completion once), the
 * red packets they pay and the withdrawal requests, which are billing and so always refused. A task's
 * share url per channel is /files/share/UID-TASK-CHANNEL.html: visiting it counts a visit, and the
 * page's form registers a friend invited by that user.
 */
final class ShareMethods {

    static final class Task {
        int xy_task_id, xy_task_rule, xy_task_cycle, xy_task_interval;
        String xy_task_title, xy_task_content, xy_img, xy_prize, xy_type, shareimg, award_type;
        double award;
    }

    /** A dated event: a share, visit or invitation of a task, a friend, a recharge, a claim, a red packet. */
    static final class Event {
        final int task;
        final String kind, name, text, time;
        final double money;
        final long at;

        Event(int task, String kind, String name, String text, double money, String time) {
            this.task = task;
            this.kind = kind;
            this.name = name;
            this.text = text;
            this.money = money;
            this.time = time;
            long parsed;
            try {
                parsed = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(time).getTime();
            } catch (ParseException e) {
                parsed = System.currentTimeMillis();
            }
            at = parsed;
        }
    }

    static final class State {
        final List<Event> events = new ArrayList<>(), friends = new ArrayList<>(), claims = new ArrayList<>(),
                reds = new ArrayList<>();
        final List<Map<String, Object>> cash = new ArrayList<>();
    }

    static void register(BoxServer s) {
        JsonObject share = s.store.data("share").getAsJsonObject();
        List<Task> tasks = BoxServer.GSON.fromJson(share.get("tasks"), new TypeToken<List<Task>>() { }.getType());
        List<Event> recharges = new ArrayList<>();
        for (JsonElement e : share.getAsJsonArray("recharges")) {
            JsonObject o = e.getAsJsonObject();
            recharges.add(new Event(0, "充值", o.get("account").getAsString(), "", o.get("money").getAsDouble(), o.get("time").getAsString()));
        }
        for (JsonElement e : share.getAsJsonArray("invites")) {
            JsonObject o = e.getAsJsonObject();
            state(s.store.user(o.get("inviter").getAsString())).friends.add(new Event(0, "邀请", o.get("friend").getAsString(), "", 0, o.get("time").getAsString()));
        }
        s.on("SettingPage/GetSettings", req -> share.get("settings"));
        s.on("SettingPage/GetThirdLogin", req -> req.store.data("thirdLogin"));
        s.on("ShareTaskPage/GetTaskList", req -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (Task t : tasks) {
                Map<String, Object> data = new LinkedHashMap<>();
                data.put("xy_task_id", t.xy_task_id);
                data.put("xy_img", t.xy_img);
                data.put("xy_task_title", t.xy_task_title);
                data.put("xy_prize", t.xy_prize);
                list.add(one("data", data));
            }
            return page(list, req.num("PageIndex", 1), req.num("PageSize", 10));
        });
        s.on("ShareTaskPage/GetTaskInfo", req -> {
            State st = state(req.store.requireUser(req));
            Task t = task(tasks, req.num("xy_task_id", 0));
            int claims = claims(st, t), progress = progress(st, t, recharges);
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("xy_task_content", t.xy_task_content);
            data.put("xy_prize", t.xy_prize);
            data.put("xy_type", t.xy_type);
            data.put("xy_task_rule", t.xy_task_rule);
            data.put("xy_task_rule_now", Math.max(0, progress - t.xy_task_rule * claims));
            data.put("xy_task_cycle", t.xy_task_cycle);
            data.put("xy_task_interval", t.xy_task_interval);
            data.put("xy_task_interval_now", claims);
            data.put("xy_img", t.xy_img);
            data.put("xy_task_state", claimable(t, claims, progress) ? 1 : 0);
            return data;
        });
        // Asking for a channel's url is the share of the task (the QR code, "code", is only shown).
        s.on("ShareUrlPage/GetShareUrl", req -> {
            Store.User user = req.store.requireUser(req);
            Task t = task(tasks, req.num("xy_task_id", 0));
            String channel = req.p("xy_share_type");
            if (!channel.matches("moments|qq|sina|code")) {
                throw Reply.error("0", "分享类型错误");
            }
            if (!channel.equals("code")) {
                state(user).events.add(new Event(t.xy_task_id, "分享", channel, "", 0, Store.now()));
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("url", req.store.baseUrl + "/files/share/" + user.uid + "-" + t.xy_task_id + "-" + channel + ".html");
            data.put("shareimg", t.shareimg);
            data.put("title", t.xy_task_title);
            data.put("description", t.xy_task_content);
            return data;
        });
        // The invite page: a visit of the task; its form (account, password) registers the friend.
        s.on("/files/share", req -> {
            String[] code = req.name().replace(".html", "").split("-");
            Store.User inviter = code.length == 3 ? req.store.userById(code[0]) : null;
            if (inviter == null) {
                throw Reply.error("0", "链接无效");
            }
            Task t = task(tasks, Integer.parseInt(code[1]));
            String account = req.p("account"), note;
            if (account.isEmpty()) {
                state(inviter).events.add(new Event(t.xy_task_id, "访问量", code[2], "", 0, Store.now()));
                note = "";
            } else if (!account.matches("[A-Za-z0-9]{4,20}") || req.p("password").length() < 6) {
                note = "账号为4-20位字母或数字，密码至少6位";
            } else if (req.store.user(account) != null) {
                note = "账号已存在";
            } else {
                req.store.createUser(account, req.p("password"));
                state(inviter).friends.add(new Event(t.xy_task_id, "邀请", account, "", 0, Store.now()));
                state(inviter).events.add(new Event(t.xy_task_id, "邀请", account, "", 0, Store.now()));
                note = "注册成功，下载游戏盒子用此账号登录吧";
            }
            return ("<html><head><meta charset=\"utf-8\"><title>" + t.xy_task_title + "</title></head><body><h3>" + t.xy_task_title
                    + "</h3><p>" + t.xy_task_content + "</p><p>" + note + "</p><form method=\"post\">账号 <input name=\"account\"> 密码 "
                    + "<input name=\"password\" type=\"password\"> <button>注册</button></form></body></html>").getBytes(StandardCharsets.UTF_8);
        });
        s.on("PrizePage/GetPrize", req -> {
            Store.User user = req.store.requireUser(req);
            State st = state(user);
            Task t = task(tasks, req.num("xy_task_id", 0));
            int claims = claims(st, t);
            if (!claimable(t, claims, progress(st, t, recharges))) {
                throw Reply.error("0", claims >= allowed(t) ? "奖励已领取" : "任务未完成");
            }
            Event claim = new Event(t.xy_task_id, "领取", t.xy_task_title, t.xy_prize, t.award, Store.now());
            st.claims.add(claim);
            if ("现金红包".equals(t.award_type)) {
                st.reds.add(claim);
            } else {
                user.profile.xy_coin += (int) t.award;
                RecordMethods.log(user, "平台币", (int) t.award, "活动奖励", "分享赚", t.xy_task_title, 0, "");
            }
            return "领取成功";
        });
        s.on("ShareUserPage/GetUserInfo", req -> {
            Store.User user = req.store.requireUser(req);
            State st = state(user);
            double reds = sum(st.reds), withdrawn = 0, asked = 0;
            for (Map<String, Object> c : st.cash) {
                int state = (int) c.get("xy_cash_state");
                withdrawn += state == 1 ? (double) c.get("xy_applay_money") : 0;
                asked += state == 0 ? (double) c.get("xy_applay_money") : 0;
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("xy_uid", Integer.parseInt(user.uid));
            data.put("xy_uname", user.account);
            data.put("xy_friend", st.friends.size());
            data.put("xy_friend_pay_total", sum(friendRecharges(st, recharges)));
            data.put("xy_award_count", st.claims.size());
            data.put("xy_balance", reds - withdrawn - asked);
            data.put("xy_withdrawal", withdrawn);
            data.put("xy_total_balance", reds);
            return data;
        });
        s.on("ShareUserPage/GetMyfriend", req -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (Event f : state(req.store.requireUser(req)).friends) {
                list.add(row("uname", f.name, "time", f.time));
            }
            return page(list, req.num("pindex", 1), req.num("psize", 10));
        });
        s.on("ShareOrderPage/GetMyfriendOrder", req -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (Event r : friendRecharges(state(req.store.requireUser(req)), recharges)) {
                Map<String, Object> row = row("uname", r.name, "time", r.time);
                row.put("money", r.money);
                list.add(row);
            }
            return page(list, req.num("pindex", 1), req.num("psize", 10));
        });
        s.on("UserTaskedPage/GetPrizeList", req -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (Event c : state(req.store.requireUser(req)).claims) {
                Map<String, Object> data = row("xy_task", c.name, "xy_create_time", c.time);
                data.put("xy_prize", c.text);
                list.add(one("data", data));
            }
            return page(list, req.num("PageIndex", 1), req.num("PageSize", 10));
        });
        // Red packets of one kind ("现金红包" is the only kind the tasks pay).
        s.on("ShareTaskedPage/Get", req -> {
            State st = state(req.store.requireUser(req));
            List<Map<String, Object>> list = new ArrayList<>();
            for (Event r : req.p("type").equals("现金红包") ? st.reds : new ArrayList<Event>()) {
                Map<String, Object> row = row("title", r.name, "time", r.time);
                row.put("content", r.text);
                list.add(row);
            }
            return page(list, req.num("pindex", 1), req.num("psize", 10));
        });
        // sign = MD5(uid#time#money#time), money as Double.toString; the request is kept, refused.
        s.on("ApplayCashPage/Post", req -> {
            Store.User user = req.store.requireUser(req);
            double money;
            try {
                money = Double.parseDouble(req.p("xy_applay_money"));
            } catch (NumberFormatException e) {
                throw Reply.error("9", "充值金额异常");
            }
            req.check("sign", user.uid, req.p("time"), Double.toString(money), req.p("time"));
            State st = state(user);
            Map<String, Object> c = new LinkedHashMap<>();
            c.put("xy_id", String.valueOf(st.cash.size() + 1));
            c.put("xy_applay_money", money);
            c.put("xy_cash_state", 2);
            c.put("xy_cash_name", req.p("xy_cash_name"));
            c.put("xy_cash_type", req.p("xy_cash_type"));
            c.put("xy_cash_account", req.p("xy_cash_account"));
            c.put("xy_create_time", Store.now());
            st.cash.add(0, c);
            throw Reply.error("0", "提现申请未通过：暂不支持提现到账");
        });
        s.on("ApplayCashPage/Get", req -> page(state(req.store.requireUser(req)).cash, req.num("pindex", 1), req.num("psize", 10)));
    }

    static State state(Store.User user) {
        return (State) user.state.computeIfAbsent("share", k -> new State());
    }

    private static Task task(List<Task> tasks, int id) throws Reply {
        for (Task t : tasks) {
            if (t.xy_task_id == id) {
                return t;
            }
        }
        throw Reply.error("0", "任务不存在");
    }

    /** Start of the task's current cycle: every xy_task_cycle days, or all time for one-off (0) and long-term (-1). */
    private static long since(Task t) {
        if (t.xy_task_cycle <= 0) {
            return 0;
        }
        long day = LocalDate.now().toEpochDay();
        return LocalDate.ofEpochDay(day - day % t.xy_task_cycle).atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli();
    }

    /** Completions per cycle: xy_task_interval 0 unlimited, -1 one, n n. */
    private static int allowed(Task t) {
        return t.xy_task_interval == 0 ? Integer.MAX_VALUE : t.xy_task_interval == -1 ? 1 : t.xy_task_interval;
    }

    private static int claims(State st, Task t) {
        int n = 0;
        for (Event c : st.claims) {
            n += c.task == t.xy_task_id && c.at >= since(t) ? 1 : 0;
        }
        return n;
    }

    /** Shares, visits or invitations of the task in this cycle; for 首充/充值 the yuan the friends recharged (首充: each one's first). */
    private static int progress(State st, Task t, List<Event> recharges) {
        double n = 0;
        Set<String> first = new HashSet<>();
        for (Event r : friendRecharges(st, recharges)) {
            boolean isFirst = first.add(r.name);
            if (r.at >= since(t) && (t.xy_type.equals("充值") || t.xy_type.equals("首充") && isFirst)) {
                n += r.money;
            }
        }
        for (Event e : st.events) {
            n += e.task == t.xy_task_id && e.kind.equals(t.xy_type) && e.at >= since(t) ? 1 : 0;
        }
        return (int) n;
    }

    private static boolean claimable(Task t, int claims, int progress) {
        return claims < allowed(t) && progress >= t.xy_task_rule * (claims + 1);
    }

    private static List<Event> friendRecharges(State st, List<Event> recharges) {
        Set<String> friends = new HashSet<>();
        st.friends.forEach(f -> friends.add(f.name));
        List<Event> list = new ArrayList<>();
        for (Event r : recharges) {
            if (friends.contains(r.name)) {
                list.add(r);
            }
        }
        return list;
    }

    private static double sum(List<Event> events) {
        double n = 0;
        for (Event e : events) {
            n += e.money;
        }
        return n;
    }

    private static Map<String, Object> one(String key, Object value) {
        Map<String, Object> map = new LinkedHashMap<>();
        map.put(key, value);
        return map;
    }

    private static Map<String, Object> row(String k1, Object v1, String k2, Object v2) {
        Map<String, Object> map = one(k1, v1);
        map.put(k2, v2);
        return map;
    }

    private static <T> List<T> page(List<T> list, int index, int size) {
        int from = Math.max(0, (index - 1) * size);
        return from >= list.size() || size <= 0 ? new ArrayList<>() : new ArrayList<>(list.subList(from, Math.min(list.size(), from + size)));
    }
}
