package com.ixvonix.lib;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;

import com.coloring.games.coloring.book.paint.by.numbers.R;
import com.norsalix.art.activity.BasePromotionActivity;

/**
 * The privacy-policy notice the home screen shows where no consent form is required. The link
 * opens the policy page; agreeing stores prefPrivacyPolicyDialogAgreed (misc_prefs), so the
 * notice is not shown again, tells the listener and closes the notice.
 */
public class PrivacyPolicyDialog extends DialogFragment {
    /** Told when the user agrees. */
    public interface Listener {
        void onAgree();
    }

    public Listener listener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_privacy_policy, container, false);
        view.findViewById(R.id.tv_privacy_policy).setOnClickListener(v ->
                BasePromotionActivity.PromotionIntents.startWebActivity(requireContext(),
                        BasePromotionActivity.PromotionIntents.PRIVACY_POLICY_URL));
        view.findViewById(R.id.btn_privacy_policy_agree).setOnClickListener(v -> {
            requireContext().getApplicationContext().getSharedPreferences("misc_prefs", Context.MODE_PRIVATE)
                    .edit().putBoolean("prefPrivacyPolicyDialogAgreed", true).apply();
            if (listener != null) {
                listener.onAgree();
            }
            dismissAllowingStateLoss();
        });
        return view;
    }
}
