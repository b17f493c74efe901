/*
 * Fragment with no layout or behavior of its own; getInstance returns a new instance with no
 * arguments set.
 */
package com.evnorix.guangshilian.ui.fragments;

import android.support.v4.app.Fragment;

public class DemoFragment extends Fragment {

    public DemoFragment() {
        // Required empty public constructor
    }

    public static Fragment getInstance() {
        DemoFragment fragment = new DemoFragment();
        return fragment;
    }
}
