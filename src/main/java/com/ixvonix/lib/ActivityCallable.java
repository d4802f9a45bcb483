package com.ixvonix.lib;

import com.norsalix.art.activity.ModuleEventFinishActivity;

import java.util.concurrent.Callable;

/**
 * Background work of a screen, chosen by kind.
 */
public final class ActivityCallable implements Callable<Object> {
    private final Object activity;
    private final int kind;

    public ActivityCallable(Object activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public Object call() {
        switch (kind) {
            case 12: {
                // Module event finished: the reward is paid once per module, then the screen may close.
                ModuleEventFinishActivity screen = (ModuleEventFinishActivity) activity;
                boolean paid = screen.moduleViewModel.claimReward();
                if (paid) {
                    screen.diamondViewModel.addDiamonds(screen.diamondCount);
                }
                return paid;
            }
            default:
                throw new IllegalStateException("unknown kind " + kind);
        }
    }
}
