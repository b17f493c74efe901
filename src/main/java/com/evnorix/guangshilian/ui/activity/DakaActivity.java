/*
 * Shows an attendance QR code for a company the user picks. Tapping the company row checks
 * location permission and posts an InfoUpEvent. When an InfoUpEvent with 621 comes back, the
 * activity reloads bdLocation from App and opens a popup list, which RuzhiModel fills. Picking an
 * entry sends its cid and coordinates through DakErwmModel, and the image it returns is loaded
 * into ivEwm. The flags iswork and popfalg coordinate the click handlers, Back and the network
 * callbacks. A HongbaoEvent opens a dialog showing the amount it carries.
 */
package com.evnorix.guangshilian.ui.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.jpush.android.api.JPushInterface;

import com.baidu.location.BDLocation;
import com.evnorix.guangshilian.App;
import com.evnorix.guangshilian.R;
import com.evnorix.guangshilian.adapter.RuzhiAdapter;
import com.evnorix.guangshilian.entry.Erweima;
import com.evnorix.guangshilian.entry.ErweimaRoot;
import com.evnorix.guangshilian.entry.Hongbao;
import com.evnorix.guangshilian.entry.Ruzhi;
import com.evnorix.guangshilian.entry.RuzhiList;
import com.evnorix.guangshilian.entry.RuzhiRoot;
import com.evnorix.guangshilian.eventbus.HongbaoEvent;
import com.evnorix.guangshilian.eventbus.InfoUpEvent;
import com.evnorix.guangshilian.model.DakErwmModel;
import com.evnorix.guangshilian.model.OnDone;
import com.evnorix.guangshilian.model.RuzhiModel;
import com.evnorix.guangshilian.permission.PermissionUtils;
import com.evnorix.guangshilian.ui.BaseActivity;
import com.evnorix.guangshilian.utils.GlideUtil;
import com.evnorix.guangshilian.utils.NetUtils;
import com.evnorix.guangshilian.utils.PreferencesUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Description：打卡二维码
 */
public class DakaActivity extends BaseActivity {


