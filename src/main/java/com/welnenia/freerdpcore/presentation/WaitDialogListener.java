/*
 * Dialog button handler for SessionActivity. It records a negative result, runs the activity's
 * cancel hook, then wakes a thread blocked waiting on this dialog object.
 */
package com.welnenia.freerdpcore.presentation;

import android.content.DialogInterface;

final class WaitDialogListener implements DialogInterface.OnClickListener {

    final SessionActivity activity;

    WaitDialogListener(SessionActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        activity.dialogResult = false;
        activity.onDialogCancelled();
        // Wake the thread waiting on this dialog
        synchronized (dialogInterface) {
            dialogInterface.notify();
        }
    }
}
