package com.ixvonix.lib;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import androidx.lifecycle.LiveData;
import androidx.test.core.app.ApplicationProvider;

import com.norsalix.art.Waits;
import com.norsalix.art.database.entity.ExecuteState;
import com.norsalix.art.model.ExecuteStatus;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A gallery tap reads the task's painting state from the database; a task never started reads None. */
@RunWith(RobolectricTestRunner.class)
public class GalleryTaskStatusTest {
    private static ExecuteStatus await(LiveData<ExecuteStatus> data) throws InterruptedException {
        Waits.until(() -> data.getValue() != null);
        return data.getValue();
    }

    @Test
    public void executeStatusComesFromTheDatabase() throws Exception {
        Application app = ApplicationProvider.getApplicationContext();
        ApplicationHolder.app = app;
        // Room refuses the main thread, as it does in the app.
        Thread writer = new Thread(() -> AppDatabaseHolder.INSTANCE.getDatabase().taskStateDao()
                .save(new ExecuteState("t1", ExecuteState.STATUS_PROCESSING, 1, 5L)));
        writer.start();
        writer.join();
        GalleryViewModel model = new GalleryViewModel(app, "", "gallery", false);

        assertEquals(ExecuteStatus.Processing, await(model.getExecuteStatus("t1")));
        assertEquals(ExecuteStatus.None, await(model.getExecuteStatus("never-started")));
    }
}
