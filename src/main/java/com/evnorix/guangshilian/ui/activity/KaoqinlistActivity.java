/*
 * 考勤明细：KaoqinActivity 传入 "type"（0 出勤，1 正常，2 迟到，3 早退，4 请假，5 缺勤）和 "bean"（Kaoqin1），
 * 用 KaoqinAdapter 按天显示打卡记录。
 */
package com.evnorix.guangshilian.ui.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.evnorix.guangshilian.R;
import com.evnorix.guangshilian.adapter.KaoqinAdapter;
import com.evnorix.guangshilian.entry.Kaoqin1;
import com.evnorix.guangshilian.entry.KaoqinFinal;
import com.evnorix.guangshilian.ui.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class KaoqinlistActivity extends BaseActivity {

    /**
     * The adapter holds this same list, so show refills it in place and notifies instead of
     * handing over a new list.
     */
    private List<KaoqinFinal> list = new ArrayList<>();
    private KaoqinAdapter adapter;
    private ProgressBar progressBar;
    private View llBit;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_kaoqinlist);
        int type = getIntent().getIntExtra("type", 0);
        String[] titles = getResources().getStringArray(R.array.kaoqin_types);
        ((TextView) findViewById(R.id.tv_title)).setText(titles[type >= 0 && type < titles.length ? type : 0]);
        findViewById(R.id.ib_back).setOnClickListener(v -> finish());
        progressBar = (ProgressBar) findViewById(R.id.progress_bar);
        llBit = findViewById(R.id.ll_bit);
        ((TextView) findViewById(R.id.tv_bit_title)).setText(getString(R.string.nodata));
        RecyclerView rvList = (RecyclerView) findViewById(R.id.rv_list);
        rvList.setLayoutManager(new LinearLayoutManager(this));
        adapter = new KaoqinAdapter(R.layout.item_kaoqin, list);
        rvList.setAdapter(adapter);
        // No request is made; the records come only from the "bean" extra and are shown straight
        // away.
        show(((Kaoqin1) getIntent().getSerializableExtra("bean")).getData());
    }

    private void show(List<KaoqinFinal> data) {
        // The progress bar is hidden at once, since the data is already present.
        progressBar.setVisibility(View.GONE);
        list.clear();
        // A null list is treated as empty, which shows the no-data view.
        if (data != null) {
            list.addAll(data);
        }
        adapter.notifyDataSetChanged();
        llBit.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
    }
}
