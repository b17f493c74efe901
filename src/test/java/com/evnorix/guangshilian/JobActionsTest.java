/*
 * Robolectric tests that drive a job's detail page and its company's page against the in-process
 * BackendServer, whose tables the tests read and edit directly. Each test opens a job through
 * openJob, which clicks a row in the home screen's Jobs tab and builds the started JobDirActivity
 * from the captured intent. Tests then tap views and check view state, dialogs, toasts, started
 * intents and backend rows. Actions that need a login either run after loginEmployee or are tapped
 * first and replayed through loginAndReturn or a login result.
 */
package com.evnorix.guangshilian;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MapView;
import com.evnorix.guangshilian.photoview.demo.ImagePagerActivity;
import com.evnorix.guangshilian.ui.activity.CVActivity;
import com.evnorix.guangshilian.ui.activity.GongsiDirActivity;
import com.evnorix.guangshilian.ui.activity.GsAddressMapActivity;
import com.evnorix.guangshilian.ui.activity.HomeActivity;
import com.evnorix.guangshilian.ui.activity.JobDirActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tencent.tauth.Tencent;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

import backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J20-J26: what a user does on a job's page (reached from the Jobs tab) and on its company's page. */
public class JobActionsTest extends JobTestBase {

    /** Jobs tab rows (Shenzhen, newest first): 0 = job 13 of company 1002 (contact not yet seen), 1 = job 12 of 1001. */
    private ActivityController<JobDirActivity> openJob(int row) {
        // The permission is granted before the home screen is created, so the home screen finds it
        // already held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        HomeActivity home = home();
        tap(home, R.id.rl_caipu);
        RecyclerView rv = home.findViewById(R.id.rv_list);
        // Waits until the adapter holds more than row items, so getChildAt(row) has a row to
        // click; row 1 needs at least two items.
        waitFor("job list", () -> rv.getAdapter() != null && rv.getAdapter().getItemCount() > row);
        advance(200);
        rv.getChildAt(row).performClick();
        // The clicked row must start JobDirActivity; setup() builds it from that same intent, so
        // any extras the list put in reach the detail page.
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(JobDirActivity.class.getName(), next.getComponent().getClassName());
        ActivityController<JobDirActivity> c = Robolectric.buildActivity(JobDirActivity.class, next).setup();
        // The detail root turns visible only once the job has loaded, so tests start from a filled
        // page.
        waitFor("detail", () -> c.get().findViewById(R.id.ll_dirroot).getVisibility() == View.VISIBLE);
        // Drops each queued started intent until none is left, so later checks of the next started
        // activity see only what the tests cause.
        while (nextStarted() != null) {
            // the home screen's own permission request is no part of these jobs
        }
        return c;
    }

    /** ... and come back to the job page, as the system would. */
    private static void loginAndReturn(ActivityController<JobDirActivity> c) {
        // Stopping first mirrors the login screen covering the job page; restart().resume() then
        // runs the page's return callbacks, where the action tapped before login is expected to
        // run again.
        c.pause().stop();
        loginFrom(c.get());
        c.restart().resume();
    }

    private static boolean shown(Activity a, int id) {
        return a.findViewById(id).getVisibility() == View.VISIBLE;
    }

