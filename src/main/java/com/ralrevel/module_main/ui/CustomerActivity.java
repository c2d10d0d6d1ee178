/*
 * Shows the customer-service WeChat, QQ and phone contacts, and copies one to the clipboard when
 * it is tapped. initView wires the three text views to this activity's click handler. initData
 * gets the clipboard service and asks CustomerPresenter for the contact info. The presenter's
 * success callback fills the three texts. Its failure callback shows a toast. A tap copies
 * whatever text the view holds at that moment.
 */
package com.ralrevel.module_main.ui;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import com.ralrevel.lib_base.base.BaseActivity;
import com.ralrevel.lib_base.utils.ToastUtils;
import com.ralrevel.module_main.R;
import com.ralrevel.module_main.bean.CustomerInfoBean;
import com.ralrevel.module_main.model.MainModel;
import com.ralrevel.module_main.presenter.CustomerPresenter;
import com.ralrevel.module_main.view.CustomerView;

/**
 * 客服中心
 */
public class CustomerActivity extends BaseActivity<CustomerPresenter, MainModel> implements CustomerView {

    /**
     * Only copyText reads this field, and it is set in initData.
     */
    private ClipboardManager clipboardManager;
    private AppCompatTextView main_customer_weChat, main_customer_qq, main_customer_tel;

    @Override
    protected int initLayoutId() {
        return R.layout.main_activity_customer;
    }

    @Override
    protected void initView() {
        main_customer_weChat = findViewById(R.id.main_customer_weChat);
        main_customer_qq = findViewById(R.id.main_customer_qq);
        main_customer_tel = findViewById(R.id.main_customer_tel);
        main_customer_weChat.setOnClickListener(this);
        main_customer_qq.setOnClickListener(this);
        main_customer_tel.setOnClickListener(this);

    }

    @Override
    protected void initData() {
        super.initData();
        initStatusBar(true);
        setTitles(R.string.main_customerCenter);
        // Fetched once here and reused for every copy instead of being looked up per tap.
        clipboardManager = ((ClipboardManager) getSystemService(CLIPBOARD_SERVICE));

        // The contact texts keep their layout defaults until getCustomerInfoSuccess runs.
        mPresenter.getCustomerInfo();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        if (id == R.id.main_customer_weChat) {
            copyText(main_customer_weChat);
        } else if (id == R.id.main_customer_qq) {
            copyText(main_customer_qq);
        } else if (id == R.id.main_customer_tel) {
            copyText(main_customer_tel);
        }
    }

    /**
     * Copies the text of whichever TextView is passed, not just the WeChat one. The clip label is
     * always "Label".
     */
    private void copyText(TextView main_customer_weChat) {
        ClipData mClipData = ClipData.newPlainText("Label", main_customer_weChat.getText().toString());
        clipboardManager.setPrimaryClip(mClipData);
        ToastUtils.showToast(mContext, "内容已复制到剪切板");
    }

    @Override
    public void getCustomerInfoSuccess(CustomerInfoBean customerInfoBean) {
        // Each field is set directly from the bean, so an empty value blanks that row and a blank
        // row copies an empty string.
        main_customer_weChat.setText(customerInfoBean.getXy_cs_wechat());
        main_customer_qq.setText(customerInfoBean.getXy_cs_qq());
        main_customer_tel.setText(customerInfoBean.getXy_cs_phone());
    }

    @Override
    public void getCustomerInfoFail(String err) {
        ToastUtils.showToast(mContext, err);
    }
}
