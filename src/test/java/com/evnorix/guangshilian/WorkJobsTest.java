/*
 * Drives the my-jobs list, the six screens of the first joined company and the clock-in screen
 * under Robolectric. Each test checks both what the screens show and the rows left in the tables
 * returned by table(...). Most tests reach their screen from the me tab through myJobs and open,
 * so they depend on row 0 of rv_list being company GS with id 1001. Pickers shown in dialogs are
 * driven by pick on the latest dialog, and swipe rows by swipeDelete. Some tests clear or add
 * table rows before a screen loads, so the counts they assert depend on that order.
 */
package com.evnorix.guangshilian;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.bigkoo.pickerview.view.BasePickerView;
import com.evnorix.guangshilian.entry.MyJob;
import com.evnorix.guangshilian.ui.activity.*;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuLayout;
import com.yuyh.library.imgsel.ImgSelActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

import cn.jpush.android.api.JPushInterface;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J45..J56: my jobs and the six screens of a joined company. */
public class WorkJobsTest extends JobTestBase {

    /**
     * Company name expected as the first joined company, both in my jobs and in the clock-in
     * company list; tests match it against the joined screen text.
     */
    private static final String GS = "深圳市星海电子有限公司";

    /**
     * Taps rl_wk on the me tab and waits until GS appears among the texts. The closing
     * advance(200) matters because callers read rows with getChildAt(0), which returns null while
     * the list has no child views.
     */
    private static MyJobActivity myJobs() {
        HomeActivity home = meTab();
        tap(home, R.id.rl_wk);
        MyJobActivity a = follow(home, MyJobActivity.class);
        waitFor("my jobs", () -> all(a).contains(GS));
        advance(200);
        return a;
    }

    /** Opens one of the six sub-screens of the first joined company. */
    private static <T extends Activity> T open(int id, Class<T> cls) {
        // Clicks the view with this id inside row 0 of rv_list, without expanding the row as j45
        // does, then follows the activity of type cls that the click started.
        MyJobActivity a = myJobs();
        ((RecyclerView) a.findViewById(R.id.rv_list)).getChildAt(0).findViewById(id).performClick();
        advance(100);
        return follow(a, cls);
    }

    /**
     * Joins every text of the screen with '|' into one string, so one contains call can look
     * across all views.
     */
    private static String all(Activity a) {
        return String.join("|", texts(a));
    }

    /** Turns a column of the shown picker by n rows and submits it. */
    private static void pick(int column, int n) {
        // Reads the most recently shown dialog, so it must run right after the tap that opens the
        // picker.
        Dialog d = ShadowDialog.getLatestDialog();
        // A negative column skips the turn and only submits, keeping the picker's preset value;
        // j49 and j55 pass -1 for this.
        if (column >= 0) {
            // Column views are found by ID_COLUMN plus the column index, so column 1 is ID_COLUMN
            // + 1.
            NumberPicker p = d.findViewById(BasePickerView.ID_COLUMN + column);
            // setValue sets the index directly: past either end it wraps if the wheel wraps, else
            // it is clamped to the minimum or maximum.
            p.setValue(p.getValue() + n);
        }
        d.findViewById(BasePickerView.ID_SUBMIT).performClick();
        advance(100);
    }


