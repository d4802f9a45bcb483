package com.ixvonix.lib;

/** The companion of {@link NewsServices} (its services are its static members). */
public final class NewsServicesCompanion {
}
