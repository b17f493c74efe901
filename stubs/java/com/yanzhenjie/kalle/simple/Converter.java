// Stand-in replacement of the Kalle HTTP client, written for this project (only what the app calls).
package com.yanzhenjie.kalle.simple;

import java.lang.reflect.Type;

/** Turns an HTTP status and body into a response for the callback's success/failure types. */
public interface Converter {
    <S, F> SimpleResponse<S, F> convert(Type succeed, Type failed, int code, String body) throws Exception;
}
