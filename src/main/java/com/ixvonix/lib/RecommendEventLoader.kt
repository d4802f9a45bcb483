package com.ixvonix.lib

import android.view.View
import androidx.fragment.app.FragmentActivity
import com.bumptech.glide.Glide
import com.norsalix.art.model.EventItem
import kotlinx.coroutines.CoroutineScope

/**
 * The events tab's recommendation (new layout): once the event list has loaded, the newest running
 * event fills the recommend card (name, banner), and a tap opens it as a "recommend" click.
 */
class RecommendEventLoader(val fragment: EventTabFragment, val activity: FragmentActivity) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        EventRepository.runningEvents().observe(fragment.viewLifecycleOwner) { events ->
            val item = events.maxByOrNull { it.startAt ?: 0L }
            if (item == null) {
                fragment.clRecommendEventContainer.visibility = View.GONE
            } else {
                bind(item)
            }
        }
    }

    fun bind(item: EventItem) {
        fragment.clRecommendEventContainer.visibility = View.VISIBLE
        fragment.tvRecommendTitle?.text = item.name ?: ""
        val preview = fragment.ivRecommendPreview
        if (preview != null && ContextUtils.isValidContext(activity)) {
            Glide.with(activity).load(item.banner).into(preview)
        }
        fragment.clRecommendEventContainer.setOnClickListener { fragment.onEventClick(item, "recommend") }
    }
}
