/*
 * Follows one bookmark from creation to storage. The home screen's new_connection link is handed
 * to the web view client, and the activity it starts is built from the recorded intent, filled in
 * and saved. The home screen is then resumed to check its list, searched, and finally relaunched
 * fresh to show the bookmark persisted.
 */
package com.welnenia.freerdpcore.presentation;

import static com.welnenia.freerdpcore.presentation.HomeActivityTest.PLACEHOLDER;
import static com.welnenia.freerdpcore.presentation.HomeActivityTest.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;
import android.widget.EditText;

import com.welnenia.freerdpcore.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BookmarkActivityTest {

    @Test
    public void savedBookmarkShowsOnHomeAndIsFoundAfterRestart() {
        ActivityController<HomeActivity> home = HomeActivityTest.launch();
        WebView webView = home.get().findViewById(R.id.web_view);
        shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, "file:///android_asset/new_connection");
        // Pausing home first keeps the lifecycle in order, so the resume() below is a valid step
        // and the list is read as it stands after resuming.
        home.pause();
        BookmarkActivity screen = Robolectric.buildActivity(BookmarkActivity.class,
                shadowOf(home.get()).getNextStartedActivity()).setup().get();
        ((EditText) screen.findViewById(R.id.label)).setText("Office");
        ((EditText) screen.findViewById(R.id.host_name)).setText("office-pc");
        screen.findViewById(R.id.save).performClick();
        assertTrue(screen.isFinishing());
        home.resume();
        assertEquals(List.of(PLACEHOLDER, "1 Office"), rows(home.get()));
        HomeActivityTest.type(home.get(), "office");
        // The typed text comes first as a HOST/ row, followed by the bookmark it matches.
        assertEquals(List.of("HOST/office office", "1 Office"), rows(home.get()));
        assertEquals(List.of(PLACEHOLDER, "1 Office"), rows(HomeActivityTest.launch().get()));
    }
}
