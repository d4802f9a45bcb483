package com.ixvonix.lib;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.coloring.games.coloring.book.paint.by.numbers.R;

/**
 * The racing event's gift dialog on the task-finished screen (the twin of PuzzleFinishTestDialog),
 * shown when a piece of the event was painted: the colour button runs {@link #callback} (open the
 * gift poster) and the close button just closes.
 */
public final class FuriousRacingFinishDialog extends BaseDialogFragment {
    /** What the colour button does; null does nothing but close. */
    public Runnable callback;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        initDialogStyle();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        return inflater.inflate(R.layout.dialog_furious_racing_finish, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        view.findViewById(R.id.tv_confirm).setOnClickListener(v -> {
            dismissAllowingStateLoss();
            if (callback != null) {
                callback.run();
            }
        });
        view.findViewById(R.id.iv_close).setOnClickListener(v -> dismissAllowingStateLoss());
    }
}
