/*
 * Holds int identifiers for drawable resources, one public static final constant per resource
 * name, for code that loads or assigns drawables to pass to Android resource lookups. Each value
 * follows the Android resource ID layout 0xPPTTEEEE: every constant here starts with 0x7f07, so
 * all share the package byte 0x7f and the type byte 0x07, and only the low 16 bits, the entry
 * index, differ. Constants are listed in ascending name order, and their values rise in that same
 * order. No state or call order is involved; callers read the fields directly.
 */
package com.obvadex.share;

/**
 * Being final with a private constructor, the class can be neither subclassed nor instantiated, so
 * it serves only as a namespace for its static fields. Each field is a compile-time constant, so
 * Java copies its value into every class that reads it; changing a number here does not reach code
 * compiled earlier until that code is rebuilt.
 */
public final class R$drawable {
  /**
   * Sorts ahead of the abc_ names because the underscore, 0x5F in ASCII, comes before every
   * lowercase letter; its entry index is 0x0007.
   */
  public static final int _xpopup_shadow = 0x7f070007;

  /**
   * Worked decoding of the layout: 0x7f070008 splits into package 0x7f, type 0x07 and entry
   * 0x0008, so this is entry 8 of the drawable type, one past the entry above.
   */
  public static final int abc_ab_share_pack_mtrl_alpha = 0x7f070008;

  public static final int abc_action_bar_item_background_material = 0x7f070009;

  public static final int abc_btn_borderless_material = 0x7f07000a;

  public static final int abc_btn_check_material = 0x7f07000b;

  public static final int abc_btn_check_material_anim = 0x7f07000c;

  /**
   * Names here differ only by a numeric suffix and still get separate consecutive entries, 0x0d
   * and 0x0e, so each must be looked up by its own constant.
   */
  public static final int abc_btn_check_to_on_mtrl_000 = 0x7f07000d;

  public static final int abc_btn_check_to_on_mtrl_015 = 0x7f07000e;

  public static final int abc_btn_colored_material = 0x7f07000f;

  public static final int abc_btn_default_mtrl_shape = 0x7f070010;

  public static final int abc_btn_radio_material = 0x7f070011;

  public static final int abc_btn_radio_material_anim = 0x7f070012;

  public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f070013;

  public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f070014;

  /**
   * Same pattern with five-digit suffixes: 00001 and 00012 map to adjacent entries 0x15 and 0x16,
   * so the suffix number says nothing about the entry index.
   */
  public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f070015;

  public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f070016;

  public static final int abc_cab_background_internal_bg = 0x7f070017;

  public static final int abc_cab_background_top_material = 0x7f070018;

  public static final int abc_cab_background_top_mtrl_alpha = 0x7f070019;

  public static final int abc_control_background_material = 0x7f07001a;

  public static final int abc_dialog_material_background = 0x7f07001b;

  public static final int abc_edit_text_material = 0x7f07001c;

  public static final int abc_ic_ab_back_material = 0x7f07001d;

  public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f07001e;

  public static final int abc_ic_clear_material = 0x7f07001f;

  public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f070020;

  public static final int abc_ic_go_search_api_material = 0x7f070021;

  public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f070022;

  public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f070023;

  public static final int abc_ic_menu_overflow_material = 0x7f070024;

  public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f070025;

  public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f070026;

  public static final int abc_ic_menu_share_mtrl_alpha = 0x7f070027;

  public static final int abc_ic_search_api_material = 0x7f070028;

  public static final int abc_ic_star_black_16dp = 0x7f070029;

  public static final int abc_ic_star_black_36dp = 0x7f07002a;

  public static final int abc_ic_star_black_48dp = 0x7f07002b;

  public static final int abc_ic_star_half_black_16dp = 0x7f07002c;

  public static final int abc_ic_star_half_black_36dp = 0x7f07002d;

  public static final int abc_ic_star_half_black_48dp = 0x7f07002e;

  public static final int abc_ic_voice_search_api_material = 0x7f07002f;

  public static final int abc_item_background_holo_dark = 0x7f070030;

  public static final int abc_item_background_holo_light = 0x7f070031;

  public static final int abc_list_divider_material = 0x7f070032;

  public static final int abc_list_divider_mtrl_alpha = 0x7f070033;

  public static final int abc_list_focused_holo = 0x7f070034;

  public static final int abc_list_longpressed_holo = 0x7f070035;

  public static final int abc_list_pressed_holo_dark = 0x7f070036;

  public static final int abc_list_pressed_holo_light = 0x7f070037;

  /**
   * The longest names share the 0x7f07 prefix like the rest; name length has no effect on the
   * value.
   */
  public static final int abc_list_selector_background_transition_holo_dark = 0x7f070038;

  public static final int abc_list_selector_background_transition_holo_light = 0x7f070039;

