package com.ixvonix.lib;

import android.graphics.Path;

import androidx.core.graphics.PathParser;

/**
 * Builds a section outline from its path string (SVG path data: "M10,10L20,10L20,20Z").
 */
public final class ep2 {
    private ep2() {
    }

    public static Path a(String pathData) {
        return PathParser.createPathFromPathData(pathData);
    }
}
