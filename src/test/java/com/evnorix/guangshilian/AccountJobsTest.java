/*
 * Drives the account screens reached from the Me tab end to end: each test taps through real
 * activities, types into their fields, waits on the in-process BackendServer, then checks toasts,
 * the login preferences and the server's users table. Each rule is tried both ways, a bad input
 * first and then a good one, and several tests assert that secrets never appear in a request URL.
 */
package com.evnorix.guangshilian;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.evnorix.guangshilian.ui.activity.CityActivity;
import com.evnorix.guangshilian.ui.activity.CodeActivity;
import com.evnorix.guangshilian.ui.activity.FindpwdActivity;
import com.evnorix.guangshilian.ui.activity.HomeActivity;
import com.evnorix.guangshilian.ui.activity.LoginActivity;
import com.evnorix.guangshilian.ui.activity.NameActivity;
import com.evnorix.guangshilian.ui.activity.PersonActivity;
import com.evnorix.guangshilian.ui.activity.PhoneEditActivity;
import com.evnorix.guangshilian.ui.activity.PwdEditActivity;
import com.evnorix.guangshilian.ui.activity.RegistActivity;
import com.evnorix.guangshilian.ui.activity.SettingActivity;
import com.evnorix.guangshilian.ui.activity.SexActivity;
import com.evnorix.guangshilian.ui.fragments.MeFragment;
import com.evnorix.guangshilian.utils.PreferencesLoginUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.net.CookieHandler;
import java.net.URI;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J05-J13: account and profile jobs, from the Me tab. */
public class AccountJobsTest extends JobTestBase {

    /**
     * The Robolectric application, used as the context for reading stored login and push state.
     */
    private static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    /**
     * Returns the first users row whose user_tel matches, or null, so tests read what the server
     * stored rather than what the app shows.
     */
    private static JSONObject user(String tel) {
        for (Object o : BackendServer.get().table("users")) {
            if (tel.equals(((JSONObject) o).getString("user_tel"))) {
                return (JSONObject) o;
            }
        }
        return null;
    }

    /** The Me tab of a fresh home screen. */
    private static View me(HomeActivity home) {
        // The tab is tapped before the fragment lookup; tests keep the returned view and read it
        // again later, so it must show changes made while home stays open.
        tap(home, R.id.rl_me);
        return fragment(home, MeFragment.class).getView();
    }

    /** Submits LoginActivity's form and waits for the answer; true when the login went through. */
    private static boolean tryLogin(LoginActivity login, String phone, String pwd) {
        type(login, R.id.et_phone, phone);
        type(login, R.id.et_pwd, pwd);
        tap(login, R.id.tv_sub);
        // Success is judged by the screen finishing once the progress bar hides; a refused login
        // leaves the screen open, so the same form can be tried again.
        View bar = login.findViewById(R.id.progress_bar);
        waitFor("login answer", () -> bar.getVisibility() != View.VISIBLE);
        return login.isFinishing();
    }

    private static boolean canLogin(String phone, String pwd) {
        // Uses a new login screen for each check, so one check does not depend on the state
        // another left behind.
        return tryLogin(start(LoginActivity.class), phone, pwd);
    }

    @Test
    public void j05_login() {
        HomeActivity home = home();
        View me = me(home);
        assertEquals("登录/注册", text(me, R.id.tv_name));
        tapIn(me, R.id.tv_name);
        LoginActivity login = follow(home, LoginActivity.class);
        tap(login, R.id.tv_sub);
        // An empty form is caught before any request, with the phone prompt as the toast.
        assertEquals(str(R.string.notice_phone), lastToast());
        assertFalse(tryLogin(login, EMPLOYEE_PHONE, "87654321"));
        assertEquals("密码错误", lastToast());
        // A wrong password must leave nothing stored as logged in.
        assertFalse(PreferencesLoginUtils.isLogin(app()));
        assertTrue(tryLogin(login, EMPLOYEE_PHONE, EMPLOYEE_PASSWORD));
        assertEquals(1, shadowOf(login).getResultCode());
        assertEquals("1", PreferencesLoginUtils.getUid(app()));
        // The push alias set on login equals the user id, read back from the jpush_stub
        // preferences file.
        assertEquals("1", app().getSharedPreferences("jpush_stub", 0).getString("alias", null));
        // The Me view captured before login now greets the user by name.
        assertEquals("欢迎您,张伟", text(me, R.id.tv_name));
        // The password must never be carried in a request URL.
        assertNotInUrl("user_pass");
    }

