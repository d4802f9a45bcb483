/*
 * Declares the callbacks a pull-to-refresh header exposes to SmartRefreshLayout: setup through the
 * kernel, release and animation start with header and extend heights, and finish with a success
 * flag, plus its view, spinner style and colors.
 */
package com.ixvonix.lib;

import android.view.View;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshComponent;
import com.scwang.smart.refresh.layout.api.RefreshKernel;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.SpinnerStyle;

public interface RefreshHeaderComponent extends RefreshComponent {

    void onReleased(RefreshLayout refreshLayout, int headerHeight, int extendHeight);

    void onStartAnimator(SmartRefreshLayout refreshLayout,int headHeight, int extendHeight);

    int onFinish(RefreshLayout refreshLayout,boolean success);

    void onInitialized(RefreshKernel kernel, int headerHeight, int extendHeight);

    View getView();

    SpinnerStyle getSpinnerStyle();

    void setPrimaryColors(int... colors);

}
