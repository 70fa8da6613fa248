// Stand-in for Google Play services' media channel listener, written from its callers only:
// a() status, b() metadata, c() queue, d() preload; e() is not used.
package com.google.android.gms.internal;

public interface MediaChannelListener {
    void a();

    void b();

    void c();

    void d();

    void e();
}
