package com.ixvonix.lib;

/** This install's Firebase installation id and auth token; either is "" when it could not be fetched. */
public final class InstallationIds {
    public final String fid;
    public final String authToken;

    public InstallationIds(String fid, String authToken) {
        this.fid = fid;
        this.authToken = authToken;
    }

    public String getFid() {
        return fid;
    }

    public String getAuthToken() {
        return authToken;
    }
}
