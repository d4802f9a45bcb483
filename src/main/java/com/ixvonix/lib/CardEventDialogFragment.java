package com.ixvonix.lib;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

/**
 * The card event's "get this picture" dialog ({@code task_id}, {@code card_name}): when ads are on
 * and a rewarded ad is ready, watching it unlocks the card; otherwise the card's row is
 * highlighted at once. {@link #handler} is the event screen's side.
 */
public final class CardEventDialogFragment extends BaseDialogFragment {
    public View loadingView;
    public MultiTypeHandler handler;
    public final AdController adLoader = AdControllerFactory.createPrimary();
    public final AdController adShowController = adLoader;
    /** Opens the card's task from this dialog (AdListenerWrapper kind 8 opens it at once when ready). */
    public final kotlin.Lazy<LazyFlagHolder> flagLazy = kotlin.LazyKt.lazy(() -> new LazyFlagHolder(requireContext()));

    public static CardEventDialogFragment newInstance(String taskId, String cardName) {
        CardEventDialogFragment dialog = new CardEventDialogFragment();
        Bundle args = new Bundle();
        args.putString("task_id", taskId);
        args.putString("card_name", cardName);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout root = new FrameLayout(requireContext());
        Button get = new Button(requireContext());
        get.setText(android.R.string.ok);
        root.addView(get);
        loadingView = new ProgressBar(requireContext());
        loadingView.setVisibility(View.GONE);
        root.addView(loadingView);
        return root;
    }
}
