/*
 * Defines a flat table of 523 integer constants, each marked with @StringRes, and nothing else: no
 * methods, no mutable state and no order of calls to respect. A caller names a field and passes
 * the int to any API that takes a string resource reference. The annotation lets Android lint
 * check those uses, but the Java type stays a plain int. Each field is a compile-time constant, so
 * javac copies its number into every class that reads it, and reading a field never runs code in
 * this class. The values form one run with no gaps, so a field's value equals 5623 plus its
 * zero-based position.
 */
package com.talbera.message;

import androidx.annotation.StringRes;

/**
 * This top-level class has a '$' in its own name, so source has to write R2$string. R2.string
 * would instead mean a class named string nested inside a class R2. If such a nested class were
 * declared in this package, its binary name would also be com.talbera.message.R2$string and the two
 * would clash. The class holds 523 int fields running from 0x15f7 (5623) to 0x1801 (6145). They
 * are sorted by name, each value is one above the previous one, and no value is skipped or
 * repeated.
 */
public final class R2$string {
  /**
   * First and lowest field, 0x15f7 or 5623, which is the base of the run. Any later value is 5623
   * plus that field's zero-based index; for this field the index is 0. Lowering this number
   * without moving the others would open a gap before the second field.
   */
  @StringRes
  public static final int abc_action_bar_home_description = 0x15f7;

  @StringRes
  public static final int abc_action_bar_home_description_format = 0x15f8;

  @StringRes
  public static final int abc_action_bar_home_subtitle_description_format = 0x15f9;

  @StringRes
  public static final int abc_action_bar_up_description = 0x15fa;

  @StringRes
  public static final int abc_action_menu_overflow_description = 0x15fb;

  @StringRes
  public static final int abc_action_mode_done = 0x15fc;

  @StringRes
  public static final int abc_activity_chooser_view_see_all = 0x15fd;

  @StringRes
  public static final int abc_activitychooserview_choose_application = 0x15fe;

  /**
   * Index 8, giving 5623 + 8 = 5631 or 0x15ff. This is the last value whose upper byte is 0x15, so
   * a text search for the hex prefix 0x15 finds only the first nine fields.
   */
  @StringRes
  public static final int abc_capital_off = 0x15ff;

  /**
   * Index 9, so 5632 or 0x1600. From the previous field the low byte wraps from 0xff to 0x00 and
   * the high byte steps from 0x15 to 0x16, yet the decimal step is still exactly one, from 5631 to
   * 5632. Compare these values as numbers, not by their hex text.
   */
  @StringRes
  public static final int abc_capital_on = 0x1600;

  @StringRes
  public static final int abc_font_family_body_1_material = 0x1601;

  @StringRes
  public static final int abc_font_family_body_2_material = 0x1602;

  @StringRes
  public static final int abc_font_family_button_material = 0x1603;

  @StringRes
  public static final int abc_font_family_caption_material = 0x1604;

  @StringRes
  public static final int abc_font_family_display_1_material = 0x1605;

  @StringRes
  public static final int abc_font_family_display_2_material = 0x1606;

  @StringRes
  public static final int abc_font_family_display_3_material = 0x1607;

  @StringRes
  public static final int abc_font_family_display_4_material = 0x1608;

  @StringRes
  public static final int abc_font_family_headline_material = 0x1609;

  @StringRes
  public static final int abc_font_family_menu_material = 0x160a;

  @StringRes
  public static final int abc_font_family_subhead_material = 0x160b;

  @StringRes
  public static final int abc_font_family_title_material = 0x160c;

  @StringRes
  public static final int abc_menu_alt_shortcut_label = 0x160d;

  @StringRes
  public static final int abc_menu_ctrl_shortcut_label = 0x160e;

  @StringRes
  public static final int abc_menu_delete_shortcut_label = 0x160f;

  @StringRes
  public static final int abc_menu_enter_shortcut_label = 0x1610;

  @StringRes
  public static final int abc_menu_function_shortcut_label = 0x1611;

  @StringRes
  public static final int abc_menu_meta_shortcut_label = 0x1612;

  @StringRes
  public static final int abc_menu_shift_shortcut_label = 0x1613;

  @StringRes
  public static final int abc_menu_space_shortcut_label = 0x1614;

  @StringRes
  public static final int abc_menu_sym_shortcut_label = 0x1615;

  @StringRes
  public static final int abc_prepend_shortcut_label = 0x1616;

  @StringRes
  public static final int abc_search_hint = 0x1617;

  @StringRes
  public static final int abc_searchview_description_clear = 0x1618;

  @StringRes
  public static final int abc_searchview_description_query = 0x1619;

  @StringRes
  public static final int abc_searchview_description_search = 0x161a;

  @StringRes
  public static final int abc_searchview_description_submit = 0x161b;

  @StringRes
  public static final int abc_searchview_description_voice = 0x161c;

  @StringRes
  public static final int abc_shareactionprovider_share_with = 0x161d;

  @StringRes
  public static final int abc_shareactionprovider_share_with_application = 0x161e;

  @StringRes
  public static final int abc_toolbar_collapse_description = 0x161f;

  /**
   * Index 41, value 5664 or 0x1620. The field is public, static and final, and its initializer is
   * a literal, so it is a constant variable in the Java sense. It can therefore appear in switch
   * case labels and in annotation element values, which a non-final or computed field could not.
   */
  @StringRes
  public static final int androidx_startup = 0x1620;

  /**
   * Value 0x1621, one above the field before. If this number is edited, classes compiled earlier
   * keep the old number until they are rebuilt, because javac inlines constant fields into their
   * readers instead of reading them at run time.
   */
  @StringRes
  public static final int app_name = 0x1621;

  @StringRes
  public static final int appbar_scrolling_view_behavior = 0x1622;

  @StringRes
  public static final int authsdk_app_name = 0x1623;

