/*
 * Shows one company's detail page from a GsDir passed in the arguments: an HTML description, an
 * image banner with a page counter, a tappable phone number, an address with a map image, and a
 * block of enterprise info text. The views are filled at most once per view lifetime, and only
 * once the views are bound and the fragment is visible. Both onCreateView and setUserVisibleHint
 * call isCanLoadData for this, and onDestroyView resets the flags so a recreated view is filled
 * again. The contact block stays hidden behind tvDianji until the record's status is "1". Tapping
 * tvDianji sends a LiulanNetModel request if the user is logged in, or opens LoginActivity and
 * retries on a matching result. A reply with code "1" or "0" reveals the contacts and marks the
 * record's status "1".
 */
package com.evnorix.guangshilian.ui.fragments;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evnorix.guangshilian.R;
import com.evnorix.guangshilian.entry.GsDir;
import com.evnorix.guangshilian.entry.GsTup;
import com.evnorix.guangshilian.entry.Gszizhi;
import com.evnorix.guangshilian.entry.RecordRoot;
import com.evnorix.guangshilian.imageloader.GlideImageLoader;
import com.evnorix.guangshilian.model.LiulanNetModel;
import com.evnorix.guangshilian.model.OnDone;
import com.evnorix.guangshilian.photoview.demo.ImagePagerActivity;
import com.evnorix.guangshilian.ui.BaseFragment;
import com.evnorix.guangshilian.ui.activity.GsAddressMapActivity;
import com.evnorix.guangshilian.ui.activity.LoginActivity;
import com.evnorix.guangshilian.utils.DisplayUtils;
import com.evnorix.guangshilian.utils.GlideUtil;
import com.evnorix.guangshilian.utils.NetUtils;
import com.evnorix.guangshilian.utils.PreferencesLoginUtils;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.listener.OnBannerListener;

import java.util.List;

