/*
 * Checks what the Mine tab shows and what each of its entries opens, logged in and logged out.
 * mine() boots, switches to Mine and drains the intents started so far, so that each later tap()
 * sees only the intent it caused. tap() finds a view by id or by a visible label, clicks it and
 * returns the last intent asked for; opens() reduces that to a class name, or null when nothing
 * was asked. The tests set fields on the server's Store.User, then compare the page's text and
 * visibility, the activities entries open and, for web entries, the pages served at their URLs.
 */
package com.ralrevel.module_main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.game.box.AppHost;
import com.game.box.AppTestRunner;
import com.game.box.server.Store;
import com.ralrevel.module_main.ui.CustomerActivity;
import com.ralrevel.module_main.ui.MainActivity;
import com.ralrevel.module_main.ui.NoticeActivity;
import com.ralrevel.module_main.ui.RealNameAuthActivity;
import com.ralrevel.module_main.ui.WebActivity;
import com.ralrevel.module_main.ui.login.LoginActivity;
import com.ralrevel.module_main.ui.setting.SettingActivity;
import com.ralrevel.module_main.ui.userinfo.PersonCenterActivity;
import com.ralrevel.module_gift.ui.GiftHomeActivity;
import com.ralrevel.module_growth.GrowthHomeActivity;
import com.ralrevel.module_play.ui.PlayHomeActivity;
import com.ralrevel.module_record.ui.RecordHomeActivity;
import com.ralrevel.module_sign.SignHomeActivity;
import com.ralrevel.module_small_manager.ui.SmallManagerHomeActivity;
import com.ralrevel.module_vip.VipHomeActivity;
import com.ralrevel.share.ui.ShareHomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;

import java.io.IOException;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

@RunWith(AppTestRunner.class)
public class MineTest {

    /** From the launcher to the Mine tab, its first answers in. */
    private static MainActivity mine() {
        MainActivity main = AppHost.boot();
        main.findViewById(R.id.main_mine).performClick();
        // Gives the tab 1500 ms for its first answers, then next() discards the intents asked for
        // during boot.
        AppHost.run(1500);
        next();
        return main;
    }

    /** The last activity the app asked for since the last call, not started. */
    private static Intent next() {
        Intent next = null;
        // getNextStartedActivity hands out each recorded intent once; looping until null empties
        // the queue and keeps only the last, or null when none was recorded.
        for (Intent i; (i = shadowOf(AppHost.app()).getNextStartedActivity()) != null; ) {
            next = i;
        }
        return next;
    }

    /** Taps the view (a grid cell when given its label) and gives the activity the app asked for, not started. */
    private static Intent tap(Activity main, Object what) {
        // An Integer is a view id; a String is a label whose TextView is found and whose parent,
        // the grid cell, is clicked. A missing label makes find return null and the getParent call
        // throw.
        View view = what instanceof Integer ? main.findViewById((Integer) what) : (View) find(main.getWindow().getDecorView(), (String) what).getParent();
        view.performClick();
        AppHost.run(300);
        return next();
    }

    private static String opens(Activity main, Object what) {
        Intent next = tap(main, what);
        // null means the tap asked for no activity, as the logged-out avatar check expects.
        return next == null ? null : next.getComponent().getClassName();
    }

