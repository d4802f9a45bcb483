package com.ixvonix.lib;

import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;

/** Hands out the factory a screen's view models are made with, asked each time it is needed. */
public interface ViewModelFactorySupplier extends Function0<ViewModelProvider.Factory> {
}
