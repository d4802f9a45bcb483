/*
 * Coroutine body for the app-transfer prompt's download button. create makes a fresh copy bound to
 * the same source, and invoke runs that copy's invokeSuspend directly. That body never suspends,
 * so the whole action finishes in one call. The store intent is built from the prompt dialog's
 * context and the offered package name, and a per-package flag is stored only once the store
 * screen has been started.
 */
package com.ixvonix.lib;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * The download button of the app-transfer prompt: opens the offered app's store page and records
 * that its download was started, so the next tap only closes the prompt.
 */
public final class DownloadAppAction extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final AppTransferItem source;

    public DownloadAppAction(AppTransferItem source, Continuation<? super DownloadAppAction> completion) {
        // The arity 2 matches the two arguments of Function2, a scope and a continuation.
        super(2, (Continuation) completion);
        this.source = source;
    }

    @Override
    public Continuation create(Object value, Continuation completion) {
        return new DownloadAppAction(source, (Continuation) completion);
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> completion) {
        return ((DownloadAppAction) create(scope, completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        // Rethrows if the coroutine was resumed with a failure, so a failed start never opens the
        // store.
        ResultKt.throwOnFailure(result);
        Dialog dialog = source.dialog;
        // With no dialog there is no context to start from, and the action does nothing.
        Context context = dialog != null ? dialog.getContext() : null;
        if (context != null && source.packageName != null) {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + source.packageName));
            // Lets startActivity work even when the dialog's context is not an Activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            try {
                context.startActivity(intent);
                // Reached only when startActivity returned, so a missing store app leaves the flag
                // unset; for package a.b the key is prefDownloadSpecificApp_a.b.
                EventTracker.putBoolean("prefDownloadSpecificApp_" + source.packageName, true);
            } catch (RuntimeException e) {
                // An absent store app surfaces here as a RuntimeException, for example
                // ActivityNotFoundException; it is logged and swallowed.
                Log.w("DownloadAppAction", "No store app for " + source.packageName, e);
            }
        }
        return Unit.INSTANCE;
    }
}
