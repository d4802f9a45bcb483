package com.ixvonix.lib;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

/**
 * Tells the user that the account was logged in on another device; only one such notice shows at
 * a time ({@link #isShowing}). Its button closes it.
 */
public final class LogInOnOtherDeviceDialog extends DialogFragment {
    public static boolean isShowing;

    public LogInDialogListener listener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        isShowing = true;
        LinearLayout root = new LinearLayout(requireContext());
        root.setOrientation(LinearLayout.VERTICAL);
        TextView message = new TextView(requireContext());
        message.setText(StringRes.log_in_on_different_device);
        root.addView(message);
        Button ok = new Button(requireContext());
        ok.setText(android.R.string.ok);
        ok.setOnClickListener(v -> dismissAllowingStateLoss());
        root.addView(ok);
        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        isShowing = false;
    }
}
