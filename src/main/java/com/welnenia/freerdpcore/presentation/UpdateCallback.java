/*
 * Callback with one method, invoked to signal that an update has happened.
 */
package com.welnenia.freerdpcore.presentation;

public interface UpdateCallback {
    void onUpdated();
}
