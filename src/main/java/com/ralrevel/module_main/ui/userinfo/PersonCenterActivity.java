/*
 * Shows and edits the signed-in user's profile. initData fills the form from AppConfig. Taps on
 * sex, birthday and avatar open a bottom sheet, a date picker or UserHeaderActivity, and the save
 * button reads the text fields and passes every value to the presenter's updateUserInfo. The
 * presenter answers through updateUserInfoSuccess or updateUserInfoFail. The private value fields
 * carry the working profile across these steps: dialog and picker callbacks change them at once,
 * while AppConfig and the stored LoginConfig record change only after a successful update, after
 * which the screen closes.
 */
package com.ralrevel.module_main.ui.userinfo;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bigkoo.pickerview.TimePickerView;
import com.ralrevel.lib_base.base.BaseActivity;
import com.ralrevel.lib_base.utils.MyUtil;
import com.ralrevel.lib_base.utils.PreferenceUtil;
import com.ralrevel.lib_base.utils.ToastUtils;
import com.ralrevel.lib_base.widget.bottomdialog.BottomDialog;
import com.ralrevel.lib_common.config.AppConfig;
import com.ralrevel.lib_common.config.RequestCodeConfig;
import com.ralrevel.lib_common.db.LoginConfig;
import com.ralrevel.lib_common.db.LoginConfigUtil;
import com.ralrevel.lib_common.utils.GlideUtils;
import com.ralrevel.module_main.R;
import com.ralrevel.module_main.model.MainModel;
import com.ralrevel.module_main.presenter.PersonCenterPresenter;
import com.ralrevel.module_main.view.PersonCenterView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.Calendar;
import java.util.Date;

/**
 * Registered with ARouter under this path, so other modules can open the screen by path string
 * rather than by class.
 */
@Route(path = "/main/UserInfoActivity")
public class PersonCenterActivity extends BaseActivity<PersonCenterPresenter, MainModel> implements PersonCenterView {

    private TextView main_person_center_account; //账号
    private CircleImageView main_person_center_header; //头像
    private AppCompatEditText main_person_center_nickName; //昵称
    private AppCompatTextView main_person_center_sex; //性别
    private AppCompatTextView main_person_center_birthday; //生日
    private AppCompatEditText main_person_center_age; //年龄
    private AppCompatEditText main_person_center_weChat; //微信
    private AppCompatEditText main_person_center_qq; //QQ
    private AppCompatEditText main_person_center_email; //邮箱
    private AppCompatEditText main_person_center_phone; //手机
    private AppCompatEditText main_person_center_city; //常住城市
    private AppCompatEditText main_person_center_address; //详细住址
    private AppCompatButton main_person_center_save; //保存

    /**
     * Working copies of the profile that save sends. userHeader, sex and birthday are set on load
     * and by the dialogs. The rest are read from the text fields only when save is clicked.
     */
    private String userHeader;
    private String nickName;
    private int sex;
    private String birthday;
    private int age;
    private String weChat;
    private String qq;
    private String email;
    private String phone;
    private String city;
    private String address;

    @Override
    protected int initLayoutId() {
        return R.layout.main_activity_person_center;
    }

