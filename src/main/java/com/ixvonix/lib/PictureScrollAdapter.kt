package com.ixvonix.lib

import android.content.Context
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.norsalix.art.model.PaintingTaskBrief

/**
 * The pictures a store screen scrolls past: one square preview per task brief. The listener hears
 * when a list has arrived, so scrolling can start.
 */
class PictureScrollAdapter(private val context: Context) :
    RecyclerView.Adapter<PictureScrollAdapter.PictureHolder>() {

    interface OnDataReadyListener {
        fun onDataReady()
    }

    var onDataReadyListener: OnDataReadyListener? = null

    private val pictures = ArrayList<PaintingTaskBrief>()

    /** Shows the task briefs of [list] (a list, as a loaded ViewState carries it). */
    fun submitPictureList(list: Any) {
        pictures.clear()
        (list as? List<*>)?.filterIsInstanceTo(pictures)
        notifyDataSetChanged()
        onDataReadyListener?.onDataReady()
    }

    override fun getItemCount(): Int = pictures.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PictureHolder {
        val size = DisplayUtils.dpToPx(96f).toInt()
        val image = ImageView(parent.context)
        image.layoutParams = RecyclerView.LayoutParams(size, size).apply {
            val gap = DisplayUtils.dpToPx(4f).toInt()
            setMargins(gap, gap, gap, gap)
        }
        image.scaleType = ImageView.ScaleType.CENTER_CROP
        return PictureHolder(image)
    }

    override fun onBindViewHolder(holder: PictureHolder, position: Int) {
        val url = pictures[position].getPreview(true, false)
        Glide.with(context).load(url).into(holder.image)
    }

    class PictureHolder(val image: ImageView) : RecyclerView.ViewHolder(image)
}
