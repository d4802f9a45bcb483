package com.ixvonix.lib

import android.graphics.drawable.Drawable
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

/**
 * A Glide listener that tells [onDone] whether the picture loaded; Glide still puts it into its
 * target either way.
 */
class GlideRequestListener(private val onDone: (Boolean) -> Unit) : RequestListener<Drawable> {
    /** A listener that only reports a failed load to the log; kind names the screen that made it. */
    constructor(kind: Int) : this({ loaded -> if (!loaded) android.util.Log.w("GlideRequestListener", "picture load failed ($kind)") })

    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
        onDone(false)
        return false
    }

    override fun onResourceReady(
        resource: Drawable,
        model: Any,
        target: Target<Drawable>?,
        dataSource: DataSource,
        isFirstResource: Boolean
    ): Boolean {
        onDone(true)
        return false
    }
}
