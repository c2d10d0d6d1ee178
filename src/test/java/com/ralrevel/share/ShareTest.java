/*
 * Tests the share module: the task list, task details with share, QR and prize buttons,
 * invitations, friend recharges, and red packet withdrawal. Helpers log in a new user and reach
 * the share home from Mine, open a task's detail from its row, and open a screen by tapping a
 * view. Others find views inside the bottom dialog fragment, decode the QR code drawn in the scan
 * dialog, and fetch a URL from the local test server. One test switches the app's uid and token to
 * the seeded account xiaoming to read that account's data.
 */
package com.ralrevel.share;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.game.box.AppHost;
import com.game.box.AppTestRunner;
import com.game.box.server.Store;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.ralrevel.lib_common.config.AppConfig;
import com.ralrevel.module_main.ui.MainActivity;
import com.ralrevel.module_main.ui.login.LoginActivity;
import com.ralrevel.share.ui.ShareCommonActivity;
import com.ralrevel.share.ui.ShareDetailActivity;
import com.ralrevel.share.ui.ShareHomeActivity;
import com.ralrevel.share.ui.ShareRedCashActivity;
import com.ralrevel.share.ui.ShareRedPackageActivity;

import org.junit.Test;
import org.junit.runner.RunWith;

import java.io.InputStream;
import java.net.URL;
import java.util.Arrays;
import java.util.List;
import java.util.Scanner;

@RunWith(AppTestRunner.class)
public class ShareTest {

    @Test
    public void homeListsTasksAndSendsLoggedOutUsersToLogin() {
        // No login is done, so the share home is seen logged out, reached from the recommend tab.
        MainActivity main = AppHost.boot();
        main.findViewById(com.ralrevel.module_main.R.id.main_recommend_share).performClick();
        ShareHomeActivity home = AppHost.await(ShareHomeActivity.class, 3000);
        RecyclerView list = home.findViewById(R.id.xRecyclerview_task);
        // count reads the adapter's item count, including rows off screen; 10 tasks make up the
        // first load.
        assertTrue(AppHost.until(() -> count(list) == 10, 5000));
        assertTrue(texts(home).containsAll(Arrays.asList("立即登录", "每日分享游戏盒子", "现金红包1元")));
        assertTrue(AppHost.until(() -> home.findViewById(R.id.iv_share_red_package).getVisibility() == View.VISIBLE, 3000));

        // A large fling reaches the end and loads more, giving 11 tasks; refresh reloads the first
        // load back to 10.
        list.fling(0, 30000);
        assertTrue(AppHost.until(() -> count(list) == 11, 5000));
        ((XRecyclerView) list).refresh();
        assertTrue(AppHost.until(() -> count(list) == 10, 5000));

        // Scrolling back and running 200 ms lets row 0 be bound so row() finds its view holder.
        list.scrollToPosition(0);
        AppHost.run(200);
        row(list, 0).performClick();
        assertNotNull(AppHost.await(LoginActivity.class, 2000));
    }

    @Test
    public void taskDetailSharesShowsItsQrCodeAndPaysThePrizeOnce() throws Exception {
        ShareDetailActivity detail = openTask(home(), 0);
        // Task 0 needs one share, and its prize button is not clickable until that share is done.
        assertTrue(texts(detail).contains("需要分享【1】次，当前完成【0】次"));
        assertFalse(detail.findViewById(R.id.btn_get_prize).isClickable());

        detail.findViewById(R.id.tv_share_invite).performClick();
        AppHost.run(300);
        // The share counts as done even though 微信 is not installed: the toast reports that, yet
        // the done count still rises to 1.
        dialog(detail, R.id.tv_share_wx).performClick();
        assertTrue(AppHost.until(() -> "您还没有安装微信".equals(AppHost.toast()), 3000));
        assertTrue(AppHost.until(() -> texts(detail).contains("需要分享【1】次，当前完成【1】次"), 3000));
        assertTrue(detail.findViewById(R.id.btn_get_prize).isClickable());
        dialog(detail, R.id.tv_share_weibo).performClick();
        assertTrue(AppHost.until(() -> "您还没有安装微博".equals(AppHost.toast()), 3000));
        // Installing a package named for QQ in the shadow package manager makes the QQ share
        // report success.
        PackageInfo qq = new PackageInfo();
        qq.packageName = "com.tencent.mobileqq";
        shadowOf(detail.getPackageManager()).installPackage(qq);
        dialog(detail, R.id.tv_share_qq).performClick();
        assertTrue(AppHost.until(() -> "分享成功".equals(AppHost.toast()), 3000));
        dialog(detail, R.id.iv_share_dialog_cancel).performClick();

        detail.findViewById(R.id.tv_share_scan).performClick();
        AppHost.run(300);
        // The QR text must end with the share page path built from the current uid.
        assertTrue(qr(detail).endsWith("/files/share/" + AppConfig.getUid() + "-1-code.html"));

        // The first claim succeeds and makes the button unclickable; performClick still runs the
        // listener, and the second claim is refused with 奖励已领取.
        detail.findViewById(R.id.btn_get_prize).performClick();
        assertTrue(AppHost.until(() -> "领取成功".equals(AppHost.toast()), 3000));
        assertFalse(detail.findViewById(R.id.btn_get_prize).isClickable());
        detail.findViewById(R.id.btn_get_prize).performClick();
        assertTrue(AppHost.until(() -> "奖励已领取".equals(AppHost.toast()), 3000));
    }

