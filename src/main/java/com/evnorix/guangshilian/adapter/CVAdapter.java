/*
 * Renders a résumé in a RecyclerView from a list of plain Objects, choosing each row's type by the
 * object's class. The types are a CVInfo header, four sections holding lists (education, work,
 * project, desired position) and three free-text sections (School, Skill, Fujia). List sections
 * host a nested CommonAdapter inside a MyListView, and tapping an entry opens the matching
 * CVCreate activity with that entry and the list size. Edit and add buttons are only registered
 * through addOnClickListener, so their handling lives in whichever item-child-click listener the
 * host attaches. The header derives age and working years from "year-month" strings against the
 * current calendar, and the widths computed in the constructor cap the desired-position name.
 */
package com.evnorix.guangshilian.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.util.MultiTypeDelegate;
import com.evnorix.guangshilian.App;
import com.evnorix.guangshilian.R;
import com.evnorix.guangshilian.entry.CVInfo;
import com.evnorix.guangshilian.entry.Education;
import com.evnorix.guangshilian.entry.EducationRoot;
import com.evnorix.guangshilian.entry.Fujia;
import com.evnorix.guangshilian.entry.Position;
import com.evnorix.guangshilian.entry.PositionRoot;
import com.evnorix.guangshilian.entry.Project;
import com.evnorix.guangshilian.entry.ProjectRoot;
import com.evnorix.guangshilian.entry.School;
import com.evnorix.guangshilian.entry.Skill;
import com.evnorix.guangshilian.entry.Work;
import com.evnorix.guangshilian.entry.WorkRoot;
import com.evnorix.guangshilian.ui.activity.CVCreate21Activity;
import com.evnorix.guangshilian.ui.activity.CVCreate31Activity;
import com.evnorix.guangshilian.ui.activity.CVCreate41Activity;
import com.evnorix.guangshilian.ui.activity.CVCreate51Activity;
import com.evnorix.guangshilian.utils.DisplayUtils;
import com.evnorix.guangshilian.utils.GlideUtil;
import com.evnorix.guangshilian.view.CircleImageView;
import com.evnorix.guangshilian.view.MyListView;
import com.zhy.adapter.abslistview.CommonAdapter;
import com.zhy.adapter.abslistview.ViewHolder;

import java.util.Calendar;
import java.util.List;

import me.grantland.widget.AutofitTextView;

/**
 * 编辑履历
 */

public class CVAdapter extends BaseQuickAdapter<Object, BaseViewHolder> {

    /**
     * View-type ids produced by the delegate below. TYPE8 is the header even though it is numbered
     * last, and an object of any other class gets 0, which has no registered layout.
     */
    public static final int TYPE1 = 1;
    public static final int TYPE2 = 2;
    public static final int TYPE3 = 3;
    public static final int TYPE4 = 4;
    public static final int TYPE5 = 5;
    public static final int TYPE6 = 6;
    public static final int TYPE7 = 7;
    public static final int TYPE8 = 8;
    private Context context;

    /**
     * Usable row width in pixels, set once in the constructor from the screen width and used with
     * reservedWidth to cap the desired-position name.
     */
    private int width = 0;
    private int reservedWidth = 0;//除期望名称、期望职位、期望薪资以外的宽度

    App app = App.get();

