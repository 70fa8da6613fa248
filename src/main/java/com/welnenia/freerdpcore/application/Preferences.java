/*
 * Keeps one boolean, whether HomeActivity asks before exiting, in the private "preferences"
 * SharedPreferences file, which it reaches through GlobalApp.instance.
 */
package com.welnenia.freerdpcore.application;

import android.content.Context;
import android.content.SharedPreferences;

public final class Preferences {
    private static final String SHOW_AGAIN = "show_exit_dialog";

    private Preferences() {
    }

    private static SharedPreferences get() {
        return GlobalApp.instance.getSharedPreferences("preferences", Context.MODE_PRIVATE);
    }

    public static boolean getShowAgain() {
        // Defaults to true, so the exit dialog shows until the user turns it off.
        return get().getBoolean(SHOW_AGAIN, true);
    }

    public static void setShowAgain(boolean showAgain) {
        get().edit().putBoolean(SHOW_AGAIN, showAgain).apply();
    }
}
