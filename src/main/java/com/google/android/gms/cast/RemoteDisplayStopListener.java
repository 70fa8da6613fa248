/*
 * Runs when the stop task of a CastRemoteDisplayLocalService finishes. On failure it reports
 * status 2202 to the object from a.f, when there is one. The service is ended whether the stop
 * succeeded or not.
 */
package com.google.android.gms.cast;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

/**
 * Handles the result of stopping the remote display, logging whether the stop succeeded.
 */
final class RemoteDisplayStopListener implements OnCompleteListener<Void> {
    private CastRemoteDisplayLocalService a;

    RemoteDisplayStopListener(CastRemoteDisplayLocalService service) {
        this.a = service;
    }

    @Override
    public final void onComplete(Task<Void> task) {
        // Task.isSuccessful is also false for a canceled task, so a canceled stop is treated as a
        // failure here too.
        if (!task.isSuccessful()) {
            CastRemoteDisplayLocalService.log(this.a, "Unable to stop the remote display, result unsuccessful");
            if (this.a.f.get() != null) {
                // The callbacks are fetched and handed an error status
                this.a.f.get().onRemoteDisplaySessionError(new Status(2202));
            }
        } else {
            CastRemoteDisplayLocalService.log(this.a, "remote display stopped");
        }
        // Runs after both branches, so endService is called even when the stop was unsuccessful.
        CastRemoteDisplayLocalService.endService(this.a);
    }
}
