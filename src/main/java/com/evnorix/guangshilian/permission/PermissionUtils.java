/*
 * Asks for Android runtime permissions through AndPermission and reports the outcome to optional
 * OnSucess and OnFail listeners. Build it with a Context to request from an activity via
 * requestPermission, or with a Fragment and Context to request via requestPermissionf. Both paths
 * show RuntimeRationale when the library asks for a rationale, and on denial first offer a dialog
 * leading to the app's settings screen if any permission is permanently denied. Set the listeners
 * before requesting, since the callbacks read them when the result arrives.
 */
package com.evnorix.guangshilian.permission;

import android.content.Context;
import android.content.DialogInterface;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;

import com.evnorix.guangshilian.R;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Permission;
import com.yanzhenjie.permission.Setting;

import java.util.List;

/**
 * 请求运行时权限
 */
public class PermissionUtils {

    private Context context;
    /**
     * Only set by the two-argument constructor and only used by requestPermissionf.
     */
    private Fragment fragment;
    private OnSucess onSucess;
    private OnFail onFail;

    public PermissionUtils(Context context) {
        this.context = context;
    }

    public PermissionUtils(Fragment fragment, Context context) {
        this.fragment = fragment;
        this.context = context;
    }


    public void requestPermission(String... permissions) {

        AndPermission.with(context)
                .runtime()
                .permission(permissions)
                .rationale(new RuntimeRationale())
                .onGranted(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> permissions) {
                        if (onSucess != null) {
                            onSucess.sucess();
                        }
                    }
                })
                .onDenied(new Action<List<String>>() {
                    @Override
                    public void onAction(@NonNull List<String> permissions) {
                        // The settings dialog is only offered for permissions the user has
                        // permanently refused; onFail runs afterwards either way, right after the
                        // dialog is shown and before the user answers it.
                        if (AndPermission.hasAlwaysDeniedPermission(context, permissions)) {
                            showSettingDialog(context, permissions);
                        }
                        if (onFail != null) {
                            onFail.fail();
                        }
                    }
                })
                .start();
    }


    //fragment中
    public void requestPermissionf(String... permissions) {

        // Needs the Fragment constructor; the permanent-denial dialog is built on the fragment's
        // activity rather than on the stored context.
        AndPermission.with(fragment)
                .runtime()
                .permission(permissions)
                .rationale(new RuntimeRationale())
                .onGranted(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> permissions) {
                        if (onSucess != null) {
                            onSucess.sucess();
                        }
                    }
                })
                .onDenied(new Action<List<String>>() {
                    @Override
                    public void onAction(@NonNull List<String> permissions) {
                        if (AndPermission.hasAlwaysDeniedPermission(fragment, permissions)) {
                            showSettingDialog(fragment.getActivity(), permissions);
                        }
                        if (onFail != null) {
                            onFail.fail();
                        }
                    }
                })
                .start();
    }

    /**
     * The message is the message_permission_always_failed string formatted with the readable names
     * of the denied permissions, one per line; the dialog is not cancelable, so the user must pick
     * settings or cancel.
     */
    public void showSettingDialog(Context context, List<String> permissions) {
        final String dialog_message = context.getString(R.string.message_permission_always_failed, TextUtils.join("\n", Permission.transformText(context, permissions)));
        new AlertDialog.Builder(context)
                .setCancelable(false)
                .setTitle(R.string.title_dialog)
                .setMessage(dialog_message)
                .setPositiveButton(R.string.settinggo, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        setPermission();
                    }
                })
                .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                })
                .show();
    }


    /**
     * Opens the app's permission settings using the stored context; the return callback is empty,
     * so coming back from settings reports nothing to onSucess or onFail.
     */
    private void setPermission() {
        AndPermission.with(context)
                .runtime()
                .setting()
                .onComeback(new Setting.Action() {
                    @Override
                    public void onAction() {
                    }
                })
                .start();
    }

    public void setOnSuccess(OnSucess onSuccess) {
        this.onSucess = onSuccess;
    }

    public void setOnFail(OnFail onFail) {
        this.onFail = onFail;
    }


    /**
     * Checks the current grant state without prompting; true only if every listed permission is
     * granted.
     */
    public boolean isHasPermission(String... permissions) {
        return AndPermission.hasPermissions(context, permissions);
    }


    public interface OnSucess {
        void sucess();
    }

    public interface OnFail {
        void fail();
    }


}
