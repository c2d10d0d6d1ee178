/*
 * Manages the sub-accounts of one game. initData builds the list from the UsersBean entries and
 * the game id passed in the intent, copying each entry into a ManagerSmallBean for the adapter.
 * Create, edit and delete each open a dialog that cannot be dismissed by the usual means; on
 * confirm, they call the presenter. Every result comes back through smallNumberSuccess, which
 * replaces the displayed list with the returned entries filtered to this game. The row positions
 * used by edit and delete index into data, so they refer to the list as last shown.
 */
package com.ralrevel.module_small_manager.ui;

import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import com.ralrevel.lib_base.base.BaseActivity;
import com.ralrevel.lib_base.utils.MyUtil;
import com.ralrevel.lib_base.utils.ToastUtils;
import com.ralrevel.lib_base.widget.CustomDialog;
import com.ralrevel.module_small_manager.R;
import com.ralrevel.module_small_manager.adapter.ManagerSmallAdapter;
import com.ralrevel.module_small_manager.bean.ManagerListBean;
import com.ralrevel.module_small_manager.bean.ManagerSmallBean;
import com.ralrevel.module_small_manager.model.ManagerModel;
import com.ralrevel.module_small_manager.presenter.ManagerSmallPresenter;
import com.ralrevel.module_small_manager.view.ManagerSmallView;

import java.util.ArrayList;
import java.util.List;

public class SmallNumberManagerActivity extends BaseActivity<ManagerSmallPresenter, ManagerModel> implements ManagerSmallView, ManagerSmallAdapter.OnClickListener {

    private ListView manager_small_listView;
    private AppCompatButton main_create_smallNumber;

    /**
     * Shared with the adapter and refilled in place, so the same instance stays attached.
     */
    private List<ManagerSmallBean> data = new ArrayList<>();
    private ManagerSmallAdapter adapter;
    /**
     * Game id taken from the "gid" extra, or 0 when the extra is absent. It is sent as a string
     * with every request and used to filter results.
     */
    private long gameId;

    @Override
    protected int initLayoutId() {
        return R.layout.manager_activity_small_number_manager;
    }

