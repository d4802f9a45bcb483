package com.ixvonix.lib;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.norsalix.art.activity.ModuleEventFinishActivity;

/**
 * End of the gift bounce: the gift opens (is hidden) and the light, diamond and text scale in next.
 */
public final class ModuleEventFinishAnimatorListener extends AnimatorListenerAdapter {
    private final ModuleEventFinishActivity activity;

    public ModuleEventFinishAnimatorListener(ModuleEventFinishActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        activity.ivGift.setVisibility(View.INVISIBLE);
    }
}
