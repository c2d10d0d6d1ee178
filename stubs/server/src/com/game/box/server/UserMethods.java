package com.game.box.server;

import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/** The logged-in user's own profile: UserPage/Get. */
final class UserMethods {

    static void register(BoxServer s) {
        // UserBean {daoqi: days left of the star VIP, lianxu: days in a row the profile was asked for,
        // data: the profile with xy_uid, xy_uname and xy_svip_state (1 while the star VIP lasts)}.
        s.on("UserPage/Get", req -> {
            Store.User user = req.store.requireUser(req);
            JsonObject data = BoxServer.GSON.toJsonTree(user.profile).getAsJsonObject();
            data.addProperty("xy_uid", Integer.parseInt(user.uid));
            data.addProperty("xy_uname", user.account);
            int daoqi = svipDays(user.profile.xy_svip_expiretime);
            data.addProperty("xy_svip_state", daoqi > 0 ? 1 : 0);
            Map<String, Object> bean = new LinkedHashMap<>();
            bean.put("daoqi", daoqi);
            bean.put("lianxu", daysInRow(user));
            bean.put("data", data);
            return bean;
        });
    }

    /** Whole days (rounded up) until the expiry time, 0 when it is past or empty. */
    private static int svipDays(String expire) {
        try {
            long left = expire.isEmpty() ? 0 : new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(expire).getTime() - System.currentTimeMillis();
            return left <= 0 ? 0 : (int) ((left + 86_399_999) / 86_400_000);
        } catch (ParseException e) {
            return 0;
        }
    }

    @SuppressWarnings("unchecked")
    private static int daysInRow(Store.User user) {
        Set<LocalDate> days = (Set<LocalDate>) user.state.computeIfAbsent("profileDays", k -> new HashSet<LocalDate>());
        LocalDate today = LocalDate.now();
        days.add(today);
        int n = 0;
        while (days.contains(today.minusDays(n))) {
            n++;
        }
        return n;
    }
}
