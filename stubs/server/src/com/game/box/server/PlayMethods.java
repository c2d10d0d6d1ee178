package com.game.box.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Try-play (试玩) methods on /api/index/: banners (NavPage/GetNavs), the tasks (TaskPage), and the
 * user's taken tasks (UserTaskPage): taking a task, its detail, the game role and the sub-task
 * rewards, paid once each into the profile's 平台币/积分/点券 (reward type 0/1/2). The data file's
 * "play" holds the banners, the tasks (each on a seeded game, ending "days" after the start) and
 * the role each game reports for a user (level, power; recharges stay 0, as billing never pays).
 */
final class PlayMethods {

    /** A task the user took: its role as last updated and the claimed sub-tasks (id → time). */
    static final class UserTask {
        final int id, taskId;
        final String create = Store.now();
        String rname = "", rlevel = "", update = create;
        int power;
        final Map<Integer, String> claimed = new HashMap<>();

        UserTask(int id, int taskId) {
            this.id = id;
            this.taskId = taskId;
        }
    }

    static void register(BoxServer s) {
        JsonObject play = s.store.data("play").getAsJsonObject();
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        long start = System.currentTimeMillis();
        for (JsonElement e : play.getAsJsonArray("tasks")) {
            JsonObject task = e.getAsJsonObject(), game = GameMethods.game(s.store, task.get("gid").getAsString());
            task.addProperty("xy_gid", game.get("id").getAsInt());
            task.add("xy_gname", game.get("name"));
            task.add("xy_gtype", game.get("type"));
            task.add("xy_mobile_buttom_img", game.get("image1"));
            task.add("xy_android_uri", game.get("android"));
            task.add("xy_play_uri", game.get("playurl"));
            task.addProperty("xy_task_start", format.format(new Date(start)));
            task.addProperty("xy_task_end", format.format(new Date(start + task.get("days").getAsLong() * 86_400_000)));
            task.addProperty("xy_create", format.format(new Date(start)));
        }
        int[] nextId = {1};
        // Banners of one platform (1 mobile), by index.
        s.on("NavPage/GetNavs", req -> {
            List<JsonObject> navs = new ArrayList<>();
            for (JsonElement e : play.getAsJsonArray("navs")) {
                JsonObject nav = e.getAsJsonObject();
                if (nav.get("xy_nav_platform").getAsInt() == req.num("xy_nav_platform", 1) && nav.get("xy_nav_isdel").getAsInt() == 0) {
                    navs.add(nav);
                }
            }
            navs.sort((a, b) -> a.get("xy_nav_index").getAsInt() - b.get("xy_nav_index").getAsInt());
            return navs;
        });
        // The tasks open to take: on sale and not ended, by index.
        s.on("TaskPage/GetTasks", req -> {
            List<JsonObject> tasks = new ArrayList<>();
            for (JsonElement e : play.getAsJsonArray("tasks")) {
                if (open(e.getAsJsonObject())) {
                    tasks.add(e.getAsJsonObject());
                }
            }
            tasks.sort((a, b) -> a.get("xy_task_index").getAsInt() - b.get("xy_task_index").getAsInt());
            return tasks;
        });
        // The user's task of xy_task_id, taken now (one place of the task's remaining) when it was not yet.
        s.on("TaskPage/GetTaskById", req -> {
            Store.User user = req.store.requireUser(req);
            JsonObject task = task(play, req.num("xy_task_id", -1));
            if (task == null) {
                throw Reply.error("0", "任务不存在");
            }
            for (UserTask taken : taken(user).values()) {
                if (taken.taskId == task.get("xy_id").getAsInt()) {
                    return detail(user, taken, task);
                }
            }
            if (!open(task)) {
                throw Reply.error("0", "任务已结束");
            }
            if (task.get("xy_task_remaining").getAsInt() <= 0) {
                throw Reply.error("0", "任务名额已满");
            }
            task.addProperty("xy_task_remaining", task.get("xy_task_remaining").getAsInt() - 1);
            UserTask taken = new UserTask(nextId[0]++, task.get("xy_id").getAsInt());
            taken(user).put(taken.id, taken);
            return detail(user, taken, task);
        });
        // {conduct, over, expired, under}: the user's tasks by state (0 to 3), all four always present.
        s.on("UserTaskPage/GetTasksOnUser", req -> {
            Store.User user = req.store.requireUser(req);
            Map<String, List<JsonObject>> lists = new LinkedHashMap<>();
            for (String key : new String[]{"conduct", "over", "expired", "under"}) {
                lists.put(key, new ArrayList<>());
            }
            for (UserTask taken : taken(user).values()) {
                JsonObject detail = detail(user, taken, task(play, taken.taskId));
                lists.get(new String[]{"conduct", "over", "expired", "under"}[detail.get("xy_user_task_status").getAsInt()]).add(detail);
            }
            return lists;
        });
        s.on("UserTaskPage/GetTaskInfoOnUser", req -> {
            Store.User user = req.store.requireUser(req);
            UserTask taken = userTask(user, req);
            return detail(user, taken, task(play, taken.taskId));
        });
        // The role the task's game reports for the user now; a game where the user has none refuses.
        s.on("UserTaskPage/UpdateRole", req -> {
            Store.User user = req.store.requireUser(req);
            UserTask taken = userTask(user, req);
            JsonObject task = task(play, taken.taskId);
            for (JsonElement e : play.getAsJsonArray("roles")) {
                JsonObject role = e.getAsJsonObject();
                if (role.get("gid").getAsString().equals(task.get("gid").getAsString())) {
                    taken.rname = user.profile.xy_nickname;
                    taken.rlevel = role.get("level").getAsString();
                    taken.power = role.get("power").getAsInt();
                    taken.update = Store.now();
                    return detail(user, taken, task);
                }
            }
            throw Reply.error("0", "未找到游戏角色，请先进入游戏创建角色");
        });
        // Pays one sub-task's reward once, while the task runs and the role meets its goal.
        s.on("UserTaskPage/GetReward", req -> {
            Store.User user = req.store.requireUser(req);
            UserTask taken = userTask(user, req);
            JsonObject task = task(play, taken.taskId), info = null;
            for (JsonElement e : task.getAsJsonArray("xy_task_infos")) {
                if (e.getAsJsonObject().get("xy_id").getAsString().equals(req.p("xy_task_content_id"))) {
                    info = e.getAsJsonObject();
                }
            }
            if (info == null) {
                throw Reply.error("0", "任务不存在");
            }
            int id = info.get("xy_id").getAsInt(), state = state(taken, task);
            if (taken.claimed.containsKey(id)) {
                throw Reply.error("0", "该奖励已领取");
            }
            if (state != 0) {
                throw Reply.error("0", state == 3 ? "任务已下架" : "任务已过期");
            }
            if (taken.rname.isEmpty()) {
                throw Reply.error("0", "请先更新游戏角色");
            }
            int type = info.get("xy_task_type").getAsInt(), goal = info.get("xy_task_complate").getAsInt();
            int reached = type == 0 ? Integer.parseInt(taken.rlevel) : type == 1 ? taken.power : 0;
            if (reached < goal) {
                throw Reply.error("0", "角色未达到任务要求，请更新游戏角色后再试");
            }
            int reward = info.get("xy_reward").getAsInt(), rewardType = info.get("xy_reward_type").getAsInt();
            if (rewardType == 0) {
                user.profile.xy_coin += reward;
            } else if (rewardType == 1) {
                user.profile.xy_score += reward;
            } else {
                user.profile.xy_point += reward;
            }
            RecordMethods.log(user, rewardType == 0 ? "平台币" : rewardType == 1 ? "积分" : "点券", reward, "任务", "试玩任务",
                    task.get("xy_task_name").getAsString(), task.get("xy_gid").getAsInt(), task.get("xy_gname").getAsString());
            taken.claimed.put(id, Store.now());
            return "领取成功";
        });
    }

