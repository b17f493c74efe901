/*
 * Pager adapter that serves a fixed list of fragments, each with a matching tab title.
 */
package com.evnorix.guangshilian.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * 公司详情的两个标签页（简介、招聘职位）
 */
public class GsdirAdapter extends FragmentPagerAdapter {

    /**
     * Index i of fragments pairs with index i of titles; the page count comes from fragments
     * alone.
     */
    private List<Fragment> fragments;
    private List<String> titles;

    public GsdirAdapter(FragmentManager fm, List<Fragment> fragments, List<String> titles) {
        super(fm);
        this.fragments = fragments;
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        // A null fragments list gives getCount() 0, so the pager never asks for an item then.
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments == null ? 0 : fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // A null titles list, or one shorter than fragments, yields a null title instead of
        // throwing.
        return titles == null || position >= titles.size() ? null : titles.get(position);
    }
}
