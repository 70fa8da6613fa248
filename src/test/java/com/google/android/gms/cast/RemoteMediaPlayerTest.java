/*
 * Runs RemoteMediaPlayer with a GoogleApiClient that records every message sent. Before each test
 * the client is connected and a status with session 1 and items 10 to 14 arrives. The tests check
 * the status code and the exact JSON of each command, the order of listener calls on MEDIA_STATUS,
 * how a target index becomes insertBefore, and the 2100 code when there is no status or no
 * connection. sent() shortens the recorded messages into comparable lines.
 */
package com.google.android.gms.cast;

import static org.junit.Assert.assertEquals;

import com.google.android.gms.cast.RemoteMediaPlayer.MediaChannelResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public final class RemoteMediaPlayerTest {
    private final GoogleApiClient client = new GoogleApiClient();
    private final RemoteMediaPlayer player = new RemoteMediaPlayer();
    private final MediaInfo media = new MediaInfo("m");
    /**
     * sent() replaces this item's full JSON with "I".
     */
    private final MediaQueueItem[] items = {new MediaQueueItem(media, 0, true, 0, 0, 0, null, null)};

    private void receive(String status) throws Exception {
        // Single quotes keep the test JSON readable; they become double quotes before the player
        // parses it.
        player.onMessageReceived(RemoteMediaPlayer.NAMESPACE, ("{'type':'MEDIA_STATUS','status':[" + status + "]}").replace('\'', '"'));
    }

    @Before
    public void connect() throws Exception {
        client.connect();
        // Every test starts from session 1 and the queue 10, 11, 12, 13, 14.
        receive("{'mediaSessionId':1,'items':[{'itemId':10},{'itemId':11},{'itemId':12},{'itemId':13},{'itemId':14}]}");
    }

    private static int code(PendingResult<MediaChannelResult> result) {
        // await blocks until the request finishes.
        return result.await().getStatus().getStatusCode();
    }

    // The messages sent, one a line, as "TYPE {fields}" in single quotes, the request id left out,
    // session 1 as "S" and the item above as "I"
    private String sent() {
        StringBuilder all = new StringBuilder();
        for (String[] message : client.sent) {
            // Every message must use the media namespace.
            assertEquals(RemoteMediaPlayer.NAMESPACE, message[0]);
            // Four rewrites in order: quotes become single, the item's JSON becomes I, the
            // type-and-requestId prefix becomes "TYPE {", and mediaSessionId 1 becomes S. For
            // example, {"type":"PAUSE","requestId":5,"mediaSessionId":1} ends as PAUSE {S}.
            all.append(message[1].replace('"', '\'').replace("{'media':{'contentId':'m'},'autoplay':true,'startTime':0,"
                    + "'playbackDuration':0,'preloadTime':0}", "I").replaceAll("\\{'type':'(\\w+)','requestId':\\d+,?", "$1 {")
                    .replaceAll("'mediaSessionId':1,?", "S")).append('\n');
        }
        return all.toString();
    }

    @Test
    public void eachCommandSendsItsMessage() {
        // All fifteen commands must finish with status 0, each sending one message in call order.
        List.of(player.setActiveMediaTracks(client, new long[]{1}),
                player.setTextTrackStyle(client, new TextTrackStyle()),
                player.queueLoad(client, items, 0, 1, -1L, null),
                player.queueInsertItems(client, items, 12, null),
                player.queueInsertAndPlayItem(client, items[0], 0, 2000, null),
                player.queueUpdateItems(client, items, null),
                player.queueRemoveItems(client, new int[]{10}, null),
                player.queueReorderItems(client, new int[]{10}, 0, null),
                player.queueNext(client, null),
                player.load(client, media, true, 1500, null, new JSONObject()),
                player.queueSetRepeatMode(client, 3, null),
                player.queueRemoveItem(client, 12, null),
                player.queueJumpToItem(client, 13, -1L, null),
                player.pause(client, null),
                player.play(client, null)).forEach(result -> assertEquals(0, code(result)));
        // Traces from the list above: load and queueLoad carry no S. Repeat mode 1 is sent as
        // REPEAT_ALL and 3 as REPEAT_ALL_AND_SHUFFLE. 2000 becomes currentTime 2 and 1500 becomes
        // 1.5. queueNext is sent as jump 1. The -1 times add no field.
        assertEquals("EDIT_TRACKS_INFO {S'activeTrackIds':[1]}\nEDIT_TRACKS_INFO {S'textTrackStyle':{'fontScale':1}}\n"
                + "QUEUE_LOAD {'items':[I],'startIndex':0,'repeatMode':'REPEAT_ALL'}\nQUEUE_INSERT {S'items':[I],'insertBefore':12}\n"
                + "QUEUE_INSERT {S'items':[I],'currentItemIndex':0,'currentTime':2}\nQUEUE_UPDATE {S'items':[I]}\n"
                + "QUEUE_REMOVE {S'itemIds':[10]}\nQUEUE_REORDER {S'itemIds':[10]}\nQUEUE_UPDATE {S'jump':1}\n"
                + "LOAD {'media':{'contentId':'m'},'autoplay':true,'currentTime':1.5,'customData':{}}\n"
                + "QUEUE_UPDATE {S'repeatMode':'REPEAT_ALL_AND_SHUFFLE'}\nQUEUE_REMOVE {S'itemIds':[12]}\n"
                + "QUEUE_UPDATE {S'currentItemId':13}\nPAUSE {S}\nPLAY {S}\n", sent());
    }

    @Test
    public void mediaStatusCallsTheListeners() throws Exception {
        List<String> calls = new ArrayList<>();
        player.setOnStatusUpdatedListener(() -> calls.add("status"));
        player.setOnMetadataUpdatedListener(() -> calls.add("metadata"));
        player.setOnQueueStatusUpdatedListener(() -> calls.add("queue"));
        player.setOnPreloadStatusUpdatedListener(() -> calls.add("preload"));
        // A new session 2 with items calls status, then queue.
        receive("{'mediaSessionId':2,'items':[{'itemId':20}]}");
        assertEquals(20, player.a().b(0).b());
        // Media and preloadedItemId add status, metadata and preload. With no items in this
        // status, queue is not called.
        receive("{'mediaSessionId':2,'media':{},'preloadedItemId':20}");
        assertEquals(List.of("status", "queue", "status", "metadata", "preload"), calls);
    }

    @Test
    public void moveItemToNewIndex() {
        // 11 is at index 1; moving it to index 3 puts it before 14, the item at index 4.
        assertEquals(0, code(player.queueMoveItemToNewIndex(client, 11, 3, null)));
        // No new status has arrived, so the queue still reads 10 to 14. 13 moving to index 1 goes
        // before 11.
        assertEquals(0, code(player.queueMoveItemToNewIndex(client, 13, 1, null)));
        // Index 4 is the last, so the message has no insertBefore.
        assertEquals(0, code(player.queueMoveItemToNewIndex(client, 11, 4, null)));
        // to its own index, to a negative index, an id not in the queue: nothing sent
        assertEquals(0, code(player.queueMoveItemToNewIndex(client, 11, 1, null)));
        // A negative index ends with 2001 instead of 0.
        assertEquals(2001, code(player.queueMoveItemToNewIndex(client, 11, -1, null)));
        // An unknown id still reports 0.
        assertEquals(0, code(player.queueMoveItemToNewIndex(client, 99, 1, null)));
        assertEquals("QUEUE_REORDER {S'itemIds':[11],'insertBefore':14}\nQUEUE_REORDER {S'itemIds':[13],'insertBefore':11}\n"
                + "QUEUE_REORDER {S'itemIds':[11]}\n", sent());
    }

    @Test
    public void noStatusOrNoConnectionGives2100() {
        RemoteMediaPlayer fresh = new RemoteMediaPlayer();
        // A player that never got a status answers pause with 2100 and sends nothing.
        assertEquals(2100, code(fresh.pause(client, null)));
        // load and queueLoad need no session, so they still send on the connected client.
        assertEquals(0, code(fresh.load(client, media, true, 0, null, null)));
        assertEquals(0, code(fresh.queueLoad(client, items, 0, 0, -1L, null)));
        GoogleApiClient disconnected = new GoogleApiClient();
        // A never-connected client gives 2100 for play, load and a move alike.
        assertEquals(2100, code(player.play(disconnected, null)));
        assertEquals(2100, code(player.load(disconnected, media, true, 0, null, null)));
        assertEquals(2100, code(player.queueMoveItemToNewIndex(disconnected, 11, 3, null)));
        // The regex keeps only each line's type, so exactly the two loads reached the connected
        // client.
        assertEquals("LOAD QUEUE_LOAD ", sent().replaceAll(" \\{.*\\n", " "));
    }
}
