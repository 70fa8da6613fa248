/*
 * Plain holder for a connection's id, label and host name. BookmarkStore fills it from rows, and
 * BookmarkActivity fills it from its form.
 */
package com.welnenia.freerdpcore.domain;

/**
 * A saved connection: its store id, a label and the host name to connect to.
 */
public class BookmarkBase {
    /**
     * -1 marks an object not yet stored; BookmarkStore.insert replaces it with the row id.
     */
    private long id = -1;
    private String label;
    private String hostName;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getHostName() {
        return hostName;
    }

    public void setHostName(String hostName) {
        this.hostName = hostName;
    }

    @Override
    public String toString() {
        // ArrayAdapter shows this string as a row's first line, so a list row shows the label.
        return label;
    }
}
