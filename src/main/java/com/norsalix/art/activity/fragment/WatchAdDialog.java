package com.norsalix.art.activity.fragment;

import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.coloring.games.coloring.book.paint.by.numbers.R;
import com.ixvonix.lib.AdTicketViewModel;
import com.ixvonix.lib.AdTicketViewModelFactory;

import java.util.ArrayList;
import java.util.List;

/**
 * Asks how a locked picture is to be unlocked: watch an ad, spend an ad ticket (only offered while the user
 * holds one), go to the promotion store, or unlock everything. The screen that opens it answers through a
 * {@link Listener} (or a {@link Callback}, the same choices under the names some screens use). Shown under
 * the tag "watch_ad_to_unlock".
 */
public class WatchAdDialog extends DialogFragment {
    public static final String TAG = "watch_ad_to_unlock";
    private static final String KEY_FROM = "from";

    /** The screen's side of the dialog. withBottomAd picks the bottom (native) ad over the rewarded video. */
    public interface Listener {
        boolean isAdLoaded(boolean withBottomAd);

        void loadAd(boolean withBottomAd);

        void onWatchAd(boolean withBottomAd);

        /** Spends a ticket for the unlock; false when none could be spent. */
        boolean onUseTicket();

        void onStoreClick();

        void onUnlockAllClick();

        /** The picture was unlocked without an ad (by a ticket). */
        void onUnlocked();

        void onClosed();
    }

    /** The same choices as {@link Listener}, in the order of its methods. */
    public interface Callback {
        boolean canUnlock(boolean isRewardedVideo);

        void onAdResult(boolean isRewardedVideo);

        void onAdClosed(boolean isRewardedVideo);

        boolean isTicketAvailable();

        void onPurchaseClick();

        void onGoPremium();

        void onSkip();

        void onCancel();
    }

    public Listener listener;
    public Listener unlockCallback;
    public Callback callback;

    public static WatchAdDialog newInstance(String from) {
        WatchAdDialog dialog = new WatchAdDialog();
        Bundle args = new Bundle();
        args.putString(KEY_FROM, from);
        dialog.setArguments(args);
        return dialog;
    }

    /** Whether a watch-ad dialog is already up in the given activity (or a fragment's activity). */
    public static boolean isShowing(Object host) {
        FragmentActivity activity = null;
        if (host instanceof FragmentActivity) {
            activity = (FragmentActivity) host;
        } else if (host instanceof Fragment) {
            activity = ((Fragment) host).getActivity();
        }
        if (activity == null) {
            return false;
        }
        Fragment shown = activity.getSupportFragmentManager().findFragmentByTag(TAG);
        return shown != null && shown.isAdded();
    }

    public static boolean isShownBefore(Object host) {
        return isShowing(host);
    }

    /** The same factory calls, under the names the Java screens reach them by. */
    public static final class Companion {
        private Companion() {
        }

        public static WatchAdDialog newInstance(String from) {
            return WatchAdDialog.newInstance(from);
        }

        public static boolean isDialogRequired(Object host) {
            return isShowing(host);
        }
    }

    public static final class WatchAdDialogFactory {
        private WatchAdDialogFactory() {
        }

        public static WatchAdDialog newInstance(String from) {
            return WatchAdDialog.newInstance(from);
        }

        public static WatchAdDialog create(String from) {
            return WatchAdDialog.newInstance(from);
        }

        public static boolean isShowing(Object host) {
            return WatchAdDialog.isShowing(host);
        }

        public static boolean shouldShowDialog(Object host) {
            return WatchAdDialog.isShowing(host);
        }
    }

    /** The screen's answer, whichever field it was set in. */
    Listener target() {
        if (listener != null) {
            return listener;
        }
        if (unlockCallback != null) {
            return unlockCallback;
        }
        if (callback != null) {
            return new CallbackListener(callback);
        }
        return null;
    }

    public String getFrom() {
        Bundle args = getArguments();
        return args != null ? args.getString(KEY_FROM) : null;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Context context = requireContext();
        Application application = requireActivity().getApplication();
        AdTicketViewModel tickets = new ViewModelProvider(requireActivity(), new AdTicketViewModelFactory(application))
                .get(AdTicketViewModel.class);
        Integer held = tickets.ticketCount.getValue();
        List<String> labels = new ArrayList<>();
        List<Runnable> actions = new ArrayList<>();
        labels.add(getString(R.string.watch_ad_dialog_watch));
        actions.add(this::watchAd);
        if (tickets.hasTicket()) {
            labels.add(getString(R.string.watch_ad_dialog_ticket, held != null ? held : 0));
            actions.add(this::useTicket);
        }
        labels.add(getString(R.string.watch_ad_dialog_store));
        actions.add(() -> {
            Listener target = target();
            if (target != null) {
                target.onStoreClick();
            }
        });
        labels.add(getString(R.string.watch_ad_dialog_unlock_all));
        actions.add(() -> {
            dismissAllowingStateLoss();
            Listener target = target();
            if (target != null) {
                target.onUnlockAllClick();
            }
        });
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setTitle(R.string.watch_ad_dialog_title)
                .setItems(labels.toArray(new CharSequence[0]), null)
                .setNegativeButton(R.string.watch_ad_dialog_close, (d, which) -> close())
                .create();
        // Items are wired by hand so a choice that keeps the dialog up (ad still loading) does not close it.
        dialog.getListView().setOnItemClickListener((parent, view, position, id) -> actions.get(position).run());
        return dialog;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        Listener target = target();
        if (target != null) {
            target.onClosed();
        }
    }

    /** Plays the rewarded video when one is loaded, else the bottom ad; with neither, loads one and stays. */
    void watchAd() {
        Listener target = target();
        if (target == null) {
            dismissAllowingStateLoss();
            return;
        }
        if (target.isAdLoaded(false)) {
            dismissAllowingStateLoss();
            target.onWatchAd(false);
        } else if (target.isAdLoaded(true)) {
            dismissAllowingStateLoss();
            target.onWatchAd(true);
        } else {
            target.loadAd(false);
            Toast.makeText(requireContext(), R.string.watch_ad_dialog_loading, Toast.LENGTH_SHORT).show();
        }
    }

    /** Spends a ticket; the picture is unlocked only when the spend went through. */
    void useTicket() {
        Listener target = target();
        dismissAllowingStateLoss();
        if (target != null && target.onUseTicket()) {
            target.onUnlocked();
        }
    }

    void close() {
        dismissAllowingStateLoss();
        Listener target = target();
        if (target != null) {
            target.onClosed();
        }
    }

    /** Answers the dialog through a {@link Callback}. */
    static final class CallbackListener implements Listener {
        private final Callback callback;

        CallbackListener(Callback callback) {
            this.callback = callback;
        }

        @Override
        public boolean isAdLoaded(boolean withBottomAd) {
            return callback.canUnlock(withBottomAd);
        }

        @Override
        public void loadAd(boolean withBottomAd) {
            callback.onAdResult(withBottomAd);
        }

        @Override
        public void onWatchAd(boolean withBottomAd) {
            callback.onAdClosed(withBottomAd);
        }

        @Override
        public boolean onUseTicket() {
            return callback.isTicketAvailable();
        }

        @Override
        public void onStoreClick() {
            callback.onPurchaseClick();
        }

        @Override
        public void onUnlockAllClick() {
            callback.onGoPremium();
        }

        @Override
        public void onUnlocked() {
            callback.onSkip();
        }

        @Override
        public void onClosed() {
            callback.onCancel();
        }
    }
}
