/*
 * Immutable set of options for one image request: bitmap config and color space, scale and size
 * mode, decoding flags, disk cache key, HTTP headers, tags, extra parameters and three cache
 * policies. copyWithConfig makes a copy that differs only in bitmap config. equals and hashCode go
 * field by field, so two option sets built from the same values compare equal.
 */
package com.ixvonix.lib;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.ColorSpace;
import android.os.Build;

import okhttp3.Headers;

public final class RequestOptions {
    public final Context context;
    public final Bitmap.Config config;
    /**
     * Nullable, and hashCode treats null as 0. equals compares it only on API 26 or newer, where
     * ColorSpace exists.
     */
    public final ColorSpace colorSpace;
    public final ImageScale scale;
    /**
     * Stored as an int code, like the three cache policies; hashCode hashes each one through
     * GlideExtensions.ordinalHash.
     */
    public final int sizeMode;
    public final boolean allowInexactSize;
    public final boolean allowRgb565;
    public final boolean premultipliedAlpha;
    /**
     * Nullable, and hashCode treats null as 0.
     */
    public final String diskCacheKey;
    public final Headers headers;
    public final RequestTags tags;
    public final RequestParameters parameters;
    public final int memoryCachePolicy;
    public final int diskCachePolicy;
    public final int networkCachePolicy;

    public RequestOptions(Context context, Bitmap.Config config, ColorSpace colorSpace, ImageScale scale, int sizeMode, boolean allowInexactSize, boolean allowRgb565, boolean premultipliedAlpha, String diskCacheKey, Headers headers, RequestTags tags, RequestParameters parameters, int memoryCachePolicy, int diskCachePolicy, int networkCachePolicy) {
        this.context = context;
        this.config = config;
        this.colorSpace = colorSpace;
        this.scale = scale;
        this.sizeMode = sizeMode;
        this.allowInexactSize = allowInexactSize;
        this.allowRgb565 = allowRgb565;
        this.premultipliedAlpha = premultipliedAlpha;
        this.diskCacheKey = diskCacheKey;
        this.headers = headers;
        this.tags = tags;
        this.parameters = parameters;
        this.memoryCachePolicy = memoryCachePolicy;
        this.diskCachePolicy = diskCachePolicy;
        this.networkCachePolicy = networkCachePolicy;
    }

    /**
     * Copies every field unchanged except config, which is replaced; the source object is not
     * modified.
     */
    public static RequestOptions copyWithConfig(RequestOptions requestOptions, Bitmap.Config config) {
        Context context = requestOptions.context;
        ColorSpace colorSpace = requestOptions.colorSpace;
        ImageScale scale = requestOptions.scale;
        int sizeMode = requestOptions.sizeMode;
        boolean allowInexactSize = requestOptions.allowInexactSize;
        boolean allowRgb565 = requestOptions.allowRgb565;
        boolean premultipliedAlpha = requestOptions.premultipliedAlpha;
        String diskCacheKey = requestOptions.diskCacheKey;
        Headers headers = requestOptions.headers;
        RequestTags tags = requestOptions.tags;
        RequestParameters parameters = requestOptions.parameters;
        int memoryCachePolicy = requestOptions.memoryCachePolicy;
        int diskCachePolicy = requestOptions.diskCachePolicy;
        int networkCachePolicy = requestOptions.networkCachePolicy;
        requestOptions.getClass();
        return new RequestOptions(context, config, colorSpace, scale, sizeMode, allowInexactSize, allowRgb565, premultipliedAlpha, diskCacheKey, headers, tags, parameters, memoryCachePolicy, diskCachePolicy, networkCachePolicy);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof RequestOptions) {
            RequestOptions requestOptions = (RequestOptions) obj;
            // Context, colorSpace, scale, diskCacheKey, headers, tags and parameters are compared
            // with null-aware equals; config uses ==, which is exact for an enum, as are the int
            // and boolean fields.
            return KotlinIntrinsics.areEqual(this.context, requestOptions.context) && this.config == requestOptions.config && (Build.VERSION.SDK_INT < 26 || KotlinIntrinsics.areEqual(this.colorSpace, requestOptions.colorSpace)) && KotlinIntrinsics.areEqual(this.scale, requestOptions.scale) && this.sizeMode == requestOptions.sizeMode && this.allowInexactSize == requestOptions.allowInexactSize && this.allowRgb565 == requestOptions.allowRgb565 && this.premultipliedAlpha == requestOptions.premultipliedAlpha && KotlinIntrinsics.areEqual(this.diskCacheKey, requestOptions.diskCacheKey) && KotlinIntrinsics.areEqual(this.headers, requestOptions.headers) && KotlinIntrinsics.areEqual(this.tags, requestOptions.tags) && KotlinIntrinsics.areEqual(this.parameters, requestOptions.parameters) && this.memoryCachePolicy == requestOptions.memoryCachePolicy && this.diskCachePolicy == requestOptions.diskCachePolicy && this.networkCachePolicy == requestOptions.networkCachePolicy;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Runs a 31-multiplier chain: each step multiplies the running hash by 31 and adds the
        // next field's hash, with booleans mixed in through TrackingUtils.hashWithBoolean and tags
        // and parameters adding their inner maps' hashes. context, config, scale, headers, tags
        // and parameters must be non-null here, because their hashCode is called directly.
        int hashCode = (this.config.hashCode() + (this.context.hashCode() * 31)) * 31;
        ColorSpace colorSpace = this.colorSpace;
        return GlideExtensions.ordinalHash(this.networkCachePolicy) + ((GlideExtensions.ordinalHash(this.diskCachePolicy) + ((GlideExtensions.ordinalHash(this.memoryCachePolicy) + ((this.parameters.entryMap.hashCode() + ((this.tags.tagMap.hashCode() + ((this.headers.hashCode() + ((TrackingUtils.hashWithBoolean(TrackingUtils.hashWithBoolean(TrackingUtils.hashWithBoolean((GlideExtensions.ordinalHash(this.sizeMode) + ((this.scale.hashCode() + ((hashCode + (colorSpace == null ? 0 : colorSpace.hashCode())) * 31)) * 31)) * 31, 31, this.allowInexactSize), 31, this.allowRgb565), 31, this.premultipliedAlpha) + (this.diskCacheKey == null ? 0 : this.diskCacheKey.hashCode())) * 31)) * 31)) * 31)) * 31)) * 31)) * 31);
    }
}
