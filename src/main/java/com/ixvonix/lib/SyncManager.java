package com.ixvonix.lib;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

/**
 * How screens ask cloud save to keep a changed data type: a device check first, then the type is
 * uploaded unless the save belongs to another device (a screen then asks the user). The four
 * request names are the ones the screens use; all do the same.
 */
public final class SyncManager {
    public static final SyncManager INSTANCE = new SyncManager();

    private SyncManager() {
    }

    /** The device check's outcomes as the log-in screen names them; onFailure is onError. */
    public interface DeviceCheckCallback extends DeviceInfoCallback {
        void onFailure(Throwable error);

        @Override
        default void onError(Throwable error) {
            onFailure(error);
        }
    }

    public static void requestSync(Context context, String type) {
        if (context instanceof FragmentActivity) {
            DataSyncManager.checkDeviceInfo(context, new ActivityTaskCallback(4, (FragmentActivity) context, type));
        } else {
            DataSyncManager.checkDeviceInfoWithSource(context, type);
        }
    }

    public static void syncPrefs(Context context, String type) {
        requestSync(context, type);
    }

    public static void sync(Context context, String type) {
        requestSync(context, type);
    }

    public static void onDataChanged(Context context, String type) {
        requestSync(context, type);
    }

    public static void setSyncStatus(Context context, String state) {
        DataSyncManager.setLastSyncState(context, state);
    }

    public static void checkDeviceInfo(Context context, DeviceCheckCallback callback) {
        DataSyncManager.checkDeviceInfo(context, callback);
    }

    /** The user's answer to the sync dialog. */
    public interface SyncDialogListener {
        void onSync(boolean required);

        void onLater();
    }

    /** Told when the "logged in on another device" notice is closed. */
    public interface DeviceChangedListener {
        void onClosed();
    }

    /**
     * Asks whether to sync with the cloud save. A required sync (nothing saved in the cloud yet)
     * can't be put off: the dialog is not cancelable and has only the sync button.
     */
    public static void showSyncDialog(FragmentActivity activity, SyncDialogListener listener, boolean required) {
        if (!DeviceChecker.canShowDialog(activity)) {
            return;
        }
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(activity)
                .setTitle(com.coloring.games.coloring.book.paint.by.numbers.R.string.sync_dialog_title)
                .setMessage(required
                        ? com.coloring.games.coloring.book.paint.by.numbers.R.string.sync_dialog_message_required
                        : com.coloring.games.coloring.book.paint.by.numbers.R.string.sync_dialog_message_optional)
                .setPositiveButton(com.coloring.games.coloring.book.paint.by.numbers.R.string.sync_dialog_sync,
                        (dialog, which) -> listener.onSync(required))
                .setCancelable(!required);
        if (!required) {
            builder.setNegativeButton(com.coloring.games.coloring.book.paint.by.numbers.R.string.sync_dialog_later,
                    (dialog, which) -> listener.onLater());
            builder.setOnCancelListener(dialog -> listener.onLater());
        }
        builder.show();
    }

    /**
     * Tells the user the cloud save belongs to another device (the tree's LogInOnOtherDeviceDialog,
     * one at a time; a toast when it can't show) and tells the listener when it is closed.
     */
    public static void showDeviceChangedDialog(FragmentActivity activity, DeviceChangedListener listener) {
        if (!LogInOnOtherDeviceDialog.isShowing && DeviceChecker.canShowDialog(activity)) {
            LogInOnOtherDeviceDialog dialog = new LogInOnOtherDeviceDialog();
            dialog.setCancelable(false);
            if (activity instanceof androidx.appcompat.app.AppCompatActivity) {
                dialog.listener = new LogInDialogListener((androidx.appcompat.app.AppCompatActivity) activity);
            }
            dialog.getLifecycle().addObserver(new androidx.lifecycle.DefaultLifecycleObserver() {
                @Override
                public void onDestroy(androidx.lifecycle.LifecycleOwner owner) {
                    if (!activity.isChangingConfigurations()) {
                        listener.onClosed();
                    }
                }
            });
            dialog.show(activity.getSupportFragmentManager(), "log_in_on_different_device");
            return;
        }
        ToastMaker.makeText(activity, StringRes.log_in_on_different_device, 1).show();
        listener.onClosed();
    }
}
