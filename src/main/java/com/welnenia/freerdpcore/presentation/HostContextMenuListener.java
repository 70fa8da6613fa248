/*
 * Builds the long-press menu for a list row from the row view's tag string. Rows whose tag starts
 * with HOST/ get two host actions added in code. Rows with no tag, or a tag starting with PLCHLD/,
 * get no items. Every other tagged row gets the bookmark menu inflated from XML.
 */
package com.welnenia.freerdpcore.presentation;

import android.view.ContextMenu;
import android.view.View;
import android.widget.AdapterView;

import com.welnenia.freerdpcore.R;

final class HostContextMenuListener implements View.OnCreateContextMenuListener {
    final HomeActivity activity;

    HostContextMenuListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCreateContextMenu(ContextMenu contextMenu, View view, ContextMenu.ContextMenuInfo contextMenuInfo) {
        // Assumes the menu was raised from an AdapterView row; from any other view this cast
        // fails.
        AdapterView.AdapterContextMenuInfo adapterContextMenuInfo = (AdapterView.AdapterContextMenuInfo) contextMenuInfo;
        View targetView = adapterContextMenuInfo.targetView;
        String tag = null;
        if (targetView.getTag() != null) {
            tag = targetView.getTag().toString();
        }
        // For example, a tag of HOST/x skips this branch and PLCHLD/x skips both branches, so its
        // menu stays empty.
        if (tag != null && !tag.startsWith("HOST/") && !tag.startsWith("PLCHLD/")) {
            activity.getMenuInflater().inflate(R.menu.bookmark_context_menu, contextMenu);
            contextMenu.setHeaderTitle(activity.getResources().getString(R.string.context_menu_title));
        }
        if (tag != null && tag.startsWith("HOST/")) {
            contextMenu.setHeaderTitle(activity.getResources().getString(R.string.context_menu_title));
            contextMenu.add(0, R.id.host_action_primary, 0, activity.getString(R.string.host_action_primary_label));
            contextMenu.add(0, R.id.host_action_secondary, 0, activity.getString(R.string.host_action_secondary_label));
        }
    }
}
