/*
 * Shows a bonus picture's preview above an unlock button, building the layout in code rather than
 * inflating one. newInstance stores the brief in the arguments, and onCreateView reads it back.
 * When the brief is present, onCreateView loads the preview with Glide and wires the button to a
 * TaskAction of kind 1 that holds this dialog and the brief.
 */
package com.ixvonix.lib;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.norsalix.art.model.PaintingTaskBrief;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * Offers a bonus picture ({@code brief}); "unlock" records it, opens it for painting and closes
 * this dialog and the screen behind it. The painting intent is marked as coming from the bonus.
 */
public final class BonusUnlockDialog extends BaseDialogFragment {
    /**
     * Built on first use and then reused. putExtra returns the same intent, so the decorator hands
     * back the intent it was given.
     */
    public final Lazy<IntentDecorator> decoratorLazy =
            LazyKt.lazy(() -> intent -> intent.putExtra("real_from", "unlock_bonus"));

    public static BonusUnlockDialog newInstance(PaintingTaskBrief brief) {
        BonusUnlockDialog dialog = new BonusUnlockDialog();
        Bundle args = new Bundle();
        // Keeping the brief in the arguments lets it survive the fragment being recreated.
        args.putSerializable("brief", brief);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        PaintingTaskBrief brief = getArguments() != null ? (PaintingTaskBrief) getArguments().getSerializable("brief") : null;
        LinearLayout root = new LinearLayout(requireContext());
        root.setOrientation(LinearLayout.VERTICAL);
        ImageView preview = new ImageView(requireContext());
        Button unlock = new Button(requireContext());
        unlock.setText("Unlock");
        root.addView(preview);
        root.addView(unlock);
        // Without a brief the dialog still shows, but with no picture and a button that does
        // nothing.
        if (brief != null) {
            Glide.with(this).load(brief.getPreview(false, false)).into(preview);
            unlock.setOnClickListener(v -> new TaskAction(1, this, brief).invoke());
        }
        return root;
    }
}
