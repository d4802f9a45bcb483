/*
 * Is made through newInstance, which puts the badge and the fromEntry flag into the fragment
 * arguments so they survive recreation. onCreate reads the badge back into badgeInfo. onCreateView
 * then builds a vertical column of icon, title, progress text and button in code and fills it from
 * that badge. The button's action is handed to ClickHandler together with this dialog and the
 * badge key.
 */
package com.norsalix.art.activity.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.ixvonix.lib.BaseDialogFragment;
import com.ixvonix.lib.ClickHandler;
import com.ixvonix.lib.ItemRank;
import com.ixvonix.lib.QuestCloseListener;

/**
 * A badge quest's detail: its picture, title and progress towards the target. "Collect more"
 * opens the badge's picture list; when opened from the quest screen ({@code fromEntry} false)
 * the quest screen is then closed through {@link #dismissListener}.
 */
public final class BadgeQuestDetailDialog extends BaseDialogFragment {
    public ItemRank badgeInfo;
    public QuestCloseListener dismissListener;

    public static BadgeQuestDetailDialog newInstance(ItemRank badge, boolean fromEntry) {
        BadgeQuestDetailDialog dialog = new BadgeQuestDetailDialog();
        Bundle args = new Bundle();
        // The badge goes in as Serializable, so ItemRank has to be serializable for the arguments
        // to be saved.
        args.putSerializable("badge_info", badge);
        args.putBoolean("from_entry", fromEntry);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initStyle();
        Bundle args = getArguments();
        // Null arguments leave badgeInfo null; onCreateView then shows empty views and a button
        // with no click action.
        badgeInfo = args != null ? (ItemRank) args.getSerializable("badge_info") : null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(requireContext());
        root.setOrientation(LinearLayout.VERTICAL);
        ImageView icon = new ImageView(requireContext());
        TextView title = new TextView(requireContext());
        TextView progress = new TextView(requireContext());
        Button collectMore = new Button(requireContext());
        collectMore.setText("Collect more");
        root.addView(icon);
        root.addView(title);
        root.addView(progress);
        root.addView(collectMore);
        if (badgeInfo != null) {
            title.setText(badgeInfo.title);
            // Shows progress over target, for example 3/10.
            progress.setText(badgeInfo.getProgress() + "/" + badgeInfo.getTarget());
            // Without an image URL the icon stays empty.
            if (badgeInfo.imageUrl != null) {
                Glide.with(this).load(badgeInfo.imageUrl).into(icon);
            }
            // ClickHandler gets the host activity, this dialog, the badge key and action 1, so the
            // button only does something when a badge was given.
            collectMore.setOnClickListener(new ClickHandler(requireActivity(), this, badgeInfo.badgeKey, 1));
        }
        return root;
    }
}
