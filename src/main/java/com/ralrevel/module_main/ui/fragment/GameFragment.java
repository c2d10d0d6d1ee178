/*
 * Shows a fixed list of games passed in through the fragment arguments and opens a game's detail
 * screen on tap. newInstance stores the list under the key data; initData reads it back and hands
 * it to the adapter, and onItemClick looks up the tapped row in that same list.
 */
package com.ralrevel.module_main.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.ralrevel.lib_base.base.BaseFragment;
import com.ralrevel.lib_base.widget.MyListView;
import com.ralrevel.module_main.R;
import com.ralrevel.module_main.adapter.GameAdapter;
import com.ralrevel.module_main.bean.GameListBean;
import com.ralrevel.module_main.ui.detail.GameDetailActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 游戏
 */
public class GameFragment extends BaseFragment implements AdapterView.OnItemClickListener {
    private MyListView main_game_listView;
    private GameAdapter adapter;

    private List<GameListBean> data = new ArrayList<>();

    public static GameFragment newInstance(ArrayList<GameListBean> data) {
        Bundle bundle = new Bundle();
        GameFragment fragment = new GameFragment();
        bundle.putParcelableArrayList("data", data);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int initLayoutId() {
        return R.layout.main_fragment_game;
    }

    @Override
    protected void initView() {
        main_game_listView = mView.findViewById(R.id.main_game_listView);
        main_game_listView.setOnItemClickListener(this);
    }

    @Override
    protected void initData() {
        super.initData();
        // Needs arguments that carry data, as newInstance sets them; the list is read only once,
        // here.
        data = getArguments().getParcelableArrayList("data");
        adapter = new GameAdapter(mContext, data);
        main_game_listView.setAdapter(adapter);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Bundle bundle = new Bundle();
        // position indexes data directly, so the adapter's rows must keep the same order as data.
        bundle.putString("gid", String.valueOf(data.get(position).getId()));
        bundle.putString("gName", data.get(position).getName());
        readyGo(GameDetailActivity.class, bundle);
    }
}
