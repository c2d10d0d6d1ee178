/*
 * Opens game detail pages from Home's recommended grid and checks each tab against the test
 * server's data. The first test covers the info tab with screenshots, favourites, comments and
 * sharing. Others cover the trade tab, gift codes claimed once per user, an H5 game started in a
 * web page, and an APK download that is paused, resumed and ends in an install intent. open() logs
 * in and boots the app once per test and keeps the grid, so reopen() can open a second detail page
 * from the same Home screen. The click, row and text helpers come from GameScreensTest.
 */
package com.ralrevel.module_main;

import static com.ralrevel.module_main.GameScreensTest.click;
import static com.ralrevel.module_main.GameScreensTest.row;
import static com.ralrevel.module_main.GameScreensTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.game.box.AppHost;
import com.game.box.AppTestRunner;
import com.game.box.server.Store;
import com.google.android.material.tabs.TabLayout;
import com.ralrevel.lib_common.download.utils.DownLoadUtils;
import com.ralrevel.module_main.ui.WebActivity;
import com.ralrevel.module_main.ui.detail.GameDetailActivity;
import com.ralrevel.module_main.ui.detail.LookGamePicActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.List;

@RunWith(AppTestRunner.class)
public class GameDetailTest {

    /**
     * The logged-in user, kept so that tests can read its server-side state map.
     */
    private Store.User user;
    /**
     * Home's grid, kept so that a detail page can be opened again after the first one finishes.
     */
    private GridView grid;

    /** A fresh user's app from its start; Home's recommended grid, cell n, opens that game's detail page. */
    private GameDetailActivity open(int n) {
        user = AppHost.login();
        grid = AppHost.boot().findViewById(R.id.main_recommend_game);
        return reopen(n);
    }

    private GameDetailActivity reopen(int n) {
        // Waits until cell n is laid out; the wait's result is not checked.
        AppHost.until(() -> grid.getChildCount() > n, 5000);
        grid.performItemClick(grid.getChildAt(n), n, n);
        GameDetailActivity detail = AppHost.await(GameDetailActivity.class, 3000);
        // The comment tab's label showing means the detail data has arrived; the extra 500 ms lets
        // the rest of the layout settle.
        assertTrue(AppHost.until(() -> texts(detail).contains("评论"), 5000));
        AppHost.run(500);
        return detail;
    }

    private static void tab(GameDetailActivity detail, int n) {
        ((TabLayout) detail.findViewById(R.id.main_game_detail_tabLayout)).getTabAt(n).select();
        // Selecting a tab loads its page, and the 1 s run gives it time to fill before rows are
        // read.
        AppHost.run(1000);
    }

    private static String loaded(WebActivity web) {
        WebView view = web.findViewById(R.id.main_web_view);
        // Returns the last URL the WebView was asked to load, or null if none came within 5 s.
        AppHost.until(() -> shadowOf(view).getLastLoadedUrl() != null, 5000);
        return shadowOf(view).getLastLoadedUrl();
    }

