/*
 * Shows the monthly sign-in screen: a calendar grid of day cells, a list of reward rules, and one
 * button that either signs in today or makes up a missed day. initData starts three presenter
 * requests, whose results arrive through the SignView callbacks. It also builds signDateBeans as
 * leading blank cells followed by one cell per day of the current month. Sign records mark cells
 * as signed. Tapping a cell reaches OnSignedSuccess through SignCallback, which sets qiandaoStatus
 * and riqi, and onClick then sends these to doQiandao. After a successful sign-in, both the info
 * and the records are fetched again.
 */
package com.ralrevel.module_sign;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.ralrevel.lib_base.base.BaseActivity;
import com.ralrevel.lib_base.utils.ToastUtils;
import com.ralrevel.module_sign.adapter.SignDateAdapter;
import com.ralrevel.module_sign.adapter.SignListAdapter;
import com.ralrevel.module_sign.adapter.SignWeekAdapter;
import com.ralrevel.module_sign.bean.SignDateBean;
import com.ralrevel.module_sign.bean.SignGuizeBean;
import com.ralrevel.module_sign.bean.SignInfoBean;
import com.ralrevel.module_sign.bean.SignListBean;
import com.ralrevel.module_sign.bean.XySignOptionBean;
import com.ralrevel.module_sign.callback.SignCallback;
import com.ralrevel.module_sign.model.SignModel;
import com.ralrevel.module_sign.presenter.SignPresenter;
import com.ralrevel.module_sign.util.DateUtil;
import com.ralrevel.module_sign.util.InnerGridView;
import com.ralrevel.module_sign.view.SignView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;

/**
 * Registered under this path so other modules can open it by path; the activity is both the
 * presenter's view and the date grid's tap callback.
 */
@Route(path = "/sign/home/Activity")
public class SignHomeActivity extends BaseActivity<SignPresenter, SignModel> implements SignView,SignCallback{

    private ImageView sign_back;//返回
    private TextView sign_txt_lianxqd;//连续签到天数
    private TextView sign_te_qiandao;//签到
    private XRecyclerView sign_recy_qiandao;//签到规则
    private SignListAdapter adapter;
    /**
     * Rows of the rules list: the first row carries the base rewards and later rows the extra
     * options; only getSignSuccess fills it.
     */
    private List<XySignOptionBean> data=new ArrayList<>();
    private TextView tvYear;
    private InnerGridView gvWeek;
    private InnerGridView gvDate;
    private SignDateAdapter adapterDate;
    /**
     * Year-month prefix for a make-up date; it starts as the current month and is replaced by the
     * month of each sign record received.
     */
    private String xy_sign_month=DateUtil.getCurrentYearAndMonth();//点击选中日期的年月
    private List<SignDateBean> signDateBeans=new ArrayList<>();//所有日期的数据源
    /**
     * Today's day of month without zero padding, so it compares equal to a cell's day string; the
     * initial "1" is replaced in initData.
     */
    private String dateString="1";//今天
    /**
     * Number of blank cells before day 1; the cell index of day d is firstDayOfMonth + d - 1.
     */
    private int firstDayOfMonth;//当月1号的位置


    @Override
    protected int initLayoutId() {
        return R.layout.sign_activity_home;
    }

