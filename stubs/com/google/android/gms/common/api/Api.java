/*
 * Stand-in written for this app: Google Play services (App Indexing) isn't served here. Only the
 * members the app calls; it connects to nothing.
 */
package com.google.android.gms.common.api;

/** An API that a GoogleApiClient can be built with. */
public final class Api {
    public Api() {
    }
}
