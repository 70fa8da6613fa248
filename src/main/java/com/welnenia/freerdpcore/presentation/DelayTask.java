/*
 * Waits about one second on a background thread. Then, on the UI thread, it tells the activity's
 * refresh view that its refresh is complete, if that view is set.
 */
package com.welnenia.freerdpcore.presentation;

import android.os.AsyncTask;

final class DelayTask extends AsyncTask<Void, Void, String[]> {
    final HomeActivity activity;

    DelayTask(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    protected final String[] doInBackground(Void... params) {
        return waitOneSecond();
    }

    @Override
    protected final void onPostExecute(String[] result) {
        // The refresh view can be null, so it is checked before use.
        if (activity.refreshView != null) {
            activity.refreshView.completeRefresh();
        }
        super.onPostExecute(result);
    }

    @Override
    protected final void onPreExecute() {
        super.onPreExecute();
    }

    private static String[] waitOneSecond() {
        try {
            // An interruption just ends the wait early. The result is null either way.
            Thread.sleep(1000L);
        } catch (InterruptedException e) {}
        return null;
    }
}