    @Override
    protected void initView() {
        sign_back = findViewById(R.id.sign_back);
        sign_back.setOnClickListener(this);
        sign_txt_lianxqd= findViewById(R.id.sign_txt_lianxqd);
        sign_te_qiandao= findViewById(R.id.sign_te_qiandao);
        sign_te_qiandao.setOnClickListener(this);
        sign_recy_qiandao= findViewById(R.id.sign_recy_qiandao);

        tvYear = findViewById(R.id.tvYear);
        gvWeek= findViewById(R.id.gvWeek);
        gvDate = findViewById(R.id.gvDate);
        tvYear.setText(DateUtil.getCurrentYearAndMonth());

        gvWeek.setAdapter(new SignWeekAdapter(this));//设置周几的数据源
        // The date adapter gets signDateBeans and this activity as tap callback; the list is later
        // filled and edited in place, and each edit is followed by notifyDataSetChanged.
        adapterDate=new SignDateAdapter(mContext,signDateBeans,this);
        gvDate.setAdapter(adapterDate);//设置日期的数据源


        LinearLayoutManager manager=new  LinearLayoutManager(mContext);
        manager.setOrientation(OrientationHelper.VERTICAL);
        sign_recy_qiandao.setLayoutManager(manager);
        sign_recy_qiandao.setRefreshProgressStyle(22);//设置下拉刷新圈圈样式
        sign_recy_qiandao.setLoadingMoreProgressStyle(17);//设置加载更多样式
        sign_recy_qiandao.setPullRefreshEnabled(false);//设置不支持下拉刷新
        sign_recy_qiandao.setLoadingMoreEnabled(false);//设置不支持加载更多
        sign_recy_qiandao.refresh();
        adapter=new SignListAdapter(mContext,data);
        sign_recy_qiandao.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        super.initData();
        hideToolBar();
        initStatusBar(false);
        // Results come back through getSignInfoSuccess, getSignSuccess and getSignListSuccess, or
        // through their Fail methods.
        mPresenter.getSignInfo();//签到数据
        mPresenter.getSign();//签到规则
        mPresenter.getSignList();//签到记录

        //初始化展示几月的日历
        Date date = new Date();
        Calendar gc = new GregorianCalendar();
        gc.setTime(date);
        gc.add(Calendar.DATE, 0);
        date = gc.getTime();
        // 不补零，与日期格子里的天数格式一致
        SimpleDateFormat formatter = new SimpleDateFormat("d");
        dateString = formatter.format(date);

        // Example: if getFirstDayOfMonth returns 4, firstDayOfMonth is 3, so three blank cells
        // come before day 1, which lands at index 3.
        firstDayOfMonth = DateUtil.getFirstDayOfMonth()-1;
        // Blank cells carry day "0", so no record index, which is at least firstDayOfMonth for day
        // 1 or later, ever lands on them.
        for (int index = 0; index < firstDayOfMonth; index++) {
            SignDateBean bean=new SignDateBean(String.valueOf(0),false,false);
            signDateBeans.add(bean);
        }
        // One cell per day, numbered from 1 as strings so they match dateString and the record
        // days.
        for (int index = 0; index < DateUtil.getCurrentMonthLastDay(); index++) {
            SignDateBean bean=new SignDateBean(String.valueOf(index+1),false,false);
            signDateBeans.add(bean);
        }

    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        if (id == R.id.sign_te_qiandao) {//签到
            // Status 0 signs today with an empty date and type "0"; status 1 makes up the day in
            // riqi with type "1"; status -1 (a future day is selected) sends nothing.
            if(qiandaoStatus==0){
                mPresenter.doQiandao("","0");
            }else if(qiandaoStatus==1){
                mPresenter.doQiandao(riqi,"1");
            }
        } else if (id == R.id.sign_back) {//返回
            finish();
        }
    }
    /**
     * Counts from the last sign info, kept so OnSignedSuccess can restore the summary text when
     * today is tapped again.
     */
    private int signCount;
    private int signDays;
    /**
     * Make-up target date, built only when a past unsigned day is tapped.
     */
    private String riqi;
    /**
     * Set to 0 when sign info reports today unsigned or when today is tapped, to 1 for a past
     * unsigned day, and to -1 for a future day; when info reports already signed it keeps its old
     * value and the button is disabled instead.
     */
    private int qiandaoStatus;//默认最近日期是签到中
    @Override
    public void getSignInfoSuccess(SignInfoBean beans) {
        signDays=beans.getXy_sign_days();
        signCount=beans.getXy_sign_count();
        sign_txt_lianxqd.setText("本月已签到"+signDays+"天,已连续签到"+signCount+"天");
        if(beans.getXy_sign_status()==0){//未签到
            sign_te_qiandao.setBackgroundResource(R.drawable.sign_btn_juse);
            sign_te_qiandao.setText("签到");
            qiandaoStatus=0;
            sign_te_qiandao.setEnabled(true);
        }else{
            sign_te_qiandao.setBackgroundResource(R.drawable.sign_btn_huise);
            sign_te_qiandao.setText("已签到");
            sign_te_qiandao.setEnabled(false);

        }
    }

