/*
 * Shows a bottom sheet that asks MapInfoModel for the items at one place and lists them, with a
 * status block for the loading, empty and error cases. onCreateView binds the views, wires the
 * model's callback and the list adapter, then sends the first request. onSuccess fills the shared
 * list and a header showing the count, while onError shows a retry button that sends the same
 * request again. onStart opens the sheet at half the window height, and the model's request is
 * cancelled when the view is destroyed.
 */
package com.evnorix.guangshilian.ui.fragments;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomSheetBehavior;
import android.support.design.widget.BottomSheetDialog;
import android.support.design.widget.BottomSheetDialogFragment;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evnorix.guangshilian.R;
import com.evnorix.guangshilian.adapter.GsInfoAdapter;
import com.evnorix.guangshilian.entry.GsInfo;
import com.evnorix.guangshilian.entry.GsInfoList;
import com.evnorix.guangshilian.entry.GsInfoRoot;
import com.evnorix.guangshilian.model.MapInfoModel;
import com.evnorix.guangshilian.model.OnDone;
import com.evnorix.guangshilian.ui.activity.GongsiDirActivity;
import com.evnorix.guangshilian.utils.DisplayUtils;
import com.evnorix.guangshilian.utils.LanguageUtils;
import com.evnorix.guangshilian.utils.NetUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Bottom sheet listing items for one place; the caller sets city, coordinate_name, lat, lng and
 * count before it is shown, and they are kept when the system recreates the sheet.
 */
