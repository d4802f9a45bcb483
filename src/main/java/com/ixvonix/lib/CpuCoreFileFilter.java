package com.ixvonix.lib;

import kotlin.jvm.internal.Intrinsics;

import java.io.File;
import java.io.FileFilter;
import java.util.regex.Pattern;

public final class CpuCoreFileFilter implements FileFilter {
    @Override
    public final boolean accept(File file) {
        Intrinsics.checkNotNullParameter(file, "pathname");
        // Matches only cpu0 to cpu9, because the whole name must match and only one digit is
        // allowed. cpu10 is rejected.
        return Pattern.matches("cpu[0-9]", file.getName());
    }
}
