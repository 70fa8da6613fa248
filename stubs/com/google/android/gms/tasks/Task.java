// Stand-in for Google Play services' Task, written from its callers only: a task that is already
// complete, successful or not; a listener added to it runs at once.
package com.google.android.gms.tasks;

public final class Task<T> {
    private final boolean a;

    public Task(boolean successful) {
        this.a = successful;
    }

    public final boolean isSuccessful() {
        return this.a;
    }

    public final Task<T> addOnCompleteListener(OnCompleteListener<T> listener) {
        // Runs at once; Play services posts it to the main thread.
        listener.onComplete(this);
        return this;
    }
}