  /**
   * This is a separate field from authsdk_app_name just above at 0x1623, app_name at 0x1621 and
   * var_app_name at 0x17e6. Names that share words still map to different numbers, so swapping one
   * for another compiles without complaint but yields a different value.
   */
  @StringRes
  public static final int base_app_name = 0x1624;

  @StringRes
  public static final int base_camera_permission_tip = 0x1625;

  /**
   * Index 47, value 5670 or 0x1626. The word cancel recurs in other names with other numbers:
   * mtrl_picker_cancel is 0x1743, mtrl_timepicker_cancel is 0x176b and ps_cancel is 0x177c.
   */
  @StringRes
  public static final int base_cancel = 0x1626;

  @StringRes
  public static final int base_confirm = 0x1627;

  @StringRes
  public static final int base_decryption_error = 0x1628;

  @StringRes
  public static final int base_failed_analyze_file = 0x1629;

  @StringRes
  public static final int base_failed_control_banned = 0x162a;

  @StringRes
  public static final int base_failed_control_expired = 0x162b;

  @StringRes
  public static final int base_failed_control_failure = 0x162c;

  @StringRes
  public static final int base_failed_control_maintenance = 0x162d;

  @StringRes
  public static final int base_failed_control_not_found = 0x162e;

  @StringRes
  public static final int base_failed_control_offline = 0x162f;

  @StringRes
  public static final int base_file_loss = 0x1630;

  @StringRes
  public static final int base_footer_data_empty = 0x1631;

  @StringRes
  public static final int base_footer_load_fail = 0x1632;

  @StringRes
  public static final int base_footer_load_more = 0x1633;

  @StringRes
  public static final int base_footer_loading = 0x1634;

  @StringRes
  public static final int base_footer_loosen = 0x1635;

  @StringRes
  public static final int base_graphic_captcha_required = 0x1636;

  @StringRes
  public static final int base_header_loosen = 0x1637;

  @StringRes
  public static final int base_header_refresh = 0x1638;

  @StringRes
  public static final int base_header_refreshing = 0x1639;

  @StringRes
  public static final int base_illegal_login = 0x163a;

  @StringRes
  public static final int base_login_verify = 0x163b;

  @StringRes
  public static final int base_network_exception = 0x163c;

  @StringRes
  public static final int base_no_data = 0x163d;

  @StringRes
  public static final int base_no_prompt = 0x163e;

  @StringRes
  public static final int base_note = 0x163f;

  @StringRes
  public static final int base_please_wait = 0x1640;

  @StringRes
  public static final int base_reload = 0x1641;

  @StringRes
  public static final int base_return_data_exception = 0x1642;

  @StringRes
  public static final int base_server_exception = 0x1643;

  @StringRes
  public static final int base_server_no_answer = 0x1644;

  @StringRes
  public static final int base_server_not_found = 0x1645;

  @StringRes
  public static final int base_server_timeout = 0x1646;

  @StringRes
  public static final int base_server_unusable_resource = 0x1647;

  @StringRes
  public static final int base_storage_permission_failed = 0x1648;

  @StringRes
  public static final int base_storage_permission_get = 0x1649;

  @StringRes
  public static final int base_storage_permission_tip = 0x164a;

  @StringRes
  public static final int base_time_error = 0x164b;

  @StringRes
  public static final int base_tip_dialog_description = 0x164c;

  @StringRes
  public static final int base_tip_dialog_go_setting = 0x164d;

  @StringRes
  public static final int base_tip_dialog_not_allowed = 0x164e;

  @StringRes
  public static final int base_verify_error = 0x164f;

  @StringRes
  public static final int base_version_needs_update = 0x1650;

  /**
   * Index 90, value 5713 or 0x1651. No two fields in the class share a value, so any group of them
   * can serve together as case labels in one switch without a duplicate-label compile error. A
   * copied value here would end that guarantee.
   */
  @StringRes
  public static final int basic_about_us = 0x1651;

  @StringRes
  public static final int basic_all_check = 0x1652;

  @StringRes
  public static final int basic_app_empty = 0x1653;

  @StringRes
  public static final int basic_back = 0x1654;

  @StringRes
  public static final int basic_banned = 0x1655;

  @StringRes
  public static final int basic_batch_rename_rule = 0x1656;

  @StringRes
  public static final int basic_be_sharing_cloud_phone = 0x1657;

  @StringRes
  public static final int basic_camera = 0x1658;

  @StringRes
  public static final int basic_camera_instructions_profile = 0x1659;

  @StringRes
  public static final int basic_cannot_same_original_name = 0x165a;

  @StringRes
  public static final int basic_captcha_has_sent = 0x165b;

  @StringRes
  public static final int basic_clear = 0x165c;

  @StringRes
  public static final int basic_click_get_captcha = 0x165d;

  @StringRes
  public static final int basic_cloud_ip = 0x165e;

  @StringRes
  public static final int basic_cloud_phone = 0x165f;

  @StringRes
  public static final int basic_cloud_phone_empty_now = 0x1660;

  /**
   * Value 0x1661 or 5729. To find a field from its number, subtract the base: 5729 minus 5623 is
   * 106 (0x6a), so this is the field at index 106, the 107th counted from the top.
   */
  @StringRes
  public static final int basic_colon = 0x1661;

  @StringRes
  public static final int basic_complete_security_verification = 0x1662;

  @StringRes
  public static final int basic_contact_us = 0x1663;

  @StringRes
  public static final int basic_copy = 0x1664;

  @StringRes
  public static final int basic_copy_all = 0x1665;

  @StringRes
  public static final int basic_copy_empty = 0x1666;

  @StringRes
  public static final int basic_copy_link = 0x1667;

  @StringRes
  public static final int basic_copy_redeem_code_success = 0x1668;

  @StringRes
  public static final int basic_copy_success = 0x1669;

  @StringRes
  public static final int basic_coupon = 0x166a;

  @StringRes
  public static final int basic_cphone_left = 0x166b;

