package com.norsalix.art.request;

/**
 * The server's answer to the country check: the country the request came from (ISO 3166 code) and
 * the settings that apply there.
 */
public class CountryConfigResponse {
    public String country;
    public String config;

    @Override
    public String toString() {
        return "CountryConfigResponse(country=" + country + ", config=" + config + ")";
    }
}
