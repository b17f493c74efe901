/*
 * Base callback that fixes the failure type to String and works out the success type at runtime
 * from the subclass's generic arguments. getSucceed and getFailed supply the two types the Kalle
 * Callback contract asks for. Exceptions are wrapped into a failed response and routed through the
 * same onResponse as ordinary results, so subclasses handle success, HTTP failure and exceptions
 * in one method.
 */
package com.evnorix.guangshilian.http.kalle;

import android.content.Context;

import com.evnorix.guangshilian.R;
import com.yanzhenjie.kalle.simple.Callback;
import com.yanzhenjie.kalle.simple.SimpleResponse;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.util.HashMap;
import java.util.Map;

/**
 * 网络请求回调: 调用方只需实现 onResponse。
 * 异常(网络错误等)也以失败结果交给 onResponse, code = -2。
 */
public abstract class SimpleCallback<S> extends Callback<S, String> {

    private final Context context;

    public SimpleCallback(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    /** 成功类型取自匿名子类的泛型参数,如 new SimpleCallback<GongsiRoot>(ctx){...} */
    @Override
    public Type getSucceed() {
        // Maps each type variable met while climbing the hierarchy to the argument bound to it.
        Map<TypeVariable<?>, Type> vars = new HashMap<>();
        Class<?> c = getClass();
        // Walks up from the concrete class to SimpleCallback. For example, with A<T> extends
        // SimpleCallback<T> and new A<GongsiRoot>(){}, the walk first binds A's T to GongsiRoot.
        // It then binds SimpleCallback's S to that same GongsiRoot.
        while (c != null && c != SimpleCallback.class) {
            Type sup = c.getGenericSuperclass();
            if (sup instanceof ParameterizedType) {
                ParameterizedType p = (ParameterizedType) sup;
                c = (Class<?>) p.getRawType();
                TypeVariable<?>[] params = c.getTypeParameters();
                Type[] args = p.getActualTypeArguments();
                for (int i = 0; i < params.length; i++) {
                    Type a = args[i];
                    // If the argument is a variable already bound lower down, its concrete type is
                    // stored in its place. Otherwise the argument is kept as is.
                    vars.put(params[i], vars.containsKey(a) ? vars.get(a) : a);
                }
            } else {
                // A raw superclass carries no arguments, so the climb just moves up one level.
                c = (Class<?>) sup;
            }
        }
        Type t = vars.get(SimpleCallback.class.getTypeParameters()[0]);
        // If S is never bound, or resolves only to another type variable (for example a raw
        // subclass), Object is used.
        return t == null || t instanceof TypeVariable ? Object.class : t;
    }

    @Override
    public Type getFailed() {
        return String.class;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onException(Exception e) {
        // An IOException gets the network-error text; any other exception puts its own message
        // into the data-error text.
        String msg = e instanceof IOException ? context.getString(R.string.http_net_error)
                : context.getString(R.string.http_data_error, e.getMessage());
        // Code -2 keeps exception failures apart from the HTTP status codes that JsonConverter
        // puts on its failures.
        onResponse(SimpleResponse.<S, String>newBuilder().code(-2).fromCache(false).failed(msg).build());
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onEnd() {
    }
}
