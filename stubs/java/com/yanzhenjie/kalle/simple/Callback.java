// Stand-in replacement of the Kalle HTTP client, written for this project (only what the app calls).
package com.yanzhenjie.kalle.simple;

import java.lang.reflect.Type;

/** Called on the main thread: onStart, then onResponse / onException / onCancel, then onEnd. */
public abstract class Callback<S, F> {

    /** Type the body is converted to on success. */
    public abstract Type getSucceed();

    /** Type of the failure value. */
    public abstract Type getFailed();

    public abstract void onStart();

    public abstract void onResponse(SimpleResponse<S, F> response);

    public abstract void onException(Exception e);

    public abstract void onCancel();

    public abstract void onEnd();
}
