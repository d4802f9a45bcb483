/*
 * Checks three small pieces of list setup under Robolectric: the header span lookup, the video
 * prepare listener and the two view model factories. Each test builds its object directly and
 * calls the single method under test.
 */
package com.ixvonix.lib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertFalse;

import android.app.Application;
import android.media.MediaPlayer;
import android.widget.VideoView;

import androidx.lifecycle.ViewModel;
import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowVideoView;

/** Grid spans, video start and the view model factories. */
@RunWith(RobolectricTestRunner.class)
public class ListSetupTest {
    private final Application app = ApplicationProvider.getApplicationContext();

    @Test
    public void onlyTheFirstItemOfLayoutFourSpansTheHeader() {
        // The first argument is the layout kind and the second the span count. With layout 4,
        // position 0 takes all three spans and position 1 takes one; with layout 2, position 0
        // takes only one.
        HeaderSpanSizeLookup grid = new HeaderSpanSizeLookup(4, 3);
        assertEquals(3, grid.getSpanSize(0));
        assertEquals(1, grid.getSpanSize(1));
        assertEquals(1, new HeaderSpanSizeLookup(2, 3).getSpanSize(0));
    }

    @Test
    public void preparedVideoStartsAndLoopsUnlessFlagged() {
        VideoView video = new VideoView(app);
        MediaPlayer player = new MediaPlayer();
        // With the flag false, onPrepared turns on looping and starts the video; with it true,
        // looping stays off.
        new VideoPrepareListener(false, video).onPrepared(player);
        assertTrue(player.isLooping());
        assertEquals(ShadowVideoView.START, Shadows.shadowOf(video).getCurrentVideoState());

        MediaPlayer other = new MediaPlayer();
        new VideoPrepareListener(true, video).onPrepared(other);
        assertFalse(other.isLooping());
    }

    @Test
    public void factoriesBuildTheirModelWhateverClassIsAsked() {
        // The requested class is ignored: asking for ViewModel.class still yields a
        // RewardViewModel that keeps the key string passed to the factory.
        ViewModel reward = new ModelFactory(app, "4BDahcVw_g").create(ViewModel.class);
        assertTrue(reward instanceof RewardViewModel);
        assertEquals("4BDahcVw_g", ((RewardViewModel) reward).key);
        assertTrue(new ViewModelFactory(app).create(ViewModel.class) instanceof ViewModelImpl);
    }
}
