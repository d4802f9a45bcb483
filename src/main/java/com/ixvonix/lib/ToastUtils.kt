/*
 * Builds toasts through companion methods that @JvmStatic also exposes as static Java methods;
 * each only creates the Toast, so the caller must call show().
 */
package com.ixvonix.lib

import android.content.Context
import android.widget.Toast

/** The app's toasts, callable as ToastUtils.makeText(...) and ToastUtils.Companion.makeText(...). */
class ToastUtils {
    companion object {
        @JvmStatic
        fun makeText(context: Context, resId: Int, duration: Int): Toast =
            ToastMaker.makeText(context, resId, duration)

        /**
         * Calls Toast directly, with no defaults mask.
         */
        @JvmStatic
        fun makeText(context: Context, text: CharSequence, duration: Int): Toast =
            Toast.makeText(context, text, duration)

        @JvmStatic
        fun makeToast(context: Context, resId: Int, duration: Int): Toast =
            ToastMaker.makeToast(context, resId, duration)
    }
}