    /**
     * Linear scan comparing string forms from getString, so a stored number 13 matches "13". An
     * empty table gives false, and v1 and v2 must not be null.
     */
    private static boolean has(String table, String k1, String v1, String k2, String v2) {
        for (Object o : BackendServer.get().table(table)) {
            JSONObject j = (JSONObject) o;
            if (v1.equals(j.getString(k1)) && v2.equals(j.getString(k2))) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void j20RevealContactNeedsLoginThenReplays() {
        // Not logged in here, so row 0's contact is hidden behind the reveal link until login.
        ActivityController<JobDirActivity> c = openJob(0);
        JobDirActivity dir = c.get();
        assertTrue(shown(dir, R.id.tv_dianji));
        assertFalse(shown(dir, R.id.rl_dh));
        tap(dir, R.id.tv_dianji);
        loginAndReturn(c);
        // After the replay the contact block replaces the link, and a browse row for uid 1 and
        // company 1002 is stored.
        waitFor("contact", () -> shown(dir, R.id.rl_dh));
        assertFalse(shown(dir, R.id.tv_dianji));
        assertEquals("13600001002", text(dir, R.id.tv_tel));
        assertEquals("深圳市南山区科技园北区清华信息港B座", text(dir, R.id.tv_addressdir));
        assertTrue(shown(dir, R.id.ll_right));
        assertTrue(has("browses", "uid", "1", "cid", "1002"));
    }

    @Test
    public void j21CallConfirmsThenDials() {
        // Logging in before opening lets row 1's number show at once, so the call button can be
        // tapped directly.
        loginEmployee();
        JobDirActivity dir = openJob(1).get();
        tap(dir, R.id.tv_tel);
        Dialog d = ShadowDialog.getLatestDialog();
        assertEquals("13600001001", ((TextView) d.findViewById(R.id.tv_content)).getText().toString());
        // Cancel must start nothing; only the confirm button below leads to an intent.
        d.findViewById(R.id.tv_cancle).performClick();
        assertNull(shadowOf(dir).getNextStartedActivity());
        tap(dir, R.id.tv_tel);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_set).performClick();
        Intent dial = shadowOf(dir).getNextStartedActivity();
        // ACTION_DIAL opens the dialer with the number filled in rather than placing the call.
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13600001001", dial.getDataString());
    }

    @Test
    public void j22MapMarkerAndWebNavigationFallback() {
        loginEmployee();
        JobDirActivity dir = openJob(1).get();
        tap(dir, R.id.ll_right);
        GsAddressMapActivity map = follow(dir, GsAddressMapActivity.class);
        List<Marker> markers = ((MapView) map.findViewById(R.id.bmapView)).getMap().getMarkers();
        assertEquals(1, markers.size());
        // Entry 11 of positions supplies the coordinates the single marker must match to within
        // 1e-9.
        JSONObject pos = (JSONObject) BackendServer.get().table("positions").get(11);
        assertEquals(pos.getDoubleValue("p_lat"), markers.get(0).getPosition().latitude, 1e-9);
        assertEquals(pos.getDoubleValue("p_lng"), markers.get(0).getPosition().longitude, 1e-9);
        assertEquals("深圳市南山区科技园南区高新南七道18号", text(map, R.id.tv_address));
        // no map app installed: SDK navigation is refused, the code falls back to web navigation
        tap(map, R.id.flmapgo);
        Intent go = shadowOf(map).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, go.getAction());
        // The geo URI joins the same doubles in Java's default string form, for example lat 22.5
        // and lng 113.9 give "geo:22.5,113.9".
        assertEquals("geo:" + pos.getDoubleValue("p_lat") + "," + pos.getDoubleValue("p_lng"), go.getDataString());
    }

    @Test
    public void j22NoCoordinatesNoMarkerAndGoDoesNothing() {
        loginEmployee();
        ((JSONObject) BackendServer.get().table("positions").get(11)).put("p_lat", "");
        JobDirActivity dir = openJob(1).get();
        tap(dir, R.id.ll_right);
        GsAddressMapActivity map = follow(dir, GsAddressMapActivity.class);
        assertTrue(((MapView) map.findViewById(R.id.bmapView)).getMap().getMarkers().isEmpty());
        tap(map, R.id.flmapgo);
        // With no coordinates the go button starts no activity at all.
        assertNull(shadowOf(map).getNextStartedActivity());
    }