    @Test
    public void j45_myJobsOpenTheSixScreens() {
        MyJobActivity a = myJobs();
        View row = ((RecyclerView) a.findViewById(R.id.rv_list)).getChildAt(0);
        // Tapping iv_updown expands row 0. The row is fetched again after the advance so the
        // visibility check reads the view now at position 0.
        row.findViewById(R.id.iv_updown).performClick();
        advance(400);
        row = ((RecyclerView) a.findViewById(R.id.rv_list)).getChildAt(0);
        assertEquals(View.VISIBLE, row.findViewById(R.id.ll_listroot).getVisibility());
        // ids and to are parallel arrays: the button at index i must start the activity at index
        // i, with the MyJob of id 1001 as its bean extra.
        int[] ids = {R.id.rl_gzjj, R.id.rl_gzkq, R.id.rl_gzqj, R.id.rl_gzxinzi, R.id.rl_gzrizhi, R.id.rl_gzzhaop};
        Class<?>[] to = {MyWorkJianjieActivity.class, KaoqinActivity.class, QingjlistActivity.class, XinziActivity.class,
                GzrizhiActivity.class, RenlianActivity.class};
        for (int i = 0; i < ids.length; i++) {
            // Each click is checked right after it, so only that click's start is pending when
            // getNextStartedActivity is read.
            row.findViewById(ids[i]).performClick();
            Intent next = shadowOf(a).getNextStartedActivity();
            assertEquals(to[i].getName(), next.getComponent().getClassName());
            assertEquals("1001", ((MyJob) next.getSerializableExtra("bean")).getId());
        }
    }

    @Test
    public void j45_noJobShowsTheEmptyPanel() {
        // Clearing employments before the screen loads leaves the list empty. Once progress_bar is
        // gone, ll_bit must show the title 暂无数据.
        table("employments").clear();
        HomeActivity home = meTab();
        tap(home, R.id.rl_wk);
        MyJobActivity a = follow(home, MyJobActivity.class);
        waitFor("empty answer", () -> a.findViewById(R.id.progress_bar).getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, a.findViewById(R.id.ll_bit).getVisibility());
        assertEquals("暂无数据", text(a, R.id.tv_bit_title));
    }

    @Test
    public void j46_attendanceCountsAndDays() {
        KaoqinActivity k = open(R.id.rl_gzkq, KaoqinActivity.class);
        // The total tvday_all must reach 4. The five counts that follow must read 2,1,1,1,1, in
        // the order tvday_comm, tvday_chidao, tvday_zaotui, tvday_qingjia, tvday_jueqin.
        waitFor("counts", () -> "4".equals(text(k, R.id.tvday_all)));
        assertEquals("2|1|1|1|1", String.join("|", text(k, R.id.tvday_comm), text(k, R.id.tvday_chidao),
                text(k, R.id.tvday_zaotui), text(k, R.id.tvday_qingjia), text(k, R.id.tvday_jueqin)));
        // rl_chidao opens the detail list, which must show a row with 迟到, the time 09:12 and a
        // date containing -02.
        tap(k, R.id.rl_chidao);
        KaoqinlistActivity list = follow(k, KaoqinlistActivity.class);
        advance(200);
        String shown = all(list);
        assertTrue(shown, shown.contains("迟到") && shown.contains("09:12") && shown.contains("-02"));
        // 上个月没有打卡：各项为 0，点了不打开明细
        tap(k, R.id.rl_month);
        // Moves column 1 of the month picker back by one row; the wait on tvday_all reading 0
        // confirms the screen reloaded for that month.
        pick(1, -1);
        waitFor("last month", () -> "0".equals(text(k, R.id.tvday_all)));
        // Drains every start still queued, including the detail list opened above, so the null
        // check after the rl_all tap sees only what that tap started.
        while (shadowOf(k).getNextStartedActivity() != null) {
        }
        tap(k, R.id.rl_all);
        // With all counts at 0, rl_all must start nothing.
        assertNull(shadowOf(k).getNextStartedActivity());
    }