public class MapSheetDialogFragment extends BottomSheetDialogFragment {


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
    @BindView(R.id.view_line)
    View viewLine;
    @BindView(R.id.tv_gztou)
    TextView tvGztou;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.ll_sheetbott)
    LinearLayout llSheetbott;

    /**
     * Assigned only in onStart, and only when the design_bottom_sheet frame is found; until then
     * it is null.
     */
    private BottomSheetBehavior mBehavior;

    private String city;
    private String coordinate_name;
    private String lat;
    private String lng;

    /**
     * Shown in the header exactly as given; it is not compared with the number of items returned.
     */
    private String count;

    private MapInfoModel mapInfoModel;

    public static MapSheetDialogFragment getInstance() {
        return new MapSheetDialogFragment();
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // onCreate runs before onCreateView, so restored values are in place when firstLoad reads
        // them. On a first creation the bundle is null and the values given to the setters are
        // kept.
        super.onCreate(savedInstanceState);
        // A sheet that the system recreates gets back what its caller set.
        if (savedInstanceState != null) {
            city = savedInstanceState.getString("city");
            coordinate_name = savedInstanceState.getString("coordinate_name");
            lat = savedInstanceState.getString("lat");
            lng = savedInstanceState.getString("lng");
            count = savedInstanceState.getString("count");
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved under their own field names, the same keys onCreate reads back; a null field is
        // saved and restored as null.
        outState.putString("city", city);
        outState.putString("coordinate_name", coordinate_name);
        outState.putString("lat", lat);
        outState.putString("lng", lng);
        outState.putString("count", count);
    }


    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return super.onCreateDialog(savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Keeps the soft keyboard hidden when the sheet appears.
        getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        BottomSheetDialog dialog = (BottomSheetDialog) getDialog();
        FrameLayout bottomSheet = (FrameLayout) dialog
                .getDelegate()
                .findViewById(R.id.design_bottom_sheet);

        if (bottomSheet != null) {
            CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) bottomSheet.getLayoutParams();
            int windowHeight = DisplayUtils.getHeight(getActivity());
            // Half the window height with integer division: a height of 1920 gives 960, and so
            // does 1921.
            layoutParams.height = windowHeight / 2;
            mBehavior = BottomSheetBehavior.from(bottomSheet);
            // Opens the sheet at once at its full set height instead of at a peek height.
            mBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        }
    }

    @Override
    public
    @Nullable
    View onCreateView(@NonNull LayoutInflater inflater,
                      @Nullable ViewGroup container,
                      @Nullable Bundle savedInstanceState) {
        // 解析布局
        View contentView = inflater.inflate(R.layout.layout_bottom_sheet, container, false);
        // Binding comes first because the list set-up and the status methods all use the bound
        // views.
        ButterKnife.bind(this, contentView);

        mapInfoModel = new MapInfoModel(getContext());
        // The callback and the adapter are set before firstLoad sends the request, so an answer
        // never arrives to find either missing.
        initNetModel();
        initRecyclerView();
        firstLoad();

        return contentView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The answer's callback needs the activity, which a closed sheet no longer has.
        mapInfoModel.cancle();
    }

    /**
     * Hides the sheet through its behaviour. It relies on onStart having found the sheet, since
     * mBehavior is null otherwise.
     */
    public void doclick(View view) {
        mBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
    }

    /**
     * With a network, hides the status block, shows the spinner and sends the query built from the
     * stored fields. Without one, it goes straight to the network-error state and sends nothing.
     */
    private void firstLoad() {
        if (NetUtils.isNetworkAvailable(getContext())) {
            llBit.setVisibility(View.GONE);
            progressBar.setVisibility(View.VISIBLE);
            // City and name go through LanguageUtils.getStr with "1" (here and on retry).
            mapInfoModel.setCity(LanguageUtils.getStr("1", city));
            mapInfoModel.setCoordinate_name(LanguageUtils.getStr("1", coordinate_name));
            mapInfoModel.setLng(lng);
            mapInfoModel.setLat(lat);
            mapInfoModel.getdata();

        } else {
            setErrNet(1);
        }
    }

    /**
     * The empty state shows the empty image and the no-data title and hides both the detail line
     * and the retry action, so no retry is offered from here.
     */
    private void setNodata() {
        llBit.setVisibility(View.VISIBLE);
        ivBit.setImageResource(R.drawable.kong);
        tvBitTitle.setText(getString(R.string.nodata));

        tvBitDir.setVisibility(View.GONE);
        tvBitAction.setVisibility(View.GONE);
    }

    //1网络错误，2数据错误,网络错误提示
    private void setErrNet(int errType) {
        llBit.setVisibility(View.VISIBLE);
        ivBit.setVisibility(View.VISIBLE);
        tvBitAction.setVisibility(View.VISIBLE);
        // Any errType other than 2 counts as a network error. For 2 the image is left as it
        // already was, since only the network branch sets it.
        if (2 == errType) {
            tvBitTitle.setText(getString(R.string.data_fail));
            tvBitDir.setVisibility(View.GONE);
        } else {
            tvBitTitle.setText(getString(R.string.net_error_title));
            tvBitDir.setText(getString(R.string.net_error_check));
            ivBit.setImageResource(R.drawable.net_err);
            tvBitDir.setVisibility(View.VISIBLE);
        }
        tvBitAction.setText(getString(R.string.net_load));
        // Each call puts a new listener on the same button, replacing the last one. A tap with no
        // network does nothing and leaves the error state on screen; with a network it repeats
        // firstLoad's request from the current field values.
        tvBitAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NetUtils.isNetworkAvailable(getContext())) {
                    llBit.setVisibility(View.GONE);
                    progressBar.setVisibility(View.VISIBLE);
                    mapInfoModel.setCity(LanguageUtils.getStr("1", city));
                    mapInfoModel.setCoordinate_name(LanguageUtils.getStr("1", coordinate_name));
                    mapInfoModel.setLat(lat);
                    mapInfoModel.setLng(lng);
                    mapInfoModel.getdata();

                }
            }
        });

    }

    private void initNetModel() {
        mapInfoModel.setOnDone(new OnDone<GsInfoRoot>() {
            @Override
            public void onSuccess(GsInfoRoot obj, boolean isCache) {
                String code = obj.getCode();

                GsInfoList data = obj.getData();

                llBit.setVisibility(View.GONE);
                progressBar.setVisibility(View.GONE);

                // A result counts as data only when the code is the string "1" and the list is
                // non-null and non-empty. Any other answer shows the empty state. isCache is not
                // read, so cached and fresh answers are handled the same way.
                if (!"1".equals(code) || data == null || data.getList() == null || data.getList().size() <= 0) {
                    setNodata();
                } else {
                    // Cleared and refilled in place because the adapter holds this same list
                    // instance; a new list object would not reach the adapter.
                    gsInfoList.clear();
                    gsInfoList.addAll(data.getList());
                    gsInfoAdapter.notifyDataSetChanged();

                    String t1 = getActivity().getString(R.string.gs_gy);
                    // String concatenation turns a null count into the text "null".
                    String t2 = "" + count;
                    String t3 = getActivity().getString(R.string.gs_zp);

                    SpannableStringBuilder span = new SpannableStringBuilder(t1 + t2 + t3);
                    // Colours only the count: with a 2-character t1 and a count of "15", the span
                    // covers indices 2 to 4, with 4 excluded.
                    span.setSpan(new ForegroundColorSpan(Color.parseColor("#FF6600")), t1.length(), t1.length() + t2.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

                    tvGztou.setText(span);
                }
            }

            @Override
            public void onError(int code, String message) {
                progressBar.setVisibility(View.GONE);
                // The spinner is already hidden above, and setErrNet makes the status block
                // visible again. Code -2 selects the network-error layout and any other code
                // selects the data-error layout.
                if (-2 == code) {
                    setErrNet(1);
                } else {
                    setErrNet(2);
                }
            }
        });
    }

    /**
     * Shared with gsInfoAdapter, so it must stay the same object for the adapter to see changes.
     */
    private List<GsInfo> gsInfoList = new ArrayList<>();
    private GsInfoAdapter gsInfoAdapter;

    private void initRecyclerView() {
        rvList.setLayoutManager(new LinearLayoutManager(getActivity()));
        gsInfoAdapter = new GsInfoAdapter(R.layout.item_gsinfo, gsInfoList);
        gsInfoAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes gsInfoList directly, which matches the rows because the adapter
                // draws from this same list.
                GsInfo gsInfo = gsInfoList.get(position);
                Intent intent = new Intent(getActivity(), GongsiDirActivity.class);
                // putExtra only accepts an object under "bean" if GsInfo is Serializable or
                // Parcelable.
                intent.putExtra("bean", gsInfo);
                intent.putExtra("type", 1);
                startActivity(intent);
            }
        });
        rvList.setAdapter(gsInfoAdapter);

    }

    /**
     * The setters only change stored fields. They take effect at the next firstLoad or retry, not
     * on a request already sent.
     */
    public void setCity(String city) {
        this.city = city;
    }

    public String getCity() {
        return city;
    }

    public String getCoordinate_name() {
        return coordinate_name;
    }

    public void setCoordinate_name(String coordinate_name) {
        this.coordinate_name = coordinate_name;
    }

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getLng() {
        return lng;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }
}
