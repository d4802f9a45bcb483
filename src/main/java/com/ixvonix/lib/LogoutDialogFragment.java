/*
 * Shows the logout confirmation dialog. onCreate sets the dialog style and onCreateView inflates
 * the layout and styles the window. onViewCreated wires the close, cancel and confirm buttons and
 * reports that the window was created.
 */
package com.ixvonix.lib;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.FragmentActivity;

public final class LogoutDialogFragment extends BaseDialogFragment {

    public LogoutBinding binding;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        initDialogStyle();
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // Inflated without attaching, since the dialog fragment adds the view itself.
        View view = layoutInflater.inflate(LayoutRes.dialog_log_out, viewGroup, false);
        Dialog dialog = getDialog();
        // The dialog or its window can be absent, and styling is then skipped.
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                StringFormatter2.applyWindowStyle(0, window, 1);
            }
        }
        return view;
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        FragmentActivity activity = getActivity();
        // With no host activity, the buttons get no listeners and no event is reported.
        if (activity == null) {
            return;
        }
        AppCompatImageView ivClose = view.findViewById(ViewIdRes.iv_close);
        ivClose.setOnClickListener(new LogoutClickListener(this, 0));
        AppCompatTextView tvCancel = view.findViewById(ViewIdRes.tv_cancel);
        tvCancel.setOnClickListener(new LogoutClickListener(this, 1));
        AppCompatTextView tvConfirm = view.findViewById(ViewIdRes.tv_confirm);
        // Confirm also gets the host activity, while close and cancel receive only this fragment
        // and a selector.
        tvConfirm.setOnClickListener(new ActionClickListener(25, activity, this));
        EventReporter reporter = AnalyticsHolder.reporter;
        EventReporter.reportEventName("Logout_Window_onCreate");
    }
}
