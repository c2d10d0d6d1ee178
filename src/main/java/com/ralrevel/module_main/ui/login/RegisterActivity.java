/*
 * Runs a registration screen whose modes (phone, account, email, quick) are turned on by a server
 * switch set. initData draws a local image captcha and asks the presenter for the switches, and
 * getRegisterSwitchSuccess then picks the starting mode and shows the matching inputs. In phone
 * and email modes a code is first requested through sendMsgCode, and its success starts a PhoneMsg
 * countdown that locks the send button; the register button runs checkRegisterInfo and then
 * doRegister. The click handlers, the bottom-sheet mode picker and the presenter callbacks all
 * share regType and the account, password and token fields. A successful registration returns
 * token, account and password to the caller as an activity result; quick mode first shows its
 * generated credentials, which can be saved as a screenshot.
 */
package com.ralrevel.module_main.ui.login;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.ralrevel.lib_base.base.BaseActivity;
import com.ralrevel.lib_base.utils.MyUtil;
import com.ralrevel.lib_base.utils.ScreenUtils;
import com.ralrevel.lib_base.utils.ToastUtils;
import com.ralrevel.lib_base.widget.bottomdialog.BottomDialog;
import com.ralrevel.lib_common.config.RequestCodeConfig;
import com.ralrevel.lib_common.utils.CodeUtils;
import com.ralrevel.lib_common.utils.RandomUtils;
import com.ralrevel.module_main.R;
import com.ralrevel.module_main.bean.RegisterSwitchBean;
import com.ralrevel.module_main.model.MainModel;
import com.ralrevel.module_main.presenter.RegisterPresenter;
import com.ralrevel.module_main.ui.WebActivity;
import com.ralrevel.module_main.view.RegisterView;

import java.security.SecureRandom;

/**
 * Registered under the ARouter path below. Presenter results arrive through the RegisterView
 * callbacks further down, and the nine clickable views wired in initView all report to onClick,
 * which dispatches on the view id.
 */
@Route(path = "/main/login/RegisterActivity")
public class RegisterActivity extends BaseActivity<RegisterPresenter, MainModel> implements RegisterView {

    private ImageView main_login_close;
    private EditText main_register_et_phone;        //手机
    private EditText main_register_et_account;     //账号
    private EditText main_register_et_email;        //邮箱
    /**
     * The visibility of this row comes from the server code switch, and every image-captcha check
     * in this class runs only while the row is visible.
     */
    private LinearLayout main_register_code_layout; //图片验证码
    private EditText main_register_et_code;
    private ImageView main_register_iv_code;
    private LinearLayout main_register_phone_code_layout;       //手机验证码
    private EditText main_register_phone_et_code;
    private TextView main_register_phone_tv_code;
    private LinearLayout main_register_email_code_layout;       //邮箱验证码
    private EditText main_register_email_et_code;
    private TextView main_register_email_tv_code;
    /**
     * The name and ID inputs are validated only while visible, and that visibility follows the
     * anti-addiction switch.
     */
    private EditText main_register_name;
    private EditText main_register_idCard;
    private EditText main_register_password;
    private EditText main_register_again_password;
    /**
     * Hidden together with the register button when the server enables no form mode.
     */
    private LinearLayout main_register_agreement_layout;
    private CheckBox main_register_agree;
    private TextView main_register_agreement;
    private TextView main_register;
    private TextView main_register_change;
    private LinearLayout main_register_layout;

    /**
     * Shown in place of main_register_layout after a quick registration succeeds.
     */
    private LinearLayout main_register_quick_success_layout;
    /**
     * The view handed to saveScreenshotFromView by the save button.
     */
    private LinearLayout main_register_quick_layout;
    private TextView main_register_quick_account;
    private TextView main_register_quick_password;
    private TextView main_register_save_photo;
    private TextView main_register_finish;


    /**
     * Lowercased text of the captcha image now on screen, replaced each time the image is redrawn.
     * The input is lowercased too, so the match ignores case: a stored "ab3k" accepts a typed
     * "AB3K".
     */
    private String imgCode;
    /**
     * Holds "phone", "acc", "mail" or "quick". It stays null until getRegisterSwitchSuccess picks
     * a mode, and also stays null when phone, acc and mail are all off, in which case
     * checkRegisterInfo refuses with a toast.
     */
    private String regType;
    /**
     * Form mode in use before a quick registration was started, restored if that request fails.
     */
    private String formRegType;
    private String registerAgreeUrl;
    /**
     * Each switch counts as on only for the exact string "on", so null before the server answers
     * counts as off.
     */
    private String phoneSwitch;
    private String accSwitch;
    private String emailSwitch;
    private String quickSwitch;

