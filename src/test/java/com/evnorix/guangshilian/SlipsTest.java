/*
 * Reproduces single faults in screens that call the server, each through the screen where it
 * shows: a company page with no scope, retries after the server goes down, a load-more during a
 * delete, and a failed location fix. Several tests stop BackendServer to force a network error,
 * then start it again before tapping the retry control. Their finally blocks start it once more,
 * so a failing assertion does not leave the server down for later tests. System properties set
 * here are cleared the same way.
 */
package com.evnorix.guangshilian;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.evnorix.guangshilian.entry.GsInfo;
import com.evnorix.guangshilian.ui.activity.CollectionActivity;
import com.evnorix.guangshilian.ui.activity.GongsiDirActivity;
import com.evnorix.guangshilian.ui.activity.HelpActivity;
import com.evnorix.guangshilian.ui.activity.HomeActivity;
import com.evnorix.guangshilian.ui.activity.JobToudiActivity;
import com.evnorix.guangshilian.ui.activity.ZujiActivity;
import com.evnorix.guangshilian.ui.fragments.GsjobFragment;
import com.evnorix.guangshilian.ui.fragments.MainMapFragment;
import com.evnorix.guangshilian.ui.fragments.NoticeFragment;
import com.evnorix.guangshilian.utils.PreferencesUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Locale;

import backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Plain slips of jobs.md (e) that give a wrong result, each caught through the screen that shows it. */
public class SlipsTest extends JobTestBase {

    /** (e)16 a company with no scope shows only its nature; (e)7 the Jobs tab reports a dropped server as a network error. */
    @Test
    public void e7_e16_companyPage() {
        // Removing company_scope from the second company record must leave only the nature text,
        // 民营企业, in tv_gongsidir on the page for uid 1002.
        BackendServer.get().table("companies").getJSONObject(1).remove("company_scope");
        GsInfo info = new GsInfo();
        info.setUid("1002");
        GongsiDirActivity gs = start(GongsiDirActivity.class, new Intent().putExtra("bean", info));
        waitFor("company", () -> gs.findViewById(R.id.viewpager).getVisibility() == View.VISIBLE);
        assertEquals("民营企业", ((TextView) gs.findViewById(R.id.tv_gongsidir)).getText().toString());
        // The server is stopped only after the company page has loaded, so only the jobs page
        // opened by the pager switch meets the failure.
        BackendServer.stop();
        try {
            ((ViewPager) gs.findViewById(R.id.viewpager)).setCurrentItem(1);
            View jobs = fragment(gs, GsjobFragment.class).getView();
            waitFor("error panel", () -> jobs.findViewById(R.id.ll_bit).getVisibility() == View.VISIBLE);
            // A dropped server must give the network-error title in the jobs page's panel.
            assertEquals(str(R.string.net_error_title), ((TextView) jobs.findViewById(R.id.tv_bit_title)).getText().toString());
        } finally {
            BackendServer.start();
        }
    }

    /** (e)8 under traditional Chinese in Changsha, the map sheet's retry still finds the companies at the point. */
    @Test
    public void e8_mapSheetRetryTraditional() {
        // Both the stored language and the app's language type are set before the home screen is
        // built, so the map starts in traditional Chinese.
        PreferencesUtils.putString(RuntimeEnvironment.getApplication(), "language", Locale.TRADITIONAL_CHINESE.toString());
        App.get().setLantype("2");
        System.setProperty("stub.location", "28.20000,112.93000,湖南省,长沙市,岳麓区");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        try {
            HomeActivity home = home();
            MapView mv = home.findViewById(R.id.bmapView);
            waitFor("map markers", () -> mv.getMap().getMarkers().size() > 1);
            // The city from the location property, 长沙市, must appear in traditional form as 長沙市.
            assertEquals("長沙市", ((TextView) home.findViewById(R.id.tv_city)).getText().toString());
            Marker point = null;
            // Picks the marker whose latitude is within 1e-5 of 28.21302; if several match, the
            // last one wins.
            for (Marker m : mv.getMap().getMarkers()) {
                if (Math.abs(m.getPosition().latitude - 28.21302) < 1e-5) point = m;
            }
            // Stopping the server before the click makes the sheet's first request fail. It is
            // started again before tv_bit_action is tapped, and the retry must list exactly one
            // company.
            BackendServer.stop();
            mv.getMap().performMarkerClick(point);
            advance(300);
            // The sheet is a child of MainMapFragment and is found by its tag.
            DialogFragment sheet = (DialogFragment) fragment(home, MainMapFragment.class).getChildFragmentManager().findFragmentByTag("MapSheetDialogFragment");
            View sv = sheet.getDialog().getWindow().getDecorView();
            waitFor("network panel", () -> str(R.string.net_error_title).equals(((TextView) sv.findViewById(R.id.tv_bit_title)).getText().toString()));
            BackendServer.start();
            sv.findViewById(R.id.tv_bit_action).performClick();
            waitFor("companies", () -> ((RecyclerView) sv.findViewById(R.id.rv_list)).getAdapter().getItemCount() == 1);
        } finally {
            System.clearProperty("stub.location");
            BackendServer.start();
        }
    }

