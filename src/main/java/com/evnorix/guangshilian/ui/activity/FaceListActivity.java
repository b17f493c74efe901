/*
 * 人脸照片示例：五个拍摄角度（对应人脸识别的五个位置），用 FaceListAdapter 显示本地示例图。
 */
package com.evnorix.guangshilian.ui.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.evnorix.guangshilian.R;
import com.evnorix.guangshilian.adapter.FaceListAdapter;
import com.evnorix.guangshilian.ui.BaseActivity;

import java.util.ArrayList;
import java.util.Arrays;

public class FaceListActivity extends BaseActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_facelist);
        ((TextView) findViewById(R.id.tv_title)).setText(getString(R.string.facelist_title));
        findViewById(R.id.ib_back).setOnClickListener(v -> finish());
        // The title array sets the row count, so adding a title to the resource adds a row with no
        // code change.
        String[] titles = getResources().getStringArray(R.array.facelist_titles);
        // One image slot per title keeps both arrays the same length for FaceListAdapter.
        int[] images = new int[titles.length];
        // Every row shows the same sample drawable.
        Arrays.fill(images, R.drawable.renlianshibie);
        RecyclerView rvList = (RecyclerView) findViewById(R.id.rv_list);
        rvList.setLayoutManager(new LinearLayoutManager(this));
        // 没有网络地址，显示本地示例图
        rvList.setAdapter(new FaceListAdapter(this, new ArrayList<String>(), titles, images));
    }
}
