// Stand-in for Google Play services' Status, written from its callers only: a code and an optional message.
package com.google.android.gms.common.api;

public final class Status {
    private final int a;
    private final String b;

    public Status(int statusCode) {
        this(statusCode, null);
    }

    public Status(int statusCode, String statusMessage) {
        this.a = statusCode;
        this.b = statusMessage;
    }

    public final int getStatusCode() {
        return this.a;
    }

    public final String getStatusMessage() {
        return this.b;
    }
}
