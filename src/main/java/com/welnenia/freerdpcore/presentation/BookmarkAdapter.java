/*
 * ArrayAdapter over BookmarkBase items using the system two-line layout. The base class puts each
 * item's toString (the label) in text1, and getView adds the host name in text2. Each row also
 * gets a tag that tells what it holds: the activity's placeholder entry, a history host, or a
 * saved bookmark's id.
 */
package com.welnenia.freerdpcore.presentation;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.welnenia.freerdpcore.domain.BookmarkBase;
import com.welnenia.freerdpcore.domain.QuickConnectBookmark;

import java.util.List;

/**
 * The home list's rows: label and host name, tagged for HostContextMenuListener.
 */
final class BookmarkAdapter extends ArrayAdapter<BookmarkBase> {
    final HomeActivity activity;

    BookmarkAdapter(HomeActivity activity) {
        // text1 is the view the base class fills from each item's toString.
        super(activity, android.R.layout.simple_list_item_2, android.R.id.text1);
        this.activity = activity;
    }

    void replaceItems(List<BookmarkBase> items) {
        // clear and addAll each notify the list by default, so no separate notify is needed.
        clear();
        addAll(items);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = super.getView(position, convertView, parent);
        BookmarkBase item = getItem(position);
        ((TextView) row.findViewById(android.R.id.text2)).setText(item.getHostName());
        // An identity test, so only that exact object gets the placeholder tag, even if another
        // entry has the same label.
        if (item == activity.placeholderEntry) {
            row.setTag("PLCHLD/");
        } else if (item instanceof QuickConnectBookmark) {
            // A history host is tagged with a String carrying its host name, and a bookmark with a
            // boxed Long id, so a reader of the tag tells the kinds apart by type and prefix.
            row.setTag("HOST/" + item.getHostName());
        } else {
            row.setTag(item.getId());
        }
        return row;
    }
}
