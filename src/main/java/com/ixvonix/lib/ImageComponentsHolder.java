package com.ixvonix.lib;

import coil.ComponentRegistry;

import kotlin.Lazy;

/**
 * What an image loader is built from: its memory cache (made on first use) and its components
 * (the keyers that turn request data into cache keys, among others).
 */
public final class ImageComponentsHolder {
    public final Lazy<?> memoryCacheLazy;
    public final ComponentRegistry components;

    public ImageComponentsHolder(Lazy<?> memoryCacheLazy, ComponentRegistry components) {
        this.memoryCacheLazy = memoryCacheLazy;
        this.components = components;
    }
}
