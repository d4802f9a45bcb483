/*
 * Binds scratch-card rewards to fixed-height image cells and tracks one selected position. Whether
 * a card counts as scratched is read from ScratchcardInfo.INSTANCE when a row is bound and again
 * when it is tapped, so a card scratched elsewhere shows its reward once its row is rebound.
 * setRewardList replaces the data and may move the selection. A tap moves the selection, rebinds
 * the old and new rows, then tells the listener which kind of card was picked.
 */
package com.norsalix.art.activity

import android.content.Context
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import com.coloring.games.coloring.book.paint.by.numbers.R
import com.norsalix.art.model.ScratchcardInfo
import com.norsalix.art.model.ScratchcardReward

/**
 * The scratch card grid of the scratchcard event: a card not yet scratched shows the scratch
 * mask, a scratched one its reward. Tapping a card selects it and hands it to the listener, as a
 * revealed reward or as a card still to scratch.
 */
class ScratchcardCardAdapter(val context: Context) : RecyclerView.Adapter<ScratchcardCardAdapter.CardHolder>() {

    interface ScratchcardCardSelectListener {
        fun onSelected(reward: ScratchcardReward)
        fun onScratchSelected(reward: ScratchcardReward)
    }

    class CardHolder(val imageView: AppCompatImageView) : RecyclerView.ViewHolder(imageView)

    var listener: ScratchcardCardSelectListener? = null
    var rewardList: List<ScratchcardReward> = emptyList()
    /**
     * This is a position in rewardList, not a reward's index field. It starts at 0 and is kept
     * when setRewardList finds no match, so after a shorter list arrives no card may be
     * highlighted.
     */
    var selectedIndex = 0

    /** Shows the cards; a given latest reward becomes the selected card. */
    fun setRewardList(list: List<ScratchcardReward>, latest: ScratchcardReward?) {
        // Copies the caller's list, so the caller's later changes to that list do not reach the
        // adapter without a new call.
        rewardList = ArrayList(list)
        if (latest != null) {
            // Matches on the reward's index field rather than identity; for example, latest.index
            // 5 found at position 2 makes selectedIndex 2.
            val position = rewardList.indexOfFirst { it.index == latest.index }
            if (position >= 0) {
                selectedIndex = position
            }
        }
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = rewardList.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CardHolder {
        // 96 dp in pixels; at density 2.0 each cell is 192 px tall.
        val size = (parent.resources.displayMetrics.density * 96).toInt()
        val image = AppCompatImageView(parent.context)
        image.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, size)
        image.scaleType = android.widget.ImageView.ScaleType.CENTER_INSIDE
        return CardHolder(image)
    }

    override fun onBindViewHolder(holder: CardHolder, position: Int) {
        val reward = rewardList[position]
        val scratched = ScratchcardInfo.INSTANCE.isScratched(reward.index)
        holder.imageView.setImageResource(if (scratched) rewardImage(reward.rewardType) else R.drawable.img_scratchcard_scratch_mask)
        holder.imageView.isSelected = position == selectedIndex
        // The selected card is fully opaque and the others are dimmed to 70%.
        holder.imageView.alpha = if (position == selectedIndex) 1f else 0.7f
        holder.imageView.setOnClickListener {
            // Takes the holder's position at tap time, since rows may have shifted after binding;
            // NO_POSITION means the holder has no current position, so the tap is ignored.
            val current = holder.bindingAdapterPosition
            if (current == RecyclerView.NO_POSITION) return@setOnClickListener
            val previous = selectedIndex
            selectedIndex = current
            // Only the old and new rows rebind, to update their highlight; tapping the already
            // selected card notifies the same row twice.
            notifyItemChanged(previous)
            notifyItemChanged(current)
            val selected = rewardList[current]
            // Scratch state is checked again at tap time, so a card scratched since binding goes
            // to onSelected.
            if (ScratchcardInfo.INSTANCE.isScratched(selected.index)) {
                listener?.onSelected(selected)
            } else {
                listener?.onScratchSelected(selected)
            }
        }
    }

    /**
     * Any reward type not listed falls back to the thanks image.
     */
    private fun rewardImage(rewardType: Int): Int = when (rewardType) {
        ScratchcardReward.REWARD_TYPE_HINT_1 -> R.drawable.ic_scratchcard_reward_hint_1
        ScratchcardReward.REWARD_TYPE_HINT_2 -> R.drawable.ic_scratchcard_reward_hint_2
        ScratchcardReward.REWARD_TYPE_AD_TICKET -> R.drawable.ic_scratchcard_reward_ad_ticket
        ScratchcardReward.REWARD_TYPE_STORY_KEY_1 -> R.drawable.ic_scratchcard_reward_story_key_1
        ScratchcardReward.REWARD_TYPE_STORY_KEY_2 -> R.drawable.ic_scratchcard_reward_story_key_2
        ScratchcardReward.REWARD_TYPE_SUBSCRIPTION_YEAR -> R.drawable.ic_scratchcard_reward_subscription_year
        ScratchcardReward.REWARD_TYPE_SUBSCRIPTION_MONTH -> R.drawable.ic_scratchcard_reward_subscription_month
        ScratchcardReward.REWARD_TYPE_SUBSCRIPTION_WEEK -> R.drawable.ic_scratchcard_reward_subscription_week
        ScratchcardReward.REWARD_TYPE_PIC -> R.drawable.img_scratchcard_scratch_mask_pic
        else -> R.drawable.ic_scratchcard_reward_thanks
    }
}
