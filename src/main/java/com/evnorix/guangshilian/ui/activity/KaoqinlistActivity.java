/*
 * 考勤明细：KaoqinActivity 传入 "type"（0 出勤，1 正常，2 迟到，3 早退，4 请假，5 缺勤）和 "bean"（Kaoqin1），
 * 用 KaoqinAdapter 按天显示打卡记录。没有传入 bean 时由 KaoqinListNetModel 取第一组数据。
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
import com.evnorix.guangshilian.entry.Kaoqin1List;
import com.evnorix.guangshilian.entry.KaoqinFinal;
import com.evnorix.guangshilian.model.KaoqinListNetModel;
import com.evnorix.guangshilian.model.OnDone;
import com.evnorix.guangshilian.ui.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class KaoqinlistActivity extends BaseActivity {

    private List<KaoqinFinal> list = new ArrayList<>();
    private KaoqinAdapter adapter;
    private KaoqinListNetModel kaoqinListNetModel;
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
        Kaoqin1 kaoqin1 = (Kaoqin1) getIntent().getSerializableExtra("bean");
        if (kaoqin1 != null) {
            show(kaoqin1.getData());
        } else {
            load();
        }
    }

    private void load() {
        kaoqinListNetModel = new KaoqinListNetModel(this);
        kaoqinListNetModel.setOnDone(new OnDone<Kaoqin1List>() {
            @Override
            public void onSuccess(Kaoqin1List obj, boolean fresh) {
                List<Kaoqin1> data = obj.getData();
                show("1".equals(obj.getCode()) && data != null && data.size() > 0 ? data.get(0).getData() : null);
                if (!"1".equals(obj.getCode())) toast(obj.getMsg());
            }

            @Override
            public void onError(int code, String msg) {
                show(null);
                toast(msg);
            }
        });
        progressBar.setVisibility(View.VISIBLE);
        kaoqinListNetModel.getdata();
    }

    private void show(List<KaoqinFinal> data) {
        progressBar.setVisibility(View.GONE);
        list.clear();
        if (data != null) {
            list.addAll(data);
        }
        adapter.notifyDataSetChanged();
        llBit.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (kaoqinListNetModel != null) {
            kaoqinListNetModel.cancleAll();
        }
    }
}
