/*
 * Stand-in written for this app: Google Play services (App Indexing) isn't served here. Only the
 * members the app calls; it connects to nothing.
 */
package com.google.android.gms.appindexing;

import com.google.android.gms.common.api.Api;

public final class AppIndex {
    public static final Api API = new Api();

    private AppIndex() {
    }
}
