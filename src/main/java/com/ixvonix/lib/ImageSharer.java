package com.ixvonix.lib;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Log;

import java.io.File;
import java.io.FileNotFoundException;

/**
 * Shares a picture file through the system share sheet: the file is added to the gallery, whose
 * content address other apps may read.
 */
public final class ImageSharer {
    private ImageSharer() {
    }

    public static void shareImage(Activity activity, File file) {
        String uri;
        try {
            uri = MediaStore.Images.Media.insertImage(activity.getContentResolver(), file.getAbsolutePath(), file.getName(), null);
        } catch (FileNotFoundException e) {
            Log.w("ImageSharer", "No picture to share at " + file, e);
            return;
        }
        if (uri == null) {
            Log.w("ImageSharer", "The gallery did not take " + file);
            return;
        }
        Intent send = new Intent(Intent.ACTION_SEND).setType("image/*").putExtra(Intent.EXTRA_STREAM, Uri.parse(uri));
        activity.startActivity(Intent.createChooser(send, null));
    }
}
