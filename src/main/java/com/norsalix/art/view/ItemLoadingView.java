package com.norsalix.art.view;

import android.content.Context;
import android.util.AttributeSet;

import com.airbnb.lottie.LottieAnimationView;

/**
 * The loading animation shown over a list item (id animation_view) until its picture is ready;
 * the item views and holders only show and hide it.
 */
public class ItemLoadingView extends LottieAnimationView {
    public ItemLoadingView(Context context) {
        super(context);
    }

    public ItemLoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
