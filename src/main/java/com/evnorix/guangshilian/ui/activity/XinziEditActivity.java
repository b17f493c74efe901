/*
 * Edits one salary record received as the "bean" extra, keeps a live total, and saves the record
 * through XinziEditNetModel. onCreate fills the inputs from the record first and only then
 * installs decimal filters and, in initOnclick, text watchers, so the prefilled text meets
 * neither. After that, each edit runs setEditdata to normalise the field and then excuse, which
 * recomputes the total through allmoney. Saving copies every field into the shared model instance
 * and calls getdata. The OnDone callback set in initNetModel either returns the saved record with
 * result code 1 or re-enables the save button.
 */
package com.evnorix.guangshilian.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evnorix.guangshilian.R;
import com.evnorix.guangshilian.entry.Xinzi;
import com.evnorix.guangshilian.entry.XinziRoot;
import com.evnorix.guangshilian.model.OnDone;
import com.evnorix.guangshilian.model.XinziEditNetModel;
import com.evnorix.guangshilian.ui.BaseActivity;
import com.evnorix.guangshilian.utils.NetUtils;
import com.evnorix.guangshilian.view.DecimalDigitsInputFilter1;

/**
 * 薪资
 */

public class XinziEditActivity extends BaseActivity {

    @BindView(R.id.ib_back)
    ImageButton ibBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_subok)
    TextView tvSubok;
    @BindView(R.id.rl_tou)
    RelativeLayout rlTou;
    @BindView(R.id.tv_allsale)
    TextView tvAllsale;
    @BindView(R.id.tv_day)
    TextView tvDay;
    @BindView(R.id.et_jbday)
    EditText etJbday;
    @BindView(R.id.et_jiejiang)
    EditText etJiejiang;
    @BindView(R.id.et_rixin)
    EditText etRixin;
    @BindView(R.id.et_jiebu)
    EditText etJiebu;
    @BindView(R.id.et_jieshixin)
    EditText etJieshixin;
    @BindView(R.id.et_jiekou)
    EditText etJiekou;
    @BindView(R.id.et_jieday)
    EditText etJieday;
    @BindView(R.id.et_jieqita)
    EditText etJieqita;
    @BindView(R.id.et_shixin)
    EditText etShixin;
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
    @BindView(R.id.ll_root)
    LinearLayout llRoot;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;

    private boolean isfirst = true;
    private boolean iswork = false;
    private String curDate = "";
    /**
     * Record being edited. setdata replaces null with a blank Xinzi and writes "0" into most of
     * its empty fields.
     */
    private Xinzi xinzi;
    /**
     * Record id sent with every save and retry. It stays empty when no "bean" extra was passed.
     */
    private String cid = "";
    /**
     * One model instance shared by the save button and the retry action. Each request reuses
     * whatever fields were last set on it.
     */
    private XinziEditNetModel xinziEditNetModel;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_xinzi_edit);
        ButterKnife.bind(this);
        tvTitle.setText(getString(R.string.myjob_xinzi));
        // When the extra is absent, xinzi stays null here and setdata creates an empty record
        // later.
        xinzi = (Xinzi) getIntent().getSerializableExtra("bean");
        if (xinzi != null)
            cid = xinzi.getCid();

        tvSubok.setText(getString(R.string.sale_save));
        tvSubok.setVisibility(View.VISIBLE);
        // The model is built and given its callback before any code path can call getdata on it.
        xinziEditNetModel = new XinziEditNetModel(getApplicationContext());
        initNetModel();
        // Runs before filters and watchers are attached, so setText here is neither filtered nor
        // followed by excuse. The first total shown is therefore the record's own salary, not a
        // computed one.
        setdata();
        // Each field gets its own DecimalDigitsInputFilter1 limits. setFilters replaces any
        // filters declared in the layout rather than adding to them.
        etRixin.setFilters(new InputFilter[]{new DecimalDigitsInputFilter1(10, 2)});
        etShixin.setFilters(new InputFilter[]{new DecimalDigitsInputFilter1(8, 2)});
        etJbday.setFilters(new InputFilter[]{new DecimalDigitsInputFilter1(4, 2)});
        etJieshixin.setFilters(new InputFilter[]{new DecimalDigitsInputFilter1(8, 2)});
        etJieday.setFilters(new InputFilter[]{new DecimalDigitsInputFilter1(4, 2)});
        etJiejiang.setFilters(new InputFilter[]{new DecimalDigitsInputFilter1(12, 2)});
        etJiebu.setFilters(new InputFilter[]{new DecimalDigitsInputFilter1(12, 2)});
        etJiekou.setFilters(new InputFilter[]{new DecimalDigitsInputFilter1(12, 2)});
        etJieqita.setFilters(new InputFilter[]{new DecimalDigitsInputFilter1(12, 2)});


        initOnclick();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // super runs first, then the model is told to cancel what it still has pending.
        xinziEditNetModel.cancleAll();
    }

    /**
     * 点击事件
     */
    private void initOnclick() {

        ibBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                XinziEditActivity.this.finish();
            }
        });
        // All nine watchers share one pattern. If setEditdata rewrites the field, that setText
        // re-enters this callback with the corrected text, and the re-entrant call recomputes the
        // total. The outer call returns early, so no total is computed from the rejected text.
        etJiekou.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (setEditdata(s, etJiekou)) {
                    return;
                }
                excuse();

            }
        });
        etRixin.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (setEditdata(s, etRixin)) {
                    return;
                }
                excuse();
            }
        });
        etShixin.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (setEditdata(s, etShixin)) {
                    return;
                }
                excuse();
                excuse();
            }
        });
        etJbday.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (setEditdata(s, etJbday)) {
                    return;
                }
                excuse();

            }
        });
        etJieshixin.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (setEditdata(s, etJieshixin)) {
                    return;
                }
                excuse();
            }
        });
        etJieday.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (setEditdata(s, etJieday)) {
                    return;
                }
                excuse();

            }
        });
        etJiejiang.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (setEditdata(s, etJiejiang)) {
                    return;
                }
                excuse();

            }
        });
        etJiebu.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (setEditdata(s, etJiebu)) {
                    return;
                }
                excuse();

            }
        });
        etJieqita.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (setEditdata(s, etJieqita)) {
                    return;
                }
                excuse();
            }
        });


        // Reads every input, defaults blanks to "0", trims, drops a trailing dot and hands the
        // values to the model. The total shown on screen is not sent.
        tvSubok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Disabled before anything else, so repeated taps cannot send twice. Only onError,
                // or onSuccess with a code other than "1", turns it back on.
                tvSubok.setEnabled(false);
                progressBar.setVisibility(View.VISIBLE);
                String rixin = etRixin.getText().toString();//日薪
                if (rixin == null || "".equals(rixin)) {
                    rixin = "0";
                }
                rixin = rixin.trim();
                // For example "12." becomes "12" and is written back into the field. That fires
                // its watcher, so the on-screen total is refreshed too.
                rixin = getString(rixin, etRixin);
                // Attendance comes from a TextView filled by setdata rather than from user input,
                // so it is only defaulted, not trimmed or stripped.
                String day = tvDay.getText().toString();//出勤
                if (day == null || "".equals(day)) {
                    day = "0";
                }
                String shixin = etShixin.getText().toString();//时薪
                if (shixin == null || "".equals(shixin)) {
                    shixin = "0";
                }
                shixin = shixin.trim();
                shixin = getString(shixin, etShixin);
                String ovetime = etJbday.getText().toString();//加班
                if (ovetime == null || "".equals(ovetime)) {
                    ovetime = "0";
                }

                ovetime = ovetime.trim();
                ovetime = getString(ovetime, etJbday);
                // Holiday hourly wage, sent as holiday_hour_wage. The holiday overtime read just
                // below from etJieday is sent as holiday_overtime.
                String porvent = etJieshixin.getText().toString();//节假日时薪
                if (porvent == null || "".equals(porvent)) {
                    porvent = "0";
                }
                porvent = porvent.trim();
                porvent = getString(porvent, etJieshixin);

                String allow = etJieday.getText().toString();//节假日加班
                if (allow == null || "".equals(allow)) {
                    allow = "0";
                }

                allow = allow.trim();
                allow = getString(allow, etJieday);

                String reward = etJiejiang.getText().toString();//奖金
                if (reward == null || "".equals(reward)) {
                    reward = "0";
                }
                reward = reward.trim();
                reward = getString(reward, etJiejiang);

                String againt = etJiebu.getText().toString();//补贴
                if (againt == null || "".equals(againt)) {
                    againt = "0";
                }
                againt = againt.trim();
                againt = getString(againt, etJiebu);
                String withHold = etJiekou.getText().toString();//扣款
                if (withHold == null || "".equals(withHold)) {
                    withHold = "0";
                }
                withHold = withHold.trim();
                withHold = getString(withHold, etJiekou);
                String other = etJieqita.getText().toString();//其他
                if (other == null || "".equals(other)) {
                    other = "0";
                }
                other = other.trim();
                other = getString(other, etJieqita);

                // Every field is set on the shared model before getdata sends the request. The
                // result arrives in the OnDone callback registered in initNetModel.
                xinziEditNetModel.setCid(cid);
                xinziEditNetModel.setDaily_wage(rixin);
                xinziEditNetModel.setWork_day(day);
                xinziEditNetModel.setHour_wage(shixin);
                xinziEditNetModel.setOvertime(ovetime);
                xinziEditNetModel.setHoliday_overtime(allow);
                xinziEditNetModel.setReward(reward);
                xinziEditNetModel.setAllowance(againt);
                xinziEditNetModel.setWithhold(withHold);
                xinziEditNetModel.setOther(other);
                xinziEditNetModel.setHoliday_hour_wage(porvent);
                xinziEditNetModel.getdata();
            }
        });

    }

    /**
     * 去掉末尾的小数点并回写到输入框
     */
    @NonNull
    private String getString(String rixin, EditText etRixin) {
        // Only one trailing dot is removed, e.g. "8." gives "8". Text without a trailing dot is
        // returned unchanged and the field is not touched.
        if (rixin.endsWith(".")) {
            rixin = rixin.substring(0, rixin.length() - 1);
            etRixin.setText(rixin);
        }
        return rixin;
    }

    /**
     * 规范输入内容，修正了输入框文本时返回 true
     */
    private boolean setEditdata(Editable s, EditText editText) {
        // Applies three rules in order. A leading dot removes every dot, a second dot cuts the
        // text back to before the last dot, and a leading zero followed by another digit loses its
        // leading zeros. Only the first two return true; the third still lets the caller recompute.
        String str = s.toString();
        if (str != null) {
            str = str.trim();
            // For example ".5" becomes "5". Without this, allmoney would have to parse text that
            // starts with a dot.
            if (str.startsWith(".")) {
                editText.setText(str.replace(".", ""));
                return true;
            }

        }

        if (str != null) {
            str = str.trim();
            if (str.contains(".")) {
                // For example typing a dot into "1.2" gives "1.2.", where the first dot is at
                // index 1 and the last at index 3. The text is cut to "1.2".
                int num = str.lastIndexOf(".");
                int num2 = str.indexOf(".");
                if (num != num2) {
                    str = str.substring(0, num);
                    editText.setText(str);
                    // setText moves the cursor, so it is put back at the end. The move is skipped
                    // when the corrected text is empty.
                    int p = str.length();
                    if (p > 0) {
                        editText.setSelection(p);
                    }
                    return true;
                }
            }

        }

        if (str != null) {
            str = str.trim();
            // For example "05" becomes "5" and "0300" becomes "300". Returning false is harmless because allmoney reads the
            // fields themselves, which already hold the corrected text.
            if (isStartwith0(str)) {
                str = str.replaceFirst("^0+(?=\\d)", "");
                editText.setText(str);
                int p = str.length();
                if (p > 0) {
                    editText.setSelection(p);
                }
            }
        }

        return false;
    }

    private void excuse() {
        // Shown as a double converted to text, so a total of 2580 appears as "2580.0" with no
        // rounding or formatting.
        double all = allmoney();
        tvAllsale.setText(all + "");
    }

    private void initNetModel() {
        // Both branches hide the progress bar. Only the error and non-success paths re-enable
        // saving, since a success closes the screen.
        xinziEditNetModel.setOnDone(new OnDone<XinziRoot>() {
            @Override
            public void onSuccess(XinziRoot xinziRoot, boolean hasMore) {
                progressBar.setVisibility(View.GONE);
                String code = xinziRoot.getCode();
                // The server message is shown on success and on failure alike. The ""
                // concatenation turns a null message into "null" instead of throwing.
                toast(xinziRoot.getMsg() + "");
                Xinzi xinzi = xinziRoot.getData();
                // Only code "1" counts as saved. The returned record goes back to the caller under
                // the same "bean" key this screen reads on start.
                if ("1".equals(code)) {
                    Intent intent = new Intent();
                    intent.putExtra("bean", xinzi);
                    // Result code 1 is used instead of RESULT_OK, so the caller must check for 1.
                    setResult(1, intent);
                    finish();
                } else {
                    tvSubok.setEnabled(true);
                }
            }

            @Override
            public void onError(int code, String err) {
                toast(err);
                tvSubok.setEnabled(true);
                progressBar.setVisibility(View.GONE);
            }
        });
    }

    /**
     * 设置网路失败 刷新
     */
    private void setErrNet(int errType) {
        // Shows the shared status panel with its retry action. errType 2 means a data failure; any
        // other value shows the network error text and image.
        llBit.setVisibility(View.VISIBLE);
        ivBit.setVisibility(View.VISIBLE);
        tvBitAction.setVisibility(View.VISIBLE);
        if (2 == errType) {
            tvBitTitle.setText(getString(R.string.data_fail));
            // The data-failure variant hides the description line and keeps whatever image ivBit
            // already has.
            tvBitDir.setVisibility(View.GONE);
        } else {
            tvBitTitle.setText(getString(R.string.net_error_title));
            tvBitDir.setText(getString(R.string.net_error_check));
            ivBit.setImageResource(R.drawable.net_err);
            tvBitDir.setVisibility(View.VISIBLE);
        }

        tvBitAction.setText(getString(R.string.net_load));
        tvBitAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no network available the tap does nothing and the panel stays up.
                if (NetUtils.isNetworkAvailable(getApplicationContext())) {
                    llBit.setVisibility(View.GONE);
                    progressBar.setVisibility(View.VISIBLE);
                    iswork = true;
                    // Only cid is set again before resending. All other parameters are whatever
                    // the model held from the last save.
                    xinziEditNetModel.setCid(cid);
                    xinziEditNetModel.getdata();
                }
            }
        });
    }


    /**
     * 显示无数据
     */

    private void setNodata() {
        // Reuses the status panel with the empty image. The description and action are both
        // hidden, so there is nothing to tap.
        llBit.setVisibility(View.VISIBLE);
        ivBit.setImageResource(R.drawable.kong);
        tvBitTitle.setText(getString(R.string.nodata));
        tvBitDir.setVisibility(View.GONE);
        tvBitAction.setVisibility(View.GONE);
    }


    /**
     * Copies the record into the views, turning null or empty values into "0". Most of those
     * defaults are also written back into xinzi, so the bean holds "0" instead of blanks.
     */
    private void setdata() {
        if (xinzi == null) {
            xinzi = new Xinzi();
        }
        String zongxin = xinzi.getSalary();
        if (zongxin == null || "".equals(zongxin)) {
            zongxin = "0";
            xinzi.setSalary(0 + "");
        }
        tvAllsale.setText(zongxin);
        String rixin = xinzi.getDaily_wage();
        if (rixin == null || "".equals(rixin)) {
            rixin = "0";
            xinzi.setDaily_wage(0 + "");
        }
        etRixin.setText(rixin + "");

        // Attendance is read through getCount, and its default is written back with setWork_day.
        String chuqin = xinzi.getCount();
        if (chuqin == null || "".equals(chuqin)) {
            chuqin = "0";
            xinzi.setWork_day(0 + "");
        }
        tvDay.setText(chuqin);

        String shixin = xinzi.getHour_wage();
        if (shixin == null || "".equals(shixin)) {
            shixin = "0";
            xinzi.setHour_wage(0 + "");
        }
        etShixin.setText(shixin);

        String jbday = xinzi.getOvertime();
        if (jbday == null || "".equals(jbday)) {
            jbday = "0";
            xinzi.setOvertime("0");
        }
        etJbday.setText(jbday);
        // The holiday hourly wage default is shown in the field but not written back into xinzi.
        String jieshixin = xinzi.getHoliday_hour_wage();
        if (jieshixin == null || "".equals(jieshixin)) {
            jieshixin = "0";
        }
        etJieshixin.setText(jieshixin);
        String jieday = xinzi.getHoliday_overtime();
        if (jieday == null || "".equals(jieday)) {
            jieday = "0";
            xinzi.setHoliday_overtime("0");
        }
        etJieday.setText(jieday);

        String jiejiang = xinzi.getReward();
        if (jiejiang == null || "".equals(jiejiang)) {
            jiejiang = "0";
            xinzi.setReward("0");
        }
        etJiejiang.setText(jiejiang);

        String jiebu = xinzi.getAllowance();
        if (jiebu == null || "".equals(jiebu)) {
            jiebu = "0";
            xinzi.setAllowance("0");
        }
        etJiebu.setText(jiebu);
        String kouk = xinzi.getWithhold();
        if (kouk == null || "".equals(kouk)) {
            kouk = "0";
            xinzi.setWithhold("0");
        }
        etJiekou.setText(kouk);
        String qita = xinzi.getOther();
        if (qita == null || "".equals(qita)) {
            qita = "0";
            xinzi.setOther("0");
        }
        etJieqita.setText(qita);

    }


    /**
     * 结算钱
     *
     * @return 总薪资，出勤为 0 时返回 0
     */

    private double allmoney() {

        // Recomputes the total from the current view text. Blank fields count as 0. Apart from
        // attendance, each field is parsed directly, so its text must already be a valid number;
        // setEditdata's dot handling serves that.
        String rixin = etRixin.getText().toString();//日薪
        if (rixin == null || "".equals(rixin)) {
            rixin = "0";
        }
        double mrixin = Double.valueOf(rixin);
        String chuq = tvDay.getText().toString();//出勤
        if (chuq == null || "".equals(chuq)) {
            chuq = "0";
        }
        double mchuq = 0;

        // Attendance text that does not parse leaves the count at 0, which makes the whole total 0
        // below.
        try {
            mchuq = Double.valueOf(chuq);
        } catch (Exception e) {

        }
        String shixin = etShixin.getText().toString();//时薪
        if (shixin == null || "".equals(shixin.trim())) {
            shixin = "0";
        }
        double mshixin = Double.valueOf(shixin);
        String jbday = etJbday.getText().toString();//加班
        if (jbday == null || "".equals(jbday)) {
            jbday = "0";
        }
        double mjbday = Double.valueOf(jbday);
        String jieshixin = etJieshixin.getText().toString();//节假日时薪
        if (jieshixin == null || "".equals(jieshixin)) {
            jieshixin = "0";
        }
        double mjieshixin = Double.valueOf(jieshixin);
        String jieday = etJieday.getText().toString();//节假日加班
        if (jieday == null || "".equals(jieday)) {
            jieday = "0";
        }
        double mjieday = Double.valueOf(jieday);
        String jieqi = etJiejiang.getText().toString();//奖金
        if (jieqi == null || "".equals(jieqi)) {
            jieqi = "0";
        }
        double mjieqi = Double.valueOf(jieqi);
        String jiebu = etJiebu.getText().toString();//补贴
        if (jiebu == null || "".equals(jiebu)) {
            jiebu = "0";
        }
        double mjiebu = Double.valueOf(jiebu);
        String jiekou = etJiekou.getText().toString();//扣款
        if (jiekou == null || "".equals(jiekou)) {
            jiekou = "0";
        }
        double mjiekou = Double.valueOf(jiekou);
        String jieqita = etJieqita.getText().toString();//其他
        if (jieqita == null || "".equals(jieqita)) {
            jieqita = "0";
        }
        double mjieqita = Double.valueOf(jieqita);
        // Zero attendance short-circuits the result. The hourly, holiday, reward, allowance,
        // deduction and other amounts are then ignored as well.
        if (mchuq == 0) {
            return 0;
        }
        // Example: daily 100 × 22 days = 2200, plus hourly 20 × 10 overtime = 200, plus holiday
        // hourly 30 × 4 = 120. Adding reward 50, allowance 30 and other 0, then subtracting
        // deduction 20, gives 2580.
        double allsale = mrixin * mchuq + mshixin * mjbday + mjieshixin
                * mjieday + mjieqi + mjiebu + mjieqita
                - mjiekou;
        return allsale;
    }


    /**
     * True only for a zero followed by another digit, such as "05" or "00". "0" alone and "0.5"
     * return false, so a single zero before the decimal point is kept.
     */
    private boolean isStartwith0(String ss) {
        if (ss == null) {
            return false;
        }
        return ss.startsWith("00") ||
                ss.startsWith("01") ||
                ss.startsWith("02") ||
                ss.startsWith("03") ||
                ss.startsWith("04") ||
                ss.startsWith("05") ||
                ss.startsWith("06") ||
                ss.startsWith("07") ||
                ss.startsWith("08") ||
                ss.startsWith("09");
    }
}
