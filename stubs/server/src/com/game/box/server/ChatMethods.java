package com.game.box.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSyntaxException;

import org.java_websocket.WebSocket;
import org.java_websocket.framing.CloseFrame;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.server.WebSocketServer;

import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Chat (IMPage/..., NoticePage/GetNotices) and its socket. Groups come seeded with members, notice
 * and a few messages; friends and unread counts are kept in each user's state. A conversation is a
 * friend's (xy_type "0", xy_id = the other user's uid) or a group's ("1", xy_id = the group id).
 * Socket: ws://127.0.0.1:(HTTP port + 1)/chat?token=TOKEN (IMPage/GetWebSocket). A text frame
 * {"xy_id":..,"xy_type":"0"|"1","xy_content":..} is stored in that conversation, counts as unread
 * for the others, and goes as {xy_id (as the receiver sees it), xy_type, xy_uid, xy_name, xy_img,
 * xy_content, xy_time} to every connected member, the sender included.
 */
final class ChatMethods extends WebSocketServer {

    static class Group {
        String id, name, img, notice, createtime;
        /** Uids; the data file names accounts. */
        Set<String> members = new LinkedHashSet<>();
        /** Seed only: [account, text] pairs. */
        List<List<String>> messages;
    }

    private static class Message {
        final String id, uid, content, time = Store.now();

        Message(String id, String uid, String content) {
            this.id = id;
            this.uid = uid;
            this.content = content;
        }
    }

    private static final Pattern TOKEN = Pattern.compile("[?&]token=([^&]*)");
    private final Store store;
    private final Map<String, Group> groups = new LinkedHashMap<>();
    /** Conversation key ("1:" + group id, or "0:" + the two uids) → its messages, oldest first. */
    private final Map<String, List<Message>> talks = new HashMap<>();
    private int nextMessage = 1;

    private ChatMethods(Store store, int port) {
        super(new InetSocketAddress("127.0.0.1", port));
        this.store = store;
        for (JsonElement e : store.data.getAsJsonArray("groups")) {
            Group group = BoxServer.GSON.fromJson(e, Group.class);
            Set<String> accounts = group.members;
            group.members = new LinkedHashSet<>();
            accounts.forEach(account -> group.members.add(store.user(account).uid));
            groups.put(group.id, group);
            group.messages.forEach(m -> post(store.user(m.get(0)), "1", group.id, m.get(1)));
        }
        // Seeded contacts [account, account, xy_state]: friends (1) both ways; a request (0) from the
        // first, kept by the second, the asked side.
        for (JsonElement e : store.data.getAsJsonArray("friends")) {
            JsonArray pair = e.getAsJsonArray();
            Store.User a = store.user(pair.get(0).getAsString()), b = store.user(pair.get(1).getAsString());
            if (pair.get(2).getAsInt() == 1) {
                friends(a).put(b.uid, 1);
            }
            friends(b).put(a.uid, pair.get(2).getAsInt());
        }
    }