    @Override
    public void getSignInfoFail(String message) {
        ToastUtils.showToast(this,message);
    }
    //签到规则还有类型
    @Override
    public void getSignSuccess(SignGuizeBean beans) {
        // The first rules row is assembled from the base score, experience, coin and custom
        // fields, and the option rows follow in the order received.
        XySignOptionBean optionBean=new XySignOptionBean();
        optionBean.setXy_sign_score(beans.getXy_sign_score());
        optionBean.setXy_sign_exp(beans.getXy_sign_exp());
        optionBean.setXy_sign_coin(beans.getXy_sign_coin());
        optionBean.setXy_custom(beans.getXy_custom());
        optionBean.setXy_custom(beans.getXy_custom());
        data.add(optionBean);
        for (int i = 0; i <beans.getXy_sign_option().size(); i++) {
            data.add( beans.getXy_sign_option().get(i));
        }
        adapter.notifyDataSetChanged();
        // The make-up cost and its type are kept for the message shown when a past day is tapped
        // in OnSignedSuccess.
        sys_sign_neednums=beans.getSys_sign_neednums();
        sys_sign_type=beans.getSys_sign_type();
    }

    @Override
    public void getSignFail(String message) {
        ToastUtils.showToast(this,message);
    }
    private String sys_sign_neednums;
    private String sys_sign_type;

    //签到记录--和日期对应标注
    @Override
    public void getSignListSuccess(List<SignListBean> beans) {
        // Records only ever set cells to signed and never clear them, so running this again after
        // a sign-in re-marks the same cells plus the new one.
        for (int i = 0; i < beans.size(); i++) {
            // This local dateString hides the field of the same name; it holds the record's day,
            // not today.
            String dateString = "" + beans.get(i).getXy_sign_day();
            xy_sign_month= "" + beans.get(i).getXy_sign_month();
            int pay= 0;
            try {
                pay = Integer.parseInt(dateString);
                // Day d maps to cell firstDayOfMonth + d - 1; for example, with 3 blank cells day
                // 5 is index 7. A non-numeric day is logged and skipped.
                signDateBeans.get(firstDayOfMonth + pay-1).setSign(true);
                adapterDate.notifyDataSetChanged();
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }

    }

    @Override
    public void getSignListFail(String message) {
        ToastUtils.showToast(this,message);
    }

    @Override
    public void doQiandaoSuccess(Object o) {
        // Both are fetched again so the button state, counters and calendar marks reflect the new
        // sign-in.
        mPresenter.getSignInfo();//签到数据
        mPresenter.getSignList();//签到记录
    }

    @Override
    public void doQiandaoFail(String message) {
        ToastUtils.showToast(this,message);
    }

    //日期中标签回调：position：第几天
    @Override
    public void OnSignedSuccess(int position) {
        int pay=0;
        try {
          // pay is one past today's cell index: with 3 blank cells and today "10", pay is 13 and
          // today sits at index 12, so position < pay covers today and every earlier cell.
          pay  = (Integer.parseInt(dateString) + firstDayOfMonth);

        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        if (position < pay) {
            if(signDateBeans.get(position).isSign()){
                ToastUtils.showToast(mContext, "您已经签到了");
            }else{
                // The cell's day differs from today, so it is an earlier day and the button
                // switches to make-up mode, showing the stored cost.
                if(!dateString.equals(signDateBeans.get(position).getDay())){
                    sign_te_qiandao.setText("补签");
                    sign_txt_lianxqd.setText("本次补签需要"+sys_sign_neednums+sys_sign_type);
                    // With xy_sign_month M and day "7", riqi becomes "M-7"; the char '-' is
                    // appended as text because the left side is already a String.
                    riqi=xy_sign_month+'-'+signDateBeans.get(position).getDay();
                    qiandaoStatus=1;
                }else{
                    sign_te_qiandao.setText("签到");
                    sign_txt_lianxqd.setText("本月已签到"+signDays+"天,已连续签到"+signCount+"天");
                    qiandaoStatus=0;
                }
                sign_te_qiandao.setBackgroundResource(R.drawable.sign_btn_juse);
                sign_te_qiandao.setEnabled(true);
                // Only one cell stays selected: every cell is cleared before the tapped one is
                // marked.
                for(int i=0;i<signDateBeans.size();i++){
                    signDateBeans.get(i).setSelected(false);
                }
                signDateBeans.get(position).setSelected(true);//设置选中状态
                adapterDate.notifyDataSetChanged();
            }
        }else{
            // A day after today: the selection is cleared, status becomes -1 and the button is
            // disabled, so onClick sends nothing.
            for(int i=0;i<signDateBeans.size();i++){
                signDateBeans.get(i).setSelected(false);
            }
            adapterDate.notifyDataSetChanged();
            qiandaoStatus=-1;
            sign_te_qiandao.setEnabled(false);
            sign_txt_lianxqd.setText("");
            sign_te_qiandao.setText("未开始");
            sign_te_qiandao.setBackgroundResource(R.drawable.sign_btn_huise);
        }
    }
}
