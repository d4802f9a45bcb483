package com.facebook.internal;

import com.ixvonix.lib.MultiTypeCallback;
import com.ixvonix.lib.SettingsController;

import org.json.JSONObject;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.Callable;

/**
 * Background work of several owners, chosen by kind. Kind 6: the crash reporter's settings
 * fetch for the controller held by the owner; this build has no settings server, so it answers
 * with the copy cached on disk, or null when there is none or it cannot be read.
 */
public final class C implements Callable<Object> {
    public final Object owner;
    public final int kind;

    public C(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public Object call() throws Exception {
        if (kind != 6) {
            throw new IllegalStateException("C kind " + kind);
        }
        SettingsController controller = (SettingsController) ((MultiTypeCallback) owner).second;
        File file = controller.cachedSettingsIo.settingsFile;
        if (!file.isFile()) {
            return null;
        }
        try {
            return new JSONObject(kotlin.io.FilesKt.readText(file, StandardCharsets.UTF_8));
        } catch (Exception e) {
            return null;
        }
    }
}
