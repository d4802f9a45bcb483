/*
 * Gives the app's view ids as plain static ints, each copied from the matching R.id entry when
 * ViewIds is first initialised. The class has no behaviour and is never instantiated; callers read
 * the fields and pass them where a view id is wanted. The fields are not final, so any code may
 * assign one. A later lookup with that field then uses whatever value was stored.
 */
package com.ixvonix.lib;

import com.coloring.games.coloring.book.paint.by.numbers.R;

/**
 * View ids, read from R.
 */
public final class ViewIds {
    /**
     * Private, so ViewIds is never instantiated; only its static fields are used.
     */
    private ViewIds() {
    }

    /**
     * Each field is named exactly as its R.id entry, so renaming or removing an id in the
     * resources breaks compilation here rather than a lookup at run time.
     */
    public static int rv_firebase_list = R.id.rv_firebase_list;
    public static int tv_received_value = R.id.tv_received_value;
    public static int tv_received_time_value = R.id.tv_received_time_value;
    /**
     * From this field on, the names run in alphabetical order.
     */
    public static int cl_month_normal = R.id.cl_month_normal;
    public static int cl_month_selected = R.id.cl_month_selected;
    public static int cl_subscribe_button = R.id.cl_subscribe_button;
    public static int cl_week_normal = R.id.cl_week_normal;
    public static int cl_week_selected = R.id.cl_week_selected;
    public static int cl_year_normal = R.id.cl_year_normal;
    public static int cl_year_selected = R.id.cl_year_selected;
    public static int coupons_container = R.id.coupons_container;
    /**
     * coupons_plan3, coupons_plan10 and coupons_plan50 are three distinct ids. Their numbers are
     * only part of the resource names; no value is read from them here.
     */
    public static int coupons_plan10 = R.id.coupons_plan10;
    public static int coupons_plan3 = R.id.coupons_plan3;
    public static int coupons_plan50 = R.id.coupons_plan50;
    public static int hint_animation = R.id.hint_animation;
    public static int hint_plan100 = R.id.hint_plan100;
    public static int hint_plan12 = R.id.hint_plan12;
    public static int hint_planX = R.id.hint_planX;
    public static int hints_container = R.id.hints_container;
    public static int icon_remove_all_ads = R.id.icon_remove_all_ads;
    public static int icon_unlock_all_event_images = R.id.icon_unlock_all_event_images;
    public static int iv_back = R.id.iv_back;
    public static int iv_close_btn = R.id.iv_close_btn;
    public static int iv_coupons_icon = R.id.iv_coupons_icon;
    public static int iv_discount90 = R.id.iv_discount90;
    public static int iv_hint_icon = R.id.iv_hint_icon;
    public static int iv_remove_watermark = R.id.iv_remove_watermark;
    public static int iv_subscribe_renewal_description = R.id.iv_subscribe_renewal_description;
    public static int iv_super_deals = R.id.iv_super_deals;
    public static int layout_plan_month = R.id.layout_plan_month;
    public static int layout_plan_year = R.id.layout_plan_year;
    public static int light = R.id.light;
    public static int loading = R.id.loading;
    public static int plan_btn_container = R.id.plan_btn_container;
    public static int tv_coupons_title = R.id.tv_coupons_title;
    public static int tv_discount_tips = R.id.tv_discount_tips;
    public static int tv_hint_count = R.id.tv_hint_count;
    public static int tv_hint_title = R.id.tv_hint_title;
    public static int tv_hint_unlimited = R.id.tv_hint_unlimited;
    public static int tv_hints_50 = R.id.tv_hints_50;
    public static int tv_original_price_normal = R.id.tv_original_price_normal;
    public static int tv_original_price_selected = R.id.tv_original_price_selected;
    public static int tv_price_normal = R.id.tv_price_normal;
    public static int tv_price_selected = R.id.tv_price_selected;
    public static int tv_privacy_policy = R.id.tv_privacy_policy;
    public static int tv_props_2000 = R.id.tv_props_2000;
    public static int tv_props_5000 = R.id.tv_props_5000;
    public static int tv_props_50000 = R.id.tv_props_50000;
    public static int tv_props_count = R.id.tv_props_count;
    public static int tv_props_unlimited = R.id.tv_props_unlimited;
    public static int tv_remove_ad = R.id.tv_remove_ad;
    public static int tv_remove_all_ads_price = R.id.tv_remove_all_ads_price;
    public static int tv_remove_watermark = R.id.tv_remove_watermark;
    public static int tv_subscribe = R.id.tv_subscribe;
    public static int tv_subscribe_button_text = R.id.tv_subscribe_button_text;
    public static int tv_subscribe_description = R.id.tv_subscribe_description;
    public static int tv_super_title = R.id.tv_super_title;
    public static int tv_terms_of_service = R.id.tv_terms_of_service;
    public static int tv_title_normal = R.id.tv_title_normal;
    public static int tv_title_selected = R.id.tv_title_selected;
    public static int tv_top_title = R.id.tv_top_title;
    public static int tv_unlimited_hints = R.id.tv_unlimited_hints;
    public static int tv_unlock_all_event_images = R.id.tv_unlock_all_event_images;
    public static int tv_unlock_image = R.id.tv_unlock_image;
    public static int view_card_event_container = R.id.view_card_event_container;
    /**
     * view_remove_all_ad and view_remove_all_ads differ by one letter but come from separate R.id
     * entries, so they name different views and cannot be swapped.
     */
    public static int view_remove_all_ad = R.id.view_remove_all_ad;
    public static int view_remove_all_ads = R.id.view_remove_all_ads;
    public static int view_remove_watermark = R.id.view_remove_watermark;
    public static int view_store_tips = R.id.view_store_tips;
    public static int view_subscribe_monthly = R.id.view_subscribe_monthly;
    public static int view_subscribe_weekly = R.id.view_subscribe_weekly;
    public static int view_unlimited_hints = R.id.view_unlimited_hints;
    public static int view_unlock_all_event_images = R.id.view_unlock_all_event_images;
    public static int view_unlock_all_images = R.id.view_unlock_all_images;
}
