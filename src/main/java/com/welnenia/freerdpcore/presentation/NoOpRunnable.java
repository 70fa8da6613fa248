/*
 * Runnable whose run method does nothing; the stored HomeActivity is not touched by it.
 */
package com.welnenia.freerdpcore.presentation;

final class NoOpRunnable implements Runnable {
    final HomeActivity activity;

    NoOpRunnable(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
    }
}
