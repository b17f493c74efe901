/*
 * 公司的全部职位：列出 "bean"（JobDir，可能为 null）的 other_position，点击打开职位详情。
 */
package com.evnorix.guangshilian.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evnorix.guangshilian.R;
import com.evnorix.guangshilian.adapter.JobmoreAdapter;
import com.evnorix.guangshilian.entry.JobBean;
import com.evnorix.guangshilian.entry.JobDir;
import com.evnorix.guangshilian.ui.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class JobmoreActivity extends BaseActivity {

    /**
     * Filled once in onCreate and shared by the adapter and the click handler, so an adapter
     * position indexes straight into it.
     */
    private List<JobBean> jobs = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jobmore);
        ((TextView) findViewById(R.id.tv_title)).setText(getString(R.string.jobmore_title));
        findViewById(R.id.ib_back).setOnClickListener(v -> finish());
        // A missing extra or a null other_position leaves jobs empty, which shows the no-data
        // view.
        JobDir jobDir = (JobDir) getIntent().getSerializableExtra("bean");
        if (jobDir != null && jobDir.getOther_position() != null) {
            // Entries are copied into this screen's own list, which the adapter then displays.
            jobs.addAll(jobDir.getOther_position());
        }
        RecyclerView rvList = (RecyclerView) findViewById(R.id.rv_list);
        rvList.setLayoutManager(new LinearLayoutManager(this));
        JobmoreAdapter adapter = new JobmoreAdapter(R.layout.item_job, jobs);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(JobmoreActivity.this, JobDirActivity.class);
                // Passes the clicked JobBean whole under the same "bean" key this screen reads its
                // own input from.
                intent.putExtra("bean", jobs.get(position));
                startActivity(intent);
            }
        });
        rvList.setAdapter(adapter);
        TextView tvNodata = (TextView) findViewById(R.id.tv_bit_title);
        tvNodata.setText(getString(R.string.nodata));
        // Visibility is set only once, since jobs does not change after onCreate.
        findViewById(R.id.ll_bit).setVisibility(jobs.isEmpty() ? View.VISIBLE : View.GONE);
    }
}
