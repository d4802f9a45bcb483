/*
 * Handles each task-list update for JourneyColorNextActivity: it picks the task to color next,
 * stores its id on the activity and loads its preview into the activity's image view. With a
 * last-task id in the intent, it takes the first unfinished task after that one, falling back to
 * the first unfinished task in the list. Without that id, it takes the first unfinished task
 * directly. The preview comes from the cached brief when one is found, otherwise from the task's
 * preview file or contour file on disk. It finishes the activity when the status ordinal is 1 or
 * when no unfinished task exists.
 */
package com.norsalix.art.activity;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.paging.PagedList;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.ixvonix.lib.CollectionUtils;
import com.ixvonix.lib.ActivityUtils;
import com.ixvonix.lib.TaskRepository;
import com.ixvonix.lib.KotlinIntrinsics;
import com.ixvonix.lib.FileUtils;
import kotlin.jvm.internal.Lambda;
import com.ixvonix.lib.ViewState;
import com.norsalix.art.model.ExecuteStatus;
import com.norsalix.art.model.PaintingTask;
import com.norsalix.art.model.PaintingTaskBrief;

import java.util.Iterator;
import java.util.LinkedHashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class TaskListHandler extends Lambda implements Function1 {

    /**
     * Activity whose fields this handler reads and writes; it is also the lifecycle owner the list
     * is observed with.
     */
    public final JourneyColorNextActivity journeyActivity;

    @Override
    public final Object invoke(final Object o) {
        final ViewState result = (ViewState) o;
        // Only ordinals 0 and 1 act: 0 with a non-null list picks a task, 1 finishes the activity,
        // and any other status returns with no change.
        final int ordinal = result.status.ordinal();
        if (ordinal != 0) {
            if (ordinal == 1) {
                this.journeyActivity.finish();
                return Unit.INSTANCE;
            }
        }
        else {
            // A null list on ordinal 0 leaves the screen as it is, loading view included.
            PagedList list = (PagedList) result.data;
            if (list != null) {
                String id = null;
                String queryExtraName = this.journeyActivity.getIntent().getStringExtra("EXTRA_LAST_TASK_ID");
                JourneyColorNextActivity journeyColorNextActivity = this.journeyActivity;
                // Without a last-task id, the first task whose status is not Done is chosen; for
                // example, A(Done), B(Done), C(not Done) gives C.
                if (queryExtraName == null) {
                    final Iterator iterator = list.iterator();
                    Object next;
                    while (true) {
                        if (!iterator.hasNext()) {
                            next = null;
                            break;
                        }
                        next = iterator.next();
                        final boolean notDone = ((PaintingTaskBrief)next).getExecuteStatus() != ExecuteStatus.Done;
                        if (notDone) {
                            break;
                        }
                    }
                    final PaintingTaskBrief paintingTaskBrief = (PaintingTaskBrief)next;
                    if (paintingTaskBrief != null) {
                        queryExtraName = paintingTaskBrief.getId();
                    }
                    else {
                        queryExtraName = null;
                    }
                }
                else {
                    // The first pass finds the index of the task whose id equals the last-task id,
                    // or -1 when none matches.
                    final Iterator iterator2 = list.iterator();
                    Object next2 = iterator2;
                    int i = 0;
                    int index = 0;
                    while (true) {
                        if (!((Iterator)next2).hasNext()) {
                            index = -1;
                            break;
                        }
                        final boolean matches = KotlinIntrinsics.areEqual(((PaintingTaskBrief)((Iterator)next2).next()).getId(), queryExtraName);
                        if (matches) {
                            break;
                        }
                        ++index;
                    }
                    // The second pass keeps the first not-Done task whose index is above that
                    // index. For A(Done), B(not Done), C(Done), D(not Done) and last id C, the
                    // index is 2 and D is chosen. With no match the index is -1, so the first
                    // not-Done task overall qualifies.
                    final Iterator iterator3 = list.iterator();
                    while (iterator3.hasNext()) {
                        final Object next3 = iterator3.next();
                        final int nextIndex = i + 1;
                        // Guards the running index against wrapping negative past
                        // Integer.MAX_VALUE.
                        if (i < 0) {
                            CollectionUtils.throwIndexOverflow();
                            throw null;
                        }
                        final PaintingTaskBrief paintingTaskBrief2 = (PaintingTaskBrief)next3;
                        if (id == null && i > index && paintingTaskBrief2.getExecuteStatus() != ExecuteStatus.Done) {
                            id = paintingTaskBrief2.getId();
                        }
                        i = nextIndex;
                    }
                    // When nothing unfinished follows the last task, the first not-Done task in
                    // the list is used instead; with last id D in the example above, B is chosen.
                    if ((queryExtraName = id) == null) {
                        final Iterator iterator4 = list.iterator();
                        Object next4;
                        while (true) {
                            if (!iterator4.hasNext()) {
                                next4 = null;
                                break;
                            }
                            next4 = iterator4.next();
                            final boolean notDone2 = ((PaintingTaskBrief)next4).getExecuteStatus() != ExecuteStatus.Done;
                            if (notDone2) {
                                break;
                            }
                        }
                        final PaintingTaskBrief paintingTaskBrief3 = (PaintingTaskBrief)next4;
                        if (paintingTaskBrief3 != null) {
                            queryExtraName = paintingTaskBrief3.getId();
                        }
                        else {
                            queryExtraName = null;
                        }
                    }
                }
                // A null result means every task is Done or the list is empty, and the activity
                // then finishes.
                journeyColorNextActivity.lastTaskId = queryExtraName;
                final String lastTaskId = this.journeyActivity.lastTaskId;
                if (lastTaskId == null) {
                    this.journeyActivity.finish();
                    return Unit.INSTANCE;
                }
                final LinkedHashMap briefCache = TaskRepository.briefCache;
                // A cached brief, when found, supplies the preview; otherwise the file paths are
                // built from the task id.
                final PaintingTaskBrief brief = TaskRepository.Companion.findBriefById(lastTaskId);
                if (brief != null) {
                    // Glide is used only while the activity is alive; otherwise previewPath and
                    // isTaskTypeSpecial keep their earlier values.
                    if (ActivityUtils.isAlive(this.journeyActivity)) {
                        RequestBuilder<Drawable> previewRequest = Glide.with(this.journeyActivity).load(brief.getPreview(false, true));
                        AppCompatImageView appCompatImageView;
                        if ((appCompatImageView = this.journeyActivity.ivPreview) == null) {
                            KotlinIntrinsics.throwUninitializedPropertyAccessException("ivPreview");
                            throw null;
                        }
                        previewRequest.into(appCompatImageView);
                        // The displayed image uses getPreview(false, true), while the path stored
                        // for startPainting uses getPreview(false, false).
                        this.journeyActivity.previewPath = brief.getPreview(false, false);
                        // isTaskTypeSpecial is true only for task type 1.
                        if (brief.getTaskType() == 1) {
                            this.journeyActivity.isTaskTypeSpecial = true;
                        }
                        else {
                            this.journeyActivity.isTaskTypeSpecial = false;
                        }
                    }
                }
                else {
                    final PaintingTask.Companion companion = PaintingTask.Companion;
                    String activePreviewPath = companion.getPreviewPath(this.journeyActivity, lastTaskId);
                    final String contourImagePath = companion.getContourImagePath(this.journeyActivity, lastTaskId);

                    // Falls back to the contour image when no preview file exists.
                    if (TextUtils.isEmpty(activePreviewPath) || !FileUtils.exists(activePreviewPath)) {
                        if (!TextUtils.isEmpty(contourImagePath) && FileUtils.exists(contourImagePath)) {
                            activePreviewPath = contourImagePath;
                        }
                        else {
                            // With neither file usable, no image is loaded and the image view
                            // keeps whatever it showed before.
                            activePreviewPath = null;
                        }
                    }
                    if (activePreviewPath != null) {
                        if (!TextUtils.isEmpty(activePreviewPath) && FileUtils.exists(activePreviewPath)) {
                            if (ActivityUtils.isAlive(this.journeyActivity)) {
                                // Disk files are loaded with memory and disk caching off, so a
                                // file rewritten under the same path is read fresh each time.
                                final RequestBuilder skipCacheRequest = Glide.with(this.journeyActivity).load(activePreviewPath).skipMemoryCache(true);
                                final RequestBuilder requestBuilder = (RequestBuilder)skipCacheRequest.diskCacheStrategy(DiskCacheStrategy.NONE);
                                AppCompatImageView appCompatImageView2;
                                if ((appCompatImageView2 = this.journeyActivity.ivPreview) == null) {
                                    KotlinIntrinsics.throwUninitializedPropertyAccessException("ivPreview");
                                    throw null;
                                }
                                requestBuilder.into(appCompatImageView2);
                            }
                        }
                    }
                }
                // The loading view is hidden whenever a task id was found, even if no preview
                // could be loaded or the activity was not alive.
                final View loadingView = this.journeyActivity.loadingView;
                if (loadingView != null) {
                    loadingView.setVisibility(8);
                    return Unit.INSTANCE;
                }
                KotlinIntrinsics.throwUninitializedPropertyAccessException("loadingView");
                throw null;
            }
        }
        return Unit.INSTANCE;
    }

    public TaskListHandler(final JourneyColorNextActivity journeyActivity) {
        // Arity 1 matches the single-argument invoke that FunctionObserver calls from onChanged.
        super(1);
        this.journeyActivity = journeyActivity;
    }
}
