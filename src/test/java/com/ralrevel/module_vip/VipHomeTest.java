/*
 * Drives the star VIP page reached from the main screen. open() takes the logged-in or logged-out
 * entry and waits until the gift list, the pay type grid and the level text are filled. The tests
 * check the starting balance, gift states and price choices, then claim the first gift and start a
 * purchase that opens a pay page. They also show that a second page cannot claim the same gift
 * again, that paying with coin first asks for a pay password, and that logged-out taps lead to the
 * login screen.
 */
package com.ralrevel.module_vip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.AbsListView;
import android.widget.TextView;

import com.game.box.AppHost;
import com.game.box.AppTestRunner;
import com.game.box.server.Store;
import com.ralrevel.lib_common.config.AppConfig;
import com.ralrevel.module_main.ui.MainActivity;
import com.ralrevel.module_main.ui.WebActivity;
import com.ralrevel.module_main.ui.login.LoginActivity;
import com.ralrevel.module_main.ui.setting.PayPasswordActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowDialog;

@RunWith(AppTestRunner.class)
public class VipHomeTest {

    /** From the start to the star VIP page: Mine's "我的VIP" when logged in, Home's "星光VIP" when not. */
    private static VipHomeActivity open(boolean loggedIn) {
        MainActivity main = AppHost.boot();
        if (loggedIn) {
            main.findViewById(com.ralrevel.module_main.R.id.main_mine).performClick();
            AppHost.run(500);
            main.findViewById(com.ralrevel.module_main.R.id.main_mine_my_vip).performClick();
        } else {
            AppHost.run(500);
            main.findViewById(com.ralrevel.module_main.R.id.main_recommend_star_light).performClick();
        }
        VipHomeActivity vip = AppHost.await(VipHomeActivity.class, 5000);
        AbsListView gifts = vip.findViewById(R.id.vip_giftListView), payTypes = vip.findViewById(R.id.vip_payTypeGridView);
        // Four gift rows, three pay types and non-empty level text mark the page as loaded; until
        // gives false after five seconds and the assertion fails.
        assertTrue(AppHost.until(() -> gifts.getChildCount() == 4 && payTypes.getChildCount() == 3 && text(vip, R.id.vip_userStarLightLevel).length() > 0, 5000));
        return vip;
    }

    private static String text(VipHomeActivity vip, int id) {
        return ((TextView) vip.findViewById(id)).getText().toString();
    }

    private static TextView claim(VipHomeActivity vip, int row) {
        // row is a child index, so it only reaches rows already laid out; all four are attached
        // once open() has returned.
        return ((AbsListView) vip.findViewById(R.id.vip_giftListView)).getChildAt(row).findViewById(R.id.vip_gift_item_receive);
    }

    private static void pick(VipHomeActivity vip, int grid, int position) {
        AbsListView view = vip.findViewById(grid);
        // Passing the position as both position and id fires the item click listener as a real tap
        // on that cell would.
        view.performItemClick(view.getChildAt(position), position, position);
    }

