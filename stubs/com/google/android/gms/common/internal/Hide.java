// Stand-in for Google Play services' Hide annotation, written from its callers only: marks internal classes.
package com.google.android.gms.common.internal;

public @interface Hide {
}