    @Test
    public void j06_register() {
        HomeActivity home = home();
        View me = me(home);
        tapIn(me, R.id.tv_name);
        LoginActivity login = follow(home, LoginActivity.class);
        tap(login, R.id.tv_regist);
        RegistActivity reg = follow(login, RegistActivity.class);
        String tel = "13912345678";
        type(reg, R.id.et_phone, tel);
        tap(reg, R.id.tv_getyzm);
        // The button text ending in 秒 shows the countdown has started after the code request.
        waitFor("the code", () -> text(reg.getWindow().getDecorView(), R.id.tv_getyzm).endsWith("秒"));
        // The second argument differs by flow: "11" here, "12" in j07 and "13" in j09.
        String code = BackendServer.smsCode(tel, "11");
        // a second request during the countdown is refused: no new code is issued
        advance(5000);
        tap(reg, R.id.tv_getyzm);
        advance(500);
        assertEquals(code, BackendServer.smsCode(tel, "11"));
        type(reg, R.id.et_pwd, "abcd1234");
        type(reg, R.id.et_pwd2, "abcd12345");
        type(reg, R.id.et_yzm, code);
        // The cb_state box is clicked first, so the password mismatch alone must block
        // registration.
        reg.findViewById(R.id.cb_state).performClick();
        tap(reg, R.id.tv_regist);
        assertEquals(str(R.string.pwd_noyz), lastToast());
        // The mismatch is refused before any account exists on the server.
        assertNull(user(tel));
        type(reg, R.id.et_pwd2, "abcd1234");
        tap(reg, R.id.tv_regist);
        waitFor("registration", reg::isFinishing);
        JSONObject u = user(tel);
        // The server row holds the password as typed, and the stored uid is that row's id, so
        // registering also logs the user in.
        assertEquals("abcd1234", u.getString("user_pass"));
        assertEquals(u.getString("id"), PreferencesLoginUtils.getUid(app()));
        // Going back from the finished registration finishes the login screen too, with result 1,
        // and the Me view then greets the user by phone number.
        back(login, reg);
        assertTrue(login.isFinishing());
        assertEquals(1, shadowOf(login).getResultCode());
        assertEquals("欢迎您," + tel, text(me, R.id.tv_name));
        assertNotInUrl("user_pass");
    }

    @Test
    public void j07_findPassword() {
        HomeActivity home = home();
        tapIn(me(home), R.id.tv_name);
        LoginActivity login = follow(home, LoginActivity.class);
        tap(login, R.id.tv_findpwd);
        FindpwdActivity find = follow(login, FindpwdActivity.class);
        type(find, R.id.et_phone, EMPLOYEE_PHONE);
        tap(find, R.id.tv_getyzm);
        waitFor("the code", () -> text(find.getWindow().getDecorView(), R.id.tv_getyzm).endsWith("秒"));
        type(find, R.id.et_yzm, BackendServer.smsCode(EMPLOYEE_PHONE, "12"));
        type(find, R.id.et_pwd, "newpass88");
        type(find, R.id.et_pwd2, "newpass89");
        tap(find, R.id.tv_sub);
        assertEquals(str(R.string.pwd_noyz), lastToast());
        // The progress bar staying GONE shows the mismatch was caught on the device, with no
        // request sent.
        assertEquals(View.GONE, find.findViewById(R.id.progress_bar).getVisibility());
        type(find, R.id.et_pwd2, "newpass88");
        tap(find, R.id.tv_sub);
        waitFor("the reset", find::isFinishing);
        assertEquals(str(R.string.findpwd_ok), lastToast());
        // The same login screen then confirms the reset: the old password is refused and the new
        // one works.
        assertFalse(tryLogin(login, EMPLOYEE_PHONE, EMPLOYEE_PASSWORD));
        assertEquals("密码错误", lastToast());
        assertTrue(tryLogin(login, EMPLOYEE_PHONE, "newpass88"));
    }

