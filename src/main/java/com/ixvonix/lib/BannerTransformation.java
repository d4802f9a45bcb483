/*
 * Glide transformation that rounds a bitmap's corners to a 10dp radius. equals, hashCode and
 * updateDiskCacheKey depend only on the class, so Glide's memory and disk caches treat every
 * instance as the same transformation.
 */
package com.ixvonix.lib;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * The ranking banner's picture with 10dp rounded corners, the radius of the banner's side masks.
 */
public final class BannerTransformation extends BitmapTransformation {
    /**
     * Fixed bytes fed to the disk cache key; changing them makes earlier cached results miss.
     */
    private static final byte[] ID = "com.ixvonix.lib.BannerTransformation".getBytes(StandardCharsets.UTF_8);

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // Rounds the converted value and keeps it at least 1. For example, 27.5 gives a radius of
        // 28, and anything under 0.5 still gives 1.
        int radius = Math.max(1, Math.round(DisplayUtils.dpToPx(10.0F)));
        return TransformationUtils.roundedCorners(pool, toTransform, radius);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof BannerTransformation;
    }

    @Override
    public int hashCode() {
        // Agrees with equals, so every instance hashes the same.
        return BannerTransformation.class.getName().hashCode();
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(ID);
    }
}
