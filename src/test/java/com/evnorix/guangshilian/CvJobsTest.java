/*
 * Robolectric tests that drive the CV screens by taps and then check the in-process BackendServer
 * tables "users", "cvs" and "cvitems". Each test logs in and opens the CV page, or creates a new
 * user first. It then follows each child screen that a tap starts, fills or edits it, waits for
 * that screen to finish, and waits for the CV page to show the new text. The five-step creation
 * wizard has to be walked in order, with each step closed before the next one is followed.
 * MimeBitmapFactory gives the photo step a real MIME type.
 */
package com.evnorix.guangshilian;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import android.support.v7.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.evnorix.guangshilian.ui.activity.*;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowBitmapFactory;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.Arrays;
import java.util.List;
import java.util.function.Consumer;

import javax.imageio.ImageIO;
import javax.imageio.ImageReader;
import javax.imageio.stream.ImageInputStream;

import backend.BackendServer;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** J31-J39: the CV page, its creation wizard and its section editors. */
@Config(qualifiers = "w411dp-h4000dp", shadows = CvJobsTest.MimeBitmapFactory.class)
public class CvJobsTest extends JobTestBase {


    /** Robolectric's legacy decodeFile leaves outMimeType empty, which the app's image type check reads. */
    @Implements(BitmapFactory.class)
    public static class MimeBitmapFactory extends ShadowBitmapFactory {
        /**
         * Delegates to Robolectric's own decode and then probes the same file with ImageIO. The
         * first reader's format name is lower-cased and prefixed, so the 400x400 PNG written by
         * the wizard test reports "image/png". Any IO failure is swallowed and the bitmap is
         * returned anyway, leaving outMimeType as Robolectric set it.
         */
        @Implementation
        protected static Bitmap decodeFile(String path, BitmapFactory.Options o) {
            Bitmap b = ShadowBitmapFactory.decodeFile(path, o);
            try (ImageInputStream in = ImageIO.createImageInputStream(new File(path))) {
                java.util.Iterator<ImageReader> r = ImageIO.getImageReaders(in);
                // When no Options object is passed or ImageIO has no reader for the file, nothing
                // is written.
                if (o != null && r.hasNext()) o.outMimeType = "image/" + r.next().getFormatName().toLowerCase();
            } catch (Exception ignored) {
            }
            return b;
        }
    }

    /**
     * Logs in with the shared employee password, then goes from the Me tab to the CV row. It
     * returns only once the progress bar is GONE, so callers can read the loaded sections straight
     * away.
     */
    private CVActivity openCv(String phone) {
        login(phone, EMPLOYEE_PASSWORD);
        HomeActivity home = home();
        tap(home, R.id.rl_me);
        tap(home, R.id.rl_jl);
        CVActivity cv = follow(home, CVActivity.class);
        waitFor("the CV", () -> cv.findViewById(R.id.progress_bar).getVisibility() == View.GONE);
        return cv;
    }

    /**
     * Returns the "cvitems" rows for one user and section type in table order, or an empty list
     * when there are none. The tests use type "1" for education, "2" for work, "3" for projects,
     * "4" for wanted positions, and "5" to "7" for the three free-text sections.
     */
    private static List<JSONObject> items(String uid, String type) {
        List<JSONObject> l = new java.util.ArrayList<>();
        for (Object o : BackendServer.get().table("cvitems")) {
            JSONObject j = (JSONObject) o;
            if (uid.equals(j.getString("uid")) && type.equals(j.getString("type"))) l.add(j);
        }
        return l;
    }

    /** Taps a row that opens a child screen for a result, and starts that screen. */
    private static <T extends Activity> T open(Activity parent, int row, Class<T> cls) {
        tap(parent, row);
        return follow(parent, cls);
    }

    /** Taps a row that opens a picker, then picks the labels (null = leave). */
    private static void pick(Activity a, int row, String... labels) {
        tap(a, row);
        pick(labels);
    }

    /** Clicks the view id in the CV row whose title is text. */
    private static void inRow(Activity a, String text, int id) {
        // Climbs from the view that shows text until its parent is the RecyclerView, so the click
        // lands on the id inside that row rather than on an id in another row.
        View v = find(a.getWindow().getDecorView(), text);
        while (!(v.getParent() instanceof RecyclerView)) v = (View) v.getParent();
        v.findViewById(id).performClick();
        advance(100);
    }