    /** (e)12 a pull-up refused while a delete runs stops the footer, so the delete's reload still runs. */
    @Test
    public void e12_loadMoreDuringDelete() {
        // Ten read notices for user 1, ids 100 to 109, are added so the list fills with 10 rows.
        for (int i = 100; i < 110; i++) {
            BackendServer.get().table("notices").add(new JSONObject().fluentPut("id", "" + i).fluentPut("uid", "1").fluentPut("tab", "1")
                    .fluentPut("type", "1").fluentPut("title", "通知" + i).fluentPut("status", "1").fluentPut("create_time", "2025-01-01 09:00:00"));
        }
        HomeActivity home = home();
        loginEmployee();
        tap(home, R.id.rl_diancan);
        View root = fragment(home, NoticeFragment.class).getView();
        RecyclerView rv = root.findViewById(R.id.rv_list);
        waitFor("notices", () -> rv.getAdapter().getItemCount() == 10);
        // The first tv_option tap enables selection, the checkbox of row 0 is ticked, and the
        // second tap brings up the dialog whose tv_set confirms the delete.
        tap(home, R.id.tv_option);
        rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.cb_notice).performClick();
        advance(100);
        tap(home, R.id.tv_option);
        // the pull-up comes while the delete request is still running
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_set).performClick();
        ((SmartRefreshLayout) root.findViewById(R.id.smartrefresh)).autoLoadMore();
        // Both results are needed: the server table has shrunk to 15 rows and the list has
        // reloaded to 10.
        waitFor("deleted and reloaded", () -> BackendServer.get().table("notices").size() == 15 && rv.getAdapter().getItemCount() == 10);
    }

    /** (e)13 a failed fix on the applications, collections and footprint screens toasts and stops the spinner. */
    @Test
    public void e13_locationFailureStopsSpinner() {
        // The location property is set to a value that gives no fix, so every screen below meets a
        // failure.
        System.setProperty("stub.location", "bad");
        try {
            HomeActivity home = home();
            loginEmployee();
            tap(home, R.id.rl_me);
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
            int[] rows = {R.id.rl_td, R.id.rl_fav, R.id.rl_zuji};
            Class<?>[] screens = {JobToudiActivity.class, CollectionActivity.class, ZujiActivity.class};
            for (int i = 0; i < rows.length; i++) {
                // The app-wide location service is stopped before each row, so each screen begins
                // with a stopped service.
                App.get().locationService.stop();
                tap(home, rows[i]);
                @SuppressWarnings("unchecked")
                Activity a = follow(home, (Class<Activity>) screens[i]);
                advance(500);
                assertEquals(str(R.string.local_dwerr), lastToast());
                // The screen's simple name is the assertion message, so a failure names the screen
                // whose spinner stayed up.
                assertEquals(screens[i].getSimpleName(), View.GONE, a.findViewById(R.id.progress_bar).getVisibility());
            }
        } finally {
            System.clearProperty("stub.location");
        }
    }

    /** (e)15 the help page's retry after a dropped server loads the questions. */
    @Test
    public void e15_helpRetryLoads() {
        HomeActivity home = home();
        tap(home, R.id.rl_me);
        // The server is down before the help screen opens, so its first load shows the panel.
        // After the restart, one tap on tv_bit_action must load all 4 questions.
        BackendServer.stop();
        try {
            tap(home, R.id.rl_wenti);
            HelpActivity h = follow(home, HelpActivity.class);
            waitFor("panel", () -> h.findViewById(R.id.ll_bit).getVisibility() == View.VISIBLE);
            BackendServer.start();
            tap(h, R.id.tv_bit_action);
            waitFor("questions", () -> ((RecyclerView) h.findViewById(R.id.rv_list)).getAdapter().getItemCount() == 4);
            assertTrue(texts(h).contains("如何打卡？"));
        } finally {
            BackendServer.start();
        }
    }
}
