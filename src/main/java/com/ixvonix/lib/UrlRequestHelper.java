/*
 * Gathers static one-call wrappers around Android platform APIs: the android.net.http UrlRequest
 * builder and upload sink, custom-audience builders from adservices, and the credential
 * exceptions. Each method forwards its arguments to a single platform call and adds no checks, so
 * a null receiver throws NullPointerException.
 */
package com.ixvonix.lib;

import android.adservices.customaudience.CustomAudience;
import android.adservices.customaudience.JoinCustomAudienceRequest;
import android.adservices.customaudience.LeaveCustomAudienceRequest;
import android.credentials.ClearCredentialStateException;
import android.credentials.CreateCredentialException;
import android.credentials.GetCredentialException;
import android.net.http.UploadDataProvider;
import android.net.http.UploadDataSink;
import android.net.http.UrlRequest;

import java.util.concurrent.Executor;

public abstract class UrlRequestHelper {

    public static void applyHttpMethod(UrlRequest.Builder builder, String method) {
        builder.setHttpMethod(method);
    }

    /**
     * The builder is created and dropped, so only its construction runs and nothing reaches the
     * caller.
     */
    public static void newLeaveAudienceRequestBuilder() {
        new LeaveCustomAudienceRequest.Builder();
    }

    public static void newJoinAudienceRequestBuilder() {
        new JoinCustomAudienceRequest.Builder();
    }

    public static CustomAudience.Builder newCustomAudienceBuilder() {
        return new CustomAudience.Builder();
    }

    public static ClearCredentialStateException newClearCredentialStateException(String type, String message) {
        return new ClearCredentialStateException(type, message);
    }

    public static CreateCredentialException newCreateCredentialException(String type, String message) {
        return new CreateCredentialException(type, message);
    }

    public static GetCredentialException newGetCredentialException(String type, String message) {
        return new GetCredentialException(type, message);
    }

    /**
     * Returns the same builder for chaining, now allowing direct-executor calls.
     */
    public static UrlRequest.Builder allowDirectExecutor(UrlRequest.Builder builder) {
        return builder.setDirectExecutorAllowed(true);
    }

    /**
     * false tells the sink that this read was not the final chunk of the upload body.
     */
    public static void signalReadSucceeded(UploadDataSink uploadDataSink) {
        uploadDataSink.onReadSucceeded(false);
    }

    public static void setUploadProvider(UrlRequest.Builder requestBuilder, UploadDataProvider uploadDataProvider, Executor executor) {
        requestBuilder.setUploadDataProvider(uploadDataProvider, executor);
    }

    /**
     * Sets the Range header to the given string as it is, so the caller must format it, for
     * example bytes=0-1023.
     */
    public static void addRangeHeader(UrlRequest.Builder builder, String str) {
        builder.addHeader("Range", str);
    }

    public static void addUserAgentHeader(UrlRequest.Builder builder, String str) {
        builder.addHeader("User-Agent", str);
    }

    public static void addHeader(UrlRequest.Builder requestBuilder, String str, String str2) {
        requestBuilder.addHeader(str, str2);
    }

    /**
     * These three methods have empty bodies, so calling them has no effect.
     */
    public static void noOp() {
    }

    public static void emptyHook() {
    }

    public static void placeholder() {
    }
}
