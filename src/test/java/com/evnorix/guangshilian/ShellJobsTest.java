/*
 * Drives the app's opening screens end to end under Robolectric against the in-process
 * BackendServer: splash, then ad, then home, the home tabs and the two-press exit, the location
 * fix and unread badge, and the update dialog with its download. Each test first changes the
 * server's seeded records or a system property, then builds screens through the JobTestBase
 * helpers and advances the scheduler until the expected state appears. The private helpers at the
 * end read shared state. started() drains the queue of started intents, so each call sees only
 * what came after the previous one. shown() checks which tab sits in the content container.
 */
package com.evnorix.guangshilian;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.evnorix.guangshilian.dialog.CommonProgressDialog;
import com.evnorix.guangshilian.dialog.UpdateDialog;
import com.evnorix.guangshilian.ui.activity.GuangGaoActivity;
import com.evnorix.guangshilian.ui.activity.HomeActivity;
import com.evnorix.guangshilian.ui.activity.QianbaoActivity;
import com.evnorix.guangshilian.ui.activity.QidongActivity;
import com.evnorix.guangshilian.ui.activity.SettingActivity;
import com.evnorix.guangshilian.ui.fragments.JobFragment;
import com.evnorix.guangshilian.ui.fragments.MainMapFragment;
import com.evnorix.guangshilian.ui.fragments.MeFragment;
import com.evnorix.guangshilian.ui.fragments.NoticeFragment;
import com.evnorix.guangshilian.utils.PreferencesLoginUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.security.Permission;
import java.util.ArrayList;
import java.util.List;

import backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** J01-J04: start, tabs and exit, location/profile/badge, app update. */
public class ShellJobsTest extends JobTestBase {

    /** J01: the skip button leaves the ad at once, and only once. */
    @Test
    public void j01SkipAd() {
        Activity ad = adScreen();
        assertEquals(R.drawable.logo1024, ad.getApplicationInfo().icon);
        View skip = ad.findViewById(R.id.ll_tg);
        // Waits for both the visible skip control and a drawable set on iv_tp, so the tap lands on
        // a fully shown ad.
        waitFor("the ad image", () -> skip.getVisibility() == View.VISIBLE
                && ((ImageView) ad.findViewById(R.id.iv_tp)).getDrawable() != null);
        tap(ad, R.id.ll_tg);
        // The countdown still reads 5S after the tap, so the skip acted before any second of the
        // countdown was counted.
        assertEquals("5S", ((TextView) ad.findViewById(R.id.tv_djs)).getText().toString());
        assertTrue(ad.isFinishing());
        HomeActivity home = follow(ad, HomeActivity.class);
        assertEquals(MainMapFragment.class, shown(home));
        // After 6000 ms, beyond the five-second countdown, no further HomeActivity start may
        // appear, which is what "only once" means here.
        advance(6000);
        assertFalse(started().contains(HomeActivity.class.getName()));
    }

    /** J01: with no ad image the ad screen goes straight on. */
    @Test
    public void j01NoAdImage() {
        // A blank img value on the documents record keyed "5" means there is no ad image, so the
        // ad screen must finish on its own with the skip control gone.
        BackendServer.get().record("documents").getJSONObject("5").put("img", " ");
        Activity ad = adScreen();
        waitFor("home", ad::isFinishing);
        assertEquals(View.GONE, ad.findViewById(R.id.ll_tg).getVisibility());
        follow(ad, HomeActivity.class);
    }

