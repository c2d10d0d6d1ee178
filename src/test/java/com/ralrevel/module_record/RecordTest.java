/*
 * Exercises the "我的记录" records screens end to end. Helpers walk from the launcher to the records
 * home, tap an entry and wait until its list has rows or the empty view. The tests then check what
 * each list shows after actions taken elsewhere in the app. A fresh user's eight entries each show
 * the empty view, and playing and commenting on a game, adding a favourite, claiming a VIP gift
 * and starting a VIP order each appear in the matching list. A seeded account's coin, points,
 * voucher and order records are read after the app's uid and token are switched to it.
 */
package com.ralrevel.module_record;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.game.box.AppHost;
import com.game.box.AppTestRunner;
import com.game.box.server.Store;
import com.ralrevel.lib_common.config.AppConfig;
import com.ralrevel.module_main.ui.MainActivity;
import com.ralrevel.module_main.ui.WebActivity;
import com.ralrevel.module_main.ui.detail.GameDetailActivity;
import com.ralrevel.module_record.ui.RecordDianquanActivity;
import com.ralrevel.module_record.ui.RecordFabuActivity;
import com.ralrevel.module_record.ui.RecordHomeActivity;
import com.ralrevel.module_record.ui.RecordMyDianquanActitvity;
import com.ralrevel.module_record.ui.RecordOrderActivity;
import com.ralrevel.module_record.ui.RecordPlayActivity;
import com.ralrevel.module_record.ui.RecordPtbActivity;
import com.ralrevel.module_record.ui.RecordShoucangActivity;
import com.ralrevel.module_vip.VipHomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.List;

@RunWith(AppTestRunner.class)
public class RecordTest {
    /**
     * Text of the empty view that a list shows when it has no rows; open() also treats its
     * presence as the end of loading.
     */
    private static final String EMPTY = "暂时还没有数据哦~";

    /** From the launcher to the Mine tab's "我的记录", logged in. */
    private static RecordHomeActivity home() {
        MainActivity main = AppHost.boot();
        // Running the looper for 1.5 seconds after tapping the Mine tab lets that tab's views
        // appear before the text search.
        main.findViewById(R.id.main_mine).performClick();
        AppHost.run(1500);
        // find returns the label TextView itself, so the click is sent to its parent container; if
        // no view has exactly this text, find returns null and the parent lookup throws a
        // NullPointerException.
        View entry = find(main.getWindow().getDecorView(), "我的记录");
        ((View) entry.getParent()).performClick();
        return AppHost.await(RecordHomeActivity.class, 1000);
    }

    /** Taps the entry and waits until its list has loaded (rows, or the empty view). */
    private static <T extends Activity> T open(RecordHomeActivity home, int entry, Class<T> type) {
        home.findViewById(entry).performClick();
        T screen = AppHost.await(type, 1000);
        assertNotNull(screen);
        // Loaded means at least one row or the empty text anywhere in the window. The result of
        // until is not asserted, so after five seconds the caller's own assertions report what is
        // wrong.
        AppHost.until(() -> list(screen).getCount() > 0 || texts(screen).contains(EMPTY), 5000);
        return screen;
    }

    /** The record screen's list: its layout's root in the base screen's content. */
    private static ListView list(Activity screen) {
        // Child 0 of base_content is cast to ListView, so a screen whose layout root is any other
        // view fails here with a ClassCastException.
        return (ListView) ((ViewGroup) screen.findViewById(com.ralrevel.lib_base.R.id.base_content)).getChildAt(0);
    }

    private static List<String> texts(Activity screen) {
        return AppHost.texts(screen.getWindow().getDecorView());
    }

