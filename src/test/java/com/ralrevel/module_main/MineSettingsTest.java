/*
 * Drives the Mine tab's settings, profile, avatar, real-name and customer screens against the
 * server's store and checks both the UI and the stored user afterwards. mine() boots the app,
 * optionally with an account saved in preferences, and waits until the matching logged-in or
 * logged-out panel shows; label() and pullToRefresh() then act on that main screen. Each test
 * starts with or without AppHost.login(), opens one screen from Mine, and follows its changes into
 * Store.User fields, preferences, AppConfig, the clipboard or the Mine page after a refresh.
 */
package com.ralrevel.module_main;

import static com.ralrevel.module_main.AccountSecurityTest.click;
import static com.ralrevel.module_main.AccountSecurityTest.pick;
import static com.ralrevel.module_main.AccountSecurityTest.text;
import static com.ralrevel.module_main.AccountSecurityTest.toast;
import static com.ralrevel.module_main.AccountSecurityTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.GridView;

import com.game.box.AppHost;
import com.game.box.AppTestRunner;
import com.game.box.server.Store;
import com.ralrevel.lib_base.utils.PreferenceUtil;
import com.ralrevel.lib_common.config.AppConfig;
import com.ralrevel.lib_common.db.LoginConfigUtil;
import com.ralrevel.module_main.ui.CustomerActivity;
import com.ralrevel.module_main.ui.MainActivity;
import com.ralrevel.module_main.ui.RealNameAuthActivity;
import com.ralrevel.module_main.ui.login.LoginActivity;
import com.ralrevel.module_main.ui.setting.SettingActivity;
import com.ralrevel.module_main.ui.userinfo.PersonCenterActivity;
import com.ralrevel.module_main.ui.userinfo.UserHeaderActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

/** Mine: settings, profile and avatar, real name, customer centre. */
@RunWith(AppTestRunner.class)
public class MineSettingsTest {

    /** The Mine tab; logged in, once it shows the user. */
    private static MainActivity mine(Store.User user) {
        if (user != null) {
            // The account is written to preferences before boot so the app starts as that user;
            // with null nothing is written and the logged-out panel is expected.
            PreferenceUtil.putString(AppHost.app(), "account", user.account);
        }
        MainActivity main = AppHost.boot();
        main.findViewById(R.id.main_mine).performClick();
        // Picks the panel to wait for: main_mine_toLogin for no user, main_mine_alreadyLogin
        // otherwise.
        int shown = user == null ? R.id.main_mine_toLogin : R.id.main_mine_alreadyLogin;
        assertTrue(AppHost.until(() -> main.findViewById(shown).getVisibility() == View.VISIBLE, 5000));
        return main;
    }

    /** Pulls the Mine page down and lets go, as a user refreshes it. */
    private static void pullToRefresh(MainActivity main) {
        View swipe = main.findViewById(R.id.main_mine_swipe);
        long t = SystemClock.uptimeMillis();
        // Each pair is an action and a y position: down at 10, moves to 200 and 400, up at 400,
        // all at x 100 and one timestamp, a 390 pixel drag downwards on the swipe view.
        for (int[] e : new int[][]{{MotionEvent.ACTION_DOWN, 10}, {MotionEvent.ACTION_MOVE, 200}, {MotionEvent.ACTION_MOVE, 400}, {MotionEvent.ACTION_UP, 400}}) {
            swipe.dispatchTouchEvent(MotionEvent.obtain(t, t, e[0], 100, e[1], 0));
        }
    }

    /** Taps the Mine grid's entry of this name. */
    private static void label(MainActivity main, String name) {
        ViewGroup grid = main.findViewById(R.id.main_mine_comprehensive);
        // The result of until is ignored here; if the name never shows, the loop below finds
        // nothing and the AssertionError lists what the grid does show.
        AppHost.until(() -> AppHost.texts(grid).contains(name), 3000);
        // Clicks the first direct child whose texts contain the name, so the tap lands on the
        // whole grid cell rather than its label.
        for (int i = 0; i < grid.getChildCount(); i++) {
            if (AppHost.texts(grid.getChildAt(i)).contains(name)) {
                grid.getChildAt(i).performClick();
                return;
            }
        }
        throw new AssertionError("no entry " + name + " in " + AppHost.texts(grid));
    }