    /**
     * account and password are filled by checkRegisterInfo or by the quick picker before
     * doRegister, and token by doRegisterSuccess. The finish button hands all three back to the
     * caller.
     */
    private String token;
    private String account;
    private String password;


    @Override
    protected int initLayoutId() {
        return R.layout.main_activity_register;
    }

    @Override
    protected void initView() {
        main_login_close = (ImageView) findViewById(R.id.main_login_close);
        main_register_et_phone = (EditText) findViewById(R.id.main_register_et_phone);
        main_register_et_account = (EditText) findViewById(R.id.main_register_et_account);
        main_register_et_email = (EditText) findViewById(R.id.main_register_et_email);
        main_register_code_layout = (LinearLayout) findViewById(R.id.main_register_code_layout);
        main_register_et_code = (EditText) findViewById(R.id.main_register_et_code);
        main_register_iv_code = (ImageView) findViewById(R.id.main_register_iv_code);
        main_register_phone_code_layout = (LinearLayout) findViewById(R.id.main_register_phone_code_layout);
        main_register_phone_et_code = (EditText) findViewById(R.id.main_register_phone_et_code);
        main_register_phone_tv_code = (TextView) findViewById(R.id.main_register_phone_tv_code);
        main_register_email_code_layout = (LinearLayout) findViewById(R.id.main_register_email_code_layout);
        main_register_email_et_code = (EditText) findViewById(R.id.main_register_email_et_code);
        main_register_email_tv_code = (TextView) findViewById(R.id.main_register_email_tv_code);
        main_register_name = (EditText) findViewById(R.id.main_register_name);
        main_register_idCard = (EditText) findViewById(R.id.main_register_idCard);
        main_register_password = (EditText) findViewById(R.id.main_register_password);
        main_register_again_password = (EditText) findViewById(R.id.main_register_again_password);
        main_register_agreement_layout = (LinearLayout) findViewById(R.id.main_register_agreement_layout);
        main_register_agree = (CheckBox) findViewById(R.id.main_register_agree);
        main_register_agreement = (TextView) findViewById(R.id.main_register_agreement);
        main_register = (TextView) findViewById(R.id.main_register);
        main_register_change = (TextView) findViewById(R.id.main_register_change);
        main_register_layout = (LinearLayout) findViewById(R.id.main_register_layout);

        main_register_quick_success_layout = (LinearLayout) findViewById(R.id.main_register_quick_success_layout);
        // 截屏布局
        main_register_quick_layout = (LinearLayout) findViewById(R.id.main_register_quick_layout);
        main_register_quick_account = (TextView) findViewById(R.id.main_register_quick_account);
        main_register_quick_password = (TextView) findViewById(R.id.main_register_quick_password);
        main_register_save_photo = (TextView) findViewById(R.id.main_register_save_photo);
        main_register_finish = (TextView) findViewById(R.id.main_register_finish);


        // Every listener is this activity, so each click ends in onClick and is told apart there
        // by id.
        main_login_close.setOnClickListener(this);
        main_register_iv_code.setOnClickListener(this);
        main_register_phone_tv_code.setOnClickListener(this);
        main_register_email_tv_code.setOnClickListener(this);
        main_register_agreement.setOnClickListener(this);
        main_register.setOnClickListener(this);
        main_register_change.setOnClickListener(this);
        main_register_save_photo.setOnClickListener(this);
        main_register_finish.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        super.initData();
        initStatusBar(true);
        hideToolBar();
        // The captcha is drawn on the device and its text is kept only in imgCode. It is never
        // passed to the presenter, so it is checked only on this screen.
        main_register_iv_code.setImageBitmap(CodeUtils.getInstance().createBitmap());   // 初始化图片验证码
        imgCode = CodeUtils.getInstance().getCode().toLowerCase();
        // Until the answer arrives regType is null, so pressing register only shows the
        // choose-a-mode toast.
        mPresenter.getRegisterSwitch();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        if (id == R.id.main_login_close) {
            finish();

        } else if (id == R.id.main_register_iv_code) {
            // Redrawing replaces imgCode, so a code typed for the earlier image no longer matches.
            main_register_iv_code.setImageBitmap(CodeUtils.getInstance().createBitmap());
            imgCode = CodeUtils.getInstance().getCode().toLowerCase();

        } else if (id == R.id.main_register_phone_tv_code) {
            // Checks run in this order: empty, phone format, then the image captcha while its row
            // is visible. The first failure shows a toast and returns without calling the
            // presenter.
            String phone = main_register_et_phone.getText().toString().trim();
            if (MyUtil.isEmpty(phone)) {
                ToastUtils.showToast(mContext, "请输入手机号");
                return;
            }
            if (!MyUtil.isMobile(phone)) {
                ToastUtils.showToast(mContext, "手机号格式错误");
                return;
            }
            if (main_register_code_layout.getVisibility() == View.VISIBLE) {
                String imgCodeStr = main_register_et_code.getText().toString().trim().toLowerCase();
                if (MyUtil.isEmpty(imgCodeStr)) {
                    ToastUtils.showToast(mContext, "请输入图片验证码");
                    return;
                }
                if (!imgCode.equals(imgCodeStr)) {
                    ToastUtils.showToast(mContext, "图片验证码有误");
                    return;
                }
            }

            // The button is not disabled here. The countdown starts only in sendMsgCodeSuccess, so
            // a failed send leaves the button tappable.
            mPresenter.sendMsgCode("sendmsc", phone);

        } else if (id == R.id.main_register_email_tv_code) {
            // Uses the same order of checks as the phone branch, with the email format test in
            // place of the mobile test.
            String email = main_register_et_email.getText().toString().trim();
            if (MyUtil.isEmpty(email)) {
                ToastUtils.showToast(mContext, "请输入邮箱");
                return;
            }
            if (!MyUtil.isEmail(email)) {
                ToastUtils.showToast(mContext, "邮箱格式错误");
                return;
            }
            if (main_register_code_layout.getVisibility() == View.VISIBLE) {
                String imgCodeStr = main_register_et_code.getText().toString().trim().toLowerCase();
                if (MyUtil.isEmpty(imgCodeStr)) {
                    ToastUtils.showToast(mContext, "请输入图片验证码");
                    return;
                }
                if (!imgCode.equals(imgCodeStr)) {
                    ToastUtils.showToast(mContext, "图片验证码有误");
                    return;
                }
            }

            mPresenter.sendMsgCode("sendmail", email);

        } else if (id == R.id.main_register_agreement) {
            Bundle bundle = new Bundle();
            // registerAgreeUrl is set only in getRegisterSwitchSuccess, so it is still null if
            // this is tapped before that response.
            bundle.putString("url", registerAgreeUrl);
            bundle.putString("title", "注册协议");
            bundle.putBoolean("isCheckToken", false);
            readyGo(WebActivity.class, bundle);

        } else if (id == R.id.main_register) {
            // checkRegisterInfo also fills account, password and the four extra strings passed
            // here, so it must run first or doRegister would get stale or null values.
            if (checkRegisterInfo()) {
                mPresenter.doRegister(account, password, regType, nickNameStr, idCardStr, phoneCodeStr, emailCodeStr);
            }

        } else if (id == R.id.main_register_change) {
            showRegisterType();

        } else if (id == R.id.main_register_save_photo) {
            // Captures the credentials panel as an image. The toast follows the call directly and
            // does not depend on its outcome.
            ScreenUtils.saveScreenshotFromView(main_register_quick_layout, mContext);
            ToastUtils.showToast(mContext, "账号信息已保存至相册，请前往相册查看");

        } else if (id == R.id.main_register_finish) {
            // doRegisterSuccess also reaches this branch through callOnClick for non-quick modes,
            // so every successful registration leaves the screen by this path with the credentials
            // for login.
            Intent intent = new Intent();
            intent.putExtra("token", token);
            intent.putExtra("account", account);
            intent.putExtra("password", password);
            setResult(RequestCodeConfig.ResultCode.REGISTER_RESULT_LOGIN, intent);
            finish();
        }
    }

