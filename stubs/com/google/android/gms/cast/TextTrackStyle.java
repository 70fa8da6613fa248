// Stand-in for Google Play services' TextTrackStyle, written from its callers only: the style that
// setTextTrackStyle sends, here the default one, font scale 1.
package com.google.android.gms.cast;

import org.json.JSONObject;

public final class TextTrackStyle {
    /**
     * Always fontScale 1; Play services writes the style's own values.
     */
    final JSONObject a() {
        return MediaChannel.j("fontScale", 1.0);
    }
}
