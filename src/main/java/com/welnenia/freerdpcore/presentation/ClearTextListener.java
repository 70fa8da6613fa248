/*
 * Click handler that empties the activity's search field, which in turn fires the field's text
 * watchers.
 */
package com.welnenia.freerdpcore.presentation;

import android.view.View;

final class ClearTextListener implements View.OnClickListener {
    final HomeActivity activity;

    ClearTextListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.searchField.setText("");
    }
}
