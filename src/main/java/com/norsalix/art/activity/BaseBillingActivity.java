package com.norsalix.art.activity;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.ixvonix.lib.BillingListener;
import com.ixvonix.lib.BillingViewModel;

import kotlin.Unit;

/**
 * Base of the store screens that buy through the {@link BillingViewModel}: the screen builds its
 * views in setupViews and binds buy buttons with bindPurchaseView; each purchase's result goes to
 * the screen's BillingListener, and a purchase that did not go through is told to the user.
 */
public abstract class BaseBillingActivity extends BaseActivity {
    public abstract BillingListener getBillingListener();

    /** Sets the content view, looks up the views and binds the buy buttons. */
    public abstract void setupViews();

    /** The screen's name for the analytics. */
    public abstract String getPageName();

    /** Where the screen was opened from, or null. */
    public abstract String getSourceName();

    /** Hears the store connection's state. */
    public abstract void onStateChanged(int state);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupViews();
    }

    /** Buys product sku of type ("inapp" or "subs") for this screen; the listener hears the result. */
    public final void purchase(String sku, String type, Runnable onPurchased) {
        BillingViewModel billing = new ViewModelProvider(this).get(BillingViewModel.class);
        billing.purchase(this, sku, type, bought -> {
            getBillingListener().onPurchaseResult(sku, bought);
            if (!bought) {
                android.widget.Toast.makeText(this, com.coloring.games.coloring.book.paint.by.numbers.R.string.store_purchase_not_made,
                        android.widget.Toast.LENGTH_SHORT).show();
            }
            if (bought && onPurchased != null) {
                onPurchased.run();
            }
            return Unit.INSTANCE;
        });
    }

    /** Makes view buy product sku of type; onPurchased, when given, runs once it was bought. */
    public final void bindPurchaseView(View view, String sku, String type, Runnable onPurchased) {
        if (view != null) {
            view.setOnClickListener(v -> purchase(sku, type, onPurchased));
        }
    }
}
