/*
 * Checks the wallet, withdrawal, settings, feedback, help and server-content screens against the
 * seeded BackendServer tables and the logged-in employee record. The private helpers navigate from
 * the Me tab, and each waits for its screen's first server answer before returning, so tests can
 * assert at once. wallet() waits for rows or the empty panel, settings() for the contact number,
 * and html() for the page loaded into the WebView. Withdrawal tests read the employee's balance
 * and the newest wallet row after submitting. wxResp() builds the callback intent that
 * WXEntryActivity receives from WeChat.
 */
package com.evnorix.guangshilian;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.webkit.WebView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.evnorix.guangshilian.ui.activity.HelpActivity;
import com.evnorix.guangshilian.ui.activity.HomeActivity;
import com.evnorix.guangshilian.ui.activity.LoginActivity;
import com.evnorix.guangshilian.ui.activity.QianbaoActivity;
import com.evnorix.guangshilian.ui.activity.QianbaoTixianActivity;
import com.evnorix.guangshilian.ui.activity.RegistActivity;
import com.evnorix.guangshilian.ui.activity.SettingActivity;
import com.evnorix.guangshilian.ui.activity.SuggestActivity;
import com.evnorix.guangshilian.ui.activity.SysContentActivity;
import com.evnorix.guangshilian.wxapi.WXEntryActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J57-J65: wallet, withdrawals, settings, feedback, help and the server pages. */
public class WalletSettingsJobsTest extends JobTestBase {

    private static QianbaoActivity wallet() {
        HomeActivity home = meTab();
        tap(home, R.id.rl_qb);
        QianbaoActivity w = follow(home, QianbaoActivity.class);
        // Either outcome ends the wait: a list with rows, or the visible no-data panel when the
        // table is empty.
        waitFor("wallet", () -> list(w).getItemCount() > 0 || w.findViewById(R.id.ll_bit).getVisibility() == View.VISIBLE);
        return w;
    }

    /**
     * New wallet rows are appended, so the last element is the one the latest withdrawal wrote.
     */
    private static JSONObject lastRecord() {
        JSONArray w = BackendServer.get().table("wallet");
        return w.getJSONObject(w.size() - 1);
    }

    private static QianbaoTixianActivity withdraw(QianbaoActivity w) {
        tap(w, R.id.tv_tixian);
        return follow(w, QianbaoTixianActivity.class);
    }

    private static SettingActivity settings() {
        HomeActivity home = meTab();
        tap(home, R.id.iv_set);
        SettingActivity s = follow(home, SettingActivity.class);
        // The contact number comes from the server, so its presence shows the settings screen has
        // loaded.
        waitFor("contact number", () -> text(s, R.id.tv_tel).length() > 0);
        return s;
    }

    private static String html(SysContentActivity a) {
        WebView wv = a.findViewById(R.id.wv_detail);
        // The page reaches the WebView through loadDataWithBaseURL; the shadow keeps the last
        // call, and its data is the HTML returned.
        waitFor("page", () -> shadowOf(wv).getLastLoadDataWithBaseURL() != null);
        assertEquals(View.VISIBLE, wv.getVisibility());
        return shadowOf(wv).getLastLoadDataWithBaseURL().data;
    }

    @Test
    public void j57_walletShowsSeededBalanceAndRecords() {
        QianbaoActivity w = wallet();
        // Seeded data gives a balance of 368.50 with 4 records, and the same balance is stored as
        // the account value in the login preferences.
        assertEquals("368.50", text(w, R.id.tv_mon));
        assertEquals(4, list(w).getItemCount());
        List<String> t = texts(w);
        assertTrue(t.toString(), t.contains("提现到微信") && t.contains("¥ -50.00") && t.contains("¥400.00"));
        assertEquals(368.5, com.evnorix.guangshilian.utils.PreferencesLoginUtils.getAccount(w), 0.001);
    }

    @Test
    public void j57_emptyBalanceRefusesWithdrawal() {
        employee().put("user_balance", "0.00");
        BackendServer.get().table("wallet").clear();
        QianbaoActivity w = wallet();
        assertEquals(w.getString(R.string.nodata), text(w, R.id.tv_bit_title));
        // Drains the intents started so far, so the later null check sees only what the withdraw
        // tap started.
        while (nextStarted() != null) {
        }
        tap(w, R.id.tv_tixian);
        // With a zero balance the tap only toasts account_ye and opens no screen.
        assertEquals(w.getString(R.string.account_ye), lastToast());
        assertEquals(null, nextStarted());
    }

