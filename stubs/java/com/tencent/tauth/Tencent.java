// Plain stand-in for the QQ open SDK (Tencent), written for this project. There is no QQ app
// here, so every share reports onError with a message; lastParams keeps what the last share was handed.
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

public class Tencent {
    public static final String NOT_INSTALLED = "QQ is not installed";

    public static Bundle lastParams;
    private Tencent() {
    }

    public static Tencent createInstance(String appId, Context context) {
        return new Tencent();
    }

    public void shareToQQ(Activity activity, Bundle params, IUiListener listener) {
        lastParams = params;
        fail(listener);
    }

    public void shareToQzone(Activity activity, Bundle params, IUiListener listener) {
        lastParams = params;
        fail(listener);
    }

    public void publishToQzone(Activity activity, Bundle params, IUiListener listener) {
        lastParams = params;
        fail(listener);
    }

    private static void fail(IUiListener listener) {
        if (listener != null) listener.onError(new UiError(-1, NOT_INSTALLED, null));
    }
}
