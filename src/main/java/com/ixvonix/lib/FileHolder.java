/*
 * Abstract FileBase subclass whose only constructor hands the given File to FileBase.
 */
package com.ixvonix.lib;

import java.io.File;

public abstract class FileHolder extends FileBase {
    public FileHolder(File file) {
        super(file);
    }
}
