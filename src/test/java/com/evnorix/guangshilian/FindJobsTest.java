/*
 * Robolectric tests of finding jobs: Baidu map markers and their filters, the city picker, the
 * company sheet at a marker, the paged job list, search with history, and job detail. mapHome
 * grants location so the app gets a fix, and offline() switches the shadowed network off and on.
 * Markers are compared as sorted "lat,lon" strings rounded to five decimals, matching the point
 * constants. Results of child screens started for a result are handed back with receiveResult,
 * because the tests must deliver them themselves.
 */
package com.evnorix.guangshilian;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.evnorix.guangshilian.ui.activity.CityActivity;
import com.evnorix.guangshilian.ui.activity.GongsiDirActivity;
import com.evnorix.guangshilian.ui.activity.HomeActivity;
import com.evnorix.guangshilian.ui.activity.JobDirActivity;
import com.evnorix.guangshilian.ui.activity.JobmoreActivity;
import com.evnorix.guangshilian.ui.activity.SearchActivity;
import com.evnorix.guangshilian.ui.fragments.JobFragment;
import com.evnorix.guangshilian.ui.fragments.MainMapFragment;
import com.evnorix.guangshilian.ui.fragments.MapSheetDialogFragment;
import com.evnorix.guangshilian.utils.PreferencesLoginUtils;
import com.evnorix.guangshilian.utils.PreferencesUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import static android.Manifest.permission.ACCESS_COARSE_LOCATION;
import static android.Manifest.permission.ACCESS_FINE_LOCATION;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** J14-J19: the map, the city picker, the companies at a point, the job list, search and job detail. */
public class FindJobsTest extends JobTestBase {

    // 定位点 (stub.location 默认) 与种子公司的地图点
    private static final String ME = "22.54050,113.93453", KEJIYUAN = "22.54132,113.93539", KEJIYUAN_1001 = "22.54053,113.93456",
            HAIANCHENG = "22.51701,113.93602", XIXIANG = "22.57602,113.87005", CHEGONGMIAO = "22.53702,114.02401",
            YUELUSHAN = "28.21302,112.93004";

    /** J14: seeded points of the located city, then the industry, area and range filters; nothing found gives the toast. */
    @Test
    public void j14_mapMarkersAndFilters() {
        // The map starts with my own point plus the four seeded points in the located city; the
        // Changsha point is absent.
        HomeActivity home = mapHome();
        BaiduMap map = map(home);
        assertEquals(points(ME, KEJIYUAN, HAIANCHENG, XIXIANG, CHEGONGMIAO), points(map));
        assertTrue(texts(home).contains("深圳市"));
        View root = fragment(home, MainMapFragment.class).getView();

        // The electronics industry filter keeps my point and the one company whose point rounds to
        // KEJIYUAN_1001.
        filter(root, R.id.rl_hy, "电子科技");
        waitFor("industry markers", () -> points(map).equals(points(ME, KEJIYUAN_1001)));
        // Reopening the industry popup and resetting brings back all five points.
        tapIn(root, R.id.rl_hy);
        tapIn(root, R.id.tv_reset);
        waitFor("all markers", () -> points(map).size() == 5);

        filter(root, R.id.rl_area, "宝安区");
        waitFor("area markers", () -> points(map).equals(points(ME, XIXIANG)));

        filter(root, R.id.rl_dis, "1km内");
        waitFor("range markers", () -> points(map).equals(points(ME, KEJIYUAN)));
        // The 1 km range filter also zooms the map to level 19.
        assertEquals(19f, map.getMapStatus().zoom, 0.01);

        filter(root, R.id.rl_hy, "建筑");
        // When a filter matches nothing the map_info_no toast appears and only my own marker is
        // left.
        waitFor("no info toast", () -> str(R.string.map_info_no).equals(lastToast()));
        assertEquals(points(ME), points(map));
    }

