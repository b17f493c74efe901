/*
 * Supplies the explanation dialog AndPermission shows before asking again for runtime permissions,
 * used by PermissionUtils for both activity and fragment requests.
 */
package com.evnorix.guangshilian.permission;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;

import com.evnorix.guangshilian.R;
import com.yanzhenjie.permission.Permission;
import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RequestExecutor;

import java.util.List;

/**
 * 运行时权限的弹窗
 */
public final class RuntimeRationale implements Rationale<List<String>> {

    /**
     * Lists the readable names of the requested permissions, one per line, in the
     * message_permission_rationale string. The dialog is not cancelable, so the user must press
     * resume or cancel and the executor is always either resumed or cancelled, never left pending.
     */
    @Override
    public void showRationale(Context context, List<String> permissions,
                              final RequestExecutor executor) {
        final String dialog_message = context.getString(R.string.message_permission_rationale, TextUtils.join("\n", Permission.transformText(context, permissions)));
        new AlertDialog.Builder(context)
                .setCancelable(false)
                .setTitle(R.string.title_dialog)
                .setMessage(dialog_message)
                .setPositiveButton(R.string.resume, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        executor.execute();
                    }
                })
                .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Abandons the request instead of asking the system again.
                        executor.cancel();
                    }
                })
                .show();
    }
}
