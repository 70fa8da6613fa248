/*
 * Reads and writes one SQLite table of id, label and hostname rows through a shared
 * SQLiteOpenHelper. search and getAll both go through query, which always orders by label and
 * builds each row as a QuickConnectBookmark or a BookmarkBase, as the quickConnect flag says.
 * insert writes only label and host name and copies the new row id back into the object. delete
 * removes a row by that id.
 */
package com.welnenia.freerdpcore.application;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.welnenia.freerdpcore.domain.BookmarkBase;
import com.welnenia.freerdpcore.domain.QuickConnectBookmark;

import java.util.ArrayList;

/**
 * One table of the app's database: the saved bookmarks, or the history of quick-connect hosts.
 */
public final class BookmarkStore {
    private final SQLiteOpenHelper helper;
    private final String table;
    private final boolean quickConnect;

    BookmarkStore(SQLiteOpenHelper helper, String table, boolean quickConnect) {
        this.helper = helper;
        this.table = table;
        this.quickConnect = quickConnect;
    }

    // Entries whose label or host name contains the text
    public ArrayList<BookmarkBase> search(String text) {
        String pattern = "%" + text + "%";
        // The same pattern is bound to both placeholders, so the text goes in as an argument
        // rather than into the SQL.
        return query("label LIKE ? OR hostname LIKE ?", new String[]{pattern, pattern});
    }

    public ArrayList<BookmarkBase> getAll() {
        // A null selection and null args return every row.
        return query(null, null);
    }

    public void insert(BookmarkBase bookmark) {
        ContentValues values = new ContentValues();
        values.put("label", bookmark.getLabel());
        values.put("hostname", bookmark.getHostName());
        // With CONFLICT_IGNORE, a duplicate of a UNIQUE column (history's hostname) adds no row
        // and insertWithOnConflict returns -1. The bookmark's id then becomes -1, the same value a
        // new BookmarkBase starts with.
        bookmark.setId(helper.getWritableDatabase().insertWithOnConflict(table, null, values, SQLiteDatabase.CONFLICT_IGNORE));
    }

    public void delete(BookmarkBase bookmark) {
        // Matches on id only, so a bookmark never stored (id -1) deletes nothing.
        helper.getWritableDatabase().delete(table, "id = ?", new String[]{String.valueOf(bookmark.getId())});
    }

    private ArrayList<BookmarkBase> query(String selection, String[] args) {
        ArrayList<BookmarkBase> list = new ArrayList<>();
        // try-with-resources closes the cursor even if reading a row throws. The column order id,
        // label, hostname is what the indexes 0, 1 and 2 below rely on.
        try (Cursor cursor = helper.getReadableDatabase().query(table, new String[]{"id", "label", "hostname"},
                selection, args, null, null, "label")) {
            while (cursor.moveToNext()) {
                // The store's flag, not the row, picks the type; BookmarkAdapter and HomeActivity
                // test that type to tell history hosts from saved bookmarks.
                BookmarkBase bookmark = quickConnect ? new QuickConnectBookmark() : new BookmarkBase();
                bookmark.setId(cursor.getLong(0));
                bookmark.setLabel(cursor.getString(1));
                bookmark.setHostName(cursor.getString(2));
                list.add(bookmark);
            }
        }
        return list;
    }
}
