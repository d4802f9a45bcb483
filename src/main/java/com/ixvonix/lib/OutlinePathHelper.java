/*
 * Sets an outline's shape from a path, in a method that is kept from inlining.
 */
package com.ixvonix.lib;

import android.graphics.Outline;
import android.graphics.Path;

import androidx.annotation.DoNotInline;
import androidx.annotation.NonNull;

public abstract class OutlinePathHelper {
	@DoNotInline
	public static void setOutlinePath(@NonNull Outline outline, @NonNull Path path) {
		outline.setPath(path);
	}
}