    @Test
    public void mobileGameShowsItsTabsAndKeepsFavouritesCommentsAndShares() {
        GameDetailActivity detail = open(0);
        assertTrue(texts(detail).toString(), texts(detail).containsAll(Arrays.asList("青云仙途", "86.5M", "仙侠", "角色扮演", "首充6折",
                "游戏简介：御剑飞行，踏遍三界，与好友一同修仙问道。", "下载游戏")));

        RecyclerView shots = detail.findViewById(R.id.horizontalRecyclerView);
        // Tapping the second screenshot opens the viewer with the full list of 5 image URLs.
        click(shots.getChildAt(1), 300);
        LookGamePicActivity pics = AppHost.await(LookGamePicActivity.class, 3000);
        assertEquals(5, pics.getIntent().getStringArrayListExtra("img").size());
        long t = SystemClock.uptimeMillis();
        // A 250-pixel leftward drag (x 300 to 50) within 100 ms, which the viewer's onTouchEvent
        // reports as handled.
        pics.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 300, 200, 0));
        assertTrue(pics.onTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 50, 210, 0)));
        click(pics.findViewById(R.id.main_look_pic_imageView), 100);
        assertTrue(pics.isFinishing());

        View collect = detail.findViewById(R.id.main_game_detail_collected);
        // The same view toggles: the first tap adds one favourite on the server and the second
        // removes it.
        click(collect, 0);
        assertTrue(AppHost.until(() -> "收藏成功".equals(AppHost.toast()), 5000));
        assertEquals(1, ((List<?>) user.state.get("favourites")).size());
        click(collect, 0);
        assertTrue(AppHost.until(() -> "取消收藏成功".equals(AppHost.toast()), 5000));
        assertEquals(0, ((List<?>) user.state.get("favourites")).size());

        tab(detail, 1);
        View edit = detail.findViewById(R.id.main_game_detail_edit);
        assertEquals(View.VISIBLE, edit.getVisibility());
        click(edit, 300);
        assertEquals(Arrays.asList("请输入评论内容", "评论成功"), GameScreensTest.comment("剑修很帅"));
        RecyclerView comments = detail.findViewById(R.id.main_fragment_msg_recyclerView);
        List<String> first = AppHost.texts(row(comments, "剑修很帅"));
        // The author's name is masked as its first character plus six asterisks, so an account
        // "ab12" shows as "a******".
        assertEquals(user.account.charAt(0) + "******", first.get(0));

        // Makes the share target available before the share dialog is opened.
        GameScreensTest.installQq(detail);
        click(detail.findViewById(R.id.main_game_detail_top_share), 300);
        assertTrue(AppHost.until(() -> ShadowDialog.getLatestDialog().findViewById(R.id.tv_share_qq) != null, 5000));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_share_qq), 300);
        assertEquals("分享成功", AppHost.toast());
    }

    @Test
    public void tradeTabListsTheGamesSalesAndOpensOne() {
        GameDetailActivity detail = open(0);
        tab(detail, 2);
        RecyclerView sales = detail.findViewById(R.id.main_fragment_trade_recyclerView);
        assertEquals(Arrays.asList("青云仙途 VIP8 带稀有坐骑", "游戏名称：青云仙途", "仙灵2服", "手游", "总充值：3000", "¥899"),
                AppHost.texts(sales.getChildAt(0)));
        click(row(sales, "青云仙途 满级剑修小号"), 300);
        WebActivity web = AppHost.await(WebActivity.class, 3000);
        // A sale opens the web page for its post id on the test server.
        assertEquals(AppHost.server().baseUrl() + "/page/content.html?type=post&id=501", loaded(web));
        assertTrue(texts(web).contains("支付"));
    }

    @Test
    public void giftTabClaimsACodeOnceCopiesItAndChecksTheVipLevel() {
        GameDetailActivity detail = open(0);
        tab(detail, 3);
        RecyclerView gifts = detail.findViewById(R.id.main_game_detail_gift_xRecyclerView);
        // The VIP gift is refused because the fresh user's level is too low.
        click(row(gifts, "VIP专属礼包").findViewById(R.id.main_game_detail_gift_item_draw), 300);
        assertEquals("vip等级不满足要求", AppHost.toast());

        View pack = row(gifts, "新手礼包");
        click(pack.findViewById(R.id.main_game_detail_gift_item_draw), 0);
        assertTrue(AppHost.until(() -> pack.findViewById(R.id.main_game_detail_gift_item_copy).isShown(), 5000));
        String code = ((TextView) pack.findViewById(R.id.main_game_detail_gift_item_giftContent)).getText().toString();
        // A claimed gift code starts with "LB" and is shown in place of the claim button, with a
        // copy button.
        assertTrue(code, code.startsWith("LB"));
        click(pack.findViewById(R.id.main_game_detail_gift_item_copy), 300);
        assertEquals("内容已复制到剪切板", AppHost.toast());
        ClipboardManager clipboard = (ClipboardManager) detail.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(code, clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        // Finishing the page and opening it again from the kept grid checks that a second claim
        // returns the same code.
        detail.finish();
        GameDetailActivity again = reopen(0);
        tab(again, 3);
        View second = row(again.findViewById(R.id.main_game_detail_gift_xRecyclerView), "新手礼包");
        click(second.findViewById(R.id.main_game_detail_gift_item_draw), 0);
        assertTrue(AppHost.until(() -> second.findViewById(R.id.main_game_detail_gift_item_copy).isShown(), 5000));
        assertEquals(code, ((TextView) second.findViewById(R.id.main_game_detail_gift_item_giftContent)).getText().toString());
    }

    @Test
    public void h5GameStartsInTheWebPage() {
        // Cell 2 is an H5 game: its button reads "开始玩" and opens a static page on the test server.
        GameDetailActivity detail = open(2);
        TextView start = detail.findViewById(R.id.main_game_detail_toGame);
        assertEquals("开始玩", start.getText().toString());
        click(start, 300);
        assertEquals(AppHost.server().baseUrl() + "/files/h5/3.html", loaded(AppHost.await(WebActivity.class, 3000)));
    }

    @Test
    public void mobileGameDownloadsPausesResumesAndInstalls() throws Exception {
        // a new process: the download manager takes up the user logged in now, FileProvider this test's folders
        DownLoadUtils.newInstance = null;
        // sCache is FileProvider's private static cache of path roots; it is cleared by reflection
        // so the roots are rebuilt for this test's folders.
        java.lang.reflect.Field roots = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((java.util.Map<?, ?>) roots.get(null)).clear();
        GameDetailActivity detail = open(0);
        TextView start = detail.findViewById(R.id.main_game_detail_toGame);
        View bar = detail.findViewById(R.id.flikerbar);
        // Holding the store's monitor while starting and then tapping the bar keeps server code
        // that locks the store waiting, so the tap pauses a download that cannot have finished
        // yet.
        synchronized (AppHost.server().store) {
            click(start, 300);
            assertEquals(View.VISIBLE, bar.getVisibility());
            Thread.sleep(1000);
            click(bar, 300);
        }
        assertTrue(AppHost.until(() -> "停止下载".equals(AppHost.toast()), 5000));
        Thread.sleep(1000);
        // A second tap on the bar resumes the download; the wait of up to 10 s covers the rest of
        // the file, after which the button shows "去安装" and the bar is hidden.
        click(bar, 0);
        assertTrue(AppHost.until(() -> "去安装".contentEquals(start.getText()) && start.isShown(), 10000));
        assertEquals(View.GONE, bar.getVisibility());

        // Install permission is granted, so the next tap starts an ACTION_VIEW intent typed as an
        // APK.
        shadowOf(detail.getPackageManager()).setCanRequestPackageInstalls(true);
        click(start, 300);
        Intent install = shadowOf(AppHost.app()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
    }
}
