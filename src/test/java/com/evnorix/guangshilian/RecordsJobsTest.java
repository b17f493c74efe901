/*
 * Walks the employee's application, collection and footprint screens from the Me tab against the
 * backend replacement, sometimes adding rows first and then checking what was stored. Each test
 * opens a screen with follow() and waits on its list count before acting. Where a test takes the
 * network or the backend away, it restores the saved state afterwards. Location permission is
 * granted before every test.
 */
package com.evnorix.guangshilian;

import android.Manifest;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.androidkun.xtablayout.XTabLayout;
import com.evnorix.guangshilian.ui.activity.HomeActivity;
import com.evnorix.guangshilian.ui.activity.CollectionActivity;
import com.evnorix.guangshilian.ui.activity.JobJianjieActivity;
import com.evnorix.guangshilian.ui.activity.JobToudiActivity;
import com.evnorix.guangshilian.ui.activity.JobToudiDirActivity;
import com.evnorix.guangshilian.ui.activity.ZujiActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

/** J27-J30: applications, their status, collections, footprint. */
public class RecordsJobsTest extends JobTestBase {

    /**
     * Runs before each test of this class, after the base class's store reset.
     */
    @Before
    public void located() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
    }

    /** J27: both tabs with their counts, a second page. */
    @Test
    public void j27_applications() {
        for (int i = 0; i < 10; i++) {
            // Ten more open applications of the seeded employee for position 2, on top of the
            // three already seeded.
            BackendServer.get().table("delivers").add(JSONObject.parseObject("{uid:'1',pid:'2',status:'1',deliver_type:'1',create_time:'2023-01-0" + i + "'}"));
        }
        HomeActivity home = meTab();
        tap(home, R.id.rl_td);
        JobToudiActivity a = follow(home, JobToudiActivity.class);
        waitFor("applications", () -> list(a).getItemCount() == 10);
        // The count on the open tab includes the added ones: 3 seeded plus 10 added gives 13.
        shows(texts(a), "进行中(13)", "不合适(2)", "餐厅服务员", "邀请面试", "邀请入职");
        ((SmartRefreshLayout) a.findViewById(R.id.smartrefresh)).autoLoadMore();
        // The first page shows 10, so loading more brings in the remaining 3.
        waitFor("page 2", () -> list(a).getItemCount() == 13);
        XTabLayout tabs = a.findViewById(R.id.xTablayout);
        // The selected tab's text colour is read first, so the check needs no fixed colour value.
        int on = ((TextView) tabs.getChildAt(0)).getCurrentTextColor();
        assertNotEquals(on, ((TextView) tabs.getChildAt(1)).getCurrentTextColor());
        tabs.getTabAt(1).select();
        // Once the second tab is selected, its text takes on the colour the first tab had.
        assertEquals(on, ((TextView) tabs.getChildAt(1)).getCurrentTextColor());
        waitFor("refused", () -> list(a).getItemCount() == 2);
        shows(texts(a), "焊工", "夜班保安");
    }

    /** J27: offline the list shows the network panel; its retry loads once the network is back. */
    @Test
    public void j27_offline_retry() {
        HomeActivity home = meTab();
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // The current network is saved so that it can be restored later.
        NetworkInfo online = cm.getActiveNetworkInfo();
        // No active network makes the application list show its network-failure panel instead of
        // loading.
        shadowOf(cm).setActiveNetworkInfo(null);
        tap(home, R.id.rl_td);
        JobToudiActivity a = follow(home, JobToudiActivity.class);
        advance(500);
        shows(texts(a), "网络连接失败", "重新加载");
        // The network is restored before the retry, so the reload can succeed.
        shadowOf(cm).setActiveNetworkInfo(online);
        tap(a, R.id.tv_bit_action);
        waitFor("applications", () -> list(a).getItemCount() == 3);
        // After a successful reload the failure panel is hidden.
        assertEquals(View.GONE, a.findViewById(R.id.ll_bit).getVisibility());
    }

    /** J28: an interview shows its time and address; a refused application is sent again. */
    @Test
    public void j28_status_and_apply_again() {
        HomeActivity home = meTab();
        tap(home, R.id.rl_td);
        JobToudiActivity a = follow(home, JobToudiActivity.class);
        waitFor("applications", () -> list(a).getItemCount() == 3);
        // Row 1 of the open tab is the seeded application with an interview, whose detail shows
        // the time and address.
        row(a, 1).performClick();
        JobToudiDirActivity d = follow(a, JobToudiDirActivity.class);
        waitFor("status", () -> texts(d).contains("2025-07-15 10:00"));
        shows(texts(d), "面试", "深圳市南山区海岸城购物中心3楼");
        ((XTabLayout) a.findViewById(R.id.xTablayout)).getTabAt(1).select();
        waitFor("refused", () -> list(a).getItemCount() == 2);
        row(a, 0).performClick();
        JobToudiDirActivity expired = follow(a, JobToudiDirActivity.class);
        waitFor("refused status", () -> texts(expired).contains("职位已过期"));
        // For an expired position the apply-again button only shows a toast, and no new
        // application is stored.
        tap(expired, R.id.tv_jxtd);
        assertEquals("该职位已失效", lastToast());
        row(a, 1).performClick();
        JobToudiDirActivity r = follow(a, JobToudiDirActivity.class);
        waitFor("refused status", () -> texts(r).contains("岗位已招满，感谢关注"));
        tap(r, R.id.tv_jxtd);
        // The success toast comes from the server's reply, so the test waits for it.
        waitFor("sent again", () -> "投递成功".equals(lastToast()));
        assertEquals(JobToudiActivity.class.getName(), shadowOf(r).getNextStartedActivity().getComponent().getClassName());
        // Three applications are seeded, so the one sent again is appended at index 3, for
        // position 8, with status 1.
        JSONObject app = BackendServer.get().table("delivers").getJSONObject(3);
        assertEquals("8", app.getString("pid"));
        assertEquals("1", app.getString("status"));
    }

    /** J28: the older status screen takes the position detail's answer and shows its panel. */
    @Test
    public void j28_olderStatusScreenTakesTheAnswer() {
        // Started with no intent extras, the screen still sends its request, and once the reply is
        // in its spinner is hidden.
        JobJianjieActivity j = start(JobJianjieActivity.class);
        waitFor("answer", () -> j.findViewById(R.id.progress_bar).getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, j.findViewById(R.id.ll_bit).getVisibility());
    }

    /** J29: tick a collected job and delete it. */
    @Test
    public void j29_collections() {
        HomeActivity home = meTab();
        tap(home, R.id.rl_fav);
        CollectionActivity a = follow(home, CollectionActivity.class);
        waitFor("collections", () -> list(a).getItemCount() == 2);
        shows(texts(a), "普工", "质检员");
        // Two taps with nothing ticked enter and leave edit mode, and no collection is removed.
        tap(a, R.id.tv_subok);
        tap(a, R.id.tv_subok);
        assertEquals(2, list(a).getItemCount());
        tap(a, R.id.tv_subok);
        ((CheckBox) row(a, 0).findViewById(R.id.cb_job)).performClick();
        advance(100);
        tap(a, R.id.tv_subok);
        dialogTap(R.id.tv_set);
        waitFor("deleted", () -> list(a).getItemCount() == 1 && BackendServer.get().table("collects").size() == 1);
        assertEquals("删除成功", lastToast());
        // The collection that remains is the one for position 2.
        assertEquals("2", BackendServer.get().table("collects").getJSONObject(0).getString("pid"));
        shows(texts(a), "质检员");
    }

    /** J30: the footprint lists revealed companies; a long press deletes one. */
    @Test
    public void j30_footprint() {
        // A second footprint entry, for company 1003, in addition to the seeded one.
        BackendServer.get().table("browses").add(JSONObject.parseObject("{uid:'1',cid:'1003',create_time:'2025-07-05 11:00:00'}"));
        HomeActivity home = meTab();
        tap(home, R.id.rl_zuji);
        ZujiActivity a = follow(home, ZujiActivity.class);
        waitFor("footprint", () -> list(a).getItemCount() == 2);
        shows(texts(a), "南山海岸餐饮管理有限公司", "深圳市星海电子有限公司");
        // Cancelling the first long press must leave both entries in place.
        row(a, 0).performLongClick();
        dialogTap(R.id.tv_cancle);
        row(a, 0).performLongClick();
        dialogTap(R.id.tv_set);
        waitFor("deleted", () -> BackendServer.get().table("browses").size() == 1);
        waitFor("list follows", () -> list(a).getItemCount() == 1);
        // The seeded entry for company 1001 is the one left, so row 0 was the added one.
        assertEquals("1001", BackendServer.get().table("browses").getJSONObject(0).getString("cid"));
        shows(texts(a), "深圳市星海电子有限公司");
        // a delete that can't reach the server says so and stops the spinner
        BackendServer.stop();
        try {
            row(a, 0).performLongClick();
            dialogTap(R.id.tv_set);
            waitFor("failed delete", () -> a.findViewById(R.id.progress_bar).getVisibility() == View.GONE);
            assertEquals(str(R.string.http_net_error), lastToast());
        } finally {
            // Restarts the backend even if the checks fail, so later tests in this class still
            // have a running server.
            BackendServer.start();
        }
    }
}
