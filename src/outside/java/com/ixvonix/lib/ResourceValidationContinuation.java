/*
 * Kotlin coroutine continuation for ResourceValidationActivity.validateTask: its fields hold that
 * function's saved locals and label, and resuming re-enters validateTask with this object.
 */
package com.ixvonix.lib;

import com.norsalix.art.activity.ResourceValidationActivity;
import com.norsalix.art.model.PaintingTask;

public final class ResourceValidationContinuation extends BaseContinuation {
    public long timestamp;
    public final ResourceValidationActivity activity;
    public Object result;
    public int continuationState;
    public PaintingTask task;

    public ResourceValidationContinuation(ResourceValidationActivity resourceValidationActivity, BaseContinuation continuation) {
        super(continuation);
        this.activity = resourceValidationActivity;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of the state marks a resumption, so validateTask reads the stored
        // result instead of starting from the beginning.
        this.continuationState |= Integer.MIN_VALUE;
        int i = ResourceValidationActivity.classState;
        return this.activity.validateTask(null, this);
    }
}
