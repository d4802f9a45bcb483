package com.ixvonix.lib;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The app's repositories and the event sources they keep, reached from the screens and
 * callbacks: the event repository (under both names the code reads) and one source per card,
 * badge and puzzle event key.
 */
public final class ContentRepositoryHolder {
    public static final EventRepository eventRepository = new EventRepository();
    public static final EventRepository repository = eventRepository;

    public static final Map<String, CardEventSource> cardSources = new LinkedHashMap<>();
    public static final Map<String, BadgeEventSource> badgeSources = new LinkedHashMap<>();
    /** Puzzle event sources by event key. */
    public static final Map<String, PuzzleEventSource> sources = new LinkedHashMap<>();

    private ContentRepositoryHolder() {
    }

    /** The unlocked tasks' sync states by task id; a cloud download marks each changed. */
    @SuppressWarnings("rawtypes")
    public static final Map unlockTaskStates = new LinkedHashMap<String, UnlockTaskState>();
}
