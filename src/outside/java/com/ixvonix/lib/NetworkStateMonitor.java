/*
 * Watches connectivity and schedules a task on every registered host when notifyListeners is
 * called. The context constructor registers a ConnectivityManager network callback, or a
 * connectivity broadcast receiver when no manager is available. stop clears the listeners and
 * undoes both kinds of registration, so it must be called to release what the constructor
 * registered.
 */
package com.ixvonix.lib;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkRequest;
import android.os.Build;

import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.UserChoiceBillingListener;

import java.util.HashSet;
import java.util.Iterator;

public final class NetworkStateMonitor {
    public final Context context;
    public final Object lock;
    public final Object listeners;
    public final BroadcastReceiver receiver;
    public boolean receiverRegistered;
    public Object networkCallback;
    public final Object connectivityManager;

    /**
     * Billing variant: keeps the two listeners and the options in the shared fields and creates
     * two BillingStateReceiver objects, flagged true and false; it registers nothing.
     */
    public NetworkStateMonitor(Context context, PurchasesUpdatedListener purchasesListener,
            UserChoiceBillingListener userChoiceListener, BillingListenerOptions options) {
        this.context = context;
        this.lock = purchasesListener;
        this.listeners = userChoiceListener;
        this.connectivityManager = options;
        this.receiver = new BillingStateReceiver(this, true);
        this.networkCallback = new BillingStateReceiver(this, false);
    }

    public static final void notifyListeners(NetworkStateMonitor monitor) {
        // Iterating under the lock keeps stop from clearing the set while tasks are being
        // enqueued.
        synchronized (monitor.lock) {
            Iterator iterator = ((HashSet) monitor.listeners).iterator();
            KotlinChecks.checkNotNullValue(iterator, "iterator(...)");
            // Schedule a refresh on every registered host.
            while (iterator.hasNext()) {
                AutoRefreshHost host = ((ConnectivityListener) iterator.next()).host;
                // Each host gets its own SwitchTask on that host's executor.
                host.executor.enqueue(new SwitchTask(host, 26));
            }
        }
    }

    public boolean isNetworkAvailable() {
        return ComparatorUtil.isConnected(this.context);
    }

    public void stop() {
        synchronized (this.lock) {
            ((HashSet) this.listeners).clear();
            if (this.receiverRegistered) {
                // Unregister failures are swallowed, such as the IllegalArgumentException Android
                // throws for a receiver it does not know.
                try {
                    this.context.unregisterReceiver((com.facebook.internal.e) this.receiver);
                } catch (Exception ignored) {
                }
            }
            ConnectivityManager manager = (ConnectivityManager) this.connectivityManager;
            // The network callback is unregistered only when a ConnectivityManager was obtained.
            if (manager != null) {
                ConnectivityCallback callback = (ConnectivityCallback) this.networkCallback;
                if (callback != null) {
                    manager.unregisterNetworkCallback(callback);
                }
            }
        }
    }

    public NetworkStateMonitor(Context context) {
        KotlinChecks.checkNotNullParameter(context, "context");
        this.context = context;
        this.lock = new Object();
        this.listeners = new HashSet<>();
        Object service = context.getSystemService("connectivity");
        // A missing or unexpected service leaves the manager null, which selects the broadcast
        // fallback below.
        this.connectivityManager = service instanceof ConnectivityManager ? (ConnectivityManager) service : null;
        this.receiver = new com.facebook.internal.e(this, 4);
        int sdk = Build.VERSION.SDK_INT;
        if (this.connectivityManager != null) {
            // Transport types 0, 1 and 3 are the NetworkCapabilities cellular, Wi-Fi and Ethernet
            // constants, so changes on any of them reach the callback.
            NetworkRequest request = new NetworkRequest.Builder().addTransportType(0).addTransportType(1)
                    .addTransportType(3).build();
            this.networkCallback = new ConnectivityCallback(this, 0);
            ((ConnectivityManager) this.connectivityManager).registerNetworkCallback(request,
                    (ConnectivityManager.NetworkCallback) this.networkCallback);
        } else {
            // Without a ConnectivityManager, fall back to the connectivity broadcast.
            try {
                IntentFilter filter = new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE");
                // From API level 33 registration goes through ReceiverRegistrar instead of the
                // plain context call.
                if (sdk >= 33) {
                    ReceiverRegistrar.register(context, (com.facebook.internal.e) this.receiver, filter);
                } else {
                    context.registerReceiver(this.receiver, filter);
                }
                // The flag is set only after registration succeeds, so stop never unregisters a
                // receiver that failed to register; such a failure leaves the monitor with no
                // source of updates.
                this.receiverRegistered = true;
            } catch (Exception ignored) {
            }
        }
    }
}
