/*
 * Tests password login, registration by phone, account, mail or quick mode, third-party logins and
 * the handling of an expired token. Each test reaches the login screen as a logged-out user does.
 * A login counts as done when AppConfig and the LoginConfigUtil database both hold the uid and
 * token of the server store's user. RegisterActivity's result is handed back to LoginActivity
 * through Robolectric's receiveResult. Accounts get a suffix derived from nanoTime from fresh, and
 * server switches changed by a test are restored in finally.
 */
package com.ralrevel.module_main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import com.alibaba.android.arouter.launcher.ARouter;
import com.game.box.AppHost;
import com.game.box.AppTestRunner;
import com.game.box.server.Store;
import com.game.box.wxapi.WXEntryActivity;
import com.ralrevel.lib_common.config.AppConfig;
import com.ralrevel.lib_common.db.LoginConfigUtil;
import com.ralrevel.lib_common.utils.CodeUtils;
import com.ralrevel.lib_common.utils.MD5Tools;
import com.ralrevel.module_growth.GrowthHomeActivity;
import com.ralrevel.module_main.ui.MainActivity;
import com.ralrevel.module_main.ui.WebActivity;
import com.ralrevel.module_main.ui.login.LoginActivity;
import com.ralrevel.module_main.ui.login.RegisterActivity;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import okhttp3.OkHttpClient;

@RunWith(AppTestRunner.class)
public class LoginTest {

    /** The login screen as a logged-out user reaches it: Mine tab, "log in". */
    private static LoginActivity openLogin() {
        MainActivity main = AppHost.boot();
        main.findViewById(R.id.main_mine).performClick();
        AppHost.run(300);
        main.findViewById(R.id.main_mine_toLogin).performClick();
        LoginActivity login = AppHost.await(LoginActivity.class, 3000);
        assertTrue(AppHost.until(() -> login.findViewById(R.id.main_login_third_layout).getVisibility() == View.VISIBLE, 5000));
        return login;
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        AppHost.run(100);
    }

    /** Logged in as the server's user of this account: uid and token in AppConfig and in the database. */
    private static void assertLoggedIn(String account) {
        // Waits for exactly one stored login row, then compares AppConfig's uid and token, and the
        // row's id, with the server's user; the uid is parsed as a long for the id.
        assertTrue("not logged in as " + account, AppHost.until(() -> LoginConfigUtil.queryAll().size() == 1, 5000));
        Store.User user = AppHost.server().store.user(account);
        assertEquals(user.uid, AppConfig.getUid());
        assertEquals(user.token, AppConfig.getToken());
        assertEquals(Long.parseLong(user.uid), (long) LoginConfigUtil.queryAll().get(0).getId());
    }

    /**
     * The suffix is nanoTime modulo 10^8, so it has at most 8 digits; for 123456789012 the result
     * is "pw56789012".
     */
    private static String fresh(String prefix) {
        return prefix + System.nanoTime() % 100000000;
    }

    @Test
    public void loginScreenShowsOnlyEnabledThirdPartyButtons() {
        LoginActivity login = openLogin();
        for (int id : new int[]{R.id.main_login_qq, R.id.main_login_weChat, R.id.main_login_weibo}) {
            assertEquals(View.VISIBLE, login.findViewById(id).getVisibility());
        }
        // Setting sstate to "0" must hide only the weibo button, while QQ stays visible; finally
        // sets it back to "1".
        AppHost.server().store.data("thirdLogin").getAsJsonObject().addProperty("sstate", "0");
        try {
            LoginActivity again = openLogin();
            assertEquals(View.GONE, again.findViewById(R.id.main_login_weibo).getVisibility());
            assertEquals(View.VISIBLE, again.findViewById(R.id.main_login_qq).getVisibility());
        } finally {
            AppHost.server().store.data("thirdLogin").getAsJsonObject().addProperty("sstate", "1");
        }
    }

