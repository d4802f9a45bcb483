package com.ixvonix.lib;

/**
 * Collects the parts of one rollout assignment. build fails on a missing part: the four strings,
 * and the timestamp (bit 1 of setMask marks it as set).
 */
public final class RolloutAssignmentBuilder {
    public String rolloutId;
    public String variantId;
    public String parameterKey;
    public String parameterValue;
    public long timestamp;
    public int setMask;

    public RolloutAssignment build() {
        if (setMask == 1 && rolloutId != null && variantId != null && parameterKey != null
                && parameterValue != null) {
            return new RolloutAssignment(rolloutId, variantId, parameterKey, parameterValue, timestamp);
        }
        StringBuilder missing = new StringBuilder();
        if (rolloutId == null) {
            missing.append(" rolloutId");
        }
        if (variantId == null) {
            missing.append(" variantId");
        }
        if (parameterKey == null) {
            missing.append(" parameterKey");
        }
        if (parameterValue == null) {
            missing.append(" parameterValue");
        }
        if ((setMask & 1) == 0) {
            missing.append(" templateVersion");
        }
        throw new IllegalStateException("Missing required properties:" + missing);
    }
}
