/*
 * Drives the employee's job-seeking posts and the home screen's notice tab against the backend
 * replacement, seeding rows into its tables beforehand and reading them back afterwards. Each
 * screen is opened with follow() from the one that started it, and any result is handed back with
 * back(). Replies arrive on another thread, so each check that depends on a request sits in
 * waitFor. Most checks compare both the stored table and the rows on screen.
 */
package com.evnorix.guangshilian;

import android.view.View;
import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;
import com.evnorix.guangshilian.ui.activity.CityActivity;
import com.evnorix.guangshilian.ui.activity.HangyeAllActivity;
import com.evnorix.guangshilian.ui.activity.HomeActivity;
import com.evnorix.guangshilian.ui.activity.JobDirActivity;
import com.evnorix.guangshilian.ui.activity.JobToudiDirActivity;
import com.evnorix.guangshilian.ui.activity.NoticeDirActivity;
import com.evnorix.guangshilian.ui.activity.QiuzhiActivity;
import com.evnorix.guangshilian.ui.activity.QiuzhiAddActivity;
import com.evnorix.guangshilian.ui.activity.QiuzhiContentActivity;
import com.evnorix.guangshilian.ui.activity.QiuzhiNameActivity;
import com.evnorix.guangshilian.ui.activity.QiuzhiPhoneActivity;
import com.evnorix.guangshilian.ui.fragments.NoticeFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.Arrays;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;


import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/** J40-J44: job-seeking posts and notices. */
public class NoticesJobsTest extends JobTestBase {

    /**
     * Logs the seeded employee in, goes to the Me tab, taps the posts row and takes over the
     * QiuzhiActivity that the tap asked the system to start.
     */
    private static QiuzhiActivity posts() {
        HomeActivity home = meTab();
        tap(home, R.id.rl_qz);
        return follow(home, QiuzhiActivity.class);
    }

    /** J40: the posts page; a delete asks first, then the post is gone from server and list. */
    @Test
    public void j40_posts() {
        for (int i = 0; i < 10; i++) {
            // Each post belongs to uid 1, the seeded employee, and has id 10 plus i, so i = 3
            // gives id '13'; its name ends in i, so the assertions later can tell which one went.
            table("posts").add(JSONObject.parseObject("{id:'" + (10 + i) + "',uid:'1',position_name:'旧帖" + i + "',create_time:'2024-01-0" + i + " 10:00:00'}"));
        }
        QiuzhiActivity a = posts();
        View root = a.getWindow().getDecorView();
        // The ten added posts and the one seeded post make 11, so a full first page holds 10 of
        // them.
        waitFor("posts", () -> list(root).getItemCount() == 10);
        ((SmartRefreshLayout) a.findViewById(R.id.smartrefresh)).autoLoadMore();
        // Loading more should bring in only the one post left over, making 11 rows.
        waitFor("page 2", () -> list(root).getItemCount() == 11);
        // Scrolls the last row into view so that its texts are laid out and can be collected.
        row(root, 10);
        shows(texts(a), "求操作工岗位", "13800138000", "5000-8000元", "有5年工厂经验");
        // Row 0 is expected to be the added post whose name ends in 9.
        row(root, 0).findViewById(R.id.tv_del).performClick();
        // Cancelling the confirmation must send nothing, so the table stays at 11 without any
        // wait.
        dialogTap(R.id.tv_cancle);
        assertEquals(11, table("posts").size());
        row(root, 0).findViewById(R.id.tv_del).performClick();
        // Confirming sends the delete; the wait below needs both the stored table and the list to
        // drop to 10.
        dialogTap(R.id.tv_set);
        waitFor("deleted", () -> table("posts").size() == 10 && list(root).getItemCount() == 10);
        assertEquals("删除成功", lastToast());
        assertFalse(table("posts").toString().contains("旧帖9"));
        assertFalse(texts(a).contains("旧帖9"));
    }