  @StringRes
  public static final int basic_creation_time = 0x166c;

  @StringRes
  public static final int basic_customer_service_center = 0x166d;

  @StringRes
  public static final int basic_data_exception_cloud_phone = 0x166e;

  @StringRes
  public static final int basic_data_exception_re_upload = 0x166f;

  @StringRes
  public static final int basic_days = 0x1670;

  @StringRes
  public static final int basic_default_groups = 0x1671;

  @StringRes
  public static final int basic_delete = 0x1672;

  @StringRes
  public static final int basic_discover_new_version = 0x1673;

  @StringRes
  public static final int basic_downloading_update = 0x1674;

  @StringRes
  public static final int basic_due_soon = 0x1675;

  @StringRes
  public static final int basic_enter_captcha = 0x1676;

  @StringRes
  public static final int basic_enter_email = 0x1677;

  @StringRes
  public static final int basic_enter_graphic_captcha = 0x1678;

  @StringRes
  public static final int basic_enter_mobile_number = 0x1679;

  @StringRes
  public static final int basic_enter_name = 0x167a;

  @StringRes
  public static final int basic_exit_app = 0x167b;

  @StringRes
  public static final int basic_expired = 0x167c;

  @StringRes
  public static final int basic_explore = 0x167d;

  @StringRes
  public static final int basic_fail = 0x167e;

  @StringRes
  public static final int basic_failure = 0x167f;

  @StringRes
  public static final int basic_fix = 0x1680;

  @StringRes
  public static final int basic_function_purchase = 0x1681;

  @StringRes
  public static final int basic_function_redeem = 0x1682;

  @StringRes
  public static final int basic_functional_development = 0x1683;

  @StringRes
  public static final int basic_get_captcha = 0x1684;

  @StringRes
  public static final int basic_guidance = 0x1685;

  /**
   * Field names may hold digits after the first character, as here. This field, at 0x1686 (5766),
   * and the eight names that follow it, up to the one ending _3_3, take nine consecutive values
   * ending at 0x168e.
   */
  @StringRes
  public static final int basic_guide_slogan_1_1 = 0x1686;

  @StringRes
  public static final int basic_guide_slogan_1_2 = 0x1687;

  @StringRes
  public static final int basic_guide_slogan_1_3 = 0x1688;

  @StringRes
  public static final int basic_guide_slogan_2_1 = 0x1689;

  @StringRes
  public static final int basic_guide_slogan_2_2 = 0x168a;

  @StringRes
  public static final int basic_guide_slogan_2_3 = 0x168b;

  @StringRes
  public static final int basic_guide_slogan_3_1 = 0x168c;

  @StringRes
  public static final int basic_guide_slogan_3_2 = 0x168d;

  @StringRes
  public static final int basic_guide_slogan_3_3 = 0x168e;

  @StringRes
  public static final int basic_hours = 0x168f;

  @StringRes
  public static final int basic_i_known = 0x1690;

  @StringRes
  public static final int basic_in_total = 0x1691;

  @StringRes
  public static final int basic_incorrect_captcha = 0x1692;

  @StringRes
  public static final int basic_invisible_click_refresh = 0x1693;

  @StringRes
  public static final int basic_left = 0x1694;

  @StringRes
  public static final int basic_load_fail_click_refresh = 0x1695;

  @StringRes
  public static final int basic_loading = 0x1696;

  @StringRes
  public static final int basic_login = 0x1697;

  @StringRes
  public static final int basic_mine = 0x1698;

  @StringRes
  public static final int basic_minute = 0x1699;

  @StringRes
  public static final int basic_name_cloud_phone = 0x169a;

  @StringRes
  public static final int basic_name_grade_cloud_phone = 0x169b;

  @StringRes
  public static final int basic_network_error_download_again = 0x169c;

  @StringRes
  public static final int basic_next_update = 0x169d;

  @StringRes
  public static final int basic_no_yet_cloud_phone_renew = 0x169e;

  @StringRes
  public static final int basic_not_find_file_re_upload = 0x169f;

  @StringRes
  public static final int basic_off = 0x16a0;

  @StringRes
  public static final int basic_offline = 0x16a1;

  @StringRes
  public static final int basic_ok = 0x16a2;

  @StringRes
  public static final int basic_pack_up = 0x16a3;

  @StringRes
  public static final int basic_parsing_file_exception = 0x16a4;

  @StringRes
  public static final int basic_performance_introduction_cloud_run = 0x16a5;

  @StringRes
  public static final int basic_performance_introduction_compatible = 0x16a6;

  @StringRes
  public static final int basic_performance_introduction_multiple = 0x16a7;

  @StringRes
  public static final int basic_performance_introduction_trusteeship = 0x16a8;

  /**
   * Index 178, value 5801 or 0x16a9. Inserting a new field anywhere above this one without leaving
   * a gap would raise this value and every later value by one. The run would then end at 0x1802
   * instead of 0x1801, and every reader would need recompiling.
   */
  @StringRes
  public static final int basic_press_again_exit_client = 0x16a9;

  @StringRes
  public static final int basic_product_grade = 0x16aa;

  @StringRes
  public static final int basic_purchase_cloud_phone = 0x16ab;

  @StringRes
  public static final int basic_purchase_now = 0x16ac;

  @StringRes
  public static final int basic_q_zone = 0x16ad;

  @StringRes
  public static final int basic_qq_friends = 0x16ae;

  @StringRes
  public static final int basic_qq_not_installed = 0x16af;

  @StringRes
  public static final int basic_questions_message = 0x16b0;

  @StringRes
  public static final int basic_redact = 0x16b1;

  @StringRes
  public static final int basic_redeem_center = 0x16b2;

  @StringRes
  public static final int basic_redeem_code = 0x16b3;

  @StringRes
  public static final int basic_redeem_completed = 0x16b4;

  @StringRes
  public static final int basic_redeem_duration = 0x16b5;

