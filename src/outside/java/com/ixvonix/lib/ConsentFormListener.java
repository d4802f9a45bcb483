/*
 * One object serves as the listener for three consent events: a consent-info update failure, a
 * consent-form load success and a consent-form load failure. Each callback forwards the form or
 * error, together with the stored cmpHandler and callback, to its own static method on
 * cmpHandler's class. The listener keeps no state of its own beyond those two fields.
 */
package com.ixvonix.lib;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;

public final class ConsentFormListener implements ConsentInformation.OnConsentInfoUpdateFailureListener,
        UserMessagingPlatform.OnConsentFormLoadSuccessListener,
        UserMessagingPlatform.OnConsentFormLoadFailureListener {
    public final com.applovin.impl.privacy.cmp.a cmpHandler;
    public final com.applovin.impl.privacy.cmp.a.a_2 callback;

    public ConsentFormListener(com.applovin.impl.privacy.cmp.a cmpHandler, com.applovin.impl.privacy.cmp.a.a_2 callback) {
        this.cmpHandler = cmpHandler;
        this.callback = callback;
    }

    @Override
    public void onConsentFormLoadFailure(FormError formError) {
        com.applovin.impl.privacy.cmp.a.b(cmpHandler, callback, formError);
    }

    @Override
    public void onConsentFormLoadSuccess(ConsentForm consentForm) {
        com.applovin.impl.privacy.cmp.a.f(cmpHandler, callback, consentForm);
    }

    @Override
    public void onConsentInfoUpdateFailure(FormError formError) {
        com.applovin.impl.privacy.cmp.a.h(cmpHandler, callback, formError);
    }
}
