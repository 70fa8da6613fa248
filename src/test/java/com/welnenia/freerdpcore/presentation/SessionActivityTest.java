/*
 * Opens the session screen with an EXTRA_HOST intent and checks how the start waits on the ad. The
 * dialog stays up through nine seconds of looper time and closes at ten, after which the state
 * line reports the session. A failed ad load starts the session at once, and cancelling finishes
 * the activity with the state left empty.
 */
package com.welnenia.freerdpcore.presentation;

import static com.welnenia.freerdpcore.presentation.HomeActivityTest.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welnenia.freerdpcore.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SessionActivityTest {

    private static SessionActivity open() {
        Intent intent = new Intent().putExtra(SessionActivity.EXTRA_HOST, "office-pc");
        return Robolectric.buildActivity(SessionActivity.class, intent).setup().get();
    }

    // What the screen shows once the worker thread has stopped waiting
    private static String state(SessionActivity activity) throws InterruptedException {
        // Polls up to 100 times 20 ms, about two seconds, idling each time so text posted from the
        // worker is applied; whatever is shown then is returned, empty if nothing came.
        TextView state = activity.findViewById(R.id.session_state);
        for (int i = 0; i < 100 && state.length() == 0; i++) {
            Thread.sleep(20);
            idle();
        }
        return state.getText().toString();
    }

    @Test
    public void sessionStartsTenSecondsAfterTheBanner() throws Exception {
        SessionActivity activity = open();
        assertEquals("office-pc", ((TextView) activity.findViewById(R.id.host_name)).getText());
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // idleFor advances the looper's fake clock, so delayed posts run without real waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(9));
        assertTrue(dialog.isShowing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(dialog.isShowing());
        assertEquals("Session with office-pc started", state(activity));
    }

    @Test
    public void failedAdStartsAtOnceAndCancelCloses() throws Exception {
        SessionActivity activity = open();
        AdView adView = (AdView) ((LinearLayout) activity.findViewById(R.id.ad_container)).getChildAt(0);
        // A null ad unit id makes the stub's loadAd report onAdFailedToLoad instead of adding a
        // banner.
        adView.setAdUnitId(null);
        adView.loadAd(new AdRequest.Builder().build());
        idle();
        assertEquals("Session with office-pc started", state(activity));

        activity = open();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle();
        assertTrue(activity.isFinishing());
        // With the session cancelled, the state stays empty, so state() waits its full two
        // seconds.
        assertEquals("", state(activity));
    }
}
