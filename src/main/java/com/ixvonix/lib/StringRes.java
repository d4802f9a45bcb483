/*
 * Public static ints, each set from the matching R.string field when the class is initialised, so
 * callers reach the resource ids through this class. The class is abstract and cannot be
 * instantiated.
 */
package com.ixvonix.lib;

import com.coloring.games.coloring.book.paint.by.numbers.R;

/**
 * String resource ids, read from R so that they follow the resource build.
 */
public abstract class StringRes {
    /**
     * These fields are neither final nor compile-time constants, so they cannot be switch case
     * labels, and any code can reassign them at runtime.
     */
    public static int add_widget_step2_content = R.string.add_widget_step2_content;
    public static int add_widget_step2_content1 = R.string.add_widget_step2_content1;
    public static int add_widget_step_text_color = R.string.add_widget_step_text_color;
    public static int app_name = R.string.app_name;
    public static int constellation_locked = R.string.constellation_locked;
    public static int easter_date = R.string.easter_date;
    public static int load_ad_fail = R.string.load_ad_fail;
    public static int monthly = R.string.monthly;
    public static int n_percentage = R.string.n_percentage;
    public static int one_day = R.string.one_day;
    public static int over_n = R.string.over_n;
    public static int princess_event_end_dialog_description = R.string.princess_event_end_dialog_description;
    public static int princess_event_unlock_not_enough = R.string.princess_event_unlock_not_enough;
    public static int princess_event_unlocked_all = R.string.princess_event_unlocked_all;
    /**
     * The value is only a resource id; the text it names is resolved through the current
     * configuration when looked up.
     */
    public static int promotion_store_unlimited_hints_original_price_USD = R.string.promotion_store_unlimited_hints_original_price_USD;
    public static int push_default_subtitle = R.string.push_default_subtitle;
    public static int push_default_title = R.string.push_default_title;
    public static int received = R.string.received;
    public static int subscription_monthly_price_description_compliant = R.string.subscription_monthly_price_description_compliant;
    public static int subscription_yearly_description_compliant = R.string.subscription_yearly_description_compliant;
    public static int toast_message_already_purchase = R.string.toast_message_already_purchase;
    public static int toast_message_already_subscribe = R.string.toast_message_already_subscribe;
    public static int toast_message_fail_try_again = R.string.toast_message_fail_try_again;
    public static int toast_message_no_browser = R.string.toast_message_no_browser;
    public static int toast_message_reward_fail = R.string.toast_message_reward_fail;
    public static int unfinished = R.string.unfinished;
    public static int unlock_theme_tips = R.string.unlock_theme_tips;
    public static int watch_ad_to_unlock_dialog_button_diamond_count = R.string.watch_ad_to_unlock_dialog_button_diamond_count;
    public static int yearly = R.string.yearly;
    public static int toast_message_unlock_fail = R.string.toast_message_unlock_fail;
    /**
     * Each field copies its own R entry; no field depends on another, so their order is free.
     */
    public static int log_in_on_different_device = R.string.log_in_on_different_device;

    /**
     * The second group is set the same way, in declaration order, during the same class
     * initialisation.
     */
    public static int props_store_tips_text = R.string.props_store_tips_text;
    public static int event_pros_store_tips_text_color = R.string.event_pros_store_tips_text_color;
    public static int christmas_promotion_store_btn_subscribe_year_large = R.string.christmas_promotion_store_btn_subscribe_year_large;
    public static int christmas_promotion_btn_subscribe = R.string.christmas_promotion_btn_subscribe;
    public static int christmas_promotion_store_btn_subscribe_year = R.string.christmas_promotion_store_btn_subscribe_year;
    public static int toast_message_failed_to_fetch_picture = R.string.toast_message_failed_to_fetch_picture;
    /**
     * A resource missing from R would stop compilation here rather than fail at runtime.
     */
    public static int toast_message_badge_saved = R.string.toast_message_badge_saved;
}
