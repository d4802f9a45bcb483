package com.norsalix.art.service;

import android.app.job.JobParameters;
import android.app.job.JobService;
import android.os.Handler;
import android.os.Looper;

import com.ixvonix.lib.TaskRunnable;

/**
 * The scheduled cloud-save job: the job's "extra_type" names the data type to save, which a
 * SavedGamesJob then uploads in the background.
 */
public class SavedGamesJobService extends JobService {
    public static final int JOB_ID = 20230;

    @Override
    public boolean onStartJob(JobParameters params) {
        new Handler(Looper.getMainLooper()).post(new TaskRunnable(15, params, this));
        return true;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        return false;
    }
}
