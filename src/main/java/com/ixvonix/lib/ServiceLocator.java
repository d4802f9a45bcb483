package com.ixvonix.lib;

/** Process-wide services the application installs at start (the event repository). */
public final class ServiceLocator {
    public static final ServiceLocator holder = new ServiceLocator();

    public EventRepository eventRepository;

    private ServiceLocator() {
    }
}