    @Test
    public void j08_changePassword() {
        loginEmployee();
        HomeActivity home = home();
        tapIn(me(home), R.id.rl_pwd);
        PwdEditActivity pwd = follow(home, PwdEditActivity.class);
        type(pwd, R.id.et_oldpwd, EMPLOYEE_PASSWORD);
        type(pwd, R.id.et_newpwd, "new12");
        tap(pwd, R.id.tv_sub);
        // "new12" has 5 characters and is refused for its length.
        assertEquals(str(R.string.pwd_notice_length), lastToast());
        type(pwd, R.id.et_newpwd, "newpass99");
        type(pwd, R.id.et_newpwd2, "newpass98");
        tap(pwd, R.id.tv_sub);
        assertEquals(str(R.string.pwd_noyz), lastToast());
        type(pwd, R.id.et_oldpwd, "wrongold1");
        type(pwd, R.id.et_newpwd2, "newpass99");
        tap(pwd, R.id.tv_sub);
        // A wrong old password is refused by the server, so the toast arrives asynchronously and
        // the screen stays open.
        waitFor("refusal", () -> "原密码错误".equals(lastToast()));
        assertFalse(pwd.isFinishing());
        type(pwd, R.id.et_oldpwd, EMPLOYEE_PASSWORD);
        tap(pwd, R.id.tv_sub);
        waitFor("change", pwd::isFinishing);
        // The server holds the new password, only the new one logs in, and old_password never
        // appears in a URL.
        assertEquals("newpass99", user(EMPLOYEE_PHONE).getString("user_pass"));
        assertFalse(canLogin(EMPLOYEE_PHONE, EMPLOYEE_PASSWORD));
        assertTrue(canLogin(EMPLOYEE_PHONE, "newpass99"));
        assertNotInUrl("old_password");
    }

    @Test
    public void j09_changePhone() {
        loginEmployee();
        HomeActivity home = home();
        tapIn(me(home), R.id.rl_phone);
        PhoneEditActivity pe = follow(home, PhoneEditActivity.class);
        String tel = "13700001111";
        type(pe, R.id.et_phone, "1370000");
        tap(pe, R.id.tv_getyzm);
        // Seven digits are refused on the device with the format toast.
        assertEquals(str(R.string.phone_format), lastToast());
        type(pe, R.id.et_phone, tel);
        tap(pe, R.id.tv_getyzm);
        // Waits for both the server-side code and the countdown text, so the code can be read back
        // below.
        waitFor("the code", () -> BackendServer.smsCode(tel, "13") != null && text(pe.getWindow().getDecorView(), R.id.tv_getyzm).endsWith("秒"));
        type(pe, R.id.et_yzm, "0000");
        tap(pe, R.id.tv_sub);
        // A wrong code is refused by the server.
        waitFor("refusal", () -> "验证码错误或已过期".equals(lastToast()));
        type(pe, R.id.et_yzm, BackendServer.smsCode(tel, "13"));
        tap(pe, R.id.tv_sub);
        // Success shows as the new number landing in the login preferences.
        waitFor("change", () -> tel.equals(PreferencesLoginUtils.getMobile(app())));
        // The same row, id "1", now carries the new number, so the old number is unknown at login
        // and the new one works with the unchanged password.
        assertEquals("1", user(tel).getString("id"));
        assertFalse(canLogin(EMPLOYEE_PHONE, EMPLOYEE_PASSWORD));
        assertEquals("该手机号未注册", lastToast());
        assertTrue(canLogin(tel, EMPLOYEE_PASSWORD));
        assertNotInUrl("verify_code");
    }

