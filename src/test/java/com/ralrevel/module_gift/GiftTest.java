package com.ralrevel.module_gift;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.game.box.AppHost;
import com.game.box.AppTestRunner;
import com.game.box.server.Store;
import com.google.android.material.tabs.TabLayout;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.ralrevel.lib_common.config.AppConfig;
import com.ralrevel.module_gift.ui.GiftDetailActivity;
import com.ralrevel.module_gift.ui.GiftHomeActivity;
import com.ralrevel.module_gift.ui.RechargeCouponDetailActivity;
import com.ralrevel.module_gift.ui.fragment.RechargeCouponFragment;
import com.ralrevel.module_main.ui.MainActivity;
import com.ralrevel.module_main.ui.login.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

@RunWith(AppTestRunner.class)
public class GiftTest {

    @Test
    public void giftPackGivesItsCodeOnceAndCopies() {
        AppHost.login();
        GiftHomeActivity home = giftHome(AppHost.boot());
        GiftDetailActivity detail = packsOf(home, 0);
        RecyclerView packs = detail.findViewById(R.id.gift_detail_xRecyclerView);
        // Before any claim, row 0 shows the title, the contents and the 领取 button.
        assertEquals(Arrays.asList("新手礼包", "灵石×500，回春丹×10，坐骑体验卡×1", "领取"), AppHost.texts(row(packs, 0)));
        row(packs, 0).findViewById(R.id.gift_detail_item_draw).performClick();
        // After a claim, the row's copy button appears and the code fills the content text.
        assertTrue(AppHost.until(() -> row(packs, 0).findViewById(R.id.gift_detail_item_copy).isShown(), 5000));
        String code = ((TextView) row(packs, 0).findViewById(R.id.gift_detail_icon_giftContent)).getText().toString();
        // Codes are LB followed by 8 characters from A–Z and 2–9, for example LBK7MX2Q9P.
        assertTrue(code.matches("LB[A-Z2-9]{8}"));
        row(packs, 0).findViewById(R.id.gift_detail_item_copy).performClick();
        assertEquals("内容已复制到剪切板", AppHost.toast());
        assertEquals(code, clipboard());
        // The list does not know the user's claims: a second claim on a new screen gets the same code.
        detail.finish();
        RecyclerView packs2 = packsOf(home, 0).findViewById(R.id.gift_detail_xRecyclerView);
        row(packs2, 0).findViewById(R.id.gift_detail_item_draw).performClick();
        assertTrue(AppHost.until(() -> row(packs2, 0).findViewById(R.id.gift_detail_item_copy).isShown(), 5000));
        assertEquals(code, ((TextView) row(packs2, 0).findViewById(R.id.gift_detail_icon_giftContent)).getText().toString());
    }

    @Test
    public void vipPackNeedsTheLevel() {
        Store.User user = AppHost.login();
        // The app's stored VIP level is set to the server profile's level before the list loads.
        AppConfig.setVipLevel(user.profile.xy_level);
        RecyclerView packs = packsOf(giftHome(AppHost.boot()), 0).findViewById(R.id.gift_detail_xRecyclerView);
        assertEquals(Arrays.asList("VIP专属礼包", "仙玉×200，高级强化石×20", "领取"), AppHost.texts(row(packs, 1)));
        // The VIP badge shows on the row of the VIP pack.
        assertTrue(row(packs, 1).findViewById(R.id.gift_detail_item_vip).isShown());
        // The app refuses by its own level, without asking.
        row(packs, 1).findViewById(R.id.gift_detail_item_draw).performClick();
        assertEquals("vip等级不满足要求", AppHost.toast());
        AppHost.run(1000);
        // After the refusal, the row keeps its claim button.
        assertTrue(row(packs, 1).findViewById(R.id.gift_detail_item_draw).isShown());
        // An app that believes in a higher level is refused by the server.
        AppConfig.setVipLevel(2);
        // Clearing the toasts lets the wait below see only the toast from the server's reply.
        ShadowToast.reset();
        row(packs, 1).findViewById(R.id.gift_detail_item_draw).performClick();
        assertTrue(AppHost.until(() -> AppHost.toast() != null, 5000));
        assertEquals("vip等级不满足要求", AppHost.toast());
        // The profile lives in the shared store, so the level is raised under the store's lock.
        synchronized (AppHost.server().store) {
            user.profile.xy_level = 2;
        }
        row(packs, 1).findViewById(R.id.gift_detail_item_draw).performClick();
        // With both levels at 2, the claim succeeds and the copy button appears.
        assertTrue(AppHost.until(() -> row(packs, 1).findViewById(R.id.gift_detail_item_copy).isShown(), 5000));
    }

