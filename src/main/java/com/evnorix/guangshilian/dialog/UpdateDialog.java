/*
 * Shows an update prompt inflated from dialog_update that displays the given version text and
 * binds two controls. The constructor only stores its arguments. Views are looked up and wired in
 * onCreate, so they exist only once the dialog is being created. The update text runs the caller's
 * listener. The dismiss image cancels the dialog and is hidden when isUpdate equals 1.
 */
package com.evnorix.guangshilian.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.evnorix.guangshilian.R;

public class UpdateDialog extends Dialog {
    private Activity activity;
    private View.OnClickListener mClickListener;
    private ImageView ivDismiss;
    private TextView tvUpdate;
    private TextView tvVersion;
    private int isUpdate;
    private String url;
    private String version;

    /**
     * context must be an Activity; any other Context makes the cast below throw ClassCastException
     * before the dialog exists.
     */
    public UpdateDialog(Context context, int themeResId, int isUpdate, String url, String version, View.OnClickListener clickListener) {
        super(context, themeResId);
        this.activity = (Activity) context;
        this.isUpdate = isUpdate;
        this.url = url;
        this.version = version;
        this.mClickListener = clickListener;
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView has to run before initView, because findViewById searches only the
        // inflated content and would return null otherwise.
        setContentView(R.layout.dialog_update);
        initView();
    }

    private void initView() {
        this.tvVersion = (TextView) findViewById(R.id.tv_version);
        this.ivDismiss = (ImageView) findViewById(R.id.iv_dismiss);
        this.tvUpdate = (TextView) findViewById(R.id.tv_update);
        this.tvVersion.setText(this.version);
        // A forced update (isUpdate == 1) hides the dismiss button
        if (this.isUpdate != 1 ) {
            this.ivDismiss.setVisibility(View.VISIBLE);
        } else {
            this.ivDismiss.setVisibility(View.GONE);
        }
        // cancel() also notifies any cancel listener set on the dialog, then dismisses it.
        this.ivDismiss.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                UpdateDialog.this.cancel();
            }
        });

        // Nothing else is attached to tvUpdate, so whether the dialog closes after an update tap
        // is left to the supplied listener.
        this.tvUpdate.setOnClickListener(this.mClickListener);
    }
}
