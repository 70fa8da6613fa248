// Stand-in for Google Play services' OnCompleteListener, written from its callers only.
package com.google.android.gms.tasks;

public interface OnCompleteListener<T> {
    void onComplete(Task<T> task);
}
