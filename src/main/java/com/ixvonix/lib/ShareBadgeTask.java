package com.ixvonix.lib;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;

import com.norsalix.art.activity.BadgeEventActivity;
import com.norsalix.art.model.BadgeEventInfo;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Shares a badge event's badge picture: fetched off the main thread, put in the gallery and
 * offered to the share sheet; a failure is told with a toast.
 */
public final class ShareBadgeTask implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final BadgeEventActivity activity;
    public final BadgeEventInfo badgeInfo;

    public ShareBadgeTask(BadgeEventActivity activity, BadgeEventInfo badgeInfo, Continuation<? super Unit> continuation) {
        this.activity = activity;
        this.badgeInfo = badgeInfo;
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        try {
            BadgeRewardLoader.load(activity, badgeInfo.getBadgeTopImgBright(), bitmap -> {
                String uri = MediaStore.Images.Media.insertImage(activity.getContentResolver(), (Bitmap) bitmap,
                        "Badge event", activity.getString(StringRes.app_name));
                // insertImage answers null when the image could not be stored, which leaves no URI
                // to share, so ActivityRunnable kind 0 is posted instead.
                if (uri == null) {
                    activity.runOnUiThread(new ActivityRunnable(activity, 0));
                    return Unit.INSTANCE;
                }
                Intent share = new Intent(Intent.ACTION_SEND).setType("image/*")
                        .putExtra(Intent.EXTRA_STREAM, Uri.parse(uri));
                activity.runOnUiThread(() -> activity.startActivity(Intent.createChooser(share, null)));
                return Unit.INSTANCE;
            }, new AdLoadErrorRunnable(activity, 0));
        } catch (Exception e) {
            // A throw while starting the load gets the same handling as a failed insert.
            activity.runOnUiThread(new ActivityRunnable(activity, 0));
        }
        return Unit.INSTANCE;
    }
}
