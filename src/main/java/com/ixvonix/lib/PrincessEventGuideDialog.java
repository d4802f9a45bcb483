/*
 * Shows a full-screen dialog fragment for the princess event that offers hearts through an ad
 * presenter. onCreateView inflates the layout and stretches the dialog window. onViewCreated then
 * binds the views, hides the go button, shows the hearts button, fills in the text and image,
 * wires both click handlers, starts the presenter's load and reports a show event. The same
 * presenter follows the fragment's lifecycle: it is paused in onPause, resumed with the activity
 * in onResume and released in onDestroyView.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;

import com.norsalix.art.view.LoadingView;

public final class PrincessEventGuideDialog extends BaseDialogFragment {
    /**
     * These view references stay null until onViewCreated assigns them from the inflated layout.
     */
    public ConstraintLayout containerLayout;
    public AppCompatImageView closeIcon;
    public AppCompatImageView imageView;
    public AppCompatTextView descriptionText;
    public AppCompatTextView goButton;
    public ConstraintLayout heartsLayout;
    public LoadingView loadingView;

    /**
     * Built once when the fragment is constructed. The lifecycle callbacks below load, pause,
     * resume and release this same presenter, so it has to stay the same object across them.
     */
    public final AdController presenter = AdControllerFactory.create();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style is applied in onCreate, before the dialog and its view are created.
        setupStyle();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        KotlinChecks.checkNotNullParameter(inflater, "inflater");
        View view = inflater.inflate(LayoutRes.dialog_princess_event_guide, container, false);
        // The dialog exists only when the fragment is shown as a dialog. In that case its window
        // is set to MATCH_PARENT in both dimensions, so it covers the whole screen instead of
        // wrapping its content.
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                window.setLayout(android.view.ViewGroup.LayoutParams.MATCH_PARENT, android.view.ViewGroup.LayoutParams.MATCH_PARENT);
            }
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Released when the view goes away, which matches the load started in onViewCreated.
        this.presenter.release();
    }

    @Override
    public void onPause() {
        super.onPause();
        this.presenter.pause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resuming needs an attached activity; when there is none, the presenter is left as it was
        // after the last pause.
        FragmentActivity activity = getActivity();
        if (activity != null) {
            this.presenter.resume(activity);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        KotlinChecks.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        this.containerLayout = (ConstraintLayout) view.findViewById(IdRes.cl_container);
        this.closeIcon = (AppCompatImageView) view.findViewById(IdRes.iv_close);
        this.imageView = (AppCompatImageView) view.findViewById(IdRes.iv_image);
        this.descriptionText = (AppCompatTextView) view.findViewById(IdRes.tv_description);
        this.goButton = (AppCompatTextView) view.findViewById(IdRes.tv_go);
        this.heartsLayout = (ConstraintLayout) view.findViewById(IdRes.cl_get_hearts);
        this.loadingView = (LoadingView) view.findViewById(IdRes.loading);

        // Each view is checked in turn, and setup goes on only while all of them are present. The
        // first missing one raises an uninitialized-property error that names it, and no later
        // view is touched.
        LoadingView loadingIndicator = this.loadingView;
        if (loadingIndicator != null) {
            // A color of 0 makes the loading view's background fully transparent.
            loadingIndicator.setBackgroundColor(0);
            ConstraintLayout container = this.containerLayout;
            if (container != null) {
                container.setBackgroundResource(DrawableRes.bg_princess_event_ad_dialog);
                AppCompatTextView goView = this.goButton;
                if (goView != null) {
                    // 8 is View.GONE, so the go button takes no space. The 0 below is
                    // View.VISIBLE, which shows the hearts layout in its place.
                    goView.setVisibility(8);
                    ConstraintLayout heartsView = this.heartsLayout;
                    if (heartsView != null) {
                        heartsView.setVisibility(0);
                        AppCompatTextView description = this.descriptionText;
                        if (description != null) {
                            description.setText(getString(StringRes.princess_event_end_dialog_description));
                            AppCompatImageView image = this.imageView;
                            if (image != null) {
                                image.setImageResource(DrawableRes.img_princess_event_video_dialog);
                                AppCompatImageView close = this.closeIcon;
                                if (close != null) {
                                    // Both clicks share one listener class and are told apart by
                                    // the int passed with this fragment: 0 for the close icon and
                                    // 1 for the hearts layout.
                                    close.setOnClickListener(new DialogClickListener(this, 0));
                                    ConstraintLayout heartsButton = this.heartsLayout;
                                    if (heartsButton != null) {
                                        heartsButton.setOnClickListener(new DialogClickListener(this, 1));
                                        FragmentActivity activity = getActivity();
                                        if (activity != null) {
                                            // The load is skipped when no activity is attached,
                                            // but the show event below is reported either way.
                                            this.presenter.load(activity, null);
                                        }
                                        EventReporter.reportEventName("PrincessEvent_VideoDialog_show");
                                        return;
                                    }
                                    KotlinChecks.throwUninitializedProperty("clGetHearts");
                                    throw null;
                                }
                                KotlinChecks.throwUninitializedProperty("ivClose");
                                throw null;
                            }
                            KotlinChecks.throwUninitializedProperty("ivImage");
                            throw null;
                        }
                        KotlinChecks.throwUninitializedProperty("tvDescription");
                        throw null;
                    }
                    KotlinChecks.throwUninitializedProperty("clGetHearts");
                    throw null;
                }
                KotlinChecks.throwUninitializedProperty("tvGo");
                throw null;
            }
            KotlinChecks.throwUninitializedProperty("clContainer");
            throw null;
        } else {
            KotlinChecks.throwUninitializedProperty("loadingView");
            throw null;
        }
    }

}
