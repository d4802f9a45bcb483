package com.facebook

import com.ixvonix.lib.PaintingTaskRepository
import java.util.concurrent.Callable

/**
 * The app's background reads, chosen by kind. Kind 11: the music URL of task [value] from its
 * resource record, or "" when it has none.
 */
class l(private val value: String, private val kind: Int) : Callable<String> {
    override fun call(): String = when (kind) {
        11 -> PaintingTaskRepository.getResourceState(value)?.music ?: ""
        else -> throw IllegalStateException("l kind $kind")
    }
}
