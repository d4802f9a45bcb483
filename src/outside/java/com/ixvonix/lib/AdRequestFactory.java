/*
 * Builds ad requests carrying the configured request agent and a fixed network extras bundle, plus
 * an ad string when the query is non-empty.
 */
package com.ixvonix.lib;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;

public final class AdRequestFactory {
	
	public FetchConfigBuilder config;
	
	public final AdRequest buildRequest(String query) {
		// config must be set before any build, because createBuilder reads it.
		if (query.isEmpty()) {
			return createBuilder().build();
		}
		else {
			return createBuilder().setAdString(query).build();
		}
	}

	public final AdRequest.Builder createBuilder() {
		return new AdRequest.Builder()
				.setRequestAgent(config.requestAgent)
				.addNetworkExtrasBundle(AdMobAdapter.class, StringFormatter.singletonBundle("query_info_type", "requester_type_5"));
	}
}