    @Test
    public void j47_facePhotosLoad() throws Exception {
        RenlianActivity r = open(R.id.rl_gzzhaop, RenlianActivity.class);
        ImageView slot1 = r.findViewById(R.id.iv_image1);
        // 布局里的示意图换成服务器上的照片；空的位置不变
        android.graphics.drawable.Drawable.ConstantState layout = ((ImageView) r.findViewById(R.id.iv_image2)).getDrawable().getConstantState();
        // Slot 1 counts as loaded only when it holds a BitmapDrawable whose constant state differs
        // from the layout image still in slot 2. Slot 2 must keep that layout state afterwards.
        waitFor("stored photo", () -> slot1.getDrawable() instanceof android.graphics.drawable.BitmapDrawable
                && slot1.getDrawable().getConstantState() != layout);
        assertEquals(layout, ((ImageView) r.findViewById(R.id.iv_image2)).getDrawable().getConstantState());
        // 空文件：提示取图失败，不上传
        File empty = new File(RuntimeEnvironment.getApplication().getCacheDir(), "empty.png");
        // createNewFile makes a zero-length file in the app cache. The ll_xc entry of the photo
        // dialog then hands it to the screen through pickPhoto, which must toast 图片获取失败.
        empty.createNewFile();
        tap(r, R.id.iv_image2);
        dialogTap(R.id.ll_xc);
        pickPhoto(r, empty);
        assertEquals("图片获取失败", lastToast());
        // After the failed pick, tv_sub must still open FaceListActivity, and that list shows 左侧脸.
        tap(r, R.id.tv_sub);
        assertTrue(all(follow(r, FaceListActivity.class)).contains("左侧脸"));
    }

