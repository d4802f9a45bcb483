/*
 * Brings one painting task's resources to a usable state and reports the outcome through a
 * ResourceEmitter. handleResource finds the task brief, reads the stored resource status from the
 * database, then either starts a download, checks downloaded files and promotes them to Ready, or
 * goes straight on; it ends by preparing sections and emitting success or an error. Progress goes
 * to the owning TaskController through setStep and setProgress, and isDisposed is checked before
 * each emission. Download paths return at once and leave the emitter to the controller's download
 * methods.
 */
package com.ixvonix.lib;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.norsalix.art.database.entity.ResourceState;
import com.norsalix.art.model.PaintingTask;
import com.norsalix.art.model.PaintingTaskBrief;
import com.norsalix.art.model.ResourceStatus;

public final class TaskResourceHandler implements LogCallback {
    public final TaskController owner;

    public TaskResourceHandler(TaskController owner) {
        this.owner = owner;
    }

    @Override
    public final void handleResource(final ResourceEmitter emitter) {
        final TaskController controller = owner;

        controller.setStep(2);

        // The controller's cached brief is preferred; the repository lookup by task id is the
        // fallback.
        PaintingTaskBrief brief = controller.brief;
        final String taskId = controller.taskId;

        if (brief == null) {
            PaintingTaskRepository persistence = PaintingTaskRepository.instance;
            brief = PaintingTaskRepository.getBrief(taskId);
        }

        // Without a brief nothing can be fetched: the error reaches the emitter only if it is
        // still subscribed, and the exception is also sent to Crashlytics.
        if (brief == null) {
            if (!emitter.isDisposed()) {
                emitter.onError(new Throwable("Invalid data"));
                RuntimeException error = new RuntimeException("handleTaskResource invalid data: task is null");
                if (100 > AppSettings.source.nextInt(0, 100)) {
                    FirebaseCrashlytics.getInstance().recordException(error);
                }
            }
            return;
        }

        PaintingTask task = controller.task;
        PaintingTaskRepository cache = PaintingTaskRepository.instance;
        KotlinChecks.checkNotNullParameter(taskId, "id");
        ResourceState resource = AppDatabaseHolder.instance.getDatabase().resourceStateDao().findById(taskId);
        // No stored row means None, and a row whose status is null also maps to None; a stored
        // name that matches no ResourceStatus constant makes valueOf throw
        // IllegalArgumentException.
        ResourceStatus status = resource != null
                ? ResourceStatus.valueOf(resource.resourceStatus == null ? "None" : resource.resourceStatus)
                : ResourceStatus.None;
        task.setResourceStatus(status);
        controller.setStep(3);

        // Nothing on disk yet: the brief's flag picks the URL download or the server download.
        if (controller.task.getResourceStatus() == ResourceStatus.None) {
            if (brief.isUsingFinishFromUrl()) {
                controller.downloadFromUrl(emitter);
                return;
            } else {
                controller.downloadFromServer(emitter);
                return;
            }
        } else if (controller.task.getResourceStatus() == ResourceStatus.Downloaded) {
            // Downloaded counts as usable when the encrypted content file exists, otherwise only
            // if the controller reports its files ready; the FeatureFlags value is overwritten on
            // both paths.
            boolean encryptedExists = PaintingTask.Companion.isContentCryptFileExist(controller.application, brief.getId());
            boolean decryptedExists = FeatureFlags.enabled;
            if (encryptedExists) {
                decryptedExists = true;
            } else {
                decryptedExists = controller.isFileReady();
            }
            // For an unusable download, the crypt file is checked again after cleanup to decide
            // between keeping and deleting files, the stored resource entry is cleared, and the
            // download restarts by the same URL-or-server rule.
            if (!decryptedExists) {
                controller.cleanup();
                if (PaintingTask.Companion.isContentCryptFileExist(controller.application, brief.getId())) {
                    controller.keepFiles();
                } else {
                    controller.deleteFiles();
                }
                PaintingTaskRepository.clearResource(taskId);
                if (brief.isUsingFinishFromUrl()) {
                    controller.downloadFromUrl(emitter);
                    return;
                } else {
                    controller.downloadFromServer(emitter);
                    return;
                }
            }

            controller.setStep(60);
            ResourceStatus newStatus = ResourceStatus.Ready;
            long result = PaintingTaskRepository.saveResourceStatus(brief, newStatus);
            controller.setStep(80);

            // A negative result from saveResourceStatus counts as a failed database write and ends
            // the flow before the in-memory status changes.
            if (result < 0) {
                if (!emitter.isDisposed()) {
                    ErrorLogUtil.emitError("Fail to save database", emitter);
                }
                return;
            }

            boolean resourceExists = PaintingTask.Companion.isContentCryptFileExist(controller.application, brief.getId());
            if (!resourceExists) {
                controller.deleteFiles();
            }
            controller.task.setResourceStatus(newStatus);
        }

        // Any status other than None and Downloaded, such as one already Ready, reaches this point
        // directly.
        if (emitter.isDisposed()) {
            return;
        }

        controller.setStep(90);

        try {
            controller.prepareSections();
        } catch (Exception error) {
            if (!emitter.isDisposed()) {
                emitter.onError(error);
            }
        }

        controller.setProgress(95);

        // Section preparation can record ERROR on the task instead of throwing, so the status is
        // checked separately.
        if (controller.task.getSectionInfoStatus() == PaintingTask.Status.ERROR) {
            if (!emitter.isDisposed()) {
                ErrorLogUtil.emitError("Fail to prepare painting task", emitter);
            }
            return;
        }

        if (!emitter.isDisposed()) {
            emitter.onSuccess(controller.task);
        }
    }
}