  @StringRes
  public static final int basic_redeem_records = 0x16b6;

  @StringRes
  public static final int basic_redeem_time = 0x16b7;

  @StringRes
  public static final int basic_register = 0x16b8;

  @StringRes
  public static final int basic_renew = 0x16b9;

  @StringRes
  public static final int basic_renew_cloud_phone = 0x16ba;

  @StringRes
  public static final int basic_resend = 0x16bb;

  @StringRes
  public static final int basic_resent_after = 0x16bc;

  @StringRes
  public static final int basic_reset = 0x16bd;

  @StringRes
  public static final int basic_save = 0x16be;

  @StringRes
  public static final int basic_second = 0x16bf;

  @StringRes
  public static final int basic_select_cloud_phone = 0x16c0;

  @StringRes
  public static final int basic_select_custom_model = 0x16c1;

  @StringRes
  public static final int basic_select_from_album = 0x16c2;

  @StringRes
  public static final int basic_selected_cloud_phone = 0x16c3;

  @StringRes
  public static final int basic_selected_count = 0x16c4;

  @StringRes
  public static final int basic_selected_count_cloud_phone = 0x16c5;

  @StringRes
  public static final int basic_selected_maximum_count = 0x16c6;

  @StringRes
  public static final int basic_selected_sharing_maximum_count = 0x16c7;

  @StringRes
  public static final int basic_settings = 0x16c8;

  @StringRes
  public static final int basic_share_cancel = 0x16c9;

  @StringRes
  public static final int basic_share_exception = 0x16ca;

  @StringRes
  public static final int basic_share_fail = 0x16cb;

  @StringRes
  public static final int basic_share_success = 0x16cc;

  @StringRes
  public static final int basic_share_with_friends = 0x16cd;

  /**
   * basic_sharing_cloud at 0x16ce sits directly before basic_sharing_cloud_phone at 0x16cf. A name
   * that is a prefix of another comes first here, so the longer name gets the next number.
   */
  @StringRes
  public static final int basic_sharing_cloud = 0x16ce;

  @StringRes
  public static final int basic_sharing_cloud_phone = 0x16cf;

  @StringRes
  public static final int basic_sharing_history = 0x16d0;

  @StringRes
  public static final int basic_sharing_left = 0x16d1;

  @StringRes
  public static final int basic_sharing_left_time_insufficient = 0x16d2;

  @StringRes
  public static final int basic_sharing_manage = 0x16d3;

  @StringRes
  public static final int basic_sharing_restriction_tip = 0x16d4;

  @StringRes
  public static final int basic_storage_permission_instructions_download = 0x16d5;

  @StringRes
  public static final int basic_storage_permission_instructions_upload = 0x16d6;

  @StringRes
  public static final int basic_succeed = 0x16d7;

  @StringRes
  public static final int basic_transaction_records = 0x16d8;

  @StringRes
  public static final int basic_transfer_cloud = 0x16d9;

  @StringRes
  public static final int basic_try_now = 0x16da;

  @StringRes
  public static final int basic_update_now = 0x16db;

  @StringRes
  public static final int basic_upgrade = 0x16dc;

  @StringRes
  public static final int basic_upgrade_cloud_phone = 0x16dd;

  @StringRes
  public static final int basic_upload_success = 0x16de;

  @StringRes
  public static final int basic_view = 0x16df;

  @StringRes
  public static final int basic_wechat_friends = 0x16e0;

  @StringRes
  public static final int basic_wechat_moments = 0x16e1;

  @StringRes
  public static final int basic_wechat_not_installed = 0x16e2;

  /**
   * Value 0x16e3 (5859), index 236. Deleting a field above this one and closing the gap would
   * lower every later value by one. Leaving the gap keeps later numbers stable but breaks the rule
   * that a value equals the base plus its index.
   */
  @StringRes
  public static final int bottom_sheet_behavior = 0x16e3;

  @StringRes
  public static final int bottomsheet_action_collapse = 0x16e4;

  @StringRes
  public static final int bottomsheet_action_expand = 0x16e5;

  @StringRes
  public static final int bottomsheet_action_expand_halfway = 0x16e6;

  @StringRes
  public static final int bottomsheet_drag_handle_clicked = 0x16e7;

  @StringRes
  public static final int bottomsheet_drag_handle_content_description = 0x16e8;

  @StringRes
  public static final int character_counter_content_description = 0x16e9;

  @StringRes
  public static final int character_counter_overflowed_content_description = 0x16ea;

  @StringRes
  public static final int character_counter_pattern = 0x16eb;

  @StringRes
  public static final int chip_text = 0x16ec;

  @StringRes
  public static final int clear_text_end_icon_content_description = 0x16ed;

  @StringRes
  public static final int error_a11y_label = 0x16ee;

  @StringRes
  public static final int error_icon_content_description = 0x16ef;

  @StringRes
  public static final int exposed_dropdown_menu_content_description = 0x16f0;

  @StringRes
  public static final int fab_transformation_scrim_behavior = 0x16f1;

  @StringRes
  public static final int fab_transformation_sheet_behavior = 0x16f2;

  @StringRes
  public static final int hide_bottom_view_on_scroll_behavior = 0x16f3;

  @StringRes
  public static final int icon_content_description = 0x16f4;

  @StringRes
  public static final int item_view_role_description = 0x16f5;

  @StringRes
  public static final int jg_channel_name_p_default = 0x16f6;

  @StringRes
  public static final int jg_channel_name_p_high = 0x16f7;

  @StringRes
  public static final int jg_channel_name_p_low = 0x16f8;

  @StringRes
  public static final int jg_channel_name_p_min = 0x16f9;

  @StringRes
  public static final int loading = 0x16fa;

  @StringRes
  public static final int loading_go_auth = 0x16fb;

  @StringRes
  public static final int loading_go_pay = 0x16fc;

