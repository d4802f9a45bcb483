/*
 * Holds a header's text, icon, color and timestamp flag as a value type: equals compares all four
 * fields, hashCode combines them, and toString lists them in a Header(...) form.
 */
package com.ixvonix.lib;

public final class HeaderInfo {
    public final CharSequence headerText;
    public final boolean showTimestamp;
    /**
     * icon and color are not final, so changing either on an instance already stored in a
     * hash-based collection changes its hash and can make it unfindable there.
     */
    public int color;
    public int icon;

    public HeaderInfo(CharSequence headerText, int icon, int color, boolean showTimestamp) {
        this.icon = icon;
        this.color = color;
        this.headerText = headerText;
        this.showTimestamp = showTimestamp;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (!(other instanceof HeaderInfo) || icon != ((HeaderInfo)other).icon || color != ((HeaderInfo)other).color || !KotlinChecks.areEqual(headerText, ((HeaderInfo)other).headerText) || showTimestamp != ((HeaderInfo)other).showTimestamp) {
                return false;
            }
        }

        return true;
    }

    @Override
    public int hashCode() {
        // Icon and color are mixed first, then the text hash is added and scaled by 31.
        int hash = Integer.hashCode(icon) * 31;
        hash = ErrorLogUtil.mixHash(color, hash, 31);
        // A null text contributes 0.
        int textHash = headerText != null ? headerText.hashCode() : 0;

        hash = (hash + textHash) * 31;
        // The timestamp flag adds 1 when true and 0 when false.
        textHash = showTimestamp ? 1 : 0;

        return (textHash != 0 ? 1 : textHash) + hash;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("Header(icon=");
        builder.append(icon);
        builder.append(", color=");
        builder.append(color);
        builder.append(", headerText=");
        builder.append(headerText);
        builder.append(", showTimestamp=");
        return StringHelper.appendAndClose(builder, showTimestamp, ")");
    }
}
