// Stand-in for Google Play services' RemoteMediaPlayer, written from its callers only: one public
// method per request class (zzam ... zzbd), the four listeners that zzal calls through the
// access$ methods, and onMessageReceived for the receiver's messages.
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
    final zzbei.zza d = new zzbei.zza();
    final zzbei c = new zzbei(this.d, new zzal(this));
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
    abstract static class zzb extends PendingResult<MediaChannelResult> {
        protected final Runnable a = () -> a(a(new Status(0)));
        private MediaChannelResult b;

        protected abstract void m_();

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
    static int access$1000(RemoteMediaPlayer player, int itemId) {
        MediaStatus status = player.a();
        return status != null ? status.a(itemId) : -1;
    }

    static void access$1300(RemoteMediaPlayer player) {
        if (player.e != null) {
            player.e.onStatusUpdated();
        }
    }

    static void access$1500(RemoteMediaPlayer player) {
        if (player.f != null) {
            player.f.onMetadataUpdated();
        }
    }

    static void access$1600(RemoteMediaPlayer player) {
        if (player.g != null) {
            player.g.onQueueStatusUpdated();
        }
    }

    static void access$1700(RemoteMediaPlayer player) {
        if (player.h != null) {
            player.h.onPreloadStatusUpdated();
        }
    }

    public final PendingResult<MediaChannelResult> setActiveMediaTracks(GoogleApiClient client, long[] activeTrackIds) {
        return client.execute(new zzam(this, client, activeTrackIds));
    }

    public final PendingResult<MediaChannelResult> setTextTrackStyle(GoogleApiClient client, TextTrackStyle style) {
        return client.execute(new zzan(this, client, style));
    }

    public final PendingResult<MediaChannelResult> queueLoad(GoogleApiClient client, MediaQueueItem[] items, int startIndex, int repeatMode, long playPosition, JSONObject customData) {
        return client.execute(new zzao(this, client, items, startIndex, repeatMode, playPosition, customData));
    }

    public final PendingResult<MediaChannelResult> queueInsertItems(GoogleApiClient client, MediaQueueItem[] items, int insertBeforeItemId, JSONObject customData) {
        return client.execute(new zzap(this, client, items, insertBeforeItemId, customData));
    }

    public final PendingResult<MediaChannelResult> queueInsertAndPlayItem(GoogleApiClient client, MediaQueueItem item, int insertBeforeItemId, long playPosition, JSONObject customData) {
        return client.execute(new zzaq(this, client, item, insertBeforeItemId, playPosition, customData));
    }

    public final PendingResult<MediaChannelResult> queueUpdateItems(GoogleApiClient client, MediaQueueItem[] items, JSONObject customData) {
        return client.execute(new zzar(this, client, items, customData));
    }

    public final PendingResult<MediaChannelResult> queueRemoveItems(GoogleApiClient client, int[] itemIds, JSONObject customData) {
        return client.execute(new zzas(this, client, itemIds, customData));
    }

    public final PendingResult<MediaChannelResult> queueReorderItems(GoogleApiClient client, int[] itemIds, int insertBeforeItemId, JSONObject customData) {
        return client.execute(new zzat(this, client, itemIds, insertBeforeItemId, customData));
    }

    public final PendingResult<MediaChannelResult> queuePrev(GoogleApiClient client, JSONObject customData) {
        return client.execute(new zzau(this, client, customData));
    }

    public final PendingResult<MediaChannelResult> queueNext(GoogleApiClient client, JSONObject customData) {
        return client.execute(new zzav(this, client, customData));
    }

    public final PendingResult<MediaChannelResult> load(GoogleApiClient client, MediaInfo media, boolean autoplay, long playPosition, long[] activeTrackIds, JSONObject customData) {
        return client.execute(new zzaw(this, client, media, autoplay, playPosition, activeTrackIds, customData));
    }

    public final PendingResult<MediaChannelResult> queueSetRepeatMode(GoogleApiClient client, int repeatMode, JSONObject customData) {
        return client.execute(new zzax(this, client, repeatMode, customData));
    }

    public final PendingResult<MediaChannelResult> queueRemoveItem(GoogleApiClient client, int itemId, JSONObject customData) {
        return client.execute(new zzay(this, client, itemId, customData));
    }

    public final PendingResult<MediaChannelResult> queueJumpToItem(GoogleApiClient client, int itemId, long playPosition, JSONObject customData) {
        return client.execute(new zzaz(this, client, itemId, playPosition, customData));
    }

    public final PendingResult<MediaChannelResult> queueMoveItemToNewIndex(GoogleApiClient client, int itemId, int newIndex, JSONObject customData) {
        return client.execute(new zzba(this, client, itemId, newIndex, customData));
    }

    public final PendingResult<MediaChannelResult> pause(GoogleApiClient client, JSONObject customData) {
        return client.execute(new zzbb(this, client, customData));
    }

    public final PendingResult<MediaChannelResult> stop(GoogleApiClient client, JSONObject customData) {
        return client.execute(new zzbc(this, client, customData));
    }

    public final PendingResult<MediaChannelResult> play(GoogleApiClient client, JSONObject customData) {
        return client.execute(new zzbd(this, client, customData));
    }
}
