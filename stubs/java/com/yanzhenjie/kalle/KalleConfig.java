// Stand-in replacement of the Kalle HTTP client, written for this project (only what the app calls).
package com.yanzhenjie.kalle;

import com.yanzhenjie.kalle.simple.Converter;
import com.yanzhenjie.kalle.simple.SimpleResponse;

import java.lang.reflect.Type;

public final class KalleConfig {

    private final Converter converter;

    private KalleConfig(Builder builder) {
        converter = builder.converter != null ? builder.converter : new Converter() {
            @Override
            @SuppressWarnings("unchecked")
            public <S, F> SimpleResponse<S, F> convert(Type succeed, Type failed, int code, String body) {
                SimpleResponse.Builder<S, F> b = SimpleResponse.<S, F>newBuilder().code(code);
                return (code >= 200 && code < 300 ? b.succeed((S) body) : b.failed((F) body)).build();
            }
        };
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public Converter getConverter() {
        return converter;
    }

    public static final class Builder {
        private Converter converter;

        private Builder() {
        }

        public Builder converter(Converter converter) {
            this.converter = converter;
            return this;
        }

        public KalleConfig build() {
            return new KalleConfig(this);
        }
    }
}
