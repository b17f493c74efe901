// Stand-in replacement of the Kalle HTTP client, written for this project (only what the app calls).
package com.yanzhenjie.kalle.simple;

import java.io.File;

/** POST request: form-urlencoded body, multipart when a file is set. */
public final class SimpleBodyRequest {

    private SimpleBodyRequest() {
    }

    public static final class Api extends RequestApi<Api> {
        public Api(String url) {
            super("POST", url);
        }

        /** A null file is skipped. */
        public Api file(String key, File file) {
            if (file != null) {
                files.add(new Object[]{key, file});
            }
            return this;
        }
    }
}
