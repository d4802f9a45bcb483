package com.ixvonix.lib;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * A finished picture's frame: the image view it shows in and how it is shown (1: a board of at
 * most 180 x 310 dp; other modes keep the frame's size).
 */
public final class ImageHolder {
    public int displayMode;
    public AppCompatImageView imageView;
}
