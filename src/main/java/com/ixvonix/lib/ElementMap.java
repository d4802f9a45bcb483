/*
 * A keyed tree node whose entries map holds child TreeElements; two maps are equal and hash alike
 * when their entries are.
 */
package com.ixvonix.lib;

import com.google.gson.internal.LinkedTreeMap;

public final class ElementMap extends TreeElement {
    public final LinkedTreeMap entries = new LinkedTreeMap(false);

    @Override
    public final boolean equals(Object obj) {
        return obj == this || ((obj instanceof ElementMap) && ((ElementMap) obj).entries.equals(this.entries));
    }

    @Override
    public final int hashCode() {
        return this.entries.hashCode();
    }

    /**
     * Returns null when the key is absent.
     */
    public final TreeElement getElement(String str) {
        return (TreeElement) this.entries.get(str);
    }
}
