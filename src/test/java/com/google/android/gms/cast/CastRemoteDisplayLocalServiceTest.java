/*
 * Builds the service under Robolectric and calls stop() twice. The first time g.a is true and the
 * second time false, with a callback in f recording status codes. Both calls must end with the
 * service stopped by itself. Only the false case reports 2202, and each case leaves its own log
 * line under the CastRemoteDisplayLocalService tag.
 */
package com.google.android.gms.cast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public final class CastRemoteDisplayLocalServiceTest {
    public static final class Service extends CastRemoteDisplayLocalService {
    }

    private final List<Integer> errors = new ArrayList<>();

    /**
     * Creates a new service on each call, so the two runs share only the errors list and the log.
     */
    private Service stop(boolean displayRuns) {
        Service service = Robolectric.buildService(Service.class).create().get();
        // Records the code of every status handed to the callback.
        service.f.set(status -> errors.add(status.getStatusCode()));
        service.g.a = displayRuns;
        service.stop();
        // Both outcomes must end with stopSelf.
        assertTrue(shadowOf(service).isStoppedBySelf());
        return service;
    }

    @Test
    public void stoppingEndsTheService() {
        stop(true);
        // With g.a true, no code is reported.
        assertEquals(List.of(), errors);
        stop(false);
        // The false case adds exactly one 2202 to the list.
        assertEquals(List.of(2202), errors);
        List<String> logs = new ArrayList<>();
        ShadowLog.getLogsForTag("CastRemoteDisplayLocalService").forEach(item -> logs.add(item.msg));
        // Logs build up across both calls, so the success line comes first.
        assertEquals(List.of("remote display stopped", "Unable to stop the remote display, result unsuccessful"), logs);
    }
}
