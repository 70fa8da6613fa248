// Stand-in for Google Play services' CastRemoteDisplayLocalService, written from its callers only: f
// holds the app's callbacks; stop() asks the remote display g to stop and hands the task to
// RemoteDisplayStopListener.
package com.google.android.gms.cast;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;

import java.util.concurrent.atomic.AtomicReference;

public abstract class CastRemoteDisplayLocalService extends Service {
    final AtomicReference<Callbacks> f = new AtomicReference<>();
    final RemoteDisplay g = new RemoteDisplay();

    public interface Callbacks {
        void onRemoteDisplaySessionError(Status status);
    }

    // The remote display, a plain device: a tells whether it runs; stopping it fails when it does not
    static final class RemoteDisplay {
        boolean a;

        final Task<Void> b() {
            Task<Void> task = new Task<>(this.a);
            this.a = false;
            return task;
        }
    }

    public final void stop() {
        this.g.b().addOnCompleteListener(new RemoteDisplayStopListener(this));
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    static void log(CastRemoteDisplayLocalService service, String text) {
        Log.d("CastRemoteDisplayLocalService", text);
    }

    static void endService(CastRemoteDisplayLocalService service) {
        service.stopSelf();
    }
}
