/*
 * Shows a full-screen dialog listing past events in a single-column list, fed by a fragment-scoped
 * EventViewModel that onResume subscribes to. The is_puzzle argument, read in onViewCreated,
 * decides whether puzzle or card history is observed. Tapping an item reaches openEvent, which
 * shows a dedicated dialog for three special events and otherwise launches an activity chosen by
 * the item's type. The shared eventController is paused and resumed with the fragment, and
 * hideLoading relies on onViewCreated having set loadingView first.
 */
package com.ixvonix.lib;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norsalix.art.activity.BadgeEventActivity;
import com.norsalix.art.activity.CardEventActivity;
import com.norsalix.art.activity.PuzzleEventActivity;
import com.norsalix.art.model.Event;
import com.norsalix.art.model.EventItem;
import com.norsalix.art.model.EventType;
import com.norsalix.art.view.LoadingView;
import com.safedk.android.analytics.brandsafety.BrandSafetyUtils;
import com.safedk.android.utils.Logger;

public final class EventHistoryDialogFragment extends BaseDialogFragment {

    public static final int DEFAULT_FLAGS = 0;
    /**
     * Fetched once when the fragment is constructed; its pause and resume calls follow the
     * fragment's own onPause and onResume.
     */
    public final AdController eventController = AdControllerFactory.controller.getValue();
    public EventHistoryAdapter adapter;
    public RecyclerView recyclerView;
    public LoadingView loadingView;
    /**
     * Set from the is_puzzle argument in onViewCreated, and false when arguments are absent;
     * onResume reads it to pick which history to observe, so it must be set before the first
     * resume.
     */
    public boolean isPuzzle;

    /**
     * Special events are checked before the type because every item also carries a type; a
     * matching special event returns after showing its dialog, so no activity is launched. An item
     * whose type matches none of CARD, PUZZLE or BADGE does nothing.
     */
    public void openEvent(EventItem eventItem) {
        final FragmentActivity activity = getActivity();
        // Returns silently when the fragment is detached, since both the fragment manager and the
        // intents are built from the activity.
        if (activity == null) {
            return;
        }

        final Event event = eventItem.getEvent();

        if (KotlinChecks.areEqual(event, Event.Companion.getPRINCESS_EVENT())) {
            final FragmentManager fragmentManager = activity.getSupportFragmentManager();
            final DialogFragment fragment = PrincessEventFragmentFactory
                .createPrincessDialog(eventItem, "event");
            // The tag lets the fragment manager find this dialog later by name; the other special
            // events each use their own tag.
            fragment.show(fragmentManager, "princess_event");
            return;
        } else if (KotlinChecks.areEqual(event, Event.Companion.getFURIOUS_RACING_EVENT())) {
            final FragmentManager fragmentManager = activity.getSupportFragmentManager();
            final DialogFragment fragment = RacingEventFragmentFactory
                .createRacingDialog(eventItem, "event");
            fragment.show(fragmentManager, "furious_racing_event");
            return;
        } else if (KotlinChecks.areEqual(event, Event.Companion.getCONSTELLATIONS_2023())) {
            final FragmentManager fragmentManager = activity.getSupportFragmentManager();
            final DialogFragment fragment = ConstellationsEventFragmentFactory
                .createConstellationsDialog(eventItem, "event");
            fragment.show(fragmentManager, "constellations");
            return;
        }

        // Example: for an item whose event is none of the three special ones and whose type equals
        // EventType.PUZZLE.getType(), the second branch builds the puzzle intent and starts it
        // through safedkStartActivity.
        final int type = eventItem.getType();
        if (type == EventType.CARD.getType()) {
            final String pendingEventId = CardEventActivity.pendingEventId;
            final Intent intent = CardEventIntentFactory.createCardEventIntent(activity, eventItem);
            safedkStartActivity(this, intent);
        } else if (type == EventType.PUZZLE.getType()) {
            final int defaultIndex = PuzzleEventActivity.DEFAULT_INDEX;
            final Intent intent = CardEventIntentFactory.createPuzzleEventIntent(activity, eventItem);
            safedkStartActivity(this, intent);
        } else if (type == EventType.BADGE.getType()) {
            final int badgeRequestCode = BadgeEventActivity.REQUEST_CODE;
            final Intent intent = CardEventIntentFactory.createBadgeEventIntent(activity, eventItem);
            safedkStartActivity(this, intent);
        }
    }