    /** J02: the four tabs; Notices asks for a login first; two backs leave. */
    @Test
    public void j02TabsAndExit() {
        ActivityController<HomeActivity> c = Robolectric.buildActivity(HomeActivity.class).setup();
        HomeActivity home = c.get();
        // 500 ms lets the home screen's first tab settle before the first check.
        advance(500);
        assertEquals(MainMapFragment.class, shown(home));
        tap(home, R.id.rl_caipu);
        assertEquals(JobFragment.class, shown(home));
        tap(home, R.id.rl_me);
        assertEquals(MeFragment.class, shown(home));
        // Tapping Notices while logged out must leave the Me tab in place; loginFrom then
        // completes the login that tap asked for.
        tap(home, R.id.rl_diancan);
        assertEquals(MeFragment.class, shown(home));
        loginFrom(home);
        // The lifecycle round trip matches coming back from the login screen, and only after it
        // does the Notices tab become the visible one.
        c.pause().stop().restart().resume();
        advance(500);
        assertEquals(NoticeFragment.class, shown(home));
        tap(home, R.id.rl_shop);
        assertEquals(MainMapFragment.class, shown(home));

        // The first back press only toasts the exit hint and keeps the activity alive.
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        home.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertEquals(home.getString(R.string.exit), lastToast());
        assertFalse(home.isFinishing());
        // A temporary SecurityManager turns System.exit into a SecurityException carrying the
        // status, so the second press can be observed without ending the test JVM. checkPermission
        // allows everything else, and the finally block restores the old manager even when an
        // assertion fails.
        SecurityManager old = System.getSecurityManager();
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        try {
            home.onKeyDown(KeyEvent.KEYCODE_BACK, back);
            fail("the second back should end the process");
        } catch (SecurityException e) {
            // The exit status must be 0, and the activity must have been finished as well.
            assertEquals("exit 0", e.getMessage());
        } finally {
            System.setSecurityManager(old);
        }
        assertTrue(home.isFinishing());
    }

    /** J03: the fix from the location stand-in is kept and sent; the profile refresh sets the badge. */
    /** Logged out, a Me row goes through login, then opens its own screen. */
    @Test
    public void j02MeRowOpensAfterLogin() {
        HomeActivity home = home();
        tap(home, R.id.rl_me);
        tap(home, R.id.rl_qb);
        // back() hands the login screen's result to home, which must then open the wallet screen
        // for the row tapped before login.
        back(home, loginFrom(home));
        follow(home, QianbaoActivity.class);
    }

