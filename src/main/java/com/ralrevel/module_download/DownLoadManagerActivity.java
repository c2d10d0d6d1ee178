/*
 * Hosts the download screen: a tab strip above a pager with three fragments, for finished
 * downloads, running downloads and installed-package management. It is reached through a router
 * path string. initView builds the fragment list and passes it, with the tab titles, to a shared
 * pager adapter. It then links the tabs to the pager so each tab takes its label from the adapter.
 */
package com.ralrevel.module_download;

import android.os.Build;

import androidx.annotation.RequiresApi;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.android.material.tabs.TabLayout;
import com.ralrevel.lib_base.base.BaseActivity;
import com.ralrevel.lib_common.adapter.ViewPagerAdapter;
import com.ralrevel.module_download.fragment.DownloadedFragment;
import com.ralrevel.module_download.fragment.DownloadingFragment;
import com.ralrevel.module_download.fragment.InstallManagerFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@Route(path = "/download/DownLoadManager")
public class DownLoadManagerActivity extends BaseActivity {

    private TabLayout downloadTab;
    private ViewPager downloadPager;
    /**
     * Titles pair by index with the fragments added in initView, so both must keep the same order
     * and count. The trailing comma adds no fourth element.
     */
    private String[] titles={"已下载","正在下载","安装包管理",};
    private ViewPagerAdapter adapter;

    @Override
    protected int initLayoutId() {
        return R.layout.download_activity_down_load_manager;
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    protected void initView() {
        initStatusBar(true);
        setTitles("下载管理");
        downloadTab = (TabLayout) findViewById(R.id.downloadTab);
        downloadPager = (ViewPager)findViewById(R.id.downloadPager);
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(DownloadedFragment.newInstance());
        fragments.add(DownloadingFragment.newInstance());
        fragments.add(InstallManagerFragment.newInstance());
        adapter = new ViewPagerAdapter(getSupportFragmentManager(), fragments, Arrays.asList(titles));
        downloadPager.setAdapter(adapter);
        // Called after setAdapter so the tabs are built from the adapter's pages and titles.
        downloadTab.setupWithViewPager(downloadPager);
    }
}
