package com.ixvonix.lib;

import java.util.List;

/** Where transcoded videos go: their size and the file name of each output, in source order. */
public final class OutputConfig {
    public final VideoResolution resolution;
    public final List<String> names;

    public OutputConfig(VideoResolution resolution, List<String> names) {
        this.resolution = resolution;
        this.names = names;
    }
}