    static void register(BoxServer s) {
        ChatMethods chat = new ChatMethods(s.store, s.port() + 1);
        chat.setReuseAddr(true);
        chat.start();
        s.onStop(chat::shutdown);
        s.on("IMPage/GetIMMessageList", chat::messageList);
        s.on("IMPage/GetIMGroupList", req -> {
            req.store.requireUser(req);
            List<Object> list = new ArrayList<>();
            chat.groups.values().forEach(g -> list.add(map("xy_id", g.id, "xy_name", g.name, "xy_img", g.img, "xy_notice", g.notice)));
            return list;
        });
        // HaoyouBean: xy_state 0 = asked by that user, not yet friends; 1 = friends.
        s.on("IMPage/GetIMFriendList", req -> {
            List<Object> list = new ArrayList<>();
            friends(req.store.requireUser(req)).forEach((uid, state) -> {
                Store.User f = req.store.userById(uid);
                list.add(map("xy_id", Integer.parseInt(uid), "xy_name", f.profile.xy_nickname, "xy_img", f.profile.xy_userface, "xy_state", state));
            });
            return list;
        });
        // xy_state "1" befriends both ways, only on the side that was asked; any other value ("-1")
        // breaks off (or refuses) both ways.
        s.on("IMPage/ModifyIMFriendState", req -> {
            Store.User user = req.store.requireUser(req), other = chat.other(req, "xy_uid");
            if ("1".equals(req.p("xy_state"))) {
                if (!friends(user).containsKey(other.uid)) {
                    throw Reply.error("0", "对方未向你发送好友请求");
                }
                friends(user).put(other.uid, 1);
                friends(other).put(user.uid, 1);
            } else {
                friends(user).remove(other.uid);
                friends(other).remove(user.uid);
            }
            return "";
        });
        // ChatSearchBean: users (xy_type "0") whose nickname or account holds xy_name, then groups ("1").
        s.on("IMPage/SearchIM", req -> {
            Store.User user = req.store.requireUser(req);
            String part = req.p("xy_name");
            List<Object> list = new ArrayList<>();
            for (Store.User u : req.store.users.values()) {
                if (u != user && (u.profile.xy_nickname.contains(part) || u.account.contains(part))) {
                    list.add(map("xy_id", u.uid, "xy_type", "0", "xy_name", u.profile.xy_nickname, "xy_img", u.profile.xy_userface));
                }
            }
            chat.groups.values().stream().filter(g -> g.name.contains(part))
                    .forEach(g -> list.add(map("xy_id", g.id, "xy_type", "1", "xy_name", g.name, "xy_img", g.img)));
            return list;
        });
        // A friend request: the asked side lists the asking one with state 0 until it befriends or refuses.
        s.on("IMPage/AddFriend", req -> {
            Store.User user = req.store.requireUser(req), other = chat.other(req, "xy_id");
            if (other == user) {
                throw Reply.error("0", "不能添加自己为好友");
            }
            friends(other).putIfAbsent(user.uid, 0);
            return "";
        });
        // QunInfoBean {xy_id, xy_name, xy_img, xy_notice, xy_createtime, xy_people [{xy_uid, xy_img, xy_uname (nickname)}]}.
        s.on("IMPage/GetIMGroup", req -> {
            req.store.requireUser(req);
            Group g = chat.group(req.p("xy_group_id"));
            List<Object> people = new ArrayList<>();
            g.members.forEach(uid -> {
                Store.User u = req.store.userById(uid);
                people.add(map("xy_uid", uid, "xy_img", u.profile.xy_userface, "xy_uname", u.profile.xy_nickname));
            });
            return map("xy_id", g.id, "xy_name", g.name, "xy_img", g.img, "xy_notice", g.notice, "xy_createtime", g.createtime, "xy_people", people);
        });
        s.on("IMPage/JoinIMGroup", req -> {
            chat.group(req.p("xy_group_id")).members.add(req.store.requireUser(req).uid);
            return "";
        });
        s.on("IMPage/IMExitGroup", req -> {
            Store.User user = req.store.requireUser(req);
            chat.group(req.p("xy_id")).members.remove(user.uid);
            unread(user).remove("1:" + req.p("xy_id"));
            return "";
        });
        s.on("IMPage/GetIMContent", chat::content);
        s.on("IMPage/ReadMessage", req -> {
            Store.User user = req.store.requireUser(req);
            unread(user).remove(key(user, req.p("xy_type"), req.p("xy_id")));
            return "";
        });
        s.on("IMPage/GetWebSocket", req -> "ws://127.0.0.1:" + chat.getPort() + "/chat?token=" + req.store.requireUser(req).token);
        // The notices of the user's groups.
        s.on("NoticePage/GetNotices", req -> {
            String uid = req.store.requireUser(req).uid;
            List<Object> list = new ArrayList<>();
            chat.groups.values().stream().filter(g -> g.members.contains(uid))
                    .forEach(g -> list.add(map("xy_id", g.id, "xy_name", g.name, "xy_notice", g.notice, "xy_createtime", g.createtime)));
            return list;
        });
    }

    /** XiaoxiBean per conversation with messages (joined groups, friends): last text, unread count; latest first. */
    private Object messageList(Req req) throws Reply {
        Store.User user = req.store.requireUser(req);
        List<Map<String, Object>> rows = new ArrayList<>();
        groups.values().stream().filter(g -> g.members.contains(user.uid)).forEach(g -> row(rows, user, "1", g.id, g.name, g.img));
        friends(user).forEach((uid, state) -> {
            Store.User f = req.store.userById(uid);
            if (state == 1) {
                row(rows, user, "0", uid, f.profile.xy_nickname, f.profile.xy_userface);
            }
        });
        rows.sort((a, b) -> (Integer) b.get("order") - (Integer) a.get("order"));
        rows.forEach(r -> r.remove("order"));
        return rows;
    }

    private void row(List<Map<String, Object>> rows, Store.User user, String type, String id, String name, String img) {
        String key = key(user, type, id);
        List<Message> talk = talks.get(key);
        if (talk != null) {
            Message last = talk.get(talk.size() - 1);
            rows.add(map("xy_id", id, "xy_type", type, "xy_name", name, "xy_img", img, "xy_unread_msg", last.content,
                    "xy_unread", unread(user).getOrDefault(key, 0), "xy_time", last.time, "order", Integer.parseInt(last.id)));
        }
    }

