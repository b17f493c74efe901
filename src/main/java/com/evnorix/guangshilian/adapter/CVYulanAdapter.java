/*
 * Shows a read-only résumé preview as one RecyclerView list of mixed objects. The multi-type
 * delegate maps each item's runtime class to a view type, and each type is tied to one of three
 * layouts: a header for CVInfo, a titled section with a nested list for the four *Root wrappers,
 * and a titled text block for School, Skill and Fujia. convert then branches on the holder's view
 * type and casts the item to the class that produced it, so the class-to-type mapping and the
 * casts must be changed together. Pixel widths are computed once in the constructor and later cap
 * the job-name width in expected-position rows.
 */
package com.evnorix.guangshilian.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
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
import com.evnorix.guangshilian.utils.DisplayUtils;
import com.evnorix.guangshilian.utils.GlideUtil;
import com.evnorix.guangshilian.view.CircleImageView;
import com.evnorix.guangshilian.view.MyListView;
import com.zhy.adapter.abslistview.CommonAdapter;
import com.zhy.adapter.abslistview.ViewHolder;

import java.util.Calendar;
import java.util.List;

import me.grantland.widget.AutofitTextView;

public class CVYulanAdapter extends BaseQuickAdapter<Object, BaseViewHolder> {
    /**
     * View type ids. getItemType returns the same numbers as literals rather than these constants,
     * so renumbering one here means changing the matching literal too. TYPE8 is the header; 1–4
     * are nested-list sections; 5–7 are text sections.
     */
    public final static int TYPE1 = 1;
    public final static int TYPE2 = 2;
    public final static int TYPE3 = 3;
    public final static int TYPE4 = 4;
    public final static int TYPE5 = 5;
    public final static int TYPE6 = 6;
    public final static int TYPE7 = 7;
    public final static int TYPE8 = 8;

    private Context context;
    /**
     * Usable row width in pixels: screen width minus 2×16dp and 4×10dp of horizontal spacing. It
     * is only read when sizing the job name in expected-position rows.
     */
    private int width = 0;
    /**
     * Extra pixel space kept free beside the job name in expected-position rows, equal to 120dp
     * (12 × 10dp).
     */
    private int w40 = 0;

    App app = App.get();

