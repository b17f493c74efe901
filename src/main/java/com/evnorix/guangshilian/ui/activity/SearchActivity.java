/*
 * Search screen that takes a keyword from typing, a saved history entry or a server-supplied hot
 * keyword, and hands it back to the caller. Every submit path with a non-blank keyword runs upOld
 * to move the keyword to the front of the in-memory history list. It then writes that list as JSON
 * under preference key "ss", stores the keyword under "keyword" in the login preferences, sets
 * result code 1 with a "keyword" extra, posts an InfoUpEvent and finishes. onCreate registers the
 * network callback before requesting hot keywords, and init must run before any submit because it
 * creates commonAdapter, which those submit paths refresh.
 */
package com.evnorix.guangshilian.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.evnorix.guangshilian.R;
import com.evnorix.guangshilian.entry.HotKeyword;
import com.evnorix.guangshilian.entry.HotKeywordList;
import com.evnorix.guangshilian.eventbus.InfoUpEvent;
import com.evnorix.guangshilian.model.HotKeyNetModel;
import com.evnorix.guangshilian.model.OnDone;
import com.evnorix.guangshilian.ui.BaseActivity;
import com.evnorix.guangshilian.utils.JsonUtils;
import com.evnorix.guangshilian.utils.PreferencesLoginUtils;
import com.evnorix.guangshilian.utils.PreferencesUtils;
import com.evnorix.guangshilian.view.XCFlowLayout;
import com.zhy.adapter.abslistview.CommonAdapter;
import com.zhy.adapter.abslistview.ViewHolder;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SearchActivity extends BaseActivity {


    @BindView(R.id.ib_back)
    ImageButton ibBack;
    @BindView(R.id.et_cotent)
    EditText etCotent;
    @BindView(R.id.tv_gos)
    TextView tvGos;
    @BindView(R.id.view_line)
    View viewLine;
    @BindView(R.id.ll_tou)
    LinearLayout llTou;
    @BindView(R.id.tv_delete)
    TextView tvDelete;
    @BindView(R.id.activity_search)
    LinearLayout activitySearch;
    @BindView(R.id.ll_his)
    LinearLayout llHis;
    @BindView(R.id.listview_his)
    ListView listviewHis;
    @BindView(R.id.xcflayout)
    XCFlowLayout xcflayout;
    private CommonAdapter commonAdapter;
    int position;
    private Object object = new Object();
    private HotKeyNetModel hotKeyNetModel;
    /**
     * History list, newest first; the adapter is built over this same instance, so it is only ever
     * changed in place and followed by notifyDataSetChanged.
     */
    ArrayList<String> data = new ArrayList<String>();
    private int num;

    @Override
    protected void onResume() {
        super.onResume();
        num = 0;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        ButterKnife.bind(this);
        // A non-blank "keyword" extra pre-fills the box with the cursor placed at its end; a blank
        // or missing one leaves the box empty.
        String keyword = getIntent().getStringExtra("keyword");
        if (keyword == null || "".equals(keyword.trim())) {
            etCotent.setText("");
        } else {
            etCotent.setText(keyword);
            etCotent.setSelection(keyword.length());
        }
        hotKeyNetModel = new HotKeyNetModel(getApplicationContext());
        // The callback is set before getdata so the response has a handler to land in.
        initNetModel();
        hotKeyNetModel.getdata();
        etCotent.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Reacts to the keyboard's send action or to a hardware Enter key.
                if (actionId == EditorInfo.IME_ACTION_SEND ||
                        (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    // Enter arrives as both a down and an up event, so only the down one submits;
                    // an IME action may come with a null event, which also submits.
                    if (event == null || event.getAction() == KeyEvent.ACTION_DOWN) {
                        suofun();
                    }
                    // Returning true consumes both Enter events so the editor does not act on them
                    // itself.
                    return true;
                }
                return false;
            }
        });
        tvGos.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideKeyboard();
                suofun();
            }
        });
        init();
    }

    private void suofun() {
        String s = etCotent.getText().toString();

        // A blank box clears the search instead: the caller gets an empty keyword, the stored
        // keyword is emptied and nothing is added to history.
        if (s == null || "".equals(s.trim())) {
            Intent intent1 = new Intent();
            intent1.putExtra("keyword", "");
            setResult(1, intent1);
            PreferencesLoginUtils.putString(SearchActivity.this, "keyword", "");
            EventBus.getDefault().post(new InfoUpEvent<>(new Integer(34)));
            finish();
            return;
        }
        // History is reordered before it is serialised, so the saved JSON already holds the new
        // keyword first.
        upOld();
        tvDelete.setVisibility(View.VISIBLE);
        llHis.setVisibility(View.VISIBLE);
        String json = JsonUtils.getJson(data);
        PreferencesUtils.putString(SearchActivity.this, "ss", json);
        commonAdapter.notifyDataSetChanged();
        Intent intent = new Intent();
        // The trimmed text is returned, matching the trimmed entry upOld put into history.
        intent.putExtra("keyword", s.trim());
        setResult(1, intent);
        PreferencesLoginUtils.putString(SearchActivity.this, "keyword", s.trim());
        EventBus.getDefault().post(new InfoUpEvent<>(new Integer(34)));
        finish();
    }

    /**
     * Puts the trimmed text of the edit box at the front of data, moving it there if it is already
     * present. Lists longer than 10 are first cut to their first 9 entries, so 11 entries become 9
     * and then 10 after the add. A list of exactly 10 is not cut and grows to 11. For example,
     * ["a","b","c"] with keyword "b" becomes ["b","a","c"].
     */
    private void upOld() {
        num = 1;
        String s = "";
        s += etCotent.getText().toString();
        s = s.trim();
        //数组不是空
        if (data.size() != 0) {
            //如果大于10
            if (data.size() > 10) {
                //拿前9保存
                ArrayList<String> strings = new ArrayList<String>(data.subList(0, 9));
                // Contents are replaced rather than the field reassigned, because the adapter
                // still points at this list.
                data.clear();
                data.addAll(strings);
            }
            //去掉已有的相同关键词
            int size = data.size();
            // The loop stops at the first match, so removing inside it does not run past the
            // shrunken list; at most one duplicate is dropped.
            for (int i = 0; i < size; i++) {
                String s1 = data.get(i);
                if (data.get(i).equals(s)) {
                    data.remove(s1);
                    break;
                }
            }
            data.add(0, s);
            return;
        }
        // Empty history simply gets the keyword as its first entry.
        data.add(0, s);
    }

    private void init() {

        // Saved history is expected to be a JSON object whose "list" array holds the keywords;
        // null elements are skipped.
        if (!TextUtils.isEmpty(PreferencesUtils.getString(SearchActivity.this, "ss"))) {
            String s = PreferencesUtils.getString(SearchActivity.this, "ss");
            JSONObject jsonObject = JSONObject.parseObject(s);
            JSONArray list = jsonObject.getJSONArray("list");
            for (int i = 0; i < list.size(); i++) {
                String string = list.getString(i);
                if (string != null) {
                    data.add(string);
                }
            }
        }
        // Each row shows one history string in the tv_his text view of item_search.
        commonAdapter = new CommonAdapter<String>(this, R.layout.item_search, data) {
            @Override
            protected void convert(ViewHolder holder, String item, int position) {
                TextView tv_his = (TextView) holder.getView(R.id.tv_his);
                tv_his.setText(item);
            }
        };
        listviewHis.setAdapter(commonAdapter);
        listviewHis.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String s = data.get(position);
                // The text is put in the box first because upOld reads the keyword from the edit
                // box, not from the tapped row.
                etCotent.setText(s);
                upOld();
                tvDelete.setVisibility(View.VISIBLE);
                llHis.setVisibility(View.VISIBLE);
                String json = JsonUtils.getJson(data);
                PreferencesUtils.putString(SearchActivity.this, "ss", json);
                commonAdapter.notifyDataSetChanged();
                Intent intent = new Intent();
                intent.putExtra("keyword", s);
                setResult(1, intent);
                PreferencesLoginUtils.putString(SearchActivity.this, "keyword", s);
                EventBus.getDefault().post(new InfoUpEvent<>(new Integer(34)));
                finish();
            }
        });
        // With no history the header area becomes INVISIBLE, keeping its space, while the delete
        // button is removed from layout with GONE.
        if (data.size() == 0) {
            llHis.setVisibility(View.INVISIBLE);
            tvDelete.setVisibility(View.GONE);
        } else {
            llHis.setVisibility(View.VISIBLE);
            tvDelete.setVisibility(View.VISIBLE);
        }
    }

    @OnClick({R.id.ib_back, R.id.tv_delete})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ib_back:
                finish();
                break;
            case R.id.tv_delete:
                // Clearing stores an empty string, which init treats as no saved history on the
                // next launch.
                PreferencesUtils.putString(SearchActivity.this, "ss", "");
                tvDelete.setVisibility(View.GONE);
                llHis.setVisibility(View.INVISIBLE);
                data.clear();
                // A failure to refresh the list ends the click handler early; the stored history
                // and list have already been cleared by then.
                try {
                    commonAdapter.notifyDataSetChanged();
                } catch (Exception e) {
                    return;
                }
                break;
        }
    }

    private void initNetModel() {
        hotKeyNetModel.setOnDone(new OnDone<HotKeywordList>() {
            @Override
            public void onSuccess(HotKeywordList response, boolean isFromCache) {
                // Chips are built only when the response code is "1" and the keyword list is
                // present and non-empty; any other response leaves the flow layout empty.
                String code = response.getCode();
                HotKeyword data = response.getData();
                if (!"1".equals(code)) {
                    return;
                }
                if (data == null) {
                    return;
                }
                if (data.getList() == null) {
                    return;
                }
                if (data.getList().size() <= 0) {
                    return;
                }
                final List<String> list = data.getList();
                // One params object is shared by every chip; its margins and the padding set below
                // are raw pixel values, not dp.
                ViewGroup.MarginLayoutParams marginLayoutParams =
                        new ViewGroup.MarginLayoutParams(
                                ViewGroup.LayoutParams.WRAP_CONTENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT);
                marginLayoutParams.leftMargin = 10;
                marginLayoutParams.rightMargin = 10;
                marginLayoutParams.topMargin = 10;
                marginLayoutParams.bottomMargin = 10;
                for (int i = 0; i < list.size(); i++) {
                    TextView btn = new TextView(baseContext);
                    btn.setText("  " + list.get(i) + "  ");
                    btn.setTextColor(getResources().getColor(R.color.text_666666));
                    btn.setPadding(15, 7, 15, 7);
                    btn.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_whitegray1));
                    // The loop index is copied into a final local so each chip's listener reads
                    // its own keyword.
                    final int finalI = i;
                    btn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            String s = list.get(finalI);
                            // As with history rows, the box is filled before upOld because upOld
                            // takes the keyword from it.
                            etCotent.setText(list.get(finalI));
                            upOld();

                            tvDelete.setVisibility(View.VISIBLE);
                            llHis.setVisibility(View.VISIBLE);
                            // The outer class is named because the local HotKeyword variable
                            // called data hides the history field here.
                            String json = JsonUtils.getJson(SearchActivity.this.data);
                            PreferencesUtils.putString(SearchActivity.this, "ss", json);
                            commonAdapter.notifyDataSetChanged();
                            Intent intent = new Intent();
                            intent.putExtra("keyword", s);
                            setResult(1, intent);
                            PreferencesLoginUtils.putString(SearchActivity.this, "keyword", s);
                            EventBus.getDefault().post(new InfoUpEvent<>(new Integer(34)));
                            finish();
                        }
                    });
                    xcflayout.addView(btn, marginLayoutParams);
                }
            }

            @Override
            public void onError(int error, String errMsg) {

            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs after the activity is torn down, releasing the model's requests along with the
        // screen.
        hotKeyNetModel.cancleAll();
    }

    private void hideKeyboard() {
        // 隐藏软键盘
        InputMethodManager imm = (InputMethodManager)
                this.getSystemService(Context.INPUT_METHOD_SERVICE);
        // The keyboard is hidden only when a view has focus and is attached to a window, since the
        // call needs that window token.
        if (imm.isActive()) {
            if (getCurrentFocus() != null && getCurrentFocus().getWindowToken() != null) {
                imm.hideSoftInputFromWindow(
                        getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }
}