    /**
     * isFinishing turns true once the screen has called finish after a successful save or delete.
     */
    private static void done(Activity a) {
        waitFor(a.getClass().getSimpleName() + " to close", a::isFinishing);
    }

    /**
     * Waits for the CV page to show the text after a child screen closes, which shows that the
     * page reloaded from the server.
     */
    private static void reloaded(Activity cv, String text) {
        waitFor(text, () -> texts(cv).contains(text));
    }

    /**
     * In the edit screens tv_next acts as delete, and tv_set in the dialog confirms it.
     */
    private static void confirmDelete(Activity a) {
        tap(a, R.id.tv_next);
        dialogTap(R.id.tv_set);
        done(a);
    }

    // J31 + J34..J38 (add) + J25: a user with no CV creates one through the whole wizard, then can apply.
    @Test
    public void j34WizardCreatesCompleteCv() throws Exception {
        // Clones the first seeded user, so the seed row stays unchanged, and gives the clone id 50
        // and a new phone so that it has no CV yet.
        JSONObject u = BackendServer.get().table("users").getJSONObject(0).clone();
        u.put("id", "50");
        u.put("user_tel", "13900139000");
        BackendServer.get().table("users").add(u);
        CVActivity cv = openCv("13900139000");
        // Without a CV, the option button offers to create one instead of editing.
        assertEquals(cv.getString(R.string.cv_creat), ((TextView) cv.findViewById(R.id.tv_option)).getText().toString());
        tap(cv, R.id.tv_option);
        CVCreate1Activity s1 = follow(cv, CVCreate1Activity.class);

        // Granting camera and storage first lets the avatar tap go straight on to the photo
        // picker.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                "android.permission.CAMERA", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE");
        tap(s1, R.id.iv_touxiang);
        File png = File.createTempFile("face", ".png");
        ImageIO.write(new BufferedImage(400, 400, BufferedImage.TYPE_INT_RGB), "png", png);
        pickPhoto(s1, png);
        // The avatar is ready once the activity's private filepath field is set, so it is read
        // reflectively.
        waitFor("the photo", () -> org.robolectric.util.ReflectionHelpers.getField(s1, "filepath") != null);

        tap(s1, R.id.tv_next);
        // Tapping next before a name is entered only gives the name notice and keeps the step
        // open.
        assertEquals(s1.getString(R.string.notice_name), lastToast());
        edit(s1, R.id.rl_name, NameActivity.class, "李雷");
        SexActivity sex = open(s1, R.id.rl_sex, SexActivity.class);
        tap(sex, R.id.rb_man);
        tap(sex, R.id.tv_subok);
        back(s1, sex);
        edit(s1, R.id.rl_phone, PhoneActivity.class, "13900139000");
        edit(s1, R.id.rl_code, CodeActivity.class, "440301199001010012");
        pick(s1, R.id.rl_date, "1995", "6");
        pick(s1, R.id.rl_xuli, "大专");
        choose(s1, R.id.rl_city, CityActivity.class, "深圳市");
        // Passing no labels confirms the picker's default state.
        pick(s1, R.id.rl_state);
        pick(s1, R.id.rl_worktime, "2016", "3");
        edit(s1, R.id.rl_pj, PingjiaActivity.class, "认真负责");
        tap(s1, R.id.tv_next);
        done(s1);
        JSONObject stored = null;
        for (Object o : BackendServer.get().table("cvs")) if ("50".equals(((JSONObject) o).getString("uid"))) stored = (JSONObject) o;
        assertEquals("李雷", stored.getString("user_name"));
        // The picks "1995" and "6" are stored zero-padded as "1995-06".
        assertEquals("1995-06", stored.getString("birthday"));
        assertFalse(stored.getString("user_logo").isEmpty());

        CVCreate2Activity s2 = follow(s1, CVCreate2Activity.class);
        edit(s2, R.id.rl_jy_xuexiao, SchoolActivity.class, "深圳大学");
        pick(s2, R.id.rl_jyxueli, "本科");
        edit(s2, R.id.rl_jxzhuanye, ZhuanyeActivity.class, "机械");
        pick(s2, R.id.rl_jyrxtime, "2013", "9");
        // A graduation of 2012-07 before the 2013-09 enrolment is rejected with the time-order
        // toast; 2017-07 is accepted next.
        pick(s2, R.id.rl_jxbytime, "2012", "7");
        tap(s2, R.id.tv_next);
        assertEquals(s2.getString(R.string.jiaoyu_timesize), lastToast());
        pick(s2, R.id.rl_jxbytime, "2017", "7");
        tap(s2, R.id.tv_next);
        done(s2);

        CVCreate3Activity s3 = follow(s2, CVCreate3Activity.class);
        fillWork(s3, "华为");
        tap(s3, R.id.tv_next);
        done(s3);
        CVCreate4Activity s4 = follow(s3, CVCreate4Activity.class);
        fillProject(s4, "产线改造");
        tap(s4, R.id.tv_next);
        done(s4);
        CVCreate5Activity s5 = follow(s4, CVCreate5Activity.class);
        fillPosition(s5, "电工");
        tap(s5, R.id.tv_next);
        // The last step starts the CV page itself, so the test waits for that intent before
        // following it.
        waitFor("the CV page", () -> shadowOf(s5).peekNextStartedActivity() != null
                && CVActivity.class.getName().equals(shadowOf(s5).peekNextStartedActivity().getComponent().getClassName()));
        CVActivity cv2 = follow(s5, CVActivity.class);
        assertTrue(s5.isFinishing());
        waitFor("the new CV", () -> texts(cv2).contains("李雷"));
        List<String> t = texts(cv2);
        for (String s : new String[]{"深圳大学", "华为", "产线改造", "电工", "认真负责"}) assertTrue(s + " in " + t, t.contains(s));
        assertEquals("机械", items("50", "1").get(0).getString("professional"));
        // Education time is stored as start~end, taken from the 2013-09 and 2017-07 picks.
        assertEquals("2013-09~2017-07", items("50", "1").get(0).getString("experience_time"));
        assertEquals(1, items("50", "2").size());
        assertEquals(1, items("50", "3").size());
        // The position's pname is the second-level industry chosen in fillPosition, not the job
        // title.
        assertEquals("操作工", items("50", "4").get(0).getString("pname"));
    }

