package com.ixvonix.lib;

import com.norsalix.art.model.Constellation;
import com.norsalix.art.model.ConstellationInfo;

import kotlin.Unit;

/**
 * The constellations screen's star: with 400 stars held it redeems the next constellation and
 * plays its reward card (the star stays disabled until the card shows); with fewer it does nothing.
 */
public final class StarViewListener implements Invokable {
    public final ConstellationsFragment fragment;

    public StarViewListener(ConstellationsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public Object invoke() {
        Constellation constellation = ConstellationInfo.Companion.getConstellationInfo().redeem(400);
        if (constellation != null) {
            fragment.constellationsStarView.setEnabled(false);
            fragment.constellationsStarView.updateStarState();
            fragment.updateGetMoreStarsAnimation();
            fragment.playRewardAnimation(constellation);
        }
        return Unit.INSTANCE;
    }
}
