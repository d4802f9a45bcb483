/*
 * Mirrors twenty-three layout resource ids of the R class as static int fields, all assigned in
 * one pass when the class is first initialized, so reading any one field sets them all. Being
 * abstract, the class cannot be instantiated directly and holds no instance state.
 */
package com.ixvonix.lib;

import com.coloring.games.coloring.book.paint.by.numbers.R;

/**
 * Layout resource ids, read from R so that they follow the resource build.
 */
public abstract class LayoutRes {
    /**
     * These fields are not final, so the Java compiler does not fold them into callers as
     * constants; each read goes through this class at run time.
     */
    public static int activity_add_widget = R.layout.activity_add_widget;
    public static int activity_card_event = R.layout.activity_card_event;
    public static int activity_category_datail = R.layout.activity_category_datail;
    public static int activity_crash_list_layout = R.layout.activity_crash_list_layout;
    public static int dialog_log_out = R.layout.dialog_log_out;
    public static int dialog_princess_event_guide = R.layout.dialog_princess_event_guide;
    public static int fragment_badge_event = R.layout.fragment_badge_event;
    public static int fragment_constellations = R.layout.fragment_constellations;
    public static int fragment_princess_event = R.layout.fragment_princess_event;
    public static int layout_badge_event_task = R.layout.layout_badge_event_task;
    public static int layout_badge_quest_all_list_item = R.layout.layout_badge_quest_all_list_item;
    /**
     * If any of these layouts is removed from the resources, R.layout loses that field and this
     * class no longer compiles, so the list has to follow the layout resources.
     */
    public static int layout_card_event_task_hidden = R.layout.layout_card_event_task_hidden;
    public static int layout_card_event_task_wallpaper = R.layout.layout_card_event_task_wallpaper;
    public static int layout_constellations_reward_task_animation = R.layout.layout_constellations_reward_task_animation;
    public static int layout_constellations_star_view = R.layout.layout_constellations_star_view;
    public static int layout_constellations_task_wallpaper = R.layout.layout_constellations_task_wallpaper;
    public static int layout_free_vip_task = R.layout.layout_free_vip_task;
    public static int layout_furious_racing_task_wallpaper = R.layout.layout_furious_racing_task_wallpaper;
    public static int view_achievement_return_day = R.layout.view_achievement_return_day;
    public static int layout_library_double_hints = R.layout.layout_library_double_hints;
    public static int layout_event_task_cell = R.layout.layout_event_task_cell;
    public static int item_event_list = R.layout.item_event_list;
    public static int dialog_unlock_all_event = R.layout.dialog_unlock_all_event;
}