    @Test
    public void settingsKeepSwitchesClearCacheAndLogOut() throws Exception {
        Store.User user = AppHost.login();
        MainActivity main = mine(user);
        // Waiting for exactly one saved login record gives the later logout a record to remove,
        // which the empty queryAll check then proves.
        assertTrue(AppHost.until(() -> LoginConfigUtil.queryAll().size() == 1, 5000));
        File junk = new File(AppHost.app().getCacheDir(), "junk.bin");
        try (FileOutputStream out = new FileOutputStream(junk)) {
            // 300 * 1024 = 307200 zero bytes in the cache dir, enough that the cache size must
            // read other than "0KB" before clearing.
            out.write(new byte[300 * 1024]);
        }
        main.findViewById(R.id.main_mine_setting).performClick();
        SettingActivity setting = AppHost.await(SettingActivity.class, 3000);
        assertEquals("V2.0.0", text(setting, R.id.main_setting_versionCode));
        assertNotEquals("0KB", text(setting, R.id.main_setting_cacheSize));

        int[] switches = {R.id.main_setting_pushNews, R.id.main_setting_downloadAutoInstall, R.id.main_setting_installRemovePackage};
        String[] keys = {"isOpenPush", "isOpenAutoInstall", "isOpenInstallRemove"};
        boolean[] was = new boolean[3];
        // Records each preference before its switch is clicked, so the check holds whatever the
        // starting value: false before means true after, and the reverse.
        for (int i = 0; i < 3; i++) {
            was[i] = PreferenceUtil.getBoolean(AppHost.app(), keys[i]);
            click(setting, switches[i]);
            assertEquals(!was[i], PreferenceUtil.getBoolean(AppHost.app(), keys[i]));
        }
        // A fresh SettingActivity must read the flipped values back into its checkboxes, showing
        // they were stored, not only toggled in the view.
        SettingActivity again = AppHost.launch(SettingActivity.class, new Intent(AppHost.app(), SettingActivity.class));
        for (int i = 0; i < 3; i++) {
            assertEquals(!was[i], ((CheckBox) again.findViewById(switches[i])).isChecked());
        }
        again.finish();

        click(setting, R.id.main_setting_clearCache);
        pick(R.id.main_setting_sure);
        // After the confirm, the size label reads "0KB" and the junk file written above is gone.
        assertEquals("0KB", text(setting, R.id.main_setting_cacheSize));
        assertFalse(junk.exists());

        click(setting, R.id.main_setting_exit);
        pick(R.id.main_setting_sure);
        assertTrue(setting.isFinishing());
        assertNull(AppConfig.getToken());
        assertTrue(LoginConfigUtil.queryAll().isEmpty());
        // The open Mine page is checked for main_mine_toLogin only after this pull, so the refresh
        // is what must bring the logged-out panel back.
        pullToRefresh(main);
        assertTrue(AppHost.until(() -> main.findViewById(R.id.main_mine_toLogin).getVisibility() == View.VISIBLE, 5000));

        SettingActivity loggedOut = AppHost.launch(SettingActivity.class, new Intent(AppHost.app(), SettingActivity.class));
        click(loggedOut, R.id.main_setting_exit);
        // With no token, exit only shows a toast, and account security leads to LoginActivity.
        assertEquals("您还没有登录哦~", AppHost.toast());
        click(loggedOut, R.id.main_setting_accountSecurity);
        assertNotNull(AppHost.await(LoginActivity.class, 3000));
    }