    /** J15: the picked city comes back from CityActivity; the Map and Jobs tabs switch to it. */
    @Test
    public void j15_chooseCity() {
        HomeActivity home = mapHome();
        tap(home, R.id.rl_caipu);
        // The Jobs tab shows a first page of ten Shenzhen jobs before the city changes.
        waitFor("Shenzhen jobs", () -> jobCount(home) == 10);
        tap(home, R.id.rl_shop);
        tap(home, R.id.tv_city);
        // The request intent is captured before following, because receiveResult needs it later.
        Intent request = shadowOf(home).peekNextStartedActivity();
        CityActivity city = follow(home, CityActivity.class);
        waitFor("city list", () -> findShown(city.getWindow().getDecorView(), "长沙市") != null);
        List<String> t = texts(city);
        assertEquals("深圳市", ((TextView) city.findViewById(R.id.tv_checkcity)).getText().toString());
        // 索引字母来自拼音替代：长沙市按城市读音归 C 而不是 Z
        assertTrue(t.toString(), t.indexOf("C") >= 0 && t.indexOf("C") < t.indexOf("长沙市") && t.indexOf("长沙市") < t.indexOf("G"));
        assertTrue(t.indexOf("B") < t.indexOf("北京市"));

        click(city.getWindow().getDecorView(), "长沙市");
        // Picking a city finishes the picker at once and saves the city in the login preferences.
        assertTrue(city.isFinishing());
        assertEquals("长沙市", PreferencesLoginUtils.getString(city, "city"));
        shadowOf(home).receiveResult(request, shadowOf(city).getResultCode(), shadowOf(city).getResultIntent());
        // 城市切换两次（结果码 11 与事件 33，见 jobs.md (e)4），同一点可能画两遍：按点集比较
        waitFor("Changsha marker", () -> new java.util.TreeSet<>(points(map(home))).equals(new java.util.TreeSet<>(points(ME, YUELUSHAN))));
        assertEquals("长沙市", App.checkCity);
        assertEquals("长沙市", ((TextView) home.findViewById(R.id.tv_city)).getText().toString());
        // After the switch to Changsha the range filter header is GONE.
        assertEquals(View.GONE, home.findViewById(R.id.rl_dis).getVisibility());

        tap(home, R.id.rl_caipu);
        // Changsha has two jobs, so the list has no second page.
        waitFor("Changsha jobs", () -> jobCount(home) == 2);
        assertTrue(texts(home).containsAll(java.util.Arrays.asList("钢筋工", "施工员")));
    }

    /** J15 check: with no fix, the city label asks for location instead of opening the picker. */
    @Test
    public void j15_noFixNoPicker() {
        // No location permission is granted here, so there is no fix and the city tap must not
        // start CityActivity.
        HomeActivity home = home();
        tap(home, R.id.tv_city);
        Intent next = shadowOf(home).getNextStartedActivity();
        assertTrue(next == null || !CityActivity.class.getName().equals(next.getComponent().getClassName()));
        assertNull(App.get().getBdLocation());
    }

    /** J16: a marker tap lists the companies at that point; a row opens the company on its Jobs tab. */
    @Test
    public void j16_companiesAtPoint() {
        HomeActivity home = mapHome();
        BaiduMap map = map(home);
        MainMapFragment mf = fragment(home, MainMapFragment.class);
        // 点"我"的位置不弹出列表
        map.performMarkerClick(marker(map, ME));
        advance(300);
        // Tapping my own marker adds no sheet.
        assertNull(mf.getChildFragmentManager().findFragmentByTag("MapSheetDialogFragment"));

        // 离线时显示网络错误面板，联网后点重试再加载
        offline(true);
        // Offline, the sheet opens with the network error panel; retry after reconnecting loads
        // the list.
        assertTrue(map.performMarkerClick(marker(map, KEJIYUAN)));
        advance(300);
        DialogFragment sheet = (DialogFragment) mf.getChildFragmentManager().findFragmentByTag("MapSheetDialogFragment");
        View sv = sheet.getDialog().getWindow().getDecorView();
        assertEquals(str(R.string.net_error_title), ((TextView) sv.findViewById(R.id.tv_bit_title)).getText().toString());
        offline(false);
        sv.findViewById(R.id.tv_bit_action).performClick();
        waitFor("companies", () -> findShown(sv, "深圳市蓝湾物流有限公司") != null);
        // The header count and the adapter both give two companies at this point.
        assertTrue(((TextView) sv.findViewById(R.id.tv_gztou)).getText().toString().contains("2"));
        assertEquals(2, ((RecyclerView) sv.findViewById(R.id.rv_list)).getAdapter().getItemCount());
        assertTrue(findShown(sv, "深圳市星海电子有限公司") != null);

        click(sv, "深圳市蓝湾物流有限公司");
        GongsiDirActivity gs = follow(home, GongsiDirActivity.class);
        waitFor("company jobs", () -> texts(gs).containsAll(java.util.Arrays.asList("仓库管理员", "包装工")));
        // The company opens on page index 1 of its ViewPager, the Jobs page, and lists only that
        // company's jobs.
        assertEquals(1, ((android.support.v4.view.ViewPager) gs.findViewById(R.id.viewpager)).getCurrentItem());
        assertFalse(texts(gs).contains("操作工"));
    }

