// Stand-in for HyBid's user agent provider (net.pubnative.lite.sdk.UserAgentProvider).
package net.pubnative.lite.sdk;

import android.content.Context;
import android.content.SharedPreferences;

public class UserAgentProvider {
    public String userAgent;

    /** Reads the user agent kept in the preferences, else the system's, and stores it back. */
    public static void a(UserAgentProvider provider, Context context, SharedPreferences preferences) {
        String agent = preferences.getString("hybid_user_agent", null);
        if (agent == null) {
            agent = System.getProperty("http.agent", "");
            preferences.edit().putString("hybid_user_agent", agent).apply();
        }
        provider.userAgent = agent;
    }
}
