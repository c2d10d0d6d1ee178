/*
 * Walks the try-play module from its two entries, the home screen's try-play button and Mine's
 * grid cell, through the play home's task lists to a task detail. boot() logs a fresh user in and
 * keeps it in the user field, so tests can read its balances after rewards; playHome() and
 * openTask() then wait for named rows before acting. The tests check the banner's web pages, both
 * tabs' lists on repeat visits, the role update, a reward paid once though tapped twice, a refused
 * reward, and the download and play buttons for two games.
 */
package com.ralrevel.module_play;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.game.box.AppHost;
import com.game.box.AppTestRunner;
import com.game.box.server.Store;
import com.ralrevel.module_main.ui.MainActivity;
import com.ralrevel.module_play.ui.PlayHomeActivity;
import com.ralrevel.module_play.ui.PlayWebActivity;
import com.ralrevel.module_play.ui.TaskDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.List;

@RunWith(AppTestRunner.class)
public class PlayTest {

    /**
     * Set by each boot(); the tests compare its profile balances with what rewards paid.
     */
    private Store.User user;

    /** A fresh user's app from its launcher to the main screen. */
    private MainActivity boot() {
        user = AppHost.login();
        MainActivity main = AppHost.boot();
        AppHost.run(500);
        return main;
    }

    /** Home's try-play button, then the play home with its lists loaded. */
    private PlayHomeActivity playHome() {
        // The button lives in module_main's layout, so its id is taken from that module's R class.
        boot().findViewById(com.ralrevel.module_main.R.id.main_recommend_try_play).performClick();
        PlayHomeActivity home = AppHost.await(PlayHomeActivity.class, 3000);
        AppHost.until(() -> texts(home).contains("青云仙途·修仙之路"), 5000);
        return home;
    }

    private static List<String> texts(Activity activity) {
        return AppHost.texts(activity.getWindow().getDecorView());
    }

    /** Taps the list's row that shows the text and waits for the task detail it opens. */
    private static TaskDetailActivity openTask(PlayHomeActivity home, String name) {
        RecyclerView list = home.findViewById(R.id.xRecyclerView);
        for (int i = 0; i < list.getChildCount(); i++) {
            // Only rows currently laid out are searched, and every row showing the name is
            // clicked, not just the first.
            if (AppHost.texts(list.getChildAt(i)).contains(name)) {
                list.getChildAt(i).performClick();
            }
        }
        TaskDetailActivity detail = AppHost.await(TaskDetailActivity.class, 3000);
        AppHost.until(() -> texts(detail).contains(name), 5000);
        return detail;
    }

    private static TextView receive(TaskDetailActivity detail, int row) {
        // getChildAt counts laid-out rows of the ListView, so row 0 is the first reward row on
        // screen.
        return ((ListView) detail.findViewById(R.id.listView)).getChildAt(row).findViewById(R.id.item_receive);
    }

    private static void click(View view, int ms) {
        view.performClick();
        AppHost.run(ms);
    }

    @Test
    public void homeButtonOpensBannerAndSelectedTasks() {
        PlayHomeActivity home = playHome();
        assertTrue(texts(home).containsAll(Arrays.asList("试玩", "精选任务", "我的任务", "10平台币，50积分，5点券", "20积分")));
        // The task count must read as some number out of 50.
        assertTrue(texts(home).stream().anyMatch(t -> t.matches("任务数量：\\d+/50")));
        ViewPager pager = (ViewPager) ((ViewGroup) home.findViewById(R.id.banner)).getChildAt(0);
        assertEquals(2, pager.getAdapter().getCount());
        int page = pager.getCurrentItem();
        for (int i = 0; i < pager.getChildCount(); i++) {
            // The page whose left edge equals the pager's scroll is the one on screen; only that
            // one is clicked.
            if (pager.getChildAt(i).getLeft() == pager.getScrollX()) {
                pager.getChildAt(i).performClick();
            }
        }
        PlayWebActivity web = AppHost.await(PlayWebActivity.class, 3000);
        // Page 0 must open 3.html and the other page 18.html; the adapter holds two pages.
        String url = AppHost.server().baseUrl() + (page == 0 ? "/files/h5/3.html" : "/files/h5/18.html");
        assertEquals(url, shadowOf((WebView) web.findViewById(R.id.webView)).getLastLoadedUrl());
    }

    @Test
    public void mineEntryAndTabsShowTheirListsOnEveryVisit() {
        MainActivity main = boot();
        main.findViewById(com.ralrevel.module_main.R.id.main_mine).performClick();
        AppHost.run(1000);
        ViewGroup grid = main.findViewById(com.ralrevel.module_main.R.id.main_mine_gridView);
        for (int i = 0; i < grid.getChildCount(); i++) {
            if (AppHost.texts(grid.getChildAt(i)).contains("试玩赚钱")) {
                grid.getChildAt(i).performClick();
            }
        }
        PlayHomeActivity home = AppHost.await(PlayHomeActivity.class, 3000);
        AppHost.until(() -> texts(home).contains("青云仙途·修仙之路"), 5000);
        click(home.findViewById(R.id.myTask), 1000);
        // A fresh user's 我的任务 list lacks the task until it has been opened from 精选任务 below.
        assertFalse(texts(home).contains("青云仙途·修仙之路"));
        click(home.findViewById(R.id.selectedTask), 1000);
        openTask(home, "青云仙途·修仙之路").onBackPressed();
        // Two rounds of switching tabs check that each list still shows its rows when the tab is
        // visited again, not only on the first load.
        for (int visit = 0; visit < 2; visit++) {
            click(home.findViewById(R.id.myTask), 1000);
            assertTrue(texts(home).containsAll(Arrays.asList("青云仙途·修仙之路", "10平台币，50积分，5点券", "6天后过期")));
            assertFalse(texts(home).contains("开心农场主·农场新手"));
            click(home.findViewById(R.id.selectedTask), 1000);
            assertTrue(texts(home).containsAll(Arrays.asList("青云仙途·修仙之路", "开心农场主·农场新手")));
        }
    }

