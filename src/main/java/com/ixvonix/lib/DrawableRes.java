/*
 * Exposes drawable resource ids as static fields copied from R.drawable when the class is
 * initialised. The fields are not final, so they are not compile-time constants. Callers therefore
 * read each value at runtime rather than having it inlined into their own code.
 */
package com.ixvonix.lib;

import com.coloring.games.coloring.book.paint.by.numbers.R;

/**
 * Drawable resource ids, read from R so that they follow the resource build.
 */
public abstract class DrawableRes {
    /**
     * Each value here is exactly the R.drawable id of the same name.
     */
    public static int bg_ad_ticket_count_style_1 = R.drawable.bg_ad_ticket_count_style_1;
    public static int bg_princess_event_ad_dialog = R.drawable.bg_princess_event_ad_dialog;
    /**
     * Drawable used as the notification icon, going by its resource name.
     */
    public static int ic_notification = R.drawable.ic_notification;
    public static int img_constellation_banner = R.drawable.img_constellation_banner;
    public static int img_constellation_star_fulled = R.drawable.img_constellation_star_fulled;
    public static int img_constellation_star_not_fulled = R.drawable.img_constellation_star_not_fulled;
    public static int img_constellation_task_mask_lock = R.drawable.img_constellation_task_mask_lock;
    public static int img_constellation_task_mask_unlock = R.drawable.img_constellation_task_mask_unlock;
    public static int img_constellations_gift = R.drawable.img_constellations_gift;
    public static int img_princess_event_video_dialog = R.drawable.img_princess_event_video_dialog;
    /**
     * The six push_default_banner ids follow one another in order 1 to 6.
     */
    public static int push_default_banner_1 = R.drawable.push_default_banner_1;
    public static int push_default_banner_2 = R.drawable.push_default_banner_2;
    public static int push_default_banner_3 = R.drawable.push_default_banner_3;
    public static int push_default_banner_4 = R.drawable.push_default_banner_4;
    public static int push_default_banner_5 = R.drawable.push_default_banner_5;
    public static int push_default_banner_6 = R.drawable.push_default_banner_6;
}
