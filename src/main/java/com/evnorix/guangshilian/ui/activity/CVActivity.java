/*
 * Loads a CV record through CVNetModel and shows it as a list of eight rows, with a full-screen
 * error layout or a create prompt when there is nothing to show. onCreate wires both models'
 * callbacks and the list before firstLoad starts the first request, because the success callback
 * writes into cvAdapter. Every load path (first load, retry button, pull-to-refresh, reload after
 * an update event) ends in the same onSuccess or onError callback, which rebuilds objects, the one
 * list the item-click handler indexes by adapter position. RefreshcvModel runs a separate request
 * from the header button and only reports its message. An InfoUpEvent carrying 7 triggers a reload
 * at once, or on the next onResume if the screen is paused.
 */
package com.evnorix.guangshilian.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evnorix.guangshilian.R;
import com.evnorix.guangshilian.adapter.CVAdapter;
import com.evnorix.guangshilian.entry.BaseBean;
import com.evnorix.guangshilian.entry.CVBean;
import com.evnorix.guangshilian.entry.CVInfo;
import com.evnorix.guangshilian.entry.CVRoot;
import com.evnorix.guangshilian.entry.EducationRoot;
import com.evnorix.guangshilian.entry.Fujia;
import com.evnorix.guangshilian.entry.PositionRoot;
import com.evnorix.guangshilian.entry.ProjectRoot;
import com.evnorix.guangshilian.entry.School;
import com.evnorix.guangshilian.entry.Skill;
import com.evnorix.guangshilian.entry.WorkRoot;
import com.evnorix.guangshilian.eventbus.InfoUpEvent;
import com.evnorix.guangshilian.model.CVNetModel;
import com.evnorix.guangshilian.model.OnDone;
import com.evnorix.guangshilian.model.RefreshcvModel;
import com.evnorix.guangshilian.ui.BaseActivity;
import com.evnorix.guangshilian.utils.NetUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CVActivity extends BaseActivity {

    @BindView(R.id.ib_back)
    ImageButton ibBack;
    @BindView(R.id.tv_subok)
    TextView tvSubok;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rl_tou)
    RelativeLayout rlTou;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.smartrefresh)
    SmartRefreshLayout smartrefresh;
    @BindView(R.id.iv_kong)
    ImageView ivKong;
    @BindView(R.id.tv_notice)
    TextView tvNotice;
    @BindView(R.id.tv_noticedir)
    TextView tvNoticedir;
    @BindView(R.id.tv_option)
    TextView tvOption;
    @BindView(R.id.rl_nodata)
    RelativeLayout rlNodata;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    @BindView(R.id.tv_cvreflush)
    TextView tvCvreflush;
    @BindView(R.id.view_cvline)
    View viewCvline;

    private boolean isFirst=true;
    /**
     * Data from the last load that returned code "1" with non-null data; replaced on each such
     * load.
     */
    private CVBean cvBean;
    private CVAdapter cvAdapter;

    private CVNetModel cvNetModel;
    /**
     * Rows in display order; item clicks call objects.get(position), so this list must hold the
     * same items in the same order the adapter shows.
     */
    private List<Object> objects=new ArrayList<>();
    private RefreshcvModel refreshcvModel;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cv);
        ButterKnife.bind(this);
        tvTitle.setText(getResources().getString(R.string.me_jianli));
        tvSubok.setText(getResources().getString(R.string.cv_yulan));
        // Preview, refresh button and its divider stay hidden until a load returns a CV.
        tvSubok.setVisibility(View.GONE);
        tvCvreflush.setVisibility(View.GONE);
        viewCvline.setVisibility(View.GONE);
        cvNetModel=new CVNetModel(getApplicationContext());
        refreshcvModel=new RefreshcvModel(getApplicationContext());
        // initNetModel must run before firstLoad so the callbacks exist when a response arrives,
        // and initRecyclerView must too, because onSuccess uses cvAdapter.
        initNetModel();
        initRecyclerView();
        initSmartrefresh();
        // Loading more is switched off, so only a pull-down starts a request from the refresh
        // layout.
        smartrefresh.setEnableLoadMore(false);

        initOnclick();
        firstLoad();
        isResume=false;
        isup=false;
    }


    /**
     * Shows the full-screen error layout: status 2 gives the data-failure text with no detail
     * line, any other value gives the network text with its hint. Retry reuses cvNetModel, so its
     * result lands in the same callbacks as the first load.
     */
    private void setErrNet(int status){
        rlNodata.setVisibility(View.VISIBLE);
        ivKong.setVisibility(View.VISIBLE);
        tvOption.setVisibility(View.VISIBLE);
        if (2==status){//数据错误
            tvNotice.setText(getString(R.string.data_fail));
            tvNoticedir.setVisibility(View.GONE);
        }else {//网络错误
            tvNotice.setText(getString(R.string.net_error_title));
            tvNoticedir.setText(getString(R.string.net_error_check));
            tvNoticedir.setVisibility(View.VISIBLE);
        }
        ivKong.setImageResource(R.drawable.net_err);
        tvOption.setText(getString(R.string.net_load));
        // Retry acts only when the network is up; offline, the click does nothing and the error
        // layout stays.
        tvOption.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NetUtils.isNetworkAvailable(getApplicationContext())){
                    rlNodata.setVisibility(View.GONE);
                    progressBar.setVisibility(View.VISIBLE);
                    cvNetModel.getdata();
                }
            }
        });
    }

    /**
     * Shown when a load succeeds but returns no usable CV; the option button becomes a create
     * button with the bg_oragle background.
     */
    private void setNodata(){
        rlNodata.setVisibility(View.VISIBLE);
        ivKong.setImageResource(R.drawable.kong);
        tvNotice.setText(getString(R.string.cv_no));
        tvNoticedir.setVisibility(View.INVISIBLE);
        tvOption.setText(getResources().getString(R.string.cv_creat));
        tvOption.setBackgroundResource(R.drawable.bg_oragle);
        tvOption.setVisibility(View.VISIBLE);
        tvOption.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(CVActivity.this,CVCreate1Activity.class);
                startActivityForResult(intent,1);
                finish();
            }
        });
    }

    /**
     * Hides any empty or error layout and shows the spinner before requesting; offline it goes
     * straight to the network error layout and sends no request.
     */
    private void firstLoad(){
        if (NetUtils.isNetworkAvailable(getApplicationContext())){
            rlNodata.setVisibility(View.GONE);
            progressBar.setVisibility(View.VISIBLE);
            cvNetModel.getdata();
        }else {
            setErrNet(1);
        }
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
            public void onClick(View view) {
                Intent intent= new Intent(CVActivity.this,CVYlanActivity.class);
                startActivity(intent);
            }
        });
        // The button is disabled until refreshcvModel reports back, so repeated taps cannot start
        // overlapping requests; both of its callbacks re-enable it.
        tvCvreflush.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                progressBar.setVisibility(View.VISIBLE);
                tvCvreflush.setEnabled(false);
                refreshcvModel.getdata();
            }
        });
    }

    /**
     * isResume is true between onResume and onPause; isup records that an update event arrived
     * while the screen was not resumed.
     */
    private boolean isResume=false;
    private boolean isup=false;
    @Override
    protected void onResume() {
        super.onResume();
        isResume=true;
        // Clearing objects before the reload makes objects.size() 0, so a failure then shows the
        // error layout instead of a toast over stale rows.
        if (isup){
            isup=false;
            objects.clear();
            cvAdapter.notifyDataSetChanged();
            firstLoad();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        isResume=false;
    }

    private void initNetModel() {
        // Every cvNetModel request ends in one of these two callbacks, whichever path started it.
        cvNetModel.setOnDone(new OnDone<CVRoot>() {
            @Override
            public void onSuccess(CVRoot entry,boolean b) {
                rlNodata.setVisibility(View.GONE);
                String code=entry.getCode();
                CVBean dat=entry.getData();
                // Ends the pull-to-refresh animation as a success, whichever path started the
                // load.
                smartrefresh.finishRefresh(true);
                isFirst=false;
                // Only code "1" with non-null data counts as a CV; any other code, or null data,
                // leads to the create prompt.
                if ("1".equals(code)&&null!=dat){
                    // Cleared before refilling so a reload replaces the rows instead of appending
                    // a second set.
                    objects.clear();
                    cvBean=entry.getData();
                    // The flat profile fields are copied into one CVInfo at position 0, the object
                    // the edit button hands to CVCreate1Activity.
                    CVInfo cvInfo=new CVInfo();
                    cvInfo.setUid(cvBean.getUid());
                    cvInfo.setUser_logo(cvBean.getUser_logo());
                    cvInfo.setUser_name(cvBean.getUser_name());
                    cvInfo.setUser_sex(cvBean.getUser_sex());
                    cvInfo.setUser_tel(cvBean.getUser_tel());
                    cvInfo.setCard_number(cvBean.getCard_number());
                    cvInfo.setBirthday(cvBean.getBirthday());
                    cvInfo.setCity(cvBean.getCity());
                    cvInfo.setWork_status(cvBean.getWork_status());
                    cvInfo.setWork_time(cvBean.getWork_time());
                    cvInfo.setEvaluation(cvBean.getEvaluation());
                    cvInfo.setEducation(cvBean.getHigh_education());
                    objects.add(cvInfo);

                    // Each list section is wrapped in its own root object even when its list is
                    // null or empty, so positions 1 to 4 always hold these four roots.
                    EducationRoot educationRoot=new EducationRoot();
                    educationRoot.setEducations(cvBean.getEducation());
                    objects.add(educationRoot);

                    WorkRoot workRoot=new WorkRoot();
                    workRoot.setWorkList(cvBean.getWork());
                    objects.add(workRoot);

                    ProjectRoot projectRoot=new ProjectRoot();
                    projectRoot.setProjectList(cvBean.getProject());
                    objects.add(projectRoot);

                    PositionRoot positionRoot=new PositionRoot();
                    positionRoot.setPositionList(cvBean.getPosition());
                    objects.add(positionRoot);

                    // Only the first School is shown; a null or empty list gets a blank School, so
                    // position 5 still exists and its edit button still opens CVOtherActivity.
                    List<School>schools=cvBean.getSchool();
                    School school=null;
                    if (null!=schools&&schools.size()>0){
                        school=schools.get(0);
                    }
                    if (null==school){
                        objects.add(new School());//empty placeholder item
                    }else {
                        objects.add(school);
                    }

                    // Same rule for skills: the first entry, or a blank one, at position 6.
                    List<Skill>skills=cvBean.getSkill();
                    Skill skill=null;
                    if (skills!=null&&skills.size()>0){
                        skill=skills.get(0);
                    }
                    if (null==skill){
                        objects.add(new Skill());//empty placeholder item
                    }else {
                        objects.add(skill);
                    }

                    // Same again for getInfo at position 7, so a successful load always yields
                    // exactly eight rows.
                    Fujia fujia=null;
                    List<Fujia>fujias=cvBean.getInfo();
                    if (null!=fujias&&fujias.size()>0){
                        fujia=fujias.get(0);
                    }
                    if (null==fujia){
                        objects.add(new Fujia());//empty placeholder item
                    }else {
                        objects.add(fujia);
                    }
                    cvAdapter.setNewData(objects);
                    cvAdapter.notifyDataSetChanged();

                    // The preview and refresh controls appear only once a CV has been loaded.
                    tvSubok.setVisibility(View.VISIBLE);
                    tvCvreflush.setVisibility(View.VISIBLE);
                    viewCvline.setVisibility(View.VISIBLE);
                }else {
                    // The list is emptied so a later error takes the full-screen path rather than
                    // a toast.
                    objects.clear();
                    cvAdapter.setNewData(objects);
                    cvAdapter.notifyDataSetChanged();
                    tvCvreflush.setVisibility(View.GONE);
                    viewCvline.setVisibility(View.GONE);
                    tvSubok.setVisibility(View.GONE);
                    setNodata();
                }
                progressBar.setVisibility(View.GONE);
            }


            @Override
            public void onError(int errorType, String message) {
                // Marks the pull-to-refresh as failed.
                smartrefresh.finishRefresh(false);
                // With no rows on screen the error replaces the content: errorType -2 selects
                // status 1 (network text), any other type status 2 (data text). With rows already
                // shown, the old CV stays and only the message is toasted.
                if (objects.size()<=0){
                    if (-2==errorType){
                        setErrNet(1);
                    }else {
                        setErrNet(2);
                    }
                }else {
                    toast(message);
                }
                progressBar.setVisibility(View.GONE);
            }
        });

        refreshcvModel.setOnDone(new OnDone<BaseBean>() {
            @Override
            public void onSuccess(BaseBean bean,boolean b) {
                // Concatenating with an empty string turns a null message into the text null
                // instead of passing null to toast.
                toast(""+bean.getMsg());
                tvCvreflush.setEnabled(true);
                progressBar.setVisibility(View.GONE);
            }

            @Override
            public void onError(int errorType, String message) {
                toast(""+message);
                tvCvreflush.setEnabled(true);
                progressBar.setVisibility(View.GONE);
            }
        });
    }

    private void initSmartrefresh() {
        smartrefresh.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {
                super.onStateChanged(refreshLayout, oldState, newState);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Offline pulls end at once as failed and leave the current content untouched.
                if (!NetUtils.isNetworkAvailable(getApplicationContext())) {
                    toast(getResources().getString(R.string.network_err));
                    smartrefresh.finishRefresh(false);
                    return;
                }
                // Stops a load still running on this model before starting another.
                cvNetModel.cancle();
                progressBar.setVisibility(View.VISIBLE);
                rlNodata.setVisibility(View.GONE);
                cvNetModel.getdata();
            }

        });
    }

    private void initRecyclerView() {
        rvList.setLayoutManager(new LinearLayoutManager(this));
        cvAdapter=new CVAdapter(this);
        cvAdapter.setNewData(objects);
        // Positions come from the adapter and index objects directly, so the row order built in
        // onSuccess decides which branch a click reaches; for example, position 1 is the
        // EducationRoot, so rl_add_dj there opens CVCreate2Activity.
        cvAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                Object object=objects.get(position);
                switch (view.getId()){
                    case R.id.iv_cvedit:
                        // Cast without a type check: iv_cvedit must appear only in the row for the
                        // CVInfo at position 0.
                        CVInfo cvInfo=(CVInfo)object;
                        Intent intent=new Intent(CVActivity.this,CVCreate1Activity.class);
                        intent.putExtra("bean",cvInfo);
                        startActivityForResult(intent,11);
                        break;
                    // The add button is shared by the four section rows; the row's root type picks
                    // the create screen, each started with type 1.
                    case R.id.rl_add_dj:
                        if(object instanceof EducationRoot){
                            Intent intent1=new Intent(CVActivity.this,CVCreate2Activity.class);
                            intent1.putExtra("type",1);
                            startActivity(intent1);
                        }else if (object instanceof WorkRoot){
                            Intent intent1=new Intent(CVActivity.this,CVCreate3Activity.class);
                            intent1.putExtra("type",1);
                            startActivity(intent1);
                        }else if (object instanceof ProjectRoot){
                            Intent intent1=new Intent(CVActivity.this,CVCreate4Activity.class);
                            intent1.putExtra("type",1);
                            startActivity(intent1);
                        }else if (object instanceof PositionRoot){
                            Intent intent1=new Intent(CVActivity.this,CVCreate5Activity.class);
                            intent1.putExtra("type",1);
                            startActivity(intent1);
                        }
                        break;
                    // The edit icon of the three single-text rows opens CVOtherActivity with that
                    // item's describe text and id, and type 5, 6 or 7 depending on whether the row
                    // holds a School, Skill or Fujia.
                    case R.id.iv_item_eidt:
                        if (object instanceof School){
                            School school=(School)object;
                            Intent intent1=new Intent(CVActivity.this,CVOtherActivity.class);
                            intent1.putExtra("text",school.getDescribe());
                            intent1.putExtra("id",school.getId());
                            intent1.putExtra("type",5);
                            startActivity(intent1);
                        }else if (object instanceof Skill){
                            Skill skill=(Skill)object;
                            Intent intent1=new Intent(CVActivity.this,CVOtherActivity.class);
                            intent1.putExtra("text",skill.getDescribe());
                            intent1.putExtra("id",skill.getId());
                            intent1.putExtra("type",6);
                            startActivity(intent1);
                        }else if (object instanceof Fujia){
                            Fujia fujia=(Fujia)object;
                            Intent intent1=new Intent(CVActivity.this,CVOtherActivity.class);
                            intent1.putExtra("text",fujia.getDescribe());
                            intent1.putExtra("id",fujia.getId());
                            intent1.putExtra("type",7);
                            startActivity(intent1);
                        }
                        break;
                }
            }
        });
        rvList.setAdapter(cvAdapter);
    }

    /**
     * Runs on the main thread because it touches views and the adapter. The null check is needed
     * because comparing an Integer with 7 unboxes it and would throw on null. Only 7 reloads: at
     * once if resumed, otherwise isup defers it to onResume so no request runs while the screen is
     * paused.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnEventMainThread(InfoUpEvent messageevent) {
        Integer updates = messageevent.getInteger();
        if (updates == null) {
            return;
        }
        if (updates == 7) {
            if (isResume) {
                objects.clear();
                cvAdapter.notifyDataSetChanged();
                firstLoad();
            } else {
                isup=true;
            }
        }
    }

}