    @Test
    public void balancesGiftsAndBuying() {
        Store.User user = AppHost.login();
        VipHomeActivity vip = open(true);
        AbsListView days = vip.findViewById(R.id.vip_rechargeGridView);
        // The balance text is the amount and its label joined by a newline, starting at 0 for a
        // new user; six duration cells are expected.
        assertTrue(AppHost.until(() -> text(vip, R.id.vip_platform).equals("0\n平台币") && days.getChildCount() == 6, 5000));
        assertEquals("您当前还不是星耀会员", text(vip, R.id.vip_userStarLightLevel));
        assertEquals("立即开通", text(vip, R.id.vip_openStarLight));
        assertEquals("[领取, 未达成, 未达成, 未达成]", "[" + claim(vip, 0).getText() + ", " + claim(vip, 1).getText() + ", "
                + claim(vip, 2).getText() + ", " + claim(vip, 3).getText() + "]");
        // Each price cell contributes two texts, duration then amount, in grid order.
        assertEquals("[12个月, 360元, 6个月, 180元, 3个月, 90元, 1个月, 30元, 7天, 7元, 1天, 1元]", AppHost.texts(days).toString());
        assertEquals("[平台币, 支付宝, 微信支付]", AppHost.texts(vip.findViewById(R.id.vip_payTypeGridView)).toString());

        // Claiming gift 0 adds 10 platform coin, seen as the balance moving from 0 to 10 and the
        // button changing to 已领取.
        claim(vip, 0).performClick();
        assertTrue(AppHost.until(() -> "已领取".contentEquals(claim(vip, 0).getText()) && text(vip, R.id.vip_platform).equals("10\n平台币"), 5000));
        assertEquals("领取成功", AppHost.toast());

        pick(vip, R.id.vip_payTypeGridView, 1);
        // Pay grid position 1 is 支付宝 and price grid position 3 is the 1-month, 30 yuan plan.
        pick(vip, R.id.vip_rechargeGridView, 3);
        vip.findViewById(R.id.vip_openStarLight).performClick();
        WebActivity web = AppHost.await(WebActivity.class, 5000);
        String url = web.getIntent().getStringExtra("url");
        // The pay page comes from the local test server on any port, and its file name is the
        // user's uid followed by digits.
        assertTrue(url, url.matches("http://127\\.0\\.0\\.1:\\d+/files/pay/" + user.uid + "\\d+\\.html"));
        // Opening the pay page does not grant membership, so the expiry time stays empty.
        assertEquals("", user.profile.xy_svip_expiretime);
    }

    /** A second page opened before the claim still offers the gift; claiming there is refused. */
    @Test
    public void giftClaimedTwice() {
        AppHost.login();
        VipHomeActivity vip = open(true);
        // The second page is launched directly and loaded before the claim on the first, so it
        // still offers the gift.
        VipHomeActivity stale = AppHost.launch(VipHomeActivity.class, new Intent(AppHost.app(), VipHomeActivity.class));
        assertTrue(AppHost.until(() -> ((AbsListView) stale.findViewById(R.id.vip_giftListView)).getChildCount() == 4, 5000));
        claim(vip, 0).performClick();
        assertTrue(AppHost.until(() -> text(vip, R.id.vip_platform).equals("10\n平台币"), 5000));
        claim(stale, 0).performClick();
        assertTrue(AppHost.until(() -> "该礼包已领取".equals(AppHost.toast()), 5000));
        // The user is looked up by the current token, and the balance stays at 10 after the
        // refused second claim.
        assertEquals(10, AppHost.server().store.userByToken(AppConfig.getToken()).profile.xy_coin);
    }

    @Test
    public void coinWithoutPayPasswordAsksForOne() {
        Store.User user = AppHost.login();
        // With the pay password flag false and the preselected platform coin pay type, tapping
        // open shows a dialog whose button leads to setting a pay password.
        AppConfig.setIsPayPwd(false);
        VipHomeActivity vip = open(true);
        vip.findViewById(R.id.vip_openStarLight).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.vip_setting_pay_password).performClick();
        assertNotNull(AppHost.await(PayPasswordActivity.class, 5000));
        // No orders entry in the user's state shows that no order was placed.
        assertNull(user.state.get("orders"));
    }

    @Test
    public void loggedOutOffersLogin() {
        // No login is done, so open(false) reaches the page from the home tab with no token.
        VipHomeActivity vip = open(false);
        assertEquals("点击登录", text(vip, R.id.vip_userNick));
        vip.findViewById(R.id.vip_toLogin).performClick();
        assertNotNull(AppHost.await(LoginActivity.class, 5000));
        // Claiming a gift while logged out also leads to the login screen.
        claim(vip, 0).performClick();
        assertNotNull(AppHost.await(LoginActivity.class, 5000));
    }
}
