// Stand-in for Google Play services' RemoteMediaPlayer, written from its callers only: one public
// method per request class (SetActiveMediaTracksRequest ... PlayRequest), the four listeners that
// PlayerListenerForwarder calls through the notify methods, and onMessageReceived for the receiver's
// messages.
package com.google.android.gms.cast;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;

import org.json.JSONException;
import org.json.JSONObject;

public final class RemoteMediaPlayer {
    public static final String NAMESPACE = "urn:x-cast:com.google.cast.media";
    final Object b = new Object();
    final MediaChannel.Sender d = new MediaChannel.Sender();
    final MediaChannel c = new MediaChannel(this.d, new PlayerListenerForwarder(this));
    private OnStatusUpdatedListener e;
    private OnMetadataUpdatedListener f;
    private OnQueueStatusUpdatedListener g;
    private OnPreloadStatusUpdatedListener h;

    public interface MediaChannelResult extends Result {
    }

    public interface OnStatusUpdatedListener {
        void onStatusUpdated();
    }

    public interface OnMetadataUpdatedListener {
        void onMetadataUpdated();
    }

    public interface OnQueueStatusUpdatedListener {
        void onQueueStatusUpdated();
    }

    public interface OnPreloadStatusUpdatedListener {
        void onPreloadStatusUpdated();
    }

    // The request base: the channel runs a once the message is sent, which ends it with status 0
    abstract static class Request extends PendingResult<MediaChannelResult> {
        protected final Runnable a = () -> a(a(Status.RESULT_SUCCESS));
        private MediaChannelResult b;

        protected abstract void send();

        final MediaChannelResult a(Status status) {
            return () -> status;
        }

        final void a(MediaChannelResult result) {
            this.b = result;
        }

        @Override
        public final MediaChannelResult await() {
            return this.b;
        }
    }

    // The status of the receiver's last MEDIA_STATUS, or null
    public final MediaStatus a() {
        return this.c.a();
    }

    /**
     * This takes no CastDevice and throws JSONException, unlike the Play services
     * onMessageReceived(CastDevice, String, String), which throws no checked exception.
     */
    public final void onMessageReceived(String namespace, String message) throws JSONException {
        if (NAMESPACE.equals(namespace)) {
            this.c.a(message);
        }
    }

    public final void setOnStatusUpdatedListener(OnStatusUpdatedListener listener) {
        this.e = listener;
    }

    public final void setOnMetadataUpdatedListener(OnMetadataUpdatedListener listener) {
        this.f = listener;
    }

    public final void setOnQueueStatusUpdatedListener(OnQueueStatusUpdatedListener listener) {
        this.g = listener;
    }

    public final void setOnPreloadStatusUpdatedListener(OnPreloadStatusUpdatedListener listener) {
        this.h = listener;
    }

    // The index of the item in the queue, or -1
    static int indexOfItem(RemoteMediaPlayer player, int itemId) {
        MediaStatus status = player.a();
        return status != null ? status.a(itemId) : -1;
    }

    static void notifyStatusUpdated(RemoteMediaPlayer player) {
        if (player.e != null) {
            player.e.onStatusUpdated();
        }
    }

    static void notifyMetadataUpdated(RemoteMediaPlayer player) {
        if (player.f != null) {
            player.f.onMetadataUpdated();
        }
    }

    static void notifyQueueStatusUpdated(RemoteMediaPlayer player) {
        if (player.g != null) {
            player.g.onQueueStatusUpdated();
        }
    }

    static void notifyPreloadStatusUpdated(RemoteMediaPlayer player) {
        if (player.h != null) {
            player.h.onPreloadStatusUpdated();
        }
    }

    public final PendingResult<MediaChannelResult> setActiveMediaTracks(GoogleApiClient client, long[] activeTrackIds) {
        return client.execute(new SetActiveMediaTracksRequest(this, client, activeTrackIds));
    }

