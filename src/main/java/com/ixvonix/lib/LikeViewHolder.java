/*
 * Holds a list row's like icon and like count views, found once by id when the holder is built.
 */
package com.ixvonix.lib;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

public final class LikeViewHolder extends BaseViewHolder {
    public final AppCompatImageView likeIcon;
    public final AppCompatTextView likeCount;

    public LikeViewHolder(View view, ItemListener listener) {
        super(view, listener, 0);

        // Each lookup is null-checked before the cast; a layout whose view with that id has
        // another type fails with ClassCastException.
        View likeView = view.findViewById(ViewIdRes.iv_like);
        KotlinChecks.checkNotNullExpressionValue(likeView, "findViewById(...)");
        this.likeIcon = (AppCompatImageView)likeView;

        View likeCntView = view.findViewById(ViewIdRes.tv_like_count);
        KotlinChecks.checkNotNullExpressionValue(likeCntView, "findViewById(...)");
        this.likeCount = (AppCompatTextView)likeCntView;
    }
}
