/*
 * Drives a RemoteMediaPlayer with a connected client. One MEDIA_STATUS gives the player media
 * session 1 and items 10 to 14. Then play, queueNext and a move of item 11 to index 3 run,
 * followed by a pause on a second, never-connected client. Each status code is printed, and last
 * of all the namespace and JSON of every message the connected client recorded.
 */
package com.google.android.gms.cast;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

// The Cast example (mvn -q test -Dtest=CastExample): a MEDIA_STATUS with a queue of five items, a few
// commands, then the results and what the receiver device got. It asserts nothing.
@RunWith(RobolectricTestRunner.class)
public final class CastExample {
    private static void print(String call, PendingResult<RemoteMediaPlayer.MediaChannelResult> result) {
        // await blocks until the request finishes, so the lines print in call order.
        System.out.println(call + ": status " + result.await().getStatus().getStatusCode());
    }

    @Test
    public void run() throws Exception {
        GoogleApiClient client = new GoogleApiClient();
        client.connect();
        RemoteMediaPlayer player = new RemoteMediaPlayer();
        // Must come first; RemoteMediaPlayerTest shows that a player with no status answers pause
        // with 2100.
        player.onMessageReceived(RemoteMediaPlayer.NAMESPACE, "{\"type\":\"MEDIA_STATUS\",\"status\":[{\"mediaSessionId\":1,"
                + "\"items\":[{\"itemId\":10},{\"itemId\":11},{\"itemId\":12},{\"itemId\":13},{\"itemId\":14}]}]}");
        print("play", player.play(client, null));
        print("queueNext", player.queueNext(client, null));
        // Item 11 sits at index 1 of 10 to 14, so index 3 means before 14, the item at index 4.
        // RemoteMediaPlayerTest expects QUEUE_REORDER with insertBefore 14 for this call.
        print("queueMoveItemToNewIndex 11 to 3", player.queueMoveItemToNewIndex(client, 11, 3, null));
        // In RemoteMediaPlayerTest, a client that was never connected gives 2100.
        print("pause, client not connected", player.pause(new GoogleApiClient(), null));
        // Only the connected client's list is printed; message[0] is the namespace and message[1]
        // the JSON.
        for (String[] message : client.sent) {
            System.out.println("device got " + message[0] + " " + message[1]);
        }
    }
}
