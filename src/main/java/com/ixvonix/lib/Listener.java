package com.ixvonix.lib;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.norsalix.art.model.PaintingTaskBrief;
import com.norsalix.art.view.KeepPaintingView;

/**
 * Follows the preview load of a KeepPaintingView: once the picture is there the panel slides in,
 * unless it was already shown for this task; if the picture cannot be loaded the panel stays
 * hidden.
 */
public final class Listener implements RequestListener<Drawable> {
    public final KeepPaintingView view;

    public Listener(KeepPaintingView view) {
        this.view = view;
    }

    @Override
    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        view.setVisibility(View.INVISIBLE);
        return false;
    }

    @Override
    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        PaintingTaskBrief brief = view.paintingTaskBrief;
        if (brief != null && !PreferenceStore.getStringSet("prefKeepPaintingShownSet").contains(brief.getId())) {
            KeepPaintingView.showIfUnseen(view);
        }
        return false;
    }
}