    /**
     * NATIVE mode backs Bitmap with real native graphics in Robolectric, so the 200×150 camera
     * bitmap is a real image for the upload path to work on.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void j47_uploadPickedPhoto() throws Exception {
        RenlianActivity r = open(R.id.rl_gzzhaop, RenlianActivity.class);
        // Both storage permissions are granted before the tap, so the photo picker has them when
        // it starts.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // 拍照：相机交回的照片
        tap(r, R.id.iv_image2);
        dialogTap(R.id.ll_pz);
        ImgSelActivity sel = follow(r, ImgSelActivity.class);
        // The selector must start the camera with ACTION_IMAGE_CAPTURE. receiveResult returns a
        // blank ARGB_8888 bitmap in the data extra, the extra a camera uses for its thumbnail.
        Intent camera = shadowOf(sel).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        shadowOf(sel).receiveResult(camera, Activity.RESULT_OK,
                new Intent().putExtra("data", Bitmap.createBitmap(200, 150, Bitmap.Config.ARGB_8888)));
        back(r, sel);
        // 压缩后上传到第 2 格，服务器存下它的地址
        waitFor("upload", () -> "上传成功".equals(lastToast()));
        // The upload from slot view iv_image2 must land in face_photo1 of row 0 of faces, as a
        // path containing /upload/.
        JSONObject f = table("faces").getJSONObject(0);
        assertTrue(f.toJSONString(), f.getString("face_photo1").contains("/upload/"));
    }

    /**
     * NATIVE graphics gives the QR bitmap real pixels, which zxing decodes below.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void j48_clockInQrAndRedPacket() throws Exception {
        // Location is granted before the screen opens, so tapping rl_gs lists companies at once.
        // j48_permissionGrantedOpensThePicker covers the case where the tap starts a permission
        // request instead.
        loginEmployee();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Activity home = home();
        assertEquals("打卡", text(home, R.id.tv_daka));
        tap(home, R.id.tv_daka);
        DakaActivity d = follow(home, DakaActivity.class);
        tap(d, R.id.rl_gs);
        ListView lv = d.findViewById(R.id.lv_lab);
        waitFor("joined companies", () -> lv.getCount() > 0);
        // performItemClick with a null view chooses company 0 of the list, which must set
        // tv_gsname to GS.
        lv.performItemClick(null, 0, 0);
        assertEquals(GS, text(d, R.id.tv_gsname));
        ImageView qr = d.findViewById(R.id.iv_ewm);
        // Waits first for the progress bar to hide, then for the image to become a BitmapDrawable.
        waitFor("qr", () -> d.findViewById(R.id.progress_bar).getVisibility() == View.GONE);
        waitFor("qr image", () -> qr.getDrawable() instanceof android.graphics.drawable.BitmapDrawable);
        // 二维码里是打卡数据
        Bitmap b = ((android.graphics.drawable.BitmapDrawable) qr.getDrawable()).getBitmap();
        // getPixels fills px row by row with ARGB ints, the form RGBLuminanceSource takes.
        // HybridBinarizer and QRCodeReader then decode the text, which must parse as JSON.
        int[] px = new int[b.getWidth() * b.getHeight()];
        b.getPixels(px, 0, b.getWidth(), 0, 0, b.getWidth(), b.getHeight());
        JSONObject code = JSONObject.parseObject(new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(b.getWidth(), b.getHeight(), px)))).getText());
        // uid must be 1 and cid 1001, the chosen company. time, lng and lat only need to be
        // present as keys; their values are not checked.
        assertEquals("1|1001", code.getString("uid") + "|" + code.getString("cid"));
        assertTrue(code.toJSONString(), code.keySet().containsAll(java.util.Arrays.asList("time", "lng", "lat")));
        // 推送的红包
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(JPushInterface.ACTION_MESSAGE_RECEIVED)
                .putExtra(JPushInterface.EXTRA_MESSAGE, "红包").putExtra(JPushInterface.EXTRA_EXTRA, "{\"money\":\"8.88\"}"));
        // The push broadcast carries money 8.88 in its extra JSON; the latest dialog must show it
        // in tv_money as ¥8.88.
        advance(100);
        TextView money = ShadowDialog.getLatestDialog().findViewById(R.id.tv_money);
        assertEquals("¥8.88", money.getText().toString());
    }

    @Test
    public void j48_permissionGrantedOpensThePicker() {
        loginEmployee();
        Activity home = home();
        tap(home, R.id.tv_daka);
        DakaActivity d = follow(home, DakaActivity.class);
        // employments is cleared after the screen opens, so the company list fetched on rl_gs
        // comes back empty.
        table("employments").clear();
        tap(d, R.id.rl_gs);
        // Without the location permission, the tap starts an activity; assertNotNull shows that
        // the request went out.
        Intent ask = shadowOf(d).getNextStartedActivity();
        assertNotNull(ask);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // Starts the permission library's PermissionActivity with the captured intent.
        // onRequestPermissionsResult with request code 1 and result 0, which is
        // PERMISSION_GRANTED, answers yes. The company popup must then open, with tv_tishi reading
        // 暂无入职公司.
        Activity pa = start(com.yanzhenjie.permission.PermissionActivity.class, ask);
        pa.onRequestPermissionsResult(1, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, new int[]{0});
        advance(500);
        waitFor("company popup", () -> d.findViewById(R.id.rl_pop_lv).getVisibility() == View.VISIBLE
                && d.findViewById(R.id.tv_tishi).getVisibility() == View.VISIBLE);
        assertEquals("暂无入职公司", text(d, R.id.tv_tishi));
    }

    @Test
    public void j49_applyForLeave() {
        QingjlistActivity list = open(R.id.rl_gzqj, QingjlistActivity.class);
        waitFor("leave list", () -> all(list).contains("去医院复查"));
        tap(list, R.id.tv_subok);
        QjshenqActivity q = follow(list, QjshenqActivity.class);
        // Submitting before any time is chosen must only toast 请选择请假时间.
        tap(q, R.id.tv_qjshenq);
        assertEquals("请选择请假时间", lastToast());
        tap(q, R.id.rl_qjtime);
        QjTimeActivity t = follow(q, QjTimeActivity.class);
        tap(t, R.id.rl_stime);
        // Column 0 of the start time moves one row forward, while the end time is submitted
        // unchanged. The end is then earlier than the start, so the range is refused and the
        // screen stays open.
        pick(0, 1);
        tap(t, R.id.rl_etime);
        pick(-1, 0);
        tap(t, R.id.tv_subok);
        assertEquals("开始时间须早于结束时间", lastToast());
        assertFalse(t.isFinishing());
        tap(t, R.id.rl_etime);
        // The end moves two rows in column 0, one past the start, so the range is accepted.
        pick(0, 2);
        tap(t, R.id.tv_subok);
        back(q, t);
        // The range reads back as yyyy-MM-dd HH:mm~yyyy-MM-dd HH:mm and must be stored verbatim in
        // leave_time.
        String period = text(q, R.id.tv_qjtime);
        assertTrue(period, period.matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d~\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d"));
        edit(q, R.id.rl_liyou, QjContentActivity.class, "搬家");
        tap(q, R.id.tv_qjshenq);
        waitFor("submit", q::isFinishing);
        // Index 3 is the new row after the 3 seeded leaves that j50 counts. It must hold content
        // 搬家, leave_status 0 and cid 1001.
        JSONObject row = table("leaves").getJSONObject(3);
        assertEquals("搬家|0|1001|" + period, row.getString("content") + "|" + row.getString("leave_status") + "|"
                + row.getString("cid") + "|" + row.getString("leave_time"));
        waitFor("list reload", () -> all(list).contains("搬家"));
    }

    @Test
    public void j50_leaveStatusesAndSwipeDelete() {
        QingjlistActivity list = open(R.id.rl_gzqj, QingjlistActivity.class);
        waitFor("leave list", () -> all(list).contains("去医院复查"));
        advance(200);
        String shown = all(list);
        // The seeded leaves must show 待审核, 未批准 with its reason, and 已批准.
        assertTrue(shown, shown.contains("待审核") && shown.contains("未批准") && shown.contains("生产任务紧，请调整时间")
                && shown.contains("已批准"));
        // Cancelling through tv_cancle keeps all 3 rows. Confirming through tv_set removes row 0,
        // the one with 去医院复查, and leaves 2 rows with 回老家 still listed.
        swipeDelete(list);
        dialogTap(R.id.tv_cancle);
        assertEquals(3, table("leaves").size());
        swipeDelete(list);
        dialogTap(R.id.tv_set);
        waitFor("deleted", () -> table("leaves").size() == 2 && !all(list).contains("去医院复查"));
        assertTrue(all(list).contains("回老家"));
    }

    /** Swipes the first row open and taps its delete button. */
    private static void swipeDelete(Activity list) {
        SwipeMenuLayout row = (SwipeMenuLayout) ((RecyclerView) list.findViewById(R.id.srl_list)).getChildAt(0);
        // Duration 0 plus a direct computeScroll call opens the menu within this call instead of
        // over later frames; the assert checks that it opened.
        row.smoothOpenRightMenu(0);
        row.computeScroll();
        assertTrue(row.isMenuOpen());
        ((android.view.ViewGroup) row.findViewById(R.id.swipe_right)).getChildAt(0).performClick();
        advance(100);
    }