    @BindView(R.id.ib_back)
    ImageButton ibBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rl_tou)
    RelativeLayout rlTou;
    @BindView(R.id.tv_kqdir)
    TextView tvKqdir;
    @BindView(R.id.tv_gsname)
    TextView tvGsname;
    @BindView(R.id.rl_gs)
    RelativeLayout rlGs;
    @BindView(R.id.iv_ewm)
    ImageView ivEwm;
    @BindView(R.id.tv_hb)
    TextView tvHb;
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
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    @BindView(R.id.tv_hbgz)
    TextView tvHbgz;
    @BindView(R.id.view_bg)
    View viewBg;
    @BindView(R.id.lv_lab)
    ListView lvLab;
    @BindView(R.id.progress_bar1)
    ProgressBar progressBar1;
    @BindView(R.id.tv_tishi)
    TextView tvTishi;
    @BindView(R.id.rl_pop_lv)
    RelativeLayout rlPopLv;

    /**
     * Created in initPermission(), which onCreate calls before any click handler can use it.
     */
    private PermissionUtils permissionUtils;
    private App app;
    /**
     * Read once in onCreate and refreshed on every 621 event. The item click reads its latitude
     * and longitude as it stands at that moment.
     */
    private BDLocation bdLocation;
    private RuzhiModel ruzhiModel;
    private DakErwmModel dakErwmModel;
    /**
     * Set true from the moment a company is picked until the QR request succeeds or fails. While
     * it is true, taps on rlGs are ignored.
     */
    private boolean iswork = false;
    private String curDate = "";
    private String cid = "";
    /**
     * The same list instance is handed to ruzhiAdapter, so every change is made in place and
     * followed by notifyDataSetChanged().
     */
    private List<Ruzhi> ruzhiList = new ArrayList<>();
    private RuzhiAdapter ruzhiAdapter;//入职列表适配

    /**
     * True only while the popup is visible. Back uses it to close the popup rather than finish the
     * activity.
     */
    private boolean popfalg = false;  //弹窗控制
    private boolean ruzhiLoad = false;//入职加载控制
    private Ruzhi ruzhi = null;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_daka);
        ButterKnife.bind(this);
        tvTitle.setText(getString(R.string.dakaerwm));
        app = App.get();
        ruzhiModel = new RuzhiModel(getApplicationContext());
        dakErwmModel = new DakErwmModel(getApplicationContext());
        bdLocation = app.getBdLocation();
        PreferencesUtils.getString(getApplicationContext(), "1", "1");
        JPushInterface.resumePush(getApplicationContext());
        initPermission();
        // Holds the year and month as four digits, a hyphen, then two digits.
        curDate = new SimpleDateFormat("yyyy-MM").format(new Date());
        //网络请求初始化
        initNetModel();
        //点击事件
        initOnclick();
        //数据适配
        ruzhiAdapter = new RuzhiAdapter(this, R.layout.item_ruzhi, ruzhiList);
        lvLab.setAdapter(ruzhiAdapter);
        lvLab.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes ruzhiList directly. This only works because the adapter is
                // backed by that same list.
                Ruzhi ruzhi = ruzhiList.get(position);
                String company_name = ruzhi.getCompany_name();
                tvGsname.setText(company_name);
                popfalg = false;
                rlPopLv.setVisibility(View.GONE);
                viewBg.setVisibility(View.GONE);
                progressBar.setVisibility(View.VISIBLE);
                iswork = true;
                // Blanks the previous code before the new request, so a code for another company
                // is never visible while this one loads.
                ivEwm.setImageResource(R.drawable.bg_white);
                //填充参数
                dakErwmModel.setCid(ruzhi.getCid());
                // Concatenating with an empty string turns each double into its String form for
                // the model.
                dakErwmModel.setLat(bdLocation.getLatitude() + "");
                dakErwmModel.setLng(bdLocation.getLongitude() + "");
                dakErwmModel.getdata();


            }
        });
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels pending requests so their callbacks do not update the views of a destroyed
        // activity.
        ruzhiModel.cancleAll();
        dakErwmModel.cancleAll();
    }


    /*******
     * 控制区
     *****/
    private void show() {

    }


    private void hide() {

    }



    /******
     * 事件响应区
     *******/
    private void initOnclick() {
        ibBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //判断是否合法
                String iffalse = PreferencesUtils.getString(getApplicationContext(), "1", "1");
                if ("0".equals(iffalse)) {
                    try {
                        JPushInterface.stopPush(getApplicationContext());
                    } catch (Exception e) {
                    }
                }
                finish();
            }
        });
        tvHbgz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(DakaActivity.this, SysContentActivity.class);
                // SysContentActivity receives 6 under the key "type".
                intent.putExtra("type",6);
                startActivity(intent);
            }
        });
        rlGs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Blocks a second selection while a QR request is still running.
                if (iswork) return;
                if (permissionUtils.isHasPermission(Manifest.permission.ACCESS_FINE_LOCATION)) {
                    //有定位权限
                    progressBar.setVisibility(View.VISIBLE);
                    // The answer arrives as a later InfoUpEvent handled by
                    // OnEventMainThread(InfoUpEvent). The spinner shown above is hidden there.
                    EventBus.getDefault().post(new InfoUpEvent(new Integer(620)));
                } else {
                    // The result comes back through the callbacks registered in initPermission():
                    // success posts an event, failure shows a toast.
                    permissionUtils.requestPermission(Manifest.permission.ACCESS_FINE_LOCATION);
                }


            }
        });
    }


    /******
     *  网络请求
     *
     ******/
    private void initNetModel() {
        ruzhiModel.setOnDone(new OnDone<RuzhiRoot>() {
            @Override
            public void onSuccess(RuzhiRoot ruzhiRoot, boolean isNextPage) {
                progressBar1.setVisibility(View.GONE);
                ruzhiLoad = false;
                String code = ruzhiRoot.getCode();
                RuzhiList data = ruzhiRoot.getData();
                // The list is replaced only when the code is "1" and the list is non-empty. For
                // example, code "1" with an empty list shows the hint and keeps any earlier
                // entries.
                if ("1".equals(code) && null != data && null != data.getList() && data.getList().size() > 0) {
                    ruzhiList.clear();
                    ruzhiList.addAll(data.getList());
                    tvTishi.setVisibility(View.GONE);
                    ruzhiAdapter.notifyDataSetChanged();
                } else {
                    tvTishi.setVisibility(View.VISIBLE);
                    tvTishi.setText("" + getString(R.string.daka_ruzihino));
                }
            }

            @Override
            public void onError(int id, String info) {
                ruzhiLoad = false;
                progressBar1.setVisibility(View.GONE);
                // Emptying the list makes the next 621 event request the data again instead of
                // reusing stale entries.
                ruzhiList.clear();
                ruzhiAdapter.notifyDataSetChanged();
                tvTishi.setVisibility(View.VISIBLE);
                tvTishi.setText(getString(R.string.daka_geterr));
                // The retry listener is re-installed on every error and replaces the previous one.
                // A tap re-runs the same request.
                tvTishi.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        progressBar1.setVisibility(View.VISIBLE);
                        tvTishi.setVisibility(View.GONE);
                        ruzhiModel.getdata();
                    }
                });
            }
        });
        dakErwmModel.setOnDone(new OnDone<ErweimaRoot>() {
            @Override
            public void onSuccess(ErweimaRoot ruzhiRoot, boolean isNextPage) {
                String code = ruzhiRoot.getCode();
                Erweima data = ruzhiRoot.getData();
                progressBar.setVisibility(View.GONE);
                // Cleared on both the success and the error path, so rlGs accepts taps again
                // whatever the outcome.
                iswork = false;
                // The image is loaded only for code "1" with non-null data. Any other response
                // shows the server's message as a toast.
                if ("1".equals(code) && null != data) {
                    GlideUtil.loadErweima(DakaActivity.this, data.getUrl(), ivEwm);
                } else {
                    toast("" + ruzhiRoot.getMsg());
                }
            }

            @Override
            public void onError(int id, String info) {
                progressBar.setVisibility(View.GONE);
                iswork = false;
                toast(info);
            }
        });
    }

    /*******
     * 控制区
     *****/

    private void setErrNet(int type) {
        // Type 2 shows the data-failure title with no description. Any other value shows the
        // network-error title, description and icon.
        llBit.setVisibility(View.VISIBLE);
        ivBit.setVisibility(View.VISIBLE);
        tvBitAction.setVisibility(View.VISIBLE);
        if (2 == type) {
            tvBitTitle.setText("" + getString(R.string.data_fail));
            tvBitDir.setVisibility(View.GONE);
        } else {
            tvBitTitle.setText("" + getString(R.string.net_error_title));
            tvBitDir.setText("" + getString(R.string.net_error_check));
            ivBit.setImageResource(R.drawable.net_err);
            tvBitDir.setVisibility(View.VISIBLE);
        }
        tvBitAction.setText("" + getString(R.string.net_load));
        tvBitAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //网络判断
                if (NetUtils.isNetworkAvailable(getApplicationContext())) {
                    //有网络
                    llBit.setVisibility(View.GONE);
                    progressBar.setVisibility(View.VISIBLE);
                    iswork = true;

                }

            }
        });
    }

    /**
     * Shows the empty-state image and title and hides both the description and the action button.
     */
    private void setNodata() {
        llBit.setVisibility(View.VISIBLE);
        ivBit.setImageResource(R.drawable.kong);
        tvBitTitle.setText("" + getString(R.string.nodata));
        tvBitDir.setVisibility(View.GONE);
        tvBitAction.setVisibility(View.GONE);
    }

    private void firstLoad() {
        //网络判断
        if (NetUtils.isNetworkAvailable(getApplicationContext())) {
            //有网络
            llBit.setVisibility(View.GONE);
            progressBar.setVisibility(View.VISIBLE);
            iswork = true;
        } else {
            //无网络
            setErrNet(1);
        }
    }


    private void initPermission() {
        permissionUtils = new PermissionUtils(this);
        permissionUtils.setOnSuccess(new PermissionUtils.OnSucess() {
            @Override
            public void sucess() {
                progressBar.setVisibility(View.VISIBLE);
                // After the permission is granted, the same 620 request as the rlGs click.
                EventBus.getDefault().post(new InfoUpEvent(new Integer(620)));
            }
        });
        permissionUtils.setOnFail(new PermissionUtils.OnFail() {
            @Override
            public void fail() {
                toast("" + getString(R.string.daka_local));
            }
        });
    }


    //eventbus处理信息
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnEventMainThread(InfoUpEvent infoUpEvent) {
        // A null integer only hides the spinner. The value 621 opens the popup, 5 shows a
        // location-failure toast, and every other value is ignored.
        Integer integer = infoUpEvent.getInteger();
        if (null != integer) {
            //621代表获取地理位置成功
            if (integer == 621) {
                if (null != progressBar) progressBar.setVisibility(View.GONE);
                //加载列表    开始加载

                bdLocation = app.getBdLocation();
                popfalg = true;
                viewBg.setVisibility(View.VISIBLE);
                rlPopLv.setVisibility(View.VISIBLE);
                //请求入职,先看是否有数据
                if (ruzhiLoad) {
                    progressBar1.setVisibility(View.VISIBLE);
                    tvTishi.setVisibility(View.GONE);
                } else {
                    // The first open, or the first open after an error, fetches the list. Later
                    // opens reuse the cached entries, so the popup appears without another
                    // request.
                    if (null == ruzhiList || ruzhiList.size() <= 0) {
                        progressBar1.setVisibility(View.VISIBLE);
                        tvTishi.setVisibility(View.GONE);
                        ruzhiModel.getdata();
                    } else {
                        progressBar1.setVisibility(View.GONE);
                        tvTishi.setVisibility(View.GONE);
                    }
                }

            } else if (integer == 5) {
                toast("" + getString(R.string.daka_localfail));
                if (null != progressBar) {
                    progressBar.setVisibility(View.GONE);
                }
            }

        } else {
            if (null != progressBar) progressBar.setVisibility(View.GONE);

        }

    }

    @Override
    public void onBackPressed() {
        // The first Back press closes an open popup. Only a press with no popup open leaves the
        // activity.
        if (popfalg) {
            popfalg = false;
            viewBg.setVisibility(View.GONE);
            rlPopLv.setVisibility(View.GONE);
        } else {
            //判断是否合法
            String iffalse = PreferencesUtils.getString(getApplicationContext(), "1", "1");
            if ("0".equals(iffalse)) {
                try {
                    JPushInterface.stopPush(getApplicationContext());
                } catch (Exception e) {
                }
            }
            finish();
        }
    }


    //弹窗



    private void dilaog(String userijifen) {
        // Shows the amount after the R.string.rmb text. The tv_ok button dismisses the dialog.
        final Dialog dialog = new Dialog(this, R.style.CustomDialog);
        View inflate = View.inflate(baseContext, R.layout.dialog_hb, null);
        TextView tvMoney=inflate.findViewById(R.id.tv_money);
        TextView tvOk=inflate.findViewById(R.id.tv_ok);
        tvMoney.setText(getString(R.string.rmb)+userijifen);
        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setContentView(inflate);
        dialog.show();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnEventMainThread(HongbaoEvent hongbaoEvent) {
        Hongbao hongbao = hongbaoEvent.getHongbao();
            if (null != hongbao) {
                // The amount is turned into text by concatenation, so any value getMoney() returns
                // is shown as is.
                dilaog(""+hongbao.getMoney());
            }
    }
}