    /** Page 0 first, then load-more asks for the next page until the server's count is reached. */
    @Test
    public void j57_walletPagesThroughRecords() {
        JSONArray tb = BackendServer.get().table("wallet");
        // Eight copies of the first record, ids "100" to "107" dated the 1st to the 8th, give 12
        // rows with the 4 seeded ones. Page 0 shows 10, and page 1 adds the last 2.
        for (int i = 0; i < 8; i++) {
            JSONObject r = (JSONObject) tb.getJSONObject(0).clone();
            r.put("id", "10" + i);
            r.put("create_time", "2024-01-0" + (i + 1) + " 09:00:00");
            tb.add(r);
        }
        QianbaoActivity w = wallet();
        assertEquals(10, list(w).getItemCount());
        SmartRefreshLayout srl = w.findViewById(R.id.smartrefresh);
        assertTrue(srl.autoLoadMore());
        waitFor("page 1", () -> list(w).getItemCount() == 12);
        advance(100);
        // With 12 of 12 rows loaded, a further load-more must be refused.
        assertFalse("no more data after the count", srl.autoLoadMore());
    }

    @Test
    public void j58_withdrawToAccountWithSmsCode() {
        QianbaoActivity w = wallet();
        QianbaoTixianActivity t = withdraw(w);
        assertEquals(EMPLOYEE_PHONE, text(t, R.id.tv_phone));
        // 500 exceeds the 368.50 balance, so the submit is refused with tixian_mno even though the
        // account and code fields are filled.
        type(t, R.id.et_money, "500");
        type(t, R.id.et_account, "6222000011112222");
        type(t, R.id.et_yzm, "000000");
        tap(t, R.id.tv_sub);
        assertEquals(t.getString(R.string.tixian_mno), lastToast());

        // Requesting a code stores one on the server for this phone under type "14", and the
        // button turns into a disabled countdown in seconds.
        tap(t, R.id.tv_getyzm);
        waitFor("sms code", () -> BackendServer.smsCode(EMPLOYEE_PHONE, "14") != null);
        waitFor("countdown", () -> !t.findViewById(R.id.tv_getyzm).isEnabled() && text(t, R.id.tv_getyzm).contains(t.getString(R.string.miao)));
        type(t, R.id.et_money, "100");
        // The typed code is the one the server issued, so the withdrawal of 100 goes through:
        // 368.50 - 100 = 268.50.
        type(t, R.id.et_yzm, BackendServer.smsCode(EMPLOYEE_PHONE, "14"));
        tap(t, R.id.tv_sub);
        waitFor("withdrawal", t::isFinishing);
        assertEquals("268.50", employee().getString("user_balance"));
        JSONObject rec = lastRecord();
        assertEquals("100.00", rec.getString("amount"));
        // The new wallet row holds amount 100.00 with type "2".
        assertEquals("2", rec.getString("type"));

        // The withdraw screen finishes with result 1. Feeding that result back to the wallet
        // updates the balance to 268.50 and refreshes the list from 4 to 5 rows.
        assertEquals(1, shadowOf(t).getResultCode());
        Intent data = shadowOf(t).getResultIntent();
        shadowOf(w).receiveResult(new Intent(w, QianbaoTixianActivity.class), 1, data);
        assertEquals("268.50", text(w, R.id.tv_mon));
        waitFor("refresh", () -> list(w).getItemCount() == 5);
        assertTrue(texts(w).contains("¥ -100.00"));
        assertNotInUrl("code");
    }

    @Test
    public void j58_wrongCodeIsRefusedByServer() {
        QianbaoTixianActivity t = withdraw(wallet());
        type(t, R.id.et_money, "10");
        type(t, R.id.et_account, "6222000011112222");
        // Without a code, the submit is refused locally with tel_yzm. A wrong code reaches the
        // server and is refused there: the button comes back enabled, the screen stays open and
        // the balance is unchanged.
        tap(t, R.id.tv_sub);
        assertEquals(t.getString(R.string.tel_yzm), lastToast());
        type(t, R.id.et_yzm, "999999");
        tap(t, R.id.tv_sub);
        waitFor("answer", () -> t.findViewById(R.id.tv_sub).isEnabled());
        assertFalse(t.isFinishing());
        assertEquals("368.50", employee().getString("user_balance"));
    }

    /** The SDK's intent as WeChat sends it back to the app's callback activity. */
    private static Intent wxResp(BaseResp resp) {
        // The response writes itself into a bundle through toBundle. The token, SDK version,
        // sending package and checksum extras are added alongside it, with com.tencent.mm as the
        // sender.
        Bundle b = new Bundle();
        resp.toBundle(b);
        String pkg = "com.tencent.mm";
        int ver = com.tencent.mm.opensdk.constants.Build.SDK_INT;
        Intent i = new Intent(RuntimeEnvironment.getApplication(), WXEntryActivity.class).putExtras(b);
        i.putExtra(ConstantsAPI.Token.WX_TOKEN_KEY, ConstantsAPI.Token.WX_TOKEN_VALUE_MSG);
        i.putExtra(ConstantsAPI.SDK_VERSION, ver);
        i.putExtra(ConstantsAPI.APP_PACKAGE, pkg);
        i.putExtra(ConstantsAPI.CHECK_SUM, com.tencent.mm.opensdk.channel.a.a.a(null, ver, pkg));
        return i;
    }