    /** QunXiaoxiBean list: page (from 1) of size messages counted from the newest, oldest first within it. */
    private Object content(Req req) throws Reply {
        Store.User user = req.store.requireUser(req);
        List<Message> talk = talks.getOrDefault(key(user, req.p("xy_type"), req.p("xy_id")), new ArrayList<>());
        int size = Math.max(1, req.num("size", 20)), end = Math.max(0, talk.size() - Math.max(0, req.num("page", 1) - 1) * size);
        List<Object> list = new ArrayList<>();
        for (Message m : talk.subList(Math.max(0, end - size), end)) {
            Store.User from = store.userById(m.uid);
            list.add(map("xy_id", m.id, "xy_uid", m.uid, "xy_name", from.profile.xy_nickname, "xy_img", from.profile.xy_userface,
                    "xy_content", m.content, "xy_time", m.time));
        }
        return list;
    }

    /** Stores the message in the conversation and returns the uids it goes to, the sender's included. */
    private Set<String> post(Store.User from, String type, String id, String content) {
        Set<String> to = new LinkedHashSet<>("1".equals(type) ? groups.get(id).members : Arrays.asList(id));
        to.add(from.uid);
        String key = key(from, type, id);
        talks.computeIfAbsent(key, k -> new ArrayList<>()).add(new Message(String.valueOf(nextMessage++), from.uid, content));
        to.stream().filter(uid -> !uid.equals(from.uid)).forEach(uid -> unread(store.userById(uid)).merge(key, 1, Integer::sum));
        return to;
    }

    @Override
    public void onOpen(WebSocket conn, ClientHandshake handshake) {
        Matcher token = TOKEN.matcher(handshake.getResourceDescriptor());
        synchronized (store) {
            conn.setAttachment(token.find() ? store.userByToken(token.group(1)) : null);
        }
        if (conn.getAttachment() == null) {
            conn.close(CloseFrame.POLICY_VALIDATION, "登录已过期,请重新登录");
        }
    }

    @Override
    public void onMessage(WebSocket conn, String text) {
        Store.User from = conn.getAttachment();
        JsonObject frame;
        try {
            frame = BoxServer.GSON.fromJson(text, JsonObject.class);
        } catch (JsonSyntaxException e) {
            return;
        }
        String type = string(frame, "xy_type"), id = string(frame, "xy_id"), content = string(frame, "xy_content");
        synchronized (store) {
            if (from == null || content.isEmpty() || ("1".equals(type) ? !groups.containsKey(id) : store.userById(id) == null)) {
                return;
            }
            Set<String> to = post(from, type, id, content);
            List<Message> talk = talks.get(key(from, type, id));
            Message m = talk.get(talk.size() - 1);
            for (WebSocket c : getConnections()) {
                Store.User u = c.getAttachment();
                if (u != null && to.contains(u.uid)) {
                    c.send(BoxServer.GSON.toJson(map("xy_id", "1".equals(type) || u == from ? id : from.uid, "xy_type", "1".equals(type) ? "1" : "0",
                            "xy_uid", from.uid, "xy_name", from.profile.xy_nickname, "xy_img", from.profile.xy_userface,
                            "xy_content", m.content, "xy_time", m.time)));
                }
            }
        }
    }

    @Override
    public void onClose(WebSocket conn, int code, String reason, boolean remote) {
    }

    @Override
    public void onError(WebSocket conn, Exception e) {
        e.printStackTrace();
    }

    @Override
    public void onStart() {
    }

    private void shutdown() {
        try {
            stop(1000);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    private Group group(String id) throws Reply {
        Group group = groups.get(id);
        if (group == null) {
            throw Reply.error("0", "群聊不存在");
        }
        return group;
    }

    private Store.User other(Req req, String param) throws Reply {
        Store.User other = req.store.userById(req.p(param));
        if (other == null) {
            throw Reply.error("0", "用户不存在");
        }
        return other;
    }

    /** The conversation's key: the group's, or the pair's whatever side asks. */
    private static String key(Store.User user, String type, String id) {
        return "1".equals(type) ? "1:" + id : "0:" + (user.uid.compareTo(id) < 0 ? user.uid + "-" + id : id + "-" + user.uid);
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Integer> friends(Store.User user) {
        return (Map<String, Integer>) user.state.computeIfAbsent("friends", k -> new LinkedHashMap<String, Integer>());
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Integer> unread(Store.User user) {
        return (Map<String, Integer>) user.state.computeIfAbsent("unread", k -> new HashMap<String, Integer>());
    }

    private static String string(JsonObject o, String name) {
        return o != null && o.has(name) && o.get(name).isJsonPrimitive() ? o.get(name).getAsString() : "";
    }

    private static Map<String, Object> map(Object... pairs) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < pairs.length; i += 2) {
            map.put((String) pairs[i], pairs[i + 1]);
        }
        return map;
    }
}