    @Test
    public void j03LocationProfileBadge() {
        // Location permissions are granted before the home screen starts, so its location request
        // is allowed.
        grant(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        loginEmployee();
        // unread("1") resets notice 1 to status 0 so it is counted; the expected total is 4.
        unread("1");
        HomeActivity home = home();
        TextView badge = home.findViewById(R.id.tv_diancan);
        waitFor("badge", () -> badge.getVisibility() == View.VISIBLE && "4".equals(badge.getText().toString()));
        // The same badge count is stored in the login preferences as the string "4".
        assertEquals("4", PreferencesLoginUtils.getNoticenum(home));
        waitFor("location upload", () -> employee().getJSONObject("location") != null);
        // The fix is kept on the App singleton with city 深圳市 and uploaded to the employee record
        // with area 南山区 and latitude 22.540503, compared within 1e-6.
        assertEquals("深圳市", App.get().getBdLocation().getCity());
        JSONObject at = employee().getJSONObject("location");
        assertEquals("南山区", at.getString("area"));
        assertEquals(22.540503, Double.parseDouble(at.getString("lat")), 1e-6);
    }

    /** J03: a fix without a city counts as a failure: nothing kept, nothing sent. 100 unread show 99+. */
    @Test
    public void j03NoCityAndManyNotices() {
        grant(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        loginEmployee();
        // Adds 100 unread notices for user 1, ids 100 to 199 with status 0, so the count is at
        // least 100 and the badge must cap at 99+.
        for (int i = 100; i < 200; i++) {
            BackendServer.get().table("notices").add(new JSONObject().fluentPut("id", "" + i).fluentPut("uid", "1")
                    .fluentPut("tab", "1").fluentPut("status", "0"));
        }
        // The property's city and district fields are left empty; the finally block clears it so
        // it does not carry into later tests.
        System.setProperty("stub.location", "22.54,113.93,广东省,,");
        try {
            HomeActivity home = home();
            TextView badge = home.findViewById(R.id.tv_diancan);
            waitFor("badge", () -> "99+".equals(badge.getText().toString()));
            // An extra second gives any late location callback time to run before the checks that
            // nothing was kept or uploaded.
            advance(1000);
            assertNull(App.get().getBdLocation());
            assertNull(employee().getJSONObject("location"));
        } finally {
            System.clearProperty("stub.location");
        }
    }

    /** J04: a higher server version opens the dialog; accepting downloads the file, which fails the signer check. */
    @Test
    public void j04UpdateDownloadsAndRejectsForeignApk() {
        // External storage is reported as mounted and storage permissions are granted, because the
        // download writes guangshilian.apk to the external storage directory.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        grant(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        HomeActivity home = home();
        Dialog update = updateDialog();
        assertEquals(BackendServer.get().record("version").getString("content"),
                ((TextView) update.findViewById(R.id.tv_version)).getText().toString());
        update.findViewById(R.id.tv_update).performClick();
        // The progress dialog replaces the update dialog once the download starts.
        waitFor("progress dialog", () -> ShadowDialog.getLatestDialog() instanceof CommonProgressDialog);
        CommonProgressDialog progress = (CommonProgressDialog) ShadowDialog.getLatestDialog();
        assertFalse(update.isShowing());
        File apk = new File(Environment.getExternalStorageDirectory(), "guangshilian.apk");
        // Waits until the progress dialog is gone and the downloaded file no longer exists,
        // meaning the check ran and removed it.
        waitFor("download and check", () -> !progress.isShowing() && !apk.exists());
        // The served file is larger than 64 KB and the bar reached its maximum, so the whole file
        // was read before the check.
        assertTrue(progress.getMax() > 64 * 1024);
        assertEquals(progress.getMax(), progress.getProgress());
        advance(500);
        // No ACTION_VIEW intent may follow, so the rejected file is never opened.
        assertFalse(started().contains(Intent.ACTION_VIEW));
    }

    /** J04: an empty link only toasts; Settings says "newest" when the server's version is not higher. */
    @Test
    public void j04EmptyLinkAndAlreadyNewest() {
        grant(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // With version_url blanked, the update button only toasts 下载链接为空 and opens no progress
        // dialog.
        BackendServer.get().record("version").put("version_url", "");
        loginEmployee();
        HomeActivity home = home();
        Dialog update = updateDialog();
        update.findViewById(R.id.tv_update).performClick();
        advance(200);
        assertEquals("下载链接为空", lastToast());
        assertFalse(ShadowDialog.getLatestDialog() instanceof CommonProgressDialog);

        // Version number 1 is set so the Settings check finds nothing newer on the server.
        BackendServer.get().record("version").put("version_number", "1");
        tap(home, R.id.rl_me);
        tap(home, R.id.iv_set);
        SettingActivity set = follow(home, SettingActivity.class);
        // Clearing ShadowDialog first lets the final null check prove that the Settings check
        // opened no dialog.
        ShadowDialog.reset();
        tap(set, R.id.rl_up);
        // rl_up is disabled while the check runs and is enabled again once the server has
        // answered.
        waitFor("version answer", () -> set.findViewById(R.id.rl_up).isEnabled());
        assertEquals(set.getString(R.string.notice_newversion), lastToast());
        assertNull(ShadowDialog.getLatestDialog());
    }

    /** The user grants what the screens ask for. */
    private static void grant(String... permissions) {
        // Grants go to the application shadow, so every activity started afterwards sees them.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(permissions);
    }

    /** Components and actions of every activity started since the last call. */
    private static List<String> started() {
        List<String> out = new ArrayList<>();
        // Each nextStarted call consumes one intent, so the loop empties the queue.
        for (Intent i; (i = nextStarted()) != null; ) {
            // Explicit intents are listed by target class name and implicit ones by action, which
            // lets one list hold both HomeActivity and Intent.ACTION_VIEW.
            out.add(i.getComponent() != null ? i.getComponent().getClassName() : i.getAction());
        }
        return out;
    }

    /**
     * Starts the splash, runs its 2500 ms delay and returns the ad activity it opens.
     */
    private static Activity adScreen() {
        Activity splash = start(QidongActivity.class);
        advance(2500);
        return follow(splash, GuangGaoActivity.class);
    }

    private static Dialog updateDialog() {
        // Both the type and the showing state are checked, because getLatestDialog can return a
        // dialog that was already dismissed.
        waitFor("update dialog", () -> ShadowDialog.getLatestDialog() instanceof UpdateDialog
                && ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog();
    }

    /** The tab fragment shown in fl_content. */
    private static Class<?> shown(HomeActivity home) {
        Class<?> shown = null;
        // Only fragments placed in fl_content and not hidden count. A second one fails with "two
        // tabs shown", and null is returned when none is visible.
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f.getId() == R.id.fl_content && !f.isHidden()) {
                assertNull("two tabs shown", shown);
                shown = f.getClass();
            }
        }
        return shown;
    }

    private static void unread(String id) {
        // Marks every notice with the given id as unread by setting its status to "0" in the
        // server table.
        BackendServer.get().table("notices").stream().map(n -> (JSONObject) n)
                .filter(n -> id.equals(n.getString("id"))).forEach(n -> n.put("status", "0"));
    }
}
