/*
 * Immutable value holding one session's ids, index, event timestamp, data collection status,
 * installation id and authentication token. Equality compares all seven fields, and hashCode mixes
 * the same seven, so equal objects hash alike. toString prints every field, the token included.
 */
package com.ixvonix.lib;

public final class SessionInfo {
    public final String sessionId;
    public final String firstSessionId;
    public final int sessionIndex;
    public final long eventTimestampUs;
    public final DataCollectionStatus dataCollectionStatus;
    public final String firebaseInstallationId;
    public final String firebaseAuthenticationToken;

    public SessionInfo(String sessionId, String firstSessionId, int sessionIndex, long eventTimestampUs,
            DataCollectionStatus dataCollectionStatus, String firebaseInstallationId,
            String firebaseAuthenticationToken) {
        // Three of the string fields are checked here before any field is assigned.
        KotlinChecks.requireParamNotNull(sessionId, "sessionId");
        KotlinChecks.requireParamNotNull(firstSessionId, "firstSessionId");
        KotlinChecks.requireParamNotNull(firebaseAuthenticationToken, "firebaseAuthenticationToken");
        this.sessionId = sessionId;
        this.firstSessionId = firstSessionId;
        this.sessionIndex = sessionIndex;
        this.eventTimestampUs = eventTimestampUs;
        this.dataCollectionStatus = dataCollectionStatus;
        this.firebaseInstallationId = firebaseInstallationId;
        this.firebaseAuthenticationToken = firebaseAuthenticationToken;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SessionInfo)) {
            return false;
        }
        SessionInfo sessionInfo = (SessionInfo) other;
        // Fields are compared in declaration order and the first mismatch returns false; areEqual
        // is used for the object fields, and == for the index and timestamp.
        if (!KotlinChecks.areEqual(this.sessionId, sessionInfo.sessionId)) {
            return false;
        }
        if (!KotlinChecks.areEqual(this.firstSessionId, sessionInfo.firstSessionId)) {
            return false;
        }
        if (this.sessionIndex != sessionInfo.sessionIndex) {
            return false;
        }
        if (this.eventTimestampUs != sessionInfo.eventTimestampUs) {
            return false;
        }
        if (!KotlinChecks.areEqual(this.dataCollectionStatus, sessionInfo.dataCollectionStatus)) {
            return false;
        }
        if (!KotlinChecks.areEqual(this.firebaseInstallationId, sessionInfo.firebaseInstallationId)) {
            return false;
        }
        if (!KotlinChecks.areEqual(this.firebaseAuthenticationToken, sessionInfo.firebaseAuthenticationToken)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int hashCode = this.sessionId.hashCode();
        // The hash is built inside out: the sessionId hash times 31 is mixed with firstSessionId,
        // then the index and the timestamp. The status hash is added and the sum times 31 is mixed
        // with the installation id. The token hash is added last.
        return this.firebaseAuthenticationToken.hashCode() + ErrorLogUtil.mixStringHash((this.dataCollectionStatus.hashCode() + ErrorLogUtil.mixLongHash(this.eventTimestampUs, ErrorLogUtil.mixIntHash(this.sessionIndex, ErrorLogUtil.mixStringHash(hashCode * 31, 31, this.firstSessionId), 31), 31)) * 31, 31, this.firebaseInstallationId);
    }

    @Override
    public final String toString() {
        // The output reads as SessionInfo(sessionId=a, firstSessionId=a, sessionIndex=0, ...) with
        // each field named in declaration order.
        StringBuilder builder = new StringBuilder("SessionInfo(sessionId=");
        builder.append(this.sessionId);
        builder.append(", firstSessionId=");
        builder.append(this.firstSessionId);
        builder.append(", sessionIndex=");
        builder.append(this.sessionIndex);
        builder.append(", eventTimestampUs=");
        builder.append(this.eventTimestampUs);
        builder.append(", dataCollectionStatus=");
        builder.append(this.dataCollectionStatus);
        builder.append(", firebaseInstallationId=");
        builder.append(this.firebaseInstallationId);
        builder.append(", firebaseAuthenticationToken=");
        // The token is printed as it is, and the helper appends the closing parenthesis.
        return TrackingUtils.appendAndClose(builder, this.firebaseAuthenticationToken, ')');
    }
}
