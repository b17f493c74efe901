/*
 * Hosts a JobFragment inside the fl_content container and passes it the keyword taken from the
 * starting Intent. onCreate sets the layout, binds the annotated fields, sets the title,
 * configures the fragment, adds it, and then wires the back button. The back button simply
 * finishes the activity.
 */
package com.evnorix.guangshilian.ui.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evnorix.guangshilian.R;
import com.evnorix.guangshilian.ui.BaseActivity;
import com.evnorix.guangshilian.ui.fragments.JobFragment;

/*
 * 职位搜索
 * */
public class JobSearchActivity extends BaseActivity {

    @BindView(R.id.ib_back)
    ImageButton ibBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rl_tou)
    RelativeLayout rlTou;
    @BindView(R.id.fl_content)
    FrameLayout flContent;

    /**
     * Created and configured in onCreate before it is added to the container.
     */
    private JobFragment jobFragment;
    /**
     * Never null after onCreate: a missing extra becomes an empty string.
     */
    private String keyword = "";


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jobsearch);
        // Must follow setContentView, because the fields are looked up in the content that call
        // installs.
        ButterKnife.bind(this);
        tvTitle.setText(getResources().getString(R.string.sou_zhiwei));
        // getStringExtra returns null when the Intent has no "keyword" extra. The check below
        // turns that into an empty string, so setKey never receives null.
        keyword = getIntent().getStringExtra("keyword");
        if (keyword == null) {
            keyword = "";
        }
        jobFragment = (JobFragment) getSupportFragmentManager().findFragmentById(R.id.fl_content);
        boolean restored = jobFragment != null;
        if (!restored) {
            jobFragment = (JobFragment) JobFragment.getInstance();
        }
        // Both setters run before the transaction is committed, so the fragment has its flag and
        // key before it is added.
        jobFragment.sethideflag(1);
        jobFragment.setKey(keyword);
        if (!restored) {
            getSupportFragmentManager().beginTransaction().add(R.id.fl_content, jobFragment).commit();
        }
        initOnclick();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private void initOnclick() {
        ibBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Finishing the activity is the back button's only action.
                finish();
            }
        });
    }
}