  public static final int abc_list_selector_disabled_holo_dark = 0x7f07003a;

  public static final int abc_list_selector_disabled_holo_light = 0x7f07003b;

  public static final int abc_list_selector_holo_dark = 0x7f07003c;

  public static final int abc_list_selector_holo_light = 0x7f07003d;

  public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f07003e;

  public static final int abc_popup_background_mtrl_mult = 0x7f07003f;

  public static final int abc_ratingbar_indicator_material = 0x7f070040;

  public static final int abc_ratingbar_material = 0x7f070041;

  public static final int abc_ratingbar_small_material = 0x7f070042;

  public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f070043;

  public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f070044;

  public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f070045;

  public static final int abc_scrubber_primary_mtrl_alpha = 0x7f070046;

  public static final int abc_scrubber_track_mtrl_alpha = 0x7f070047;

  public static final int abc_seekbar_thumb_material = 0x7f070048;

  public static final int abc_seekbar_tick_mark_material = 0x7f070049;

  public static final int abc_seekbar_track_material = 0x7f07004a;

  public static final int abc_spinner_mtrl_am_alpha = 0x7f07004b;

  public static final int abc_spinner_textfield_background_material = 0x7f07004c;

  public static final int abc_switch_thumb_material = 0x7f07004d;

  public static final int abc_switch_track_mtrl_alpha = 0x7f07004e;

  public static final int abc_tab_indicator_material = 0x7f07004f;

  public static final int abc_tab_indicator_mtrl_alpha = 0x7f070050;

  public static final int abc_text_cursor_material = 0x7f070051;

  public static final int abc_text_select_handle_left_mtrl_dark = 0x7f070052;

  public static final int abc_text_select_handle_left_mtrl_light = 0x7f070053;

  public static final int abc_text_select_handle_middle_mtrl_dark = 0x7f070054;

  public static final int abc_text_select_handle_middle_mtrl_light = 0x7f070055;

  public static final int abc_text_select_handle_right_mtrl_dark = 0x7f070056;

  public static final int abc_text_select_handle_right_mtrl_light = 0x7f070057;

  public static final int abc_textfield_activated_mtrl_alpha = 0x7f070058;

  public static final int abc_textfield_default_mtrl_alpha = 0x7f070059;

  public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f07005a;

  public static final int abc_textfield_search_default_mtrl_alpha = 0x7f07005b;

  public static final int abc_textfield_search_material = 0x7f07005c;

  public static final int abc_vector_test = 0x7f07005d;

  public static final int avd_hide_password = 0x7f07005e;

  public static final int avd_show_password = 0x7f07005f;

  /**
   * Here the entry index jumps from 0x5f to 0x62 between neighbouring names, so an identifier
   * can't be found by adding an offset to another; each name must be read from its own field.
   */
  public static final int brvah_sample_footer_loading = 0x7f070062;

  public static final int brvah_sample_footer_loading_progress = 0x7f070063;

  public static final int btn_checkbox_checked_mtrl = 0x7f070064;

  public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f070065;

  public static final int btn_checkbox_unchecked_mtrl = 0x7f070066;

  public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f070067;

  public static final int btn_radio_off_mtrl = 0x7f070068;

  public static final int btn_radio_off_to_on_mtrl_animation = 0x7f070069;

  public static final int btn_radio_on_mtrl = 0x7f07006a;

  public static final int btn_radio_on_to_off_mtrl_animation = 0x7f07006b;

  /**
   * Names keep their exact spelling and digits as resource keys; renaming a field here without
   * renaming the resource breaks the link between the two.
   */
  public static final int common_bg_ovl_solide_f6_radius_3 = 0x7f07006c;

  public static final int default_edit_text_background = 0x7f07006d;

  public static final int design_bottom_navigation_item_background = 0x7f07006e;

  public static final int design_fab_background = 0x7f07006f;

  public static final int design_ic_visibility = 0x7f070070;

  public static final int design_ic_visibility_off = 0x7f070071;

  public static final int design_password_eye = 0x7f070072;

  public static final int design_snackbar_background = 0x7f070073;

  /**
   * Another jump, from 0x73 to 0x90, between adjacent names; alphabetical order keeps values
   * rising, but not by one.
   */
  public static final int ic_launcher_background = 0x7f070090;

  public static final int ic_launcher_foreground = 0x7f070091;

  public static final int ic_launcher_round = 0x7f070092;

  /**
   * Worked decoding: 0x7f070093 gives entry 0x0093, which is 147 in decimal, within type 0x07 of
   * package 0x7f.
   */
  public static final int ic_logo = 0x7f070093;

  /**
   * ic_mtrl_ names sort before icon_ names because after the shared "ic" the underscore, 0x5F, is
   * less than 'o', 0x6F.
   */
  public static final int ic_mtrl_checked_circle = 0x7f070094;

