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
        if (!task.isSuccessful()) {
            CastRemoteDisplayLocalService.access$1500(this.a, "Unable to stop the remote display, result unsuccessful");
            if (this.a.f.get() != null) {
                // The callbacks are fetched and handed an error status
                this.a.f.get().onRemoteDisplaySessionError(new Status(2202));
            }
        } else {
            CastRemoteDisplayLocalService.access$1500(this.a, "remote display stopped");
        }
        // Runs after both branches, so access$2900 is called even when the stop was unsuccessful.
        CastRemoteDisplayLocalService.access$2900(this.a);
    }
}