    @Test
    public void j51_writeWorkLog() {
        GzrizhiActivity logs = open(R.id.rl_gzrizhi, GzrizhiActivity.class);
        waitFor("logs", () -> all(logs).contains("B线设备调试"));
        tap(logs, R.id.rl_add_dj);
        RizhiRecordActivity r = follow(logs, RizhiRecordActivity.class);
        // Empty content is checked before the completion status, so the two toasts come in that
        // order.
        tap(r, R.id.tv_subok);
        assertEquals("请输入日志内容", lastToast());
        type(r, R.id.et_content, "C线换模");
        tap(r, R.id.tv_subok);
        assertEquals("请选择完成状态", lastToast());
        tap(r, R.id.rb_rzfin);
        tap(r, R.id.tv_subok);
        waitFor("submit", r::isFinishing);
        // Index 2 follows the 2 seeded logs. Choosing rb_rzfin must be saved as work_status 2.
        JSONObject row = table("worklogs").getJSONObject(2);
        assertEquals("C线换模|2|1001", row.getString("content") + "|" + row.getString("work_status") + "|" + row.getString("cid"));
        waitFor("list reload", () -> all(logs).contains("C线换模"));
    }

    @Test
    public void j52_workLogsPageAndMultiDelete() {
        // Adds logs 3 to 13, 11 rows, to the 2 seeded ones for 13 in all. The day of create_time
        // is i + 10, so a higher id is newer.
        for (int i = 3; i <= 13; i++) {
            table("worklogs").add(new JSONObject().fluentPut("id", "" + i).fluentPut("uid", "1").fluentPut("cid", "1001")
                    .fluentPut("content", "日志" + i).fluentPut("work_status", "1").fluentPut("create_time", "2025-07-" + (i + 10) + " 18:00:00"));
        }
        GzrizhiActivity logs = open(R.id.rl_gzrizhi, GzrizhiActivity.class);
        RecyclerView rv = logs.findViewById(R.id.rv_list);
        // The first page holds 10 rows; autoLoadMore brings the other 3, for 13.
        waitFor("page 1", () -> rv.getAdapter().getItemCount() == 10);
        ((com.scwang.smartrefresh.layout.SmartRefreshLayout) logs.findViewById(R.id.smartrefresh)).autoLoadMore();
        waitFor("page 2", () -> rv.getAdapter().getItemCount() == 13);
        // Two taps of tv_subok with no box checked must end in the toast 请选择要删除的项.
        tap(logs, R.id.tv_subok);
        tap(logs, R.id.tv_subok);
        assertEquals("请选择要删除的项", lastToast());
        advance(200);
        // Rows 0 and 1 are checked. The final assert shows they were 日志13 and 日志12, the newest
        // logs, so the list puts newer logs first.
        rv.getChildAt(0).findViewById(R.id.cb_rizhi).performClick();
        advance(100);
        rv.getChildAt(1).findViewById(R.id.cb_rizhi).performClick();
        advance(100);
        assertTrue(((CheckBox) rv.getChildAt(1).findViewById(R.id.cb_rizhi)).isChecked());
        tap(logs, R.id.tv_subok);
        dialogTap(R.id.tv_set);
        // Deleting 2 of 13 leaves 11 stored rows, and the reloaded first page again holds 10.
        waitFor("deleted", () -> table("worklogs").size() == 11 && rv.getAdapter().getItemCount() == 10);
        String ids = table("worklogs").toString();
        assertFalse(ids, ids.contains("日志13") || ids.contains("日志12"));
    }

