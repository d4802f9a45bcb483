package com.ixvonix.lib;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;

import java.io.File;
import java.io.FilenameFilter;
import java.util.UUID;
import java.util.concurrent.Executor;

/**
 * The crash reporter's controller: the crash file store, the open session and its event writer,
 * and the reports kept for sending. This build has no crash report server, so reports that would
 * be sent stay in the store's report folders.
 */
public final class CrashReportController {
    /** Files of crashes written before the report folders existed (names start with ".ae"). */
    public static final FilenameFilter crashFileFilter = (dir, name) -> name.startsWith(".ae");

    /** Where the controller's work runs. */
    public static final class Worker {
        public final Executor executor;

        public Worker(Executor executor) {
            this.executor = executor;
        }
    }

    /** Whether the user allowed sending; explicitApproval completes when the app grants it. */
    public static final class DataCollectionArbiter {
        public final TaskCompletionSource<Object> explicitApproval = new TaskCompletionSource<>();
    }

    /** The report folders of the store. */
    public static final class ReportPersistence {
        public final CrashFileStore fileStore;

        public ReportPersistence(CrashFileStore fileStore) {
            this.fileStore = fileStore;
        }
    }

    public static final class ReportingCoordinator {
        public final ReportPersistence reportPersistence;

        public ReportingCoordinator(ReportPersistence reportPersistence) {
            this.reportPersistence = reportPersistence;
        }
    }

    /** Hands finished reports on for sending. */
    public final class ReportManager {
        /** Moves the finished sessions' reports into the report folder (nothing is uploaded here). */
        public Task<Object> sendReports(String sessionId, Executor executor) {
            return Tasks.call(executor, () -> {
                File[] sessions = fileStore.sessionsDir.listFiles();
                if (sessions != null) {
                    for (File session : sessions) {
                        if (!session.getName().equals(currentSessionId) && !session.renameTo(new File(fileStore.reportsDir, session.getName()))) {
                            Log.w("FirebaseCrashlytics", "Could not move report " + session.getName());
                        }
                    }
                }
                return null;
            });
        }
    }

    public final CrashFileStore fileStore;
    public final ReportingCoordinator reportingCoordinator;
    public final DataCollectionArbiter dataCollectionArbiter = new DataCollectionArbiter();
    public final Worker backgroundWorker = new Worker(new WorkerExecutor());
    public final Worker worker = backgroundWorker;
    public final TaskCompletionSource<Object> unsentReportsHandled = new TaskCompletionSource<>();
    public final ReportManager reportManager = new ReportManager();
    public final SessionReportWriter reportWriter;
    public final CrashHandler crashHandler = new CrashHandler();
    private String currentSessionId = UUID.randomUUID().toString().replace("-", "");

    public CrashReportController(Context context) {
        fileStore = new CrashFileStore(context);
        reportingCoordinator = new ReportingCoordinator(new ReportPersistence(fileStore));
        reportWriter = new SessionReportWriter(fileStore.sessionsDir);
    }

    /** The id of the session events are written to now, or null when none is open. */
    public String currentSessionId() {
        return currentSessionId;
    }

    /** Closes the open session (its events then count as a finished report) and opens a new one. */
    public void finalizeSession(String sessionId, Boolean fatal) {
        if (sessionId != null && sessionId.equals(currentSessionId)) {
            currentSessionId = UUID.randomUUID().toString().replace("-", "");
        }
    }

    /** Closes the open session on the controller's worker, so its events become a report. */
    public static Task<Object> logPendingEvents(CrashReportController controller) {
        String sessionId = controller.currentSessionId();
        return Tasks.call(controller.worker.executor, () -> {
            controller.finalizeSession(sessionId, Boolean.FALSE);
            return null;
        });
    }

    /** The user id and other metadata attached to reports; changes are written on the background worker. */
    public final UserMetadataStore userMetadata = new UserMetadataStore(new UserMetadataStore.Workers(backgroundWorker.executor));
}