    /**
     * These four strings are written by checkRegisterInfo and read by the doRegister call in
     * onClick.
     */
    private String phoneCodeStr;
    private String emailCodeStr;
    private String nickNameStr;
    private String idCardStr;
    /**
     * Reads every input, including those hidden for the current mode, then checks only what the
     * mode and the visible rows need. It returns false at the first failing check after a toast.
     * password is assigned before any check and account at the start of each mode branch, so a
     * failed check still overwrites both.
     */
    private boolean checkRegisterInfo() {
        String phoneStr = main_register_et_phone.getText().toString().trim();
        phoneCodeStr = main_register_phone_et_code.getText().toString().trim();
        String accountStr = main_register_et_account.getText().toString().trim();
        String emailStr = main_register_et_email.getText().toString().trim();
        emailCodeStr = main_register_email_et_code.getText().toString().trim();
        String imgCodeStr = main_register_et_code.getText().toString().trim().toLowerCase();
        nickNameStr = main_register_name.getText().toString().trim();
        idCardStr = main_register_idCard.getText().toString().trim();
        password = main_register_password.getText().toString().trim();
        String againPasswordStr = main_register_again_password.getText().toString().trim();

        // In phone mode the phone number is the account. The SMS code must be present, but its
        // value is not checked here.
        if ("phone".equals(regType)) {
            account = phoneStr;
            if (MyUtil.isEmpty(phoneStr)) {
                ToastUtils.showToast(mContext, "请输入手机号码");
                return false;
            }
            if (!MyUtil.isMobile(phoneStr)) {
                ToastUtils.showToast(mContext, "手机号格式错误");
                return false;
            }
            if (main_register_code_layout.getVisibility() == View.VISIBLE) {
                if (MyUtil.isEmpty(imgCodeStr)) {
                    ToastUtils.showToast(mContext, "请输入图片验证码");
                    return false;
                }
                if (!imgCode.equals(imgCodeStr)) {
                    ToastUtils.showToast(mContext, "图片验证码有误");
                    return false;
                }
            }
            if (MyUtil.isEmpty(phoneCodeStr)) {
                ToastUtils.showToast(mContext, "请输入手机短信验证码");
                return false;
            }

        } else if ("acc".equals(regType)) {
            account = accountStr;
            if (MyUtil.isEmpty(accountStr)) {
                ToastUtils.showToast(mContext, "请输入账号");
                return false;
            }
            if (main_register_code_layout.getVisibility() == View.VISIBLE) {
                if (MyUtil.isEmpty(imgCodeStr)) {
                    ToastUtils.showToast(mContext, "请输入图片验证码");
                    return false;
                }
                if (!imgCode.equals(imgCodeStr)) {
                    ToastUtils.showToast(mContext, "图片验证码有误");
                    return false;
                }
            }

        } else if ("mail".equals(regType)) {
            account = emailStr;
            if (MyUtil.isEmpty(emailStr)) {
                ToastUtils.showToast(mContext, "请输入邮箱");
                return false;
            }
            if (!MyUtil.isEmail(emailStr)) {
                ToastUtils.showToast(mContext, "邮箱格式错误");
                return false;
            }
            if (main_register_code_layout.getVisibility() == View.VISIBLE) {
                if (MyUtil.isEmpty(imgCodeStr)) {
                    ToastUtils.showToast(mContext, "请输入图片验证码");
                    return false;
                }
                if (!imgCode.equals(imgCodeStr)) {
                    ToastUtils.showToast(mContext, "图片验证码有误");
                    return false;
                }
            }
            if (MyUtil.isEmpty(emailCodeStr)) {
                ToastUtils.showToast(mContext, "请输入邮箱验证码");
                return false;
            }
        } else {
            // Reached when regType is null and when it is "quick". Quick registration uses the
            // picker's own doRegister call, so the register button can't submit it.
            ToastUtils.showToast(mContext, "请选择注册方式");
            return false;
        }

        // Name and ID number are required only while the anti-addiction switch shows them, and are
        // only checked for being non-empty.
        if (main_register_name.getVisibility() == View.VISIBLE) {
            if (MyUtil.isEmpty(nickNameStr)) {
                ToastUtils.showToast(mContext, "请输入真实姓名");
                return false;
            }
        }
        if (main_register_idCard.getVisibility() == View.VISIBLE) {
            if (MyUtil.isEmpty(idCardStr)) {
                ToastUtils.showToast(mContext, "请输入身份证号");
                return false;
            }
        }

        // Both passwords are trimmed before the comparison, so leading and trailing spaces never
        // count, and the trimmed value is what gets sent.
        if (MyUtil.isEmpty(password)) {
            ToastUtils.showToast(mContext, "请输入密码");
            return false;
        }
        if (MyUtil.isEmpty(againPasswordStr)) {
            ToastUtils.showToast(mContext, "请输入确认密码");
            return false;
        }
        if (!password.equals(againPasswordStr)) {
            ToastUtils.showToast(mContext, "两次密码不一致");
            return false;
        }
        // The agreement box is checked last, so every field error is reported before this one.
        if (!main_register_agree.isChecked()) {
            ToastUtils.showToast(mContext, "请阅读并同意遵守用户注册服务协议");
            return false;
        }

        return true;
    }