    /**
     * Depth-first search in child order for the first TextView whose whole text equals the given
     * string, returning null when none matches. Because equals is exact, a label with extra spaces
     * or a line break is not found.
     */
    private static View find(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static GameDetailActivity detail(String gid, String name) {
        // The detail screen is launched directly with gid and gName extras rather than navigated
        // to. The looper then runs for two seconds so its data and buttons are ready.
        GameDetailActivity detail = AppHost.launch(GameDetailActivity.class,
                new Intent(AppHost.app(), GameDetailActivity.class).putExtra("gid", gid).putExtra("gName", name));
        AppHost.run(2000);
        return detail;
    }

    @Test
    public void freshUserSeesEightEntriesEachWithAnEmptyList() {
        // Login comes before home() so the Mine tab is already in its logged-in state when "我的记录"
        // is looked up.
        AppHost.login();
        RecordHomeActivity home = home();
        assertNotNull(home);
        assertTrue(texts(home).containsAll(Arrays.asList("我的记录", "游戏记录", "我的评论", "我的收藏", "我的点券",
                "订单记录", "平台币查询", "积分查询", "点券充值记录")));
        // Each row pairs an entry view id, the screen class it opens and the title that screen
        // should show first. The platform coin and points entries both open RecordPtbActivity and
        // differ only in which entry was tapped.
        Object[][] entries = {{R.id.record_mian_txt_play, RecordPlayActivity.class, "游戏记录"},
                {R.id.record_mian_txt_fabu, RecordFabuActivity.class, "我的评论"},
                {R.id.record_mian_txt_shoucang, RecordShoucangActivity.class, "我的收藏"},
                {R.id.record_mian_txt_mydianquan, RecordMyDianquanActitvity.class, "我的点券"},
                {R.id.record_mian_txt_dingdan, RecordOrderActivity.class, "订单记录"},
                {R.id.record_mian_txt_ptb, RecordPtbActivity.class, "平台币查询"},
                {R.id.record_mian_txt_jf, RecordPtbActivity.class, "积分查询"},
                {R.id.record_mian_txt_dianquan, RecordDianquanActivity.class, "点券充值记录"}};
        for (Object[] e : entries) {
            // asSubclass turns the raw Class<?> into a Class<? extends Activity> so the generic
            // open() can be called; a row holding a non-activity class would throw here.
            Activity screen = open(home, (Integer) e[0], ((Class<?>) e[1]).asSubclass(Activity.class));
            // Index 0 of the window texts is taken as the title, so this relies on the title being
            // the first TextView in the decor tree's depth-first order.
            assertEquals(e[2], texts(screen).get(0));
            assertTrue(e[2] + " shows the empty view", texts(screen).contains(EMPTY));
            assertEquals(0, list(screen).getCount());
            // Each screen is finished before the next entry is tapped, so the records home is back
            // on top for the next click.
            screen.finish();
        }
    }

    @Test
    public void openedGameAndCommentAppearInTheirLists() {
        AppHost.login();
        RecordHomeActivity home = home();
        // Opening the detail page for gid 3 is the only play action taken, and the play list
        // opened later is expected to include this game's name.
        GameDetailActivity game = detail("3", "开心农场主");
        game.findViewById(com.ralrevel.module_main.R.id.main_game_detail_edit).performClick();
        AppHost.run(500);
        // The comment box is a dialog, taken as the latest dialog shown; the 500 ms run before
        // this gives it time to appear after the edit button is tapped.
        EditText edit = ShadowDialog.getLatestDialog().findViewById(com.ralrevel.module_main.R.id.main_game_detail_msg_edit);
        edit.setText("种菜很解压");
        ShadowDialog.getLatestDialog().findViewById(com.ralrevel.module_main.R.id.main_game_detail_msg_send).performClick();
        AppHost.run(1000);
        // The records home from home() stays in the back stack under the detail screen, and open()
        // taps its entries directly.
        Activity played = open(home, R.id.record_mian_txt_play, RecordPlayActivity.class);
        assertTrue(texts(played).contains("开心农场主"));
        Activity comments = open(home, R.id.record_mian_txt_fabu, RecordFabuActivity.class);
        assertTrue(texts(comments).containsAll(Arrays.asList("开心农场主", "种菜很解压")));
    }

    @Test
    public void favouriteFromGameDetailOpensTheGameAndLeavesWhenRemoved() {
        AppHost.login();
        RecordHomeActivity home = home();
        GameDetailActivity game = detail("2", "烽火三国志");
        game.findViewById(com.ralrevel.module_main.R.id.main_game_detail_collected).performClick();
        // until's result is not asserted here; the assertEquals on the next line reports a missing
        // or different toast.
        AppHost.until(() -> "收藏成功".equals(AppHost.toast()), 3000);
        assertEquals("收藏成功", AppHost.toast());
        RecordShoucangActivity favourites = open(home, R.id.record_mian_txt_shoucang, RecordShoucangActivity.class);
        ListView list = list(favourites);
        assertEquals(1, list.getCount());
        // A row view is built straight from the adapter rather than read as a child, so it can be
        // checked and clicked whether or not the list has been laid out.
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("烽火三国志", ((TextView) row.findViewById(R.id.record_item_title)).getText().toString());
        // Passing position 0 and id 0 calls the list's item click listener as a tap on the first
        // row would, which should open that game's detail.
        list.performItemClick(row, 0, 0);
        GameDetailActivity opened = AppHost.await(GameDetailActivity.class, 3000);
        assertEquals("2", opened.getIntent().getStringExtra("gid"));
        // The same built row's remove button is pressed after the detail screen opened, and the
        // favourites list is then polled until it is empty.
        row.findViewById(R.id.record_item_btn).performClick();
        AppHost.until(() -> list.getCount() == 0, 3000);
        assertEquals(0, list.getCount());
        assertTrue(texts(favourites).contains(EMPTY));
    }

    @Test
    public void starVipGiftClaimedAndOrderBoughtAppearInTheUsersRecords() {
        AppHost.login();
        RecordHomeActivity home = home();
        VipHomeActivity vip = AppHost.launch(VipHomeActivity.class, new Intent(AppHost.app(), VipHomeActivity.class));
        AbsListView gifts = vip.findViewById(com.ralrevel.module_vip.R.id.vip_giftListView);
        AbsListView payTypes = vip.findViewById(com.ralrevel.module_vip.R.id.vip_payTypeGridView);
        AbsListView prices = vip.findViewById(com.ralrevel.module_vip.R.id.vip_rechargeGridView);
        // Gift rows, pay types and prices must all be present before any child is clicked, since
        // getChildAt returns null for rows that do not exist yet.
        assertTrue(AppHost.until(() -> gifts.getChildCount() == 4 && payTypes.getChildCount() == 3 && prices.getChildCount() > 0, 5000));
        gifts.getChildAt(0).findViewById(com.ralrevel.module_vip.R.id.vip_gift_item_receive).performClick();
        assertTrue(AppHost.until(() -> "领取成功".equals(AppHost.toast()), 5000));
        // Position 1 selects the second pay type (支付宝 in VipHomeTest's expected order), not the
        // platform coin option at position 0.
        payTypes.performItemClick(payTypes.getChildAt(1), 1, 1);
        vip.findViewById(com.ralrevel.module_vip.R.id.vip_openStarLight).performClick();
        // No price is tapped, so the order uses the page's preselected price, which the order list
        // below is expected to show as the 360-day, ¥360.00 plan.
        assertNotNull(AppHost.await(WebActivity.class, 5000));

        // The 10 platform coin from the first gift are expected to appear as an activity reward
        // line in the coin record.
        assertTrue(texts(open(home, R.id.record_mian_txt_ptb, RecordPtbActivity.class)).containsAll(
                Arrays.asList("活动奖励", "星耀见面礼", "+10平台币")));
        List<String> orders = texts(open(home, R.id.record_mian_txt_dingdan, RecordOrderActivity.class));
        // The order number may be any run of digits, followed by two spaces and the unpaid status;
        // the list texts are the assertion message so a failure shows what was there.
        assertTrue(orders.toString(), orders.containsAll(Arrays.asList("星耀会员360天", "¥360.00"))
                && orders.stream().anyMatch(t -> t.matches("订单号：\\d+  未支付")));
    }

    @Test
    public void seededAccountSeesItsCoinPointsVouchersAndOrders() {
        AppHost.login();
        Store store = AppHost.server().store;
        // The lookup and token issue run while holding the store's monitor, so other code that
        // synchronizes on the same store cannot run between them.
        synchronized (store) {
            // The app's uid and token are replaced with those of the seeded account xiaoming, so
            // the records home opened next loads that account's data.
            Store.User user = store.user("xiaoming");
            AppConfig.setUid(user.uid);
            AppConfig.setToken(store.issueToken(user));
        }
        RecordHomeActivity home = home();
        List<String> coin = texts(open(home, R.id.record_mian_txt_ptb, RecordPtbActivity.class));
        assertTrue(coin.containsAll(Arrays.asList("平台币查询", "-20平台币", "+120平台币")));
        // Both coin and points entries open RecordPtbActivity, so this checks that the screen
        // opened from the coin entry shows no points lines.
        assertFalse(coin.contains("+30积分"));
        List<String> points = texts(open(home, R.id.record_mian_txt_jf, RecordPtbActivity.class));
        assertTrue(points.containsAll(Arrays.asList("积分查询", "+20积分", "+30积分")));
        assertTrue(texts(open(home, R.id.record_mian_txt_mydianquan, RecordMyDianquanActitvity.class)).containsAll(
                Arrays.asList("青云仙途", "20点券")));
        assertTrue(texts(open(home, R.id.record_mian_txt_dianquan, RecordDianquanActivity.class)).containsAll(
                Arrays.asList("青云仙途", "首充返利", "+20点券")));
        List<String> orders = texts(open(home, R.id.record_mian_txt_dingdan, RecordOrderActivity.class));
        assertTrue(orders.containsAll(Arrays.asList("青云仙途", "¥30.00", "订单号：202611201930002  未支付", "平台币充值", "¥12.00")));
    }
}