    /** J16: a sheet closed before its list comes in lets the late answer go. */
    @Test
    public void j16_closedSheetDropsLateAnswer() throws Exception {
        HomeActivity home = mapHome();
        BaiduMap map = map(home);
        MainMapFragment mf = fragment(home, MainMapFragment.class);
        assertTrue(map.performMarkerClick(marker(map, KEJIYUAN)));
        // Runs the pending show so the sheet exists before it is dismissed.
        mf.getChildFragmentManager().executePendingTransactions();
        DialogFragment sheet = (DialogFragment) mf.getChildFragmentManager().findFragmentByTag("MapSheetDialogFragment");
        sheet.dismiss();
        mf.getChildFragmentManager().executePendingTransactions();
        // settle lets the late answer arrive; the test passes if it neither crashes nor adds the
        // sheet back.
        settle();
        assertNull(mf.getChildFragmentManager().findFragmentByTag("MapSheetDialogFragment"));
    }

    /** J16: a sheet that the system recreates asks for the same point and shows its count. */
    @Test
    public void j16_recreatedSheetKeepsItsPoint() {
        HomeActivity home = mapHome();
        BaiduMap map = map(home);
        FragmentManager fm = fragment(home, MainMapFragment.class).getChildFragmentManager();
        assertTrue(map.performMarkerClick(marker(map, KEJIYUAN)));
        fm.executePendingTransactions();
        DialogFragment sheet = (DialogFragment) fm.findFragmentByTag("MapSheetDialogFragment");
        Fragment.SavedState state = fm.saveFragmentInstanceState(sheet);
        sheet.dismiss();
        // getInstance() is called with no point, so the point must come from the saved state.
        MapSheetDialogFragment again = MapSheetDialogFragment.getInstance();
        again.setInitialSavedState(state);
        again.show(fm, "MapSheetDialogFragment");
        fm.executePendingTransactions();
        View sv = again.getDialog().getWindow().getDecorView();
        waitFor("companies", () -> ((RecyclerView) sv.findViewById(R.id.rv_list)).getAdapter().getItemCount() == 2);
        assertTrue(((TextView) sv.findViewById(R.id.tv_gztou)).getText().toString().contains("2"));
    }

    /** J17: paged list, industry and salary filters, near/far sort, refresh, load more until total; offline refresh toasts. */
    @Test
    public void j17_jobList() {
        HomeActivity home = mapHome();
        tap(home, R.id.rl_caipu);
        View root = fragment(home, JobFragment.class).getView();
        SmartRefreshLayout srl = (SmartRefreshLayout) root.findViewById(R.id.smartrefresh);
        // Page size is ten and the seeded total is thirteen, so the second load adds three.
        waitFor("page 1", () -> jobCount(home) == 10);
        srl.autoLoadMore();
        waitFor("page 2", () -> jobCount(home) == 13);
        // 已到总数：再上拉不再请求，并标记没有更多
        assertTrue(srl.autoLoadMore());
        advance(300);
        assertEquals(13, jobCount(home));
        assertFalse(srl.autoLoadMore());

        srl.autoRefresh();
        // A refresh goes back to the first page of ten.
        waitFor("refreshed", () -> jobCount(home) == 10);

        filter(root, R.id.rl_hy, "电子科技");
        waitFor("industry", () -> jobCount(home) == 3);
        assertEquals("深圳市星海电子有限公司", firstRow(root, R.id.tv_address));
        tapIn(root, R.id.rl_hy);
        tapIn(root, R.id.tv_reset);
        waitFor("all", () -> jobCount(home) == 10);

        filter(root, R.id.rl_sale, "3000元以下");
        waitFor("salary", () -> jobCount(home) == 1 && texts(home).contains("收银员"));
        tapIn(root, R.id.rl_sale);
        tapIn(root, R.id.tv_reset);
        waitFor("all", () -> jobCount(home) == 10);

        tapIn(root, R.id.rl_distance);
        tapIn(root, R.id.tv_disy);
        // Far-first sort puts the supermarket company on top, and near-first puts the electronics
        // company on top.
        waitFor("far first", () -> jobCount(home) == 10 && "福田优选超市有限公司".equals(firstRow(root, R.id.tv_address)));
        tapIn(root, R.id.rl_distance);
        tapIn(root, R.id.tv_disj);
        waitFor("near first", () -> jobCount(home) == 10 && "深圳市星海电子有限公司".equals(firstRow(root, R.id.tv_address)));

        offline(true);
        srl.autoRefresh();
        advance(200);
        // An offline refresh gives the network_err toast and keeps the ten loaded jobs.
        assertEquals(str(R.string.network_err), lastToast());
        assertEquals(10, jobCount(home));
    }