    @Test
    public void invitedFriendsTheirRechargesAndMyPrizes() throws Exception {
        ShareHomeActivity home = home();
        ShareDetailActivity detail = openTask(home, 3);
        detail.findViewById(R.id.tv_share_scan).performClick();
        AppHost.run(300);
        // A friend name taken from the clock, with at most eight digits after the f, keeps
        // repeated runs from clashing with earlier registrations.
        String friend = "f" + System.nanoTime() % 100000000;
        // Fetching the decoded QR URL with account and password parameters registers the friend,
        // who then counts as this user's invite.
        assertTrue(read(qr(detail) + "?account=" + friend + "&password=123456").contains("注册成功"));
        // The detail is finished and reopened so the new invite count is loaded again.
        detail.finish();
        ShareDetailActivity again = openTask(home, 3);
        assertTrue(texts(again).contains("需要邀请【1】次，当前完成【1】次"));
        again.findViewById(R.id.btn_get_prize).performClick();
        assertTrue(AppHost.until(() -> "领取成功".equals(AppHost.toast()), 3000));

        // Launching the home again reloads its counters, now one prize and one invite.
        ShareHomeActivity back = AppHost.launch(ShareHomeActivity.class, new Intent());
        assertTrue(AppHost.until(() -> "1".equals(text(back, R.id.tv_prize)), 3000));
        assertEquals("1", text(back, R.id.tv_invite));
        ShareCommonActivity invites = open(back, R.id.ll_invite, ShareCommonActivity.class);
        assertTrue(AppHost.until(() -> texts(invites).containsAll(Arrays.asList("我的邀请", friend, "个好友")), 3000));
        ShareCommonActivity prizes = open(back, R.id.ll_prize, ShareCommonActivity.class);
        assertTrue(AppHost.until(() -> texts(prizes).containsAll(Arrays.asList("我的奖励", "邀请好友注册", "现金红包5元")), 3000));

        Store store = AppHost.server().store;
        // The lookup and token issue run while holding the store's monitor, then the app switches
        // to xiaoming for the rest of the test.
        synchronized (store) {
            Store.User ming = store.user("xiaoming");
            AppConfig.setUid(ming.uid);
            AppConfig.setToken(store.issueToken(ming));
        }
        ShareHomeActivity mingHome = AppHost.launch(ShareHomeActivity.class, new Intent());
        // xiaoming's friend recharge total reads 198 and the invite count 2; the recharge list is
        // expected to hold three rows.
        assertTrue(AppHost.until(() -> "198".equals(text(mingHome, R.id.tv_charge)), 3000));
        assertEquals("2", text(mingHome, R.id.tv_invite));
        ShareCommonActivity charges = open(mingHome, R.id.ll_charge, ShareCommonActivity.class);
        assertTrue(AppHost.until(() -> count(charges.findViewById(R.id.xRecyclerView)) == 3, 3000));
        assertTrue(texts(charges).containsAll(Arrays.asList("好友充值", "198.00", "xiaohong", "30.00", "laowang", "68.00")));
    }

    @Test
    public void redPacketsAndARefusedWithdrawal() {
        ShareDetailActivity detail = openTask(home(), 0);
        detail.findViewById(R.id.tv_share_invite).performClick();
        AppHost.run(300);
        // Sharing to moments alone is enough to make task 0's prize button clickable.
        dialog(detail, R.id.tv_share_moment).performClick();
        assertTrue(AppHost.until(() -> detail.findViewById(R.id.btn_get_prize).isClickable(), 3000));
        detail.findViewById(R.id.btn_get_prize).performClick();
        assertTrue(AppHost.until(() -> "领取成功".equals(AppHost.toast()), 3000));

        ShareHomeActivity home = AppHost.launch(ShareHomeActivity.class, new Intent());
        assertTrue(AppHost.until(() -> "1".equals(text(home, R.id.tv_prize)), 3000));
        ShareRedPackageActivity reds = open(home, R.id.iv_share_red_package, ShareRedPackageActivity.class);
        assertTrue(AppHost.until(() -> texts(reds).containsAll(Arrays.asList("每日分享游戏盒子", "现金红包1元")), 3000));
        // The claimed one-yuan red packet shows here as 1.0.
        assertEquals("1.0", text(reds, R.id.tv_no_cash));

        ShareRedCashActivity cash = open(reds, R.id.btn_share_cash, ShareRedCashActivity.class);
        assertEquals("1.0", text(cash, R.id.tv_balance));
        View submit = cash.findViewById(R.id.btn_get_prize);
        ((EditText) cash.findViewById(R.id.edt_name)).setText("张三");
        ((EditText) cash.findViewById(R.id.edt_type)).setText("支付宝");
        // With account and amount empty the request is refused as incomplete; next an amount of 5
        // above the 1.0 balance gives 余额不足, and an amount of 1 is sent but refused.
        submit.performClick();
        assertEquals("请完善提现信息", AppHost.toast());
        ((EditText) cash.findViewById(R.id.edt_account)).setText("13800000000");
        ((EditText) cash.findViewById(R.id.edt_money)).setText("5");
        submit.performClick();
        assertEquals("余额不足", AppHost.toast());
        ((EditText) cash.findViewById(R.id.edt_money)).setText("1");
        submit.performClick();
        assertTrue(AppHost.until(() -> "提现申请未通过：暂不支持提现到账".equals(AppHost.toast()), 3000));
        // The refused request leaves the cash screen open; refreshing its list then shows a 1.00
        // record marked as failed.
        assertFalse(cash.isFinishing());
        ((XRecyclerView) cash.findViewById(R.id.xRecyclerView)).refresh();
        assertTrue(AppHost.until(() -> texts(cash).containsAll(Arrays.asList("1.00", "提现失败")), 4000));
    }