    public final PendingResult<MediaChannelResult> setTextTrackStyle(GoogleApiClient client, TextTrackStyle style) {
        return client.execute(new SetTextTrackStyleRequest(this, client, style));
    }

    public final PendingResult<MediaChannelResult> queueLoad(GoogleApiClient client, MediaQueueItem[] items, int startIndex, int repeatMode, long playPosition, JSONObject customData) {
        return client.execute(new QueueLoadRequest(this, client, items, startIndex, repeatMode, playPosition, customData));
    }

    public final PendingResult<MediaChannelResult> queueInsertItems(GoogleApiClient client, MediaQueueItem[] items, int insertBeforeItemId, JSONObject customData) {
        return client.execute(new QueueInsertItemsRequest(this, client, items, insertBeforeItemId, customData));
    }

    public final PendingResult<MediaChannelResult> queueInsertAndPlayItem(GoogleApiClient client, MediaQueueItem item, int insertBeforeItemId, long playPosition, JSONObject customData) {
        return client.execute(new QueueInsertAndPlayItemRequest(this, client, item, insertBeforeItemId, playPosition, customData));
    }

    public final PendingResult<MediaChannelResult> queueUpdateItems(GoogleApiClient client, MediaQueueItem[] items, JSONObject customData) {
        return client.execute(new QueueUpdateItemsRequest(this, client, items, customData));
    }

    public final PendingResult<MediaChannelResult> queueRemoveItems(GoogleApiClient client, int[] itemIds, JSONObject customData) {
        return client.execute(new QueueRemoveItemsRequest(this, client, itemIds, customData));
    }

    public final PendingResult<MediaChannelResult> queueReorderItems(GoogleApiClient client, int[] itemIds, int insertBeforeItemId, JSONObject customData) {
        return client.execute(new QueueReorderItemsRequest(this, client, itemIds, insertBeforeItemId, customData));
    }

    public final PendingResult<MediaChannelResult> queuePrev(GoogleApiClient client, JSONObject customData) {
        return client.execute(new QueuePrevRequest(this, client, customData));
    }

    public final PendingResult<MediaChannelResult> queueNext(GoogleApiClient client, JSONObject customData) {
        return client.execute(new QueueNextRequest(this, client, customData));
    }

    public final PendingResult<MediaChannelResult> load(GoogleApiClient client, MediaInfo media, boolean autoplay, long playPosition, long[] activeTrackIds, JSONObject customData) {
        return client.execute(new LoadRequest(this, client, media, autoplay, playPosition, activeTrackIds, customData));
    }

    public final PendingResult<MediaChannelResult> queueSetRepeatMode(GoogleApiClient client, int repeatMode, JSONObject customData) {
        return client.execute(new QueueSetRepeatModeRequest(this, client, repeatMode, customData));
    }

    public final PendingResult<MediaChannelResult> queueRemoveItem(GoogleApiClient client, int itemId, JSONObject customData) {
        return client.execute(new QueueRemoveItemRequest(this, client, itemId, customData));
    }

    public final PendingResult<MediaChannelResult> queueJumpToItem(GoogleApiClient client, int itemId, long playPosition, JSONObject customData) {
        return client.execute(new QueueJumpToItemRequest(this, client, itemId, playPosition, customData));
    }

    public final PendingResult<MediaChannelResult> queueMoveItemToNewIndex(GoogleApiClient client, int itemId, int newIndex, JSONObject customData) {
        return client.execute(new QueueMoveItemToNewIndexRequest(this, client, itemId, newIndex, customData));
    }

    public final PendingResult<MediaChannelResult> pause(GoogleApiClient client, JSONObject customData) {
        return client.execute(new PauseRequest(this, client, customData));
    }

    public final PendingResult<MediaChannelResult> stop(GoogleApiClient client, JSONObject customData) {
        return client.execute(new StopRequest(this, client, customData));
    }

    public final PendingResult<MediaChannelResult> play(GoogleApiClient client, JSONObject customData) {
        return client.execute(new PlayRequest(this, client, customData));
    }
}
