/*
 * Protobuf-lite builder for ConfigMessage. Getters and has-checks read the builder's current
 * instance. Each setter or clear call first calls copyOnWrite, which gives the builder its own
 * mutable copy if its instance has already been handed out by build. This keeps messages that were
 * built earlier unchanged by later edits. Every write is delegated to a static mutator on
 * ConfigMessage.
 */
package com.ixvonix.lib;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

import java.util.List;

public final class ConfigMessageBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    /**
     * Reads from the instance being built, so it reflects every setter called so far.
     */
    public final long getCount() {
        return ((ConfigMessage) this.instance).getCount();
    }

    /**
     * The has-checks report whether a field was set, which a getter alone cannot show for fields
     * that default to zero.
     */
    public final boolean hasEndTime() {
        return ((ConfigMessage) this.instance).hasEndTime();
    }

    public final boolean hasStartTime() {
        return ((ConfigMessage) this.instance).hasStartTime();
    }

    public final boolean hasDuration() {
        return ((ConfigMessage) this.instance).hasDuration();
    }

    public final void setStartTime(long value) {
        // Must come before the mutation; without it a message already returned by build would be
        // changed in place.
        copyOnWrite();
        ConfigMessage.setStartTime((ConfigMessage) this.instance, value);
    }

    public final void setExtra(ExtraData extraData) {
        copyOnWrite();
        ConfigMessage.setExtra((ConfigMessage) this.instance, extraData);
    }

    public final void setLevel(int level) {
        copyOnWrite();
        ConfigMessage.setLevel((ConfigMessage) this.instance, level);
    }

    /**
     * Returns the level field to its unset state, which differs from setting it to zero.
     */
    public final void clearLevel() {
        copyOnWrite();
        ConfigMessage.clearLevel((ConfigMessage) this.instance);
    }

    public final void setEndTime(long value) {
        copyOnWrite();
        ConfigMessage.setEndTime((ConfigMessage) this.instance, value);
    }

    public final void setName(String name) {
        copyOnWrite();
        ConfigMessage.setName((ConfigMessage) this.instance, name);
    }

    public final void setTimestamp(long value) {
        copyOnWrite();
        ConfigMessage.setTimestamp((ConfigMessage) this.instance, value);
    }

    public final void setSize(long value) {
        copyOnWrite();
        ConfigMessage.setSize((ConfigMessage) this.instance, value);
    }

    public final void setOffset(long value) {
        copyOnWrite();
        ConfigMessage.setOffset((ConfigMessage) this.instance, value);
    }

    public final void setLimit(long value) {
        copyOnWrite();
        ConfigMessage.setLimit((ConfigMessage) this.instance, value);
    }

    public final void setTag(String tag) {
        copyOnWrite();
        ConfigMessage.setTag((ConfigMessage) this.instance, tag);
    }

    /**
     * Empties the item list on the builder's own copy, leaving built messages untouched.
     */
    public final void clearItems() {
        copyOnWrite();
        ConfigMessage.clearItems((ConfigMessage) this.instance);
    }

    public final void setItems(List list) {
        copyOnWrite();
        ConfigMessage.setItems((ConfigMessage) this.instance, (List) list);
    }

    /**
     * Starts from the message's default instance, which the base builder uses as its template.
     */
    public ConfigMessageBuilder(GeneratedMessageLite defaultInstance) {
        super(defaultInstance);
    }
}
