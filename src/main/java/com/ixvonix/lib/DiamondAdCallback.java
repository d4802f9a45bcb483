package com.ixvonix.lib;

/**
 * Hears the diamond shop's rewarded video (kind 4: the shop dialog's "watch a video" button): a finished
 * video adds {@link DiamondAdHolder#VIDEO_REWARD} diamonds; once the video ends or fails the button shows again.
 */
public final class DiamondAdCallback extends AdListener {
    private final DiamondAdHolder holder;
    public final int kind;

    public DiamondAdCallback(DiamondAdHolder holder, int kind) {
        this.holder = holder;
        this.kind = kind;
    }

    @Override
    public void onRewarded(int code, String message) {
        holder.addDiamonds(DiamondAdHolder.VIDEO_REWARD);
    }

    @Override
    public void onFailed(String errorMsg) {
        DiamondAdHolder.handleFailure(holder);
    }

    @Override
    public void onClosed() {
        DiamondAdHolder.handleFailure(holder);
    }
}
