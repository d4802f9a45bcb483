package com.renlarix.sdk.concurrency

import android.os.Handler
import android.os.Looper

/** The main-thread handler the SDK posts its deferred work to. */
val globalHandler: Handler by lazy { Handler(Looper.getMainLooper()) }
