/*
 * Exercises the password-recovery and account-security screens against the in-process test server.
 * Each step checks both the toast the UI shows and the Store.User fields the server changes. Small
 * static helpers type into fields, click and then let the looper run, pick an entry in the latest
 * dialog, poll for toasts, and read the verification code the server recorded for an address.
 * Flows that need a logged-in user reach the screen through security(), which walks the UI from
 * Mine through settings. Each captcha is read from CodeUtils right after its screen opens and
 * before anything else on that screen runs.
 */
package com.ralrevel.module_main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.game.box.AppHost;
import com.game.box.AppTestRunner;
import com.game.box.server.Store;
import com.ralrevel.lib_base.utils.PreferenceUtil;
import com.ralrevel.lib_common.config.AppConfig;
import com.ralrevel.lib_common.utils.CodeUtils;
import com.ralrevel.module_main.ui.MainActivity;
import com.ralrevel.module_main.ui.login.ForgetPasswordActivity;
import com.ralrevel.module_main.ui.login.LoginActivity;
import com.ralrevel.module_main.ui.setting.AccountSecurityActivity;
import com.ralrevel.module_main.ui.setting.PayPasswordActivity;
import com.ralrevel.module_main.ui.setting.SecretGuardEmailActivity;
import com.ralrevel.module_main.ui.setting.SecretGuardPhonePhoneActivity;
import com.ralrevel.module_main.ui.setting.SecretGuardQuestionActivity;
import com.ralrevel.module_main.ui.setting.SettingActivity;
import com.ralrevel.module_main.ui.setting.UpdatePasswordActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStream;
import java.net.URL;
import java.util.Scanner;

/** Forgot password, and account security: login password, pay password, secret phone, mail and question. */
@RunWith(AppTestRunner.class)
public class AccountSecurityTest {

