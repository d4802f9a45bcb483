/*
 * Holds three R.string ids as static fields for the failure toasts the ad listeners show: reward,
 * unlock and picture fetch.
 */
package com.ixvonix.lib;

import com.coloring.games.coloring.book.paint.by.numbers.R;

/** The toast texts the ad listeners show. */
public final class ToastStrings {
    public static int toast_message_reward_fail = R.string.toast_message_reward_fail;
    public static int toast_message_unlock_fail = R.string.toast_message_unlock_fail;
    public static int toast_message_failed_to_fetch_picture = R.string.toast_message_failed_to_fetch_picture;

    private ToastStrings() {
    }
}
