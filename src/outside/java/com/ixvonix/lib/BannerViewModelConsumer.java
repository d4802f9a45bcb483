/*
 * Adapts one Consumer callback to three BannerViewModel static methods chosen by kind: 0 passes an
 * AdRequest to m, 1 passes an AdResponse to h, and any other value passes a Throwable to g.
 */
package com.ixvonix.lib;

import com.smaato.sdk.banner.viewmodel.BannerViewModel;
import com.smaato.sdk.core.mvvm.model.AdRequest;
import com.smaato.sdk.core.mvvm.model.AdResponse;
import com.smaato.sdk.core.util.fi.Consumer;

public final class BannerViewModelConsumer implements Consumer {

    public final BannerViewModel viewModel;

    public final int kind;

    public BannerViewModelConsumer(BannerViewModel model, int i) {

        this.kind = i;

        this.viewModel = model;

    }

    @Override
    public final void accept(Object obj) {

        switch (this.kind) {

            case 0:

                // The argument's type must match kind, and an object of the wrong type throws
                // ClassCastException.
                BannerViewModel.m(this.viewModel, (AdRequest) obj);

                return;

            case 1:

                BannerViewModel.h(this.viewModel, (AdResponse) obj);

                return;

            default:

                BannerViewModel.g(this.viewModel, (Throwable) obj);

                return;

        }

    }

}