    public CVAdapter(Context context) {
        // Starts with a null data list; rows are supplied later through BaseQuickAdapter's data
        // setters.
        super(null);
        this.context = context;
        // Worked example, assuming dip2px(16) gives 48 and dip2px(10) gives 30 on a
        // 1080-pixel-wide screen: reservedWidth = 30 × 14 = 420, and width = 1080 − (48 × 2 + 30 ×
        // 4) = 1080 − 216 = 864.
        int dimen = DisplayUtils.dip2px(16);
        int dimen10 = DisplayUtils.dip2px(10);
        reservedWidth = dimen10 * 14;
        width = DisplayUtils.getWidth(context) - (dimen * 2 + dimen10 * 4);
        // Maps each object to a view type with an instanceof chain. The first matching check wins,
        // and a new row class needs its own check here plus a registered layout below.
        setMultiTypeDelegate(new MultiTypeDelegate<Object>() {
            @Override
            protected int getItemType(Object object) {
                if (object instanceof CVInfo) {
                    return TYPE8;
                } else if (object instanceof EducationRoot) {
                    return TYPE1;
                } else if (object instanceof WorkRoot) {
                    return TYPE2;
                } else if (object instanceof ProjectRoot) {
                    return TYPE3;
                } else if (object instanceof PositionRoot) {
                    return TYPE4;
                } else if (object instanceof School) {
                    return TYPE5;
                } else if (object instanceof Skill) {
                    return TYPE6;
                } else if (object instanceof Fujia) {
                    return TYPE7;
                }
                return 0;
            }
        });
        // The four list sections share item_cv1 and the three text sections share item_cv2. One
        // convert branch therefore serves each group and tells its sections apart by instanceof.
        getMultiTypeDelegate().registerItemType(TYPE8, R.layout.include_cv_head_all)
                .registerItemType(TYPE1, R.layout.item_cv1)
                .registerItemType(TYPE2, R.layout.item_cv1)
                .registerItemType(TYPE3, R.layout.item_cv1)
                .registerItemType(TYPE4, R.layout.item_cv1)
                .registerItemType(TYPE5, R.layout.item_cv2)
                .registerItemType(TYPE6, R.layout.item_cv2)
                .registerItemType(TYPE7, R.layout.item_cv2);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        // Branches on the view type assigned by the delegate; the casts inside each branch rely on
        // that class-to-type mapping.
        int type = helper.getItemViewType();

        if (TYPE8 == type) {
            AutofitTextView atv_cvname = (AutofitTextView) helper.getView(R.id.ctv_cvname);

            AutofitTextView atv_info = (AutofitTextView) helper.getView(R.id.atv_info);

            ImageView iv_cvedit = (ImageView) helper.getView(R.id.iv_cvedit);

            CircleImageView iv_logo = (CircleImageView) helper.getView(R.id.iv_userlogo);


            TextView tv_zongjie = (TextView) helper.getView(R.id.tv_zongjie);

            CVInfo cvInfo = (CVInfo) item;


            // Concatenating with "" turns a null field into the text "null" instead of throwing.
            // For birthday and work_time that text has no '-', so the related segment is simply
            // left out.
            String user_name = "" + cvInfo.getUser_name();
            String birthday = cvInfo.getBirthday() + "";
            String work_time = cvInfo.getWork_time() + "";
            String work_status = cvInfo.getWork_status();
            String evaluation = "" + cvInfo.getEvaluation();
            String user_logo = cvInfo.getUser_logo();


            // Calendar.MONTH is zero-based, hence the +1 before comparing with the month parsed
            // from the stored strings.
            Calendar cal = Calendar.getInstance();
            int y = cal.get(Calendar.YEAR);
            int m = cal.get(Calendar.MONTH) + 1;

            String nl = "";
            // Age: the part before the first '-' is the year and the next part is the month. The
            // year difference is reduced by one when the current month is earlier than the birth
            // month, and the day is ignored. Example: a birth year 30 years back with month 5,
            // while the current month is 3, gives 30 − 1 = 29.
            try {
                if (birthday.contains("-")) {
                    String[] str = birthday.split("-");

                    String y_str = str[0];
                    String m_str = str[1];
                    int nian_t = y - Integer.valueOf(y_str);
                    int yue = Integer.valueOf(m_str);
                    // A birth year in the current year or later still shows 1 followed by the
                    // R.string.sui text.
                    if (nian_t <= 0) {
                        nl = "" + 1 + mContext.getResources().getString(R.string.sui);
                    } else {
                        if (m < yue) {
                            nian_t = nian_t - 1;
                        }
                        nl = "" + nian_t + mContext.getResources().getString(R.string.sui);
                    }
                }

            } catch (Exception e) {
                nl = "";
            }

            String gj = "";
            try {
                // Working years follow the same year-month rule as age, but a start year in the
                // current year or later shows 0 instead of 1. Example: start month 9 five years
                // back, with current month 4, gives 5 − 1 = 4.
                if (work_time.contains("-")) {
                    String[] str = work_time.split("-");

                    String y_str = str[0];
                    String m_str = str[1];
                    int nian_t = y - Integer.valueOf(y_str);
                    int yue = Integer.valueOf(m_str);
                    if (nian_t <= 0) {
                        gj = "" + 0 + mContext.getResources().getString(R.string.jingyan);
                    } else {
                        if (m < yue) {
                            nian_t = nian_t - 1;
                        }
                        gj = "" + nian_t + mContext.getResources().getString(R.string.jingyan);
                    }
                }
            } catch (Exception e) {
                gj = "";
            }


            // Joins the non-empty segments, each followed by " | ", then appends work_status. The
            // result reads like "29<sui> | 4<jingyan> | <status>", and if both segments are empty
            // only the status shows.
            StringBuilder sb = new StringBuilder();
            if (!"".equals(nl)) {
                sb.append(nl + " | ");
            }
            if (!"".equals(gj)) {
                sb.append(gj + " | ");
            }

            atv_cvname.setText(user_name);
            atv_info.setText(sb.toString() + work_status);
            GlideUtil.loadUserLogo(mContext, user_logo, iv_logo);
            tv_zongjie.setText(evaluation);
            // Only registers the child view; the tap reaches the host's item-child-click listener
            // together with this row's position.
            helper.addOnClickListener(R.id.iv_cvedit);
        } else if (TYPE1 == type || TYPE2 == type || TYPE3 == type || TYPE4 == type) {
            TextView tt = (TextView) helper.getView(R.id.tv_item_tt);
            ImageView iv_edit = (ImageView) helper.getView(R.id.iv_item_eidt);
            MyListView madapter = (MyListView) helper.getView(R.id.mlv_list);
            RelativeLayout rl_add = (RelativeLayout) helper.getView(R.id.rl_add_dj);
            TextView tv_add = (TextView) helper.getView(R.id.tv_add_dir);


            // Rows are recycled, so the edit icon is hidden and any nested adapter from the
            // previous binding is dropped before this section fills the list again. An empty or
            // null section therefore shows no stale entries.
            iv_edit.setVisibility(View.GONE);
            madapter.setAdapter(null);
            if (item instanceof EducationRoot) {
                EducationRoot educationRoot = (EducationRoot) item;
                final List<Education> educations = educationRoot.getEducations();
                tt.setText(mContext.getResources().getString(R.string.cv_creat_jy));
                tv_add.setText(mContext.getResources().getString(R.string.add_jiaoyu));

                // Both the hidden edit icon and the add row are registered, but only the add row
                // is visible in list sections.
                helper.addOnClickListener(R.id.iv_item_eidt);
                helper.addOnClickListener(R.id.rl_add_dj);
                // A nested adapter is created only for a non-empty list, and a fresh one is built
                // on every bind.
                if (educations != null && educations.size() > 0) {

                    madapter.setAdapter(new CommonAdapter<Education>(mContext, R.layout.item_cv_t1, educations) {
                        @Override
                        protected void convert(ViewHolder helper, Education item, int position) {

                            TextView tv_t1name = (TextView) helper.getView(R.id.tv_t1name);

                            TextView tv_timearea = (TextView) helper.getView(R.id.tv_timearea);

                            TextView tv_t1dir = (TextView) helper.getView(R.id.tv_t1dir);

                            View linebg = helper.getView(R.id.view_linebg);

                            // Hides the divider under the last entry; mDatas here is the nested
                            // adapter's own list.
                            if (helper.getItemPosition() == (mDatas.size() - 1)) {
                                linebg.setVisibility(View.GONE);
                            } else {
                                linebg.setVisibility(View.VISIBLE);
                            }


                            String name = "" + item.getName();
                            String experience_time = "" + item.getExperience_time();
                            String professional = item.getProfessional();//专业

                            String education = item.getEducation();

                            // Builds the second line from education and professional. If both are
                            // present it shows "education | professional"; if only one is present
                            // it shows that one; if neither is present it shows "". A professional
                            // of only spaces counts as missing, while education counts as missing
                            // only when null or exactly "".
                            if (education == null || "".equals(education)) {
                                if (professional == null || "".equals(professional.trim())) {
                                    professional = "";
                                }
                            } else {
                                if (professional == null || "".equals(professional.trim())) {
                                    professional = education;
                                } else {
                                    professional = education + " | " + professional;
                                }

                            }


                            tv_t1name.setText(name);
                            tv_t1dir.setText(professional);
                            tv_timearea.setText(experience_time);
                        }
                    });

                    // Tapping an entry opens CVCreate21Activity with the tapped Education as
                    // "bean" and the entry count as "size". The listener indexes the same final
                    // list the nested adapter displays.
                    madapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            Education education = educations.get(position);
                            Intent intent = new Intent(mContext, CVCreate21Activity.class);
                            intent.putExtra("bean", education);
                            intent.putExtra("size", educations.size());
                            mContext.startActivity(intent);
                        }
                    });
                }

            } else if (item instanceof WorkRoot) {

                WorkRoot workRoot = (WorkRoot) item;

                final List<Work> works = workRoot.getWorkList();
                tt.setText(mContext.getResources().getString(R.string.cv_creat_gz));
                tv_add.setText(mContext.getResources().getString(R.string.add_work));
                helper.addOnClickListener(R.id.iv_item_eidt);
                helper.addOnClickListener(R.id.rl_add_dj);
                if (works != null && works.size() > 0) {

                    // Work entries use item_cv_list, which adds the description line tv_list_dir
                    // under the name, professional and time.
                    madapter.setAdapter(new CommonAdapter<Work>(mContext, R.layout.item_cv_list, works) {
                        @Override
                        protected void convert(ViewHolder helper, Work item, int position) {
                            TextView tv_t1name = (TextView) helper.getView(R.id.tv_t1name);

                            TextView tv_timearea = (TextView) helper.getView(R.id.tv_timearea);

                            TextView tv_t1dir = (TextView) helper.getView(R.id.tv_t1dir);

                            TextView tv_list_dir = (TextView) helper.getView(R.id.tv_list_dir);


                            String name = "" + item.getName();
                            String experience_time = "" + item.getExperience_time();
                            String professional = "" + item.getProfessional();
                            String describe = "" + item.getDescribe();

                            View linebg = helper.getView(R.id.view_linebg);

                            if (helper.getItemPosition() == (mDatas.size() - 1)) {
                                linebg.setVisibility(View.GONE);
                            } else {
                                linebg.setVisibility(View.VISIBLE);
                            }

                            tv_t1name.setText(name);
                            tv_t1dir.setText(professional);
                            tv_timearea.setText(experience_time);
                            tv_list_dir.setText(describe);
                        }
                    });
                    madapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            // Same launch pattern as education, targeting CVCreate31Activity with
                            // the tapped Work.
                            Work work = works.get(position);
                            Intent intent = new Intent(mContext, CVCreate31Activity.class);
                            intent.putExtra("bean", work);
                            intent.putExtra("size", works.size());
                            mContext.startActivity(intent);
                        }
                    });
                }
            } else if (item instanceof ProjectRoot) {
                ProjectRoot projectRoot = (ProjectRoot) item;
                final List<Project> projects = projectRoot.getProjectList();
                tt.setText(mContext.getResources().getString(R.string.cv_creat_xm));
                tv_add.setText(mContext.getResources().getString(R.string.add_project));
                helper.addOnClickListener(R.id.iv_item_eidt);
                helper.addOnClickListener(R.id.rl_add_dj);
                if (projects != null && projects.size() > 0) {

                    madapter.setAdapter(new CommonAdapter<Project>(mContext, R.layout.item_cv_list, projects) {
                        @Override
                        protected void convert(ViewHolder helper, Project item, int position) {

                            TextView tv_t1name = (TextView) helper.getView(R.id.tv_t1name);

                            TextView tv_timearea = (TextView) helper.getView(R.id.tv_timearea);

                            TextView tv_t1dir = (TextView) helper.getView(R.id.tv_t1dir);

                            TextView tv_list_dir = (TextView) helper.getView(R.id.tv_list_dir);

                            View linebg = helper.getView(R.id.view_linebg);

                            if (helper.getItemPosition() == (mDatas.size() - 1)) {
                                linebg.setVisibility(View.GONE);
                            } else {
                                linebg.setVisibility(View.VISIBLE);
                            }

                            // Projects show the role on the second line and the description below
                            // it.
                            String name = "" + item.getProject_name();
                            String experience_time = "" + item.getExperience_time();
                            String projectRole = "" + item.getProject_role();
                            String describe = "" + item.getDescribe();


                            tv_t1name.setText(name);
                            tv_t1dir.setText(projectRole);
                            tv_timearea.setText(experience_time);
                            tv_list_dir.setText(describe);
                        }
                    });
                    madapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            Project project = projects.get(position);
                            // Same launch pattern as education, targeting CVCreate41Activity with
                            // the tapped Project.
                            Intent intent = new Intent(mContext, CVCreate41Activity.class);
                            intent.putExtra("bean", project);
                            intent.putExtra("size", projects.size());
                            mContext.startActivity(intent);
                        }
                    });
                }
            } else if (item instanceof PositionRoot) {

                PositionRoot positionRoot = (PositionRoot) item;

                final List<Position> positions = positionRoot.getPositionList();
                tt.setText(mContext.getResources().getString(R.string.cv_creat_qw));
                tv_add.setText(mContext.getResources().getString(R.string.add_qiwjob));

                helper.addOnClickListener(R.id.iv_item_eidt);
                helper.addOnClickListener(R.id.rl_add_dj);
                if (positions != null && positions.size() > 0) {

                    madapter.setAdapter(new CommonAdapter<Position>(mContext, R.layout.item_cv_t12, positions) {
                        @Override
                        protected void convert(ViewHolder helper, Position item, int position) {
                            TextView tv_t1name = (TextView) helper.getView(R.id.tv_t1name);

                            TextView tv_money = (TextView) helper.getView(R.id.tv_money);

                            TextView tv_t1dir = (TextView) helper.getView(R.id.tv_t1dir);

                            View linebg = helper.getView(R.id.view_linebg);

                            if (helper.getItemPosition() == (mDatas.size() - 1)) {
                                linebg.setVisibility(View.GONE);
                            } else {
                                linebg.setVisibility(View.VISIBLE);
                            }

                            // Desired positions show the professional as the name, "aname | pname"
                            // as the second line and the salary in tv_money. A null payname is
                            // shown as empty text.
                            String name = "" + item.getProfessional();

                            String payname = item.getPayname();
                            String aname = item.getAname();
                            String pname = item.getPname();

                            if (payname == null) {
                                payname = "";
                            }
                            tv_t1dir.setText(aname + " | " + pname);
                            tv_money.setText(payname);

                            // The name's max width is whatever remains after the salary text and
                            // the reserved space. With width 864, reservedWidth 420 and a salary
                            // measuring 150 px, the name may use 294 px. The limit is set before
                            // setText so it applies to the new text.
                            float measureTextWidth = tv_money.getPaint().measureText(payname);

                            tv_t1name.setMaxWidth((int) (width - measureTextWidth - reservedWidth));


                            tv_t1name.setText(name);
                        }
                    });
                }

                // Unlike the other sections, this listener is set even when the list is null or
                // empty. With no adapter attached there are no rows to tap, so it is not reached
                // in that case.
                madapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        Position p = positions.get(position);
                        Intent intent = new Intent(mContext, CVCreate51Activity.class);
                        intent.putExtra("bean", p);
                        intent.putExtra("size", positions.size());
                        mContext.startActivity(intent);
                    }
                });
            }
        } else if (TYPE5 == type || TYPE6 == type || TYPE7 == type) {
            TextView tt = (TextView) helper.getView(R.id.tv_item_tt);
            ImageView iv_edit = (ImageView) helper.getView(R.id.iv_item_eidt);
            TextView content = (TextView) helper.getView(R.id.tv_content);
            // Text sections show the edit icon, and the content is cleared first because holders
            // are reused between rows.
            iv_edit.setVisibility(View.VISIBLE);
            content.setText("");
            if (item instanceof School) {
                School bean = (School) item;
                String des = bean.getDescribe();
                // The edit icon is the only registered child in text sections, and the title comes
                // from a section-specific string resource.
                helper.addOnClickListener(R.id.iv_item_eidt);
                tt.setText(mContext.getResources().getString(R.string.zaixiao));
                // When the description is null, the content stays cleared.
                if (des != null) {
                    content.setText(des);
                }

            } else if (item instanceof Skill) {
                Skill skill = (Skill) item;
                String des = skill.getDescribe();

                helper.addOnClickListener(R.id.iv_item_eidt);
                tt.setText(mContext.getResources().getString(R.string.jntec));
                if (des != null) {
                    content.setText(des);
                }

            } else if (item instanceof Fujia) {
                Fujia fujia = (Fujia) item;
                String des = fujia.getDescribe();

                helper.addOnClickListener(R.id.iv_item_eidt);
                tt.setText(mContext.getResources().getString(R.string.fjinfo));
                if (des != null) {
                    content.setText(des);
                }
            }
        }
    }


}
