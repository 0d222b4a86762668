/*
 * Stand-in written for this app: Google Play services (App Indexing) isn't served here. Only the
 * members the app calls; it connects to nothing.
 */
package com.google.android.gms.common.api;

import android.content.Context;

/** A client built with the APIs it is given; it never connects. */
public class GoogleApiClient {
    private GoogleApiClient() {
    }

    public static final class Builder {
        public Builder(Context context) {
        }

        public Builder addApi(Api api) {
            return this;
        }

        public GoogleApiClient build() {
            return new GoogleApiClient();
        }
    }
}