  /**
   * First of the sixteen fields whose names begin with m3_, running from 0x16fd (5885) to 0x170c
   * (5900), which is 5885 + 15. Fields with a shared prefix sit together here, so their values
   * form one unbroken block.
   */
  @StringRes
  public static final int m3_exceed_max_badge_text_suffix = 0x16fd;

  @StringRes
  public static final int m3_ref_typeface_brand_medium = 0x16fe;

  @StringRes
  public static final int m3_ref_typeface_brand_regular = 0x16ff;

  /**
   * Value 0x1700 (5888), index 265: 5623 + 265 = 5888. This is the second hex carry, after 0x16ff
   * on the field before.
   */
  @StringRes
  public static final int m3_ref_typeface_plain_medium = 0x1700;

  @StringRes
  public static final int m3_ref_typeface_plain_regular = 0x1701;

  @StringRes
  public static final int m3_sys_motion_easing_emphasized = 0x1702;

  @StringRes
  public static final int m3_sys_motion_easing_emphasized_accelerate = 0x1703;

  @StringRes
  public static final int m3_sys_motion_easing_emphasized_decelerate = 0x1704;

  @StringRes
  public static final int m3_sys_motion_easing_emphasized_path_data = 0x1705;

  @StringRes
  public static final int m3_sys_motion_easing_legacy = 0x1706;

  @StringRes
  public static final int m3_sys_motion_easing_legacy_accelerate = 0x1707;

  @StringRes
  public static final int m3_sys_motion_easing_legacy_decelerate = 0x1708;

  @StringRes
  public static final int m3_sys_motion_easing_linear = 0x1709;

  @StringRes
  public static final int m3_sys_motion_easing_standard = 0x170a;

  @StringRes
  public static final int m3_sys_motion_easing_standard_accelerate = 0x170b;

  @StringRes
  public static final int m3_sys_motion_easing_standard_decelerate = 0x170c;

  @StringRes
  public static final int material_clock_display_divider = 0x170d;

  @StringRes
  public static final int material_clock_toggle_content_description = 0x170e;

  @StringRes
  public static final int material_hour_24h_suffix = 0x170f;

  @StringRes
  public static final int material_hour_selection = 0x1710;

  @StringRes
  public static final int material_hour_suffix = 0x1711;

  @StringRes
  public static final int material_minute_selection = 0x1712;

  @StringRes
  public static final int material_minute_suffix = 0x1713;

  @StringRes
  public static final int material_motion_easing_accelerated = 0x1714;

  @StringRes
  public static final int material_motion_easing_decelerated = 0x1715;

  @StringRes
  public static final int material_motion_easing_emphasized = 0x1716;

  @StringRes
  public static final int material_motion_easing_linear = 0x1717;

  @StringRes
  public static final int material_motion_easing_standard = 0x1718;

  @StringRes
  public static final int material_slider_range_end = 0x1719;

  @StringRes
  public static final int material_slider_range_start = 0x171a;

  @StringRes
  public static final int material_slider_value = 0x171b;

  @StringRes
  public static final int material_timepicker_am = 0x171c;

  @StringRes
  public static final int material_timepicker_clock_mode_description = 0x171d;

  @StringRes
  public static final int material_timepicker_hour = 0x171e;

  @StringRes
  public static final int material_timepicker_minute = 0x171f;

  @StringRes
  public static final int material_timepicker_pm = 0x1720;

  @StringRes
  public static final int material_timepicker_select_time = 0x1721;

  @StringRes
  public static final int material_timepicker_text_input_mode_description = 0x1722;

  @StringRes
  public static final int meizu_id = 0x1723;

  @StringRes
  public static final int meizu_key = 0x1724;

  /**
   * Index 302, value 5925 or 0x1725. All the numbers sit well inside the int range: the largest,
   * 6145, is below 2^13 = 8192. Storing one in a short or adding a small offset cannot overflow.
   */
  @StringRes
  public static final int message_click_check_event_notification = 0x1725;

  @StringRes
  public static final int message_click_check_systematic_notification = 0x1726;

  @StringRes
  public static final int message_error_getting_news = 0x1727;

  @StringRes
  public static final int message_event_detail = 0x1728;

  @StringRes
  public static final int message_event_notification = 0x1729;

  @StringRes
  public static final int message_news = 0x172a;

  @StringRes
  public static final int message_no_event_now = 0x172b;

  @StringRes
  public static final int message_no_news_now = 0x172c;

  @StringRes
  public static final int message_systematic_notification = 0x172d;

  @StringRes
  public static final int message_view_now = 0x172e;

  /**
   * Index 312, value 0x172f or 5935. A static import lets callers write the bare field name. If
   * two on-demand static imports both supply the same name, any bare use of it fails to compile,
   * so writing R2$string before the name avoids the clash.
   */
  @StringRes
  public static final int mtrl_badge_numberless_content_description = 0x172f;

  @StringRes
  public static final int mtrl_checkbox_button_icon_path_checked = 0x1730;

  @StringRes
  public static final int mtrl_checkbox_button_icon_path_group_name = 0x1731;

  @StringRes
  public static final int mtrl_checkbox_button_icon_path_indeterminate = 0x1732;

  @StringRes
  public static final int mtrl_checkbox_button_icon_path_name = 0x1733;

  @StringRes
  public static final int mtrl_checkbox_button_path_checked = 0x1734;

  @StringRes
  public static final int mtrl_checkbox_button_path_group_name = 0x1735;

  @StringRes
  public static final int mtrl_checkbox_button_path_name = 0x1736;

  @StringRes
  public static final int mtrl_checkbox_button_path_unchecked = 0x1737;

  @StringRes
  public static final int mtrl_checkbox_state_description_checked = 0x1738;

  @StringRes
  public static final int mtrl_checkbox_state_description_indeterminate = 0x1739;

  @StringRes
  public static final int mtrl_checkbox_state_description_unchecked = 0x173a;

