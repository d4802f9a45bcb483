package com.ixvonix.lib;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.coloring.games.coloring.book.paint.by.numbers.R;

/**
 * The constellations screen's buttons; kind picks the button: 10 shares the event's finished
 * banner, 11 saves it to the photos, 12 is the gift banner (its tap is reported), 13 "get more
 * stars" closes the screen so the user paints (painting collects stars).
 */
public final class ArgsClickListener implements View.OnClickListener {
    public final int kind;
    public final ConstellationsFragment fragment;
    public final FragmentActivity activity;

    public ArgsClickListener(int kind, ConstellationsFragment fragment, FragmentActivity activity) {
        this.kind = kind;
        this.fragment = fragment;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 10: {
                String uri = saveBanner();
                EventTracker.log(BundleUtils.bundleOf("button", "share"), "GachaEvent_onClick");
                if (uri == null) {
                    ToastMaker.makeText(activity, R.string.toast_message_constellation_save_failed, 0).show();
                    return;
                }
                Intent send = new Intent(Intent.ACTION_SEND).setType("image/*").putExtra(Intent.EXTRA_STREAM, Uri.parse(uri));
                activity.startActivity(Intent.createChooser(send, null));
                return;
            }
            case 11: {
                String uri = saveBanner();
                EventTracker.log(BundleUtils.bundleOf("button", "download"), "GachaEvent_onClick");
                ToastMaker.makeText(activity, uri != null ? R.string.toast_message_constellation_saved
                        : R.string.toast_message_constellation_save_failed, 0).show();
                return;
            }
            case 12:
                EventTracker.log(BundleUtils.bundleOf("button", "gift"), "GachaEvent_onClick");
                return;
            default:
                EventTracker.log(BundleUtils.bundleOf("button", "get_more_stars"), "GachaEvent_onClick");
                fragment.dismissAllowingStateLoss();
        }
    }

    /** Adds the finished banner to the photos; its address, or null when it could not be added. */
    private String saveBanner() {
        Bitmap banner = BitmapFactory.decodeResource(activity.getResources(), DrawableRes.img_constellation_banner);
        if (banner == null) {
            return null;
        }
        return MediaStore.Images.Media.insertImage(activity.getContentResolver(), banner, "constellations", null);
    }
}
