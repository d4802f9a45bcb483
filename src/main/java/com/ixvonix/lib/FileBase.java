package com.ixvonix.lib;

import java.io.File;

/**
 * Base for types backed by one file.
 */
public abstract class FileBase {
    public final File file;

    public FileBase(File file) {
        this.file = file;
    }
}
