package com.ixvonix.lib;

import kotlin.jvm.internal.Intrinsics;

import java.io.File;
import java.io.FileFilter;
import java.util.regex.Pattern;

public final class CpuCoreFileFilter implements FileFilter {
    @Override
    public final boolean accept(File file) {
        Intrinsics.checkNotNullParameter(file, "pathname");
        // Matches cpu followed by one or more digits, because the whole name must match.
        // cpu10 and above are accepted too.
        return Pattern.matches("cpu[0-9]+", file.getName());
    }
}