    @Test
    public void j53_j54_salaryAndLiveTotal() {
        XinziActivity x = open(R.id.rl_gzxinzi, XinziActivity.class);
        // Expected fields run total, tv_rixin, tv_day, tv_shixin, tv_jbday, tv_jieshixin,
        // tv_jieday, tv_jiejiang, tv_jiebu, tv_jiekou, tv_jieqita. The total works out as 600 +
        // 250 + 160 + 200 + 100 + 0 − 50 = 1260.
        waitFor("salary", () -> x.findViewById(R.id.ll_root).getVisibility() == View.VISIBLE);
        // 150×4 + 25×10 + 40×4 + 200 + 100 + 0 − 50
        assertEquals("1260.00|150|4|25|10|40|4|200|100|50|0", String.join("|", text(x, R.id.tv_allsale),
                text(x, R.id.tv_rixin), text(x, R.id.tv_day), text(x, R.id.tv_shixin), text(x, R.id.tv_jbday),
                text(x, R.id.tv_jieshixin), text(x, R.id.tv_jieday), text(x, R.id.tv_jiejiang), text(x, R.id.tv_jiebu),
                text(x, R.id.tv_jiekou), text(x, R.id.tv_jieqita)));
        tap(x, R.id.tv_subok);
        // Before the edit screen is followed, the current texts must include both labels named
        // here.
        shows(texts(x), "节假日时薪", "节假日加班时长");
        XinziEditActivity e = follow(x, XinziEditActivity.class);
        // Typing 0300 must drop the leading zero and show 300.
        type(e, R.id.et_rixin, "0300");
        assertEquals("300", text(e, R.id.et_rixin));
        // With tv_rixin at 200, the live total becomes 1260 − 600 + 800 = 1460.0, with one
        // decimal, unlike 1260.00 on the summary. Clearing et_jiebu, which was 100, then gives
        // 1360.0.
        type(e, R.id.et_rixin, "200.");
        assertEquals("1460.0", text(e, R.id.tv_allsale));
        type(e, R.id.et_jiebu, "");
        assertEquals("1360.0", text(e, R.id.tv_allsale));
        // Submitting strips the trailing dot of 200. and saves the empty et_jiebu as 0 in
        // allowance.
        tap(e, R.id.tv_subok);
        assertEquals("200", text(e, R.id.et_rixin));
        waitFor("saved", e::isFinishing);
        back(x, e);
        assertEquals("1360.00", text(x, R.id.tv_allsale));
        assertEquals("0", text(x, R.id.tv_jiebu));
        JSONObject s = table("salaryrecs").getJSONObject(0);
        assertEquals("200|0|1001", s.getString("daily_wage") + "|" + s.getString("allowance") + "|" + s.getString("cid"));
    }