    /** J18: hot keywords from the server, history kept and clearable, the keyword filters the list; a blank box clears it. */
    @Test
    public void j18_search() {
        HomeActivity home = mapHome();
        tap(home, R.id.rl_caipu);
        waitFor("page 1", () -> jobCount(home) == 10);

        SearchActivity s = openSearch(home);
        ((EditText) s.findViewById(R.id.et_cotent)).setText(" 司机 ");
        tap(s, R.id.tv_gos);
        searchDone(home, s);
        waitFor("keyword list", () -> jobCount(home) == 1 && texts(home).contains("货车司机"));
        assertEquals("司机", ((TextView) home.findViewById(R.id.tv_search)).getText().toString());

        s = openSearch(home);
        assertEquals("司机", ((EditText) s.findViewById(R.id.et_cotent)).getText().toString());
        assertTrue(findShown(s.findViewById(R.id.listview_his), "司机") != null);
        // A hot keyword chip searches directly and goes to the front of history in preference
        // "ss".
        click(s.findViewById(R.id.xcflayout), "普工");
        searchDone(home, s);
        waitFor("chip list", () -> jobCount(home) == 1 && texts(home).contains("普工"));
        assertTrue(PreferencesUtils.getString(home, "ss").matches(".*普工.*司机.*"));

        // 历史里的重复词移到最前，不重复保存
        s = openSearch(home);
        click(s.findViewById(R.id.listview_his), "司机");
        searchDone(home, s);
        waitFor("history list", () -> jobCount(home) == 1 && texts(home).contains("货车司机"));
        // "ss" is a JSON object with a "list" array; searching an existing word moves it to the
        // front without a second copy.
        assertEquals(2, com.alibaba.fastjson.JSON.parseObject(PreferencesUtils.getString(home, "ss")).getJSONArray("list").size());
        assertTrue(PreferencesUtils.getString(home, "ss").matches(".*司机.*普工.*"));

        s = openSearch(home);
        tap(s, R.id.tv_delete);
        // Clearing history sets "ss" to an empty string and empties the history list.
        assertEquals("", PreferencesUtils.getString(s, "ss"));
        assertEquals(0, ((AdapterView<?>) s.findViewById(R.id.listview_his)).getAdapter().getCount());
        ((EditText) s.findViewById(R.id.et_cotent)).setText("  ");
        tap(s, R.id.tv_gos);
        searchDone(home, s);
        waitFor("cleared search", () -> jobCount(home) == 10);
        assertEquals("", PreferencesLoginUtils.getString(home, "keyword"));
    }