    private static boolean open(JsonObject task) {
        return task.get("xy_task_status").getAsInt() == 1 && !ended(task);
    }

    private static boolean ended(JsonObject task) {
        return task.get("xy_task_end").getAsString().compareTo(Store.now()) <= 0;
    }

    /** 1 when every reward is claimed, else 3 off sale, 2 ended, 0 running. */
    private static int state(UserTask taken, JsonObject task) {
        return taken.claimed.size() == task.getAsJsonArray("xy_task_infos").size() ? 1
                : task.get("xy_task_status").getAsInt() != 1 ? 3 : ended(task) ? 2 : 0;
    }

    private static JsonObject task(JsonObject play, int id) {
        for (JsonElement e : play.getAsJsonArray("tasks")) {
            if (e.getAsJsonObject().get("xy_id").getAsInt() == id) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    private static Map<Integer, UserTask> taken(Store.User user) {
        return (Map<Integer, UserTask>) user.state.computeIfAbsent("play", k -> new LinkedHashMap<Integer, UserTask>());
    }

    private static UserTask userTask(Store.User user, Req req) throws Reply {
        UserTask taken = taken(user).get(req.num("xy_user_task_id", -1));
        if (taken == null) {
            throw Reply.error("0", "任务不存在");
        }
        return taken;
    }

    /** The user-task record (TaskDetailBean): role, state and the task with each sub-task's xy_status (1 open, 2 claimed). */
    private static JsonObject detail(Store.User user, UserTask taken, JsonObject task) {
        JsonObject copy = task.deepCopy();
        for (JsonElement e : copy.getAsJsonArray("xy_task_infos")) {
            JsonObject info = e.getAsJsonObject();
            String time = taken.claimed.get(info.get("xy_id").getAsInt());
            info.addProperty("xy_status", time == null ? 1 : 2);
            info.addProperty("xy_reward_time", time == null ? "" : time);
        }
        JsonObject o = new JsonObject();
        o.addProperty("xy_id", taken.id);
        o.addProperty("xy_uid", user.uid);
        o.addProperty("xy_uname", user.account);
        o.addProperty("xy_user_task_status", state(taken, task));
        o.addProperty("xy_rname", taken.rname);
        o.addProperty("xy_rlevel", taken.rlevel);
        o.addProperty("xy_pay_money", 0);
        o.add("xy_game_type", task.get("xy_gtype"));
        o.add("xy_android_uri", task.get("xy_android_uri"));
        o.add("xy_play_uri", task.get("xy_play_uri"));
        o.add("xy_task", copy);
        o.addProperty("xy_create", taken.create);
        o.addProperty("xy_update_time", taken.update);
        return o;
    }
}
