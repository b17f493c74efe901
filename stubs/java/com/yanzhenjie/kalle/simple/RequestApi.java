// Stand-in replacement of the Kalle HTTP client, written for this project (only what the app calls).
package com.yanzhenjie.kalle.simple;

import java.util.ArrayList;
import java.util.List;

/** Shared part of the GET and POST request builders: params in order, files, tag. */
public abstract class RequestApi<T extends RequestApi<T>> {

    final String method;
    final String url;
    final List<String[]> params = new ArrayList<>();
    final List<Object[]> files = new ArrayList<>();
    Object tag;

    RequestApi(String method, String url) {
        this.method = method;
        this.url = url;
    }

    @SuppressWarnings("unchecked")
    final T self() {
        return (T) this;
    }

    public T param(String key, String value) {
        params.add(new String[]{key, value == null ? "" : value});
        return self();
    }

    public T param(String key, int value) {
        return param(key, String.valueOf(value));
    }

    public T tag(Object tag) {
        this.tag = tag;
        return self();
    }

    /** Runs the request on a worker thread; the callback is called on the main thread. */
    public <S, F> void perform(Callback<S, F> callback) {
        Call.enqueue(this, callback);
    }
}
