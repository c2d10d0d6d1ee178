package com.game.box.server;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

/** The wealth ranking: the ten users with the most platform coin (xy_coin), and the asking user's own figure. */
final class RankMethods {

    static void register(BoxServer s) {
        // RankBean {ranking_list: [{Uname, TotalWealth, Uface}], ranking_oneself: {OnList, Wealth}}; the app sends uid only.
        s.on("xy.analyze.rank.and.oneself", req -> {
            List<Store.User> top = req.store.users.values().stream()
                    .filter(u -> u.profile.xy_coin > 0)
                    .sorted(Comparator.comparingInt((Store.User u) -> -u.profile.xy_coin))
                    .limit(10).collect(Collectors.toList());
            List<Map<String, Object>> list = new ArrayList<>();
            for (Store.User u : top) {
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("Uname", u.account);
                row.put("TotalWealth", u.profile.xy_coin);
                row.put("Uface", u.profile.xy_userface);
                list.add(row);
            }
            Store.User me = req.store.userById(req.p("uid"));
            Map<String, Object> oneself = new LinkedHashMap<>();
            oneself.put("OnList", top.contains(me));
            oneself.put("Wealth", me == null ? 0 : me.profile.xy_coin);
            Map<String, Object> rank = new LinkedHashMap<>();
            rank.put("ranking_list", list);
            rank.put("ranking_oneself", oneself);
            return rank;
        });
    }
}
