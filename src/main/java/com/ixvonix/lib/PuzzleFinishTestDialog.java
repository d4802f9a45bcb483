package com.ixvonix.lib;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;

import com.coloring.games.coloring.book.paint.by.numbers.R;

/**
 * The puzzle event's gift dialog, shown on the task-finished screen: it loads the event named by
 * the "id" argument and shows its first picture's preview; the colour button starts the gift
 * poster task (through {@link #listener}), the close button just closes.
 */
public final class PuzzleFinishTestDialog extends BaseDialogFragment {
    /** The screen and poster task the colour button starts; null starts nothing. */
    public PuzzleEventHolder listener;
    /** True while the dialog's view exists, so a late event load does not touch a gone view. */
    public boolean isActive;
    public AppCompatImageView ivPreview;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        initDialogStyle();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        return inflater.inflate(R.layout.dialog_puzzle_finish, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        isActive = true;
        Bundle arguments = getArguments();
        String eventId = arguments != null ? arguments.getString("id") : null;
        ivPreview = view.findViewById(R.id.iv_preview);
        view.findViewById(R.id.tv_confirm).setOnClickListener(new PuzzleEventClickListener(this, eventId, 0));
        view.findViewById(R.id.iv_close).setOnClickListener(v -> dismissAllowingStateLoss());
        if (eventId != null) {
            SwitchLambda showPreview = new SwitchLambda(this, 19);
            EventRepository.registerPuzzleEvent(eventId).load()
                    .observe(getViewLifecycleOwner(), state -> showPreview.invoke(state));
        }
    }

    @Override
    public void onDestroyView() {
        isActive = false;
        ivPreview = null;
        super.onDestroyView();
    }
}