  @StringRes
  public static final int mtrl_chip_close_icon_content_description = 0x173b;

  @StringRes
  public static final int mtrl_exceed_max_badge_number_content_description = 0x173c;

  @StringRes
  public static final int mtrl_exceed_max_badge_number_suffix = 0x173d;

  @StringRes
  public static final int mtrl_picker_a11y_next_month = 0x173e;

  @StringRes
  public static final int mtrl_picker_a11y_prev_month = 0x173f;

  @StringRes
  public static final int mtrl_picker_announce_current_range_selection = 0x1740;

  @StringRes
  public static final int mtrl_picker_announce_current_selection = 0x1741;

  @StringRes
  public static final int mtrl_picker_announce_current_selection_none = 0x1742;

  @StringRes
  public static final int mtrl_picker_cancel = 0x1743;

  @StringRes
  public static final int mtrl_picker_confirm = 0x1744;

  @StringRes
  public static final int mtrl_picker_date_header_selected = 0x1745;

  @StringRes
  public static final int mtrl_picker_date_header_title = 0x1746;

  @StringRes
  public static final int mtrl_picker_date_header_unselected = 0x1747;

  @StringRes
  public static final int mtrl_picker_day_of_week_column_header = 0x1748;

  @StringRes
  public static final int mtrl_picker_end_date_description = 0x1749;

  @StringRes
  public static final int mtrl_picker_invalid_format = 0x174a;

  @StringRes
  public static final int mtrl_picker_invalid_format_example = 0x174b;

  @StringRes
  public static final int mtrl_picker_invalid_format_use = 0x174c;

  @StringRes
  public static final int mtrl_picker_invalid_range = 0x174d;

  @StringRes
  public static final int mtrl_picker_navigate_to_current_year_description = 0x174e;

  @StringRes
  public static final int mtrl_picker_navigate_to_year_description = 0x174f;

  @StringRes
  public static final int mtrl_picker_out_of_range = 0x1750;

  @StringRes
  public static final int mtrl_picker_range_header_only_end_selected = 0x1751;

  @StringRes
  public static final int mtrl_picker_range_header_only_start_selected = 0x1752;

  @StringRes
  public static final int mtrl_picker_range_header_selected = 0x1753;

  @StringRes
  public static final int mtrl_picker_range_header_title = 0x1754;

  @StringRes
  public static final int mtrl_picker_range_header_unselected = 0x1755;

  @StringRes
  public static final int mtrl_picker_save = 0x1756;

  @StringRes
  public static final int mtrl_picker_start_date_description = 0x1757;

  @StringRes
  public static final int mtrl_picker_text_input_date_hint = 0x1758;

  @StringRes
  public static final int mtrl_picker_text_input_date_range_end_hint = 0x1759;

  @StringRes
  public static final int mtrl_picker_text_input_date_range_start_hint = 0x175a;

  @StringRes
  public static final int mtrl_picker_text_input_day_abbr = 0x175b;

  @StringRes
  public static final int mtrl_picker_text_input_month_abbr = 0x175c;

  @StringRes
  public static final int mtrl_picker_text_input_year_abbr = 0x175d;

  @StringRes
  public static final int mtrl_picker_today_description = 0x175e;

  @StringRes
  public static final int mtrl_picker_toggle_to_calendar_input_mode = 0x175f;

  @StringRes
  public static final int mtrl_picker_toggle_to_day_selection = 0x1760;

  @StringRes
  public static final int mtrl_picker_toggle_to_text_input_mode = 0x1761;

  @StringRes
  public static final int mtrl_picker_toggle_to_year_selection = 0x1762;

  @StringRes
  public static final int mtrl_switch_thumb_group_name = 0x1763;

  @StringRes
  public static final int mtrl_switch_thumb_path_checked = 0x1764;

  @StringRes
  public static final int mtrl_switch_thumb_path_morphing = 0x1765;

  @StringRes
  public static final int mtrl_switch_thumb_path_name = 0x1766;

  @StringRes
  public static final int mtrl_switch_thumb_path_pressed = 0x1767;

  @StringRes
  public static final int mtrl_switch_thumb_path_unchecked = 0x1768;

  @StringRes
  public static final int mtrl_switch_track_decoration_path = 0x1769;

  @StringRes
  public static final int mtrl_switch_track_path = 0x176a;

  @StringRes
  public static final int mtrl_timepicker_cancel = 0x176b;

  @StringRes
  public static final int mtrl_timepicker_confirm = 0x176c;

  /**
   * Value 0x176d (5997). The field is final, so any assignment to it elsewhere fails to compile.
   * The only way to change the number is to edit this initializer and rebuild every reader.
   */
  @StringRes
  public static final int opt_add_new_app = 0x176d;

  @StringRes
  public static final int opt_add_preinstall_tip = 0x176e;

  @StringRes
  public static final int opt_preinstall_operate_title = 0x176f;

  /**
   * Value 0x1770, which is exactly 6000 in decimal, at index 377: 5623 + 377 = 6000.
   */
  @StringRes
  public static final int password_toggle_content_description = 0x1770;

  @StringRes
  public static final int path_password_eye = 0x1771;

  @StringRes
  public static final int path_password_eye_mask_strike_through = 0x1772;

  @StringRes
  public static final int path_password_eye_mask_visible = 0x1773;

  @StringRes
  public static final int path_password_strike_through = 0x1774;

  /**
   * Index 382, value 6005 or 0x1775. It begins the 77 fields whose names start with ps_, which end
   * at ps_webp_tag with 0x17c1 (6081 = 6005 + 76).
   */
  @StringRes
  public static final int ps_all_audio = 0x1775;

  @StringRes
  public static final int ps_audio = 0x1776;

  @StringRes
  public static final int ps_audio_empty = 0x1777;

  @StringRes
  public static final int ps_audio_error = 0x1778;

  @StringRes
  public static final int ps_camera = 0x1779;

