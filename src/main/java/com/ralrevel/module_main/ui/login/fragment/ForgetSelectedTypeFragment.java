/*
 * Gathers an account name and a verification type for password recovery, asks the presenter
 * whether that type is bound for the account, and only after a successful check posts an EventBus
 * event carrying both values. Picking a type in the bottom dialog records checkType, clears
 * isSecret and starts the bind check. The success or fail callback then sets isSecret and updates
 * the label or shows a toast. Next re-reads the account and clears isSecret if it no longer
 * matches the account the check ran for. So the order that works is: enter the account, pick a
 * type, receive a success callback, then press Next.
 */
package com.ralrevel.module_main.ui.login.fragment;

import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import com.ralrevel.lib_base.base.BaseFragment;
import com.ralrevel.lib_base.utils.MyUtil;
import com.ralrevel.lib_base.utils.ToastUtils;
import com.ralrevel.lib_base.widget.bottomdialog.BottomDialog;
import com.ralrevel.lib_common.event.EventBusEvent;
import com.ralrevel.lib_common.event.EventCode;
import com.ralrevel.lib_common.event.EventBusUtils;
import com.ralrevel.module_main.R;
import com.ralrevel.module_main.bean.ForgetIntentData;
import com.ralrevel.module_main.model.MainModel;
import com.ralrevel.module_main.presenter.ForgetSelectedTypePresenter;
import com.ralrevel.module_main.ui.CustomerActivity;
import com.ralrevel.module_main.view.ForgetSelectedTypeView;

/**
 * The fragment is the click listener for all three clickable views, and onClick tells them apart
 * by view id.
 */
public class ForgetSelectedTypeFragment extends BaseFragment<ForgetSelectedTypePresenter, MainModel> implements ForgetSelectedTypeView {

    private EditText main_forget_account;
    private AppCompatTextView main_forget_check_type;
    private AppCompatTextView main_forget_contact_customer;
    private AppCompatTextView main_forget_selected_type_next;
    /**
     * Holds the last trimmed text read from the input, not the live field. It is refreshed when
     * the dialog opens and again on Next, so the bind check uses the value from when the dialog
     * was opened.
     */
    private String account;
    /**
     * Holds "phone", "mail" or "secret" once a dialog option is tapped. It stays null until then,
     * so Next stops at the choose-a-type toast.
     */
    private String checkType;
    /**
     * The bind callbacks change this: success sets it true and failure sets it false. Picking a
     * type or changing the account clears it. Next is refused while it is false.
     */
    private boolean isSecret;

