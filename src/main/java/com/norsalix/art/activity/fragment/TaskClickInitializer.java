package com.norsalix.art.activity.fragment;

/**
 * Made once per gallery tap listener when the listener is created; it holds nothing and does
 * nothing beyond being made.
 */
public final class TaskClickInitializer {
}
