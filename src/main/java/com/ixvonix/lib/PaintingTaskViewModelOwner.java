/*
 * No-argument invokable over a painting task activity: index 0 returns its ViewModelStore, and any
 * other index returns its default creation extras.
 */
package com.ixvonix.lib;

import com.norsalix.art.activity.PaintingTaskActivity;

public final class PaintingTaskViewModelOwner extends LambdaBase implements Invokable {
    public final int index;
    public final PaintingTaskActivity activity;

    public PaintingTaskViewModelOwner(PaintingTaskActivity paintingTaskActivity, int index) {
        super(0);
        this.index = index;
        this.activity = paintingTaskActivity;
    }

    @Override
    public final Object invoke() {
        switch (index) {
            case 0:
                return this.activity.getViewModelStore();
            default:
                return this.activity.getDefaultViewModelCreationExtras();
        }
    }
}
