/*
 * Wraps a set of rollout assignments as the Firebase interop RolloutsState, rejecting null and
 * comparing by set contents, so two states holding equal assignment sets are equal and hash alike.
 */
package com.ixvonix.lib;

import java.util.Set;

/**
 * The rollout assignments active in the current remote config.
 */
public final class RolloutsState extends com.google.firebase.remoteconfig.interop.rollouts.RolloutsState {
    private final Set<com.google.firebase.remoteconfig.interop.rollouts.RolloutAssignment> rolloutAssignments;

    @SuppressWarnings("unchecked")
    public RolloutsState(Set<? extends com.google.firebase.remoteconfig.interop.rollouts.RolloutAssignment> rolloutAssignments) {
        // A null set fails here at construction rather than later in getRolloutAssignments.
        if (rolloutAssignments == null) {
            throw new NullPointerException("Null rolloutAssignments");
        }
        this.rolloutAssignments =
                (Set<com.google.firebase.remoteconfig.interop.rollouts.RolloutAssignment>) rolloutAssignments;
    }

    @Override
    public Set<com.google.firebase.remoteconfig.interop.rollouts.RolloutAssignment> getRolloutAssignments() {
        return rolloutAssignments;
    }

    @Override
    public boolean equals(Object obj) {
        return obj == this || (obj instanceof RolloutsState
                && rolloutAssignments.equals(((RolloutsState) obj).rolloutAssignments));
    }

    @Override
    public int hashCode() {
        // XOR with 1000003 keeps hashCode consistent with equals, which compares only the set.
        return rolloutAssignments.hashCode() ^ 1000003;
    }
}
