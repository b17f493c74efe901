// Stand-in replacement of the Kalle HTTP client, written for this project (only what the app calls).
package com.yanzhenjie.kalle;

import com.yanzhenjie.kalle.simple.Converter;

public final class KalleConfig {

    private final Converter converter;

    private KalleConfig(Builder builder) {
        converter = builder.converter;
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
