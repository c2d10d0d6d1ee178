/*
 * Shows a game's intro text and a horizontal strip of its screenshots. Both come from the
 * arguments bundle that newInstance builds. The fragment is its own item-click listener. Tapping a
 * screenshot opens LookGamePicActivity with the whole URL list under "img" and the tapped index
 * under "position", which are the two extras that activity reads. The viewer therefore starts on
 * the tapped picture and can swipe to the others.
 */
package com.ralrevel.module_main.ui.detail.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.ralrevel.lib_base.base.BaseFragment;
import com.ralrevel.lib_base.widget.HorizontalRecyclerView;
import com.ralrevel.module_main.R;
import com.ralrevel.module_main.adapter.GameDetailImageAdapter;
import com.ralrevel.module_main.ui.detail.LookGamePicActivity;

import java.util.ArrayList;

/**
 * 游戏详情
 */
public class GameDetailFragment extends BaseFragment implements OnItemClickListener {
    private HorizontalRecyclerView horizontalRecyclerView;
    private TextView main_fragment_game_detail_intro;
    /**
     * Kept from the arguments so that onItemClick can pass the same list to the picture viewer.
     */
    private ArrayList<String> imgData;

    /**
     * The values travel in the arguments bundle, not in fields, because the framework recreates
     * fragments with the no-argument constructor and restores only their arguments. initView reads
     * them back under the same "intro" and "img" keys.
     */
    public static GameDetailFragment newInstance(String intro, ArrayList<String> img) {
        Bundle bundle = new Bundle();
        GameDetailFragment tabFragment = new GameDetailFragment();
        bundle.putString("intro", intro);
        bundle.putStringArrayList("img", img);
        tabFragment.setArguments(bundle);
        return tabFragment;
    }

    @Override
    protected int initLayoutId() {
        return R.layout.main_fragment_game_detail;
    }

    @Override
    protected void initView() {
        horizontalRecyclerView = mView.findViewById(R.id.horizontalRecyclerView);
        main_fragment_game_detail_intro = mView.findViewById(R.id.main_fragment_game_detail_intro);

        imgData = getArguments().getStringArrayList("img");
        String intro = getArguments().getString("intro");

        GameDetailImageAdapter adapter = new GameDetailImageAdapter(imgData);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        // A horizontal layout manager turns the list into a sideways strip of screenshots.
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        horizontalRecyclerView.setLayoutManager(layoutManager);
        horizontalRecyclerView.setAdapter(adapter);

        // Puts a fixed label in front of the intro text. A null intro is formatted as "null".
        main_fragment_game_detail_intro.setText(String.format("游戏简介：%s", intro));

        // Clicks are routed to this fragment's onItemClick.
        adapter.setOnItemClickListener(this);

    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // The clicked position is passed on unchanged. The viewer uses it as an index into the
        // same imgData list.
        Bundle bundle = new Bundle();
        bundle.putStringArrayList("img", imgData);
        bundle.putInt("position", position);
        Intent intent = new Intent(getActivity(), LookGamePicActivity.class);
        intent.putExtras(bundle);
        startActivity(intent);

    }
}
