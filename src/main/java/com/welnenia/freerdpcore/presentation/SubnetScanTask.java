/*
 * Scans the local /24 subnet for machines that accept TCP connections on port 3389, and adds each
 * one to the HomeActivity bookmark list as it is found. onPreExecute sends message 1 and turns the
 * device address into a three-octet prefix. doInBackground then probes hosts 2 to 254 in order and
 * publishes each hit, and onProgressUpdate adds it on the UI thread. Message 2 is sent from the
 * background loop and again in onPostExecute, which also clears the activity's scanTask reference.
 */
package com.welnenia.freerdpcore.presentation;

import android.os.AsyncTask;
import android.util.Log;

import com.welnenia.freerdpcore.domain.QuickConnectBookmark;
import com.welnenia.freerdpcore.utils.HostNameUtils;

import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketException;

final class SubnetScanTask extends AsyncTask {

    final HomeActivity activity;
    /**
     * Holds a prefix ending in a dot, such as 192.168.1., or null when no usable address was
     * found, in which case the scan loop is skipped.
     */
    private String subnetPrefix = null;

    SubnetScanTask(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    protected final Object doInBackground(Object[] params) {
        if (this.subnetPrefix != null) {
            // Probe every host of the local /24 subnet
            for (int i = 2; i < 255; ++i) {
                // Checked before each probe, so a cancel stops the scan within one connect
                // timeout.
                if (isCancelled()) {
                    break;
                }
                String hostAddress = this.subnetPrefix + i;
                if (isHostReachable(hostAddress)) {
                    // The reverse name lookup only feeds this log line.
                    Log.v("HomeActivity", "Found: " + hostAddress + ": " + HostNameUtils.lookupHostName(hostAddress));
                    publishProgress(hostAddress);
                }
            }
            this.activity.uiHandler.sendEmptyMessage(2);
        }
        return null;
    }

    @Override
    protected final void onPostExecute(Object result) {
        this.activity.uiHandler.sendEmptyMessage(2);
        this.activity.scanTask = null;
    }

    @Override
    protected final void onProgressUpdate(Object[] values) {
        addBookmark((String) values[0]);
    }

    @Override
    protected final void onPreExecute() {
        super.onPreExecute();
        this.activity.uiHandler.sendEmptyMessage(1);
        try {
            // If this throws, subnetPrefix keeps its starting null and doInBackground does
            // nothing.
            this.subnetPrefix = HomeActivity.getLocalIpAddress();
            if (this.subnetPrefix != null) {
                String[] ipParts = this.subnetPrefix.split("\\.", 4);
                if (ipParts == null || ipParts.length != 4) {
                    this.subnetPrefix = null;
                } else {
                    this.subnetPrefix = ipParts[0] + "." + ipParts[1] + "." + ipParts[2] + ".";
                }
            }
        } catch (SocketException e) {
            e.printStackTrace();
        }
    }

    /**
     * Each found address becomes a quick-connect entry whose label and host are both that address.
     * Only the first vararg is used.
     */
    private void addBookmark(String... hosts) {
        QuickConnectBookmark bookmark = new QuickConnectBookmark();
        bookmark.setLabel(hosts[0]);
        bookmark.setHostName(hosts[0]);
        activity.bookmarkAdapter.add(bookmark);
        activity.updateBookmarkList();
    }

    // Checks whether the RDP port accepts a connection
    private static boolean isHostReachable(String host) {
        boolean isReachable = false;
        try (Socket socket = new Socket()) {
            // Only a connect that completes within 150 ms counts. Refusal, timeout or any other
            // error reads as unreachable, and try-with-resources closes the socket right away.
            socket.connect(new InetSocketAddress(host, 3389), 150);
            isReachable = true;
        } catch (Exception ignored) {
        }
        return isReachable;
    }
}
