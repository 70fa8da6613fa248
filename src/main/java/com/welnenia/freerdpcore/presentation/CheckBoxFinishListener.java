/*
 * Dialog button handler that stores the inverted checkbox state as the show-again preference, then
 * finishes the HomeActivity instead of only closing the dialog.
 */
package com.welnenia.freerdpcore.presentation;

import android.content.DialogInterface;
import android.widget.CheckBox;

import com.welnenia.freerdpcore.application.Preferences;

final class CheckBoxFinishListener implements DialogInterface.OnClickListener {

    final HomeActivity activity;
    final CheckBox checkBox;

    CheckBoxFinishListener(HomeActivity activity, CheckBox checkBox) {
        this.activity = activity;
        this.checkBox = checkBox;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        // Checked means the dialog should not appear again.
        Preferences.setShowAgain(!checkBox.isChecked());
        activity.finish();
    }
}
