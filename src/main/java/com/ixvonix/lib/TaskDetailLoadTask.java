/*
 * Runs the detail dialog's background save of the finished picture. It reads the dialog's context
 * and task brief, loads the brief's preview through Glide as a bitmap, and hands the bitmap to the
 * dialog factory's saveBitmap. Retry state lives on the dialog: retryCount counts failed attempts
 * across runs, and a successful save writes savedUri and sets hasResult.
 */
package com.ixvonix.lib;

import android.content.Context;
import android.graphics.Bitmap;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.FutureTarget;
import com.norsalix.art.activity.fragment.TaskDetailDialog;
import com.norsalix.art.model.PaintingTaskBrief;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

/**
 * The task detail dialog's save, run in the background: loads the finished picture and saves it to
 * the gallery, trying again up to {@link #MAX_RETRIES} times; a save that worked is kept on the
 * dialog (hasResult, savedUri).
 */
public final class TaskDetailLoadTask implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    static final int MAX_RETRIES = 3;

    private final TaskDetailDialog dialog;

    public TaskDetailLoadTask(TaskDetailDialog dialog, Continuation<? super Unit> completion) {
        this.dialog = dialog;
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        Context context = dialog.getContext();
        PaintingTaskBrief brief = dialog.getBrief();
        // Without a context or a brief there is nothing to load, so the work ends at once.
        if (context == null || brief == null) {
            return Unit.INSTANCE;
        }
        String preview = brief.getPreview(true, true);
        // A null preview URL skips the loop entirely. Starting from retryCount 0, the check passes
        // at 0, 1, 2 and 3, so there are at most four attempts.
        while (preview != null && dialog.retryCount <= MAX_RETRIES) {
            FutureTarget<Bitmap> target = null;
            try {
                target = Glide.with(context.getApplicationContext()).asBitmap().load(preview).submit();
                Bitmap bitmap = target.get();
                String uri = TaskDetailDialog.TaskDetailDialogFactory.saveBitmap(context.getContentResolver(), bitmap,
                        brief.getId(), null);
                if (uri != null) {
                    dialog.savedUri = uri;
                    dialog.hasResult = true;
                    return Unit.INSTANCE;
                }
            } catch (Exception e) {
                // An interruption ends the work and restores the thread's interrupt flag. Any
                // other exception counts as one failed attempt.
                if (e instanceof InterruptedException) {
                    Thread.currentThread().interrupt();
                    return Unit.INSTANCE;
                }
            } finally {
                // Clearing the target lets Glide release the bitmap whether the save worked or
                // not.
                if (target != null) {
                    Glide.with(context.getApplicationContext()).clear(target);
                }
            }
            // This is reached after a null uri or a caught exception.
            dialog.retryCount++;
        }
        return Unit.INSTANCE;
    }
}
