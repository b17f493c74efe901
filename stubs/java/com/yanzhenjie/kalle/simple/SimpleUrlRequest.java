// Stand-in replacement of the Kalle HTTP client, written for this project (only what the app calls).
package com.yanzhenjie.kalle.simple;

/** GET request: params go into the query string. */
public final class SimpleUrlRequest {

    private SimpleUrlRequest() {
    }

    public static final class Api extends RequestApi<Api> {
        public Api(String url) {
            super("GET", url);
        }
    }
}
