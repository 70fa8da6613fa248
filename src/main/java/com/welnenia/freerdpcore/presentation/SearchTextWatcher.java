/*
 * Refilters the HomeActivity bookmark list after each edit of the search text, but only once the
 * list adapter exists. A non-empty query shows history matches followed by bookmark matches,
 * headed by a quick-connect entry built from the raw text. An empty query restores all bookmarks,
 * headed by the placeholder entry. Items go into bookmarkAdapter, while the change notice goes to
 * listAdapter.
 */
package com.welnenia.freerdpcore.presentation;

import android.text.Editable;
import android.text.TextWatcher;

import com.welnenia.freerdpcore.application.GlobalApp;
import com.welnenia.freerdpcore.domain.BookmarkBase;
import com.welnenia.freerdpcore.domain.QuickConnectBookmark;

import java.util.ArrayList;

final class SearchTextWatcher implements TextWatcher {
    final HomeActivity activity;

    SearchTextWatcher(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        if (activity.listAdapter != null) {
            String query = editable.toString();
            if (query.length() > 0) {
                // History results come first and bookmark results are appended to the same
                // returned list, which is changed in place.
                ArrayList<BookmarkBase> list = GlobalApp.getHistoryStore().search(query);
                list.addAll(GlobalApp.getBookmarkStore().search(query));
                activity.bookmarkAdapter.replaceItems(list);
                // The typed text itself is offered as the first entry
                QuickConnectBookmark bookmark = new QuickConnectBookmark();
                bookmark.setLabel(query);
                bookmark.setHostName(query);
                activity.bookmarkAdapter.insert(bookmark, 0);
            } else {
                activity.bookmarkAdapter.replaceItems(GlobalApp.getBookmarkStore().getAll());
                activity.bookmarkAdapter.insert(activity.placeholderEntry, 0);
            }
            // Without this notice the list would keep drawing the old rows.
            activity.listAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    }
}
