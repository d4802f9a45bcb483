package com.ixvonix.lib

/** A banner slot's ad under the name the save-finish view uses. */
typealias AdData = AdWrapper