    /**
     * Opens a bottom sheet listing the modes the server turned on, minus the current one. Each
     * entry applies its mode to the form with the same visibility sets used in
     * getRegisterSwitchSuccess, then closes the sheet.
     */
    private void showRegisterType() {
        BottomDialog.create(getSupportFragmentManager())
                .setViewListener(new BottomDialog.ViewListener() {
                    @Override
                    public void bindView(View v) {
                        TextView main_register_phone = (TextView) v.findViewById(R.id.main_register_phone);
                        TextView main_register_account = (TextView) v.findViewById(R.id.main_register_account);
                        TextView main_register_email = (TextView) v.findViewById(R.id.main_register_email);
                        TextView main_register_quick = (TextView) v.findViewById(R.id.main_register_quick);

                        if ("on".equals(phoneSwitch)) {
                            main_register_phone.setVisibility(View.VISIBLE);
                        } else {
                            main_register_phone.setVisibility(View.GONE);
                        }

                        if ("on".equals(accSwitch)) {
                            main_register_account.setVisibility(View.VISIBLE);
                        } else {
                            main_register_account.setVisibility(View.GONE);
                        }

                        if ("on".equals(emailSwitch)) {
                            main_register_email.setVisibility(View.VISIBLE);
                        } else {
                            main_register_email.setVisibility(View.GONE);
                        }

                        if ("on".equals(quickSwitch)) {
                            main_register_quick.setVisibility(View.VISIBLE);
                        } else {
                            main_register_quick.setVisibility(View.GONE);
                        }

                        // The current mode is hidden so it can't be picked again. There is no
                        // branch for "quick", so that entry stays listed while quick is current.
                        if ("phone".equals(regType)) {
                            main_register_phone.setVisibility(View.GONE);
                        } else if ("acc".equals(regType)) {
                            main_register_account.setVisibility(View.GONE);
                        } else if ("mail".equals(regType)) {
                            main_register_email.setVisibility(View.GONE);
                        }

                        v.findViewById(R.id.main_register_cancel)
                                .setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        BottomDialog.cancel();
                                    }
                                });
                        main_register_phone
                                .setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        // Only the mode inputs change here. The captcha, name and
                                        // ID rows keep the visibility set from the server
                                        // switches.
                                        regType = "phone";
                                        main_register_et_phone.setVisibility(View.VISIBLE);
                                        main_register_phone_code_layout.setVisibility(View.VISIBLE);
                                        main_register_et_account.setVisibility(View.GONE);
                                        main_register_et_email.setVisibility(View.GONE);
                                        main_register_email_code_layout.setVisibility(View.GONE);
                                        BottomDialog.cancel();
                                    }
                                });
                        main_register_account
                                .setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        regType = "acc";
                                        main_register_et_account.setVisibility(View.VISIBLE);
                                        main_register_et_phone.setVisibility(View.GONE);
                                        main_register_phone_code_layout.setVisibility(View.GONE);
                                        main_register_et_email.setVisibility(View.GONE);
                                        main_register_email_code_layout.setVisibility(View.GONE);
                                        BottomDialog.cancel();
                                    }
                                });
                        main_register_email
                                .setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        regType = "mail";
                                        main_register_et_email.setVisibility(View.VISIBLE);
                                        main_register_email_code_layout.setVisibility(View.VISIBLE);
                                        main_register_et_phone.setVisibility(View.GONE);
                                        main_register_phone_code_layout.setVisibility(View.GONE);
                                        main_register_et_account.setVisibility(View.GONE);
                                        BottomDialog.cancel();
                                    }
                                });
                        main_register_quick
                                .setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        // formRegType keeps the last form mode so doRegisterFail
                                        // can restore it. Skipping the save when already in quick
                                        // mode stops a repeated quick attempt from overwriting it
                                        // with "quick".
                                        if (!"quick".equals(regType)) {
                                            formRegType = regType;
                                        }
                                        regType = "quick";
                                        BottomDialog.cancel();
                                        // The credentials are made on the device and sent straight
                                        // to the presenter with empty name, ID and code strings.
                                        // checkRegisterInfo does not run, so no form input or
                                        // checkbox is read.
                                        account = RandomUtils.randomFinalQuick();   // 随机生成账号
                                        password = randomQuickPassword();
                                        mPresenter.doRegister(account, password, regType, "", "", "", "");
                                    }
                                });
                    }
                })
                .setLayoutRes(R.layout.main_register_pop_layout)
                .setDimAmount(0.5f)
                .show();
    }

    /**
     * Builds a 9-character password of three lowercase letters ('a' plus 0–25) followed by six
     * digits ('0' plus 0–9). For example, letters k, q, d and digits 4, 0, 8, 1, 2, 5 give
     * "kqd408125". Letters always come before digits.
     */
    private static String randomQuickPassword() {
        SecureRandom random = new SecureRandom();
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < 3; i++) {
            sb.append((char) ('a' + random.nextInt(26)));
        }
        for (int i = 0; i < 6; i++) {
            sb.append((char) ('0' + random.nextInt(10)));
        }
        return sb.toString();
    }

    @Override
    public void getRegisterSwitchSuccess(RegisterSwitchBean registerSwitchBean) {
        accSwitch = registerSwitchBean.getAcc();
        phoneSwitch = registerSwitchBean.getPhone();
        emailSwitch = registerSwitchBean.getMail();
        quickSwitch = registerSwitchBean.getQuick();
        String fcmSwitch = registerSwitchBean.getFcm(); // 防沉迷
        String codeSwitch = registerSwitchBean.getCode();// code图片验证码
        registerAgreeUrl = registerSwitchBean.getConfig().getReg();

        // The captcha and anti-addiction rows are set first. The branch below that handles no
        // enabled form mode hides them again, so its hiding wins.
        if ("on".equals(codeSwitch)) {
            main_register_code_layout.setVisibility(View.VISIBLE);
        } else {
            main_register_code_layout.setVisibility(View.GONE);
        }

        if ("on".equals(fcmSwitch)) {
            main_register_name.setVisibility(View.VISIBLE);
            main_register_idCard.setVisibility(View.VISIBLE);
        } else {
            main_register_name.setVisibility(View.GONE);
            main_register_idCard.setVisibility(View.GONE);
        }

        // The starting mode is chosen in the order phone, then account, then email: the first
        // switch equal to "on" becomes regType. For example, phone "off", acc "on" and mail "on"
        // give "acc", with only the account input shown.
        if ("on".equals(phoneSwitch)) {
            regType = "phone";
            main_register_et_phone.setVisibility(View.VISIBLE);
            main_register_phone_code_layout.setVisibility(View.VISIBLE);
            main_register_et_account.setVisibility(View.GONE);
            main_register_et_email.setVisibility(View.GONE);
            main_register_email_code_layout.setVisibility(View.GONE);

        } else {
            main_register_et_phone.setVisibility(View.GONE);
            main_register_phone_code_layout.setVisibility(View.GONE);
            if ("on".equals(accSwitch)) {
                regType = "acc";
                main_register_et_account.setVisibility(View.VISIBLE);
                main_register_et_email.setVisibility(View.GONE);
                main_register_email_code_layout.setVisibility(View.GONE);

            } else {
                main_register_et_account.setVisibility(View.GONE);
                if ("on".equals(emailSwitch)) {
                    regType = "mail";
                    main_register_et_email.setVisibility(View.VISIBLE);
                    main_register_email_code_layout.setVisibility(View.VISIBLE);

                } else {
                    // With no form mode enabled, the whole form is hidden, the register button
                    // included, and regType is not set. The change button, shown only when quick
                    // is on, is then the only way to register.
                    main_register_et_email.setVisibility(View.GONE);
                    main_register_email_code_layout.setVisibility(View.GONE);
                    main_register_code_layout.setVisibility(View.GONE);
                    main_register_name.setVisibility(View.GONE);
                    main_register_idCard.setVisibility(View.GONE);
                    main_register_password.setVisibility(View.GONE);
                    main_register_again_password.setVisibility(View.GONE);
                    main_register_agreement_layout.setVisibility(View.GONE);
                    main_register.setVisibility(View.GONE);
                    if ("on".equals(quickSwitch)) {
                        main_register_change.setVisibility(View.VISIBLE);
                    } else {
                        main_register_change.setVisibility(View.GONE);
                    }
                }
            }
        }
    }

    @Override
    public void getRegisterSwitchFail(String message) {
        // On failure the switches stay null, so the picker lists no entries and regType stays
        // null.
        ToastUtils.showToast(mContext, message);
    }

    /**
     * The single live countdown, replaced on each successful send.
     */
    private PhoneMsg phoneMsg;
    @Override
    public void sendMsgCodeSuccess(Object object) {
        // A 60-second countdown ticking each second. A new timer is made for every successful
        // send; a running one is stopped first and its button restored.
        if (phoneMsg != null) {
            phoneMsg.cancel();
            // CountDownTimer.cancel does not call onFinish, so it is called here by hand to
            // restore the old button.
            phoneMsg.onFinish();
        }
        phoneMsg = new PhoneMsg(60000, 1000);
        phoneMsg.start();
    }

    @Override
    public void sendMsgCodeFail(String message) {
        ToastUtils.showToast(mContext, message);
    }

    @Override
    public void doRegisterSuccess(String token) {
        // Kept so the finish button can return it.
        this.token = token;
        // Quick credentials are generated on the device, so they are shown to the user first.
        // Other modes return to the caller at once.
        if ("quick".equals(regType)) {
            main_register_layout.setVisibility(View.GONE);
            main_register_quick_success_layout.setVisibility(View.VISIBLE);
            main_register_quick_account.setText(String.format("账号：%s", account));
            main_register_quick_password.setText(String.format("密码：%s", password));
        } else {
            // Runs onClick with the finish button, which sets the result and closes the activity.
            main_register_finish.callOnClick();
        }
    }

    @Override
    public void doRegisterFail(String message) {
        // A failed quick attempt sets regType back to the form mode saved by the picker, so the
        // register button checks that mode again. The generated account and password stay in their
        // fields until checkRegisterInfo or another quick attempt overwrites them.
        ToastUtils.showToast(mContext, message);
        if ("quick".equals(regType)) {
            regType = formRegType;
        }
    }

    /**
     * 倒数计时器
     */
    class PhoneMsg extends CountDownTimer {

        /**
         * Copied from the outer regType when sendMsgCodeSuccess builds the timer, so changing mode
         * during a countdown does not move it to the other button.
         */
        private final String timerType = regType;

        public PhoneMsg(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Whole seconds left, truncated: 45300 ms remaining shows 45.
            String time = String.format("%s秒后重发", String.valueOf(millisUntilFinished / 1000));
            // The button to update is chosen from the mode in use when the timer was made.
            // Account and quick modes update neither button.
            if ("phone".equals(timerType)) {
                main_register_phone_tv_code.setText(time);
                main_register_phone_tv_code.setTextColor(getResources().getColor(R.color.main_color_ffffff));
                main_register_phone_tv_code.setBackgroundResource(R.drawable.main_register_code_btn_gray_bg);
                main_register_phone_tv_code.setEnabled(false);
            } else if ("mail".equals(timerType)) {
                main_register_email_tv_code.setText(time);
                main_register_email_tv_code.setTextColor(getResources().getColor(R.color.main_color_ffffff));
                main_register_email_tv_code.setBackgroundResource(R.drawable.main_register_code_btn_gray_bg);
                main_register_email_tv_code.setEnabled(false);
            }
        }

        @Override
        public void onFinish() {
            // Restores the send button: its text, green color, white background and enabled state.
            // sendMsgCodeSuccess also calls this directly when replacing a running timer.
            if ("phone".equals(timerType)) {
                main_register_phone_tv_code.setText("发送验证码");
                main_register_phone_tv_code.setTextColor(getResources().getColor(R.color.main_color_12D15E));
                main_register_phone_tv_code.setBackgroundResource(R.drawable.main_register_code_btn_white_bg);
                main_register_phone_tv_code.setEnabled(true);
            } else if ("mail".equals(timerType)) {
                main_register_email_tv_code.setText("发送验证码");
                main_register_email_tv_code.setTextColor(getResources().getColor(R.color.main_color_12D15E));
                main_register_email_tv_code.setBackgroundResource(R.drawable.main_register_code_btn_white_bg);
                main_register_email_tv_code.setEnabled(true);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops further ticks after the activity is destroyed, so onTick no longer touches its
        // views. onFinish is not called on this path.
        if (phoneMsg != null) {
            phoneMsg.cancel();
        }
    }
}
