/*
 * Listener through which each model reports a parsed result or a failure.
 */
package com.evnorix.guangshilian.model;

public interface OnDone<T> {

    void onSuccess(T datas, boolean fromCache);

    void onError(int code, String msg);
}
