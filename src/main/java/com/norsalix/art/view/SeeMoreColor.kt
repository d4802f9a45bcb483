/*
 * Resolves the see-more text color resource each time it is invoked as a function.
 */
package com.norsalix.art.view

import android.content.Context
import com.coloring.games.coloring.book.paint.by.numbers.R

class SeeMoreColor(val context: Context) : () -> Int {
    override fun invoke(): Int {
        return context.getColor(R.color.news_content_see_more_text_color)
    }
}
