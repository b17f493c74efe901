// Stand-in replacement of the Kalle HTTP client, written for this project (only what the app calls).
package com.yanzhenjie.kalle.simple;

/**
 * Immutable result built once through its Builder; isSucceed looks only at the failure value, so a
 * response with neither value set counts as a success.
 */
public final class SimpleResponse<S, F> {

    private final int code;
    private final boolean fromCache;
    private final S succeed;
    private final F failed;

    private SimpleResponse(Builder<S, F> b) {
        code = b.code;
        fromCache = b.fromCache;
        succeed = b.succeed;
        failed = b.failed;
    }

    public static <S, F> Builder<S, F> newBuilder() {
        return new Builder<>();
    }

    public int code() {
        return code;
    }

    public boolean fromCache() {
        return fromCache;
    }

    /** True when no failure value was set. */
    public boolean isSucceed() {
        return failed == null;
    }

    public S succeed() {
        return succeed;
    }

    public F failed() {
        return failed;
    }

    public static final class Builder<S, F> {
        private int code;
        private boolean fromCache;
        private S succeed;
        private F failed;

        private Builder() {
        }

        public Builder<S, F> code(int code) {
            this.code = code;
            return this;
        }

        public Builder<S, F> fromCache(boolean fromCache) {
            this.fromCache = fromCache;
            return this;
        }

        public Builder<S, F> succeed(S succeed) {
            this.succeed = succeed;
            return this;
        }

        public Builder<S, F> failed(F failed) {
            this.failed = failed;
            return this;
        }

        public SimpleResponse<S, F> build() {
            return new SimpleResponse<>(this);
        }
    }
}
