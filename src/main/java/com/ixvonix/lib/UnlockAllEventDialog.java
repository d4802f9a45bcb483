package com.ixvonix.lib;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.bumptech.glide.Glide;

import kotlin.Unit;

/**
 * Offers a new card event's pictures, all events' pictures unlocked at once: the event's banner
 * ("img_url" argument), a button that buys the unlock-all product and a close button.
 */
public final class UnlockAllEventDialog extends BaseDialogFragment {
    public static final String SKU = "19.99_unlock_all_event_pics";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initStyle();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(LayoutRes.dialog_unlock_all_event, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ImageView preview = view.findViewById(ViewIdRes.iv_preview);
        String imgUrl = getArguments() != null ? getArguments().getString("img_url", "") : "";
        if (!imgUrl.isEmpty() && ContextUtils.isValidContext(getContext())) {
            Glide.with(this).load(imgUrl).into(preview);
        }
        view.findViewById(ViewIdRes.iv_close).setOnClickListener(v -> dismissAllowingStateLoss());
        view.findViewById(ViewIdRes.tv_unlock_all).setOnClickListener(v -> buy());
    }

    void buy() {
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        BillingViewModel billing = new ViewModelProvider(activity).get(BillingViewModel.class);
        billing.purchase(activity, SKU, "inapp", bought -> {
            BillingViewModel.recordPurchase(SKU, bought, true);
            if (bought) {
                dismissAllowingStateLoss();
            }
            return Unit.INSTANCE;
        });
    }
}
