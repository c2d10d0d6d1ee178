package com.game.box.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Random;
import java.util.Set;
import java.util.function.Predicate;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * Catalogue methods of the start path and the Home, Classify and Video tabs: box version, banners,
 * third-party config, notices, open servers, games and a game's detail; and the files they link to:
 * /files/apk/NAME.apk (a generated zip) and /files/h5/ID.html (an H5 game's page). Games, servers
 * and notices are the data file's; register() adds each game's derived urls and fields.
 */
final class GameMethods {

    static void register(BoxServer s) {
        String base = s.baseUrl();
        for (JsonElement game : s.store.data.getAsJsonArray("games")) {
            derive(game.getAsJsonObject(), base);
        }
        long start = System.currentTimeMillis();
        for (JsonElement server : s.store.data.getAsJsonArray("servers")) {
            JsonObject o = server.getAsJsonObject(), game = game(s.store, o.get("gid").getAsString());
            o.addProperty("opentime", new SimpleDateFormat("MM-dd HH:mm").format(new Date(start + o.get("open").getAsLong() * 3600_000)));
            for (String[] f : new String[][]{{"gname", "name"}, {"icon", "image1"}, {"gtype", "type"}, {"type", "type"},
                    {"theme", "gtheme"}, {"style", "stype"}, {"android", "android"}, {"playurl", "playurl"}}) {
                o.add(f[0], game.get(f[1]));
            }
        }
        // BoxBean: number is the latest version; the app offers an update when it is above its versionName.
        s.on("xy.box.version", req -> signed(req, "version"));
        s.on("xy.get.box.slide", req -> signed(req, "banners"));
        s.on("xy.get.box.sanfang.config", req -> signed(req, "thirdLogin"));
        // Notices of the place, of one xy_type_id (-1 or none: all), newest first, paged when pindex is sent.
        s.on("xy.get.box.news", req -> {
            int typeId = req.num("xy_type_id", -1);
            List<JsonObject> notices = filter(req.store.data("notices"), n -> (req.p("place").isEmpty()
                    || req.p("place").equals(n.get("place").getAsString())) && (typeId == -1 || n.get("xy_type_id").getAsInt() == typeId));
            return signedPage(req, notices, "pindex", "psize");
        });
        // Open servers (ClothesBean / ServiceReleaseBean): isopen "1" opened, "0" not yet opened; gid, gtype.
        BoxServer.Method servers = req -> {
            long now = System.currentTimeMillis();
            List<JsonObject> list = filter(req.store.data("servers"), o -> matches(req, "gid", o, "gid") && matches(req, "gtype", o, "gtype")
                    && (req.p("isopen").isEmpty() || req.p("isopen").equals(start + o.get("open").getAsLong() * 3600_000 <= now ? "1" : "0")));
            list.sort((a, b) -> Long.compare(a.get("open").getAsLong(), b.get("open").getAsLong()));
            return signedPage(req, list, "index", "size");
        };
        s.on("xy.get.box.server", servers);
        s.on("xy.get.box.game.server", servers);
        // GameListBean: by style label (gstyle = stype, the Classify labels), theme, type, name part; gameislike per user.
        s.on("xy.get.box.game", req -> {
            Store.User user = req.user();
            List<JsonObject> games = new ArrayList<>();
            for (JsonObject game : filter(req.store.data("games"), g -> matches(req, "gstyle", g, "stype") && matches(req, "gtheme", g, "gtheme")
                    && matches(req, "gtype", g, "type") && g.get("name").getAsString().contains(req.p("gname")))) {
                JsonObject copy = game.deepCopy();
                copy.addProperty("gameislike", user != null && likes(user).contains(copy.get("id").getAsString()) ? 1 : 0);
                games.add(copy);
            }
            return signedPage(req, games, "index", "size");
        });
        s.on("xy.get.box.game.content", req -> {
            req.checkSign();
            JsonObject game = game(req.store, req.p("gid"));
            if (game == null) {
                throw Reply.error("0", "游戏不存在");
            }
            return game.deepCopy();
        });
        s.on("/files/apk", req -> apk(req.name()));
        s.on("/files/h5", req -> {
            JsonObject game = game(req.store, req.name().replace(".html", ""));
            if (game == null) {
                throw Reply.error("0", "游戏不存在");
            }
            String name = game.get("name").getAsString();
            return ("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + name + "</title></head><body><h2>" + name
                    + "</h2><p>" + game.get("content").getAsString() + "</p></body></html>").getBytes(StandardCharsets.UTF_8);
        });
    }

    /** The seeded game of that id, or null. Its userlike and usercomment counts are kept in it. */
    static JsonObject game(Store store, String gid) {
        for (JsonObject game : filter(store.data("games"), g -> g.get("id").getAsString().equals(gid))) {
            return game;
        }
        return null;
    }

    /** Ids of the games the user likes, in the user's state. */
    @SuppressWarnings("unchecked")
    static Set<String> likes(Store.User user) {
        return (Set<String>) user.state.computeIfAbsent("likes", k -> new HashSet<String>());
    }

    /** Urls and the detail's names of a seeded game: detail gtype = theme, style = style label. */
    private static void derive(JsonObject g, String base) {
        String id = g.get("id").getAsString(), img = base + "/files/img/g" + id, page = base + "/files/h5/" + id + ".html";
        boolean mobile = "手游".equals(g.get("type").getAsString()), flash = g.remove("flash") != null;
        g.addProperty("image", img + ".png?w=720&h=320");
        g.addProperty("image1", img + "_icon.png?w=96&h=96");
        g.addProperty("image3", img + "_cover.png?w=720&h=360");
        for (int i = 4; i <= 8; i++) {
            g.addProperty("image" + i, img + "_shot" + i + ".png?w=360&h=640");
        }
        g.addProperty("gameflash", flash ? base + "/files/video/g" + id + ".mp4" : "");
        g.addProperty("gameflashimg", flash ? img + "_video.png?w=720&h=1280" : "");
        g.addProperty("playurl", mobile ? "" : page);
        g.addProperty("serverurl", mobile ? "" : page);
        g.addProperty("shareurl", page);
        g.addProperty("android", mobile ? base + "/files/apk/g" + id + ".apk" : "");
        g.addProperty("androidpackage", mobile ? "com.gamebox.game" + id : "");
        g.add("gtype", g.get("gtheme"));
        g.add("style", g.get("stype"));
    }

    private static boolean matches(Req req, String param, JsonObject game, String field) {
        return req.p(param).isEmpty() || req.p(param).equals(game.get(field).getAsString());
    }

    private static Object signed(Req req, String key) throws Reply {
        req.checkSign();
        return req.store.data(key);
    }

    /** The list's page (numbered from 1) of the size parameter, or the whole list when the page parameter is absent. */
    private static Object signedPage(Req req, List<JsonObject> list, String page, String size) throws Reply {
        req.checkSign();
        if (req.p(page).isEmpty()) {
            return list;
        }
        int n = Math.max(1, req.num(size, 10)), from = Math.max(0, req.num(page, 1) - 1) * n;
        return list.subList(Math.min(from, list.size()), Math.min(from + n, list.size()));
    }

    private static List<JsonObject> filter(JsonElement array, Predicate<JsonObject> keep) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : array.getAsJsonArray()) {
            if (keep.test(e.getAsJsonObject())) {
                list.add(e.getAsJsonObject());
            }
        }
        return list;
    }

    /** A package file: a zip of 256 KB whose bytes follow only the name, so a resumed download fits. */
    private static byte[] apk(String name) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] body = new byte[256 * 1024];
        new Random(name.hashCode()).nextBytes(body);
        try (ZipOutputStream zip = new ZipOutputStream(out)) {
            ZipEntry entry = new ZipEntry("assets/" + name + ".bin");
            entry.setTime(315532800000L);
            zip.putNextEntry(entry);
            zip.write(body);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return out.toByteArray();
    }
}