    /** J41: a new post through every editor and picker; a bad phone is caught; it is stored and listed. */
    @Test
    public void j41_create_post() {
        QiuzhiActivity a = posts();
        // Only the seeded post exists at the start.
        waitFor("posts", () -> list(a).getItemCount() == 1);
        tap(a, R.id.tv_subok);
        QiuzhiAddActivity f = follow(a, QiuzhiAddActivity.class);
        // Submitting before any field is filled must stop at the first check and show its toast.
        tap(f, R.id.tv_ok);
        assertEquals("请输入求职名称", lastToast());
        edit(f, R.id.rl_qzmc, QiuzhiNameActivity.class, "求电工岗位");
        tap(f, R.id.rl_qztel);
        QiuzhiPhoneActivity phone = follow(f, QiuzhiPhoneActivity.class);
        ((EditText) phone.findViewById(R.id.et_content)).setText("12345");
        // A five-digit number fails the format check, so the phone screen shows a toast and stays
        // open.
        tap(phone, R.id.tv_subok);
        assertEquals("手机号格式不正确", lastToast());
        ((EditText) phone.findViewById(R.id.et_content)).setText("13912345678");
        tap(phone, R.id.tv_subok);
        // The phone screen closed only after the valid number, so back() can hand that result to
        // the form.
        back(f, phone);
        // The industry list takes two taps, a group and then an item within it, before it closes.
        choose(f, R.id.rl_qztype, HangyeAllActivity.class, "技工", "电工");
        tap(f, R.id.rl_qzxinzi);
        // Each picker here has a single column, so one label sets it.
        pick("8000-12000元");
        tap(f, R.id.rl_qzstate);
        pick("在职-月内到岗");
        choose(f, R.id.rl_qzaddress, CityActivity.class, "广州市");
        edit(f, R.id.rl_qzdir, QiuzhiContentActivity.class, "持电工证");
        tap(f, R.id.tv_ok);
        waitFor("stored", f::isFinishing);
        // New posts are appended after the seeded one, so the stored post is at index 1.
        JSONObject p = table("posts").getJSONObject(1);
        assertEquals(Arrays.asList("求电工岗位", "13912345678", "电工", "8000-12000元", "在职-月内到岗", "广州市", "持电工证"),
                Arrays.asList(p.getString("position_name"), p.getString("position_tel"), p.getString("position_type"), p.getString("position_pay"),
                        p.getString("position_status"), p.getString("position_city"), p.getString("position_describe")));
        // The posts list is expected to reload once the form closes, giving two rows.
        waitFor("listed", () -> list(a).getItemCount() == 2);
        shows(texts(a), "求电工岗位", "广州市");
    }

