package com.ixvonix.lib;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;

/** The thumbnail transformation: the picture is scaled to fill the square row and cropped to it. */
public final class ImageTransformation extends CenterCrop {
}