    @Test
    public void rechargeCouponsPageAndAreClaimedOncePerUser() {
        // No login yet, so the mine page is reached logged out.
        MainActivity main = AppHost.boot();
        main.findViewById(com.ralrevel.module_main.R.id.main_mine).performClick();
        AppHost.run(1000);
        // click picks the last touchable view whose texts contain the label.
        click(main.getWindow().getDecorView(), "礼包卡券");
        GiftHomeActivity home = AppHost.await(GiftHomeActivity.class, 3000);
        TabLayout tabs = home.findViewById(R.id.gift_home_tab);
        assertEquals(Arrays.asList("礼包", "充值券"), Arrays.asList(tabs.getTabAt(0).getText(), tabs.getTabAt(1).getText()));
        tabs.getTabAt(1).view.performClick();
        RechargeCouponFragment fragment = null;
        // Keeps the last RechargeCouponFragment among the host's fragments.
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof RechargeCouponFragment) {
                fragment = (RechargeCouponFragment) f;
            }
        }
        XRecyclerView games = fragment.getView().findViewById(R.id.gift_fragment_xRecyclerView);
        // Page 1 holds 10 games.
        assertTrue(AppHost.until(() -> count(games) == 10, 5000));
        assertEquals(Arrays.asList("青云仙途", "2个代金券，1个折扣券"), AppHost.texts(row(games, 0)));
        // Scrolled to the end: page 2 is added; pulled to refresh: page 1 again.
        games.smoothScrollToPosition(9);
        // Loading more appends 2 games, for 12 in all.
        assertTrue(AppHost.until(() -> count(games) == 12, 5000));
        games.refresh();
        assertTrue(AppHost.until(() -> count(games) == 10, 5000));
        games.scrollToPosition(0);
        // After the refresh, row 0 is 青云仙途 again.
        row(games, 0).performClick();
        RecyclerView coupons = couponDetail();
        assertEquals(Arrays.asList("¥10", "满100元使用", "仅限《青云仙途》充值使用", "有效期至：2027-06-30前", "领取"), AppHost.texts(row(coupons, 0)));
        // Row 2 is a discount coupon whose first text is its rate.
        assertEquals("8折", AppHost.texts(row(coupons, 2)).get(0));
        // Logged out, a claim opens the login screen; logged in, it gives a code to copy.
        row(coupons, 0).findViewById(R.id.gift_coupon_detail_item_receive).performClick();
        // Without a login, the claim opens LoginActivity instead.
        assertNotNull(AppHost.await(LoginActivity.class, 3000));
        AppHost.login();
        // After login, the same row's claim succeeds and its button turns to 复制.
        row(coupons, 0).findViewById(R.id.gift_coupon_detail_item_receive).performClick();
        assertTrue(AppHost.until(() -> "领取成功".equals(AppHost.toast()), 5000));
        TextView receive = row(coupons, 0).findViewById(R.id.gift_coupon_detail_item_receive);
        assertEquals("复制", receive.getText().toString());
        receive.performClick();
        String code = clipboard();
        // Coupon codes use CZ and the same 8-character alphabet as pack codes.
        assertTrue(code.matches("CZ[A-Z2-9]{8}"));
        // The server keeps the claim: a new screen shows it to copy.
        ((Activity) coupons.getContext()).finish();
        // The coupon screen is closed through its list's context, and the game row opens a fresh
        // one.
        row(games, 0).performClick();
        RecyclerView again = couponDetail();
        assertEquals("复制", ((TextView) row(again, 0).findViewById(R.id.gift_coupon_detail_item_receive)).getText().toString());
        row(again, 0).findViewById(R.id.gift_coupon_detail_item_receive).performClick();
        assertEquals("内容已复制到剪切板", AppHost.toast());
        assertEquals(code, clipboard());
    }

    /** Home's gift button: the gift centre with its one tab and the games that have packs. */
    private static GiftHomeActivity giftHome(MainActivity main) {
        main.findViewById(com.ralrevel.module_main.R.id.main_recommend_gift).performClick();
        GiftHomeActivity home = AppHost.await(GiftHomeActivity.class, 3000);
        TabLayout tabs = home.findViewById(R.id.gift_home_tab);
        assertEquals(1, tabs.getTabCount());
        assertEquals("礼包中心", tabs.getTabAt(0).getText());
        RecyclerView games = home.findViewById(R.id.gift_fragment_xRecyclerView);
        // Waits until the games list has loaded at least one row.
        assertTrue(AppHost.until(() -> count(games) > 0, 5000));
        assertEquals(Arrays.asList("青云仙途", "2款礼包"), AppHost.texts(row(games, 0)));
        return home;
    }

    private static GiftDetailActivity packsOf(GiftHomeActivity home, int game) {
        row(home.findViewById(R.id.gift_fragment_xRecyclerView), game).performClick();
        GiftDetailActivity detail = AppHost.await(GiftDetailActivity.class, 3000);
        RecyclerView packs = detail.findViewById(R.id.gift_detail_xRecyclerView);
        assertTrue(AppHost.until(() -> count(packs) > 0, 5000));
        return detail;
    }

    private static RecyclerView couponDetail() {
        RecyclerView coupons = AppHost.await(RechargeCouponDetailActivity.class, 3000).findViewById(R.id.recharge_coupon_detail_xRecyclerView);
        assertTrue(AppHost.until(() -> count(coupons) == 3, 5000));
        return coupons;
    }

    /** Clicks the clickable view around the text. */
    private static void click(View root, String text) {
        // Among the touchables whose texts contain the label, the last one found is kept.
        View view = null;
        for (View v : root.getTouchables()) {
            if (AppHost.texts(v).contains(text)) {
                view = v;
            }
        }
        view.performClick();
    }

    private static int count(RecyclerView list) {
        return list.getAdapter().getItemCount();
    }

    private static View row(RecyclerView list, int position) {
        // A 50 ms run lets the list bind its views. findViewHolderForAdapterPosition returns null
        // for an unbound position.
        AppHost.run(50);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String clipboard() {
        ClipboardManager clipboard = (ClipboardManager) AppHost.app().getSystemService(Context.CLIPBOARD_SERVICE);
        // Reads the first item of the primary clip as text.
        return clipboard.getPrimaryClip().getItemAt(0).getText().toString();
    }
}
