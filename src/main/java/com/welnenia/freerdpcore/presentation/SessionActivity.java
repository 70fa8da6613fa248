/*
 * Reads the host from EXTRA_HOST and shows a non-cancelable wait dialog. A background thread then
 * waits on the dialog object as a monitor until waitEnded is set. The main-looper handler ends the
 * wait: on message 8 or 11 it sets dialogResult, dismisses the dialog, then under the monitor sets
 * waitEnded and notifies, after which the thread posts the started text to the UI. The banner's
 * load starts last.
 */
package com.welnenia.freerdpcore.presentation;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welnenia.freerdpcore.R;
import com.welnenia.freerdpcore.application.GlobalApp;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

/**
 * Shows a banner and waits on a dialog until the ad has shown (message 8) or failed (message 11),
 * then shows the session as started; Cancel closes the screen. The remote-desktop engine is not
 * part of this code.
 */
public class SessionActivity extends Activity {
    static final String EXTRA_HOST = "host";

    /**
     * Set to true only by the handler, before waitEnded, so the woken thread sees it.
     */
    volatile boolean dialogResult;
    /**
     * The handler sets this under the dialog's monitor, and onDialogCancelled sets it without the
     * monitor. The waiter re-checks it in a loop, so a notify that came early is not missed.
     */
    private volatile boolean waitEnded;
    private AlertDialog waitDialog;

    /**
     * Bound to the main looper, so handleMessage runs on the UI thread where the dialog is
     * dismissed.
     */
    final Handler uiHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message message) {
            // The !waitEnded check makes any later 8 or 11 do nothing.
            if ((message.what == 8 || message.what == 11) && !waitEnded) {
                dialogResult = true;
                waitDialog.dismiss();
                // Setting the flag and notifying under the lock the waiter holds between its check
                // and wait() keeps the wake-up from falling between them.
                synchronized (waitDialog) {
                    waitEnded = true;
                    waitDialog.notify();
                }
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_session);
        String host = getIntent().getStringExtra(EXTRA_HOST);
        ((TextView) findViewById(R.id.host_name)).setText(host);
        // show() returns the dialog, so waitDialog is set before the thread below locks on it.
        waitDialog = new AlertDialog.Builder(this)
                .setMessage(R.string.waiting)
                .setCancelable(false)
                .setNegativeButton(R.string.cancel, new WaitDialogListener(this))
                .show();
        TextView state = findViewById(R.id.session_state);
        // Waiting off the UI thread leaves the main looper free to deliver the handler's messages.
        new Thread(() -> {
            synchronized (waitDialog) {
                // A wake-up that came before the wait has set waitEnded already
                while (!waitEnded) {
                    try {
                        waitDialog.wait();
                    } catch (InterruptedException e) {
                        // On interrupt the thread ends without posting anything.
                        return;
                    }
                }
            }
            // Only the handler sets dialogResult, so the started text appears only after message 8
            // or 11.
            if (dialogResult) {
                runOnUiThread(() -> state.setText(getString(R.string.session_started, host)));
            }
        }).start();
        // The banner is built in code with the ad unit id from resources; its listener gets the
        // activity.
        AdView adView = new AdView(this);
        adView.setAdUnitId(GlobalApp.getAdUnitId());
        adView.setAdSize(AdSize.BANNER);
        adView.setAdListener(new SessionAdListener(this));
        ((LinearLayout) findViewById(R.id.ad_container)).addView(adView);
        adView.loadAd(new AdRequest.Builder().build());
    }

    void onDialogCancelled() {
        // Sets the flag without taking the dialog's monitor or notifying, then closes the screen.
        // A later message 8 or 11 then finds waitEnded set and does nothing.
        waitEnded = true;
        finish();
    }
}