    @Test
    public void j23ShareHandsTitleAndLinkOn() {
        JobDirActivity dir = openJob(0).get();
        tap(dir, R.id.tv_jobdir_fx);
        ShadowDialog.getLatestDialog().findViewById(R.id.ll_shareqq).performClick();
        advance(100);
        // Tencent.lastParams holds the parameters of the last QQ share; the link ends in pid 13,
        // the job on row 0.
        assertEquals("仓库管理员", Tencent.lastParams.getString("title"));
        assertEquals("http://www.jobshare.example/admin/user_pc_position/share_position_detail/pid/13",
                Tencent.lastParams.getString("targetUrl"));
        assertEquals(Tencent.NOT_INSTALLED, lastToast());
        tap(dir, R.id.tv_jobdir_fx);
        Dialog d = ShadowDialog.getLatestDialog();
        d.findViewById(R.id.ll_wxfriends).performClick();
        advance(100);
        // The share dialog must be dismissed after the WeChat choice, even though nothing follows.
        assertFalse(d.isShowing());
        // the real WeChat SDK gets the request and, with no WeChat app, refuses it; the app shows nothing
        assertTrue(ShadowLog.getLogsForTag("MicroMsg.SDK.WXApiImplV10").stream()
                .anyMatch(l -> l.msg.startsWith("sendReq failed")));
        assertNull(shadowOf(dir).getNextStartedActivity());
    }

    @Test
    public void j24CollectNeedsLoginThenToggles() {
        ActivityController<JobDirActivity> c = openJob(0);
        JobDirActivity dir = c.get();
        // Collecting also needs a login, so the first tap only leads to login before the toggle
        // replays.
        assertEquals("收藏", text(dir, R.id.tv_jobdir_sc));
        tap(dir, R.id.tv_jobdir_sc);
        loginAndReturn(c);
        waitFor("collected", () -> "已收藏".equals(text(dir, R.id.tv_jobdir_sc)));
        assertTrue(has("collects", "uid", "1", "pid", "13"));
        tap(dir, R.id.tv_jobdir_sc);
        waitFor("un-collected", () -> "收藏".equals(text(dir, R.id.tv_jobdir_sc)));
        // A second tap removes the collect row instead of adding a duplicate.
        assertFalse(has("collects", "uid", "1", "pid", "13"));
    }

    @Test
    public void j25ApplyWithoutCvLeadsToCv() {
        loginEmployee();
        // Emptying cvs leaves the logged-in user with no CV, which sends applying down the no-CV
        // branch.
        BackendServer.get().table("cvs").clear();
        JobDirActivity dir = openJob(0).get();
        tap(dir, R.id.tv_jobdir_td);
        waitFor("dialog", () -> ShadowDialog.getLatestDialog().findViewById(R.id.tv_set) != null);
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(((TextView) d.findViewById(R.id.tv_content)).getText().toString().startsWith("您还没有简历"));
        d.findViewById(R.id.tv_set).performClick();
        follow(dir, CVActivity.class);
        assertFalse(has("delivers", "uid", "1", "pid", "13"));
        // No deliver row is stored and the apply button stays enabled, so the user can apply after
        // writing a CV.
        assertTrue(dir.findViewById(R.id.tv_jobdir_td).isEnabled());
    }

    @Test
    public void j25ApplyStoresOnceThenRefuses() {
        loginEmployee();
        JobDirActivity dir = openJob(0).get();
        assertEquals("投递简历", text(dir, R.id.tv_jobdir_td));
        tap(dir, R.id.tv_jobdir_td);
        waitFor("applied", () -> "已投递".equals(text(dir, R.id.tv_jobdir_td)));
        assertEquals("投递成功", lastToast());
        assertTrue(has("delivers", "uid", "1", "pid", "13"));
        // The row count after the first apply is kept so the second tap can be shown to add
        // nothing.
        int n = BackendServer.get().table("delivers").size();
        tap(dir, R.id.tv_jobdir_td);
        // A refused second apply changes no view to wait on, so time is just advanced before
        // reading the toast.
        advance(500);
        assertEquals("已投递", lastToast());
        assertEquals(n, BackendServer.get().table("delivers").size());
    }

