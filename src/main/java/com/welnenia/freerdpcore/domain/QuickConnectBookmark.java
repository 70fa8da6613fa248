package com.welnenia.freerdpcore.domain;

/**
 * A host typed in or found on the network, rather than a saved bookmark.
 */
public class QuickConnectBookmark extends BookmarkBase {
}
