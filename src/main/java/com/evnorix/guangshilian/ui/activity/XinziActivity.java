/*
 * Shows one job's wage details: the job passed under the "bean" extra supplies the id that
 * XinziNetModel loads, and the loaded record fills a grid of text fields or, on failure, an error
 * panel with a retry action. Control goes onCreate → initNetModel, which registers the callbacks,
 * → firstLoad, which starts the request, and ends in onSuccess or onError. The loaded Xinzi is
 * kept in a field shared by setdata, the edit button and onActivityResult. An edited record
 * returned from XinziEditActivity therefore replaces it and is redrawn without a new request.
 */
package com.evnorix.guangshilian.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evnorix.guangshilian.R;
import com.evnorix.guangshilian.entry.MyJob;
import com.evnorix.guangshilian.entry.Xinzi;
import com.evnorix.guangshilian.entry.XinziRoot;
import com.evnorix.guangshilian.model.OnDone;
import com.evnorix.guangshilian.model.XinziNetModel;
import com.evnorix.guangshilian.ui.BaseActivity;
import com.evnorix.guangshilian.utils.NetUtils;

public class XinziActivity extends BaseActivity {
    private boolean isfirst = true;
    private XinziNetModel xinziNetModel;
    private boolean iswork = false;
    private MyJob myJob;
    /**
     * Job id sent with every request; it stays "" when the intent carries no MyJob.
     */
    private String cid = "";
    private String curDate = "";

    /**
     * Wage record on screen; null until a load succeeds, and the edit button ignores taps while it
     * is null.
     */
    private Xinzi xinzi;


