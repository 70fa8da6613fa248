// Stand-in for Google Play services' Result, written from its callers only: what a request ends with.
package com.google.android.gms.common.api;

public interface Result {
    Status getStatus();
}
