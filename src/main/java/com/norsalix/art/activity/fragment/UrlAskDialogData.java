/*
 * Plain holder for the two values the mapper above reads and writes directly on its public fields.
 * equals, hashCode and toString all use both fields.
 */
package com.norsalix.art.activity.fragment;

import com.bluelinelabs.logansquare.annotation.JsonObject;
import kotlin.jvm.internal.Intrinsics;

@JsonObject
public final class UrlAskDialogData {
    /**
     * Starts as an empty string; the generated parser can overwrite it with any string or with
     * null.
     */
    public String date = "";
    public int showCount = 0;

    public UrlAskDialogData() {
        this(0);
    }

    // Overload used by the no-argument constructor; the argument is ignored.
    public UrlAskDialogData(int i) {
    }

    @Override
    public final int hashCode() {
        // Mixes both fields as date hash × 31 + showCount. This keeps equal instances, as judged
        // by equals below, at the same hash.
        return (this.date.hashCode() * 31) + Integer.hashCode(this.showCount);
    }

    @Override
    public final String toString() {
        return "UrlAskDialogData(date=" + this.date + ", showCount=" + this.showCount + ')';
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UrlAskDialogData)) {
            return false;
        }
        UrlAskDialogData urlAskDialogData = (UrlAskDialogData) obj;
        return Intrinsics.areEqual(this.date, urlAskDialogData.date) && this.showCount == urlAskDialogData.showCount;
    }
}