    @Test
    public void j26CompanyPageIntroPhotosAndJobPaging() {
        JSONArray positions = BackendServer.get().table("positions");
        // Ten clones of entry 12 with ids 100 to 109 bring the company to 13 jobs, enough for a
        // full first page of 10 and a second page of 3.
        for (int i = 0; i < 10; i++) {
            JSONObject p = (JSONObject) ((JSONObject) positions.get(12)).clone();
            p.put("id", String.valueOf(100 + i));
            positions.add(p);
        }
        JobDirActivity dir = openJob(0).get();
        tap(dir, R.id.rl_gs);
        GongsiDirActivity gs = follow(dir, GongsiDirActivity.class);
        waitFor("company", () -> shown(gs, R.id.viewpager));
        advance(300);
        assertEquals("深圳市蓝湾物流有限公司", text(gs, R.id.tv_gsname));
        assertEquals("100-499人 | 民营企业", text(gs, R.id.tv_gongsidir));
        // The intro area holds exactly one child view, and the photo counter reads 1 of 2.
        assertEquals(1, ((ViewGroup) gs.findViewById(R.id.ll_webroot)).getChildCount());
        assertEquals("1/2", text(gs, R.id.tv_shownum));
        assertTrue(texts(gs).contains("招聘职位(13)"));
        // The banner's first child is taken as its pager; clicking its first page opens the photo
        // viewer at index 0 with both photo URLs.
        ViewGroup pager = (ViewGroup) ((ViewGroup) gs.findViewById(R.id.banner)).getChildAt(0);
        pager.getChildAt(0).performClick();
        Intent photos = shadowOf(gs).getNextStartedActivity();
        assertEquals(ImagePagerActivity.class.getName(), photos.getComponent().getClassName());
        assertEquals(2, photos.getStringArrayExtra("image_urls").length);
        assertEquals(0, photos.getIntExtra("image_index", -1));
        // the Jobs tab: 10 a page, a pull loads the rest, then no more; a row opens the job
        ((ViewGroup) gs.findViewById(R.id.xTablayout)).getChildAt(1).performClick();
        View tab = gs.getSupportFragmentManager().getFragments().get(1).getView();
        RecyclerView rv = tab.findViewById(R.id.rv_list);
        waitFor("page 1", () -> rv.getAdapter().getItemCount() == 10);
        SmartRefreshLayout refresh = tab.findViewById(R.id.smartrefresh);
        // autoLoadMore returns true when a load starts; after the second page it returns false
        // because there are no more jobs.
        assertTrue(refresh.autoLoadMore());
        waitFor("page 2", () -> rv.getAdapter().getItemCount() == 13);
        advance(200);
        assertFalse(refresh.autoLoadMore());
        // A row in the company's job list opens JobDirActivity again.
        rv.getChildAt(0).performClick();
        follow(gs, JobDirActivity.class);
    }

    @Test
    public void j20CompanyPageRevealReplaysOnLoginResult() {
        JobDirActivity dir = openJob(0).get();
        tap(dir, R.id.rl_gs);
        GongsiDirActivity gs = follow(dir, GongsiDirActivity.class);
        waitFor("company", () -> shown(gs, R.id.viewpager));
        advance(300);
        assertFalse(shown(gs, R.id.ll_showinfo));
        tap(gs, R.id.tv_dianji);
        // The company page starts login for a result; peeking keeps the intent in the queue so
        // loginFrom can still follow it.
        Intent toLogin = shadowOf(gs).peekNextStartedActivityForResult().intent;
        Activity login = loginFrom(gs);
        // Handing the login's result code back to the company page runs its result handler, where
        // the reveal replays without any restart.
        shadowOf(gs).receiveResult(toLogin, shadowOf(login).getResultCode(), null);
        waitFor("contact", () -> shown(gs, R.id.ll_showinfo));
        assertFalse(shown(gs, R.id.tv_dianji));
        // The company contact shows as a landline number, and the same browse row as on the job
        // page is stored.
        assertTrue(texts(gs).contains("0755-26501002"));
        assertTrue(has("browses", "uid", "1", "cid", "1002"));
    }
}
