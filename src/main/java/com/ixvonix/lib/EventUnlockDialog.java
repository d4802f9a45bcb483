/*
 * Inflates the unlock dialog, shows the banner named in its arguments, and wires the close and buy
 * buttons. The activity-scoped BillingViewModel supplies prices through its skuDetails LiveData,
 * which is observed with the view's lifecycle so updates stop once the view is destroyed. Tapping
 * the price starts an in-app purchase of SKU, and its result is recorded before it is passed to
 * PurchaseCallback kind 1.
 */
package com.ixvonix.lib;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.bumptech.glide.Glide;

import java.util.HashMap;

/**
 * Offers every event's pictures unlocked at once, for a new card event: the event's banner
 * ("img_url" argument), the unlock-all product's price on the buy button (PurchaseCallback kind 0
 * once the store answers) and a close button; a bought unlock goes to PurchaseCallback kind 1.
 */
public final class EventUnlockDialog extends BaseDialogFragment {
    public static final String SKU = "19.99_unlock_all_event_pics";

    public EventUnlockBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initStyle();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = new EventUnlockBinding(inflater.inflate(LayoutRes.dialog_unlock_all_event, container, false));
        return binding.root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Missing arguments and a missing key both give an empty URL, which skips the image load.
        String imgUrl = getArguments() != null ? getArguments().getString("img_url", "") : "";
        if (!imgUrl.isEmpty() && ContextUtils.isValidContext(getContext())) {
            Glide.with(this).load(imgUrl).into((ImageView) binding.previewImage);
        }
        binding.closeButton.setOnClickListener(v -> dismissAllowingStateLoss());
        FragmentActivity activity = getActivity();
        // With no attached activity, prices and purchase are never wired and only the close button
        // responds.
        if (activity == null) {
            return;
        }
        BillingViewModel billing = new ViewModelProvider(activity).get(BillingViewModel.class);
        PurchaseCallback showPrice = new PurchaseCallback(this, 0);
        // Each price map is copied into a new HashMap before it reaches the callback. A null map
        // passes through as null.
        billing.skuDetails.observe(getViewLifecycleOwner(),
                prices -> showPrice.invoke(prices != null ? new HashMap<>(prices) : null));
        binding.priceText.setOnClickListener(v -> billing.purchase(activity, SKU, "inapp",
                bought -> {
                    // The purchase is recorded before kind 1 runs, so the record exists by the
                    // time the callback reacts.
                    BillingViewModel.recordPurchase(SKU, bought, true);
                    new PurchaseCallback(this, 1).invoke(bought);
                    return kotlin.Unit.INSTANCE;
                }));
    }
}
