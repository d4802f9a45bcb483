package com.ixvonix.lib;

import com.norsalix.art.model.ThemeInfo;

import java.util.concurrent.Callable;

/**
 * Hands the theme of a theme response to its observer as a successful state, off the main thread.
 */
public final class ThemeMapper implements Callable<Object> {
    private final ThemeInfo themeInfo;
    private final int kind;

    public ThemeMapper(ThemeInfo themeInfo, int kind) {
        this.themeInfo = themeInfo;
        this.kind = kind;
    }

    @Override
    public Object call() {
        return new ViewState(ResultStatus.SUCCESS, themeInfo, null);
    }
}