    @Test
    public void j10_editProfile() {
        loginEmployee();
        HomeActivity home = home();
        tapIn(me(home), R.id.tv_name);
        PersonActivity p = follow(home, PersonActivity.class);
        // Each field goes through its own edit screen before a single save; the code field refuses
        // "12345" and then accepts "AB1234567".
        edit(p, R.id.rl_name, NameActivity.class, "李娜");
        tap(p, R.id.rl_sex);
        SexActivity sex = follow(p, SexActivity.class);
        tap(sex, R.id.rb_women);
        tap(sex, R.id.tv_subok);
        back(p, sex);
        tap(p, R.id.rl_code);
        CodeActivity code = follow(p, CodeActivity.class);
        type(code, R.id.et_content, "12345");
        tap(code, R.id.tv_subok);
        assertEquals(str(R.string.codeformat), lastToast());
        type(code, R.id.et_content, "AB1234567");
        tap(code, R.id.tv_subok);
        back(p, code);
        choose(p, R.id.rl_city, CityActivity.class, "广州市");
        tap(p, R.id.rl_date);
        // The picker values 1995 and 3 are stored as "1995-03", with the month padded to two
        // digits.
        pick("1995", "3");
        tap(p, R.id.rl_state);
        pick("暂不考虑");
        tap(p, R.id.tv_subok);
        waitFor("save", () -> "保存成功".equals(lastToast()));
        JSONObject u = user(EMPLOYEE_PHONE);
        // Listed in the order of the server columns and login-preference keys checked below;
        // choosing rb_women stores sex as "2".
        List<String> want = Arrays.asList("李娜", "2", "AB1234567", "1995-03", "广州市", "暂不考虑");
        assertEquals(want, Arrays.asList(u.getString("user_name"), u.getString("sex"), u.getString("card_number"),
                u.getString("birthday"), u.getString("city"), u.getString("work_status")));
        // a new start reloads the profile from get_userInfo into the login store
        PreferencesLoginUtils.putString(app(), "user_name", "");
        HomeActivity again = home();
        // Because the local name was blanked first, this wait only passes once the reload has
        // written it back.
        waitFor("profile", () -> "李娜".equals(PreferencesLoginUtils.getUsername(app())));
        assertEquals(want, Arrays.asList(PreferencesLoginUtils.getUsername(app()), PreferencesLoginUtils.getString(app(), "sex"),
                PreferencesLoginUtils.getString(app(), "card_number"), PreferencesLoginUtils.getString(app(), "birthday"),
                PreferencesLoginUtils.getString(app(), "city"), PreferencesLoginUtils.getString(app(), "work_status")));
        assertEquals("欢迎您,李娜", text(me(again), R.id.tv_name));
    }

