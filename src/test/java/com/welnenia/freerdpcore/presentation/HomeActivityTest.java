/*
 * Drives HomeActivity under Robolectric through its list, search, web view link, ad banner, subnet
 * scan, long-press menus, Wake on LAN and back-button dialog. Rows are compared as "tag text"
 * strings from rows(). Data goes straight into GlobalApp's stores and stays there for every
 * launch() within one test, which is how deletions and settings are checked on a fresh activity.
 * Work posted to the main looper runs only on idle(), so the helpers that change state idle before
 * returning.
 */
package com.welnenia.freerdpcore.presentation;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.welnenia.freerdpcore.R;
import com.welnenia.freerdpcore.application.GlobalApp;
import com.welnenia.freerdpcore.domain.BookmarkBase;
import com.welnenia.freerdpcore.domain.QuickConnectBookmark;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {
    /**
     * First row whenever the search field is empty; it is expected to open no menu and to start
     * nothing when tapped.
     */
    static final String PLACEHOLDER = "PLCHLD/ Type a host name, or pick a connection";

    /**
     * Each call builds a new activity through create to resume with the launcher intent; earlier
     * instances and stored data are left as they are.
     */
    static ActivityController<HomeActivity> launch() {
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        return Robolectric.buildActivity(HomeActivity.class, intent).setup();
    }

    /**
     * Quick-connect entries go to the history store and all other bookmarks to the bookmark store,
     * which is why they show as HOST/ rows rather than numbered ones.
     */
    static void save(BookmarkBase bookmark, String label, String hostName) {
        bookmark.setLabel(label);
        bookmark.setHostName(hostName);
        (bookmark instanceof QuickConnectBookmark ? GlobalApp.getHistoryStore() : GlobalApp.getBookmarkStore()).insert(bookmark);
    }

    // Each row as "tag label"
    static List<String> rows(HomeActivity activity) {
        // Each row is rendered from the adapter with no recycled view, so this works before any
        // layout pass and includes rows off screen.
        ListView list = activity.findViewById(R.id.list);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            rows.add(row.getTag() + " " + ((TextView) row.findViewById(android.R.id.text1)).getText());
        }
        return rows;
    }

    static void type(HomeActivity activity, String text) {
        // Idling afterwards runs whatever the text change posted to the main looper, so rows()
        // sees the updated list.
        activity.searchField.setText(text);
        idle();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static AlertDialog dialog() {
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    // Long-presses row i and returns the titles of its context menu
    private static List<String> longPress(HomeActivity activity, int i) {
        // Cleared first so that dialog() stays null when the press opens no menu, giving an empty
        // list rather than the previous menu's titles; getChildAt means i counts attached rows
        // only.
        ShadowDialog.reset();
        ((ListView) activity.findViewById(R.id.list)).getChildAt(i).performLongClick();
        List<String> titles = new ArrayList<>();
        for (int j = 0; dialog() != null && j < dialog().getListView().getCount(); j++) {
            titles.add(((MenuItem) dialog().getListView().getItemAtPosition(j)).getTitle().toString());
        }
        return titles;
    }

    private static void click(int item) {
        shadowOf(dialog()).clickOnItem(item);
        idle();
    }

    private static String startedHost(HomeActivity activity) {
        // Takes the next started intent off Robolectric's queue, so a second call sees the
        // following start, or null.
        return shadowOf(activity).getNextStartedActivity().getStringExtra(SessionActivity.EXTRA_HOST);
    }

    @Test
    public void startShowsPlaceholderBookmarksLinkAndBanner() throws Exception {
        save(new BookmarkBase(), "Office", "office-pc");
        ActivityController<HomeActivity> controller = launch();
        HomeActivity activity = controller.get();
        assertEquals(List.of(PLACEHOLDER, "1 Office"), rows(activity));
        WebView webView = activity.findViewById(R.id.web_view);
        assertEquals("file:///android_asset/home.html", shadowOf(webView).getLastLoadedUrl());
        assertTrue(new String(activity.getAssets().open("home.html").readAllBytes()).contains("href=\"new_connection\""));

        LinearLayout ads = activity.findViewById(R.id.ad_container);
        assertEquals(View.VISIBLE, ads.getVisibility());
        ViewGroup banner = (ViewGroup) ads.getChildAt(0);
        assertEquals("Ad", ((TextView) banner.getChildAt(0)).getText());
        // Pause and resume are expected to replace the banner: still one child, but a new view,
        // with the old one left empty, as the AdView stub's destroy leaves it.
        controller.pause().resume();
        idle();
        assertEquals(1, ads.getChildCount());
        assertNotSame(banner, ads.getChildAt(0));
        assertEquals(0, banner.getChildCount());
    }

    @Test
    public void searchListsTypedHostThenHistoryThenBookmarksAndClearRestores() {
        save(new BookmarkBase(), "Office PC", "office-pc");
        save(new BookmarkBase(), "Home", "home-server");
        save(new QuickConnectBookmark(), "pc-lab", "pc-lab");
        HomeActivity activity = launch().get();
        type(activity, "pc");
        // Order is the typed text, then matching history, then matching bookmarks; "Home" on
        // home-server matches "pc" in neither label nor host.
        assertEquals(List.of("HOST/pc pc", "HOST/pc-lab pc-lab", "1 Office PC"), rows(activity));
        activity.findViewById(R.id.clear_button).performClick();
        idle();
        // After clearing, the history row is gone and the placeholder heads the bookmarks again.
        assertEquals(List.of(PLACEHOLDER, "2 Home", "1 Office PC"), rows(activity));
    }

    @Test
    public void newConnectionLinkOpensBookmarkScreen() {
        HomeActivity activity = launch().get();
        WebView webView = activity.findViewById(R.id.web_view);
        // False leaves other asset pages for the web view to load itself; only new_connection is
        // taken over, and it starts BookmarkActivity.
        assertFalse(shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, "file:///android_asset/help"));
        assertTrue(shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, "file:///android_asset/new_connection"));
        assertEquals(BookmarkActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void tappingTypedHostOpensSessionAndKeepsItInHistory() {
        HomeActivity activity = launch().get();
        ListView list = activity.findViewById(R.id.list);
        // With nothing typed, row 0 is the placeholder, and tapping it must start nothing.
        list.performItemClick(null, 0, 0);
        assertNull(shadowOf(activity).getNextStartedActivity());
        type(activity, "lab-7");
        list.performItemClick(null, 0, 0);
        assertEquals("lab-7", startedHost(activity));
        type(activity, "lab");
        // The host just connected to is now in history, so it lists after the typed text.
        assertEquals(List.of("HOST/lab lab", "HOST/lab-7 lab-7"), rows(activity));
    }

    @Test
    public void refreshScansTheLocalSubnetOnce() throws Exception {
        try (ServerSocket rdp = new ServerSocket()) {
            rdp.bind(new InetSocketAddress("127.0.1.7", 3389));
            HomeActivity activity = launch().get();
            assertEquals("Scan", activity.refreshView.getText().toString());
            long start = System.currentTimeMillis();
            activity.refreshView.performClick();
            SubnetScanTask scan = activity.scanTask;
            activity.refreshView.performClick();
            // A second tap during a scan must keep the running task, not start another.
            assertSame(scan, activity.scanTask);
            assertEquals("Scanning…", activity.refreshView.getText().toString());
            // Polls every 50 ms, idling so that results posted to the main looper are applied,
            // until the task is cleared and the label changes back; the 20 s bound stops a hung
            // scan.
            while (activity.scanTask != null || activity.refreshView.getText().toString().equals("Scanning…")) {
                assertTrue(System.currentTimeMillis() - start < 20000);
                Thread.sleep(50);
                idle();
            }
            assertTrue(System.currentTimeMillis() - start >= 1000);
            assertEquals(List.of(PLACEHOLDER, "HOST/127.0.1.7 127.0.1.7"), rows(activity));
        }
    }

    @Test
    public void contextMenusConnectAndDelete() {
        save(new BookmarkBase(), "Office", "office-pc");
        HomeActivity activity = launch().get();
        assertEquals(List.of(), longPress(activity, 0));
        assertEquals(List.of("Connect", "Delete"), longPress(activity, 1));
        click(0);
        assertEquals("office-pc", startedHost(activity));
        longPress(activity, 1);
        click(1);
        assertEquals(List.of(PLACEHOLDER), rows(activity));
        // A fresh activity reading the same stores shows the deletion persisted.
        assertEquals(List.of(PLACEHOLDER), rows(launch().get()));
        type(activity, "lab-7");
        // A typed host offers Wake on LAN in place of Delete.
        assertEquals(List.of("Connect", "Wake on LAN"), longPress(activity, 0));
    }

    @Test
    public void wakeOnLanSendsMagicPacketToPort9() throws Exception {
        // Port 9 is below 1024, which many systems reserve for privileged processes; the 3 s
        // timeout bounds each receive.
        try (DatagramSocket port9 = new DatagramSocket(new InetSocketAddress("127.0.0.1", 9))) {
            port9.setSoTimeout(3000);
            HomeActivity activity = launch().get();
            type(activity, "127.0.0.1");
            byte[] expected = new byte[102];
            for (int i = 0; i < 102; i++) {
                // Six 0xFF bytes, then the MAC sixteen times: 0x11 * (i % 6) gives 00 11 22 33 44
                // 55 for i = 6..11, and 6 + 16 × 6 = 102 bytes.
                expected[i] = i < 6 ? (byte) 0xFF : (byte) (0x11 * (i % 6));
            }
            // The colon form and the bare hex form must both send the packet; the five-byte
            // address must send nothing, so only its receive may time out.
            for (String mac : new String[]{"00:11:22:33:44:55", "001122334455", "00:11:22:33:44"}) {
                longPress(activity, 0);
                // Index 1 of the typed host's menu is Wake on LAN; the dialog's custom view is the
                // MAC field.
                click(1);
                ((EditText) shadowOf(dialog()).getView()).setText(mac);
                dialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
                idle();
                DatagramPacket packet = new DatagramPacket(new byte[200], 200);
                try {
                    port9.receive(packet);
                } catch (SocketTimeoutException e) {
                    assertEquals("00:11:22:33:44", mac);
                    continue;
                }
                assertArrayEquals(expected, Arrays.copyOf(packet.getData(), packet.getLength()));
            }
        }
    }

    @Test
    public void backAsksUntilDontAskAgainIsTicked() {
        HomeActivity activity = launch().get();
        activity.onBackPressed();
        dialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle();
        assertFalse(dialog().isShowing() || activity.isFinishing());
        // This time the dialog's check box is ticked before confirming, which should stop the
        // question from being asked again.
        activity.onBackPressed();
        ((CheckBox) shadowOf(dialog()).getView()).setChecked(true);
        dialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(activity.isFinishing());
        // Reset so that a null dialog() after the next press proves no dialog was shown; the fresh
        // activity finishing at once shows the choice outlived the first instance.
        ShadowDialog.reset();
        activity = launch().get();
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
        assertNull(dialog());
    }
}
