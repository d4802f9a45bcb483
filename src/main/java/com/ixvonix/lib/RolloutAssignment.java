/*
 * Immutable value for one Firebase Remote Config rollout assignment: the rollout and variant, the
 * parameter key and value they set, and the template version. equals compares against any
 * implementation of the base type through its getters. hashCode mixes all five fields, and
 * toString prints them in declaration order.
 */
package com.ixvonix.lib;

public final class RolloutAssignment extends com.google.firebase.remoteconfig.interop.rollouts.RolloutAssignment {
    /**
     * The four strings must be non-null, because equals and hashCode call methods on them
     * directly.
     */
    public final String rolloutId;
    public final String variantId;
    public final String parameterKey;
    public final String parameterValue;
    public final long templateVersion;

    public RolloutAssignment(String rolloutId, String variantId, String parameterKey, String parameterValue, long templateVersion) {
        this.rolloutId = rolloutId;
        this.variantId = variantId;
        this.parameterKey = parameterKey;
        this.parameterValue = parameterValue;
        this.templateVersion = templateVersion;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Accepts any RolloutAssignment implementation, not only this class, and compares through
        // its getters.
        if (obj instanceof com.google.firebase.remoteconfig.interop.rollouts.RolloutAssignment) {
            com.google.firebase.remoteconfig.interop.rollouts.RolloutAssignment assignment = (com.google.firebase.remoteconfig.interop.rollouts.RolloutAssignment) obj;
            if (this.rolloutId.equals(assignment.getRolloutId()) && this.variantId.equals(assignment.getVariantId()) && this.parameterKey.equals(assignment.getParameterKey()) && this.parameterValue.equals(assignment.getParameterValue()) && this.templateVersion == assignment.getTemplateVersion()) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Each string hash is XORed in and then multiplied by 1000003 in turn, so field order
        // matters. The long version is folded to 32 bits by XORing its two halves, as
        // Long.hashCode does, so version 5 contributes 5.
        int hashCode = (((((((this.rolloutId.hashCode() ^ 1000003) * 1000003) ^ this.variantId.hashCode()) * 1000003) ^ this.parameterKey.hashCode()) * 1000003) ^ this.parameterValue.hashCode()) * 1000003;
        long version = this.templateVersion;
        return hashCode ^ ((int) (version ^ (version >>> 32)));
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("RolloutAssignment{rolloutId=");
        sb.append(this.rolloutId);
        sb.append(", variantId=");
        sb.append(this.variantId);
        sb.append(", parameterKey=");
        sb.append(this.parameterKey);
        sb.append(", parameterValue=");
        sb.append(this.parameterValue);
        sb.append(", templateVersion=");
        return StringFormatter.appendAndBuild(sb, this.templateVersion, "}");
    }

    @Override
    public final String getRolloutId() {
        return this.rolloutId;
    }

    @Override
    public final String getVariantId() {
        return this.variantId;
    }

    @Override
    public final String getParameterKey() {
        return this.parameterKey;
    }

    @Override
    public final String getParameterValue() {
        return this.parameterValue;
    }

    @Override
    public final long getTemplateVersion() {
        return this.templateVersion;
    }
}