    public CVYulanAdapter(Context context) {
        // No layout id and no data are passed, because every layout is registered through the
        // multi-type delegate below.
        super(null);
        this.context = context;

        int dp16 = DisplayUtils.dip2px(16f);
        int dp10 = DisplayUtils.dip2px(10f);

        // Example at density 3: dp10 is 30px, so w40 is 360px.
        w40 = 12 * dp10;

        // Example on a 1080px-wide screen at density 3: 1080 − (2×48 + 4×30) = 864px.
        width = DisplayUtils.getWidth(context) - (dp16 * 2 + 4 * dp10);

        // The delegate has to be installed before getMultiTypeDelegate() is called below, since
        // the type registration goes through it.
        setMultiTypeDelegate(new MultiTypeDelegate<Object>() {
            @Override
            protected int getItemType(Object o) {
                // Checks run in this order, and the first matching class wins. A subclass of an
                // earlier class would therefore be mapped to the earlier type.
                if (o instanceof CVInfo) {
                    return 8;
                } else if (o instanceof EducationRoot) {
                    return 1;
                } else if (o instanceof WorkRoot) {
                    return 2;
                } else if (o instanceof ProjectRoot) {
                    return 3;
                } else if (o instanceof PositionRoot) {
                    return 4;
                } else if (o instanceof School) {
                    return 5;
                } else if (o instanceof Skill) {
                    return 6;
                } else if (o instanceof Fujia) {
                    return 7;
                } else {
                    // 0 is not registered with any layout, so items of any other class have no
                    // layout of their own.
                    return 0;
                }
            }
        });

        // Types 1–4 share the section-with-list layout and types 5–7 share the text-block layout.
        // The branches in convert depend on those views existing in these layouts.
        getMultiTypeDelegate()
                .registerItemType(TYPE8, R.layout.include_cv_head_all)
                .registerItemType(TYPE1, R.layout.item_cv11)
                .registerItemType(TYPE2, R.layout.item_cv11)
                .registerItemType(TYPE3, R.layout.item_cv11)
                .registerItemType(TYPE4, R.layout.item_cv11)
                .registerItemType(TYPE5, R.layout.item_cv2)
                .registerItemType(TYPE6, R.layout.item_cv2)
                .registerItemType(TYPE7, R.layout.item_cv2)
        ;
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        // Branches on the view type the delegate assigned rather than testing the item's class
        // again. The casts below are correct only while getItemType and these checks agree.
        int type = helper.getItemViewType();

        if (TYPE8 == type) {
            AutofitTextView ctvname = helper.getView(R.id.ctv_cvname);//姓名
            AutofitTextView atvinfo = helper.getView(R.id.atv_info);//描述
            ImageView ivedit = helper.getView(R.id.iv_cvedit);//编辑按钮
            CircleImageView ivuserlogo = helper.getView(R.id.iv_userlogo);//头像
            TextView tvzongjie = helper.getView(R.id.tv_zongjie);//自我描述

            // The edit icon is hidden so the header is display-only in this preview.
            ivedit.setVisibility(View.GONE);

            CVInfo cvInfo = (CVInfo) item;

            // Concatenating with "" turns a null getter result into the text "null". Because of
            // this, the contains and split calls below never receive null.
            String user_name = cvInfo.getUser_name() + "";
            String birthday = cvInfo.getBirthday() + "";
            String work_time = cvInfo.getWork_time() + "";
            String work_status = cvInfo.getWork_status();
            String evaluation = cvInfo.getEvaluation() + "";
            String user_logo = cvInfo.getUser_logo();

            // Calendar.MONTH is zero-based, so 1 is added to compare it with the 1-based month in
            // the stored strings.
            int currentYear = Calendar.getInstance().get(Calendar.YEAR);
            int month = Calendar.getInstance().get(Calendar.MONTH) + 1;

            String age = "";
            // Expects birthday as "year-month…" and parses the first two dash-separated parts. A
            // missing part or a non-numeric part throws, the exception is swallowed, and age stays
            // empty.
            try {
                if (birthday.contains("-")) {
                    String[] strArr = birthday.split("-");
                    String year1 = strArr[0];
                    String year2 = strArr[1];
                    int yearInt1 = Integer.valueOf(year1);
                    int yearInt2 = Integer.valueOf(year2);

                    int yearInt3 = currentYear - yearInt1;

                    if (yearInt3 <= 0) {
                        age = 1 + mContext.getResources().getString(R.string.sui);
                    } else {
                        // A current month before the birth month means the birthday has not yet
                        // come this year, so one year is taken off. Example: if the current year
                        // is 30 after the birth year, the birth month is 8 and the current month
                        // is 6, the age is 29.
                        if (month < yearInt2) {
                            yearInt3 = yearInt3 - 1;
                            age = "";
                        }
                    }
                    age = yearInt3 + mContext.getResources().getString(R.string.sui);
                }
            } catch (Exception e) {

            }

            String workage = "";
            try {
                // Years of work experience are computed like the age, from a "year-month…" start
                // string. Parse failures leave workage empty.
                if (work_time.contains("-")) {
                    String[] strArr = work_time.split("-");
                    String year1 = strArr[0];
                    String year2 = strArr[1];
                    int yearInt1 = Integer.valueOf(year1);
                    int yearInt2 = Integer.valueOf(year2);

                    int yearInt3 = currentYear - yearInt1;

                    // A start year equal to or after the current year is shown as 1 year of
                    // experience.
                    if (yearInt3 <= 0) {
                        workage = 1 + mContext.getResources().getString(R.string.jingyan);
                    } else {
                        // The start month has not yet been reached this year, so the count drops
                        // by one. Example: a difference of 5 years with start month 9 and current
                        // month 3 gives 4.
                        if (month < yearInt2) {
                            yearInt3 = yearInt3 - 1;
                        }
                        workage = yearInt3 + mContext.getResources().getString(R.string.jingyan);
                    }
                }
            } catch (Exception e) {

            }

            // Builds "age | experience | " with each part left out when it is empty, and the work
            // status is appended after it. For example, with no parsable birthday only "experience
            // | status" is shown.
            String ageinfo = "";
            if (!"".equals(age)) {
                ageinfo = age + " | ";
            }
            if (!"".equals(workage)) {
                ageinfo = ageinfo + workage + " | ";
            }

            ctvname.setText(user_name);
            atvinfo.setText(ageinfo + work_status);

            // GlideUtil loads the avatar from user_logo into the circular image view.
            GlideUtil.loadUserLogo(mContext, user_logo, ivuserlogo);

            tvzongjie.setText(evaluation);

            // Clicks on the header's edit icon are routed by view id to the adapter's child-click
            // listener.
            helper.addOnClickListener(R.id.iv_cvedit);
        } else if (1 == type || 2 == type || 3 == type || 4 == type) {
            TextView tvtitle = helper.getView(R.id.tv_item_tt);
            ImageView ivedit = helper.getView(R.id.iv_item_eidt);
            MyListView mlvlist = helper.getView(R.id.mlv_list);
            ivedit.setVisibility(View.GONE);
            if (item instanceof EducationRoot) {//教育
                EducationRoot root = (EducationRoot) item;
                final List<Education> educationList = root.getEducations();
                tvtitle.setText(mContext.getResources().getString(R.string.cv_creat_jy));

                // Of the four list sections, only the education section registers the edit icon
                // for child clicks.
                helper.addOnClickListener(R.id.iv_item_eidt);

                // The nested adapter is set only for a non-null, non-empty list. A fresh
                // CommonAdapter is created on every bind.
                if (educationList != null && educationList.size() > 0) {
                    mlvlist.setAdapter(new CommonAdapter<Education>(mContext, R.layout.item_cv_t111, educationList) {
                        @Override
                        protected void convert(ViewHolder viewHolder, Education education, int position1) {
                            TextView tvname = viewHolder.getView(R.id.tv_t1name);
                            TextView tvtimearea = viewHolder.getView(R.id.tv_timearea);
                            TextView tvt1dir = viewHolder.getView(R.id.tv_t1dir);
                            View viewline = viewHolder.getView(R.id.view_linebg);
                            // mDatas is the nested adapter's own list, so the divider is hidden
                            // only under the last entry of that section.
                            if (viewHolder.getItemPosition() == mDatas.size() - 1) {
                                viewline.setVisibility(View.GONE);
                            } else {
                                viewline.setVisibility(View.VISIBLE);
                            }

                            String name = education.getName() + "";
                            String timearea = education.getExperience_time() + "";
                            String professional = education.getProfessional() + "";
                            // Degree and major are joined as "degree | major". When only one is
                            // present, that one is shown alone; when neither is, the text is
                            // empty. A blank major counts as absent.
                            String xueli = education.getEducation();
                            if (xueli != null && !"".equals(xueli)) {
                                if (professional != null && !"".equals(professional.trim())) {
                                    professional = xueli + " | " + professional;
                                } else {
                                    professional = xueli;
                                }
                            } else {
                                if (professional != null && !"".equals(professional.trim())) {
                                    professional = professional;
                                } else {
                                    professional = "";
                                }
                            }

                            tvname.setText(name);
                            tvt1dir.setText(professional);
                            tvtimearea.setText(timearea);
                        }
                    });
                }
            } else if (item instanceof WorkRoot) {//工作
                final WorkRoot root = (WorkRoot) item;
                final List<Work> workList = root.getWorkList();
                tvtitle.setText(mContext.getResources().getString(R.string.cv_creat_gz));
                if (workList != null && workList.size() > 0) {
                    // Work rows use the list layout that has an extra description line, and the
                    // job title goes in the second line.
                    mlvlist.setAdapter(new CommonAdapter<Work>(mContext, R.layout.item_cv_list1, workList) {
                        @Override
                        protected void convert(ViewHolder viewHolder, Work work, int position1) {
                            TextView tvname = viewHolder.getView(R.id.tv_t1name);
                            TextView tvtimearea = viewHolder.getView(R.id.tv_timearea);
                            TextView tvt1dir = viewHolder.getView(R.id.tv_t1dir);
                            TextView tvlistdir = viewHolder.getView(R.id.tv_list_dir);
                            View viewline = viewHolder.getView(R.id.view_linebg);
                            if (viewHolder.getItemPosition() == mDatas.size() - 1) {
                                viewline.setVisibility(View.GONE);
                            } else {
                                viewline.setVisibility(View.VISIBLE);
                            }

                            String name = work.getName() + "";
                            String time = work.getExperience_time() + "";
                            String professional = work.getProfessional() + "";
                            String describe = work.getDescribe() + "";

                            tvname.setText(name);
                            tvt1dir.setText(professional);
                            tvtimearea.setText(time);
                            tvlistdir.setText(describe);
                        }
                    });
                }
            } else if (item instanceof ProjectRoot) {//项目
                ProjectRoot root = (ProjectRoot) item;
                final List<Project> projectList = root.getProjectList();
                tvtitle.setText(mContext.getResources().getString(R.string.cv_creat_xm));
                if (projectList != null && projectList.size() > 0) {
                    // Project rows reuse the work-row layout, with the project role in place of
                    // the job title.
                    mlvlist.setAdapter(new CommonAdapter<Project>(mContext, R.layout.item_cv_list1, projectList) {
                        @Override
                        protected void convert(ViewHolder viewHolder, Project project, int position1) {
                            TextView tvname = viewHolder.getView(R.id.tv_t1name);
                            TextView tvtimearea = viewHolder.getView(R.id.tv_timearea);
                            TextView tvt1dir = viewHolder.getView(R.id.tv_t1dir);
                            TextView tvlistdir = viewHolder.getView(R.id.tv_list_dir);
                            View viewline = viewHolder.getView(R.id.view_linebg);
                            if (viewHolder.getItemPosition() == mDatas.size() - 1) {
                                viewline.setVisibility(View.GONE);
                            } else {
                                viewline.setVisibility(View.VISIBLE);
                            }

                            String name = project.getProject_name() + "";
                            String time = project.getExperience_time() + "";
                            String role = project.getProject_role() + "";
                            String describe = project.getDescribe() + "";

                            tvname.setText(name);
                            tvt1dir.setText(role);
                            tvtimearea.setText(time);
                            tvlistdir.setText(describe);


                        }
                    });
                }
            } else if (item instanceof PositionRoot) {//期望的薪资
                PositionRoot root = (PositionRoot) item;
                final List<Position> positionList = root.getPositionList();
                tvtitle.setText(mContext.getResources().getString(R.string.cv_creat_qw));
                if (positionList != null && positionList.size() > 0) {
                    // Expected-position rows: job name and salary share one line, with area and
                    // type names below. The arrow icon is hidden for the preview.
                    mlvlist.setAdapter(new CommonAdapter<Position>(mContext, R.layout.item_cv_t121, positionList) {
                        @Override
                        protected void convert(ViewHolder viewHolder, Position position, int position1) {
                            TextView tvname = viewHolder.getView(R.id.tv_t1name);
                            TextView tvmoney = viewHolder.getView(R.id.tv_money);
                            TextView tvt1dir = viewHolder.getView(R.id.tv_t1dir);
                            ImageView ivt1More = viewHolder.getView(R.id.iv_t1more);
                            ivt1More.setVisibility(View.GONE);
                            View viewline = viewHolder.getView(R.id.view_linebg);
                            if (viewHolder.getItemPosition() == mDatas.size() - 1) {
                                viewline.setVisibility(View.GONE);
                            } else {
                                viewline.setVisibility(View.VISIBLE);
                            }

                            String professional = position.getProfessional() + "";//职位名称
                            String education = position.getEducation();
                            String payname = position.getPayname();
                            String aname = position.getAname();
                            String pname = position.getPname();

                            // Null salary becomes "" so both setText and measureText get a string.
                            if (payname == null) {
                                payname = "";
                            }

                            tvmoney.setText(payname);
                            tvt1dir.setText(aname + " | " + pname);
                            // Pixel width of the salary text in the salary view's paint. It is
                            // used to keep the job name from running into the salary.
                            float www = tvmoney.getPaint().measureText(payname);

                            // Job name width cap = row width − salary width − reserved space.
                            // Example: 864 − 200 − 360 = 304px.
                            tvname.setMaxWidth((int) (width - www - w40));
                            tvname.setText(professional);
                        }
                    });
                }
            }
        } else if (TYPE5 == type || TYPE6 == type || TYPE7 == type) {
            // These match TYPE5–TYPE7: one title plus one text block, with the title string chosen
            // by item class.
            TextView tvitemtt = helper.getView(R.id.tv_item_tt);
            ImageView ivitemedit = helper.getView(R.id.iv_item_eidt);
            TextView tvcontent = helper.getView(R.id.tv_content);

            ivitemedit.setVisibility(View.GONE);

            if (item instanceof School) {//在校情况
                School school = (School) item;
                String describe = school.getDescribe();

                tvitemtt.setText(mContext.getResources().getString(R.string.zaixiao));
                // The content text is set only when a description exists. With a null description,
                // setText is not called.
                if (describe != null) {
                    tvcontent.setText(describe);
                }
            } else if (item instanceof Skill) {
                Skill skill = (Skill) item;
                String describe = skill.getDescribe();

                tvitemtt.setText(mContext.getResources().getString(R.string.jntec));
                if (describe != null) {
                    tvcontent.setText(describe);
                }
            } else if (item instanceof Fujia) {
                Fujia fujia = (Fujia) item;
                String describe = fujia.getDescribe();
                tvitemtt.setText(mContext.getResources().getString(R.string.fjinfo));
                if (describe != null) {
                    tvcontent.setText(describe);
                }
            }

        }
    }
}
