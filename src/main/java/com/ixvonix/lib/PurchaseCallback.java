/*
 * Receives results for the event-unlock dialog. Type 0 takes a map of product details and writes
 * the formatted unlock-all price into the dialog. Any other type takes a purchase-result Boolean;
 * on true it logs event_pay_success and launches EventUnlockSuccessTask on the main dispatcher in
 * the dialog's lifecycle scope. Both paths return Unit.
 */
package com.ixvonix.lib;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.os.BundleKt;
import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwnerKt;

import java.util.HashMap;
import java.util.Locale;

public final class PurchaseCallback implements Callback2 {
    public final int type;
    public final EventUnlockDialog viewModel;

    public PurchaseCallback(EventUnlockDialog viewModel, int type) {
        this.type = type;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object value) {
        UnitValue unitValue = UnitValue.INSTANCE;
        switch (this.type) {
            case 0:
                HashMap hashMap = (HashMap) value;
                // A null map, or one without the unlock-all product, leaves the price text
                // unchanged.
                if (hashMap == null) {
                    return unitValue;
                }
                ProductDetails skuPrice = (ProductDetails) hashMap.get("19.99_unlock_all_event_pics");
                if (skuPrice != null) {
                    EventUnlockDialog dialog = this.viewModel;
                    Long priceMicros = skuPrice.getPriceMicros();
                    // Prices arrive in micros: 19990000 becomes 19.99, and a missing value gives
                    // 0.
                    float price = (priceMicros != null ? (float) priceMicros.longValue() : 0.0f) / 1000000.0f;
                    // Prices above 0.1 are cut, not rounded, to two decimals, so 19.999 becomes
                    // 1999 / 100 = 19.99; 0.1 or less is shown as it is.
                    if (price > 0.1d) {
                        price = ((int) (price * 100)) / 100.0f;
                    }
                    // Currency and number are joined with no space, so currency "USD" and 19.99
                    // give "USD19.99".
                    String priceText = String.format(Locale.getDefault(), "%s%s", new Object[]{skuPrice.getCurrency(), Float.valueOf(price)});
                    EventUnlockBinding binding = dialog.binding;
                    if (binding != null) {
                        ((AppCompatTextView) binding.priceText).setText(priceText);
                        return unitValue;
                    }
                    // binding is late-initialised, so a price that arrives before it is set
                    // throws.
                    KotlinChecks.throwUninitializedProperty("binding");
                    throw null;
                }
                return unitValue;
            default:
                // A false result does nothing.
                if (((Boolean) value).booleanValue()) {
                    EventReporter.logEvent(BundleKt.bundleOf(new kotlin.Pair<>("from", "popup")), "event_pay_success");
                    // The dialog's lifecycle scope is cancelled when the dialog is destroyed,
                    // which ends the success task with it.
                    LifecycleCoroutineScope scope = LifecycleOwnerKt.getLifecycleScope(this.viewModel);
                    FuriousRacingEventFragmentFactory.launch(scope, kotlinx.coroutines.Dispatchers.getMain(), null, new EventUnlockSuccessTask(this.viewModel, null), 2);
                }
                return unitValue;
        }
    }
}