    /**
     * Callable only after onViewCreated has assigned loadingView; before that, it throws instead
     * of hiding anything.
     */
    public void hideLoading() {
        final View view = this.loadingView;
        if (view == null) {
            KotlinChecks.throwUninitializedPropertyAccessException("loadingView");
            throw null;
        }

        view.setVisibility(View.GONE);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Set in onCreate so the no-title style and transparent theme are in place before
        // onCreateDialog builds the dialog.
        setStyle(STYLE_NO_TITLE, R.style.TransparentTheme);

        initDialogStyle();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final Dialog dialog = super.onCreateDialog(savedInstanceState);
        final Window window = dialog.getWindow();
        if (window != null) {
            // Let the dialog content extend behind the system bars
            WindowCompat.setDecorFitsSystemWindows(window, false);
            final View decorView = window.getDecorView();
            final WindowInsetsControllerCompat wic = new WindowInsetsControllerCompat(window, decorView);
            // Hides both the status and navigation bars for this dialog's window; skipped when the
            // dialog has no window.
            wic.hide(WindowInsetsCompat.Type.systemBars());
        }
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                      Bundle savedInstanceState) {
        KotlinChecks.checkNotNullParameter(inflater, "inflater");
        // attachToRoot is false because the fragment adds the returned view to the container
        // itself.
        View view = inflater.inflate(R.layout.fragment_card_event_history, container, false);
        return view;
    }

    @Override
    public void onPause() {
        super.onPause();

        eventController.pause();
    }

    @Override
    public void onResume() {
        super.onResume();

        final FragmentActivity activity = getActivity();
        if (activity != null) {
            // A detached fragment skips the resume, then also returns early from the observer
            // setup below on its own null check.
            eventController.resume(activity);
        }

        if (isPuzzle) {
            Activity attachedActivity = getActivity();
            if (attachedActivity == null) {
                return;
            }
            final Application application = attachedActivity.getApplication();
            KotlinChecks.checkNotNullExpressionValue(application, "getApplication(...)");
            final EventViewModelFactory factory = new EventViewModelFactory(application);
            // Scoped to this fragment, so repeated resumes get the same view model instance and
            // therefore the same LiveData.
            final EventViewModel viewModel = new ViewModelProvider(this, factory)
                .get(EventViewModel.class);

            // Removing this fragment's observers before adding one keeps each resume from stacking
            // another observer on the same LiveData, which would deliver every update more than
            // once.
            viewModel.getPuzzleEventHistory().removeObservers(this);
            viewModel.getPuzzleEventHistory().observe(this, new EventHistoryObserver(this, 0));
        } else {
            Activity attachedActivity = getActivity();
            if (attachedActivity == null) {
                return;
            }
            final Application application = attachedActivity.getApplication();
            KotlinChecks.checkNotNullExpressionValue(application, "getApplication(...)");
            final EventViewModelFactory factory = new EventViewModelFactory(application);
            // The card branch mirrors the puzzle branch, except that its LiveData is read through
            // cardEventHistory.getValue() and cast before observers are removed and added.
            final EventViewModel viewModel = new ViewModelProvider(this, factory)
                .get(EventViewModel.class);

            ((LiveData) viewModel.cardEventHistory.getValue()).removeObservers(this);
            ((LiveData) viewModel.cardEventHistory.getValue())
                .observe(this, new EventHistoryObserver(this, 1));
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        KotlinChecks.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);

        final FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }

        final Bundle arguments = getArguments();
        // Missing arguments and a missing key both give false, so card history is the default.
        isPuzzle = arguments != null ? arguments.getBoolean("is_puzzle", false) : false;

        recyclerView = view.findViewById(R.id.rv_card_event_list);
        loadingView = view.findViewById(R.id.loading);

        adapter = new EventHistoryAdapter(activity, isPuzzle);
        adapter.itemClickListener = new MultiTypeHandler(this, 22);

        recyclerView.setAdapter(adapter);

        // A grid with a span count of 1, laid out vertically, behaves as a single-column list.
        final GridLayoutManager layoutManager = new GridLayoutManager(activity, 1);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);

        // getDialog returns null when the fragment is not shown as a dialog, in which case no key
        // listener is set.
        final Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.setOnKeyListener(new DialogKeyListener(this, 1));
        }
    }

    // Starts the activity through SafeDK's ad-click detection
    public static void safedkStartActivity(Fragment fragment, Intent intent) {
        // Logs the call even when the intent is null, then returns without starting anything for a
        // null intent.
        Logger.d("SafeDK-Special|SafeDK: Call> Landroidx/fragment/app/Fragment;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        // The intent is passed to BrandSafetyUtils before the real startActivity call on the given
        // fragment.
        BrandSafetyUtils.detectAdClick(intent, "com.airbnb.lottie");
        fragment.startActivity(intent);
    }
}