    @Test
    public void passwordLoginStoresUserAndFillsTheFormNextTime() {
        String account = fresh("pw");
        // Creates the user while holding the store's lock.
        synchronized (AppHost.server().store) {
            AppHost.server().store.createUser(account, "secret88");
        }
        LoginActivity login = openLogin();
        // An empty account, then an empty password, then a wrong password must each give its own
        // toast, in that order.
        click(login, R.id.main_login);
        assertEquals("请输入账号", AppHost.toast());
        type(login, R.id.main_login_account, account);
        click(login, R.id.main_login);
        assertEquals("请输入密码", AppHost.toast());
        type(login, R.id.main_login_password, "wrong");
        click(login, R.id.main_login);
        assertTrue(AppHost.until(() -> "登录密码错误".equals(AppHost.toast()), 5000));

        type(login, R.id.main_login_password, "secret88");
        // Ticks the save-password box, so the form is filled in again on the next visit.
        click(login, R.id.main_login_save_password);
        List<String> logged = new ArrayList<>();
        // Collects every message sent to OkHttpClient's java.util.logging logger while the login
        // request runs; finally removes the handler again.
        Handler okHttpLog = new Handler() {
            @Override public void publish(LogRecord record) { logged.add(record.getMessage()); }
            @Override public void flush() { }
            @Override public void close() { }
        };
        Logger.getLogger(OkHttpClient.class.getName()).addHandler(okHttpLog);
        try {
            click(login, R.id.main_login);
            assertLoggedIn(account);
        } finally {
            Logger.getLogger(OkHttpClient.class.getName()).removeHandler(okHttpLog);
        }
        // a build that is not debuggable writes no request, and no login token, to the log
        String token = AppHost.server().store.user(account).token;
        assertTrue(logged.toString(), logged.stream().noneMatch(line -> line.contains(token)));
        // A successful login closes the login screen.
        assertTrue(AppHost.until(login::isFinishing, 5000));

        // The app from its start again: the login is restored, Mine shows the user.
        MainActivity main = AppHost.boot();
        main.findViewById(R.id.main_mine).performClick();
        assertTrue(AppHost.until(() -> AppHost.texts(main.findViewById(R.id.main_mine_alreadyLogin)).contains(account), 5000));
        // Clearing the login rows makes the user logged out, while the saved account and password
        // must still fill the form.
        LoginConfigUtil.deleteAll();
        LoginActivity next = openLogin();
        assertEquals(account, ((EditText) next.findViewById(R.id.main_login_account)).getText().toString());
        assertEquals("secret88", ((EditText) next.findViewById(R.id.main_login_password)).getText().toString());
    }

    /** Register from the login screen: the registration screen, and its result handed back as the system would. */
    private static RegisterActivity openRegister(LoginActivity login) {
        click(login, R.id.main_register);
        RegisterActivity register = AppHost.await(RegisterActivity.class, 3000);
        // The code layout becoming visible means the screen has loaded. The code CodeUtils
        // currently holds is typed in, so registration can get past that check.
        assertTrue(AppHost.until(() -> register.findViewById(R.id.main_register_code_layout).getVisibility() == View.VISIBLE, 5000));
        type(register, R.id.main_register_et_code, CodeUtils.getInstance().getCode());
        return register;
    }

    private static void returnResult(LoginActivity login, RegisterActivity register) {
        assertTrue(AppHost.until(register::isFinishing, 5000));
        // Delivers RegisterActivity's result code and intent to LoginActivity, which then finishes
        // the login.
        shadowOf(login).receiveResult(new Intent(login, RegisterActivity.class), shadowOf(register).getResultCode(), shadowOf(register).getResultIntent());
    }

    private static void form(RegisterActivity register, String password) {
        type(register, R.id.main_register_password, password);
        type(register, R.id.main_register_again_password, password);
        ((CheckBox) register.findViewById(R.id.main_register_agree)).setChecked(true);
    }

    private static void mode(RegisterActivity register, int entry) {
        // Opens the mode chooser dialog and picks one entry from it.
        click(register, R.id.main_register_change);
        ShadowDialog.getLatestDialog().findViewById(entry).performClick();
        AppHost.run(300);
    }

    @Test
    public void registerByPhoneChecksTheSentCodeThenLogsIn() {
        LoginActivity login = openLogin();
        RegisterActivity register = openRegister(login);
        // The phone number is 139 followed by 8 zero-padded digits; a remainder of 4521 gives
        // 13900004521.
        String phone = "139" + String.format("%08d", System.nanoTime() % 100000000);
        type(register, R.id.main_register_et_phone, phone);
        click(register, R.id.main_register_phone_tv_code);
        assertTrue(AppHost.until(() -> AppHost.server().store.codes.containsKey(phone), 5000));
        form(register, "abc12345");
        String code = AppHost.server().store.codes.get(phone);
        // Types a code that is certainly wrong: 111111 when the real code is 000000, and 000000
        // otherwise.
        type(register, R.id.main_register_phone_et_code, code.equals("000000") ? "111111" : "000000");
        click(register, R.id.main_register);
        assertTrue(AppHost.until(() -> "验证码错误".equals(AppHost.toast()), 5000));

        type(register, R.id.main_register_phone_et_code, code);
        click(register, R.id.main_register);
        returnResult(login, register);
        assertLoggedIn(phone);
        // The server must hold the password exactly as it was typed.
        assertEquals("abc12345", AppHost.server().store.user(phone).password);
    }