    /**
     * Fills every work field that the add and wizard screens use, with entry 2017-08 and leaving
     * 2020-05.
     */
    private void fillWork(Activity a, String company) {
        edit(a, R.id.rl_gz_gs, WorkNameActivity.class, company);
        edit(a, R.id.rl_gzzw, WorkZhiwActivity.class, "技术员");
        pick(a, R.id.rl_gzrztime, "2017", "8");
        pick(a, R.id.rl_gzlztime, "2020", "5");
        edit(a, R.id.rl_gzwhat, WorkContentActivity.class, "设备维护");
    }

    /**
     * Fills the project fields with a 2018-01 to 2019-01 span.
     */
    private void fillProject(Activity a, String name) {
        edit(a, R.id.rl_xmmc, XmNameActivity.class, name);
        edit(a, R.id.rl_xmzw, XmxmZhiwActivity.class, "组长");
        pick(a, R.id.rl_xmstime, "2018", "1");
        pick(a, R.id.rl_etime, "2019", "1");
        edit(a, R.id.rl_xmwhat, WorkxmContentActivity.class, "改造三条产线");
    }

    /**
     * Fills job, salary band, two-level industry and city for a wanted position.
     */
    private void fillPosition(Activity a, String job) {
        edit(a, R.id.rl_qwzw, QwZhiwActivity.class, job);
        pick(a, R.id.rl_qwsale, "8000-12000元");
        choose(a, R.id.rl_qwhy, HangyeAllActivity.class, "普工", "操作工");
        choose(a, R.id.rl_qwcity, CityActivity.class, "深圳市");
    }

    @Test
    public void j31ViewCv() {
        // The seeded employee has no project, so the project section shows its add label instead
        // of an entry.
        CVActivity cv = openCv(EMPLOYEE_PHONE);
        List<String> t = texts(cv);
        for (String s : new String[]{"张伟", "深圳市第二职业技术学校", "东莞市长安五金厂", cv.getString(R.string.add_project), "操作工",
                cv.getString(R.string.zaixiao), "持有低压电工证", cv.getString(R.string.fjinfo)}) {
            assertTrue(s + " in " + t, t.contains(s));
        }
    }