    private static View find(View root, String text) {
        // Invisible or gone subtrees are skipped, so a label only counts when it is on screen.
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        // Depth-first over children in order; the first matching TextView wins.
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View found = find(((ViewGroup) root).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static String text(Activity main, int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    /** Pulls the view down from its top and lets go, as a finger would. */
    private static void pull(View view) {
        long t = SystemClock.uptimeMillis();
        // The finger goes down at y 100, moves to 140 then 700 and lifts at 700, each event 50 ms
        // after the last, a 600 pixel pull downwards.
        float[] ys = {100, 140, 700, 700};
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        for (int i = 0; i < ys.length; i++) {
            MotionEvent e = MotionEvent.obtain(t, t + i * 50, actions[i], 100, ys[i], 0);
            view.dispatchTouchEvent(e);
            // Each obtained event is recycled once dispatched.
            e.recycle();
        }
    }

    @Test
    public void profileBalancesAndVipThenPullToRefresh() {
        Store.User user = AppHost.login();
        // With level 3 the VIP panel must show, and the balances map one to one onto the page:
        // coin to platform, score to integral, point to counting.
        user.profile.xy_level = 3;
        user.profile.xy_coin = 120;
        user.profile.xy_score = 45;
        user.profile.xy_point = 7;
        user.profile.xy_svip_expiretime = "2099-01-01 00:00:00";
        MainActivity main = mine();
        assertTrue(AppHost.until(() -> "120".equals(text(main, R.id.main_mine_platform)), 5000));
        assertEquals(user.account, text(main, R.id.main_mine_nickName));
        assertEquals("45", text(main, R.id.main_mine_integral));
        assertEquals("7", text(main, R.id.main_mine_counting));
        assertEquals("3", text(main, R.id.main_mine_vipLevel));
        assertEquals(View.VISIBLE, main.findViewById(R.id.main_mine_star_light).getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(R.id.my_vip).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.Not_Open_zip).getVisibility());
        assertEquals(VipHomeActivity.class.getName(), opens(main, R.id.main_mine_my_vip));
        assertEquals(VipHomeActivity.class.getName(), opens(main, R.id.main_mine_get));

        // Raising coin and dropping the level to 0, then pulling, checks that the refresh reads
        // the store again: the balance reads 150 and the not-open panel replaces the VIP one.
        user.profile.xy_coin = 150;
        user.profile.xy_level = 0;
        pull(main.findViewById(R.id.main_mine_swipe));
        assertTrue(AppHost.until(() -> "150".equals(text(main, R.id.main_mine_platform)), 5000));
        assertEquals(View.VISIBLE, main.findViewById(R.id.Not_Open_zip).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.my_vip).getVisibility());
    }

    @Test
    public void gridsAndButtonsOpenWhatTheyName() throws IOException {
        String uid = AppHost.login().uid;
        MainActivity main = mine();
        assertEquals(ShareHomeActivity.class.getName(), opens(main, "分享赚钱"));
        assertEquals(PlayHomeActivity.class.getName(), opens(main, "试玩赚钱"));
        assertEquals(GrowthHomeActivity.class.getName(), opens(main, "成长任务"));
        assertEquals(SignHomeActivity.class.getName(), opens(main, R.id.main_mine_sign));
        assertEquals(VipHomeActivity.class.getName(), opens(main, R.id.Not_Open_zip));
        assertEquals(VipHomeActivity.class.getName(), opens(main, R.id.main_mine_now_open));
        assertEquals(SmallManagerHomeActivity.class.getName(), opens(main, "小号管理"));
        assertEquals(GiftHomeActivity.class.getName(), opens(main, "礼包卡券"));
        assertEquals(RecordHomeActivity.class.getName(), opens(main, "我的记录"));
        assertEquals(RealNameAuthActivity.class.getName(), opens(main, "实名认证"));
        assertEquals(CustomerActivity.class.getName(), opens(main, "客服中心"));
        assertEquals(NoticeActivity.class.getName(), opens(main, R.id.main_mine_notice));
        assertEquals(SettingActivity.class.getName(), opens(main, R.id.main_mine_setting));
        assertEquals(PersonCenterActivity.class.getName(), opens(main, R.id.main_mine_header));

        // For this entry the intent itself is checked: title extra equal to the label and url
        // extra equal to the server's base URL.
        Intent web = tap(main, "小号交易");
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("小号交易", web.getStringExtra("title"));
        assertEquals(AppHost.server().baseUrl(), web.getStringExtra("url"));
        // The page at that URL is fetched directly and must link to post 501, and that post's page
        // must carry the same title.
        try (Response page = new OkHttpClient().newCall(new Request.Builder().url(web.getStringExtra("url")).build()).execute()) {
            String html = page.body().string();
            assertTrue(html, html.contains("<a href=\"/page/content.html?type=post&id=501\">青云仙途 满级剑修小号</a>"));
        }
        try (Response sale = new OkHttpClient().newCall(new Request.Builder().url(AppHost.server().baseUrl() + "/page/content.html?type=post&id=501").build()).execute()) {
            assertTrue(sale.body().string().contains("<h2>青云仙途 满级剑修小号</h2>"));
        }

        main.findViewById(R.id.main_mine_ll_currency).performClick();
        WebActivity pay = AppHost.await(WebActivity.class, 1000);
        assertEquals("平台币充值", pay.getIntent().getStringExtra("title"));
        // The currency entry's URL carries the user's uid and gid=-1; with uid "42" it would be
        // baseUrl + "/?uid=42&gid=-1". The counting entry below differs only in gid=-2.
        assertEquals(AppHost.server().baseUrl() + "/?uid=" + uid + "&gid=-1", pay.getIntent().getStringExtra("url"));
        try (Response page = new OkHttpClient().newCall(new Request.Builder().url(pay.getIntent().getStringExtra("url")).build()).execute()) {
            // The served page must be HTML with the matching heading.
            assertTrue(page.header("Content-Type").startsWith("text/html"));
            assertTrue(page.body().string().contains("<h2>平台币充值</h2>"));
        }
        main.findViewById(R.id.main_mine_ll_counting).performClick();
        assertTrue(AppHost.await(WebActivity.class, 1000).getIntent().getStringExtra("url").endsWith("&gid=-2"));
    }

    @Test
    public void loggedOutEntriesOpenTheLoginScreen() {
        MainActivity main = mine();
        assertEquals(View.VISIBLE, main.findViewById(R.id.main_mine_toLogin).getVisibility());
        // Logged out, the balance shows "0" and the VIP panel is hidden.
        assertEquals("0", text(main, R.id.main_mine_platform));
        assertEquals(View.GONE, main.findViewById(R.id.my_vip).getVisibility());
        // Each of these ids, and the real-name entry after them, must lead to LoginActivity.
        for (int id : new int[]{R.id.main_mine_toLogin, R.id.main_mine_sign, R.id.main_mine_notice, R.id.Not_Open_zip}) {
            assertEquals(LoginActivity.class.getName(), opens(main, id));
        }
        assertEquals(LoginActivity.class.getName(), opens(main, "实名认证"));
        assertNull("the avatar does nothing logged out", opens(main, R.id.main_mine_header));
    }
}
