/*
 * Immutable value object for one installation reply, holding a uri, an fid, a refresh token, an
 * auth token and an int response code. Equality and hashing cover all five fields with null-safe
 * checks, and toString renders the response code as a name.
 */
package com.ixvonix.lib;

public final class InstallationResponse {
    public final String uri;
    public final String fid;
    public final String refreshToken;
    public final TokenResult authToken;
    public final int responseCode;

    public InstallationResponse(String uri, String fid, String refreshToken, TokenResult authToken,
            int responseCode) {
        this.uri = uri;
        this.fid = fid;
        this.refreshToken = refreshToken;
        this.authToken = authToken;
        this.responseCode = responseCode;
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (other instanceof InstallationResponse) {
            InstallationResponse response = (InstallationResponse) other;
            // Each String and token field is compared null-safely: two nulls are equal, and a null
            // never equals a non-null value.
            if (this.uri == null ? response.uri == null : this.uri.equals(response.uri)) {
                if (this.fid == null ? response.fid == null : this.fid.equals(response.fid)) {
                    if (this.refreshToken == null ? response.refreshToken == null
                            : this.refreshToken.equals(response.refreshToken)) {
                        if (this.authToken == null ? response.authToken == null
                                : this.authToken.equals(response.authToken)) {
                            // A response code of 0 matches only another 0; any other code is
                            // compared through OrdinalUtils.areEqual.
                            if (this.responseCode == 0 ? response.responseCode == 0
                                    : OrdinalUtils.areEqual(this.responseCode, response.responseCode)) {
                                return true;
                            }
                        }
                    }
                }
            }
            return false;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int fieldHash = this.uri == null ? 0 : this.uri.hashCode();
        // Each field's hash is folded in by xor and then multiplied by 1000003, wrapping on int
        // overflow; a null field contributes 0. With a null uri this first step is just 1000003 *
        // 1000003 truncated to an int.
        int result = (fieldHash ^ 1000003) * 1000003;
        fieldHash = this.fid == null ? 0 : this.fid.hashCode();
        result = (result ^ fieldHash) * 1000003;
        fieldHash = this.refreshToken == null ? 0 : this.refreshToken.hashCode();
        result = (result ^ fieldHash) * 1000003;
        fieldHash = this.authToken == null ? 0 : this.authToken.hashCode();
        result = (result ^ fieldHash) * 1000003;
        fieldHash = this.responseCode;
        // The response code is xored in last with no further multiply, and a code of 0 adds
        // nothing.
        return result ^ (fieldHash == 0 ? 0 : OrdinalUtils.ordinalHash(fieldHash));
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("InstallationResponse{uri=");
        builder.append(this.uri);
        builder.append(", fid=");
        builder.append(this.fid);
        builder.append(", refreshToken=");
        builder.append(this.refreshToken);
        builder.append(", authToken=");
        builder.append(this.authToken);
        builder.append(", responseCode=");
        String code;
        // Code 1 prints OK and code 2 prints BAD_CONFIG; every other value, 0 included, prints the
        // word null, so code 2 ends the text with responseCode=BAD_CONFIG}.
        switch (this.responseCode) {
            case 1:
                code = "OK";
                break;
            case 2:
                code = "BAD_CONFIG";
                break;
            default:
                code = "null";
        }

        builder.append(code);
        builder.append("}");
        return builder.toString();
    }
}
