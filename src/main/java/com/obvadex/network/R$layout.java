/*
 * Maps layout names to fixed int identifiers in the format Android build tools generate, so code
 * can refer to a layout by a named constant instead of a raw number. Each value is a static final
 * int with a literal initialiser, so the compiler copies it into every class that reads it, and a
 * caller compiled against an earlier value keeps that value until the caller itself is recompiled.
 * The class holds no state and has no methods, and its private constructor keeps it from being
 * instantiated.
 */
package com.obvadex.network;

/**
 * Final and made only of constants, so it cannot be subclassed, and every use goes through the
 * static fields by name.
 */
public final class R$layout {
    /**
     * Every identifier shares the upper half 0x7f0b and differs only in its lower 16 bits, which
     * rise in the same order as the names sorted by character code, with the underscore sorting
     * before letters. For example, _xpopup_adapter_text is 0x7f0b0000 and the next name,
     * _xpopup_adapter_text_match, is 0x7f0b0001.
     */
    public static final int _xpopup_adapter_text = 0x7f0b0000;
    public static final int _xpopup_adapter_text_match = 0x7f0b0001;
    public static final int _xpopup_attach_impl_list = 0x7f0b0002;
    public static final int _xpopup_attach_popup_view = 0x7f0b0003;
    public static final int _xpopup_bottom_impl_list = 0x7f0b0004;
    public static final int _xpopup_bottom_popup_view = 0x7f0b0005;
    public static final int _xpopup_center_impl_confirm = 0x7f0b0006;
    public static final int _xpopup_center_impl_list = 0x7f0b0007;
    public static final int _xpopup_center_impl_loading = 0x7f0b0008;
    public static final int _xpopup_center_popup_view = 0x7f0b0009;
    public static final int _xpopup_divider = 0x7f0b000a;
    public static final int _xpopup_drawer_popup_view = 0x7f0b000b;
    public static final int _xpopup_fullscreen_popup_view = 0x7f0b000c;
    public static final int _xpopup_image_viewer_popup_view = 0x7f0b000d;
    /**
     * _xpopup_part_shadow_popup_view and _xpopup_partshadow_popup_view are separate constants with
     * separate values, 0x7f0b000e and 0x7f0b000f. Callers must use the exact name they mean,
     * because the two are not aliases.
     */
    public static final int _xpopup_part_shadow_popup_view = 0x7f0b000e;
    public static final int _xpopup_partshadow_popup_view = 0x7f0b000f;
    public static final int abc_action_bar_title_item = 0x7f0b0010;
    public static final int abc_action_bar_up_container = 0x7f0b0011;
    public static final int abc_action_menu_item_layout = 0x7f0b0012;
    public static final int abc_action_menu_layout = 0x7f0b0013;
    public static final int abc_action_mode_bar = 0x7f0b0014;
    public static final int abc_action_mode_close_item_material = 0x7f0b0015;
    public static final int abc_activity_chooser_view = 0x7f0b0016;
    public static final int abc_activity_chooser_view_list_item = 0x7f0b0017;
    public static final int abc_alert_dialog_button_bar_material = 0x7f0b0018;
    public static final int abc_alert_dialog_material = 0x7f0b0019;
    public static final int abc_alert_dialog_title_material = 0x7f0b001a;
    public static final int abc_cascading_menu_item_layout = 0x7f0b001b;
    public static final int abc_dialog_title_material = 0x7f0b001c;
    public static final int abc_expanded_menu_layout = 0x7f0b001d;
    public static final int abc_list_menu_item_checkbox = 0x7f0b001e;
    public static final int abc_list_menu_item_icon = 0x7f0b001f;
    public static final int abc_list_menu_item_layout = 0x7f0b0020;
    public static final int abc_list_menu_item_radio = 0x7f0b0021;
    public static final int abc_popup_menu_header_item_layout = 0x7f0b0022;
    public static final int abc_popup_menu_item_layout = 0x7f0b0023;
    public static final int abc_screen_content_include = 0x7f0b0024;
    public static final int abc_screen_simple = 0x7f0b0025;
    public static final int abc_screen_simple_overlay_action_mode = 0x7f0b0026;
    public static final int abc_screen_toolbar = 0x7f0b0027;
    public static final int abc_search_dropdown_item_icons_2line = 0x7f0b0028;
    public static final int abc_search_view = 0x7f0b0029;
    public static final int abc_select_dialog_material = 0x7f0b002a;
    public static final int abc_tooltip = 0x7f0b002b;
    /**
     * The numbering is not contiguous. activity_main is 0x7f0b002c, while the next entry,
     * brvah_quick_view_load_more, is 0x7f0b002e. No code should derive one identifier from another
     * by adding an offset or by iterating over a range.
     */
    public static final int activity_main = 0x7f0b002c;
    public static final int brvah_quick_view_load_more = 0x7f0b002e;
    public static final int custom_dialog = 0x7f0b002f;
    public static final int design_bottom_navigation_item = 0x7f0b0030;
    public static final int design_bottom_sheet_dialog = 0x7f0b0031;
    public static final int design_layout_snackbar = 0x7f0b0032;
    public static final int design_layout_snackbar_include = 0x7f0b0033;
    public static final int design_layout_tab_icon = 0x7f0b0034;
    public static final int design_layout_tab_text = 0x7f0b0035;
    public static final int design_menu_item_action_area = 0x7f0b0036;
    public static final int design_navigation_item = 0x7f0b0037;
    public static final int design_navigation_item_header = 0x7f0b0038;
    public static final int design_navigation_item_separator = 0x7f0b0039;
    public static final int design_navigation_item_subheader = 0x7f0b003a;
    public static final int design_navigation_menu = 0x7f0b003b;
    public static final int design_navigation_menu_item = 0x7f0b003c;
    public static final int design_text_input_end_icon = 0x7f0b003d;
    public static final int design_text_input_start_icon = 0x7f0b003e;
    public static final int fragment_layout_list = 0x7f0b003f;
    /**
     * This is a larger jump. fragment_layout_list at 0x7f0b003f is followed by
     * layout_navigation_bar at 0x7f0b00c3, a difference of 132 in the low half, so position in
     * this list says nothing about the numeric distance between neighbours.
     */
    public static final int layout_navigation_bar = 0x7f0b00c3;
    /**
     * The mtrl_ block runs from 0x7f0b00da to 0x7f0b00f5 with no holes, giving 28 consecutive
     * values. That continuity is a property of the current listing only and is not a rule the
     * class enforces.
     */
    public static final int mtrl_alert_dialog = 0x7f0b00da;
    public static final int mtrl_alert_dialog_actions = 0x7f0b00db;
    public static final int mtrl_alert_dialog_title = 0x7f0b00dc;
    public static final int mtrl_alert_select_dialog_item = 0x7f0b00dd;
    public static final int mtrl_alert_select_dialog_multichoice = 0x7f0b00de;
    public static final int mtrl_alert_select_dialog_singlechoice = 0x7f0b00df;
    public static final int mtrl_calendar_day = 0x7f0b00e0;
    public static final int mtrl_calendar_day_of_week = 0x7f0b00e1;
    public static final int mtrl_calendar_days_of_week = 0x7f0b00e2;
    public static final int mtrl_calendar_horizontal = 0x7f0b00e3;
    public static final int mtrl_calendar_month = 0x7f0b00e4;
    public static final int mtrl_calendar_month_labeled = 0x7f0b00e5;
    public static final int mtrl_calendar_month_navigation = 0x7f0b00e6;
    public static final int mtrl_calendar_months = 0x7f0b00e7;
    public static final int mtrl_calendar_vertical = 0x7f0b00e8;
    public static final int mtrl_calendar_year = 0x7f0b00e9;
    public static final int mtrl_layout_snackbar = 0x7f0b00ea;
    public static final int mtrl_layout_snackbar_include = 0x7f0b00eb;
    public static final int mtrl_picker_actions = 0x7f0b00ec;
    public static final int mtrl_picker_dialog = 0x7f0b00ed;
    public static final int mtrl_picker_fullscreen = 0x7f0b00ee;
    public static final int mtrl_picker_header_dialog = 0x7f0b00ef;
    public static final int mtrl_picker_header_fullscreen = 0x7f0b00f0;
    public static final int mtrl_picker_header_selection_text = 0x7f0b00f1;
    public static final int mtrl_picker_header_title_text = 0x7f0b00f2;
    public static final int mtrl_picker_header_toggle = 0x7f0b00f3;
    public static final int mtrl_picker_text_input_date = 0x7f0b00f4;
    public static final int mtrl_picker_text_input_date_range = 0x7f0b00f5;
    /**
     * The notification_ entries run from 0x7f0b00f6 through 0x7f0b0104 without a break, and
     * select_dialog_item_material then resumes at 0x7f0b0106.
     */
    public static final int notification_action = 0x7f0b00f6;
    public static final int notification_action_tombstone = 0x7f0b00f7;
    public static final int notification_media_action = 0x7f0b00f8;
    public static final int notification_media_cancel_action = 0x7f0b00f9;
    public static final int notification_template_big_media = 0x7f0b00fa;
    public static final int notification_template_big_media_custom = 0x7f0b00fb;
    public static final int notification_template_big_media_narrow = 0x7f0b00fc;
    public static final int notification_template_big_media_narrow_custom = 0x7f0b00fd;
    public static final int notification_template_custom_big = 0x7f0b00fe;
    public static final int notification_template_icon_group = 0x7f0b00ff;
    public static final int notification_template_lines_media = 0x7f0b0100;
    public static final int notification_template_media = 0x7f0b0101;
    public static final int notification_template_media_custom = 0x7f0b0102;
    public static final int notification_template_part_chronometer = 0x7f0b0103;
    public static final int notification_template_part_time = 0x7f0b0104;
    public static final int select_dialog_item_material = 0x7f0b0106;
    public static final int select_dialog_multichoice_material = 0x7f0b0107;
    public static final int select_dialog_singlechoice_material = 0x7f0b0108;
    /**
     * srl_classics_footer at 0x7f0b010d follows select_dialog_singlechoice_material at 0x7f0b0108,
     * skipping four values in between.
     */
    public static final int srl_classics_footer = 0x7f0b010d;
    public static final int srl_classics_header = 0x7f0b010e;
    public static final int ssr_classic_header_footer = 0x7f0b010f;
    public static final int ssr_classic_header_footer_horizontal = 0x7f0b0110;
    public static final int support_simple_spinner_dropdown_item = 0x7f0b0111;
    /**
     * The test_ constants sit in the same class, with the same modifiers, as every other entry.
     * Nothing here separates them, so code can reference them exactly like any other layout
     * identifier.
     */
    public static final int test_action_chip = 0x7f0b0112;
    public static final int test_chip_zero_corner_radius = 0x7f0b0113;
    public static final int test_design_checkbox = 0x7f0b0114;
    public static final int test_design_radiobutton = 0x7f0b0115;
    public static final int test_reflow_chipgroup = 0x7f0b0116;
    public static final int test_toolbar = 0x7f0b0117;
    public static final int test_toolbar_custom_background = 0x7f0b0118;
    public static final int test_toolbar_elevation = 0x7f0b0119;
    public static final int test_toolbar_surface = 0x7f0b011a;
    public static final int text_view_with_line_height_from_appearance = 0x7f0b011b;
    public static final int text_view_with_line_height_from_layout = 0x7f0b011c;
    public static final int text_view_with_line_height_from_style = 0x7f0b011d;
    public static final int text_view_with_theme_line_height = 0x7f0b011e;
    public static final int text_view_without_line_height = 0x7f0b011f;
    /**
     * toast_layout_hint, at 0x7f0b0120, is the highest value in the class. Any added constant must
     * not reuse a value already listed, because two names with the same int would be
     * indistinguishable to any code that compares or passes the identifier.
     */
    public static final int toast_layout_hint = 0x7f0b0120;

    /**
     * Private and empty, so no instance can be created from outside. The class exists only as a
     * namespace for the constants above.
     */
    private R$layout() {
    }
}