public class GsjieshaoFragment extends BaseFragment {
    @BindView(R.id.tv_shownum)
    TextView tvShownum;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.tv_tel)
    TextView tvTel;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.iv_map)
    ImageView ivMap;
    @BindView(R.id.ll_showinfo)
    LinearLayout llShowinfo;
    @BindView(R.id.tv_dianji)
    TextView tvDianji;
    @BindView(R.id.rl_gs_addr)
    RelativeLayout rlGsAddr;
    @BindView(R.id.ll_dirroot)
    LinearLayout llDirroot;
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
    @BindView(R.id.tv_qiyinfo)
    TextView tvQiyinfo;
    @BindView(R.id.ll_webroot)
    LinearLayout llWebroot;
    /**
     * Company record read back from the "bean" argument in onAttach; if no arguments were set it
     * stays null and setdata fills nothing. The network callback changes its status in place.
     */
    private GsDir gongsi;
    /**
     * True from just after binding until onDestroyView; it keeps setUserVisibleHint calls that
     * arrive before the views exist from touching null views.
     */
    protected boolean isInit = false;
    /**
     * Set once lazyLoad has run while visible; it is read only to decide whether stopLoad runs
     * when the fragment becomes hidden.
     */
    protected boolean isLoad = false;
    private LiulanNetModel liulanNetModel;
    /**
     * Lets lazyLoad call setdata at most once per view lifetime, so repeated visibility changes do
     * not add a second WebView or restart the banner; onDestroyView resets it.
     */
    private boolean isfirst=false;

    /**
     * The record goes into the arguments bundle under "bean", which the framework keeps across
     * fragment recreation, so onAttach can read it back.
     */
    public static Fragment getInstance(GsDir gsDir) {
        Fragment fragment = new GsjieshaoFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("bean",gsDir);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        Bundle bundle = getArguments();
        if (bundle!=null) {
            gongsi = (GsDir) bundle.getSerializable("bean");
        }

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_gongsi_dir, container, false);
        ButterKnife.bind(this, view);
        // The model and its callback are created before isInit is set, so any tvDianji tap after
        // the first fill already has a listener waiting for the reply.
        liulanNetModel = new LiulanNetModel(getContext());
        initNetModel();
        isInit = true;
        /**初始化的时候去加载数据**/
        isCanLoadData();
        return view;
    }

    /**
     * Does nothing until the views are bound. When visible it fills the views through lazyLoad;
     * when hidden after a load it calls the stopLoad hook.
     */
    private void isCanLoadData() {
        if (!isInit) {
            return;
        }
        if (getUserVisibleHint()) {
            lazyLoad();
            isLoad = true;
        } else {
            if (isLoad) {
                stopLoad();
            }
        }
    }

    protected void lazyLoad() {
        if (!isfirst) {
            isfirst=true;
            setdata();
        }
    }

    private void initNetModel() {
        // Codes "1" and "0" are handled alike: the contacts are shown, the button is hidden and
        // the record's status becomes "1", so a recreated view shows the contacts directly. Any
        // other code only toasts the server message.
        liulanNetModel.setOnDone(new OnDone<RecordRoot>() {
            @Override
            public void onSuccess(RecordRoot model, boolean islast) {
                String code = model.getCode();
                progressBar.setVisibility(View.GONE);
                if ("1".equals(code)) {
                    llShowinfo.setVisibility(View.VISIBLE);
                    tvDianji.setVisibility(View.GONE);
                    gongsi.setStatus("1");
                } else if ("0".equals(code)) {
                    llShowinfo.setVisibility(View.VISIBLE);
                    tvDianji.setVisibility(View.GONE);
                    gongsi.setStatus("1");
                } else{
                    toast(""+model.getMsg());
                }
                // Re-enabled in every branch, undoing the disable done in liuanjil before the
                // request.
                tvDianji.setEnabled(true);
            }

            @Override
            public void onError(int reason, String msg) {
                // On failure the contacts stay hidden, but the button is re-enabled so the user
                // can tap again.
                toast(msg);
                tvDianji.setEnabled(true);
                progressBar.setVisibility(View.GONE);
            }
        });
    }

    /**
     * With a network, it hides the error panel and shows the progress bar; without one, it shows
     * the network-error panel through setErrNet(1).
     */
    private void firstLoad(){
        if (NetUtils.isNetworkAvailable(getContext())) {
            llBit.setVisibility(View.GONE);
            progressBar.setVisibility(View.VISIBLE);
        } else {
            /**首次没有网，显示网络错误提示**/
            setErrNet(1);
        }
    }

    private void hide(){
        llDirroot.setVisibility(View.GONE);
    }

    private void show(){
        llDirroot.setVisibility(View.VISIBLE);
    }

    /**
     * Type 2 shows the data_fail title and hides the detail line, keeping whatever image ivBit
     * already has. Any other value shows the network-error title, hint and net_err image. Each
     * call replaces the retry listener.
     */
    private void setErrNet(int type) {
        /**
         * 1为网络问题
         * 2为网络请求问题
         * */
        llBit.setVisibility(View.VISIBLE);
        ivBit.setVisibility(View.VISIBLE);
        tvBitAction.setVisibility(View.VISIBLE);
        if (2 == type) {
            tvBitTitle.setText(getString(R.string.data_fail));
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
            public void onClick(View view) {
                // Retry only hides the error panel when a network is reported available; otherwise
                // the tap leaves the panel as is.
                boolean available = NetUtils.isNetworkAvailable(getContext());
                if (available) {
                    llBit.setVisibility(View.GONE);
                }
            }
        });
    }

    private void setdata() {
        if (gongsi == null) return;
        //介绍
        String company_describe = gongsi.getCompany_describe();
        //公司展示图片
        final List<GsTup> company_cover = gongsi.getCompany_cover();

        //公司简介的展示
        if (company_describe != null && !"".equals(company_describe.trim())) {
            // A new WebView is appended on each call, so the once-per-view guard in lazyLoad keeps
            // duplicates out of llWebroot; with a null base URL the string is rendered as UTF-8
            // HTML.
            WebView webView = new WebView(getActivity());
            webView.loadDataWithBaseURL(null, company_describe, "text/html", "utf-8", null);
            llWebroot.addView(webView);
        }

        //设置banner图的展示
        if (company_cover != null && company_cover.size() > 0) {
            tvShownum.setVisibility(View.VISIBLE);
            // Banner height is three quarters of the width left after subtracting dip2px(32): with
            // a screen width of 1080 and dip2px(32) returning 96, the width is 984 and the height
            // is 984*150/200 = 738.
            int width = DisplayUtils.getWidth(getContext()) - DisplayUtils.dip2px(32);
            int height = width * 150 / 200;
            final int size = company_cover.size();
            //大图查看 图片网络路径集合
            final String[] strings = new String[size];
            for (int k = 0; k < size; k++) {
                String url = company_cover.get(k).getUrl();
                if (url == null || "".equals(url)) {
                    strings[k] = "";
                } else {
                    if (!url.startsWith("http")){
                        strings[k] = "http://www.company-site.example" + url;
                    }else{
                        strings[k] = "" + url;
                    }
                }
            }
            // The counter starts at the first page; onPageSelected adds 1 to the zero-based
            // position, so position 2 of 5 reads "3/5".
            tvShownum.setText("1/" + size);
            banner.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
            // The banner receives the raw GsTup list, while the viewer opened on click receives
            // the normalized URL array and the tapped index.
            banner.setImages(company_cover).setImageLoader(new GlideImageLoader())
                    .setIndicatorGravity(0).setBannerStyle(BannerConfig.NOT_INDICATOR)
                    .setOnBannerListener(new OnBannerListener() {
                        @Override
                        public void OnBannerClick(int position) {
                            Intent intent = new Intent(getActivity(), ImagePagerActivity.class);
                            intent.putExtra("image_urls", strings);
                            intent.putExtra("image_index", position);
                            startActivity(intent);
                        }
                    }).setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    tvShownum.setText(position + 1 + "/" + company_cover.size());
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
            banner.start();
            banner.isAutoPlay(true);
        } else {
            tvShownum.setVisibility(View.GONE);

        }

        //浏览信息：状态为1时直接显示联系方式
        if ("1".equals(gongsi.getStatus())) {
            llShowinfo.setVisibility(View.VISIBLE);
            tvDianji.setVisibility(View.GONE);
        } else {
            tvDianji.setVisibility(View.VISIBLE);
            llShowinfo.setVisibility(View.GONE);
        }
        // Request code 1 here is the one onActivityResult checks; a login that returns result code
        // 1 then sends the browse request without a second tap.
        tvDianji.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Boolean islogin = PreferencesLoginUtils.isLogin(getContext());
                if (islogin) {
                    liuanjil();
                } else {
                    /**未登录去登录**/
                    Intent intent = new Intent(getActivity(), LoginActivity.class);
                    startActivityForResult(intent, 1);
                }
            }
        });

        //电话
        String company_tel = gongsi.getCompany_tel();
        if (company_tel != null && !"".equals(company_tel)) {
            tvTel.setText(company_tel);
        } else {
            tvTel.setText("");
        }
        // The number is read from the view at click time, so a blank or whitespace-only value does
        // nothing and any other value opens the confirm dialog.
        tvTel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String s = tvTel.getText().toString();
                if (s == null || "".equals(s.trim())) {

                } else {
                    dilaogtel(1, s);
                }
            }
        });

        //地点
        final String company_address = gongsi.getCompany_address();
        final String city = gongsi.getCity();
        if (company_address != null && !"".equals(company_address)) {
            tvAddress.setText(company_address);
        } else {
            tvAddress.setText("");
        }
        int width = DisplayUtils.getWidth(getContext()) - DisplayUtils.dip2px(32);
        // The map keeps a 330:120 shape in integer math: a width of 984 gives 984*120/330 = 357.
        int height = width * 120 / 330;
        ivMap.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        String company_position_img = gongsi.getCompany_position_img();
        GlideUtil.loadGsdz(getActivity(), company_position_img, ivMap);
        ivMap.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String lat = gongsi.getLat();
                String lng = gongsi.getLng();
                // The map screen opens unless the address is blank and a coordinate is also
                // missing; a non-blank address alone, or both lat and lng alone, is enough. Lat
                // and lng are not trimmed, and any of the extras may be null.
                if ((company_address == null || "".equals(company_address.trim()))
                        && (lat == null || "".equals(lat) || lng == null || "".equals(lng))) {

                } else {
                    Intent intent = new Intent(getActivity(), GsAddressMapActivity.class);
                    intent.putExtra("lat", lat);
                    intent.putExtra("lng", lng);
                    intent.putExtra("address", company_address);
                    intent.putExtra("city", city);
                    startActivity(intent);
                }
            }
        });

        //企业信息
        List<Gszizhi> company_authinfo = gongsi.getCompany_authinfo();
        if (company_authinfo != null && company_authinfo.size() > 0) {
            // Only the first entry of the auth info is shown. Each null field becomes "" so the
            // text never reads "null", and the eight labeled lines are joined with newlines and no
            // trailing one.
            Gszizhi gszizhi = company_authinfo.get(0);
            String frdb = gszizhi.getFrdb();
            if (frdb == null) frdb = "";
            String zczb = gszizhi.getZczb();
            if (zczb == null) zczb = "";
            String clsj = gszizhi.getClsj();
            if (clsj == null) clsj = "";
            String qylx = gszizhi.getQylx();
            if (qylx == null) qylx = "";
            String jyzt = gszizhi.getJyzt();
            if (jyzt == null) jyzt = "";
            String zcdz = gszizhi.getZcdz();
            if (zcdz == null) zcdz = "";
            String xydm = gszizhi.getXydm();
            if (xydm == null) xydm = "";
            String jyfw = gszizhi.getJyfw();
            if (jyfw == null) jyfw = "";
            StringBuffer sb = new StringBuffer();
            sb.append(getString(R.string.gs_faren) + " " + frdb).append("\n")
                    .append(getString(R.string.gs_zhucmoney) + " " + zczb).append("\n")
                    .append(getString(R.string.gs_starttime) + " " + clsj).append("\n")
                    .append(getString(R.string.gs_type) + " " + qylx).append("\n")
                    .append(getString(R.string.gs_nowstate) + " " + jyzt).append("\n")
                    .append(getString(R.string.gs_address) + " " + zcdz).append("\n")
                    .append(getString(R.string.gs_xinyongcode) + " " + xydm).append("\n")
                    .append(getString(R.string.gs_jyfw) + " " + jyfw);
            tvQiyinfo.setText(sb.toString());

        } else {
            tvQiyinfo.setText("");
        }

    }

    protected void stopLoad() {
        // 页面不可见时的回调，默认不做处理
    }

    /**
     * The flags are reset but gongsi is kept, so when the view is recreated, for example when a
     * pager brings the page back, setdata fills the new views from the same record.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        isInit = false;
        isLoad = false;
        isfirst=false;
    }

    /**
     * Disabling tvDianji blocks repeated taps until the OnDone callback from initNetModel
     * re-enables it. The request carries the logged-in uid and the company's uid as source id.
     */
    private void liuanjil() {
        /**
         * 去浏览记录
         */
        tvDianji.setEnabled(false);
        //刷新菊花
        progressBar.setVisibility(View.VISIBLE);
        liulanNetModel.setUid(PreferencesLoginUtils.getUid(getContext()));
        liulanNetModel.setSource_id(gongsi.getUid());
        liulanNetModel.getdata();

    }

    /**
     * A title of 1 or 2 shows the tel_gs title, and any other value keeps the tishi title.
     * Confirming dismisses the dialog and opens the dialer through ACTION_DIAL, which only fills
     * in the number for the user rather than placing the call.
     */
    private void dilaogtel(int title, final String contail) {
        // 自定义Dialog：
        final Dialog dialog = new Dialog(getActivity(), R.style.CustomDialog);
        View v = View.inflate(baseContext, R.layout.dialog_alert2, null);
        TextView tvTitle = (TextView) v.findViewById(R.id.tv_title);
        TextView tvContail = (TextView) v.findViewById(R.id.tv_content);
        TextView tv_cancle = (TextView) v.findViewById(R.id.tv_cancle);
        TextView tv_set = (TextView) v.findViewById(R.id.tv_set);
        tvTitle.setText(getString(R.string.tishi));
        if (1 == title) {
            tvTitle.setText(getString(R.string.tel_gs));
        } else if (2 == title) {
            tvTitle.setText(getString(R.string.tel_gs));
        }
        tv_cancle.setText(getResources().getString(R.string.tel_cancle));
        tv_set.setText(getResources().getString(R.string.tel_hj));
        tvContail.setText(contail);
        tvContail.setTextSize(22);
        // 取消
        tv_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        // 拨打电话
        tv_set.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + contail));
                startActivity(intent);
            }
        });
        dialog.setContentView(v);
        dialog.show();
    }

    /**
     * A pager may call this before the view is created, which is why isCanLoadData checks isInit
     * before touching any view.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        isCanLoadData();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a LoginActivity result code of 1 for request 1 resends the browse request;
        // cancelled or other results leave the button as it was.
        if (requestCode == 1 && resultCode == 1) {
            liuanjil();
        }
    }
}
