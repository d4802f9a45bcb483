package com.ixvonix.lib;

/**
 * Login data from the server and the device, with the helpers its requests use.
 */
public final class LoginRepository {
    public final Object messages;
    public final Object loader;
    public final Object schedulers;
    public final RemoteSource remoteSource;
    public final LocalSource localSource;

    public LoginRepository(Object messages, Object loader, Object schedulers, RemoteSource remoteSource,
            LocalSource localSource) {
        this.messages = messages;
        this.loader = loader;
        this.schedulers = schedulers;
        this.remoteSource = remoteSource;
        this.localSource = localSource;
    }
}
