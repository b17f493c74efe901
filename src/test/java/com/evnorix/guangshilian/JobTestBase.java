package com.evnorix.guangshilian;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import backend.BackendServer;

import com.evnorix.guangshilian.ui.activity.HomeActivity;
import com.yanzhenjie.kalle.simple.Call;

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

    /** Clicks the view showing text, or its nearest clickable parent. */
    protected static void clickText(Activity a, String text) {
        View v = find(a.getWindow().getDecorView(), text);
        if (v == null) {
            fail("no text " + text + " on " + a.getClass().getSimpleName());
        }
        while (!v.hasOnClickListeners()) {
            v = (View) v.getParent();
        }
        v.performClick();
        advance(100);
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

    protected static String lastToast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Every visible text under the activity's window, in layout order. */
    protected static List<String> texts(Activity a) {
        List<String> out = new ArrayList<>();
        collect(a.getWindow().getDecorView(), out);
        return out;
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