    @Test
    public void profileAndAvatarAreSavedAndShownOnMine() {
        Store.User user = AppHost.login();
        MainActivity main = mine(user);
        assertTrue(AppHost.until(() -> AppHost.texts(main.findViewById(R.id.main_mine_alreadyLogin)).contains(user.account), 5000));
        main.findViewById(R.id.main_mine_header).performClick();
        PersonCenterActivity person = AppHost.await(PersonCenterActivity.class, 3000);
        assertEquals(user.account, text(person, R.id.main_person_center_account));

        type(person, R.id.main_person_center_nickName, "小飞侠");
        click(person, R.id.main_person_center_sex);
        // Choosing the woman option shows "女" and is saved later as xy_sex 1.
        pick(R.id.main_person_center_pop_woman);
        assertEquals("女", text(person, R.id.main_person_center_sex));
        click(person, R.id.main_person_center_birthday);
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months count from zero, so month 4 is May and the field reads "1998-05-20".
        date.updateDate(1998, 4, 20);
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppHost.run(100);
        assertEquals("1998-05-20", text(person, R.id.main_person_center_birthday));
        type(person, R.id.main_person_center_age, "27");
        type(person, R.id.main_person_center_qq, "10086");
        type(person, R.id.main_person_center_city, "上海");

        // The avatar: the server's list, the third one picked, handed back as the system would.
        click(person, R.id.main_person_center_header);
        // Picking an avatar goes through a request for result; the test launches that requested
        // intent itself and later feeds the header screen's result code and intent back to the
        // person centre.
        ShadowActivity.IntentForResult asked = shadowOf(person).getNextStartedActivityForResult();
        UserHeaderActivity header = AppHost.launch(UserHeaderActivity.class, asked.intent);
        GridView grid = header.findViewById(R.id.main_user_header_gridView);
        // The server's list has eight avatars; the test waits for all eight before tapping.
        assertTrue(AppHost.until(() -> grid.getAdapter() != null && grid.getAdapter().getCount() == 8, 5000));
        // Position 2 is the third avatar, which is why the saved userface ends in avatar3.png.
        grid.performItemClick(grid.getAdapter().getView(2, null, grid), 2, 2);
        assertTrue(header.isFinishing());
        shadowOf(person).receiveResult(asked.intent, shadowOf(header).getResultCode(), shadowOf(header).getResultIntent());

        click(person, R.id.main_person_center_save);
        // The stored Profile fields are compared only after the person centre is finishing, once
        // the save has gone through.
        assertTrue(AppHost.until(person::isFinishing, 5000));
        Store.Profile p = user.profile;
        assertEquals("小飞侠", p.xy_nickname);
        assertEquals(1, p.xy_sex);
        assertEquals("1998-05-20", p.xy_birthday);
        assertEquals(27, p.xy_age);
        assertEquals("10086", p.xy_qq);
        assertEquals("上海", p.xy_city);
        assertTrue(p.xy_userface.contains("/files/img/avatar3.png"));

        pullToRefresh(main);
        assertTrue(AppHost.until(() -> AppHost.texts(main.findViewById(R.id.main_mine_alreadyLogin)).contains("小飞侠"), 5000));
        // After the refresh the Mine page shows the new nickname and AppConfig holds the same
        // avatar URL that the server stored.
        assertEquals(p.xy_userface, AppConfig.getHeaderImg());
    }

    @Test
    public void realNameIsSubmittedThenShown() {
        Store.User user = AppHost.login();
        // The app-side flag is set false before boot; the server-side user.isFcm is what the
        // submit is expected to set to 1.
        AppConfig.setIsFcm(false);
        MainActivity main = mine(user);
        label(main, "实名认证");
        RealNameAuthActivity auth = AppHost.await(RealNameAuthActivity.class, 3000);
        click(auth, R.id.main_auth_save);
        // Each missing or bad field gives its own toast in order: name first, then ID number, then
        // the malformed "12345".
        assertEquals("请输入真实姓名", AppHost.toast());
        type(auth, R.id.main_auth_et_name, "张三");
        click(auth, R.id.main_auth_save);
        assertEquals("请输入身份证号", AppHost.toast());
        type(auth, R.id.main_auth_et_idCard, "12345");
        click(auth, R.id.main_auth_save);
        assertTrue(toast("身份证号错误"));
        // An 18-character number ending in X passes where "12345" above did not.
        type(auth, R.id.main_auth_et_idCard, "11010119900307123X");
        click(auth, R.id.main_auth_save);
        assertTrue(toast("认证成功"));
        assertTrue(auth.isFinishing());
        assertEquals(1, user.isFcm);

        label(main, "实名认证");
        RealNameAuthActivity shown = AppHost.await(RealNameAuthActivity.class, 3000);
        // On a second visit after verification the save button is gone and the stored name and ID
        // are shown as text.
        assertEquals(View.GONE, shown.findViewById(R.id.main_auth_save).getVisibility());
        assertTrue(AppHost.until(() -> "姓名：张三".equals(text(shown, R.id.main_auth_tv_name)), 5000));
        assertEquals("身份证：11010119900307123X", text(shown, R.id.main_auth_tv_idCard));
    }

    @Test
    public void customerCentreShowsContactsAndCopiesOne() {
        // The customer centre is reached logged out, passing null so no account is saved.
        MainActivity main = mine(null);
        label(main, "客服中心");
        CustomerActivity customer = AppHost.await(CustomerActivity.class, 3000);
        assertTrue(AppHost.until(() -> "hezikefu52".equals(text(customer, R.id.main_customer_weChat)), 5000));
        assertEquals("800052520", text(customer, R.id.main_customer_qq));
        // Tapping the phone entry copies it: the toast confirms and the clipboard's first item
        // holds the number.
        click(customer, R.id.main_customer_tel);
        assertEquals("内容已复制到剪切板", AppHost.toast());
        ClipboardManager clipboard = (ClipboardManager) AppHost.app().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("400-800-5252", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }
}