    /** J19: a row opens the detail with the distance from the fix and the other positions; "view all" lists them; offline shows retry. */
    @Test
    public void j19_jobDetail() {
        HomeActivity home = mapHome();
        tap(home, R.id.rl_caipu);
        waitFor("page 1", () -> jobCount(home) == 10);
        // The detail is opened offline, so it shows the retry panel and tapping the company row
        // starts nothing.
        offline(true);
        click(fragment(home, JobFragment.class).getView(), "电子装配工");
        JobDirActivity d = follow(home, JobDirActivity.class);
        assertEquals(View.VISIBLE, d.findViewById(R.id.ll_bit).getVisibility());
        assertEquals(str(R.string.net_error_title), ((TextView) d.findViewById(R.id.tv_bit_title)).getText().toString());
        tap(d, R.id.rl_gs);
        assertNull(shadowOf(d).getNextStartedActivity());
        offline(false);
        tap(d, R.id.tv_bit_action);
        waitFor("detail", () -> d.findViewById(R.id.ll_dirroot).getVisibility() == View.VISIBLE);

        assertEquals("电子装配工", text(d, R.id.tv_zhaopin));
        assertTrue(text(d, R.id.tv_zpnum).contains("30"));
        assertEquals("5000-8000元", text(d, R.id.tv_xinzi));
        // Area, and the two unrestricted requirements, are joined with " | ".
        assertEquals("深圳市南山区 | 不限 | 不限", text(d, R.id.tv_content));
        assertEquals("深圳市星海电子有限公司", text(d, R.id.tv_address));
        // 职位 12 的坐标 (22.540130, 113.934560) 到定位点 (22.540503, 113.934528)
        String dist = text(d, R.id.tv_distance);
        assertTrue(dist, dist.endsWith("m") && !dist.endsWith("km"));
        // The haversine of these points is about 41.6 m (41.48 m north, 3.29 m east), so the shown
        // value is in metres and has to match within 0.01.
        assertEquals(haversine(22.540130, 113.934560, 22.540503, 113.934528), Double.parseDouble(dist.replace("m", "")), 0.01);
        View others = d.findViewById(R.id.mgv_joblist);
        assertTrue(findShown(others, "操作工") != null && findShown(others, "质检员") != null);

        tap(d, R.id.tv_joball);
        JobmoreActivity more = follow(d, JobmoreActivity.class);
        advance(200);
        // View all lists the company's other two positions, and one of them opens its own detail.
        assertEquals(2, ((RecyclerView) more.findViewById(R.id.rv_list)).getAdapter().getItemCount());
        click(more.getWindow().getDecorView(), "质检员");
        JobDirActivity d2 = follow(more, JobDirActivity.class);
        waitFor("other detail", () -> "质检员".equals(text(d2, R.id.tv_zhaopin)));
    }

    // ---------- helpers ----------

    /** The home screen of a user who has allowed location, the map's first markers in. */
    private static HomeActivity mapHome() {
        // Location permission lets the app get a fix, and waiting for more than one marker means
        // seeded points have been drawn beside my own.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(ACCESS_FINE_LOCATION, ACCESS_COARSE_LOCATION);
        HomeActivity home = home();
        waitFor("map markers", () -> map(home).getMarkers().size() > 1);
        return home;
    }

    private static SearchActivity openSearch(HomeActivity home) {
        tap(home, R.id.tv_search);
        // Starts the search screen from the intent the tap queued and waits for the six hot
        // keyword chips from the server.
        SearchActivity s = start(SearchActivity.class, shadowOf(home).peekNextStartedActivity());
        waitFor("hot keywords", () -> ((ViewGroup) s.findViewById(R.id.xcflayout)).getChildCount() == 6);
        return s;
    }

    /** Hands SearchActivity's result back to the Jobs tab, as the system does on finish. */
    private static void searchDone(HomeActivity home, SearchActivity s) {
        // getNextStartedActivity consumes the queued request, so the next openSearch peeks the new
        // intent and not this one.
        assertTrue(s.isFinishing());
        Intent request = shadowOf(home).getNextStartedActivity();
        shadowOf(home).receiveResult(request, shadowOf(s).getResultCode(), shadowOf(s).getResultIntent());
    }

    /** Opens a filter popup inside root, picks the labelled cell and confirms. */
    private static void filter(View root, int header, String label) {
        // The popup's grid is filled from the server, so the test waits for the labelled cell
        // before clicking it and confirming.
        tapIn(root, header);
        waitFor(label, () -> findShown(root.findViewById(R.id.gv_lab), label) != null);
        click(root.findViewById(R.id.gv_lab), label);
        tapIn(root, R.id.tv_ok);
    }

    private static BaiduMap map(Activity a) {
        return ((MapView) a.findViewById(R.id.bmapView)).getMap();
    }

