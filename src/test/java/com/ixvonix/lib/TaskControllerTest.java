/*
 * Drives TaskController for a task id, with the app context and a null third argument, through the
 * files under the task's directory. prepareSections sets the task's section status to ERROR while
 * no content file exists, and to READY once PaintingTaskTest.CONTENT is written there. The
 * progress value given by setStep is read from getProgress after the main looper has run. cleanup
 * resets the task, keepFiles leaves only the content.crypt file, and deleteFiles removes the whole
 * task directory.
 */
package com.ixvonix.lib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import com.norsalix.art.model.PaintingTask;
import com.norsalix.art.model.PaintingTaskTest;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** Preparing a task from its files, and clearing them for a new download. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TaskControllerTest {
    private final Application app = ApplicationProvider.getApplicationContext();

    /**
     * Creates the parent directories first, since the task directory doesn't exist yet, then
     * writes the text, replacing any earlier file.
     */
    private static void write(File file, String text) throws IOException {
        file.getParentFile().mkdirs();
        try (FileWriter writer = new FileWriter(file)) {
            writer.write(text);
        }
    }

    @Test
    public void preparesSectionsFromTheContentFile() throws IOException {
        TaskController controller = new TaskController(app, "t2", null);
        assertFalse(controller.isFileReady());
        // With no content file, preparing the sections ends in ERROR rather than throwing.
        controller.prepareSections();
        assertEquals(PaintingTask.Status.ERROR, controller.task.getSectionInfoStatus());

        write(PaintingTask.getContentFile(app, "t2"), PaintingTaskTest.CONTENT);
        assertTrue(controller.isFileReady());
        // The test idles the main looper before it reads the progress value of 90 set here.
        controller.setStep(90);
        controller.prepareSections();
        assertEquals(PaintingTask.Status.READY, controller.task.getSectionInfoStatus());
        // The sample content holds three sections.
        assertEquals(3, controller.getPaintingTask().getSectionCount());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Integer.valueOf(90), controller.getProgress().getValue());

        // cleanup puts the task back to NONE with zero sections, although the content file is
        // still on disk.
        controller.cleanup();
        assertEquals(PaintingTask.Status.NONE, controller.task.getSectionInfoStatus());
        assertEquals(0, controller.task.getSectionCount());
    }

    @Test
    public void keepFilesLeavesOnlyTheDownloadedContent() throws IOException {
        TaskController controller = new TaskController(app, "t3", null);
        File dir = PaintingTask.getTaskDir(app, "t3");
        write(PaintingTask.getContentFile(app, "t3"), PaintingTaskTest.CONTENT);
        write(new File(dir, "content.crypt"), "x");
        // keepFiles removes the plain content file, so isFileReady turns false, while
        // content.crypt stays. deleteFiles then removes the whole task directory.
        controller.keepFiles();
        assertFalse(controller.isFileReady());
        assertTrue(PaintingTask.isContentCryptFileExist(app, "t3"));
        controller.deleteFiles();
        assertFalse(dir.exists());
    }
}