  @StringRes
  public static final int ps_camera_roll = 0x177a;

  @StringRes
  public static final int ps_camera_roll_num = 0x177b;

  @StringRes
  public static final int ps_cancel = 0x177c;

  @StringRes
  public static final int ps_choose_limit_seconds = 0x177d;

  @StringRes
  public static final int ps_choose_max_seconds = 0x177e;

  @StringRes
  public static final int ps_choose_min_seconds = 0x177f;

  @StringRes
  public static final int ps_completed = 0x1780;

  @StringRes
  public static final int ps_confirm = 0x1781;

  @StringRes
  public static final int ps_current_month = 0x1782;

  @StringRes
  public static final int ps_current_week = 0x1783;

  @StringRes
  public static final int ps_data_exception = 0x1784;

  @StringRes
  public static final int ps_data_null = 0x1785;

  @StringRes
  public static final int ps_default_original_image = 0x1786;

  @StringRes
  public static final int ps_done = 0x1787;

  /**
   * This field is 0x1788 (6024), and the next one, whose name adds a trailing 2, is 0x1789. The
   * shorter name comes first because it is a prefix of the longer one.
   */
  @StringRes
  public static final int ps_done_front_num = 0x1788;

  /**
   * Value 0x1789 (6025). Class.getFields() does not promise any order, so code that maps numbers
   * back to names through reflection should key on the value, here 6025, rather than on position
   * in the returned array.
   */
  @StringRes
  public static final int ps_done_front_num2 = 0x1789;

  @StringRes
  public static final int ps_editor = 0x178a;

  @StringRes
  public static final int ps_empty = 0x178b;

  @StringRes
  public static final int ps_empty_audio_title = 0x178c;

  @StringRes
  public static final int ps_empty_title = 0x178d;

  @StringRes
  public static final int ps_error = 0x178e;

  @StringRes
  public static final int ps_gif_tag = 0x178f;

  @StringRes
  public static final int ps_go_setting = 0x1790;

  @StringRes
  public static final int ps_jurisdiction = 0x1791;

  @StringRes
  public static final int ps_know = 0x1792;

  @StringRes
  public static final int ps_long_chart = 0x1793;

  @StringRes
  public static final int ps_message_audio_max_num = 0x1794;

  @StringRes
  public static final int ps_message_max_num = 0x1795;

  @StringRes
  public static final int ps_message_video_max_num = 0x1796;

  @StringRes
  public static final int ps_min_audio_num = 0x1797;

  @StringRes
  public static final int ps_min_img_num = 0x1798;

  @StringRes
  public static final int ps_min_video_num = 0x1799;

  @StringRes
  public static final int ps_not_crop_data = 0x179a;

  @StringRes
  public static final int ps_original_image = 0x179b;

  @StringRes
  public static final int ps_pause_audio = 0x179c;

  @StringRes
  public static final int ps_photograph = 0x179d;

  @StringRes
  public static final int ps_play_audio = 0x179e;

  @StringRes
  public static final int ps_please = 0x179f;

  @StringRes
  public static final int ps_please_select = 0x17a0;

  @StringRes
  public static final int ps_preview = 0x17a1;

  @StringRes
  public static final int ps_preview_image_num = 0x17a2;

  /**
   * Index 428, value 6051 or 0x17a3, one above the 0x17a2 of the field just before. Checking that
   * each pair of neighbours differs by exactly one is the quickest way to confirm the run has no
   * gap or repeat.
   */
  @StringRes
  public static final int ps_preview_num = 0x17a3;

  @StringRes
  public static final int ps_prompt = 0x17a4;

  @StringRes
  public static final int ps_prompt_audio_content = 0x17a5;

  @StringRes
  public static final int ps_prompt_image_content = 0x17a6;

  @StringRes
  public static final int ps_prompt_video_content = 0x17a7;

  @StringRes
  public static final int ps_quit_audio = 0x17a8;

  @StringRes
  public static final int ps_record_video = 0x17a9;

  @StringRes
  public static final int ps_rule = 0x17aa;

  @StringRes
  public static final int ps_save_audio_error = 0x17ab;

  @StringRes
  public static final int ps_save_image_error = 0x17ac;

  @StringRes
  public static final int ps_save_success = 0x17ad;

  @StringRes
  public static final int ps_save_video_error = 0x17ae;

  @StringRes
  public static final int ps_select = 0x17af;

  @StringRes
  public static final int ps_select_audio_max_second = 0x17b0;

  @StringRes
  public static final int ps_select_audio_min_second = 0x17b1;

  @StringRes
  public static final int ps_select_max_size = 0x17b2;

  @StringRes
  public static final int ps_select_min_size = 0x17b3;

  @StringRes
  public static final int ps_select_no_support = 0x17b4;

  @StringRes
  public static final int ps_select_video_max_second = 0x17b5;

  @StringRes
  public static final int ps_select_video_min_second = 0x17b6;

  @StringRes
  public static final int ps_send = 0x17b7;

  @StringRes
  public static final int ps_send_num = 0x17b8;

  @StringRes
  public static final int ps_stop_audio = 0x17b9;

  @StringRes
  public static final int ps_take_picture = 0x17ba;

  @StringRes
  public static final int ps_tape = 0x17bb;

  @StringRes
  public static final int ps_use_camera = 0x17bc;

  @StringRes
  public static final int ps_use_sound = 0x17bd;

  @StringRes
  public static final int ps_video_error = 0x17be;

  @StringRes
  public static final int ps_video_toast = 0x17bf;

  @StringRes
  public static final int ps_warning = 0x17c0;

  @StringRes
  public static final int ps_webp_tag = 0x17c1;

  /**
   * Index 459, value 0x17c2 or 6082. Names compare by character code: underscore (0x5f) is below
   * every lowercase letter, so search_menu_title sits before searchbar_scrolling_view_behavior.
   */
  @StringRes
  public static final int search_menu_title = 0x17c2;

