package com.ralrevel.lib_base.base;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.ralrevel.lib_base.R;
import com.ralrevel.lib_base.utils.SystemUtils;

/**
 * Screen base: a title bar with back arrow over the layout of initLayoutId(), the BaseView states
 * over that layout, and the presenter made from the first type argument with a model from the
 * second (both null when the class is used raw). Order: layout, presenter, initView(), initData().
 * loadRootFragment, loadMultipleRootFragment, showHideFragment and onBackPressedSupport stand in
 * for the Fragmentation library's SupportActivity methods, on plain FragmentManager transactions.
 */
public abstract class BaseActivity<T extends BasePresenter, E extends BaseModel> extends AppCompatActivity
        implements BaseView, View.OnClickListener {

    protected T mPresenter;
    protected Context mContext;
    private View mToolBar;
    private TextView mTitle;
    private BaseStateView mStateView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        BaseAppManager.getInstance().addActivity(this);
        setContentView(R.layout.base_activity_base);
        mToolBar = findViewById(R.id.base_toolbar);
        mTitle = findViewById(R.id.base_title);
        findViewById(R.id.base_back).setOnClickListener(v -> onBackPressed());
        FrameLayout content = findViewById(R.id.base_content);
        getLayoutInflater().inflate(initLayoutId(), content);
        mStateView = new BaseStateView(this);
        content.addView(mStateView);
        mPresenter = (T) SystemUtils.getGenericInstance(this, 0);
        if (mPresenter != null) {
            mPresenter.attachModel((E) SystemUtils.getGenericInstance(this, 1));
            mPresenter.attachView(this);
        }
        initView();
        initData();
    }

    protected abstract int initLayoutId();

    protected abstract void initView();

    protected void initData() {
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mPresenter != null) mPresenter.detach();
        BaseAppManager.getInstance().removeActivity(this);
    }

    /**
     * true: white status bar with dark icons above the page; false: transparent status bar with
     * light icons, the page drawn beneath it.
     */
    protected void initStatusBar(boolean light) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) return;
        View decor = getWindow().getDecorView();
        if (light) {
            getWindow().setStatusBarColor(Color.WHITE);
            decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        } else {
            getWindow().setStatusBarColor(Color.TRANSPARENT);
            decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }
    }

    protected void setTitles(@StringRes int resId) {
        mTitle.setText(resId);
    }

    protected void setTitles(String title) {
        mTitle.setText(title);
    }

    protected void hideToolBar() {
        mToolBar.setVisibility(View.GONE);
    }

    protected void readyGo(Class<?> clazz) {
        readyGo(clazz, null);
    }

    protected void readyGo(Class<?> clazz, Bundle bundle) {
        Intent intent = new Intent(this, clazz);
        if (bundle != null) intent.putExtras(bundle);
        startActivity(intent);
    }

    protected void readyGoForResult(Class<?> clazz, int requestCode) {
        startActivityForResult(new Intent(this, clazz), requestCode);
    }

    /**
     * Puts fragment into the container in place of whatever it held.
     */
    public void loadRootFragment(int containerId, Fragment fragment) {
        getSupportFragmentManager().beginTransaction().replace(containerId, fragment).commitAllowingStateLoss();
    }

    /**
     * Adds all fragments to the container and shows only the one at showPosition.
     */
    public void loadMultipleRootFragment(int containerId, int showPosition, Fragment... fragments) {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < fragments.length; i++) {
            ft.add(containerId, fragments[i], fragments[i].getClass().getName());
            if (i != showPosition) ft.hide(fragments[i]);
        }
        ft.commitAllowingStateLoss();
    }

    /**
     * Shows fragment and hides every other fragment of this activity's FragmentManager.
     */
    public void showHideFragment(Fragment fragment) {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        for (Fragment f : fm.getFragments()) {
            if (f != fragment) ft.hide(f);
        }
        ft.show(fragment).commitAllowingStateLoss();
    }

    @Override
    public void onBackPressed() {
        onBackPressedSupport();
    }

    /**
     * Back: pops the fragment back stack when it has entries, otherwise closes the screen.
     */
    public void onBackPressedSupport() {
        if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            getSupportFragmentManager().popBackStack();
        } else {
            finish();
        }
    }

    @Override
    public void showLoading() {
        mStateView.showLoading();
    }

    @Override
    public void showContent() {
        mStateView.showContent();
    }

    @Override
    public void showNetError(View.OnClickListener listener) {
        mStateView.showNetError(listener);
    }

    @Override
    public void showNetError(String reason, View.OnClickListener listener) {
        mStateView.showNetError(reason, listener);
    }

    @Override
    public void showNetError(int resId, String reason, String tips, View.OnClickListener listener) {
        mStateView.showNetError(resId, reason, tips, listener);
    }

    @Override
    public void showEmpty(String reason) {
        mStateView.showEmpty(reason);
    }

    @Override
    public void showEmpty() {
        mStateView.showEmpty();
    }

    @Override
    public void showEmpty(@DrawableRes int resId, String reason) {
        mStateView.showEmpty(resId, reason);
    }
}
