/*
 * Immutable value implementation of the data transport LogRequest. It stores the request's
 * timestamps, client info, optional log source id and name, and event list, and its
 * quality-of-service tier is always QosTier.DEFAULT. equals, hashCode and toString cover every
 * field plus that fixed tier, so two requests built from equal values are interchangeable as map
 * keys.
 */
package com.ixvonix.lib;

import com.google.android.datatransport.cct.internal.ClientInfo;
import com.google.android.datatransport.cct.internal.QosTier;

import java.util.ArrayList;

/**
 * The getters override the library's abstract accessors, so code written against the base type
 * reads these fields.
 */
public final class LogRequest extends com.google.android.datatransport.cct.internal.LogRequest {
    public final long requestTimeMs;
    public final long requestUptimeMs;
    public final ClientInfo clientInfo;
    public final Integer logSource;
    public final String logSourceName;
    public final ArrayList logEvents;

    public LogRequest(long requestTimeMs, long requestUptimeMs, ClientInfo clientInfo, Integer logSource, String logSourceName, ArrayList logEvents) {
        QosTier qosTier = QosTier.DEFAULT;
        this.requestTimeMs = requestTimeMs;
        this.requestUptimeMs = requestUptimeMs;
        this.clientInfo = clientInfo;
        this.logSource = logSource;
        this.logSourceName = logSourceName;
        this.logEvents = logEvents;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Only instances of this subclass can be equal; any other LogRequest implementation
        // compares false.
        if (obj instanceof LogRequest) {
            LogRequest logRequest = (LogRequest) ((com.google.android.datatransport.cct.internal.LogRequest) obj);
            // clientInfo and logEvents are called directly, so they must be non-null, while
            // logSource and logSourceName may be null and are compared null-safely below.
            if (this.requestTimeMs == logRequest.requestTimeMs && this.requestUptimeMs == logRequest.requestUptimeMs && this.clientInfo.equals(logRequest.clientInfo)) {
                Integer num = this.logSource;
                if (num == null ? logRequest.logSource == null : num.equals(logRequest.logSource)) {
                    String str = this.logSourceName;
                    if (str == null ? logRequest.logSourceName == null : str.equals(logRequest.logSourceName)) {
                        if (this.logEvents.equals(logRequest.logEvents)) {
                            // Both sides always use DEFAULT, so this final check always passes
                            // once the other fields match.
                            QosTier qosTier = QosTier.DEFAULT;
                            if (qosTier.equals(qosTier)) {
                                return true;
                            }
                        }
                    }
                }
                return false;
            }
            return false;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        long timeMs = this.requestTimeMs;
        long uptimeMs = this.requestUptimeMs;
        // Each field is XORed into the running value, which is then multiplied by 1000003, and
        // each long is folded by XORing its high and low 32 bits; requestTimeMs = 1 starts the
        // chain as 1 ^ 1000003 = 1000002.
        int hash = ((((int) (timeMs ^ (timeMs >>> 32)) ^ 1000003) * 1000003 ^ (int) ((uptimeMs >>> 32) ^ uptimeMs)) * 1000003 ^ this.clientInfo.hashCode()) * 1000003;
        Integer source = this.logSource;
        // A null logSource contributes 0, matching equals, where two nulls are equal.
        int hash2 = (hash ^ (source == null ? 0 : source.hashCode())) * 1000003;
        String sourceName = this.logSourceName;
        return ((hash2 ^ (sourceName != null ? sourceName.hashCode() : 0)) * 1000003 ^ this.logEvents.hashCode()) * 1000003 ^ QosTier.DEFAULT.hashCode();
    }

    @Override
    public final String toString() {
        return "LogRequest{requestTimeMs=" + this.requestTimeMs + ", requestUptimeMs=" + this.requestUptimeMs + ", clientInfo=" + this.clientInfo + ", logSource=" + this.logSource + ", logSourceName=" + this.logSourceName + ", logEvents=" + this.logEvents + ", qosTier=" + QosTier.DEFAULT + "}";
    }

    @Override
    public final long getRequestTimeMs() {
        return this.requestTimeMs;
    }

    @Override
    public final long getRequestUptimeMs() {
        return this.requestUptimeMs;
    }

    @Override
    public final ClientInfo getClientInfo() {
        return this.clientInfo;
    }

    @Override
    public final Integer getLogSource() {
        return this.logSource;
    }

    @Override
    public final String getLogSourceName() {
        return this.logSourceName;
    }

    @Override
    public final java.util.List getLogEvents() {
        // Returns the stored list itself, so changes a caller makes to it also change this
        // request's equality and hash.
        return this.logEvents;
    }

    @Override
    public final QosTier getQosTier() {
        return QosTier.DEFAULT;
    }
}