    @Test
    public void j59_withdrawToWechat() {
        QianbaoTixianActivity t = withdraw(wallet());
        type(t, R.id.et_money, "20");
        tap(t, R.id.ll_wx);
        // Choosing WeChat hides the account field, so no account number is typed.
        assertEquals(View.GONE, t.findViewById(R.id.ll_tixian_zhanghu).getVisibility());
        tap(t, R.id.tv_sub);
        // Without WeChat installed, the submit only toasts and leaves the button enabled.
        assertEquals("您还未安装微信客户端", lastToast());
        assertTrue(t.findViewById(R.id.tv_sub).isEnabled());

        // with WeChat installed, the tap leaves the button off while the sign-in runs there
        t.findViewById(R.id.tv_sub).setEnabled(false);
        SendAuth.Resp cancel = new SendAuth.Resp();
        cancel.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
        // On a cancelled sign-in, WXEntryActivity finishes at once, the withdraw screen stays open
        // and its button is enabled again.
        assertTrue(start(WXEntryActivity.class, wxResp(cancel)).isFinishing());
        advance(500);
        assertFalse(t.isFinishing());
        assertTrue(t.findViewById(R.id.tv_sub).isEnabled());

        SendAuth.Resp ok = new SendAuth.Resp();
        ok.errCode = BaseResp.ErrCode.ERR_OK;
        ok.code = "authcode";
        ok.openId = "wx-openid-1";
        ok.state = "snsapi_login_lnint";
        // A successful sign-in with code and openId completes the withdrawal of 20: 368.50 - 20 =
        // 348.50, recorded with remark 提现到微信.
        assertTrue(start(WXEntryActivity.class, wxResp(ok)).isFinishing());
        waitFor("withdrawal", t::isFinishing);
        assertEquals("348.50", employee().getString("user_balance"));
        assertEquals("提现到微信", lastRecord().getString("remark"));
        assertEquals("20.00", lastRecord().getString("amount"));
    }

    @Test
    public void j60_contactPlatformDials() {
        SettingActivity s = settings();
        assertEquals("400-800-1234", text(s, R.id.tv_tel));
        // Confirming with the dialog's tv_set must start an ACTION_DIAL intent for the number
        // shown, which only opens the dialer.
        tap(s, R.id.rl_lianxi);
        dialogTap(R.id.tv_set);
        Intent dial = shadowOf(s).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:400-800-1234", dial.getData().toString());
    }

    @Test
    public void j61_pushSwitchFlips() {
        SettingActivity s = settings();
        Context app = RuntimeEnvironment.getApplication();
        android.widget.Switch sw = s.findViewById(R.id.switch_kg);
        assertTrue(sw.isChecked());
        // Turning the switch off writes "0" under key "1" of the settings preferences and sets
        // stopped in jpush_stub. Each read passes the opposite value as its default, so the checks
        // fail unless the value was really written.
        sw.performClick();
        assertEquals("0", app.getSharedPreferences("settings", 0).getString("1", null));
        assertTrue(app.getSharedPreferences("jpush_stub", 0).getBoolean("stopped", false));
        // A new settings screen reads the stored "0" and starts unchecked; flipping it back writes
        // "1" and clears stopped.
        SettingActivity again = start(SettingActivity.class);
        assertFalse(((android.widget.Switch) again.findViewById(R.id.switch_kg)).isChecked());
        again.findViewById(R.id.switch_kg).performClick();
        assertEquals("1", app.getSharedPreferences("settings", 0).getString("1", null));
        assertFalse(app.getSharedPreferences("jpush_stub", 0).getBoolean("stopped", true));
    }

    @Test
    public void j62_clearCache() throws Exception {
        // The external state is set to mounted before a file goes into the external cache
        // directory.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        Context app = RuntimeEnvironment.getApplication();
        // A 2048-byte file in a subfolder of the internal cache plus a 1024-byte file in the
        // external cache total 3072 bytes, shown as 3.00KB.
        File sub = new File(app.getCacheDir(), "img");
        sub.mkdirs();
        try (FileOutputStream o = new FileOutputStream(new File(sub, "a.bin"))) {
            o.write(new byte[2048]);
        }
        try (FileOutputStream o = new FileOutputStream(new File(app.getExternalCacheDir(), "b.bin"))) {
            o.write(new byte[1024]);
        }
        SettingActivity s = settings();
        assertEquals("3.00KB", text(s, R.id.tv_hcsize));
        tap(s, R.id.rl_clear);
        dialogTap(R.id.tv_set);
        // After clearing, the size reads 0K and the subfolder holds no files; a missing folder
        // counts as empty.
        assertEquals("0K", text(s, R.id.tv_hcsize));
        assertEquals(0, sub.listFiles() == null ? 0 : sub.listFiles().length);
    }