    @BindView(R.id.ib_back)
    ImageButton ibBack;//返回键
    @BindView(R.id.tv_subok)
    TextView tvSubok;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rl_tou)
    RelativeLayout rlTou;
    @BindView(R.id.tv_allsale)
    TextView tvAllsale;
    @BindView(R.id.tv_rixin)
    TextView tvRixin;
    @BindView(R.id.tv_day)
    TextView tvDay;
    @BindView(R.id.tv_shixin)
    TextView tvShixin;
    @BindView(R.id.tv_jbday)
    TextView tvJbday;
    @BindView(R.id.tv_jieshixin)
    TextView tvJieshixin;
    @BindView(R.id.tv_jieday)
    TextView tvJieday;
    @BindView(R.id.tv_jiejiang)
    TextView tvJiejiang;
    @BindView(R.id.tv_jiebu)
    TextView tvJiebu;
    @BindView(R.id.tv_jiekou)
    TextView tvJiekou;
    @BindView(R.id.tv_jieqita)
    TextView tvJieqita;
    @BindView(R.id.ll_root)
    LinearLayout llRoot;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    @BindView(R.id.iv_bit)
    ImageView ivBit;
    @BindView(R.id.tv_bit_title)
    TextView tvBitTitle;
    @BindView(R.id.tv_bit_dir)
    TextView tvBitDir;
    @BindView(R.id.tv_bit_action)
    TextView tvBitAction;
    @BindView(R.id.ll_bit)
    LinearLayout llBit;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_xinzi);
        ButterKnife.bind(this);
        tvTitle.setText(getString(R.string.myjob_xinzi));
        myJob = (MyJob) getIntent().getSerializableExtra("bean");
        // The extra may be absent; the screen still loads, just without a job id.
        if (myJob != null) {
            cid = myJob.getId();
        }
        tvSubok.setText(getString(R.string.sale_eidt));
        // The edit button and the detail area stay hidden until onSuccess, so nothing can be
        // edited before data arrives.
        tvSubok.setVisibility(View.GONE);
        llRoot.setVisibility(View.GONE);

        xinziNetModel = new XinziNetModel(getApplicationContext());
        // The callbacks must be set before firstLoad issues the request, or its result would have
        // no listener.
        initNetModel();
        firstLoad();
        initOnclick();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Requests are cancelled as the screen goes away because the callbacks write to views of
        // this activity.
        xinziNetModel.cancleAll();
    }

    private void initOnclick() {
        ibBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        tvSubok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (xinzi == null) {
                    return;
                }
                Intent intent = new Intent(XinziActivity.this, XinziEditActivity.class);
                intent.putExtra("bean",xinzi);
                // Request code 1 is the value onActivityResult checks for.
                startActivityForResult(intent,1);
            }
        });
    }


    private void initNetModel() {
        xinziNetModel.setOnDone(new OnDone<XinziRoot>() {

            @Override
            public void onSuccess(XinziRoot result, boolean isFromCache) {
                // Any success, cached or not, hides the error panel, reveals the edit button and
                // content, and redraws from the new record.
                progressBar.setVisibility(View.GONE);
                result.getCode();
                // getData may be null; setdata then substitutes an empty Xinzi, so every field
                // shows "0".
                xinzi = result.getData();
                iswork = false;
                tvSubok.setVisibility(View.VISIBLE);
                llRoot.setVisibility(View.VISIBLE);
                llBit.setVisibility(View.GONE);
                setdata();

            }

            @Override
            public void onError(int whidchAction, String result) {
                iswork = false;
                // -2 selects the network-error panel (image plus a hint to check the connection);
                // every other code gets the generic data-failure text.
                if (-2 == whidchAction) {
                    setErrNet(1);
                } else {
                    setErrNet(2);
                }
                progressBar.setVisibility(View.GONE);
            }
        });
    }

    /**
     * i == 2 shows the data-failure title with the hint hidden; any other value shows the
     * network-error title, hint and image. In both cases the retry action is shown.
     */
    private void setErrNet(int i) {
        llBit.setVisibility(View.VISIBLE);
        ivBit.setVisibility(View.VISIBLE);
        tvBitAction.setVisibility(View.VISIBLE);
        if (2 == i) {
            tvBitTitle.setText(getString(R.string.data_fail));
            tvBitDir.setVisibility(View.GONE);
        } else {
            tvBitTitle.setText(getString(R.string.net_error_title));
            tvBitDir.setText(getString(R.string.net_error_check));
            ivBit.setImageResource(R.drawable.net_err);
            tvBitDir.setVisibility(View.VISIBLE);
        }
        tvBitAction.setText(getString(R.string.net_load));
        // The listener is replaced on every call, so only one retry handler is ever attached. A
        // tap while offline does nothing and the panel stays up.
        tvBitAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NetUtils.isNetworkAvailable(getApplicationContext())) {
                    llBit.setVisibility(View.GONE);
                    progressBar.setVisibility(View.VISIBLE);
                    iswork = true;
                    xinziNetModel.setCid(cid);
                    xinziNetModel.getdata();
                }
            }
        });
    }

    private void setNodata() {
        llBit.setVisibility(View.VISIBLE);
        ivBit.setImageResource(R.drawable.kong);
        tvBitTitle.setText(getString(R.string.nodata));
        tvBitDir.setVisibility(View.GONE);
        tvBitAction.setVisibility(View.GONE);
    }


    /**
     * The same request path as retry: hide the panel, show progress, set cid, then fetch. With no
     * network it goes straight to the network-error panel.
     */
    private void firstLoad() {
        if (NetUtils.isNetworkAvailable(getApplicationContext())) {
            llBit.setVisibility(View.GONE);
            progressBar.setVisibility(View.VISIBLE);
            iswork = true;
            xinziNetModel.setCid(cid);
            xinziNetModel.getdata();
        } else {
            setErrNet(1);
        }
    }

    /**
     * Work-day count last drawn by setdata, kept so onActivityResult can put it back on an edited
     * record.
     */
    String count;

    /**
     * Each field that is null or "" is shown as "0" and also written back into xinzi, so the
     * record handed to the editor has no empty values. For example, a salary of "" displays "0"
     * and getSalary then returns "0". The job id is stamped on the record first for the same
     * reason.
     */
    private void setdata() {
        if (xinzi == null) {
            xinzi = new Xinzi();
        }
        xinzi.setCid(cid);
        String allSale = xinzi.getSalary();
        if (allSale == null || "".equals(allSale)) {
            allSale = "0";
            xinzi.setSalary(allSale);
        }
        tvAllsale.setText(allSale);
        String rixin = xinzi.getDaily_wage();
        if (rixin == null || "".equals(rixin)) {
            rixin = "0";
            xinzi.setDaily_wage(rixin);
        }
        tvRixin.setText(rixin);
        // count is a field rather than a local because onActivityResult reads it later.
        count = xinzi.getCount();
        if (count == null || "".equals(count)) {
            count = "0";
            xinzi.setCount(count);
        }

        tvDay.setText(count);
        String shixin = xinzi.getHour_wage();
        if (shixin == null || "".equals(shixin)) {
            shixin = "0";
            xinzi.setHour_wage(shixin);
        }
        tvShixin.setText(shixin);
        String jbday = xinzi.getOvertime();
        if (jbday == null || "".equals(jbday)) {
            jbday = "0";
            xinzi.setOvertime(jbday);
        }
        tvJbday.setText(jbday);
        String jieshixin = xinzi.getHoliday_hour_wage();
        if (jieshixin == null || "".equals(jieshixin)) {
            jieshixin = "0";
            xinzi.setHoliday_hour_wage(jieshixin);
        }
        tvJieshixin.setText(jieshixin);
        String jieday = xinzi.getHoliday_overtime();
        if (jieday == null || "".equals(jieday)) {
            jieday = "0";
            xinzi.setHoliday_overtime(jieday);
        }
        tvJieday.setText(jieday);
        String jiejiang = xinzi.getReward();
        if (jiejiang == null || "".equals(jiejiang)) {
            jiejiang = "0";
            xinzi.setReward(jiejiang);
        }
        tvJiejiang.setText(jiejiang);
        String jiebu = xinzi.getAllowance();
        if (jiebu == null || "".equals(jiebu)) {
            jiebu = "0";
            xinzi.setAllowance(jiebu);
        }
        tvJiebu.setText(jiebu);
        String jiekou = xinzi.getWithhold();
        if (jiekou == null || "".equals(jiekou)) {
            jiekou = "0";
            xinzi.setWithhold(jiekou);
        }
        tvJiekou.setText(jiekou);
        String jieqita = xinzi.getOther();
        if (jieqita == null || "".equals(jieqita)) {
            jieqita = "0";
            xinzi.setOther(jieqita);
        }
        tvJieqita.setText(jieqita);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1 with result code 1 and a returned intent is handled. A cancelled
        // edit, which yields result code 0, leaves the screen unchanged.
        if (requestCode ==1 && resultCode == 1 && data!=null) {
            xinzi = (Xinzi) data.getSerializableExtra("bean");
            // The day count from before the edit is copied onto the returned record so that
            // setdata redraws the same value.
            xinzi.setCount(count);
            setdata();
        }
    }
}
