// Stand-in for HyBid's reporting event (net.pubnative.lite.sdk.analytics.ReportingEvent).
package net.pubnative.lite.sdk.analytics;

public class ReportingEvent {
}
