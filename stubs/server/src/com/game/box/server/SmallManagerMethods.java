package com.game.box.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Sub-accounts ("小号") of each user in each game: MinUserPage/GameList and the signed
 * xy.user.add/update/del.min.user, kept in the user's state. A game's SDK, outside the app, gives an
 * account its default sub-account when the account first enters the game (enterGame); the data
 * file's "smallAccounts" names the games each seeded account has entered.
 */
public final class SmallManagerMethods {

    /** A sub-account, its fields named as the app's ManagerSmallBean reads them. */
    static class Small {
        String uid, channel, isdefault, source, uname;
        long gid;
        int isdel;
    }

    /** A user's sub-accounts, oldest first, and the number for the next one's uid. */
    private static class Subs {
        int next = 1;
        final List<Small> list = new ArrayList<>();
    }

    static void register(BoxServer s) {
        for (Map.Entry<String, JsonElement> e : s.store.data.getAsJsonObject("smallAccounts").entrySet()) {
            e.getValue().getAsJsonArray().forEach(gid -> enterGame(s, s.store.user(e.getKey()), gid.getAsString()));
        }
        // [{gid, gname, icon, users: [Small]}] for each game where the user has sub-accounts.
        s.on("MinUserPage/GameList", req -> {
            Store.User user = req.store.requireUser(req);
            Map<Long, JsonObject> games = new LinkedHashMap<>();
            for (Small small : subs(user).list) {
                JsonObject game = games.computeIfAbsent(small.gid, gid -> {
                    JsonObject seed = GameMethods.game(req.store, String.valueOf(gid)), o = new JsonObject();
                    o.addProperty("gid", gid);
                    o.add("gname", seed.get("name"));
                    o.add("icon", seed.get("image1"));
                    o.add("users", new JsonArray());
                    return o;
                });
                game.getAsJsonArray("users").add(BoxServer.GSON.toJsonTree(small));
            }
            return new ArrayList<>(games.values());
        });
        // Each answers the user's sub-accounts in that game.
        s.on("xy.user.add.min.user", req -> {
            Store.User user = signedUser(req);
            add(subs(user), req.p("gid"), name(req), "0", req.p("source"), req.p("pid"));
            return game(user, req.p("gid"));
        });
        s.on("xy.user.update.min.user", req -> {
            Store.User user = signedUser(req);
            find(user, req).uname = name(req);
            return game(user, req.p("gid"));
        });
        s.on("xy.user.del.min.user", req -> {
            Store.User user = signedUser(req);
            subs(user).list.remove(find(user, req));
            return game(user, req.p("gid"));
        });
    }

    /** The game's SDK login: the account's default sub-account in that game, made on its first entry. */
    public static void enterGame(BoxServer s, Store.User user, String gid) {
        synchronized (s.store) {
            if (game(user, gid).isEmpty()) {
                add(subs(user), gid, user.account, "1", "gid" + gid, s.pid);
            }
        }
    }

    private static Subs subs(Store.User user) {
        return (Subs) user.state.computeIfAbsent("smallAccounts", k -> new Subs());
    }

    private static void add(Subs subs, String gid, String name, String isdefault, String source, String channel) {
        Small small = new Small();
        small.uid = String.valueOf(subs.next++);
        small.gid = Long.parseLong(gid);
        small.uname = name;
        small.isdefault = isdefault;
        small.source = source;
        small.channel = channel;
        subs.list.add(small);
    }

    private static List<Small> game(Store.User user, String gid) {
        List<Small> list = new ArrayList<>();
        for (Small small : subs(user).list) {
            if (String.valueOf(small.gid).equals(gid)) {
                list.add(small);
            }
        }
        return list;
    }

    /** The logged-in user of a signed request of a known game. */
    private static Store.User signedUser(Req req) throws Reply {
        req.checkSign();
        Store.User user = req.store.requireUser(req);
        if (GameMethods.game(req.store, req.p("gid")) == null) {
            throw Reply.error("0", "游戏不存在");
        }
        return user;
    }

    private static String name(Req req) throws Reply {
        String name = req.p("account").trim();
        if (name.isEmpty()) {
            throw Reply.error("0", "请输入小号名称");
        }
        return name;
    }

    /** The sub-account muid of the user in the game gid. */
    private static Small find(Store.User user, Req req) throws Reply {
        for (Small small : game(user, req.p("gid"))) {
            if (small.uid.equals(req.p("muid"))) {
                return small;
            }
        }
        throw Reply.error("0", "小号不存在");
    }
}
