/*
 * Application object that, at startup, opens bookmarks.db through one SQLiteOpenHelper and builds
 * two BookmarkStore objects on it: one for the bookmarks table and one for history. It publishes
 * itself and both stores in static fields. Everything reached through instance and the static
 * getters is null until onCreate has run.
 */
package com.welnenia.freerdpcore.application;

import android.app.Application;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.welnenia.freerdpcore.R;

public class GlobalApp extends Application {
    static GlobalApp instance;
    private static BookmarkStore bookmarkStore;
    private static BookmarkStore historyStore;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // onCreate of the helper runs only when bookmarks.db does not exist yet. With version 1
        // and an empty onUpgrade, an existing file keeps its schema as it is.
        SQLiteOpenHelper database = new SQLiteOpenHelper(this, "bookmarks.db", null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                // No UNIQUE constraint here, so the same host can be bookmarked more than once.
                db.execSQL("CREATE TABLE bookmarks (id INTEGER PRIMARY KEY AUTOINCREMENT, label TEXT, hostname TEXT)");
                // A host enters the history once, however often it is connected to
                db.execSQL("CREATE TABLE history (id INTEGER PRIMARY KEY AUTOINCREMENT, label TEXT, hostname TEXT UNIQUE)");
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
        // Both stores share the one helper; false makes rows come back as BookmarkBase, true as
        // QuickConnectBookmark.
        bookmarkStore = new BookmarkStore(database, "bookmarks", false);
        historyStore = new BookmarkStore(database, "history", true);
    }

    public static String getAdUnitId() {
        // Goes through the instance set in onCreate.
        return instance.getString(R.string.ad_unit_id);
    }

    public static BookmarkStore getBookmarkStore() {
        return bookmarkStore;
    }

    public static BookmarkStore getHistoryStore() {
        return historyStore;
    }
}