    /** J41: editing keeps the post's id; leaving with unsaved changes asks first. */
    @Test
    public void j41_edit_post() {
        QiuzhiActivity a = posts();
        waitFor("posts", () -> list(a).getItemCount() == 1);
        // The edit button of the seeded post opens the same form, filled in with that post's
        // values.
        row(a, 0).findViewById(R.id.tv_edit).performClick();
        QiuzhiAddActivity f = follow(a, QiuzhiAddActivity.class);
        shows(texts(f), "编辑求职信息", "求操作工岗位", "13800138000", "普工", "随时到岗");
        edit(f, R.id.rl_qzmc, QiuzhiNameActivity.class, "求质检员岗位");
        // Leaving after the name has changed must show the unsaved-changes dialog instead of
        // closing.
        f.onBackPressed();
        advance(100);
        shows(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()), "内容尚未保存，确定离开吗？");
        // Cancelling keeps the form open, which the next assertion checks.
        dialogTap(R.id.tv_cancle);
        assertFalse(f.isFinishing());
        tap(f, R.id.tv_ok);
        waitFor("stored", f::isFinishing);
        // One stored post with the new name shows that the save updated the existing record
        // instead of adding another.
        assertEquals(1, table("posts").size());
        assertEquals("求质检员岗位", table("posts").getJSONObject(0).getString("position_name"));
        waitFor("listed", () -> texts(a).contains("求质检员岗位"));
    }

    /**
     * The notice list lives in a NoticeFragment of the home screen, found after its tab has been
     * tapped.
     */
    private static NoticeFragment notices(HomeActivity home) {
        tap(home, R.id.rl_diancan);
        return fragment(home, NoticeFragment.class);
    }

    /**
     * The home screen is started before the login, and the notice tab is only opened afterwards.
     */
    private static HomeActivity loggedHome() {
        HomeActivity home = home();
        loginEmployee();
        return home;
    }

    /** J42: both sub-tabs list the seeded notices with their unread counts; the Home badge shows them all. */
    @Test
    public void j42_notices() {
        HomeActivity home = loggedHome();
        View root = notices(home).getView();
        // The first sub-tab holds four seeded notices.
        waitFor("notices", () -> list(root).getItemCount() == 4);
        shows(texts(home), "消息(2)", "打卡消息", "附近有新职位：厨师助理", "南山海岸餐饮邀请您参加面试");
        // The badge on the Home tab sums both sub-tabs: 2 unread notices plus 1 unread clock-in
        // notice gives 3.
        assertEquals("3", text(home, R.id.tv_diancan));
        tap(home, R.id.rl_message2);
        // Switching to the clock-in sub-tab reuses the same rv_list, which then holds two rows.
        waitFor("clock-in notices", () -> list(root).getItemCount() == 2);
        shows(texts(home), "消息(2)", "打卡消息(1)", "上班打卡成功", "您今天上午迟到了");
    }

    /** J43: opening unread notices marks them read; the counts and the badge drop. */
    @Test
    public void j43_open_notice() {
        HomeActivity home = loggedHome();
        View root = notices(home).getView();
        waitFor("notices", () -> list(root).getItemCount() == 4);
        row(root, 0).performClick();
        JobDirActivity job = follow(home, JobDirActivity.class);
        // Reading the job notice must set the status of notices row 3 to 1 on the server.
        waitFor("job notice read", () -> "1".equals(table("notices").getJSONObject(3).getString("status")));
        // the list reloads after each read; the next notice is opened once it has
        waitFor("count drops", () -> "消息(1)".equals(text(root, R.id.tv_message1)));
        // Row 2 is only tapped after the reloaded list shows the lower count, so the tap lands on
        // a row of the new list.
        row(root, 2).performClick();
        JobToudiDirActivity app = follow(home, JobToudiDirActivity.class);
        waitFor("interview", () -> texts(app).contains("2025-07-15 10:00"));
        assertEquals("1", table("notices").getJSONObject(1).getString("status"));
        // With both unread notices of the first sub-tab read, its label loses the count and the
        // badge falls from 3 to 1.
        waitFor("counts drop", () -> "消息".equals(text(root, R.id.tv_message1)) && "1".equals(text(home, R.id.tv_diancan)));
        tap(home, R.id.rl_message2);
        waitFor("clock-in notices", () -> list(root).getItemCount() == 2);
        // Row 1 of the clock-in sub-tab is its unread notice.
        row(root, 1).performClick();
        NoticeDirActivity d = follow(home, NoticeDirActivity.class);
        waitFor("notice", () -> texts(d).contains("您今天上午迟到了"));
        assertEquals("1", table("notices").getJSONObject(4).getString("status"));
        // Once the last unread notice is read, the second label loses its count and the badge is
        // hidden altogether.
        waitFor("badge gone", () -> "打卡消息".equals(text(root, R.id.tv_message2))
                && home.findViewById(R.id.tv_diancan).getVisibility() != View.VISIBLE);
    }

    /** J44: delete one ticked notice, then all the rest; nothing ticked just leaves delete mode. */
    @Test
    public void j44_delete_notices() {
        HomeActivity home = loggedHome();
        View root = notices(home).getView();
        waitFor("notices", () -> list(root).getItemCount() == 4);
        // Enters delete mode.
        tap(home, R.id.tv_option);
        // Tapping again with nothing ticked only leaves delete mode.
        tap(home, R.id.tv_option);
        assertEquals("删除", text(root, R.id.tv_option));
        tap(home, R.id.tv_option);
        // Ticks the first notice while delete mode is on.
        row(root, 0).findViewById(R.id.cb_notice).performClick();
        advance(100);
        tap(home, R.id.tv_option);
        // The table starts with six notices, four here and two clock-in ones, so one delete leaves
        // five.
        dialogTap(R.id.tv_set);
        // the list is reloaded after a delete; taps are ignored until that answer is in
        waitFor("one deleted", () -> table("notices").size() == 5 && list(root).getItemCount() == 3
                && root.findViewById(R.id.progress_bar).getVisibility() == View.GONE);
        assertEquals("删除成功", lastToast());
        assertFalse(texts(home).contains("附近有新职位：厨师助理"));
        tap(home, R.id.tv_option);
        // Ticks every notice left on the first sub-tab.
        tap(home, R.id.tv_add_select);
        tap(home, R.id.tv_option);
        dialogTap(R.id.tv_set);
        // Deleting the other three of the first sub-tab leaves only the two clock-in notices, and
        // the empty list shows its placeholder.
        waitFor("all deleted", () -> table("notices").size() == 2 && texts(home).contains("暂无数据"));
        // The first sub-tab's label has lost its count, while the clock-in notice that was not
        // read is expected to keep a 1 on screen.
        shows(texts(home), "消息", "1");
    }
}
