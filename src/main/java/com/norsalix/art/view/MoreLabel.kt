/*
 * Yields the localized "more" label, lowercased, as a callable function value.
 */
package com.norsalix.art.view

import android.content.Context
import com.coloring.games.coloring.book.paint.by.numbers.R
import java.util.Locale

class MoreLabel(val context: Context) : () -> String {

    override fun invoke(): String {
        // Locale.ROOT avoids locale-specific lowercasing rules.
        return context.resources
            .getString(R.string.more)
            .lowercase(Locale.ROOT)
    }
}
