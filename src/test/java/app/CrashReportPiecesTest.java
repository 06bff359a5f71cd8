/*
 * Robolectric tests of two small pieces: a TrimMemoryHandler applied to a LifecycleClient, and a
 * TaskRunnable that hands a value provider to a DeferredProvider.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.lifecycle.LifecycleClient;
import app.lifecycle.Logger;
import app.lifecycle.TrimMemoryHandler;
import app.tasks.DeferredProvider;
import app.tasks.TaskRunnable;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The crash-report pieces' rules: the trim callback's foreground flag, a deferred provider's waiting handler. */
@RunWith(RobolectricTestRunner.class)
public class CrashReportPiecesTest {
    @Test
    public void trimMemoryRecordsForegroundAsTheOppositeOfBackground() {
        LifecycleClient client = new LifecycleClient(null, null, Logger.tag("test"));
        // true is the background case, so foreground must come out false.
        new TrimMemoryHandler(client).invoke(true, 40);
        assertFalse(client.memoryState.foreground);
        assertEquals(1, client.breadcrumbs.size());
        new TrimMemoryHandler(client).invoke(false, 40);
        assertTrue(client.memoryState.foreground);
        // The count is still one after the second call: the call with false adds no breadcrumb.
        assertEquals(1, client.breadcrumbs.size());
    }

    @Test
    public void aDeferredProviderHandsItsDelegateToTheWaitingHandler() {
        List<Object> handed = new ArrayList<>();
        // handed::add stands as the waiting handler and records each value it is given.
        DeferredProvider provider = new DeferredProvider(handed::add);
        r5.ValueProvider delegate = () -> "value";
        // Running the task must both store the delegate on the provider and pass it to the handler
        // exactly once.
        new TaskRunnable(provider, delegate).run();
        assertEquals(List.of(delegate), handed);
        assertEquals(delegate, provider.delegate);
    }
}
