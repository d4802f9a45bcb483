package com.ixvonix.lib;

/** Marks a class that fetches the installation id and token (EventLogger.fetchInstallationId). */
public interface InstallationIdFetcher {
}
