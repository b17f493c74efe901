/*
 * Turns a status code and raw body into a SimpleResponse whose failure value is a localized
 * message string, so callbacks read the same kind of failure for every outcome.
 */
package com.evnorix.guangshilian.http.kalle;

import com.alibaba.fastjson.JSON;
import com.evnorix.guangshilian.App;
import com.evnorix.guangshilian.R;
import com.yanzhenjie.kalle.simple.Converter;
import com.yanzhenjie.kalle.simple.SimpleResponse;

import java.lang.reflect.Type;

/**
 * 把响应体转换成回调的类型: 2xx 时 String 原样返回, 其它类型用 fastjson 解析;
 * 非 2xx 为失败, code 为 HTTP 状态码。App.onCreate 中通过 Kalle.setConfig 安装。
 */
public class JsonConverter implements Converter {

    public JsonConverter() {
    }

    @Override
    @SuppressWarnings("unchecked")
    public <S, F> SimpleResponse<S, F> convert(Type succeed, Type failed, int code, String body) throws Exception {
        // The HTTP code is stored and the response is marked as not from cache, whichever branch
        // builds the result.
        SimpleResponse.Builder<S, F> builder = SimpleResponse.<S, F>newBuilder().code(code).fromCache(false);
        if (code >= 200 && code < 300) {
            S data = succeed == String.class ? (S) body : (S) JSON.parseObject(body, succeed);
            // When parsing yields null, the data-empty message is returned as a failure even
            // though the status was 2xx.
            if (data != null) {
                return builder.succeed(data).build();
            }
            return builder.failed((F) App.get().getString(R.string.http_data_empty)).build();
        }
        // For example, a 404 gives a failure whose text is http_failed formatted with 404.
        return builder.failed((F) App.get().getString(R.string.http_failed, code)).build();
    }
}
