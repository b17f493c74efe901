/*
 * Base activity. onCreate applies the saved language before the super call, records the Activity
 * in a static list and registers it with EventBus when needed; onDestroy undoes the list entry and
 * the registration. One shared LanguageSubscriber listens for the language-refresh string and
 * recreates each Activity in that list, and clearActivity finishes them all. Each setContentView
 * overload also recolors the status bar.
 */
package com.evnorix.guangshilian.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Toast;

import com.evnorix.guangshilian.App;
import com.evnorix.guangshilian.R;
import com.evnorix.guangshilian.utils.LanguageUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * 所有界面的基类：保存的语言、状态栏、EventBus 注册（仅有 @Subscribe 方法的界面）、打开的界面列表
 */
public abstract class BaseActivity extends AppCompatActivity {

    /**
     * 当前存活的界面
     */
    private static final List<Activity> activities = new ArrayList<>();
    /**
     * Static and registered at most once, so one language event recreates the screens once rather
     * than once per open Activity.
     */
    private static final LanguageSubscriber languageSubscriber = new LanguageSubscriber();

    protected Activity baseContext;
    private boolean eventRegistered = false;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Applying the language to the application context and to this Activity before
        // super.onCreate lets resources loaded during creation use the saved language.
        LanguageUtil.applyLanguage(getApplicationContext());
        LanguageUtil.applyLanguage(this);
        super.onCreate(savedInstanceState);
        baseContext = this;
        // Added before subclass code runs and removed only in onDestroy, so the list holds screens
        // created and not yet destroyed.
        activities.add(this);
        EventBus bus = EventBus.getDefault();
        // Registered by the first Activity created. The check avoids the exception EventBus throws
        // on a duplicate registration.
        if (!bus.isRegistered(languageSubscriber)) {
            bus.register(languageSubscriber);
        }
        // EventBus throws when a registered class has no @Subscribe method, so only subclasses
        // that declare one are registered. The flag remembers this for onDestroy.
        if (hasSubscribeMethod(getClass())) {
            bus.register(this);
            eventRegistered = true;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Without this removal, the static list would keep destroyed Activities reachable, and the
        // language event would try to recreate them.
        activities.remove(this);
        if (eventRegistered) {
            EventBus.getDefault().unregister(this);
            eventRegistered = false;
        }
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Coloring after the content is set applies to each setContentView variant; subclasses
        // override setStatusBar to change or skip it.
        setStatusBar();
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        setStatusBar();
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        setStatusBar();
    }

    /**
     * 状态栏着色，子类可重写
     */
    protected void setStatusBar() {
        // setStatusBarColor exists from Lollipop on; older devices keep the theme's bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.colorpeise1));
        }
    }

    public void toast(String msg) {
        // Null messages are ignored.
        if (msg == null) {
            return;
        }
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    public void StartActivity(Class<?> cls) {
        startActivity(new Intent(this, cls));
    }

    /**
     * 关闭所有打开的界面
     */
    public void clearActivity() {
        // Iterates over a copy because finishing leads to onDestroy, which removes entries from
        // the same shared list.
        for (Activity activity : new ArrayList<>(activities)) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        // Once cleared, screens that are still finishing are no longer recreated by a language
        // change, and their later onDestroy removal finds nothing.
        activities.clear();
    }

    /**
     * 子类（不含本类）是否声明了 @Subscribe 方法
     */
    private static boolean hasSubscribeMethod(Class<?> cls) {
        // Stops before BaseActivity, so only methods declared in the subclass chain count.
        for (Class<?> c = cls; c != null && c != BaseActivity.class; c = c.getSuperclass()) {
            for (Method m : c.getDeclaredMethods()) {
                if (m.isAnnotationPresent(Subscribe.class)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 切换语言：更新 lang 参数并重建所有打开的界面
     */
    public static class LanguageSubscriber {
        @Subscribe(threadMode = ThreadMode.MAIN)
        public void onEvent(String event) {
            // Any other String posted on the bus is ignored.
            if (!"EVENT_REFRESH_LANGUAGE".equals(event)) {
                return;
            }
            App app = App.get();
            if (app != null) {
                // Reloads the language type through LanguageUtil and stores it on the App before
                // applying it to the application context.
                app.setLantype(LanguageUtil.getLantype(app));
                LanguageUtil.applyLanguage(app);
            }
            // Uses a copy because recreate destroys and re-creates screens, which removes and adds
            // entries in the shared list.
            for (Activity activity : new ArrayList<>(activities)) {
                activity.recreate();
            }
        }
    }
}
