/*
 * Keeps a set of allowed event parameter names and removes every other key from event Bundles.
 * loadAllowedParams must run first, because filterParams returns without changes while
 * allowedParams is null or enabled is false. CrashSafeguard wraps both methods: once it reports
 * the object as crashing they return at once, and any Throwable they catch is handed to it instead
 * of being thrown.
 */
package com.ixvonix.lib;

import android.os.Bundle;

import com.facebook.FacebookSdk;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import org.json.JSONArray;

public final class AppEventParamFilter {
    public static HashSet<String> allowedParams;
    public static boolean enabled;

    public static final AppEventParamFilter INSTANCE = new AppEventParamFilter();

    public static final LazyValue3 lazyAllowedParams = LazyCreators.create(Initializers.allowedParams);

    /**
     * Takes the allowed names from the app's settings. An absent or empty list, or an error while
     * reading it, falls back to the lazy default set. If no settings are found, it returns early
     * and the previous allowedParams is kept.
     */
    public final void loadAllowedParams() {
        if (CrashSafeguard.isObjectCrashing(this)) {
            return;
        }
        try {
            com.facebook.internal.w settings = com.facebook.internal.z.h(FacebookSdk.getApplicationId(), false);
            if (settings == null) {
                return;
            }
            JSONArray c = settings.m;
            HashSet hashSet = null;
            if (!CrashSafeguard.isObjectCrashing(this) && c != null) {
                try {
                    // An empty array counts as absent, so the lazy default is used rather than a
                    // set that would strip every key.
                    if (c.length() == 0) {
                        c = null;
                    }
                    if (c != null) {
                        hashSet = new HashSet();
                        int length = c.length();
                        // Reads every index from 0 to length - 1. Duplicate names collapse into
                        // one set entry.
                        if (length > 0) {
                            int i = 0;
                            while (true) {
                                int i2 = i + 1;
                                String string = c.getString(i);
                                hashSet.add(string);
                                if (i2 >= length) {
                                    break;
                                } else {
                                    i = i2;
                                }
                            }
                        }
                    }
                } catch (Throwable th) {
                    CrashSafeguard.handleThrowable(this, th);
                    hashSet = null;
                }
            }
            if (hashSet == null && !CrashSafeguard.isObjectCrashing(this)) {
                try {
                    hashSet = (HashSet) lazyAllowedParams.getValue();
                } catch (Throwable th) {
                    CrashSafeguard.handleThrowable(this, th);
                }
            }
            // This can be null when the fallback throws, and filterParams then leaves every Bundle
            // as it is.
            allowedParams = hashSet;
        } catch (Throwable th2) {
            CrashSafeguard.handleThrowable(this, th2);
        }
    }

    /**
     * Edits the Bundle in place. For example, with allowed {a} and a Bundle {a:1, b:2}, the result
     * is {a:1, pm:"1"}.
     */
    public static final void filterParams(Bundle bundle) {
        if (CrashSafeguard.isObjectCrashing(AppEventParamFilter.class)) {
            return;
        }
        try {
            if (enabled && bundle != null) {
                if (bundle.isEmpty()) {
                    return;
                }
                HashSet<String> hashSet = allowedParams;
                if (hashSet == null) {
                    return;
                }
                // Disallowed keys are collected first and removed afterwards, because removing
                // them while iterating keySet would change the set being iterated.
                ArrayList arrayList = new ArrayList();
                Set<String> keySet = bundle.keySet();
                for (String str : keySet) {
                    HashSet<String> hashSet2 = allowedParams;
                    if (!hashSet2.contains(str)) {
                        arrayList.add(str);
                    }
                }
                Iterator it = arrayList.iterator();
                while (it.hasNext()) {
                    bundle.remove((String) it.next());
                }
                // Added after filtering, so the "pm" marker stays in the Bundle even when it is
                // not an allowed name. Empty Bundles return earlier and never get it.
                bundle.putString("pm", "1");
                return;
            }
        } catch (Throwable th) {
            CrashSafeguard.handleThrowable(AppEventParamFilter.class, th);
        }
    }
}
