package com.ixvonix.lib;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

/**
 * The diamond shop dialog: cancel, a rewarded video ({@link #VIDEO_REWARD} diamonds) and three packs bought
 * through the {@link BillingViewModel}; {@link ShopDialogClickListener} handles its buttons (kinds 0 to 4).
 */
public final class DiamondAdHolder extends BaseDialogFragment {
    /** Diamonds a finished video pays (a guess: the shop names no amount). */
    public static final int VIDEO_REWARD = 20;

    /** Prefix of the dialog's click events ("..._onClick"). */
    public String eventName = "DiamondShopDialog";
    public View pbAdLoading;
    public View ivAdDiamondVideo;
    public final AdController rewardedAd = (AdController) AdRegistry.value.getValue();
    public final AdController adShowController = rewardedAd;
    /** True from a pack's purchase start until the store answers. */
    public boolean purchaseInProgress;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(requireContext());
        root.setOrientation(LinearLayout.VERTICAL);
        FrameLayout video = new FrameLayout(requireContext());
        ImageView icon = new ImageView(requireContext());
        icon.setImageResource(android.R.drawable.ic_media_play);
        ivAdDiamondVideo = icon;
        pbAdLoading = new ProgressBar(requireContext());
        pbAdLoading.setVisibility(View.GONE);
        video.addView(icon);
        video.addView(pbAdLoading);
        video.setOnClickListener(new ShopDialogClickListener(this, 1));
        root.addView(video);
        String[] prices = {"1.99", "3.99", "5.99"};
        for (int i = 0; i < prices.length; i++) {
            Button pack = new Button(requireContext());
            pack.setText(prices[i]);
            pack.setOnClickListener(new ShopDialogClickListener(this, i + 2));
            root.addView(pack);
        }
        Button cancel = new Button(requireContext());
        cancel.setText(android.R.string.cancel);
        cancel.setOnClickListener(new ShopDialogClickListener(this, 0));
        root.addView(cancel);
        return root;
    }

    /** Buys item through the store; a bought pack adds its coins to the diamond balance. */
    public void purchase(PurchaseItem item) {
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        purchaseInProgress = true;
        BillingViewModel billing = new ViewModelProvider(activity).get(BillingViewModel.class);
        billing.purchase(activity, item.sku, item.type, bought -> {
            purchaseInProgress = false;
            if (bought) {
                addDiamonds(item.merchandise.rewardCount);
            }
            return kotlin.Unit.INSTANCE;
        });
    }

    void addDiamonds(int count) {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            new DiamondViewModel(activity.getApplication()).addDiamonds(count);
        }
    }

    /** The video failed or ended: the loading bar hides and the video button shows again. */
    public static void handleFailure(DiamondAdHolder holder) {
        if (holder.pbAdLoading != null) {
            holder.pbAdLoading.setVisibility(View.GONE);
        }
        if (holder.ivAdDiamondVideo != null) {
            holder.ivAdDiamondVideo.setVisibility(View.VISIBLE);
        }
    }
}
