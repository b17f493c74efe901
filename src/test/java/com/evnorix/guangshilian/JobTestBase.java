package com.evnorix.guangshilian;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.bigkoo.pickerview.view.BasePickerView;
import com.yuyh.library.imgsel.ImgSelActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import backend.BackendServer;

import com.evnorix.guangshilian.ui.activity.HomeActivity;
import com.yanzhenjie.kalle.simple.Call;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** Shared steps of the job tests: the backend replacement, the main looper, what the screen shows. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public abstract class JobTestBase {

    @BeforeClass
    public static void startServer() throws Exception {
        BackendServer.start();
    }

    @Before
    public void resetStore() {
        BackendServer.get().reset();
        App.checkCity = null;
    }

    /** Lets the answers still on their way reach this test's screens, not the next test's start. */
    @After
    public void settle() throws Exception {
        Field f = Call.class.getDeclaredField("CALLS");
        f.setAccessible(true);
        List<?> calls = (List<?>) f.get(null);
        waitFor("requests to end", () -> {
            synchronized (calls) {
                return calls.isEmpty();
            }
        });
    }

    /** Runs the main looper until cond holds (Kalle answers come from another thread). */
    protected static void waitFor(String what, BooleanSupplier cond) {
        long end = System.currentTimeMillis() + 30000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (cond.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        fail("timed out waiting for " + what);
    }

    /** Lets the app's clock run on. */
    protected static void advance(long millis) {
        for (long t = 0; t < millis; t += 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    protected static <T extends Activity> T start(Class<T> cls) {
        return start(cls, null);
    }

    protected static <T extends Activity> T start(Class<T> cls, Intent intent) {
        ActivityController<T> c = intent == null ? Robolectric.buildActivity(cls) : Robolectric.buildActivity(cls, intent);
        return c.setup().get();
    }

    /** Starts the activity that the given one asked for, the way the system would. */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T follow(Activity from, Class<T> cls) {
        Intent next = shadowOf(from).getNextStartedActivity();
        if (next == null || !cls.getName().equals(next.getComponent().getClassName())) {
            fail("expected " + cls.getSimpleName() + " to start, got " + next);
        }
        return start(cls, next);
    }

    /** The home screen as the ad screen opens it, its first answers in. */
    protected static HomeActivity home() {
        HomeActivity home = start(HomeActivity.class);
        advance(500);
        return home;
    }

    /** Taps a view and runs the main looper on. */
    protected static void tap(Activity a, int id) {
        View v = a.findViewById(id);
        if (v == null) {
            fail("no view " + a.getResources().getResourceEntryName(id) + " on " + a.getClass().getSimpleName());
        }
        v.performClick();
        advance(100);
    }

    /** Logs in through LoginActivity's own form, as a user does; returns once the screen has closed. */
    protected static void login(String phone, String password) {
        Activity login = start(com.evnorix.guangshilian.ui.activity.LoginActivity.class);
        ((EditText) login.findViewById(R.id.et_phone)).setText(phone);
        ((EditText) login.findViewById(R.id.et_pwd)).setText(password);
        login.findViewById(R.id.tv_sub).performClick();
        waitFor("login", login::isFinishing);
    }

    /** A logged-out tap opened LoginActivity: log in on it as the seeded employee. */
    protected static Activity loginFrom(Activity from) {
        Activity login = follow(from, com.evnorix.guangshilian.ui.activity.LoginActivity.class);
        ((EditText) login.findViewById(R.id.et_phone)).setText(EMPLOYEE_PHONE);
        ((EditText) login.findViewById(R.id.et_pwd)).setText(EMPLOYEE_PASSWORD);
        login.findViewById(R.id.tv_sub).performClick();
        waitFor("login", login::isFinishing);
        return login;
    }

    /** No request since the reset carried a value of this name in its address. */
    protected static void assertNotInUrl(String name) {
        for (String url : BackendServer.get().urls()) {
            assertFalse(url, url.matches(".*[?&]" + name + "=.*"));
        }
    }

    /** The seeded employee of stubs/server/seed.json. */
    protected static void loginEmployee() {
        login(EMPLOYEE_PHONE, EMPLOYEE_PASSWORD);
    }

    protected static final String EMPLOYEE_PHONE = "13800138000";
    protected static final String EMPLOYEE_PASSWORD = "12345678";

    /** The first TextView under v that shows exactly text, or null. */
    protected static TextView find(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
            return (TextView) v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            TextView t = find(((ViewGroup) v).getChildAt(i), text);
            if (t != null) {
                return t;
            }
        }
        return null;
    }

    /** Clicks the list item or the nearest clickable view showing text. */
    protected static void clickText(Activity a, String text) {
        View v = find(a.getWindow().getDecorView(), text);
        if (v == null) {
            fail("no text " + text + " on " + a.getClass().getSimpleName());
        }
        while (!v.hasOnClickListeners() && !(v.getParent() instanceof AdapterView)) {
            v = (View) v.getParent();
        }
        if (v.getParent() instanceof AdapterView) {
            AdapterView<?> l = (AdapterView<?>) v.getParent();
            int pos = l.getPositionForView(v);
            l.performItemClick(v, pos, l.getItemIdAtPosition(pos));
        } else {
            v.performClick();
        }
        advance(100);
    }

    /** Taps the view id under root, such as a fragment's, and runs the main looper on. */
    protected static void tapIn(View root, int id) {
        root.findViewById(id).performClick();
        advance(100);
    }

    /** Taps a button of the newest showing dialog that has it (a late update dialog may lie on top). */
    protected static void dialogTap(int id) {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            View button = shown.get(i).isShowing() ? shown.get(i).findViewById(id) : null;
            if (button != null) {
                button.performClick();
                advance(100);
                return;
            }
        }
        fail("no showing dialog has the button");
    }

    /** Sets the shown picker's columns to the labels (null leaves a column) and submits it. */
    protected static void pick(String... labels) {
        waitFor("picker", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(BasePickerView.ID_COLUMN) != null);
        Dialog d = ShadowDialog.getLatestDialog();
        for (int i = 0; i < labels.length; i++) {
            NumberPicker np = d.findViewById(BasePickerView.ID_COLUMN + i);
            if (labels[i] != null) {
                np.setValue(Arrays.asList(np.getDisplayedValues()).indexOf(labels[i]));
            }
        }
        d.findViewById(BasePickerView.ID_SUBMIT).performClick();
        advance(100);
    }

    /** Hands the finished child's result back to the screen that started it, as the system does. */
    protected static void back(Activity from, Activity child) {
        assertTrue(child.getClass().getSimpleName() + " should close", child.isFinishing());
        shadowOf(from).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
        advance(100);
    }

    /** Opens the list screen that a row starts, taps the labels in turn and hands the choice back. */
    protected static void choose(Activity from, int row, Class<? extends Activity> cls, String... labels) {
        tap(from, row);
        Activity list = follow(from, cls);
        waitFor(labels[0], () -> find(list.getWindow().getDecorView(), labels[0]) != null);
        for (String label : labels) {
            clickText(list, label);
        }
        back(from, list);
    }

    /** The photo picker that from opened: the system picker answers with f's content under a content Uri. */
    protected static void pickPhoto(Activity from, File f) throws IOException {
        ImgSelActivity sel = follow(from, ImgSelActivity.class);
        Intent system = shadowOf(sel).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, system.getAction());
        Uri uri = Uri.parse("content://media/external/images/media/" + f.getName());
        shadowOf(sel.getContentResolver()).registerInputStream(uri, new FileInputStream(f));
        shadowOf(sel).receiveResult(system, Activity.RESULT_OK, new Intent().setData(uri));
        back(from, sel);
    }

    /** Opens the text editor that a row starts, types s, submits it and hands the text back. */
    protected static void edit(Activity from, int row, Class<? extends Activity> cls, String s) {
        tap(from, row);
        Activity ed = follow(from, cls);
        type(ed, R.id.et_content, s);
        tap(ed, R.id.tv_subok);
        back(from, ed);
    }

    /** The employee's Me tab on a fresh home screen. */
    protected static HomeActivity meTab() {
        loginEmployee();
        HomeActivity home = home();
        tap(home, R.id.rl_me);
        return home;
    }

    @SuppressWarnings("unchecked")
    protected static <T extends Fragment> T fragment(FragmentActivity a, Class<T> cls) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(f)) {
                return (T) f;
            }
        }
        throw new AssertionError("no " + cls.getSimpleName());
    }

    /** The adapter of the rv_list under root. */
    protected static RecyclerView.Adapter<?> list(View root) {
        return ((RecyclerView) root.findViewById(R.id.rv_list)).getAdapter();
    }

    protected static RecyclerView.Adapter<?> list(Activity a) {
        return list(a.getWindow().getDecorView());
    }

    /** Row i of the rv_list under root, scrolled into view. */
    protected static View row(View root, int i) {
        RecyclerView rv = root.findViewById(R.id.rv_list);
        rv.scrollToPosition(i);
        advance(100);
        return rv.findViewHolderForAdapterPosition(i).itemView;
    }

    protected static View row(Activity a, int i) {
        return row(a.getWindow().getDecorView(), i);
    }

    protected static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    protected static void type(Activity a, int id, String s) {
        ((EditText) a.findViewById(id)).setText(s);
    }

    protected static String str(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    /** What the backend replacement stored under that name. */
    protected static JSONArray table(String name) {
        return BackendServer.get().table(name);
    }

    /** The seeded employee's record in the backend replacement. */
    protected static JSONObject employee() {
        return (JSONObject) table("users").stream()
                .filter(u -> "1".equals(((JSONObject) u).getString("id"))).findFirst().get();
    }

    protected static String lastToast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Every visible text under the activity's window, in layout order. */
    protected static List<String> texts(Activity a) {
        return texts(a.getWindow().getDecorView());
    }

    /** Every visible text under v, in layout order. */
    protected static List<String> texts(View v) {
        List<String> out = new ArrayList<>();
        collect(v, out);
        return out;
    }

    protected static void shows(List<String> t, String... want) {
        assertTrue(t.toString(), t.containsAll(Arrays.asList(want)));
    }

    private static void collect(View v, List<String> out) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof TextView) {
            CharSequence t = ((TextView) v).getText();
            if (t != null && t.length() > 0) {
                out.add(t.toString());
            }
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                collect(g.getChildAt(i), out);
            }
        }
    }

    protected static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }
}
