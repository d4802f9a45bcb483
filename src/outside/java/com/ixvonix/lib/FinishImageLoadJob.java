/*
 * Coroutine block that loads a task detail dialog's finished image into a soft reference and then
 * launches ShowFinishImageJob on the main dispatcher in the dialog's lifecycle scope. create
 * copies the captured fields into a fresh instance for a new continuation, and invoke runs that
 * instance's body at once. Nothing happens if the dialog is no longer attached to an activity.
 */
package com.ixvonix.lib;

import android.graphics.Bitmap;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwnerKt;

import com.norsalix.art.model.PaintingTask;

import java.lang.ref.SoftReference;

public final class FinishImageLoadJob extends CoroutineBlock implements BinaryFunction {
    public final FragmentActivity activity;
    public final String taskId;
    public final TaskDetailDialog dialog;
    public final ViewModelFactorySupplier factorySupplier;

    public FinishImageLoadJob(FragmentActivity fragmentActivity, String str, TaskDetailDialog taskDetailDialog, ViewModelFactorySupplier viewModelFactorySupplier, Continuation2 continuation) {
        super(2, continuation);
        this.activity = fragmentActivity;
        this.taskId = str;
        this.dialog = taskDetailDialog;
        this.factorySupplier = viewModelFactorySupplier;
    }

    @Override
    public final Continuation2 create(Object obj, Continuation2 continuation) {
        return new FinishImageLoadJob(this.activity, this.taskId, this.dialog, this.factorySupplier, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        FinishImageLoadJob finishImageLoadJob = (FinishImageLoadJob) create((LaunchScope) obj, (Continuation2) obj2);
        UnitValue unitValue = UnitValue.INSTANCE;
        finishImageLoadJob.invokeSuspend(unitValue);
        return unitValue;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        SuspendMarker suspendMarker = SuspendMarker.COROUTINE_SUSPENDED;
        ResultChecks.throwOnFailure(obj);
        TaskDetailDialog taskDetailDialog = this.dialog;
        FragmentActivity fragmentActivity = taskDetailDialog.getActivity();
        if (fragmentActivity != null) {
            // High-resolution mode asks for the image at scale 2, otherwise at scale 1.
            int scale = AppConfig.highResolution ? 2 : 1;
            PaintingTask paintingTask = taskDetailDialog.task;
            Bitmap bitmap = paintingTask != null ? paintingTask.getFinishImage(fragmentActivity, scale) : null;
            if (bitmap != null) {
                // A SoftReference lets the bitmap be reclaimed under memory pressure; a null
                // result leaves any earlier reference in place.
                taskDetailDialog.finishImageRef = new SoftReference(bitmap);
            }
            LifecycleCoroutineScope scope = LifecycleOwnerKt.getLifecycleScope(taskDetailDialog);
            // Because it runs in the dialog's lifecycle scope, the follow-up job is cancelled when
            // that lifecycle is destroyed, and it runs on the main dispatcher.
            FuriousRacingEventFragmentFactory.launch(scope, MainDispatcherHolder.dispatcher, null, new ShowFinishImageJob(taskDetailDialog, this.factorySupplier, null), 2);
        }
        return UnitValue.INSTANCE;
    }
}
