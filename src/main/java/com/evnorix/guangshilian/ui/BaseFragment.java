/*
 * Fragment base that keeps the attached context and shows short toasts, preferring the current
 * Activity and falling back to the last attached context.
 */
package com.evnorix.guangshilian.ui;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.widget.Toast;

/**
 * Fragment 基类；EventBus 由各 Fragment 自己注册
 */
public abstract class BaseFragment extends Fragment {

    protected Context baseContext;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        baseContext = context;
    }

    public void toast(String msg) {
        // After detach getActivity returns null, so the context stored in onAttach is used.
        // Nothing is shown if neither exists or msg is null.
        Context context = getActivity() != null ? getActivity() : baseContext;
        if (context == null || msg == null) {
            return;
        }
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }
}
