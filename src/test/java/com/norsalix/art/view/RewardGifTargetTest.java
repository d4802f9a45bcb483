/*
 * Feeds RewardGifTarget a real decoded GifDrawable and checks what it does to a scratch area's
 * cover views once the GIF is ready. The reward image is picked from the given reward's type, and
 * the GIF is shown in its own view. The mask drawable and its elevation depend on that reward, and
 * the finger hint is hidden.
 */
package com.norsalix.art.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.gifdecoder.GifHeaderParser;
import com.bumptech.glide.gifdecoder.StandardGifDecoder;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPoolAdapter;
import com.bumptech.glide.load.resource.UnitTransformation;
import com.bumptech.glide.load.resource.gif.GifBitmapProvider;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.coloring.games.coloring.book.paint.by.numbers.R;
import com.norsalix.art.model.ScratchcardReward;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

@RunWith(RobolectricTestRunner.class)
public class RewardGifTargetTest {
    /**
     * Builds a GifDrawable by hand from the raw scratching GIF, since onResourceReady takes the
     * drawable directly and no Glide request runs here.
     */
    private static GifDrawable scratchingGif(Activity activity) throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (InputStream in = activity.getResources().openRawResource(R.drawable.img_scratchcard_scratching)) {
            // Reads the whole stream into memory, because the header parser and the decoder both
            // need the full byte array.
            in.transferTo(bytes);
        }
        byte[] data = bytes.toByteArray();
        // A BitmapPoolAdapter pools nothing, so every frame bitmap is newly allocated.
        StandardGifDecoder decoder = new StandardGifDecoder(new GifBitmapProvider(new BitmapPoolAdapter()));
        decoder.setData(new GifHeaderParser().setData(data).parseHeader(), data);
        // The 32x32 size and blank first frame only satisfy the constructor; the checks below
        // never look at pixels.
        return new GifDrawable(activity, decoder, UnitTransformation.get(), 32, 32,
                Bitmap.createBitmap(32, 32, Bitmap.Config.ARGB_8888));
    }

    /** Once the GIF is ready the next reward lies under it, the mask fits the reward and the finger hint goes. */
    @Test
    public void readyGifRevealsRewardUnderMask() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ScratchcardScratchAreaView area = new ScratchcardScratchAreaView(activity, null);
        // Every view the target changes lives inside the cover layout, so all are found from it.
        View cover = area.notScratchedLayout;
        ImageView reward = cover.findViewById(R.id.iv_scratched_reward);
        ImageView gifView = cover.findViewById(R.id.iv_scratching_animation);
        ImageView mask = cover.findViewById(R.id.iv_scratched_image_mask);
        LottieAnimationView finger = cover.findViewById(R.id.lottie_finger_click_animation_view);
        ScratchcardReward card = new ScratchcardReward(0, 0, null);

        GifDrawable gif = scratchingGif(activity);
        // Reward type 8 gets the yearly subscription image and the plain scratch mask at elevation
        // 0.
        new RewardGifTarget(new ScratchcardReward(0, 8, null), (AppCompatImageView) reward, card,
                (AppCompatImageView) gifView, (AppCompatImageView) mask,
                finger, area).onResourceReady(gif, null);
        // shadowOf reads which resource a drawable was created from, so no bitmaps are compared.
        assertEquals(R.drawable.ic_scratchcard_reward_subscription_year, shadowOf(reward.getDrawable()).getCreatedFromResId());
        assertSame(gif, gifView.getDrawable());
        assertEquals(View.VISIBLE, gifView.getVisibility());
        assertEquals(R.drawable.img_scratchcard_scratch_mask, shadowOf(mask.getDrawable()).getCreatedFromResId());
        assertEquals(0f, mask.getElevation(), 0f);
        assertEquals(View.GONE, finger.getVisibility());

        // Type 4 instead gets the picture mask raised to elevation 1, so the mask follows the
        // reward type.
        new RewardGifTarget(new ScratchcardReward(0, 4, null), (AppCompatImageView) reward, card,
                (AppCompatImageView) gifView, (AppCompatImageView) mask,
                finger, area).onResourceReady(scratchingGif(activity), null);
        assertEquals(R.drawable.img_scratchcard_scratch_mask_pic, shadowOf(mask.getDrawable()).getCreatedFromResId());
        assertEquals(1f, mask.getElevation(), 0f);
    }
}