    @Test
    public void j32RefreshCv() {
        CVActivity cv = openCv(EMPLOYEE_PHONE);
        cv.findViewById(R.id.tv_cvreflush).performClick();
        // The refresh button stays disabled while the request is in flight and is enabled again
        // after the success toast.
        assertFalse(cv.findViewById(R.id.tv_cvreflush).isEnabled());
        waitFor("the refresh", () -> "刷新成功".equals(lastToast()));
        assertTrue(cv.findViewById(R.id.tv_cvreflush).isEnabled());
        // refresh_time must differ from its seeded value once the server has stamped the refresh.
        assertNotEquals("2025-01-10 09:00:00", BackendServer.get().table("cvs").getJSONObject(0).getString("refresh_time"));
    }

    @Test
    public void j33PreviewCv() {
        CVActivity cv = openCv(EMPLOYEE_PHONE);
        tap(cv, R.id.tv_subok);
        CVYlanActivity p = follow(cv, CVYlanActivity.class);
        waitFor("the preview", () -> texts(p).contains("深圳市第二职业技术学校"));
        assertTrue(texts(p).containsAll(Arrays.asList("张伟", "东莞市长安五金厂", "持有低压电工证")));
    }

    // J33: a refresh that fails after the preview has loaded keeps the CV and only says so.
    @Test
    public void j33FailedRefreshKeepsPreview() {
        CVActivity cv = openCv(EMPLOYEE_PHONE);
        tap(cv, R.id.tv_subok);
        CVYlanActivity p = follow(cv, CVYlanActivity.class);
        waitFor("the preview", () -> texts(p).contains("深圳市第二职业技术学校"));
        // With the server stopped the refresh fails; the finally block restarts the server so that
        // later tests have it.
        BackendServer.stop();
        try {
            // Clearing old toasts means lastToast only reports this failure.
            ShadowToast.reset();
            ((SmartRefreshLayout) p.findViewById(R.id.smartrefresh)).autoRefresh();
            waitFor("the failure", () -> lastToast() != null || p.findViewById(R.id.rl_nodata).getVisibility() == View.VISIBLE);
            // The no-data panel stays hidden and the loaded CV text is kept.
            assertEquals(View.GONE, p.findViewById(R.id.rl_nodata).getVisibility());
            assertTrue(texts(p).contains("深圳市第二职业技术学校"));
        } finally {
            BackendServer.start();
        }
    }

    // J34 (edit): a sex changed and changed back is saved as shown.
    @Test
    public void j34SexChangedBackIsSaved() {
        CVActivity cv = openCv(EMPLOYEE_PHONE);
        inRow(cv, "张伟", R.id.iv_cvedit);
        CVCreate1Activity s1 = follow(cv, CVCreate1Activity.class);
        // Switches to women and then back to man, so the saved value must follow the last choice.
        for (int choice : new int[]{R.id.rb_women, R.id.rb_man}) {
            SexActivity sex = open(s1, R.id.rl_sex, SexActivity.class);
            tap(sex, choice);
            tap(sex, R.id.tv_subok);
            back(s1, sex);
        }
        tap(s1, R.id.tv_next);
        done(s1);
        // "1" is the stored value for the man button.
        assertEquals("1", BackendServer.get().table("cvs").getJSONObject(0).getString("user_sex"));
    }