    @Test
    public void j55_jobIntroduction() {
        MyWorkJianjieActivity j = open(R.id.rl_gzjj, MyWorkJianjieActivity.class);
        waitFor("intro", () -> all(j).contains("负责生产线产品组装与自检"));
        String shown = all(j);
        assertTrue(shown, shown.contains(GS) && shown.contains("操作工") && shown.contains("2024-03-01"));
        // texts(j) is a collection, so contains looks for a text exactly equal to 月薪, not a
        // substring.
        assertFalse(texts(j).contains("月薪"));
    }

    @Test
    public void j55_j56_createIntroduction() {
        // With workintros cleared, the screen shows 暂无工作简介, and tv_option leads to the form.
        table("workintros").clear();
        MyWorkJianjieActivity j = open(R.id.rl_gzjj, MyWorkJianjieActivity.class);
        waitFor("no intro", () -> all(j).contains("暂无工作简介"));
        tap(j, R.id.tv_option);
        MyWorkJianjActivity w = follow(j, MyWorkJianjActivity.class);
        // tv_next on the empty form must stop at the company name check.
        tap(w, R.id.tv_next);
        assertEquals("请输入公司名称", lastToast());
        edit(w, R.id.rl_gz_gs, WkNameActivity.class, "蓝湾物流");
        edit(w, R.id.rl_gzzw, WkqzZhiwActivity.class, "仓管员");
        edit(w, R.id.rl_yuexin, WKyuexinActivity.class, "5200");
        tap(w, R.id.rl_gzrztime);
        // The entry date keeps the picker's preset value.
        pick(-1, 0);
        edit(w, R.id.rl_wkjbsale, WKjbyuexinActivity.class, "30");
        edit(w, R.id.rl_wktime, WkTimelangActivity.class, "9");
        edit(w, R.id.rl_wkaddress, WkAddressActivity.class, "南山区清华信息港");
        edit(w, R.id.rl_gzwhat, WkContentActivity.class, "收发货与盘点");
        tap(w, R.id.tv_next);
        waitFor("saved", w::isFinishing);
        // Row 0 is the only row, since the table was cleared. Each value typed through edit must
        // sit in its column, alongside cid 1001.
        JSONObject r = table("workintros").getJSONObject(0);
        assertEquals("1001|蓝湾物流|仓管员|5200|30|9|南山区清华信息港|收发货与盘点", String.join("|", r.getString("cid"),
                r.getString("company_name"), r.getString("professional"), r.getString("pay"), r.getString("hour_pay"),
                r.getString("work_time"), r.getString("work_address"), r.getString("content")));
        waitFor("intro shown", () -> all(j).contains("收发货与盘点") && all(j).contains("蓝湾物流"));
    }

    // J56: a value typed with a leading zero loses that zero only, not the zeros inside it.
    @Test
    public void j56_leadingZeroKeepsInnerZeros() {
        // Each editor is started on its own, without the form. All three share the et_content id.
        for (Class<? extends Activity> c : new Class[]{WKyuexinActivity.class, WKjbyuexinActivity.class, WkTimelangActivity.class}) {
            Activity a = start(c);
            type(a, R.id.et_content, "050");
            assertEquals(c.getSimpleName(), "50", text(a, R.id.et_content));
        }
    }
}