    /**
     * Locale.ROOT keeps the dot as decimal separator, and sorting makes the order in which markers
     * were added irrelevant; duplicates are kept.
     */
    private static List<String> points(BaiduMap map) {
        List<String> out = new ArrayList<>();
        for (Marker m : map.getMarkers()) {
            out.add(String.format(Locale.ROOT, "%.5f,%.5f", m.getPosition().latitude, m.getPosition().longitude));
        }
        out.sort(null);
        return out;
    }

    private static List<String> points(String... p) {
        List<String> out = new ArrayList<>(java.util.Arrays.asList(p));
        out.sort(null);
        return out;
    }

    /**
     * Matches with the same five-decimal format as points and fails the test when no marker has
     * that point.
     */
    private static Marker marker(BaiduMap map, String point) {
        for (Marker m : map.getMarkers()) {
            if (String.format(Locale.ROOT, "%.5f,%.5f", m.getPosition().latitude, m.getPosition().longitude).equals(point)) {
                return m;
            }
        }
        throw new AssertionError("no marker at " + point);
    }

    /**
     * Returns -1 while the Jobs fragment has no view yet, so waitFor keeps polling instead of
     * failing.
     */
    private static int jobCount(HomeActivity home) {
        View root = fragment(home, JobFragment.class).getView();
        return root == null ? -1 : ((RecyclerView) root.findViewById(R.id.rv_list)).getAdapter().getItemCount();
    }

    private static String firstRow(View root, int id) {
        RecyclerView rv = (RecyclerView) root.findViewById(R.id.rv_list);
        // Position 0 may not be laid out yet, in which case the result is null and waitFor polls
        // again.
        RecyclerView.ViewHolder h = rv.findViewHolderForAdapterPosition(0);
        return h == null ? null : ((TextView) h.itemView.findViewById(id)).getText().toString();
    }

    /** The first shown TextView under root whose text contains s. */
    private static TextView findShown(View root, String s) {
        // A GONE or INVISIBLE view hides its whole subtree, and a match is a substring, searched
        // depth-first.
        if (root == null || root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root instanceof TextView && ((TextView) root).getText().toString().contains(s)) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView t = findShown(((ViewGroup) root).getChildAt(i), s);
                if (t != null) {
                    return t;
                }
            }
        }
        return null;
    }

    /** Taps the row or view that shows s, as a finger would: a list cell, or the nearest clickable parent. */
    private static void click(View root, String s) {
        View v = findShown(root, s);
        if (v == null) {
            fail("nothing shows " + s);
        }
        // A row in an AdapterView gets an item click with its position and id; otherwise the
        // nearest ancestor with a click listener is clicked.
        while (v != null) {
            if (v.getParent() instanceof AdapterView) {
                AdapterView<?> av = (AdapterView<?>) v.getParent();
                int pos = av.getPositionForView(v);
                av.performItemClick(v, pos, av.getItemIdAtPosition(pos));
                break;
            }
            if (v.hasOnClickListeners()) {
                v.performClick();
                break;
            }
            v = v.getParent() instanceof View ? (View) v.getParent() : null;
        }
        if (v == null) {
            fail("nothing to tap at " + s);
        }
        // Lets the click's queued work run before the caller checks the result.
        advance(100);
    }

    private static void offline(boolean off) {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        if (off) {
            // A null active network makes the app see no connection; the else branch reports a
            // connected Wi-Fi network.
            shadowOf(cm).setActiveNetworkInfo(null);
        } else {
            shadowOf(cm).setActiveNetworkInfo(org.robolectric.shadows.ShadowNetworkInfo.newInstance(
                    android.net.NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, android.net.NetworkInfo.State.CONNECTED));
        }
    }

    private static double haversine(double la1, double lo1, double la2, double lo2) {
        double a = Math.pow(Math.sin(Math.toRadians(la2 - la1) / 2), 2)
                + Math.cos(Math.toRadians(la1)) * Math.cos(Math.toRadians(la2)) * Math.pow(Math.sin(Math.toRadians(lo2 - lo1) / 2), 2);
        // Uses the mean Earth radius of 6371008.8 m, so the result is in metres.
        return 2 * 6371008.8 * Math.asin(Math.sqrt(a));
    }
}