    @Test
    public void j63_feedback() {
        SettingActivity s = settings();
        tap(s, R.id.rl_suggest);
        SuggestActivity f = follow(s, SuggestActivity.class);
        assertFalse(f.findViewById(R.id.tv_sub).isEnabled());
        // Text made only of spaces is refused with suggest_tishi.
        type(f, R.id.et_suggess, "   ");
        tap(f, R.id.tv_sub);
        assertEquals(f.getString(R.string.suggest_tishi), lastToast());
        type(f, R.id.et_suggess, " 希望多些夜班岗位 ");
        // The counter shows 10 because it counts the two surrounding spaces with the 8 characters,
        // while the saved content is trimmed.
        assertEquals("10/" + f.getResources().getInteger(R.integer.suggess_text_length), text(f, R.id.tv_num));
        tap(f, R.id.tv_sub);
        waitFor("feedback", f::isFinishing);
        assertEquals("感谢您的反馈", lastToast());
        JSONArray fb = BackendServer.get().table("feedback");
        assertEquals("希望多些夜班岗位", fb.getJSONObject(fb.size() - 1).getString("content"));
        // The feedback row carries the logged-in user's uid, "1".
        assertEquals("1", fb.getJSONObject(fb.size() - 1).getString("uid"));
    }

    /** Logged out, the text is kept and sent once the login screen returns 1. */
    @Test
    public void j63_feedbackAfterLogin() {
        SuggestActivity f = start(SuggestActivity.class);
        type(f, R.id.et_suggess, "登录后提交");
        tap(f, R.id.tv_sub);
        // loginFrom completes the login started by the submit, and back returns its result to the
        // feedback screen, which then sends the kept text.
        back(f, loginFrom(f));
        waitFor("feedback", f::isFinishing);
        JSONArray fb = BackendServer.get().table("feedback");
        assertEquals("登录后提交", fb.getJSONObject(fb.size() - 1).getString("content"));
    }

    @Test
    public void j64_helpShowsSeededQuestions() {
        HomeActivity home = home();
        tap(home, R.id.rl_me);
        tap(home, R.id.rl_wenti);
        HelpActivity h = follow(home, HelpActivity.class);
        // The seeded help table has 4 questions, and the answer text must appear as well as the
        // title.
        waitFor("help", () -> list(h).getItemCount() == 4);
        List<String> t = texts(h);
        assertTrue(t.toString(), t.contains("如何打卡？") && t.contains("入职后在地图页点击打卡按钮，选择公司并出示二维码。"));
    }

    @Test
    public void j64_emptyHelpShowsNoData() {
        // With an empty help table, the screen shows the panel titled nodata instead of an empty
        // list.
        BackendServer.get().table("help").clear();
        HomeActivity home = home();
        tap(home, R.id.rl_me);
        tap(home, R.id.rl_wenti);
        HelpActivity h = follow(home, HelpActivity.class);
        waitFor("panel", () -> h.findViewById(R.id.ll_bit).getVisibility() == View.VISIBLE);
        assertEquals(h.getString(R.string.nodata), text(h, R.id.tv_bit_title));
    }

    @Test
    public void j65_serverPages() {
        // Four entry points lead to the same SysContentActivity: About from settings, the user
        // agreement from registration, the red-packet rules from home, and the withdrawal rules.
        // Each loads a page whose HTML contains its title.
        SettingActivity s = settings();
        tap(s, R.id.rl_about);
        SysContentActivity about = follow(s, SysContentActivity.class);
        assertEquals(s.getString(R.string.set_about), text(about, R.id.top_text_center));
        assertTrue(html(about).contains("关于我们"));

        Activity login = start(LoginActivity.class);
        tap(login, R.id.tv_regist);
        Activity reg = follow(login, RegistActivity.class);
        tap(reg, R.id.tv_xieyi);
        assertTrue(html(follow(reg, SysContentActivity.class)).contains("用户协议"));

        HomeActivity home = home();
        tap(home, R.id.tv_hbao);
        assertTrue(html(follow(home, SysContentActivity.class)).contains("红包规则"));

        QianbaoTixianActivity t = withdraw(wallet());
        tap(t, R.id.tv_subok);
        SysContentActivity rules = follow(t, SysContentActivity.class);
        assertEquals(t.getString(R.string.tixian_shuoming), text(rules, R.id.top_text_center));
        assertTrue(html(rules).contains("提现规则"));
    }
}