  @StringRes
  public static final int searchbar_scrolling_view_behavior = 0x17c3;

  @StringRes
  public static final int searchview_clear_text_content_description = 0x17c4;

  @StringRes
  public static final int searchview_navigation_content_description = 0x17c5;

  @StringRes
  public static final int side_sheet_accessibility_pane_title = 0x17c6;

  @StringRes
  public static final int side_sheet_behavior = 0x17c7;

  /**
   * First of the 17 fields whose names begin with srl_, from 0x17c8 (6088) to 0x17d8 (6104 = 6088
   * + 16).
   */
  @StringRes
  public static final int srl_component_falsify = 0x17c8;

  @StringRes
  public static final int srl_content_empty = 0x17c9;

  @StringRes
  public static final int srl_footer_failed = 0x17ca;

  @StringRes
  public static final int srl_footer_finish = 0x17cb;

  @StringRes
  public static final int srl_footer_loading = 0x17cc;

  @StringRes
  public static final int srl_footer_nothing = 0x17cd;

  @StringRes
  public static final int srl_footer_pulling = 0x17ce;

  @StringRes
  public static final int srl_footer_refreshing = 0x17cf;

  @StringRes
  public static final int srl_footer_release = 0x17d0;

  @StringRes
  public static final int srl_header_failed = 0x17d1;

  @StringRes
  public static final int srl_header_finish = 0x17d2;

  @StringRes
  public static final int srl_header_loading = 0x17d3;

  @StringRes
  public static final int srl_header_pulling = 0x17d4;

  @StringRes
  public static final int srl_header_refreshing = 0x17d5;

  @StringRes
  public static final int srl_header_release = 0x17d6;

  @StringRes
  public static final int srl_header_secondary = 0x17d7;

  @StringRes
  public static final int srl_header_update = 0x17d8;

  @StringRes
  public static final int status_bar_notification_info_overflow = 0x17d9;

  /**
   * Value 0x17da (6106), index 483: 5623 + 483 = 6106.
   */
  @StringRes
  public static final int title_activity_main = 0x17da;

  /**
   * First of ten ucrop_ fields, from 0x17db (6107) to 0x17e4 (6116).
   */
  @StringRes
  public static final int ucrop_crop = 0x17db;

  @StringRes
  public static final int ucrop_error_input_data_is_absent = 0x17dc;

  @StringRes
  public static final int ucrop_gif_tag = 0x17dd;

  @StringRes
  public static final int ucrop_label_edit_photo = 0x17de;

  @StringRes
  public static final int ucrop_label_original = 0x17df;

  @StringRes
  public static final int ucrop_menu_crop = 0x17e0;

  @StringRes
  public static final int ucrop_mutate_exception_hint = 0x17e1;

  @StringRes
  public static final int ucrop_not_crop = 0x17e2;

  @StringRes
  public static final int ucrop_rotate = 0x17e3;

  @StringRes
  public static final int ucrop_scale = 0x17e4;

  /**
   * First of nine var_ fields, from 0x17e5 (6117) to 0x17ed (6125 = 6117 + 8).
   */
  @StringRes
  public static final int var_app_label = 0x17e5;

  @StringRes
  public static final int var_app_name = 0x17e6;

  @StringRes
  public static final int var_app_tag = 0x17e7;

  @StringRes
  public static final int var_contact_way_1 = 0x17e8;

  @StringRes
  public static final int var_contact_way_2 = 0x17e9;

  @StringRes
  public static final int var_icp = 0x17ea;

  @StringRes
  public static final int var_language = 0x17eb;

  @StringRes
  public static final int var_official_website = 0x17ec;

  @StringRes
  public static final int var_wechat_gzh_name = 0x17ed;

  @StringRes
  public static final int xiaomi_id = 0x17ee;

  @StringRes
  public static final int xiaomi_key = 0x17ef;

  /**
   * First of 18 xrefreshview_ fields, from 0x17f0 (6128) to the final value 0x1801 (6145 = 6128 +
   * 17).
   */
  @StringRes
  public static final int xrefreshview_footer_hint_click = 0x17f0;

  @StringRes
  public static final int xrefreshview_footer_hint_complete = 0x17f1;

  @StringRes
  public static final int xrefreshview_footer_hint_fail = 0x17f2;

  @StringRes
  public static final int xrefreshview_footer_hint_normal = 0x17f3;

  @StringRes
  public static final int xrefreshview_footer_hint_ready = 0x17f4;

  @StringRes
  public static final int xrefreshview_footer_hint_release = 0x17f5;

  @StringRes
  public static final int xrefreshview_header_hint_loaded = 0x17f6;

  @StringRes
  public static final int xrefreshview_header_hint_loaded_fail = 0x17f7;

  @StringRes
  public static final int xrefreshview_header_hint_loading = 0x17f8;

  @StringRes
  public static final int xrefreshview_header_hint_normal = 0x17f9;

  @StringRes
  public static final int xrefreshview_header_hint_ready = 0x17fa;

  @StringRes
  public static final int xrefreshview_header_hint_refreshing = 0x17fb;

  @StringRes
  public static final int xrefreshview_header_last_time = 0x17fc;

  @StringRes
  public static final int xrefreshview_never_refresh = 0x17fd;

  @StringRes
  public static final int xrefreshview_refresh_days_ago = 0x17fe;

  @StringRes
  public static final int xrefreshview_refresh_hours_ago = 0x17ff;

  /**
   * Value 0x1800 (6144), the third hex carry, after 0x17ff on the field before.
   */
  @StringRes
  public static final int xrefreshview_refresh_justnow = 0x1800;

  /**
   * Last and highest field, index 522: 5623 + 522 = 6145 or 0x1801. A field appended after it that
   * kept the run going would take 0x1802, or 6146.
   */
  @StringRes
  public static final int xrefreshview_refresh_minutes_ago = 0x1801;
}