    @Override
    protected void initView() {
        manager_small_listView = (ListView) findViewById(R.id.manager_small_listView);
        main_create_smallNumber = (AppCompatButton) findViewById(R.id.main_create_smallNumber);

        // The activity itself is the click listener; onClick routes by view id.
        main_create_smallNumber.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        super.initData();
        initStatusBar(true);
        setTitles(R.string.managerSmallNumber);
        // Entries are converted field by field because the home screen passes UsersBean, while the
        // adapter and the presenter callbacks use ManagerSmallBean.
        List<ManagerListBean.UsersBean> smallList = getIntent().getParcelableArrayListExtra("smallList");
        gameId = getIntent().getLongExtra("gid", 0);

        if (!MyUtil.isEmpty(smallList)) {
            for (int i = 0; i < smallList.size(); i++) {
                ManagerSmallBean smallBean = new ManagerSmallBean();
                smallBean.setUid(smallList.get(i).getUid());
                smallBean.setChannel(smallList.get(i).getChannel());
                smallBean.setGid(smallList.get(i).getGid());
                smallBean.setIsdefault(smallList.get(i).getIsdefault());
                smallBean.setIsdel(smallList.get(i).getIsdel());
                smallBean.setSource(smallList.get(i).getSource());
                smallBean.setUname(smallList.get(i).getUname());
                data.add(smallBean);
            }
        }

        // initData builds the adapter, so it already exists when a presenter callback calls
        // notifyDataSetChanged.
        if (adapter == null) {
            adapter = new ManagerSmallAdapter(mContext, data, this);
            manager_small_listView.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onClick(View v) {
        // Base handling runs first; only the create button is handled here.
        super.onClick(v);
        if (v.getId() == R.id.main_create_smallNumber) {
            createSmall();
        }
    }

    private void createSmall() {
        // Uses the same layout as the edit dialog; only the title set below tells them apart.
        CustomDialog customDialog = new CustomDialog(mContext, R.layout.manager_small_number_edit_dialog);
        customDialog.show();
        customDialog.setGravity(Gravity.CENTER);
        // Outside taps and the back key are both blocked, so the dialog closes only through its
        // cancel or confirm button.
        customDialog.setCanceledOnTouchOutside(false);
        customDialog.setCancelable(false);
        TextView manager_small_number_dialog_title = (TextView) customDialog.findViewById(R.id.manager_small_number_dialog_title);
        manager_small_number_dialog_title.setText("创建小号");
        EditText manager_small_number_dialog_input_name = (EditText) customDialog.findViewById(R.id.manager_small_number_dialog_input_name);
        customDialog.findViewById(R.id.manager_small_number_dialog_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                customDialog.dismiss();
            }
        });
        customDialog.findViewById(R.id.manager_small_number_dialog_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String smallName = manager_small_number_dialog_input_name.getText().toString().trim();
                // The input is trimmed first, so a name made only of spaces is rejected and the
                // dialog stays open.
                if (MyUtil.isEmpty(smallName)) {
                    ToastUtils.showToast(mContext, "请输入小号名称");
                    return;
                }

                customDialog.dismiss();
                mPresenter.addSmallNumber(String.valueOf(gameId), smallName);
            }
        });
    }

    /**
     * Replaces the whole list with the returned entries, keeping only those whose gid equals
     * gameId and whose isdel is not 2. Example: with gameId 5, the entries (gid 5, isdel 0), (gid
     * 5, isdel 2) and (gid 7, isdel 0) leave only the first.
     */
    @Override
    public void smallNumberSuccess(List<ManagerSmallBean> managerSmallBeans) {
        data.clear();
        for (int i = 0; i < managerSmallBeans.size(); i++) {
            if (managerSmallBeans.get(i).getGid() == gameId) {
                if (managerSmallBeans.get(i).getIsdel() != 2) {
                    data.add(managerSmallBeans.get(i));
                }
            }
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void smallNumberFail(String message) {
        ToastUtils.showToast(mContext, message);
    }

    /**
     * position comes from the adapter and indexes data. The entry's uid is read only when the user
     * confirms, so it identifies the row at that moment.
     */
    @Override
    public void onEdit(final int position) {
        final CustomDialog customDialog = new CustomDialog(mContext, R.layout.manager_small_number_edit_dialog);
        customDialog.show();
        customDialog.setGravity(Gravity.CENTER);
        customDialog.setCanceledOnTouchOutside(false);
        customDialog.setCancelable(false);
        TextView manager_small_number_dialog_title = (TextView) customDialog.findViewById(R.id.manager_small_number_dialog_title);
        manager_small_number_dialog_title.setText("编辑小号");
        EditText manager_small_number_dialog_input_name = (EditText) customDialog.findViewById(R.id.manager_small_number_dialog_input_name);
        customDialog.findViewById(R.id.manager_small_number_dialog_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                customDialog.dismiss();
            }
        });
        customDialog.findViewById(R.id.manager_small_number_dialog_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String smallName = manager_small_number_dialog_input_name.getText().toString().trim();
                if (MyUtil.isEmpty(smallName)) {
                    ToastUtils.showToast(mContext, "请输入小号名称");
                    return;
                }

                customDialog.dismiss();
                mPresenter.updateSmallNumber(String.valueOf(gameId), String.valueOf(data.get(position).getUid()), smallName);
            }
        });
    }

    @Override
    public void onDelete(final int position) {
        // Uses a separate confirmation layout with no text input, but with the same cancel and
        // confirm ids as the edit dialog.
        final CustomDialog customDialog = new CustomDialog(mContext, R.layout.manager_small_number_delete_dialog);
        customDialog.show();
        customDialog.setGravity(Gravity.CENTER);
        customDialog.setCanceledOnTouchOutside(false);
        customDialog.setCancelable(false);
        customDialog.findViewById(R.id.manager_small_number_dialog_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                customDialog.dismiss();
            }
        });
        customDialog.findViewById(R.id.manager_small_number_dialog_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed before the request. The list then refreshes later
                // through smallNumberSuccess, or a toast shows the failure.
                customDialog.dismiss();
                mPresenter.deleteSmallNumber(String.valueOf(gameId), String.valueOf(data.get(position).getUid()));
            }
        });
    }
}