    /**
     * Native graphics mode makes the PNG written below, and its decoding, real bitmap work.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void j11_changeAvatar() throws Exception {
        loginEmployee();
        HomeActivity home = home();
        tapIn(me(home), R.id.tv_name);
        PersonActivity p = follow(home, PersonActivity.class);
        // Camera and storage permissions are granted before the photo flow starts.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA,
                android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        File notImage = new File(app().getCacheDir(), "a.txt");
        try (FileOutputStream o = new FileOutputStream(notImage)) {
            o.write("no image".getBytes());
        }
        File img = new File(app().getCacheDir(), "pick.png");
        // 800×600 pixels from a Random seeded with 1, so every run writes the same PNG; or-ing in
        // 0xff000000 makes each pixel opaque.
        int[] noise = new int[800 * 600];
        java.util.Random rnd = new java.util.Random(1);
        for (int i = 0; i < noise.length; i++) {
            noise[i] = 0xff000000 | rnd.nextInt(0xffffff);
        }
        Bitmap b = Bitmap.createBitmap(noise, 800, 600, Bitmap.Config.ARGB_8888);
        try (FileOutputStream o = new FileOutputStream(img)) {
            b.compress(Bitmap.CompressFormat.PNG, 100, o);
        }
        // The text file goes first and must be refused with the format toast; the real image then
        // goes through.
        for (File f : new File[]{notImage, img}) {
            tap(p, R.id.rl_toux);
            pickPhoto(p, f);
            if (f == notImage) {
                assertEquals(str(R.string.tp_format), lastToast());
            }
        }
        // the image is compressed, uploaded and its stored logo is the server's URL
        waitFor("upload", () -> PreferencesLoginUtils.getLogo(app()).contains("/upload/"));
        String logo = PreferencesLoginUtils.getLogo(app());
        assertEquals(logo, user(EMPLOYEE_PHONE).getString("logo"));
        // The stored name ends in .jpg although a PNG was picked.
        assertTrue(logo, logo.endsWith(".jpg"));
    }

    @Test
    public void j12_logout() {
        loginEmployee();
        HomeActivity home = home();
        View me = me(home);
        tapIn(me, R.id.iv_set);
        SettingActivity set = follow(home, SettingActivity.class);
        tap(set, R.id.tv_exit);
        // Cancelling the dialog leaves the user logged in; confirming then clears the login and
        // the push alias.
        dialogTap(R.id.tv_cancle);
        assertTrue(PreferencesLoginUtils.isLogin(app()));
        tap(set, R.id.tv_exit);
        dialogTap(R.id.tv_set);
        assertFalse(PreferencesLoginUtils.isLogin(app()));
        assertNull(app().getSharedPreferences("jpush_stub", 0).getString("alias", null));
        // Logout starts HomeActivity with type 0.
        Intent back = shadowOf(set).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), back.getComponent().getClassName());
        assertEquals(0, back.getIntExtra("type", -1));
        // The Me view read before logout falls back to the login prompt, and rl_diancan now leads
        // to the login screen.
        assertEquals("登录/注册", text(me, R.id.tv_name));
        tap(home, R.id.rl_diancan);
        follow(home, LoginActivity.class);
    }

    @Test
    public void j13_language() {
        List<String> urls = Collections.synchronizedList(new ArrayList<>());
        // Records every URI the HTTP stack asks the default CookieHandler about, which gives the
        // test full request URLs with their query strings while adding no cookies.
        CookieHandler.setDefault(new CookieHandler() {
            @Override
            public Map<String, List<String>> get(URI uri, Map<String, List<String>> headers) {
                urls.add(uri.toString());
                return Collections.emptyMap();
            }

            @Override
            public void put(URI uri, Map<String, List<String>> headers) {
            }
        });
        try {
            loginEmployee();
            HomeActivity home = home();
            tapIn(me(home), R.id.rl_language);
            // Here tv_cancle picks traditional Chinese, which restarts home as a new task with the
            // old one cleared.
            dialogTap(R.id.tv_cancle);
            Intent restart = shadowOf(home).peekNextStartedActivity();
            assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, restart.getFlags());
            // Cleared just before following the restart, so only the new home screen's requests
            // are checked.
            urls.clear();
            HomeActivity tw = follow(home, HomeActivity.class);
            advance(500);
            assertTrue(texts(tw).toString(), texts(tw).contains("紅包說明"));
            assertTrue(text(me(tw), R.id.tv_name).startsWith("歡迎您"));
            waitFor("the profile request", () -> urls.toString().contains("get_userInfo?"));
            for (String u : urls) {
                // Every request that carries a lang parameter must carry lang=2.
                assertTrue(u, !u.contains("lang=") || u.contains("lang=2"));
            }
            // choosing the language in use only closes the dialog
            while (shadowOf(tw).getNextStartedActivity() != null) {
                // the permission request of the new home screen
            }
            tapIn(me(tw), R.id.rl_language);
            dialogTap(R.id.tv_cancle);
            assertNull(shadowOf(tw).getNextStartedActivity());
            tapIn(me(tw), R.id.rl_language);
            // tv_set switches back to simplified: the greeting returns to the simplified form and
            // App.get().getLantype() returns "1".
            dialogTap(R.id.tv_set);
            HomeActivity cn = follow(tw, HomeActivity.class);
            advance(500);
            assertTrue(text(me(cn), R.id.tv_name).startsWith("欢迎您"));
            assertEquals("1", App.get().getLantype());
        } finally {
            // Restoring null stops the recording handler from affecting later tests.
            CookieHandler.setDefault(null);
        }
    }
}
