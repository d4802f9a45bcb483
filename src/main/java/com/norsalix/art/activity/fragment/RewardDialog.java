package com.norsalix.art.activity.fragment;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.bumptech.glide.Glide;
import com.coloring.games.coloring.book.paint.by.numbers.R;

/**
 * The check-in reward offer. The type picks what is offered: 0 five hints, 1 ten hints, 2 the weekly
 * purchase, 3 one hint, 4 and 5 a day's reward with a picture (its preview shown when given). Claiming tells
 * the {@link Listener} (the video flag stays false: no doubling video is offered here); every close then
 * tells it the dialog is gone. A day's claim cannot be cancelled.
 */
public class RewardDialog extends DialogFragment {
    private static final String KEY_TYPE = "type";
    private static final String KEY_PREVIEW = "preview";

    public interface Listener {
        void onConfirm(boolean video);

        void onDismiss();
    }

    public Listener listener;

    public static RewardDialog newInstance(int type, String preview) {
        RewardDialog dialog = new RewardDialog();
        Bundle args = new Bundle();
        args.putInt(KEY_TYPE, type);
        args.putString(KEY_PREVIEW, preview);
        dialog.setArguments(args);
        // A day's claim (3 to 5) is stored when the day is tapped and its listener reads every close as
        // the claim's end (it opens the day's picture): only Claim closes it, so Back cannot lose the day.
        dialog.setCancelable(type < 3);
        return dialog;
    }

    public static final class RewardDialogFactory {
        private RewardDialogFactory() {
        }

        public static RewardDialog create(int type, String preview) {
            return newInstance(type, preview);
        }
    }

    public int getType() {
        Bundle args = getArguments();
        return args != null ? args.getInt(KEY_TYPE, 0) : 0;
    }

    public String getPreview() {
        Bundle args = getArguments();
        return args != null ? args.getString(KEY_PREVIEW) : null;
    }

    static int titleFor(int type) {
        switch (type) {
            case 0:
                return R.string.reward_dialog_hints_5;
            case 1:
                return R.string.reward_dialog_hints_10;
            case 2:
                return R.string.reward_dialog_weekly;
            case 3:
                return R.string.reward_dialog_hint;
            default:
                return R.string.reward_dialog_day;
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        int type = getType();
        AlertDialog.Builder builder = new AlertDialog.Builder(requireContext())
                .setTitle(titleFor(type))
                .setPositiveButton(type == 2 ? R.string.reward_dialog_buy : R.string.reward_dialog_claim,
                        (d, which) -> {
                            if (listener != null) {
                                listener.onConfirm(false);
                            }
                        });
        String preview = getPreview();
        if (preview != null) {
            ImageView image = new ImageView(requireContext());
            image.setAdjustViewBounds(true);
            Glide.with(this).load(preview).into(image);
            builder.setView(image);
        }
        return builder.create();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (listener != null) {
            listener.onDismiss();
        }
    }
}
