/*
 * Home screen: a list of bookmarks and history hosts with a search field, a refresh button that
 * starts a subnet scan and a delay task, a web view loaded from the app's assets, and an exit
 * confirmation. A click, or Connect in the context menu, opens SessionActivity with the host name,
 * after recording a history host in the history store. The menu can also delete a bookmark or
 * start WakeOnLanTask with a typed MAC address. The helper classes get the activity itself and
 * work on its package-private fields, such as the adapters, placeholderEntry, refreshView,
 * scanTask and uiHandler.
 */
package com.welnenia.freerdpcore.presentation;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;

import com.welnenia.freerdpcore.R;
import com.welnenia.freerdpcore.application.GlobalApp;
import com.welnenia.freerdpcore.application.Preferences;
import com.welnenia.freerdpcore.domain.BookmarkBase;
import com.welnenia.freerdpcore.domain.QuickConnectBookmark;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Collections;

public class HomeActivity extends Activity {
    /**
     * Set only by updateAdState: true when an active network is connected.
     */
    boolean adsEnabled;
    AdView adView;
    AdRequest adRequest;
    EditText searchField;
    /**
     * After onCreate this and bookmarkAdapter are the same object. Clicks and the context menu
     * read items from bookmarkAdapter, while updateBookmarkList notifies listAdapter.
     */
    BookmarkAdapter listAdapter;
    BookmarkAdapter bookmarkAdapter;
    /**
     * A label-only entry with no host. connect ignores it, and BookmarkAdapter picks it out by
     * identity.
     */
    BookmarkBase placeholderEntry;
    RefreshView refreshView;
    Handler uiHandler;
    /**
     * refresh starts a new scan only while this is null.
     */
    SubnetScanTask scanTask;
    private SearchTextWatcher searchWatcher;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        // Must exist before onResume, which sends it message 0.
        uiHandler = new AdHandler(this);
        // Built before the adapter, since getView compares each item with it.
        placeholderEntry = new BookmarkBase();
        placeholderEntry.setLabel(getString(R.string.placeholder_label));
        bookmarkAdapter = new BookmarkAdapter(this);
        listAdapter = bookmarkAdapter;
        ListView listView = findViewById(R.id.list);
        listView.setAdapter(listAdapter);
        // The click position indexes bookmarkAdapter, the adapter this list shows.
        listView.setOnItemClickListener((parent, view, position, id) -> connect(bookmarkAdapter.getItem(position)));
        listView.setOnCreateContextMenuListener(new HostContextMenuListener(this));
        searchField = findViewById(R.id.search_field);
        searchWatcher = new SearchTextWatcher(this);
        searchField.addTextChangedListener(searchWatcher);
        findViewById(R.id.clear_button).setOnClickListener(new ClearTextListener(this));
        refreshView = findViewById(R.id.refresh_view);
        refreshView.setOnClickListener(view -> refresh());
        WebView webView = findViewById(R.id.web_view);
        // The client gets the activity, so links in the page can act on it.
        webView.setWebViewClient(new NewConnectionWebViewClient(this));
        webView.loadUrl("file:///android_asset/home.html");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Shows what the stores hold now, a bookmark saved meanwhile included
        searchWatcher.afterTextChanged(searchField.getText());
        uiHandler.sendEmptyMessage(0);
    }

    @Override
    public void onBackPressed() {
        // Once "don't ask again" is saved, Back finishes at once without a dialog.
        if (!Preferences.getShowAgain()) {
            finish();
            return;
        }
        // Both dialog listeners get this checkbox and the activity, so they can read its state
        // when a button is pressed.
        CheckBox checkBox = new CheckBox(this);
        checkBox.setText(R.string.dont_ask_again);
        new AlertDialog.Builder(this)
                .setMessage(R.string.exit_question)
                .setView(checkBox)
                .setPositiveButton(R.string.exit, new CheckBoxFinishListener(this, checkBox))
                .setNegativeButton(R.string.cancel, new CheckBoxDismissListener(this, checkBox))
                .show();
    }

    @Override
    public boolean onContextItemSelected(MenuItem item) {
        // The menu's position indexes bookmarkAdapter, the same adapter whose row raised the menu.
        BookmarkBase bookmark = bookmarkAdapter.getItem(((AdapterView.AdapterContextMenuInfo) item.getMenuInfo()).position);
        int id = item.getItemId();
        // The bookmark menu and the host menu share this connect path.
        if (id == R.id.bookmark_connect || id == R.id.host_action_primary) {
            connect(bookmark);
        } else if (id == R.id.bookmark_delete) {
            // The row leaves the table first, then the adapter; remove already notifies, and
            // updateBookmarkList notifies once more.
            GlobalApp.getBookmarkStore().delete(bookmark);
            bookmarkAdapter.remove(bookmark);
            updateBookmarkList();
        } else if (id == R.id.host_action_secondary) {
            // The MAC address is typed fresh each time and kept only in this field.
            EditText macField = new EditText(this);
            macField.setHint(R.string.mac_address_hint);
            new AlertDialog.Builder(this)
                    .setTitle(R.string.host_action_secondary_label)
                    .setView(macField)
                    .setPositiveButton(R.string.wake, (dialog, which) ->
                            new WakeOnLanTask(this, bookmark.getHostName(), macField.getText().toString()).execute())
                    .setNegativeButton(R.string.cancel, null)
                    .show();
        } else {
            // Items this method does not know go to the base class, whose result is returned
            // instead of true.
            return super.onContextItemSelected(item);
        }
        return true;
    }

    private void connect(BookmarkBase bookmark) {
        // The placeholder has no host, so clicking it does nothing.
        if (bookmark == placeholderEntry) {
            return;
        }
        if (bookmark instanceof QuickConnectBookmark) {
            // Only history-type entries are written. The UNIQUE hostname keeps repeats out, and on
            // a repeat insert sets the entry's id to -1.
            GlobalApp.getHistoryStore().insert(bookmark);
        }
        // Only the host name reaches the session screen, under EXTRA_HOST.
        startActivity(new Intent(this, SessionActivity.class).putExtra(SessionActivity.EXTRA_HOST, bookmark.getHostName()));
    }

    private void refresh() {
        // The button shows the running text at once, before either task starts.
        refreshView.startRefresh();
        if (scanTask == null) {
            scanTask = new SubnetScanTask(this);
            // THREAD_POOL_EXECUTOR lets the scan and the DelayTask run side by side instead of
            // queuing on AsyncTask's serial executor. A DelayTask starts on every click, even when
            // a scan is already held.
            scanTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }
        new DelayTask(this).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    static boolean canShowAds(HomeActivity activity) {
        // True until the activity starts finishing.
        return !activity.isFinishing();
    }

    void updateAdState() {
        // getActiveNetworkInfo returns null when there is no network, which leaves adsEnabled
        // false.
        NetworkInfo network = ((ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        adsEnabled = network != null && network.isConnected();
    }

    void prepareAdContainer() {
        findViewById(R.id.ad_container).setVisibility(View.VISIBLE);
    }

    // The first IPv4 address of an interface that is up and not loopback
    static String getLocalIpAddress() throws SocketException {
        for (NetworkInterface networkInterface : Collections.list(NetworkInterface.getNetworkInterfaces())) {
            if (networkInterface.isUp() && !networkInterface.isLoopback()) {
                for (InetAddress address : Collections.list(networkInterface.getInetAddresses())) {
                    if (address instanceof Inet4Address) {
                        return address.getHostAddress();
                    }
                }
            }
        }
        // Reached when only loopback or down interfaces exist, or when none of them has an IPv4
        // address.
        return null;
    }

    void updateBookmarkList() {
        // Only redraws the list; the stores are not read again.
        listAdapter.notifyDataSetChanged();
    }
}
