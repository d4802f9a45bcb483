/*
 * Maps layout names to integer resource IDs held in static fields, so other code can pick a layout
 * by reading a named field. Every field but the last holds a literal number, and the last copies
 * its value from the application's generated layout table when the class initializes. None of the
 * fields is final, so any code may reassign one at runtime, and readers then see the new value.
 */
package com.ixvonix.lib;

/**
 * Layout resource IDs.
 */
public abstract class LayoutResources {
    /**
     * These plain static ints are not compile-time constants, so they cannot be switch case labels
     * and are read from the field on each use. Each literal must equal the ID the build gives that
     * layout, and if the build assigns different numbers these fields no longer match.
     */
    public static int abc_action_bar_title_item = 2131558400;
    public static int abc_action_bar_up_container = 2131558401;
    public static int abc_action_menu_item_layout = 2131558402;
    public static int abc_action_menu_layout = 2131558403;
    public static int abc_action_mode_bar = 2131558404;
    public static int abc_action_mode_close_item_material = 2131558405;
    public static int abc_activity_chooser_view = 2131558406;
    public static int abc_activity_chooser_view_list_item = 2131558407;
    public static int abc_alert_dialog_button_bar_material = 2131558408;
    public static int abc_alert_dialog_material = 2131558409;
    public static int abc_alert_dialog_title_material = 2131558410;
    public static int abc_cascading_menu_item_layout = 2131558411;
    public static int abc_dialog_title_material = 2131558412;
    public static int abc_expanded_menu_layout = 2131558413;
    public static int abc_list_menu_item_checkbox = 2131558414;
    public static int abc_list_menu_item_icon = 2131558415;
    public static int abc_list_menu_item_layout = 2131558416;
    public static int abc_list_menu_item_radio = 2131558417;
    public static int abc_popup_menu_header_item_layout = 2131558418;
    public static int abc_popup_menu_item_layout = 2131558419;
    public static int abc_screen_content_include = 2131558420;
    public static int abc_screen_simple = 2131558421;
    public static int abc_screen_simple_overlay_action_mode = 2131558422;
    public static int abc_screen_toolbar = 2131558423;
    public static int abc_search_dropdown_item_icons_2line = 2131558424;
    public static int abc_search_view = 2131558425;
    public static int abc_select_dialog_material = 2131558426;
    public static int abc_tooltip = 2131558427;
    public static int activity_notification = 2131558452;
    public static int custom_dialog = 2131558685;
    public static int facebook_ad_unit = 2131558808;
    public static int notification_action = 2131559172;
    public static int notification_action_tombstone = 2131559173;
    public static int notification_template_custom_big = 2131559180;
    public static int notification_template_icon_group = 2131559181;
    public static int notification_template_part_chronometer = 2131559185;
    public static int notification_template_part_time = 2131559186;
    public static int select_dialog_item_material = 2131559218;
    public static int select_dialog_multichoice_material = 2131559219;
    public static int select_dialog_singlechoice_material = 2131559220;
    public static int smart_alert_pupop_window = 2131559228;
    public static int support_simple_spinner_dropdown_item = 2131559231;
    public static int view_notification_type_banner = 2131559240;
    public static int view_notification_type_banner_bg_center = 2131559241;
    public static int view_notification_type_banner_bg_left = 2131559242;
    public static int view_notification_type_big_text_style = 2131559243;
    public static int view_notification_type_five_img = 2131559244;
    public static int view_notification_type_go_button_style = 2131559245;
    public static int view_notification_type_go_button_style_big = 2131559246;
    public static int view_notification_type_small_banner = 2131559247;
    public static int view_notification_type_task_list = 2131559248;
    public static int view_notification_type_task_list_wallpaper = 2131559249;
    public static int view_notification_type_text_style = 2131559250;
    /**
     * Unlike the literals above, this value is read from the generated R layout table at class
     * initialization, so it follows whatever ID the build assigns.
     */
    public static int fragment_furious_racing_event = com.coloring.games.coloring.book.paint.by.numbers.R.layout.fragment_furious_racing_event;
}
