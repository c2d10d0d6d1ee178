/*
 * Lets the user request a red-package cash withdrawal and shows a paged history of withdrawals.
 * The available balance arrives as a string extra from the launching screen; it is displayed and
 * also used to reject amounts above it. Submitting checks the four inputs, builds a timestamp and
 * an MD5 sign, and passes them to the presenter. On success it closes both this screen and the
 * red-package screen. The history list uses the same page, pending-flag and rollback scheme as the
 * other share lists, keyed by curPage.
 */
package com.ralrevel.share.ui;

import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.ralrevel.lib_base.base.BaseActivity;
import com.ralrevel.lib_base.base.BaseAppManager;
import com.ralrevel.lib_base.utils.ToastUtils;
import com.ralrevel.lib_common.config.AppConfig;
import com.ralrevel.lib_common.utils.MD5Tools;
import com.ralrevel.share.R;
import com.ralrevel.share.adpater.CashListsAdapter;
import com.ralrevel.share.bean.ShareCashBean;
import com.ralrevel.share.model.ShareModel;
import com.ralrevel.share.presenter.ShareRedCashPresenter;
import com.ralrevel.share.presenter.contract.ShareRedCashView;

import java.util.ArrayList;
import java.util.List;

public class ShareRedCashActivity extends BaseActivity<ShareRedCashPresenter, ShareModel> implements ShareRedCashView {

    private EditText mEdtName;
    private EditText mEdtType;
    private EditText mEdtAccount;
    private EditText mEdtMoney;
    private XRecyclerView xRecyclerView;
    private CashListsAdapter redListsAdapter;
    /**
     * Shared with the adapter by reference, so it is cleared and appended in place.
     */
    private List<ShareCashBean> redBeanList = new ArrayList<>();
    private int curPage = 1;
    /**
     * True while a page-1 request is outstanding. Load-more is skipped until that request
     * resolves.
     */
    private boolean firstPagePending;
    /**
     * Kept as the raw extra text and parsed only on submit. A null or non-numeric value makes
     * submission show the same toast as empty fields.
     */
    private String balance;

    @Override
    protected int initLayoutId() {
        return R.layout.share_red_cash;
    }

    @Override
    protected void initView() {
        mEdtName = findViewById(R.id.edt_name);
        mEdtType = findViewById(R.id.edt_type);
        mEdtAccount = findViewById(R.id.edt_account);
        mEdtMoney = findViewById(R.id.edt_money);
        xRecyclerView = findViewById(R.id.xRecyclerView);

        TextView mTvBalance = findViewById(R.id.tv_balance);
        balance = getIntent().getStringExtra("balance");
        mTvBalance.setText(balance);

        initRedListView();
        initListener();
    }

    @Override
    protected void initData() {
        super.initData();
        initStatusBar(true);
        setTitles(R.string.red_cash);
    }

    private void initListener() {
        findViewById(R.id.btn_get_prize).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String money = mEdtMoney.getText().toString();
                String name = mEdtName.getText().toString();
                String type = mEdtType.getText().toString();
                String account = mEdtAccount.getText().toString();
                // Any empty field stops submission with a toast before anything is parsed.
                if (TextUtils.isEmpty(name) || TextUtils.isEmpty(type) || TextUtils.isEmpty(money) || TextUtils.isEmpty(account)) {
                    ToastUtils.showToast(mContext, "请完善提现信息");
                } else {
                    // parseDouble throws NumberFormatException for non-numeric text and
                    // NullPointerException for a null balance. Both cases end in the same toast as
                    // empty fields.
                    try {
                        // Amounts above the balance are rejected; for example, money "50" against
                        // balance "30.5" shows the insufficient-balance toast. An amount equal to
                        // the balance passes.
                        if (Double.parseDouble(money) > Double.parseDouble(balance)) {
                            ToastUtils.showToast(mContext, "余额不足");
                            return;
                        }
                    } catch (NumberFormatException | NullPointerException e) {
                        ToastUtils.showToast(mContext, "请完善提现信息");
                        return;
                    }

                    // The same millisecond timestamp string appears twice in the sign and is also
                    // sent alongside it.
                    String time = System.currentTimeMillis() + "";
                    // The amount is re-parsed, so its text in the sign is Java's double form; for
                    // example, input "50" is signed as "50.0". The joined string is
                    // uid#time#amount#time.
                    String sign = MD5Tools.MD5(AppConfig.getUid() + "#" + time + "#" + Double.parseDouble(money) + "#" + time);
                    mPresenter.cashSubmit(Double.parseDouble(money), name, type, account, time, sign);
                }
            }
        });

        xRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                new Handler().postDelayed(() -> {
                    // Resets to page 1 and marks it pending, so getCashListSuccess clears the list
                    // and load-more waits.
                    curPage = 1;
                    firstPagePending = true;
                    mPresenter.getCashList(curPage);
                    xRecyclerView.refreshComplete();
                }, 1000);            //refresh data here
            }

            @Override
            public void onLoadMore() {
                new Handler().postDelayed(() -> {
                    // A load-more that fires while page 1 is pending is dropped, and only its
                    // spinner is stopped.
                    if (firstPagePending) {
                        xRecyclerView.loadMoreComplete();
                        return;
                    }
                    // getCashListFail undoes this increment if the page fails, so the next
                    // load-more retries the same page.
                    curPage += 1;
                    mPresenter.getCashList(curPage);
                    xRecyclerView.loadMoreComplete();
                }, 1000);
            }
        });
        // The initial page-1 request is marked pending first so that an early load-more is held
        // back.
        firstPagePending = true;
        mPresenter.getCashList(curPage);
    }

    private void initRedListView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        xRecyclerView.setLayoutManager(linearLayoutManager);
        xRecyclerView.setRefreshProgressStyle(22);
        xRecyclerView.setLoadingMoreProgressStyle(17);
        xRecyclerView.setPullRefreshEnabled(true);
        xRecyclerView.setLoadingMoreEnabled(true);
        xRecyclerView.refresh();
    }


    @Override
    public void cashSubmitSuccess(Object o) {
        ToastUtils.showToast(mContext, "提现成功");
        // Also finishes any open ShareRedPackageActivity, so back navigation does not land on
        // balances from before the withdrawal.
        BaseAppManager.getInstance().finishActivity(ShareRedPackageActivity.class);
        finish();
    }

    @Override
    public void cashSubmitFail(String errorMsg) {
        ToastUtils.showToast(mContext, errorMsg);
    }

    @Override
    public void getCashListSuccess(List<ShareCashBean> shareCashBeans) {
        firstPagePending = false;
        if (curPage == 1) {
            redBeanList.clear();
        }
        redBeanList.addAll(shareCashBeans);
        // The adapter is built once over the shared list; later pages only send a change
        // notification.
        if (redListsAdapter == null) {
            redListsAdapter = new CashListsAdapter(mContext, redBeanList);
            xRecyclerView.setAdapter(redListsAdapter);
        } else {
            redListsAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void getCashListFail(String errorMsg) {
        firstPagePending = false;
        // A page-1 failure keeps curPage at 1, while a later page is rolled back for retry.
        if (curPage > 1) curPage--;
        ToastUtils.showToast(mContext, errorMsg);
    }
}
