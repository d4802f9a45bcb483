package com.norsalix.art.activity.fragment

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.coloring.games.coloring.book.paint.by.numbers.R
import com.ixvonix.lib.BadgeInfo

/**
 * The detail of a quest badge: its name and how far the user has come. Opened from the badge
 * header over the gallery ([fromGallery]) or from the quest page.
 */
class BadgeQuestDetailDialog : DialogFragment() {

    companion object {
        private const val KEY_BADGE = "badge_info"
        private const val KEY_FROM_GALLERY = "from_gallery"

        @JvmStatic
        fun newInstance(badgeInfo: BadgeInfo, fromGallery: Boolean): BadgeQuestDetailDialog =
            BadgeQuestDetailDialog().apply {
                arguments = Bundle().apply {
                    putSerializable(KEY_BADGE, badgeInfo)
                    putBoolean(KEY_FROM_GALLERY, fromGallery)
                }
            }
    }

    val badgeInfo: BadgeInfo?
        get() = arguments?.getSerializable(KEY_BADGE) as? BadgeInfo

    val fromGallery: Boolean
        get() = arguments?.getBoolean(KEY_FROM_GALLERY) ?: false

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val badge = badgeInfo
        return AlertDialog.Builder(requireContext())
            .setTitle(badge?.name ?: badge?.badgeId)
            .setMessage(getString(R.string.badge_quest_progress, badge?.progress() ?: 0, badge?.total() ?: 0))
            .setPositiveButton(android.R.string.ok, null)
            .create()
    }
}