    /** A new user, from the start to the share home through Mine's "share" entry. */
    private static ShareHomeActivity home() {
        AppHost.login();
        MainActivity main = AppHost.boot();
        main.findViewById(com.ralrevel.module_main.R.id.main_mine).performClick();
        AppHost.run(500);
        ViewGroup grid = main.findViewById(com.ralrevel.module_main.R.id.main_mine_gridView);
        // The first cell of Mine's grid is the share entry.
        grid.getChildAt(0).performClick();
        ShareHomeActivity home = AppHost.await(ShareHomeActivity.class, 3000);
        // Returns only once the first ten tasks are in the adapter.
        assertTrue(AppHost.until(() -> count(home.findViewById(R.id.xRecyclerview_task)) == 10, 5000));
        return home;
    }

    private static ShareDetailActivity openTask(ShareHomeActivity home, int position) {
        RecyclerView list = home.findViewById(R.id.xRecyclerview_task);
        // Scrolling to the position and running 200 ms lets the row be laid out, since row() needs
        // a bound view holder.
        list.scrollToPosition(position);
        AppHost.run(200);
        row(list, position).findViewById(R.id.btn_item_task_detail).performClick();
        ShareDetailActivity detail = AppHost.await(ShareDetailActivity.class, 3000);
        // Non-empty task content marks the detail's data as loaded.
        assertTrue(AppHost.until(() -> text(detail, R.id.tv_task_content).length() > 0, 3000));
        return detail;
    }

    private static <T extends Activity> T open(Activity from, int id, Class<T> type) {
        from.findViewById(id).performClick();
        T next = AppHost.await(type, 3000);
        // A further 500 ms run lets the opened screen's first load finish before callers read it.
        AppHost.run(500);
        return next;
    }

    private static View dialog(FragmentActivity activity, int id) {
        // The share and scan dialogs are fragments tagged BottomDialog, and views are looked up in
        // the fragment's view.
        return activity.getSupportFragmentManager().findFragmentByTag("BottomDialog").getView().findViewById(id);
    }

    /** The text of the QR code shown in the scan dialog. */
    private static String qr(FragmentActivity activity) throws Exception {
        View image = dialog(activity, R.id.iv_share_scan);
        // Waits for a bitmap wider than 16 pixels, so an empty or tiny image is not decoded.
        assertTrue(AppHost.until(() -> ((ImageView) image).getDrawable() instanceof BitmapDrawable
                && ((BitmapDrawable) ((ImageView) image).getDrawable()).getBitmap().getWidth() > 16, 3000));
        Bitmap bitmap = ((BitmapDrawable) ((ImageView) image).getDrawable()).getBitmap();
        int w = bitmap.getWidth(), h = bitmap.getHeight();
        int[] pixels = new int[w * h];
        // Pixels are copied row by row with stride w into an ARGB array; RGBLuminanceSource turns
        // them into luminance, and QRCodeReader throws if no code is found.
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(w, h, pixels)))).getText();
    }

    private static String read(String url) throws Exception {
        try (InputStream in = new URL(url).openStream()) {
            // The \A delimiter makes next() return the whole stream as one token; an empty body
            // makes next() throw.
            return new Scanner(in, "UTF-8").useDelimiter("\\A").next();
        }
    }

    private static int count(View list) {
        RecyclerView.Adapter<?> adapter = ((RecyclerView) list).getAdapter();
        // -1 while no adapter is set, so a wait on an item count keeps failing until the list has
        // one.
        return adapter == null ? -1 : adapter.getItemCount();
    }

    private static View row(RecyclerView list, int position) {
        // findViewHolderForAdapterPosition returns null for a row that is not laid out, which
        // would throw here.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static List<String> texts(Activity activity) {
        return AppHost.texts(activity.getWindow().getDecorView());
    }
}