    public static ForgetSelectedTypeFragment newInstance() {
        // No arguments are needed, so the bundle stays empty.
        Bundle args = new Bundle();
        ForgetSelectedTypeFragment fragment = new ForgetSelectedTypeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int initLayoutId() {
        return R.layout.main_fragment_forget_selected_type;
    }

    @Override
    protected void initView() {
        main_forget_account = mView.findViewById(R.id.main_forget_account);
        main_forget_check_type = mView.findViewById(R.id.main_forget_check_type);
        main_forget_contact_customer = mView.findViewById(R.id.main_forget_contact_customer);
        main_forget_selected_type_next = mView.findViewById(R.id.main_forget_selected_type_next);
        main_forget_check_type.setOnClickListener(this);
        main_forget_contact_customer.setOnClickListener(this);
        main_forget_selected_type_next.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        super.initData();
        // Html.fromHtml turns the font tag into a colour span, so only the second phrase is drawn
        // in green.
        Spanned fromHtml = Html.fromHtml("忘记密码遇到问题?<font color= #12D15E>联系客服</font>");
        main_forget_contact_customer.setText(fromHtml);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int i = v.getId();
        if (i == R.id.main_forget_check_type) {
            // The account must be captured here because the dialog's option handlers pass this
            // field to checkSecretGuardBind. With an empty account the dialog is never shown.
            account = main_forget_account.getText().toString().trim();
            if (MyUtil.isEmpty(account)) {
                ToastUtils.showToast(mContext, "请输入账号");
                return;
            }
            showCheckType();
        } else if (i == R.id.main_forget_contact_customer) {
            readyGo(CustomerActivity.class);
        } else if (i == R.id.main_forget_selected_type_next) {
            // The comparison runs before the field is overwritten. For example, a check succeeds
            // for "alice" and the user then edits the text to "bob": the strings differ, isSecret
            // becomes false and Next is refused until a new check runs.
            if (!main_forget_account.getText().toString().trim().equals(account)) isSecret = false;
            account = main_forget_account.getText().toString().trim();
            if (MyUtil.isEmpty(account)) {
                ToastUtils.showToast(mContext, "请输入账号");
                return;
            }
            if (MyUtil.isEmpty(checkType)) {
                ToastUtils.showToast(mContext, "请选择验证方式");
                return;
            }
            // This check comes after the empty checks, so a missing account or type is reported
            // first.
            if (!isSecret) {
                ToastUtils.showToast(mContext, "您还未绑定密保");
                return;
            }
            ForgetIntentData bean = new ForgetIntentData();
            bean.setAccount(account);
            bean.setCheckType(checkType);
            // Nothing is navigated here. Moving to the next step is left to whichever subscriber
            // handles FORGET_PASSWORD_SELECTED_TYPE_TO_CHECK with this bean.
            EventBusUtils.sendEvent(new EventBusEvent<>(EventCode.FORGET_PASSWORD_SELECTED_TYPE_TO_CHECK, bean));
        }
    }

    /**
     * Builds a new bottom dialog on each call. Every option sets checkType, clears isSecret,
     * closes the dialog and then calls the presenter, whose answer arrives later through
     * checkSecretGuardBindSuccess or checkSecretGuardBindFail.
     */
    private void showCheckType() {
        BottomDialog.create(getChildFragmentManager()).setViewListener(new BottomDialog.ViewListener() {
            @Override
            public void bindView(View v) {
                TextView main_forget_secretGuardPhone = v.findViewById(R.id.main_forget_secretGuardPhone);
                TextView main_forget_secretGuardEmail = v.findViewById(R.id.main_forget_secretGuardEmail);
                TextView main_forget_secretGuardQuestion = v.findViewById(R.id.main_forget_secretGuardQuestion);
                v.findViewById(R.id.main_forget_cancel).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        BottomDialog.cancel();
                    }
                });
                main_forget_secretGuardPhone.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        checkType = "phone";
                        // Clearing before the request means Next stays blocked while the check is
                        // in flight, even if another type passed earlier.
                        isSecret = false;
                        BottomDialog.cancel();
                        mPresenter.checkSecretGuardBind(account, checkType);
                    }
                });
                main_forget_secretGuardEmail.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        checkType = "mail";
                        isSecret = false;
                        BottomDialog.cancel();
                        mPresenter.checkSecretGuardBind(account, checkType);
                    }
                });
                main_forget_secretGuardQuestion.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        checkType = "secret";
                        isSecret = false;
                        BottomDialog.cancel();
                        mPresenter.checkSecretGuardBind(account, checkType);
                    }
                });
            }
        }).setLayoutRes(R.layout.main_forget_check_type_pop_layout)
                .setDimAmount(0.5f)
                .show();
    }

    @Override
    public void checkSecretGuardBindSuccess(Object objectResult) {
        // The label changes only here, so after a failed check it can still show an earlier
        // successful type while checkType holds the new one.
        isSecret = true;
        if ("phone".equals(checkType))
            main_forget_check_type.setText(R.string.secretGuardPhone);
        else if ("mail".equals(checkType))
            main_forget_check_type.setText(R.string.secretGuardEmail);
        else if ("secret".equals(checkType))
            main_forget_check_type.setText(R.string.secretGuardQuestion);
    }

    @Override
    public void checkSecretGuardBindFail(String message) {
        // the newly chosen type is not bound, so an earlier success no longer applies
        isSecret = false;
        // The toast is chosen from checkType. The presenter's message is shown only when checkType
        // matches none of the three values, for example when it is null.
        if ("phone".equals(checkType))
            ToastUtils.showToast(mContext, "密保手机未绑定");
        else if ("mail".equals(checkType))
            ToastUtils.showToast(mContext, "密保邮箱未绑定");
        else if ("secret".equals(checkType))
            ToastUtils.showToast(mContext, "密保问题未绑定");
        else
            ToastUtils.showToast(mContext, message);
    }
}