  public static final int ic_mtrl_chip_checked_black = 0x7f070095;

  public static final int ic_mtrl_chip_checked_circle = 0x7f070096;

  public static final int ic_mtrl_chip_close_circle = 0x7f070097;

  public static final int icon_back = 0x7f070099;

  public static final int icon_loading_progress = 0x7f07009a;

  public static final int icon_titlebar_delete = 0x7f07009b;

  public static final int icon_titlebar_search = 0x7f07009c;

  public static final int icon_titlebar_voice = 0x7f07009d;

  public static final int icon_toast_hint_fault = 0x7f07009e;

  public static final int icon_toast_hint_success = 0x7f07009f;

  public static final int icon_toast_hint_warn = 0x7f0700a0;

  /**
   * The icon_weixin_ entries run from 0xa1 through 0xa4, one apart, since they sort next to one
   * another.
   */
  public static final int icon_weixin_image = 0x7f0700a1;

  public static final int icon_weixin_mian = 0x7f0700a2;

  public static final int icon_weixin_quan = 0x7f0700a3;

  public static final int icon_weixin_qun = 0x7f0700a4;

  /**
   * The entry index jumps from 0xa4 to 0x1f6 here, the widest step so far between adjacent names.
   */
  public static final int material_ic_calendar_black_24dp = 0x7f0701f6;

  public static final int material_ic_clear_black_24dp = 0x7f0701f7;

  public static final int material_ic_edit_black_24dp = 0x7f0701f8;

  public static final int material_ic_keyboard_arrow_left_black_24dp = 0x7f0701f9;

  public static final int material_ic_keyboard_arrow_right_black_24dp = 0x7f0701fa;

  public static final int material_ic_menu_arrow_down_black_24dp = 0x7f0701fb;

  public static final int material_ic_menu_arrow_up_black_24dp = 0x7f0701fc;

  /**
   * mtrl_ names follow the material_ names because 't' sorts after 'a' at the second letter, and
   * their entries continue the ascending run at 0x262.
   */
  public static final int mtrl_dialog_background = 0x7f070262;

  public static final int mtrl_dropdown_arrow = 0x7f070263;

  public static final int mtrl_ic_arrow_drop_down = 0x7f070264;

  public static final int mtrl_ic_arrow_drop_up = 0x7f070265;

  public static final int mtrl_ic_cancel = 0x7f070266;

  public static final int mtrl_ic_error = 0x7f070267;

  public static final int mtrl_popupmenu_background = 0x7f070268;

  public static final int mtrl_popupmenu_background_dark = 0x7f070269;

  public static final int mtrl_tabs_default_indicator = 0x7f07026a;

  public static final int navigation_empty_icon = 0x7f07026b;

  /**
   * The notification_ group takes consecutive entries 0x26c through 0x276, then notify_ follows at
   * 0x277 because 'f' sorts before 'i' at the fifth letter.
   */
  public static final int notification_action_background = 0x7f07026c;

  public static final int notification_bg = 0x7f07026d;

  public static final int notification_bg_low = 0x7f07026e;

  public static final int notification_bg_low_normal = 0x7f07026f;

  public static final int notification_bg_low_pressed = 0x7f070270;

  public static final int notification_bg_normal = 0x7f070271;

  public static final int notification_bg_normal_pressed = 0x7f070272;

  public static final int notification_icon_background = 0x7f070273;

  public static final int notification_template_icon_bg = 0x7f070274;

  public static final int notification_template_icon_low_bg = 0x7f070275;

  public static final int notification_tile_bg = 0x7f070276;

  public static final int notify_panel_notification_icon_bg = 0x7f070277;

  /**
   * share_ names come right after notify_ at 0x278 through 0x27a, since no name sorting between
   * them is declared.
   */
  public static final int share_bg = 0x7f070278;

  public static final int share_red_package = 0x7f070279;

  public static final int share_title_desc = 0x7f07027a;

  /**
   * Step from 0x27a to 0x28a between neighbours; test_ then titlebar_ continue in name order with
   * 0x28c onward.
   */
  public static final int test_custom_background = 0x7f07028a;

  public static final int titlebar_bottom_shadow = 0x7f07028c;

  public static final int titlebar_loading_progress = 0x7f07028d;

  public static final int toast_bg_hint = 0x7f07028e;

  public static final int tooltip_frame_dark = 0x7f07028f;

  public static final int tooltip_frame_light = 0x7f070290;

  /**
   * Largest value in the class, 0x7f0702a3; its entry index 0x02a3 is 675 in decimal, so every
   * entry index here lies between 7 and 675.
   */
  public static final int wx_shape_bg = 0x7f0702a3;

  /**
   * Private so that no instance of the class can be made; all access goes through the static
   * fields.
   */
  private R$drawable() {
  }
}
