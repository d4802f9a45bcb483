package com.ixvonix.lib;

import android.view.View;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Refresh header contract. Callbacks receive the header height and the extra height the header may
 * extend by.
 */
public interface RefreshHeaderComponent extends RefreshComponent {

    void onReleased(RefreshLayoutRef refreshLayout, int headerHeight, int extendHeight);

    void onStartAnimator(SmartRefreshLayout refreshLayout,int headHeight, int extendHeight);

    int onFinish(RefreshLayoutRef refreshLayout,boolean success);

    void onInitialized(RefreshKernelRef kernel, int headerHeight, int extendHeight);

    View getView();

    SpinnerStyle getSpinnerStyle();

    void setPrimaryColors(int... colors);

}
