// Stand-in for Google Play services' MediaLoadOptions, written from its callers only: what a LOAD
// sends besides the media.
package com.google.android.gms.cast;

import org.json.JSONObject;

public final class MediaLoadOptions {
    boolean a;
    long b;
    long[] c;
    JSONObject d;

    public static final class Builder {
        /**
         * Autoplay starts false here; the Play services builder defaults it to true.
         */
        private final MediaLoadOptions a = new MediaLoadOptions();

        public final Builder a(boolean autoplay) {
            this.a.a = autoplay;
            return this;
        }

        public final Builder a(long playPosition) {
            this.a.b = playPosition;
            return this;
        }

        public final Builder a(long[] activeTrackIds) {
            this.a.c = activeTrackIds;
            return this;
        }

        public final Builder a(JSONObject customData) {
            this.a.d = customData;
            return this;
        }

        public final MediaLoadOptions a() {
            return this.a;
        }
    }
}