    @Test
    public void taskDetailUpdatesRoleAndPaysEachRewardOnce() {
        PlayHomeActivity home = playHome();
        TaskDetailActivity first = openTask(home, "青云仙途·修仙之路");
        assertTrue(texts(first).containsAll(Arrays.asList("试玩详情", "10平台币，50积分，5点券", "下载游戏",
                "任务1", "等级达到30", "奖励10平台币", "战斗力达到10000", "奖励50积分", "充值达到100", "奖励5点券")));
        assertTrue(texts(first).stream().anyMatch(t -> t.matches("任务数量：\\d+/100")));
        assertTrue(texts(first).stream().anyMatch(t -> t.startsWith("任务剩余时间：6天23:")));
        assertEquals(View.VISIBLE, first.findViewById(R.id.noRole).getVisibility());
        // Updating the role fills the account name with the user's account and the level with 35,
        // and disables the button.
        click(first.findViewById(R.id.updateGameRole), 1000);
        assertEquals("更新游戏角色成功", AppHost.toast());
        assertEquals(user.account, ((TextView) first.findViewById(R.id.accountName)).getText().toString());
        assertEquals("35", ((TextView) first.findViewById(R.id.accountLevel)).getText().toString());
        assertFalse(first.findViewById(R.id.updateGameRole).isEnabled());

        // Back, and the same task from 我的任务 shows the role; a double tap on its first reward pays once.
        first.onBackPressed();
        click(home.findViewById(R.id.myTask), 1000);
        TaskDetailActivity second = openTask(home, "青云仙途·修仙之路");
        assertEquals(View.VISIBLE, second.findViewById(R.id.alreadyRole).getVisibility());
        // Two taps on the first reward: the dialog shows the 10 coin reward, the toast says it was
        // already claimed, and the coin balance is 10, not 20.
        receive(second, 0).performClick();
        click(receive(second, 0), 1500);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("获得奖励10平台币", ((TextView) dialog.findViewById(R.id.rewardNum)).getText().toString());
        assertEquals("该奖励已领取", AppHost.toast());
        assertEquals(10, user.profile.xy_coin);
        // Closing the reward dialog leaves the row reading "已领取" and disabled.
        dialog.findViewById(R.id.receiveReward).performClick();
        assertFalse(dialog.isShowing());
        assertEquals("已领取", receive(second, 0).getText().toString());
        assertFalse(receive(second, 0).isEnabled());

        // A goal the role has not reached: the server refuses with its message, nothing is paid.
        click(receive(second, 1), 1000);
        assertEquals("角色未达到任务要求，请更新游戏角色后再试", AppHost.toast());
        // The refused second reward leaves the score at 0.
        assertEquals(0, user.profile.xy_score);
    }

    @Test
    public void gameButtonsDownloadOrPlayAndRoleNeedsOneInTheGame() {
        PlayHomeActivity home = playHome();
        TaskDetailActivity mobile = openTask(home, "青云仙途·修仙之路");
        assertEquals(View.GONE, mobile.findViewById(R.id.gotoGame).getVisibility());
        click(mobile.findViewById(R.id.downloadGame), 200);
        Intent view = shadowOf(AppHost.app()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        // The download button asks for an ACTION_VIEW of the game's APK under the server's files
        // path.
        assertEquals(AppHost.server().baseUrl() + "/files/apk/g1.apk", view.getDataString());
        mobile.onBackPressed();

        ((RecyclerView) home.findViewById(R.id.xRecyclerView)).scrollToPosition(3);
        AppHost.run(500);
        TaskDetailActivity h5 = openTask(home, "列国争霸·列国初战");
        assertEquals(View.GONE, h5.findViewById(R.id.downloadGame).getVisibility());
        click(h5.findViewById(R.id.updateGameRole), 1000);
        // With no role in this game the update fails with a toast and the no-role panel stays.
        assertEquals("未找到游戏角色，请先进入游戏创建角色", AppHost.toast());
        assertEquals(View.VISIBLE, h5.findViewById(R.id.noRole).getVisibility());
        h5.findViewById(R.id.gotoGame).performClick();
        PlayWebActivity web = AppHost.await(PlayWebActivity.class, 3000);
        // The go-to-game button opens the game's H5 page in PlayWebActivity.
        assertEquals(AppHost.server().baseUrl() + "/files/h5/18.html", shadowOf((WebView) web.findViewById(R.id.webView)).getLastLoadedUrl());
    }
}