    @Override
    protected void initView() {
        main_person_center_account = findViewById(R.id.main_person_center_account);
        main_person_center_header = findViewById(R.id.main_person_center_header);
        main_person_center_nickName = findViewById(R.id.main_person_center_nickName);
        main_person_center_sex = findViewById(R.id.main_person_center_sex);
        main_person_center_birthday = findViewById(R.id.main_person_center_birthday);
        main_person_center_age = findViewById(R.id.main_person_center_age);
        main_person_center_weChat = findViewById(R.id.main_person_center_weChat);
        main_person_center_qq = findViewById(R.id.main_person_center_qq);
        main_person_center_email = findViewById(R.id.main_person_center_email);
        main_person_center_phone = findViewById(R.id.main_person_center_phone);
        main_person_center_city = findViewById(R.id.main_person_center_city);
        main_person_center_address = findViewById(R.id.main_person_center_address);
        main_person_center_save = findViewById(R.id.main_person_center_save);

        // All four clicks go to onClick below, which dispatches on view id. The edit fields need
        // no listener because save reads them directly.
        main_person_center_sex.setOnClickListener(this);
        main_person_center_header.setOnClickListener(this);
        main_person_center_birthday.setOnClickListener(this);
        main_person_center_save.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        super.initData();
        initStatusBar(true);
        setTitles(R.string.main_personCenter);
        main_person_center_account.setText(PreferenceUtil.getString(mContext, "account"));
        // Kept so that a save without choosing a new avatar resends the current one.
        userHeader = AppConfig.getHeaderImg();
        GlideUtils.setImageView(main_person_center_header, R.mipmap.common_icon_default_header, AppConfig.getHeaderImg());
        main_person_center_nickName.setText(AppConfig.getNickName());
        // Any stored value other than 0 is shown and kept as 1, so sex leaves this method as 0 or
        // 1 only.
        if (AppConfig.getSex() == 0) {
            sex = 0;
            main_person_center_sex.setText("男");
        } else {
            sex = 1;
            main_person_center_sex.setText("女");
        }
        if (!MyUtil.isEmpty(AppConfig.getBirthday())) {
            // Keeps only the text before the first space, so a stored "1990-05-01 00:00:00"
            // becomes "1990-05-01", the same form the date picker produces.
            birthday = AppConfig.getBirthday().split(" ")[0];
        } else {
            birthday = "";
        }
        main_person_center_birthday.setText(birthday);
        // Age is shown as a number, so a stored 0 appears as "0" rather than an empty field.
        main_person_center_age.setText(String.valueOf(AppConfig.getAge()));
        main_person_center_weChat.setText(AppConfig.getWeChat());
        main_person_center_qq.setText(AppConfig.getQq());
        main_person_center_email.setText(AppConfig.getEmail());
        main_person_center_phone.setText(AppConfig.getPhone());
        main_person_center_city.setText(AppConfig.getCity());
        main_person_center_address.setText(AppConfig.getAddress());
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        if (id == R.id.main_person_center_sex) {
            showSelectedSex();
        } else if (id == R.id.main_person_center_birthday) {
            showTimePickView();
        } else if (id == R.id.main_person_center_header) {
            // The chosen avatar comes back through onActivityResult under this request code.
            readyGoForResult(UserHeaderActivity.class, RequestCodeConfig.PERSON_CENTER_REQUEST_USER_HEADER);
        } else if (id == R.id.main_person_center_save) {
            // Text fields are read only at save time. sex, birthday and userHeader already hold
            // the values picked in the dialogs.
            nickName = main_person_center_nickName.getText().toString().trim();
            try {
                // Any text that is not a whole decimal int, such as "12a" or "3000000000", falls
                // to the catch below.
                age = Integer.parseInt(main_person_center_age.getText().toString().trim());
            } catch (NumberFormatException e) {
                // 年龄为空或无效时按 0 处理
                age = 0;
            }
            weChat = main_person_center_weChat.getText().toString().trim();
            qq = main_person_center_qq.getText().toString().trim();
            email = main_person_center_email.getText().toString().trim();
            phone = main_person_center_phone.getText().toString().trim();
            city = main_person_center_city.getText().toString();
            address = main_person_center_address.getText().toString();
            // This only sends the request. Nothing is written locally until updateUserInfoSuccess
            // runs.
            mPresenter.updateUserInfo(userHeader, nickName, sex, birthday, age, weChat, qq, email, phone, city, address);
        }
    }

