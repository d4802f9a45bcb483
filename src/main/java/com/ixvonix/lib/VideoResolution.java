package com.ixvonix.lib;

/** The size a video is transcoded to; {@code keepOriginal}: keep the source's size instead. */
public final class VideoResolution {
    public final int width;
    public final int height;
    public final boolean keepOriginal;

    public VideoResolution(int width, int height, boolean keepOriginal) {
        this.width = width;
        this.height = height;
        this.keepOriginal = keepOriginal;
    }
}