    @Test
    public void registerByAccountMailAndQuick() {
        LoginActivity login = openLogin();
        RegisterActivity register = openRegister(login);
        click(register, R.id.main_register_agreement);
        // The agreement link must open WebActivity at a url ending in /files/agreement/reg.html.
        Intent web = shadowOf(AppHost.app()).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        assertTrue(web.getStringExtra("url").endsWith("/files/agreement/reg.html"));

        mode(register, R.id.main_register_account);
        // xiaoming already exists on the server, so registering it must be refused.
        type(register, R.id.main_register_et_account, "xiaoming");
        form(register, "abc12345");
        click(register, R.id.main_register);
        assertTrue(AppHost.until(() -> "账号已存在".equals(AppHost.toast()), 5000));
        String account = fresh("acc");
        type(register, R.id.main_register_et_account, account);
        click(register, R.id.main_register);
        returnResult(login, register);
        assertLoggedIn(account);

        RegisterActivity byMail = openRegister(openLogin());
        mode(byMail, R.id.main_register_email);
        String mail = fresh("m") + "@example.com";
        type(byMail, R.id.main_register_et_email, mail);
        click(byMail, R.id.main_register_email_tv_code);
        assertTrue(AppHost.until(() -> AppHost.server().store.codes.containsKey(mail), 5000));
        type(byMail, R.id.main_register_email_et_code, AppHost.server().store.codes.get(mail));
        form(byMail, "abc12345");
        click(byMail, R.id.main_register);
        // Mail registration is only checked for the screen closing and the server gaining the
        // user.
        assertTrue(AppHost.until(byMail::isFinishing, 5000));
        assertNotNull(AppHost.server().store.user(mail));

        RegisterActivity quick = openRegister(openLogin());
        mode(quick, R.id.main_register_quick);
        assertTrue(AppHost.until(() -> quick.findViewById(R.id.main_register_quick_success_layout).getVisibility() == View.VISIBLE, 5000));
        // The quick mode shows an account and password generated for the user; substring strips
        // the 账号： and 密码： labels before comparing them with the server.
        String shown = AppHost.texts(quick.findViewById(R.id.main_register_quick_account)).get(0).substring("账号：".length());
        String password = AppHost.texts(quick.findViewById(R.id.main_register_quick_password)).get(0).substring("密码：".length());
        assertEquals(password, AppHost.server().store.user(shown).password);
    }

    @Test
    public void qqRegistersOnceThenLogsIn() {
        LoginActivity login = openLogin();
        click(login, R.id.main_login_qq);
        // The openid comes from the shared preferences that the QQ login writes, and the account
        // name is MD516 of "qq" followed by that openid.
        String openid = login.getSharedPreferences("tencent_stand_in", 0).getString("openid", null);
        String account = MD5Tools.MD516("qq" + openid);
        assertLoggedIn(account);
        int users = AppHost.server().store.users.size();

        LoginConfigUtil.deleteAll();
        LoginActivity again = openLogin();
        click(again, R.id.main_login_qq);
        assertLoggedIn(account);
        // A second QQ login with the same openid must not create another user.
        assertEquals(users, AppHost.server().store.users.size());
    }

    @Test
    public void weiboNeedsItsAppThenLogsIn() {
        LoginActivity login = openLogin();
        click(login, R.id.main_login_weibo);
        // Without the weibo package installed, the button only shows a toast.
        assertEquals("您还没有安装微博", AppHost.toast());
        PackageInfo weibo = new PackageInfo();
        weibo.packageName = "com.sina.weibo";
        // The package is given an ApplicationInfo with a matching package name as well.
        weibo.applicationInfo = new ApplicationInfo();
        weibo.applicationInfo.packageName = weibo.packageName;
        shadowOf(login.getPackageManager()).installPackage(weibo);
        click(login, R.id.main_login_weibo);
        String uid = login.getSharedPreferences("weibo_stand_in", 0).getString("uid", null);
        // The account name is MD516 of "wb" followed by the uid from the weibo preferences.
        assertLoggedIn(MD5Tools.MD516("wb" + uid));
    }

    @Test
    public void weChatAnswerReachesTheLoginScreen() {
        LoginActivity login = openLogin();
        click(login, R.id.main_login_weChat);
        assertEquals("您还未安装微信", AppHost.toast());

        SendAuth.Resp resp = new SendAuth.Resp();
        resp.openId = fresh("oWx");
        // Builds WXEntryActivity directly and hands it an auth response, as the WeChat app's reply
        // would arrive.
        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class).create().get();
        entry.onResp(resp);
        assertTrue(entry.isFinishing());
        // The account name is MD516 of "wx" followed by the response's openId.
        assertLoggedIn(MD5Tools.MD516("wx" + resp.openId));
    }

    @Test
    public void goneTokenOpensTheLoginScreenExceptOverMain() {
        AppHost.login();
        AppConfig.setToken("gone");
        MainActivity main = AppHost.boot();
        // Over MainActivity LoginInterceptorIml interrupts the jump: the token is cleared and Mine
        // offers its own login prompt.
        main.findViewById(R.id.main_mine).performClick();
        // Waits until the token is cleared, then runs 1000 ms more so that any navigation still
        // pending has time to happen before the checks.
        AppHost.until(() -> AppConfig.getToken() == null, 5000);
        AppHost.run(1000);
        assertNull(AppConfig.getToken());
        assertNull(AppHost.follow());
        assertEquals(View.VISIBLE, main.findViewById(R.id.main_mine_toLogin).getVisibility());
        // Over another screen the interceptor closes it and the login screen opens.
        AppConfig.setToken("gone");
        // Navigates through ARouter by path to the growth home screen, which now stands over
        // MainActivity.
        ARouter.getInstance().build("/growth/home/Activity").navigation(main);
        Activity growth = AppHost.await(GrowthHomeActivity.class, 3000);
        assertNotNull(AppHost.await(LoginActivity.class, 5000));
        assertTrue(growth.isFinishing());
        assertNull(AppConfig.getToken());
    }
}
