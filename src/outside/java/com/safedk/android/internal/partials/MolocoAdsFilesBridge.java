/*
 * Opens a FileOutputStream for Moloco code and, when SafeDK.ab() is true, returns whatever
 * CreativeInfoManager.a gives back for that stream, its path and the "com.moloco" key.
 */
package com.safedk.android.internal.partials;

import com.safedk.android.SafeDK;
import com.safedk.android.analytics.brandsafety.creatives.CreativeInfoManager;
import com.safedk.android.utils.Logger;
import com.safedk.android.utils.m;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;

public class MolocoAdsFilesBridge{
    public static FileOutputStream fileOutputStreamCtor(File file) throws FileNotFoundException {
        Logger.d("MolocoAdsFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/MolocoAdsFilesBridge;->fileOutputStreamCtor(Ljava/io/File;)Ljava/io/FileOutputStream;");
        // When SafeDK.ab() is false, the plain stream is returned without path logging or the
        // CreativeInfoManager call.
        if(!SafeDK.ab()){
            Logger.d("SafeDKFiles", "fileOutputStreamCtor started SafeDK not initialized");
            return new FileOutputStream(file);
        }

        // Any logging failure is caught, so it cannot stop the file from opening.
        try{
            Logger.d("SafeDKFiles", "fileOutputStreamCtor started, file = " + (file != null ? file.getPath() : "NA") + ", isOnUiThread = " + m.c());
        } catch (Throwable e) {
            Logger.d("SafeDKFiles", "fileOutputStreamCtor Exception : " + e.getMessage());
        }

        // A FileNotFoundException propagates to the caller before CreativeInfoManager is reached.
        FileOutputStream outputStream = new FileOutputStream(file);

        return CreativeInfoManager.a("com.moloco", file.getPath(), outputStream);
    }
}