    /**
     * Only sets the text and does not run the looper; the screen reads the value on the next
     * click.
     */
    static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        // Running the looper for 100 ms lets the click's posted work and any local-validation
        // toast land, which is why such toasts are asserted with a direct equality right after
        // click().
        AppHost.run(100);
    }

    /** Taps a view of the dialog shown last (bottom sheet or dialog). */
    static void pick(int id) {
        // The leading run gives a dialog opened by the preceding click time to show, so
        // getLatestDialog returns that dialog and not an older one.
        AppHost.run(100);
        ShadowDialog.getLatestDialog().findViewById(id).performClick();
        AppHost.run(100);
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Polls for up to 5 s; used for messages that arrive only after a server round trip, unlike
     * local validation toasts.
     */
    static boolean toast(String text) {
        return AppHost.until(() -> text.equals(AppHost.toast()), 5000);
    }

    /** The code the server sent to the phone or mail address, as the user reads it there. */
    static String sentCode(String to) {
        // The code is recorded only when the server handles the send request, which runs off the
        // test thread, so the lookup waits for the address key to appear in store.codes.
        assertTrue(AppHost.until(() -> AppHost.server().store.codes.containsKey(to), 5000));
        return AppHost.server().store.codes.get(to);
    }

    static String get(String query) throws Exception {
        // Plain HTTP GET that bypasses the app; the query is appended as given, so its values must
        // already be URL-safe.
        try (InputStream in = new URL(AppHost.server().baseUrl() + "/api/action/?" + query).openStream()) {
            // The \A delimiter makes the whole body a single token; an empty body makes next()
            // throw NoSuchElementException.
            return new Scanner(in, "UTF-8").useDelimiter("\\A").next();
        }
    }

    /** The account security screen, as a logged-in user reaches it: Mine, settings, account security. */
    static AccountSecurityActivity security(Store.User user) {
        // Written before boot so the stored account is in place when the app starts.
        PreferenceUtil.putString(AppHost.app(), "account", user.account);
        MainActivity main = AppHost.boot();
        main.findViewById(R.id.main_mine).performClick();
        main.findViewById(R.id.main_mine_setting).performClick();
        SettingActivity setting = AppHost.await(SettingActivity.class, 3000);
        click(setting, R.id.main_setting_accountSecurity);
        return AppHost.await(AccountSecurityActivity.class, 3000);
    }

    /**
     * Builds its own user with a guard phone instead of logging in, because the whole flow runs
     * while logged out.
     */
    @Test
    public void forgotPasswordByPhoneCodeSetsANewPassword() throws Exception {
        Store store = AppHost.server().store;
        Store.User user;
        // Holding the store's monitor keeps other code that synchronizes on the store from seeing
        // the new user before its guard phone is set.
        synchronized (store) {
            // The nanoTime suffix makes the account name unlikely to collide with users other
            // tests create in the same store.
            user = store.createUser("fg" + System.nanoTime() % 100000000, "123456");
            // Always 11 digits, for example a remainder of 42 gives 13800100042, so the number
            // passes the phone format check that rejects "1380" below.
            user.guardPhone = "13800" + (100000 + System.nanoTime() % 900000);
        }
        MainActivity main = AppHost.boot();
        main.findViewById(R.id.main_mine).performClick();
        AppHost.run(300);
        main.findViewById(R.id.main_mine_toLogin).performClick();
        LoginActivity login = AppHost.await(LoginActivity.class, 3000);
        click(login, R.id.main_login_forget_password);
        ForgetPasswordActivity forget = AppHost.await(ForgetPasswordActivity.class, 3000);

        // Local checks run in order: an empty account first, then a missing verification type.
        click(forget, R.id.main_forget_selected_type_next);
        assertEquals("请输入账号", AppHost.toast());
        type(forget, R.id.main_forget_account, user.account);
        click(forget, R.id.main_forget_selected_type_next);
        assertEquals("请选择验证方式", AppHost.toast());
        click(forget, R.id.main_forget_check_type);
        // The user has no guard mail, so picking mail is refused and leaves no usable type; the
        // next tap reports that no guard is bound.
        pick(R.id.main_forget_secretGuardEmail);
        assertTrue(toast("密保邮箱未绑定"));
        click(forget, R.id.main_forget_selected_type_next);
        assertEquals("您还未绑定密保", AppHost.toast());
        click(forget, R.id.main_forget_check_type);
        pick(R.id.main_forget_secretGuardPhone);
        assertTrue(AppHost.until(() -> "密保手机".equals(text(forget, R.id.main_forget_check_type)), 5000));
        // The phone method was accepted for the real account; appending a character changes the
        // account, so next must not advance on the earlier check.
        type(forget, R.id.main_forget_account, user.account + "0");
        click(forget, R.id.main_forget_selected_type_next);
        assertNull("an account changed after its check went on unchecked", forget.findViewById(R.id.main_forget_et_phone));
        type(forget, R.id.main_forget_account, user.account);
        click(forget, R.id.main_forget_check_type);
        // After the account is restored, the method is picked again so the check runs for this
        // account; the 2 s run lets that server check finish before next is tapped.
        pick(R.id.main_forget_secretGuardPhone);
        AppHost.run(2000);
        click(forget, R.id.main_forget_selected_type_next);

        assertTrue(AppHost.until(() -> forget.findViewById(R.id.main_forget_et_phone) != null, 3000));
        assertEquals(View.VISIBLE, forget.findViewById(R.id.main_forget_et_phone).getVisibility());
        assertEquals(View.GONE, forget.findViewById(R.id.main_forget_et_email).getVisibility());
        // Too short for a phone number, so the local format check fails before the empty code is
        // checked.
        type(forget, R.id.main_forget_et_phone, "1380");
        click(forget, R.id.main_forget_check_next);
        assertEquals("手机号格式错误", AppHost.toast());
        type(forget, R.id.main_forget_et_phone, user.guardPhone);
        click(forget, R.id.main_forget_check_next);
        assertEquals("请输入手机验证码", AppHost.toast());
        click(forget, R.id.main_forget_phone_tv_code);
        String code = sentCode(user.guardPhone);
        // Always differs from the sent code: if the server sent 000000 the test types 111111,
        // otherwise 000000.
        type(forget, R.id.main_forget_phone_et_code, "000000".equals(code) ? "111111" : "000000");
        click(forget, R.id.main_forget_check_next);
        assertTrue(toast("验证码错误"));
        // Nothing verified yet: the server refuses a reset.
        assertTrue(get("_handle=UserPassword&_method=ResetPassword&uname=" + user.account + "&newpwd=x").contains("\"44\""));
        type(forget, R.id.main_forget_phone_et_code, code);
        click(forget, R.id.main_forget_check_next);

        assertTrue(AppHost.until(() -> forget.findViewById(R.id.main_forget_update) != null, 5000));
        type(forget, R.id.main_forget_update_password, "newpass1");
        type(forget, R.id.main_forget_update_again_password, "newpass2");
        click(forget, R.id.main_forget_update);
        assertEquals("输入密码不一致", AppHost.toast());
        type(forget, R.id.main_forget_update_again_password, "newpass1");
        click(forget, R.id.main_forget_update);
        assertTrue(toast("密码修改成功"));
        // The reset screen finishes and the LoginActivity beneath it is still alive, so the test
        // types straight into it.
        assertTrue(forget.isFinishing());
        assertEquals("newpass1", user.password);
        // The new password logs in.
        type(login, R.id.main_login_account, user.account);
        type(login, R.id.main_login_password, "newpass1");
        click(login, R.id.main_login);
        assertTrue(AppHost.until(() -> user.uid.equals(AppConfig.getUid()), 5000));
        // The check was used up by this reset.
        assertTrue(get("_handle=UserPassword&_method=ResetPassword&uname=" + user.account + "&newpwd=x").contains("\"44\""));
    }

    /**
     * Starts ForgetPasswordActivity directly, since the route there through login is covered by
     * the phone test.
     */
    @Test
    public void forgotPasswordByMailCode() {
        Store store = AppHost.server().store;
        Store.User user;
        synchronized (store) {
            user = store.createUser("fm" + System.nanoTime() % 100000000, "123456");
            user.guardMail = user.account + "@mail.com";
        }
        ForgetPasswordActivity forget = AppHost.launch(ForgetPasswordActivity.class, new Intent(AppHost.app(), ForgetPasswordActivity.class));
        type(forget, R.id.main_forget_account, user.account);
        click(forget, R.id.main_forget_check_type);
        pick(R.id.main_forget_secretGuardEmail);
        assertTrue(AppHost.until(() -> "密保邮箱".equals(text(forget, R.id.main_forget_check_type)), 5000));
        click(forget, R.id.main_forget_selected_type_next);
        assertTrue(AppHost.until(() -> forget.findViewById(R.id.main_forget_et_email) != null, 3000));
        type(forget, R.id.main_forget_et_email, user.guardMail);
        click(forget, R.id.main_forget_email_tv_code);
        String code = sentCode(user.guardMail);
        type(forget, R.id.main_forget_email_et_code, "000000".equals(code) ? "111111" : "000000");
        click(forget, R.id.main_forget_check_next);
        assertTrue(toast("验证码错误"));
        type(forget, R.id.main_forget_email_et_code, code);
        // The correct code sent with a different mail address is refused, so the server checks the
        // code and the address together.
        type(forget, R.id.main_forget_et_email, "other@mail.com");
        click(forget, R.id.main_forget_check_next);
        assertTrue(toast("绑定邮箱不存在"));
        type(forget, R.id.main_forget_et_email, user.guardMail);
        click(forget, R.id.main_forget_check_next);
        assertTrue(AppHost.until(() -> forget.findViewById(R.id.main_forget_update) != null, 5000));
        type(forget, R.id.main_forget_update_password, "mailpass");
        type(forget, R.id.main_forget_update_again_password, "mailpass");
        click(forget, R.id.main_forget_update);
        assertTrue(toast("密码修改成功"));
        assertEquals("mailpass", user.password);
    }

    /**
     * Uses the logged-in flow: the order of checks is old password, match of the two new ones,
     * captcha, then the server's check of the old password.
     */
    @Test
    public void changePasswordChecksInputsAndCaptchaThenLogsOut() {
        Store.User user = AppHost.login();
        AccountSecurityActivity security = security(user);
        click(security, R.id.main_security_updatePassword);
        UpdatePasswordActivity update = AppHost.await(UpdatePasswordActivity.class, 3000);
        // The captcha shown on the password screen, read as soon as it opens.
        String captcha = CodeUtils.getInstance().getCode();

        click(update, R.id.main_update_password_sure);
        assertEquals("请输入原密码", AppHost.toast());
        type(update, R.id.main_update_old_password, "654321");
        type(update, R.id.main_update_new_password, "abc12345");
        type(update, R.id.main_update_again_password, "abc1234");
        click(update, R.id.main_update_password_sure);
        assertEquals("输入密码不一致", AppHost.toast());
        type(update, R.id.main_update_again_password, "abc12345");
        type(update, R.id.main_update_et_code, captcha + "x");
        click(update, R.id.main_update_password_sure);
        assertEquals("图片验证码有误", AppHost.toast());
        // The upper-cased captcha passes, so the comparison ignores case; the old password 654321
        // is still wrong, so the server refuses.
        type(update, R.id.main_update_et_code, captcha.toUpperCase());
        click(update, R.id.main_update_password_sure);
        assertTrue(toast("登录密码错误"));
        assertEquals("123456", user.password);

        type(update, R.id.main_update_old_password, "123456");
        click(update, R.id.main_update_password_sure);
        assertTrue(toast("密码修改成功，请重新登录"));
        assertEquals("abc12345", user.password);
        // A successful change clears the token and sends the user to the login screen.
        assertNull(AppConfig.getToken());
        assertNotNull(AppHost.await(LoginActivity.class, 3000));
    }

    /** Binds, then unbinds, the secret phone or mail: the server keeps it in the profile. */
    private void bindAndUnbind(Class<? extends Activity> type, int input, int send, int codeInput, String address,
                               String empty, String unbound, String bound) {
        Store.User user = AppHost.login();
        AccountSecurityActivity security = security(user);
        click(security, type == SecretGuardPhonePhoneActivity.class ? R.id.main_security_secretGuardPhone : R.id.main_security_secretGuardEmail);
        Activity guard = AppHost.await(type, 3000);
        String captcha = CodeUtils.getInstance().getCode();
        assertTrue(AppHost.until(() -> unbound.equals(text(guard, R.id.main_secret_guard_isBind)), 5000));

        // Sending with an empty address fails the local check and shows the type-specific empty
        // message.
        click(guard, send);
        assertEquals(empty, AppHost.toast());
        type(guard, input, address);
        // The captcha is filled in before the send tap because sending the code needs it.
        type(guard, R.id.main_secret_guard_et_code, captcha);
        click(guard, send);
        // "1" is never a valid sent code, so the server's refusal path is covered first.
        type(guard, codeInput, "1");
        click(guard, R.id.main_secret_guard_confirm_bind);
        assertTrue(toast("验证码错误"));
        type(guard, codeInput, sentCode(address));
        click(guard, R.id.main_secret_guard_confirm_bind);
        assertTrue(toast("绑定成功"));
        assertEquals(bound, text(guard, R.id.main_secret_guard_isBind));
        boolean phone = type == SecretGuardPhonePhoneActivity.class;
        assertEquals(address, phone ? user.guardPhone : user.guardMail);
        // A successful bind sets both the guard field and the matching profile field on the
        // server.
        assertEquals(address, phone ? user.profile.xy_phone : user.profile.xy_email);

        // Opened again, the screen reads the bound state from the server; unbinding needs a new code.
        Activity again = AppHost.launch(type, new Intent(AppHost.app(), type));
        assertTrue(AppHost.until(() -> bound.equals(text(again, R.id.main_secret_guard_isBind)), 5000));
        assertEquals(View.GONE, again.findViewById(R.id.main_secret_guard_code_layout).getVisibility());
        type(again, input, address);
        click(again, send);
        type(again, codeInput, sentCode(address));
        click(again, R.id.main_secret_guard_confirm_bind);
        assertTrue(toast("解绑成功"));
        assertEquals(unbound, text(again, R.id.main_secret_guard_isBind));
        // Unbinding sets both the guard field and the profile field to the empty string, not null.
        assertEquals("", phone ? user.guardPhone : user.guardMail);
        assertEquals("", phone ? user.profile.xy_phone : user.profile.xy_email);
    }

    @Test
    public void secretPhoneBindsAndUnbinds() {
        bindAndUnbind(SecretGuardPhonePhoneActivity.class, R.id.main_secret_guard_et_phone, R.id.main_secret_guard_phone_tv_code,
                R.id.main_secret_guard_phone_et_code, "13912345678", "请输入手机号", "您还未绑定密保手机", "您已绑定密保手机");
    }

    @Test
    public void secretMailBindsAndUnbinds() {
        // The mail address carries a nanoTime suffix so that codes stored under it in the shared
        // store belong to this run.
        bindAndUnbind(SecretGuardEmailActivity.class, R.id.main_secret_guard_et_email, R.id.main_secret_guard_email_tv_code,
                R.id.main_secret_guard_email_et_code, "box" + System.nanoTime() % 100000 + "@mail.com", "请输入邮箱", "您还未绑定密保邮箱", "您已绑定密保邮箱");
    }

    @Test
    public void secretQuestionThenPayPasswordVerifiedByIt() {
        Store.User user = AppHost.login();
        // Starting from the state with no pay password set makes the final isIsPayPwd check
        // meaningful.
        AppConfig.setIsPayPwd(false);
        AccountSecurityActivity security = security(user);
        click(security, R.id.main_security_secretGuardQuestion);
        SecretGuardQuestionActivity question = AppHost.await(SecretGuardQuestionActivity.class, 3000);
        String captcha = CodeUtils.getInstance().getCode();
        assertTrue(AppHost.until(() -> "您还未设置密保问题".equals(text(question, R.id.main_secret_guard_isBind)), 5000));
        click(question, R.id.main_secret_guard_confirm_bind);
        assertEquals("请选择密保问题", AppHost.toast());
        click(question, R.id.main_secret_guard_tv_question);
        // Picks the favourite-colour entry in the question dialog; the stored question must equal
        // that string resource.
        pick(R.id.main_forget_likeColor);
        type(question, R.id.main_secret_guard_et_code, captcha);
        click(question, R.id.main_secret_guard_confirm_bind);
        assertEquals("请输入密保答案", AppHost.toast());
        type(question, R.id.main_secret_guard_et_answer, "蓝色");
        click(question, R.id.main_secret_guard_confirm_bind);
        assertTrue(toast("绑定成功"));
        assertEquals("您已设置密保问题", text(question, R.id.main_secret_guard_isBind));
        assertEquals(question.getString(R.string.yourLikeColor), user.guardQuestion);

        // Pay password: the question is the bound way; a wrong answer is refused, the right one lets it be set.
        click(security, R.id.main_security_payPassword);
        PayPasswordActivity pay = AppHost.await(PayPasswordActivity.class, 3000);
        // A fresh captcha, read right after the pay password screen opens.
        String payCaptcha = CodeUtils.getInstance().getCode();
        click(pay, R.id.main_pay_check_type);
        pick(R.id.main_forget_secretGuardPhone);
        // The user has no guard phone, so the phone method is refused and the question is picked
        // instead.
        assertTrue(toast("密保手机未绑定"));
        click(pay, R.id.main_pay_check_type);
        pick(R.id.main_forget_secretGuardQuestion);
        assertTrue(AppHost.until(() -> "密保问题".equals(text(pay, R.id.main_pay_check_type)), 5000));
        click(pay, R.id.main_pay_selected_type_next);
        assertEquals("请输入图片验证码", AppHost.toast());
        type(pay, R.id.main_pay_et_code, payCaptcha);
        click(pay, R.id.main_pay_selected_type_next);

        // After next the verification views replace the method chooser, so the test waits for them
        // to appear before using them.
        assertTrue(AppHost.until(() -> pay.findViewById(R.id.main_forget_selected_question) != null, 3000));
        click(pay, R.id.main_forget_check_next);
        assertEquals("请选择密保问题", AppHost.toast());
        click(pay, R.id.main_forget_selected_question);
        pick(R.id.main_forget_likeColor);
        type(pay, R.id.main_forget_et_answer, "红色");
        click(pay, R.id.main_forget_check_next);
        // A wrong answer to the right question is refused by the server.
        assertTrue(toast("密保答案不存在"));
        type(pay, R.id.main_forget_et_answer, "蓝色");
        click(pay, R.id.main_forget_check_next);

        assertTrue(AppHost.until(() -> pay.findViewById(R.id.main_pay_update) != null, 5000));
        type(pay, R.id.main_pay_update_password, "888888");
        type(pay, R.id.main_pay_update_again_password, "888887");
        click(pay, R.id.main_pay_update);
        assertEquals("输入支付密码不一致", AppHost.toast());
        type(pay, R.id.main_pay_update_again_password, "888888");
        click(pay, R.id.main_pay_update);
        assertTrue(toast("支付密码设置成功"));
        assertTrue(AppConfig.isIsPayPwd());
        assertEquals("1", user.profile.xy_paypwd);
        // The server sets the profile flag to "1" and keeps the chosen password in the user's
        // state map.
        assertEquals("888888", user.state.get("security.paypwd"));

        // Unbinding the question needs its answer.
        SecretGuardQuestionActivity again = AppHost.launch(SecretGuardQuestionActivity.class, new Intent(AppHost.app(), SecretGuardQuestionActivity.class));
        assertTrue(AppHost.until(() -> "您已设置密保问题".equals(text(again, R.id.main_secret_guard_isBind)), 5000));
        click(again, R.id.main_secret_guard_tv_question);
        pick(R.id.main_forget_likeColor);
        type(again, R.id.main_secret_guard_et_answer, "蓝色");
        click(again, R.id.main_secret_guard_confirm_bind);
        assertTrue(toast("解绑成功"));
        assertEquals("您还未设置密保问题", text(again, R.id.main_secret_guard_isBind));
        assertEquals("", user.guardQuestion);
    }
}
