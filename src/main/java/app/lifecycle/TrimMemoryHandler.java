/*
 * Records a memory-trim callback, given as a background flag and a trim level, on the owner's
 * memory state. The foreground flag is always overwritten. A breadcrumb is left only when the
 * level differs from the stored one. The state's update() then runs last, on every call.
 */
package app.lifecycle;

import com.bugsnag.android.BreadcrumbType;

import kotlin.jvm.functions.Function2;

import app.runtime.KotlinIntrinsics;

import java.util.Collections;
import java.util.Map;

public class TrimMemoryHandler implements Function2 {
    public final LifecycleClient owner;

    public TrimMemoryHandler(LifecycleClient owner) {
        this.owner = owner;
    }

    @Override
    public Object invoke(Object backgroundValue, Object levelValue) {
        Boolean isBackground = (Boolean) backgroundValue;
        Integer level = (Integer) levelValue;
        MemoryState memoryState = this.owner.memoryState;
        // The app is in the foreground unless the flag says background; a null flag counts as
        // foreground.
        memoryState.foreground = !Boolean.TRUE.equals(isBackground);
        // The new level is stored first, so the describe() call below reports the new level rather
        // than the previous one.
        boolean changed = !KotlinIntrinsics.areEqual(this.owner.memoryState.trimLevel, level);
        if (changed) {
            this.owner.memoryState.trimLevel = level;
        }
        if (changed) {
            LifecycleClient client = this.owner;
            Map metadata = Collections.singletonMap("trimLevel", client.memoryState.describe());
            BreadcrumbType breadcrumbType = BreadcrumbType.STATE;
            client.leaveBreadcrumb("Trim Memory", breadcrumbType, metadata);
        }
        // This runs even when the level is unchanged, so a change in the foreground flag alone
        // still reaches update().
        this.owner.memoryState.update();
        return null;
    }
}