    /** Adds an entry with the section's "+" row, renames it in the edit screen, then deletes it. */
    private void addEditDelete(int addLabel, Class<? extends Activity> addCls, Consumer<Activity> fill, String name,
                               Class<? extends Activity> editCls, int nameRow, Class<? extends Activity> nameCls, String type, String field) {
        // Adds an entry, renames it, then deletes it, checking the table after each step.
        CVActivity cv = openCv(EMPLOYEE_PHONE);
        clickText(cv, cv.getString(addLabel));
        Activity add = follow(cv, addCls);
        fill.accept(add);
        tap(add, R.id.tv_next);
        done(add);
        reloaded(cv, name);
        // n counts this user's entries of the type after the add; the new entry is expected last
        // in table order.
        int n = items("1", type).size();
        clickText(cv, name);
        Activity ed = follow(cv, editCls);
        edit(ed, nameRow, nameCls, name + "2");
        tap(ed, R.id.tv_subok);
        done(ed);
        reloaded(cv, name + "2");
        assertEquals(name + "2", items("1", type).get(n - 1).getString(field));
        clickText(cv, name + "2");
        // Opening the renamed entry and deleting it should bring the count back to n - 1.
        confirmDelete(follow(cv, editCls));
        waitFor("the deletion", () -> !texts(cv).contains(name + "2"));
        assertEquals(n - 1, items("1", type).size());
    }

    @Test
    public void j35Education() {
        // Adds a second school so the seeded one is not the only education entry.
        addEditDelete(R.string.add_jiaoyu, CVCreate2Activity.class, a -> {
            edit(a, R.id.rl_jy_xuexiao, SchoolActivity.class, "夜校");
            pick(a, R.id.rl_jyxueli, "初中及以下");
            pick(a, R.id.rl_jyrxtime, "2012", "9");
            pick(a, R.id.rl_jxbytime, "2013", "7");
        }, "夜校", CVCreate21Activity.class, R.id.rl_jy_xuexiao, SchoolActivity.class, "1", "name");
    }

    @Test
    public void j35SingleEducationCannotBeDeleted() {
        CVActivity cv = openCv(EMPLOYEE_PHONE);
        clickText(cv, "深圳市第二职业技术学校");
        // With a single education entry the delete button (tv_next) is GONE.
        assertEquals(View.GONE, follow(cv, CVCreate21Activity.class).findViewById(R.id.tv_next).getVisibility());
    }

    @Test
    public void j36Work() {
        addEditDelete(R.string.add_work, CVCreate3Activity.class, a -> fillWork(a, "电子厂"),
                "电子厂", CVCreate31Activity.class, R.id.rl_gz_gs, WorkNameActivity.class, "2", "name");
    }

    @Test
    public void j37Project() {
        // Seeds a project with id 9 for user 1, so the added project is the second and the
        // deletion leaves the seeded one.
        JSONObject p = new JSONObject();
        p.put("id", "9");
        p.put("uid", "1");
        p.put("type", "3");
        p.put("project_name", "旧项目");
        BackendServer.get().table("cvitems").add(p);
        addEditDelete(R.string.add_project, CVCreate4Activity.class, a -> fillProject(a, "新产线"),
                "新产线", CVCreate41Activity.class, R.id.rl_xmmc, XmNameActivity.class, "3", "project_name");
    }

    @Test
    public void j38Position() {
        addEditDelete(R.string.add_qiwjob, CVCreate5Activity.class, a -> fillPosition(a, "焊工"),
                "焊工", CVCreate51Activity.class, R.id.rl_qwzw, QwZhiwActivity.class, "4", "professional");
    }

    @Test
    public void j39OtherSections() {
        CVActivity cv = openCv(EMPLOYEE_PHONE);
        // The three free-text sections, stored as types "5", "6" and "7" in that order (5 + i).
        int[] titles = {R.string.zaixiao, R.string.jntec, R.string.fjinfo};
        for (int i = 0; i < 3; i++) {
            inRow(cv, cv.getString(titles[i]), R.id.iv_item_eidt);
            CVOtherActivity o = follow(cv, CVOtherActivity.class);
            ((EditText) o.findViewById(R.id.et_content)).setText(" ");
            tap(o, R.id.tv_subok);
            // Whitespace-only content is rejected with the content toast and the screen stays
            // open.
            assertEquals(o.getString(R.string.cvother_content), lastToast());
            ((EditText) o.findViewById(R.id.et_content)).setText("内容" + i);
            tap(o, R.id.tv_subok);
            done(o);
            reloaded(cv, "内容" + i);
            List<JSONObject> l = items("1", String.valueOf(5 + i));
            assertEquals(1, l.size());
            // The saved text goes into describe, with exactly one row per section type.
            assertEquals("内容" + i, l.get(0).getString("describe"));
        }
    }
}