    private void showTimePickView() {
        // Date picker showing year, month and day wheels only. It opens on today's date, not on
        // the saved birthday.
        TimePickerView pvTime = new TimePickerView.Builder(mContext, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // Formatted as yyyy-MM-dd so it matches the trimmed form loaded in initData. This
                // is the value save sends.
                birthday = MyUtil.getDate(date, "yyyy-MM-dd");
                main_person_center_birthday.setText(birthday);
            }
        }).setType(new boolean[]{true, true, true, false, false, false})//年月日时分秒 的显示与否
                .setCancelText("取消")//取消按钮文字
                .setSubmitText("确定")//确认按钮文字
                .setContentSize(18)//滚轮文字大小
                .setTitleSize(20)//标题文字大小
                .setTitleText("")//标题文字
                .setOutSideCancelable(true)//点击屏幕，点在控件外部范围时，是否取消显示
                .isCyclic(false)//是否循环滚动
                .setTitleColor(Color.BLACK)//标题文字颜色
                .setSubmitColor(getResources().getColor(R.color.main_color_12D15E))//确定按钮文字颜色
                .setCancelColor(getResources().getColor(R.color.main_color_999999))//取消按钮文字颜色
                .setTitleBgColor(getResources().getColor(R.color.main_color_ffffff))//标题背景颜色
                .setBgColor(getResources().getColor(R.color.main_color_ffffff))//滚轮背景颜色
                .setDate(Calendar.getInstance())//默认选中当前时间
                .setLabel("年", "月", "日", "时", "分", "秒")
                .build();
        pvTime.show();
    }

    /**
     * Bottom sheet with cancel, 男 and 女 buttons. Each button closes the sheet after it runs.
     */
    private void showSelectedSex() {
        BottomDialog.create(getSupportFragmentManager())
                .setViewListener(new BottomDialog.ViewListener() {
                    @Override
                    public void bindView(View v) {
                        v.findViewById(R.id.main_person_center_pop_cancel).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Closes without touching sex, so the previous choice stays.
                                BottomDialog.cancel();
                            }
                        });
                        v.findViewById(R.id.main_person_center_pop_man).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                main_person_center_sex.setText("男");
                                // Keeps the code in step with the label: 0 pairs with 男 and 1 with
                                // 女, as in initData.
                                sex = 0;
                                BottomDialog.cancel();
                            }
                        });
                        v.findViewById(R.id.main_person_center_pop_woman).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                main_person_center_sex.setText("女");
                                sex = 1;
                                BottomDialog.cancel();
                            }
                        });
                    }
                })
                .setLayoutRes(R.layout.main_person_center_info_pop)
                .setDimAmount(0.5f)
                .show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A pick that returns no Intent leaves userHeader and the shown image as they were.
        if (data != null) {
            // Both the request code and the result code must match. UserHeaderActivity sets this
            // result code together with the "url" extra.
            if (requestCode == RequestCodeConfig.PERSON_CENTER_REQUEST_USER_HEADER && resultCode == RequestCodeConfig.ResultCode.USER_HEADER_RESULT_PERSON_CENTER) {
                // The new avatar is only shown and held here. It reaches AppConfig only after a
                // successful update.
                userHeader = data.getStringExtra("url");
                GlideUtils.setImageView(main_person_center_header, R.mipmap.common_icon_default_header, userHeader);
            }
        }
    }

    @Override
    public void updateUserInfoSuccess(Object o) {
        // The update succeeded, so AppConfig is brought in line with the values just sent.
        AppConfig.setHeaderImg(userHeader);
        AppConfig.setNickName(nickName);
        AppConfig.setSex(sex);
        AppConfig.setBirthday(birthday);
        AppConfig.setAge(age);
        AppConfig.setWeChat(weChat);
        AppConfig.setQq(qq);
        AppConfig.setEmail(email);
        AppConfig.setPhone(phone);
        AppConfig.setCity(city);
        AppConfig.setAddress(address);

        // Rebuilds the whole stored login record. Edited fields come from this screen, and the
        // rest (token, VIP data, coins, flags) are copied from AppConfig, so the record also
        // carries current values for those.
        LoginConfig loginConfig = new LoginConfig();
        // Long.parseLong throws NumberFormatException if the stored uid is not a decimal number.
        loginConfig.setId(Long.parseLong(AppConfig.getUid()));
        loginConfig.setToken(AppConfig.getToken());
        loginConfig.setHeaderImg(userHeader);
        loginConfig.setNickName(nickName);
        loginConfig.setSex(sex);
        loginConfig.setBirthday(birthday);
        loginConfig.setAge(age);
        loginConfig.setWeChat(weChat);
        loginConfig.setQq(qq);
        loginConfig.setEmail(email);
        loginConfig.setPhone(phone);
        loginConfig.setCity(city);
        loginConfig.setAddress(address);
        loginConfig.setVipLevel(AppConfig.getVipLevel());
        loginConfig.setExp(AppConfig.getExp());
        loginConfig.setCoin(AppConfig.getCoin());
        loginConfig.setIntegral(AppConfig.getIntegral());
        loginConfig.setCount(AppConfig.getCount());
        loginConfig.setIsFcm(AppConfig.isIsFcm());
        loginConfig.setIsStarVip(AppConfig.isIsStarVip());
        loginConfig.setStarVipEndDay(AppConfig.getStarVipEndDay());
        loginConfig.setIsPayPwd(AppConfig.isIsPayPwd());

        LoginConfigUtil.updateData(loginConfig);

        // The screen closes only on success. On failure it stays open with the entered values and
        // shows the message.
        finish();
    }

    @Override
    public void updateUserInfoFail(String message) {
        ToastUtils.showToast(mContext, message);
    }

}
