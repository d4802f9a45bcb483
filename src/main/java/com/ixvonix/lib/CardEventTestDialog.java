package com.ixvonix.lib;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.norsalix.art.model.CardEventInfo;

/**
 * Debug dialog for a card event (argument "id"). Type "video" plays the event's rewarded ad: the
 * loading view shows while it loads, the ad adds the event's ad-free props and closes the dialog
 * (CallbackAdapter kind 2, AdListenerWrapper kind 6). Other types only offer closing.
 */
public final class CardEventTestDialog extends DialogFragment {
    public final AdController adController = AdControllerFactory.create();
    public View loadingView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(requireContext());
        root.setOrientation(LinearLayout.VERTICAL);
        Bundle args = getArguments();
        String id = args != null ? args.getString("id") : null;
        String type = args != null ? args.getString("type") : null;
        if ("video".equals(type)) {
            Button play = new Button(requireContext());
            play.setText("Watch ad for props");
            play.setOnClickListener(v -> playAd(CardEventInfo.Companion.getEvent(id)));
            root.addView(play);
        }
        Button close = new Button(requireContext());
        close.setText(android.R.string.cancel);
        close.setOnClickListener(v -> dismissAllowingStateLoss());
        root.addView(close);
        loadingView = new ProgressBar(requireContext());
        loadingView.setVisibility(View.GONE);
        root.addView(loadingView);
        return root;
    }

    private void playAd(CardEventInfo info) {
        FragmentActivity activity = getActivity();
        if (activity == null || info == null) {
            return;
        }
        loadingView.setVisibility(View.VISIBLE);
        adController.load(activity, new CallbackAdapter(this, activity, info, 2));
    }

    /** The guide this dialog belongs to, when opened from one. */
    public DialogState state;
}
