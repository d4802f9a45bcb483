package com.ixvonix.lib;

import kotlin.random.Random;

/** Kotlin's default random source, used to sample which errors get reported. */
public final class RandomSource {
    public static final Random defaultRandom = Random.Default;

    private RandomSource() {
    }
}
