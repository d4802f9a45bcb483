package com.ixvonix.lib;

import android.graphics.Bitmap;

import coil.memory.MemoryCache;

import java.util.Map;

/**
 * A memory cache for images supported by Coil.
 * For each key, it stores a Bitmap together with its extras.
 */
public interface ImageMemoryCache {
  MemoryCache.Value get2(MemoryCache.Key key);

  /**
   * The caller supplies size; it is not worked out from the bitmap here. The extras are kept
   * alongside the bitmap under the same key.
   */
  void put2(MemoryCache.Key key, Bitmap bitmap, Map extras, int size);

  void trimMemory(int level);
}
