/*
 * Holds integer identifiers for string resources as compile-time constants, gathered in one nested
 * holder class so other code can name a string by a field instead of a bare number. Every field is
 * a public static final int marked with @StringRes. The values run from 5788 to 6404 in steps of
 * one, in the same order as the field names sort, which gives 617 distinct values. The code holds
 * no state, has no methods and needs no call order; its only contract is that each field keeps a
 * fixed, unique value. Because each field is a constant expression, Java copies its value into
 * every class that reads it when that class is compiled, so a changed value reaches callers only
 * after they are recompiled.
 */
package com.talbera.transaction;

import androidx.annotation.StringRes;

/**
 * R2 is final and declares nothing but the nested holder, so it acts purely as a namespace.
 * References take the form R2.string.app_name, and no R2 instance is ever needed to reach them.
 */
public final class R2 {
    /**
     * The holder is a static nested class, so its fields belong to the type and can be read
     * without any enclosing object. The lowercase name follows the style of Android's own resource
     * classes, which group identifiers by resource kind, here string.
     */
    public static final class string {
        @StringRes
        public static final int abc_action_bar_home_description = 5788;

        /**
         * Worked example of the numbering: this is the second field, so its value is 5788 + 1 =
         * 5789. In general the nth field in the listing holds 5788 + n - 1, so a value's position
         * can be found without counting lines.
         */
        @StringRes
        public static final int abc_action_bar_home_description_format = 5789;

        @StringRes
        public static final int abc_action_bar_home_subtitle_description_format = 5790;

        @StringRes
        public static final int abc_action_bar_up_description = 5791;

        @StringRes
        public static final int abc_action_menu_overflow_description = 5792;

        @StringRes
        public static final int abc_action_mode_done = 5793;

        @StringRes
        public static final int abc_activity_chooser_view_see_all = 5794;

        @StringRes
        public static final int abc_activitychooserview_choose_application = 5795;

        @StringRes
        public static final int abc_capital_off = 5796;

        @StringRes
        public static final int abc_capital_on = 5797;

        /**
         * The abc_font_family_ fields form a run of twelve values, 5798 through 5809. Body,
         * button, caption, display, headline, menu, subhead and title follow name order, so
         * display_1 to display_4 sit at 5802 to 5805.
         */
        @StringRes
        public static final int abc_font_family_body_1_material = 5798;

        @StringRes
        public static final int abc_font_family_body_2_material = 5799;

        @StringRes
        public static final int abc_font_family_button_material = 5800;

        @StringRes
        public static final int abc_font_family_caption_material = 5801;

        @StringRes
        public static final int abc_font_family_display_1_material = 5802;

        @StringRes
        public static final int abc_font_family_display_2_material = 5803;

        @StringRes
        public static final int abc_font_family_display_3_material = 5804;

        @StringRes
        public static final int abc_font_family_display_4_material = 5805;

        @StringRes
        public static final int abc_font_family_headline_material = 5806;

        @StringRes
        public static final int abc_font_family_menu_material = 5807;

        @StringRes
        public static final int abc_font_family_subhead_material = 5808;

        @StringRes
        public static final int abc_font_family_title_material = 5809;

        /**
         * The nine abc_menu_*_shortcut_label fields take 5810 through 5818 in name order.
         * abc_prepend_shortcut_label (5819) follows them rather than joining the run, because
         * "prepend" sorts after "menu".
         */
        @StringRes
        public static final int abc_menu_alt_shortcut_label = 5810;

        @StringRes
        public static final int abc_menu_ctrl_shortcut_label = 5811;

        @StringRes
        public static final int abc_menu_delete_shortcut_label = 5812;

        @StringRes
        public static final int abc_menu_enter_shortcut_label = 5813;

        @StringRes
        public static final int abc_menu_function_shortcut_label = 5814;

        @StringRes
        public static final int abc_menu_meta_shortcut_label = 5815;

        @StringRes
        public static final int abc_menu_shift_shortcut_label = 5816;

        @StringRes
        public static final int abc_menu_space_shortcut_label = 5817;

        @StringRes
        public static final int abc_menu_sym_shortcut_label = 5818;

        @StringRes
        public static final int abc_prepend_shortcut_label = 5819;

        /**
         * Each of the four abc_searchview_description_ fields is adjacent to the others (5821 to
         * 5825 with _voice last). abc_search_hint (5820) comes first because "_hint" sorts before
         * "view".
         */
        @StringRes
        public static final int abc_search_hint = 5820;

        @StringRes
        public static final int abc_searchview_description_clear = 5821;

        @StringRes
        public static final int abc_searchview_description_query = 5822;

        @StringRes
        public static final int abc_searchview_description_search = 5823;

        @StringRes
        public static final int abc_searchview_description_submit = 5824;

        @StringRes
        public static final int abc_searchview_description_voice = 5825;

        @StringRes
        public static final int abc_shareactionprovider_share_with = 5826;

        @StringRes
        public static final int abc_shareactionprovider_share_with_application = 5827;

        /**
         * Last of the abc_ prefix at 5828. That block covers 5788 to 5828, which is 41 values, and
         * the next field continues at 5829 with no gap between prefix groups.
         */
        @StringRes
        public static final int abc_toolbar_collapse_description = 5828;

        /**
         * androidx_startup lands between abc_ and app_name purely by name order. This shows that
         * numbering is continuous across unrelated prefixes, so the value of any field depends on
         * every name that sorts before it.
         */
        @StringRes
        public static final int androidx_startup = 5829;

        /**
         * Worked position: app_name is 5830 = 5788 + 42, so it is the forty-third field.
         * appbar_scrolling_view_behavior follows at 5831 because the underscore in "app_" sorts
         * before the "b" in "appbar".
         */
        @StringRes
        public static final int app_name = 5830;

        @StringRes
        public static final int appbar_scrolling_view_behavior = 5831;

        @StringRes
        public static final int authsdk_app_name = 5832;

        /**
         * The base_ prefix starts here at 5833 and runs through 5877, 45 values. It sorts before
         * basic_ because "base" and "basi" differ first at e versus i.
         */
        @StringRes
        public static final int base_app_name = 5833;

        @StringRes
        public static final int base_camera_permission_tip = 5834;

        @StringRes
        public static final int base_cancel = 5835;

        @StringRes
        public static final int base_confirm = 5836;

        @StringRes
        public static final int base_decryption_error = 5837;

        @StringRes
        public static final int base_failed_analyze_file = 5838;

        /**
         * The six base_failed_control_ fields (banned, expired, failure, maintenance, not_found,
         * offline) take 5839 through 5844 in that name order. Their values imply no ranking of
         * severity.
         */
        @StringRes
        public static final int base_failed_control_banned = 5839;

        @StringRes
        public static final int base_failed_control_expired = 5840;

        @StringRes
        public static final int base_failed_control_failure = 5841;

        @StringRes
        public static final int base_failed_control_maintenance = 5842;

        @StringRes
        public static final int base_failed_control_not_found = 5843;

        @StringRes
        public static final int base_failed_control_offline = 5844;

        @StringRes
        public static final int base_file_loss = 5845;

        /**
         * The base_footer_ fields take 5846 to 5850, and the base_header_ fields take 5852 to
         * 5854. base_graphic_captcha_required sits between them at 5851 because "graphic" sorts
         * between "footer" and "header", so related footer and header values are not one block.
         */
        @StringRes
        public static final int base_footer_data_empty = 5846;

        @StringRes
        public static final int base_footer_load_fail = 5847;

        @StringRes
        public static final int base_footer_load_more = 5848;

        @StringRes
        public static final int base_footer_loading = 5849;

        @StringRes
        public static final int base_footer_loosen = 5850;

        @StringRes
        public static final int base_graphic_captcha_required = 5851;

        @StringRes
        public static final int base_header_loosen = 5852;

        @StringRes
        public static final int base_header_refresh = 5853;

        @StringRes
        public static final int base_header_refreshing = 5854;

        @StringRes
        public static final int base_illegal_login = 5855;

        @StringRes
        public static final int base_login_verify = 5856;

        @StringRes
        public static final int base_network_exception = 5857;

        @StringRes
        public static final int base_no_data = 5858;

        @StringRes
        public static final int base_no_prompt = 5859;

        @StringRes
        public static final int base_note = 5860;

        @StringRes
        public static final int base_please_wait = 5861;

        @StringRes
        public static final int base_reload = 5862;

        @StringRes
        public static final int base_return_data_exception = 5863;

        /**
         * The five base_server_ fields run from 5864 (exception) to 5868 (unusable_resource).
         * base_return_data_exception just before them at 5863 belongs to no server run, despite
         * the related wording.
         */
        @StringRes
        public static final int base_server_exception = 5864;

        @StringRes
        public static final int base_server_no_answer = 5865;

        @StringRes
        public static final int base_server_not_found = 5866;

        @StringRes
        public static final int base_server_timeout = 5867;

        @StringRes
        public static final int base_server_unusable_resource = 5868;

        /**
         * The three base_storage_permission_ fields are consecutive at 5869, 5870 and 5871
         * (failed, get, tip). Any new field named between them would shift every later value in
         * the class.
         */
        @StringRes
        public static final int base_storage_permission_failed = 5869;

        @StringRes
        public static final int base_storage_permission_get = 5870;

        @StringRes
        public static final int base_storage_permission_tip = 5871;

        @StringRes
        public static final int base_time_error = 5872;

        @StringRes
        public static final int base_tip_dialog_description = 5873;

        @StringRes
        public static final int base_tip_dialog_go_setting = 5874;

        @StringRes
        public static final int base_tip_dialog_not_allowed = 5875;

        @StringRes
        public static final int base_verify_error = 5876;

        @StringRes
        public static final int base_version_needs_update = 5877;

        /**
         * The basic_ prefix is the largest group, running from 5878 here to 6023, which is 146
         * values. Its members span many unrelated screens, so nearness in value says nothing about
         * where a string is used.
         */
        @StringRes
        public static final int basic_about_us = 5878;

        @StringRes
        public static final int basic_all_check = 5879;

        @StringRes
        public static final int basic_app_empty = 5880;

        @StringRes
        public static final int basic_back = 5881;

        @StringRes
        public static final int basic_banned = 5882;

        @StringRes
        public static final int basic_batch_rename_rule = 5883;

        @StringRes
        public static final int basic_be_sharing_cloud_phone = 5884;

        @StringRes
        public static final int basic_camera = 5885;

        @StringRes
        public static final int basic_camera_instructions_profile = 5886;

        @StringRes
        public static final int basic_cannot_same_original_name = 5887;

        @StringRes
        public static final int basic_captcha_has_sent = 5888;

        @StringRes
        public static final int basic_clear = 5889;

        @StringRes
        public static final int basic_click_get_captcha = 5890;

        @StringRes
        public static final int basic_cloud_ip = 5891;

        @StringRes
        public static final int basic_cloud_phone = 5892;

        @StringRes
        public static final int basic_cloud_phone_empty_now = 5893;

        @StringRes
        public static final int basic_colon = 5894;

        @StringRes
        public static final int basic_complete_security_verification = 5895;

        @StringRes
        public static final int basic_contact_us = 5896;

        @StringRes
        public static final int basic_copy = 5897;

        @StringRes
        public static final int basic_copy_all = 5898;

        @StringRes
        public static final int basic_copy_empty = 5899;

        @StringRes
        public static final int basic_copy_link = 5900;

        @StringRes
        public static final int basic_copy_redeem_code_success = 5901;

        @StringRes
        public static final int basic_copy_success = 5902;

        @StringRes
        public static final int basic_coupon = 5903;

        @StringRes
        public static final int basic_cphone_left = 5904;

        @StringRes
        public static final int basic_creation_time = 5905;

        @StringRes
        public static final int basic_customer_service_center = 5906;

        @StringRes
        public static final int basic_data_exception_cloud_phone = 5907;

        @StringRes
        public static final int basic_data_exception_re_upload = 5908;

        @StringRes
        public static final int basic_days = 5909;

        @StringRes
        public static final int basic_default_groups = 5910;

        @StringRes
        public static final int basic_delete = 5911;

        @StringRes
        public static final int basic_discover_new_version = 5912;

        @StringRes
        public static final int basic_downloading_update = 5913;

        @StringRes
        public static final int basic_due_soon = 5914;

        @StringRes
        public static final int basic_enter_captcha = 5915;

        @StringRes
        public static final int basic_enter_email = 5916;

        @StringRes
        public static final int basic_enter_graphic_captcha = 5917;

        @StringRes
        public static final int basic_enter_mobile_number = 5918;

        @StringRes
        public static final int basic_enter_name = 5919;

        @StringRes
        public static final int basic_exit_app = 5920;

        @StringRes
        public static final int basic_expired = 5921;

        @StringRes
        public static final int basic_explore = 5922;

        @StringRes
        public static final int basic_fail = 5923;

        @StringRes
        public static final int basic_failure = 5924;

        @StringRes
        public static final int basic_fix = 5925;

        @StringRes
        public static final int basic_function_purchase = 5926;

        @StringRes
        public static final int basic_function_redeem = 5927;

        @StringRes
        public static final int basic_functional_development = 5928;

        @StringRes
        public static final int basic_get_captcha = 5929;

        @StringRes
        public static final int basic_guidance = 5930;

        /**
         * The nine basic_guide_slogan_ fields sort by first digit and then second. That places
         * _1_3 (5933) directly before _2_1 (5934). The value for _a_b is 5931 + 3(a - 1) + (b -
         * 1); for example, _3_2 gives 5931 + 6 + 1 = 5938.
         */
        @StringRes
        public static final int basic_guide_slogan_1_1 = 5931;

        @StringRes
        public static final int basic_guide_slogan_1_2 = 5932;

        @StringRes
        public static final int basic_guide_slogan_1_3 = 5933;

        @StringRes
        public static final int basic_guide_slogan_2_1 = 5934;

        @StringRes
        public static final int basic_guide_slogan_2_2 = 5935;

        @StringRes
        public static final int basic_guide_slogan_2_3 = 5936;

        @StringRes
        public static final int basic_guide_slogan_3_1 = 5937;

        @StringRes
        public static final int basic_guide_slogan_3_2 = 5938;

        @StringRes
        public static final int basic_guide_slogan_3_3 = 5939;

        @StringRes
        public static final int basic_hours = 5940;

        @StringRes
        public static final int basic_i_known = 5941;

        @StringRes
        public static final int basic_in_total = 5942;

        @StringRes
        public static final int basic_incorrect_captcha = 5943;

        @StringRes
        public static final int basic_invisible_click_refresh = 5944;

        @StringRes
        public static final int basic_left = 5945;

        @StringRes
        public static final int basic_load_fail_click_refresh = 5946;

        @StringRes
        public static final int basic_loading = 5947;

        @StringRes
        public static final int basic_login = 5948;

        @StringRes
        public static final int basic_mine = 5949;

        @StringRes
        public static final int basic_minute = 5950;

        @StringRes
        public static final int basic_name_cloud_phone = 5951;

        @StringRes
        public static final int basic_name_grade_cloud_phone = 5952;

        @StringRes
        public static final int basic_network_error_download_again = 5953;

        @StringRes
        public static final int basic_next_update = 5954;

        @StringRes
        public static final int basic_no_yet_cloud_phone_renew = 5955;

        @StringRes
        public static final int basic_not_find_file_re_upload = 5956;

        @StringRes
        public static final int basic_off = 5957;

        @StringRes
        public static final int basic_offline = 5958;

        @StringRes
        public static final int basic_ok = 5959;

        @StringRes
        public static final int basic_pack_up = 5960;

        @StringRes
        public static final int basic_parsing_file_exception = 5961;

        /**
         * The four basic_performance_introduction_ fields take 5962 to 5965 in name order:
         * cloud_run, compatible, multiple, trusteeship.
         */
        @StringRes
        public static final int basic_performance_introduction_cloud_run = 5962;

        @StringRes
        public static final int basic_performance_introduction_compatible = 5963;

        @StringRes
        public static final int basic_performance_introduction_multiple = 5964;

        @StringRes
        public static final int basic_performance_introduction_trusteeship = 5965;

        @StringRes
        public static final int basic_press_again_exit_client = 5966;

        @StringRes
        public static final int basic_product_grade = 5967;

        @StringRes
        public static final int basic_purchase_cloud_phone = 5968;

        @StringRes
        public static final int basic_purchase_now = 5969;

        @StringRes
        public static final int basic_q_zone = 5970;

        @StringRes
        public static final int basic_qq_friends = 5971;

        @StringRes
        public static final int basic_qq_not_installed = 5972;

        @StringRes
        public static final int basic_questions_message = 5973;

        @StringRes
        public static final int basic_redact = 5974;

        @StringRes
        public static final int basic_redeem_center = 5975;

        @StringRes
        public static final int basic_redeem_code = 5976;

        @StringRes
        public static final int basic_redeem_completed = 5977;

        @StringRes
        public static final int basic_redeem_duration = 5978;

        @StringRes
        public static final int basic_redeem_records = 5979;

        @StringRes
        public static final int basic_redeem_time = 5980;

        @StringRes
        public static final int basic_register = 5981;

        @StringRes
        public static final int basic_renew = 5982;

        @StringRes
        public static final int basic_renew_cloud_phone = 5983;

        @StringRes
        public static final int basic_resend = 5984;

        @StringRes
        public static final int basic_resent_after = 5985;

        @StringRes
        public static final int basic_reset = 5986;

        @StringRes
        public static final int basic_save = 5987;

        @StringRes
        public static final int basic_second = 5988;

        @StringRes
        public static final int basic_select_cloud_phone = 5989;

        @StringRes
        public static final int basic_select_custom_model = 5990;

        @StringRes
        public static final int basic_select_from_album = 5991;

        /**
         * The five basic_selected_ fields run from 5992 to 5996. The bare basic_selected_count
         * (5993) precedes basic_selected_count_cloud_phone (5994) because a name sorts before any
         * longer name it prefixes.
         */
        @StringRes
        public static final int basic_selected_cloud_phone = 5992;

        @StringRes
        public static final int basic_selected_count = 5993;

        @StringRes
        public static final int basic_selected_count_cloud_phone = 5994;

        @StringRes
        public static final int basic_selected_maximum_count = 5995;

        @StringRes
        public static final int basic_selected_sharing_maximum_count = 5996;

        @StringRes
        public static final int basic_settings = 5997;

        @StringRes
        public static final int basic_share_cancel = 5998;

        @StringRes
        public static final int basic_share_exception = 5999;

        @StringRes
        public static final int basic_share_fail = 6000;

        @StringRes
        public static final int basic_share_success = 6001;

        @StringRes
        public static final int basic_share_with_friends = 6002;

        /**
         * The seven basic_sharing_ fields take 6003 through 6009. basic_sharing_left (6006) is
         * immediately followed by basic_sharing_left_time_insufficient (6007), again because a
         * shorter prefix name sorts first.
         */
        @StringRes
        public static final int basic_sharing_cloud = 6003;

        @StringRes
        public static final int basic_sharing_cloud_phone = 6004;

        @StringRes
        public static final int basic_sharing_history = 6005;

        @StringRes
        public static final int basic_sharing_left = 6006;

        @StringRes
        public static final int basic_sharing_left_time_insufficient = 6007;

        @StringRes
        public static final int basic_sharing_manage = 6008;

        @StringRes
        public static final int basic_sharing_restriction_tip = 6009;

        @StringRes
        public static final int basic_storage_permission_instructions_download = 6010;

        @StringRes
        public static final int basic_storage_permission_instructions_upload = 6011;

        @StringRes
        public static final int basic_succeed = 6012;

        @StringRes
        public static final int basic_transaction_records = 6013;

        @StringRes
        public static final int basic_transfer_cloud = 6014;

        @StringRes
        public static final int basic_try_now = 6015;

        @StringRes
        public static final int basic_update_now = 6016;

        @StringRes
        public static final int basic_upgrade = 6017;

        @StringRes
        public static final int basic_upgrade_cloud_phone = 6018;

        @StringRes
        public static final int basic_upload_success = 6019;

        @StringRes
        public static final int basic_view = 6020;

        @StringRes
        public static final int basic_wechat_friends = 6021;

        @StringRes
        public static final int basic_wechat_moments = 6022;

        /**
         * Last basic_ field at 6023. Together with the earlier groups, 6023 - 5788 + 1 = 236
         * values are assigned before the next group.
         */
        @StringRes
        public static final int basic_wechat_not_installed = 6023;

        /**
         * bottom_sheet_behavior (6024) and the bottomsheet_ fields (6025 to 6029) are separate
         * groups despite similar names. The underscore after "bottom" sorts before the "s" of
         * "bottomsheet", so the spelling decides the position.
         */
        @StringRes
        public static final int bottom_sheet_behavior = 6024;

        @StringRes
        public static final int bottomsheet_action_collapse = 6025;

        @StringRes
        public static final int bottomsheet_action_expand = 6026;

        @StringRes
        public static final int bottomsheet_action_expand_halfway = 6027;

        @StringRes
        public static final int bottomsheet_drag_handle_clicked = 6028;

        @StringRes
        public static final int bottomsheet_drag_handle_content_description = 6029;

        /**
         * The three character_counter_ fields take 6030 to 6032. chip_text follows at 6033 because
         * "ch" followed by "a" sorts before "ch" followed by "i".
         */
        @StringRes
        public static final int character_counter_content_description = 6030;

        @StringRes
        public static final int character_counter_overflowed_content_description = 6031;

        @StringRes
        public static final int character_counter_pattern = 6032;

        @StringRes
        public static final int chip_text = 6033;

        @StringRes
        public static final int clear_text_end_icon_content_description = 6034;

        @StringRes
        public static final int error_a11y_label = 6035;

        @StringRes
        public static final int error_icon_content_description = 6036;

        @StringRes
        public static final int exposed_dropdown_menu_content_description = 6037;

        @StringRes
        public static final int fab_transformation_scrim_behavior = 6038;

        @StringRes
        public static final int fab_transformation_sheet_behavior = 6039;

        @StringRes
        public static final int hide_bottom_view_on_scroll_behavior = 6040;

        @StringRes
        public static final int icon_content_description = 6041;

        @StringRes
        public static final int item_view_role_description = 6042;

        /**
         * The four jg_channel_name_p_ fields take 6043 to 6046 in name order: default, high, low,
         * min. The ascending values follow the alphabet, not any level implied by the words.
         */
        @StringRes
        public static final int jg_channel_name_p_default = 6043;

        @StringRes
        public static final int jg_channel_name_p_high = 6044;

        @StringRes
        public static final int jg_channel_name_p_low = 6045;

        @StringRes
        public static final int jg_channel_name_p_min = 6046;

        /**
         * loading (6047) precedes loading_go_auth (6048) and loading_go_pay (6049) because the
         * bare name is a prefix of the others.
         */
        @StringRes
        public static final int loading = 6047;

        @StringRes
        public static final int loading_go_auth = 6048;

        @StringRes
        public static final int loading_go_pay = 6049;

        @StringRes
        public static final int m3_exceed_max_badge_text_suffix = 6050;

        /**
         * The m3_ group runs from 6050 to 6065, 16 values. It sorts before material_ because the
         * digit 3 sorts before any lowercase letter.
         */
        @StringRes
        public static final int m3_ref_typeface_brand_medium = 6051;

        @StringRes
        public static final int m3_ref_typeface_brand_regular = 6052;

        @StringRes
        public static final int m3_ref_typeface_plain_medium = 6053;

        @StringRes
        public static final int m3_ref_typeface_plain_regular = 6054;

        /**
         * The eleven m3_sys_motion_easing_ fields take 6055 through 6065. The emphasized, legacy
         * and standard variants each keep their accelerate and decelerate forms adjacent to the
         * plain name.
         */
        @StringRes
        public static final int m3_sys_motion_easing_emphasized = 6055;

        @StringRes
        public static final int m3_sys_motion_easing_emphasized_accelerate = 6056;

        @StringRes
        public static final int m3_sys_motion_easing_emphasized_decelerate = 6057;

        @StringRes
        public static final int m3_sys_motion_easing_emphasized_path_data = 6058;

        @StringRes
        public static final int m3_sys_motion_easing_legacy = 6059;

        @StringRes
        public static final int m3_sys_motion_easing_legacy_accelerate = 6060;

        @StringRes
        public static final int m3_sys_motion_easing_legacy_decelerate = 6061;

        @StringRes
        public static final int m3_sys_motion_easing_linear = 6062;

        @StringRes
        public static final int m3_sys_motion_easing_standard = 6063;

        @StringRes
        public static final int m3_sys_motion_easing_standard_accelerate = 6064;

        @StringRes
        public static final int m3_sys_motion_easing_standard_decelerate = 6065;

        /**
         * The material_ group runs from 6066 to 6087, 22 values, and holds both clock and motion
         * easing names alongside slider and time picker entries.
         */
        @StringRes
        public static final int material_clock_display_divider = 6066;

        @StringRes
        public static final int material_clock_toggle_content_description = 6067;

        @StringRes
        public static final int material_hour_24h_suffix = 6068;

        @StringRes
        public static final int material_hour_selection = 6069;

        @StringRes
        public static final int material_hour_suffix = 6070;

        @StringRes
        public static final int material_minute_selection = 6071;

        @StringRes
        public static final int material_minute_suffix = 6072;

        @StringRes
        public static final int material_motion_easing_accelerated = 6073;

        @StringRes
        public static final int material_motion_easing_decelerated = 6074;

        @StringRes
        public static final int material_motion_easing_emphasized = 6075;

        @StringRes
        public static final int material_motion_easing_linear = 6076;

        @StringRes
        public static final int material_motion_easing_standard = 6077;

        @StringRes
        public static final int material_slider_range_end = 6078;

        @StringRes
        public static final int material_slider_range_start = 6079;

        @StringRes
        public static final int material_slider_value = 6080;

        /**
         * The seven material_timepicker_ fields take 6081 to 6087. am (6081) and pm (6085) are
         * split apart by clock_mode_description, hour and minute, because order is by name only.
         */
        @StringRes
        public static final int material_timepicker_am = 6081;

        @StringRes
        public static final int material_timepicker_clock_mode_description = 6082;

        @StringRes
        public static final int material_timepicker_hour = 6083;

        @StringRes
        public static final int material_timepicker_minute = 6084;

        @StringRes
        public static final int material_timepicker_pm = 6085;

        @StringRes
        public static final int material_timepicker_select_time = 6086;

        @StringRes
        public static final int material_timepicker_text_input_mode_description = 6087;

        /**
         * These two fields at 6088 and 6089 sit between the material_ and mtrl_ groups solely
         * because of where their names sort.
         */
        @StringRes
        public static final int meizu_id = 6088;

        @StringRes
        public static final int meizu_key = 6089;

        /**
         * The mtrl_ group runs from 6090 to 6151, 62 values, and contains the picker, checkbox,
         * chip, switch and time picker entries in name order.
         */
        @StringRes
        public static final int mtrl_badge_numberless_content_description = 6090;

        @StringRes
        public static final int mtrl_checkbox_button_icon_path_checked = 6091;

        @StringRes
        public static final int mtrl_checkbox_button_icon_path_group_name = 6092;

        @StringRes
        public static final int mtrl_checkbox_button_icon_path_indeterminate = 6093;

        @StringRes
        public static final int mtrl_checkbox_button_icon_path_name = 6094;

        @StringRes
        public static final int mtrl_checkbox_button_path_checked = 6095;

        @StringRes
        public static final int mtrl_checkbox_button_path_group_name = 6096;

        @StringRes
        public static final int mtrl_checkbox_button_path_name = 6097;

        @StringRes
        public static final int mtrl_checkbox_button_path_unchecked = 6098;

        @StringRes
        public static final int mtrl_checkbox_state_description_checked = 6099;

        @StringRes
        public static final int mtrl_checkbox_state_description_indeterminate = 6100;

        @StringRes
        public static final int mtrl_checkbox_state_description_unchecked = 6101;

        @StringRes
        public static final int mtrl_chip_close_icon_content_description = 6102;

        @StringRes
        public static final int mtrl_exceed_max_badge_number_content_description = 6103;

        @StringRes
        public static final int mtrl_exceed_max_badge_number_suffix = 6104;

        /**
         * The mtrl_picker_ fields span 6105 through 6141, 37 values in all. Within them, the
         * _announce_current_selection and _announce_current_selection_none fields are adjacent at
         * 6108 and 6109.
         */
        @StringRes
        public static final int mtrl_picker_a11y_next_month = 6105;

        @StringRes
        public static final int mtrl_picker_a11y_prev_month = 6106;

        @StringRes
        public static final int mtrl_picker_announce_current_range_selection = 6107;

        @StringRes
        public static final int mtrl_picker_announce_current_selection = 6108;

        @StringRes
        public static final int mtrl_picker_announce_current_selection_none = 6109;

        @StringRes
        public static final int mtrl_picker_cancel = 6110;

        @StringRes
        public static final int mtrl_picker_confirm = 6111;

        @StringRes
        public static final int mtrl_picker_date_header_selected = 6112;

        @StringRes
        public static final int mtrl_picker_date_header_title = 6113;

        @StringRes
        public static final int mtrl_picker_date_header_unselected = 6114;

        @StringRes
        public static final int mtrl_picker_day_of_week_column_header = 6115;

        @StringRes
        public static final int mtrl_picker_end_date_description = 6116;

        @StringRes
        public static final int mtrl_picker_invalid_format = 6117;

        @StringRes
        public static final int mtrl_picker_invalid_format_example = 6118;

        @StringRes
        public static final int mtrl_picker_invalid_format_use = 6119;

        @StringRes
        public static final int mtrl_picker_invalid_range = 6120;

        @StringRes
        public static final int mtrl_picker_navigate_to_current_year_description = 6121;

        @StringRes
        public static final int mtrl_picker_navigate_to_year_description = 6122;

        @StringRes
        public static final int mtrl_picker_out_of_range = 6123;

        @StringRes
        public static final int mtrl_picker_range_header_only_end_selected = 6124;

        @StringRes
        public static final int mtrl_picker_range_header_only_start_selected = 6125;

        @StringRes
        public static final int mtrl_picker_range_header_selected = 6126;

        @StringRes
        public static final int mtrl_picker_range_header_title = 6127;

        @StringRes
        public static final int mtrl_picker_range_header_unselected = 6128;

        @StringRes
        public static final int mtrl_picker_save = 6129;

        @StringRes
        public static final int mtrl_picker_start_date_description = 6130;

        @StringRes
        public static final int mtrl_picker_text_input_date_hint = 6131;

        @StringRes
        public static final int mtrl_picker_text_input_date_range_end_hint = 6132;

        @StringRes
        public static final int mtrl_picker_text_input_date_range_start_hint = 6133;

        @StringRes
        public static final int mtrl_picker_text_input_day_abbr = 6134;

        @StringRes
        public static final int mtrl_picker_text_input_month_abbr = 6135;

        @StringRes
        public static final int mtrl_picker_text_input_year_abbr = 6136;

        @StringRes
        public static final int mtrl_picker_today_description = 6137;

        @StringRes
        public static final int mtrl_picker_toggle_to_calendar_input_mode = 6138;

        @StringRes
        public static final int mtrl_picker_toggle_to_day_selection = 6139;

        @StringRes
        public static final int mtrl_picker_toggle_to_text_input_mode = 6140;

        @StringRes
        public static final int mtrl_picker_toggle_to_year_selection = 6141;

        /**
         * The eight mtrl_switch_ fields take 6142 to 6149. The thumb entries (6142 to 6147) come
         * before the track entries (6148 and 6149) because "thumb" sorts before "track".
         */
        @StringRes
        public static final int mtrl_switch_thumb_group_name = 6142;

        @StringRes
        public static final int mtrl_switch_thumb_path_checked = 6143;

        @StringRes
        public static final int mtrl_switch_thumb_path_morphing = 6144;

        @StringRes
        public static final int mtrl_switch_thumb_path_name = 6145;

        @StringRes
        public static final int mtrl_switch_thumb_path_pressed = 6146;

        @StringRes
        public static final int mtrl_switch_thumb_path_unchecked = 6147;

        @StringRes
        public static final int mtrl_switch_track_decoration_path = 6148;

        @StringRes
        public static final int mtrl_switch_track_path = 6149;

        @StringRes
        public static final int mtrl_timepicker_cancel = 6150;

        @StringRes
        public static final int mtrl_timepicker_confirm = 6151;

        /**
         * password_toggle_content_description (6152) is followed by the four path_password_ fields
         * (6153 to 6156). "pas" sorts before "pat", so the path fields come second even though
         * they share a theme.
         */
        @StringRes
        public static final int password_toggle_content_description = 6152;

        @StringRes
        public static final int path_password_eye = 6153;

        @StringRes
        public static final int path_password_eye_mask_strike_through = 6154;

        @StringRes
        public static final int path_password_eye_mask_visible = 6155;

        @StringRes
        public static final int path_password_strike_through = 6156;

        /**
         * The ps_ group runs from 6157 to 6233, 77 values, the third largest prefix group in the
         * class.
         */
        @StringRes
        public static final int ps_all_audio = 6157;

        @StringRes
        public static final int ps_audio = 6158;

        @StringRes
        public static final int ps_audio_empty = 6159;

        @StringRes
        public static final int ps_audio_error = 6160;

        @StringRes
        public static final int ps_camera = 6161;

        @StringRes
        public static final int ps_camera_roll = 6162;

        @StringRes
        public static final int ps_camera_roll_num = 6163;

        @StringRes
        public static final int ps_cancel = 6164;

        /**
         * The three ps_choose_ fields take 6165 to 6167 (limit, max, min seconds). The max and min
         * entries are adjacent, so neither can gain a neighbour without shifting the other.
         */
        @StringRes
        public static final int ps_choose_limit_seconds = 6165;

        @StringRes
        public static final int ps_choose_max_seconds = 6166;

        @StringRes
        public static final int ps_choose_min_seconds = 6167;

        @StringRes
        public static final int ps_completed = 6168;

        @StringRes
        public static final int ps_confirm = 6169;

        @StringRes
        public static final int ps_current_month = 6170;

        @StringRes
        public static final int ps_current_week = 6171;

        @StringRes
        public static final int ps_data_exception = 6172;

        @StringRes
        public static final int ps_data_null = 6173;

        @StringRes
        public static final int ps_default_original_image = 6174;

        @StringRes
        public static final int ps_done = 6175;

        /**
         * ps_done_front_num (6176) is directly followed by ps_done_front_num2 (6177), because a
         * trailing digit makes the second name longer and therefore later.
         */
        @StringRes
        public static final int ps_done_front_num = 6176;

        @StringRes
        public static final int ps_done_front_num2 = 6177;

        @StringRes
        public static final int ps_editor = 6178;

        @StringRes
        public static final int ps_empty = 6179;

        @StringRes
        public static final int ps_empty_audio_title = 6180;

        @StringRes
        public static final int ps_empty_title = 6181;

        @StringRes
        public static final int ps_error = 6182;

        @StringRes
        public static final int ps_gif_tag = 6183;

        @StringRes
        public static final int ps_go_setting = 6184;

        @StringRes
        public static final int ps_jurisdiction = 6185;

        @StringRes
        public static final int ps_know = 6186;

        @StringRes
        public static final int ps_long_chart = 6187;

        /**
         * The three ps_message_ fields (6188 to 6190) come straight before the three ps_min_
         * fields (6191 to 6193). The audio, image and video wording lines up within each trio, but
         * the values differ by three between matching entries.
         */
        @StringRes
        public static final int ps_message_audio_max_num = 6188;

        @StringRes
        public static final int ps_message_max_num = 6189;

        @StringRes
        public static final int ps_message_video_max_num = 6190;

        @StringRes
        public static final int ps_min_audio_num = 6191;

        @StringRes
        public static final int ps_min_img_num = 6192;

        @StringRes
        public static final int ps_min_video_num = 6193;

        @StringRes
        public static final int ps_not_crop_data = 6194;

        @StringRes
        public static final int ps_original_image = 6195;

        @StringRes
        public static final int ps_pause_audio = 6196;

        @StringRes
        public static final int ps_photograph = 6197;

        @StringRes
        public static final int ps_play_audio = 6198;

        @StringRes
        public static final int ps_please = 6199;

        @StringRes
        public static final int ps_please_select = 6200;

        @StringRes
        public static final int ps_preview = 6201;

        @StringRes
        public static final int ps_preview_image_num = 6202;

        @StringRes
        public static final int ps_preview_num = 6203;

        @StringRes
        public static final int ps_prompt = 6204;

        @StringRes
        public static final int ps_prompt_audio_content = 6205;

        @StringRes
        public static final int ps_prompt_image_content = 6206;

        @StringRes
        public static final int ps_prompt_video_content = 6207;

        @StringRes
        public static final int ps_quit_audio = 6208;

        @StringRes
        public static final int ps_record_video = 6209;

        @StringRes
        public static final int ps_rule = 6210;

        @StringRes
        public static final int ps_save_audio_error = 6211;

        @StringRes
        public static final int ps_save_image_error = 6212;

        @StringRes
        public static final int ps_save_success = 6213;

        @StringRes
        public static final int ps_save_video_error = 6214;

        /**
         * ps_select (6215) opens the seven ps_select_ fields that run from 6216 to 6222. Audio and
         * video limits are separated by max_size, min_size and no_support, because order is by
         * name only.
         */
        @StringRes
        public static final int ps_select = 6215;

        @StringRes
        public static final int ps_select_audio_max_second = 6216;

        @StringRes
        public static final int ps_select_audio_min_second = 6217;

        @StringRes
        public static final int ps_select_max_size = 6218;

        @StringRes
        public static final int ps_select_min_size = 6219;

        @StringRes
        public static final int ps_select_no_support = 6220;

        @StringRes
        public static final int ps_select_video_max_second = 6221;

        @StringRes
        public static final int ps_select_video_min_second = 6222;

        @StringRes
        public static final int ps_send = 6223;

        @StringRes
        public static final int ps_send_num = 6224;

        @StringRes
        public static final int ps_stop_audio = 6225;

        @StringRes
        public static final int ps_take_picture = 6226;

        @StringRes
        public static final int ps_tape = 6227;

        @StringRes
        public static final int ps_use_camera = 6228;

        @StringRes
        public static final int ps_use_sound = 6229;

        @StringRes
        public static final int ps_video_error = 6230;

        @StringRes
        public static final int ps_video_toast = 6231;

        @StringRes
        public static final int ps_warning = 6232;

        @StringRes
        public static final int ps_webp_tag = 6233;

        /**
         * The search and side sheet fields take 6234 to 6239. search_menu_title precedes
         * searchbar_ because the underscore sorts before "b".
         */
        @StringRes
        public static final int search_menu_title = 6234;

        @StringRes
        public static final int searchbar_scrolling_view_behavior = 6235;

        @StringRes
        public static final int searchview_clear_text_content_description = 6236;

        @StringRes
        public static final int searchview_navigation_content_description = 6237;

        @StringRes
        public static final int side_sheet_accessibility_pane_title = 6238;

        @StringRes
        public static final int side_sheet_behavior = 6239;

        /**
         * The srl_ group covers 6240 to 6256: component_falsify, content_empty, seven footer
         * fields (6242 to 6248) and eight header fields (6249 to 6256). These are distinct from
         * the similarly named base_footer_, base_header_ and xrefreshview_ values, so swapping one
         * for another selects a different string.
         */
        @StringRes
        public static final int srl_component_falsify = 6240;

        @StringRes
        public static final int srl_content_empty = 6241;

        @StringRes
        public static final int srl_footer_failed = 6242;

        @StringRes
        public static final int srl_footer_finish = 6243;

        @StringRes
        public static final int srl_footer_loading = 6244;

        @StringRes
        public static final int srl_footer_nothing = 6245;

        @StringRes
        public static final int srl_footer_pulling = 6246;

        @StringRes
        public static final int srl_footer_refreshing = 6247;

        @StringRes
        public static final int srl_footer_release = 6248;

        @StringRes
        public static final int srl_header_failed = 6249;

        @StringRes
        public static final int srl_header_finish = 6250;

        @StringRes
        public static final int srl_header_loading = 6251;

        @StringRes
        public static final int srl_header_pulling = 6252;

        @StringRes
        public static final int srl_header_refreshing = 6253;

        @StringRes
        public static final int srl_header_release = 6254;

        @StringRes
        public static final int srl_header_secondary = 6255;

        @StringRes
        public static final int srl_header_update = 6256;

        /**
         * status_bar_notification_info_overflow (6257) and title_activity_main (6258) stand alone
         * between the srl_ and transaction_ groups.
         */
        @StringRes
        public static final int status_bar_notification_info_overflow = 6257;

        @StringRes
        public static final int title_activity_main = 6258;

        /**
         * The transaction_ group runs from 6259 here to 6365, 107 values. It is second in size
         * only to basic_.
         */
        @StringRes
        public static final int transaction_after_the_upgrade = 6259;

        @StringRes
        public static final int transaction_alipay = 6260;

        @StringRes
        public static final int transaction_all_order = 6261;

        @StringRes
        public static final int transaction_all_redeem = 6262;

        @StringRes
        public static final int transaction_already_refund = 6263;

        @StringRes
        public static final int transaction_amount = 6264;

        @StringRes
        public static final int transaction_amount_actually_paid = 6265;

        @StringRes
        public static final int transaction_assignment_failure = 6266;

        @StringRes
        public static final int transaction_attribute_slogan = 6267;

        @StringRes
        public static final int transaction_back_home = 6268;

        @StringRes
        public static final int transaction_buy = 6269;

        @StringRes
        public static final int transaction_buy_more_goods = 6270;

        @StringRes
        public static final int transaction_call_wechat_fail = 6271;

        @StringRes
        public static final int transaction_cloud_phone_distribution = 6272;

        @StringRes
        public static final int transaction_cloud_phone_empty = 6273;

        @StringRes
        public static final int transaction_cloud_phones_success_allocated = 6274;

        /**
         * The eight transaction_code_ fields take 6275 through 6282. The exceed tips sort as
         * code_exceed_num_tip (6277) before code_exceed_tip (6278), since "num" sorts before
         * "tip".
         */
        @StringRes
        public static final int transaction_code_cannot_empty = 6275;

        @StringRes
        public static final int transaction_code_clear_all_record = 6276;

        @StringRes
        public static final int transaction_code_code_exceed_num_tip = 6277;

        @StringRes
        public static final int transaction_code_code_exceed_tip = 6278;

        @StringRes
        public static final int transaction_code_device_exceed_tip = 6279;

        @StringRes
        public static final int transaction_code_repeat_tip = 6280;

        @StringRes
        public static final int transaction_code_succeed_copy = 6281;

        @StringRes
        public static final int transaction_code_sure_clear_all_record = 6282;

        @StringRes
        public static final int transaction_confirm_pay = 6283;

        @StringRes
        public static final int transaction_confirm_use_coupon = 6284;

        /**
         * transaction_coupon_cash and transaction_coupon_discount (6285 and 6286) precede
         * transaction_coupons_available_empty (6287), because the underscore after "coupon" sorts
         * before the "s" of "coupons".
         */
        @StringRes
        public static final int transaction_coupon_cash = 6285;

        @StringRes
        public static final int transaction_coupon_discount = 6286;

        @StringRes
        public static final int transaction_coupons_available_empty = 6287;

        @StringRes
        public static final int transaction_customized = 6288;

        @StringRes
        public static final int transaction_details = 6289;

        @StringRes
        public static final int transaction_discount = 6290;

        @StringRes
        public static final int transaction_during_payment = 6291;

        @StringRes
        public static final int transaction_enter_redeem_code = 6292;

        @StringRes
        public static final int transaction_enter_the_code = 6293;

        @StringRes
        public static final int transaction_expired = 6294;

        @StringRes
        public static final int transaction_failed_redeem = 6295;

        @StringRes
        public static final int transaction_go_to = 6296;

        @StringRes
        public static final int transaction_goods = 6297;

        @StringRes
        public static final int transaction_goods_data_abnormal = 6298;

        @StringRes
        public static final int transaction_goods_name = 6299;

        @StringRes
        public static final int transaction_goods_unit_price = 6300;

        @StringRes
        public static final int transaction_in_calculation_price = 6301;

        @StringRes
        public static final int transaction_input_convertible_code = 6302;

        @StringRes
        public static final int transaction_introduction = 6303;

        @StringRes
        public static final int transaction_ladder_unit_price = 6304;

        @StringRes
        public static final int transaction_limit_quantity = 6305;

        @StringRes
        public static final int transaction_limit_quantity_purchase = 6306;

        @StringRes
        public static final int transaction_maximum_quantity = 6307;

        @StringRes
        public static final int transaction_member_service_agreement = 6308;

        @StringRes
        public static final int transaction_no_coupons_now = 6309;

        @StringRes
        public static final int transaction_no_redeem_code_record_now = 6310;

        @StringRes
        public static final int transaction_no_redeem_failure_details = 6311;

        @StringRes
        public static final int transaction_online_customer_service = 6312;

        /**
         * The eight transaction_order_ fields take 6313 through 6320, from completed to type, in
         * name order.
         */
        @StringRes
        public static final int transaction_order_completed = 6313;

        @StringRes
        public static final int transaction_order_data_empty_now = 6314;

        @StringRes
        public static final int transaction_order_details = 6315;

        @StringRes
        public static final int transaction_order_exception = 6316;

        @StringRes
        public static final int transaction_order_goods = 6317;

        @StringRes
        public static final int transaction_order_number = 6318;

        @StringRes
        public static final int transaction_order_time = 6319;

        @StringRes
        public static final int transaction_order_type = 6320;

        @StringRes
        public static final int transaction_partial_distribution_success = 6321;

        /**
         * transaction_pay, transaction_pay_again and transaction_pay_now take 6322 to 6324. The
         * nine transaction_payment_ fields follow from 6325 to 6333, because "pay_" sorts before
         * "paym".
         */
        @StringRes
        public static final int transaction_pay = 6322;

        @StringRes
        public static final int transaction_pay_again = 6323;

        @StringRes
        public static final int transaction_pay_now = 6324;

        @StringRes
        public static final int transaction_payment_amount_exceeds_limit = 6325;

        @StringRes
        public static final int transaction_payment_details = 6326;

        @StringRes
        public static final int transaction_payment_fail = 6327;

        @StringRes
        public static final int transaction_payment_method = 6328;

        @StringRes
        public static final int transaction_payment_method_abnormal = 6329;

        @StringRes
        public static final int transaction_payment_method_fail = 6330;

        @StringRes
        public static final int transaction_payment_quantity_abnormal = 6331;

        @StringRes
        public static final int transaction_payment_result = 6332;

        @StringRes
        public static final int transaction_payment_success = 6333;

        @StringRes
        public static final int transaction_please_select_goods = 6334;

        @StringRes
        public static final int transaction_please_select_payment_method = 6335;

        @StringRes
        public static final int transaction_product_empty_now = 6336;

        @StringRes
        public static final int transaction_pull_up_payment = 6337;

        @StringRes
        public static final int transaction_quantity_interval = 6338;

        @StringRes
        public static final int transaction_questions_order = 6339;

        @StringRes
        public static final int transaction_read_before = 6340;

        @StringRes
        public static final int transaction_read_check_before_payment = 6341;

        @StringRes
        public static final int transaction_record_limit = 6342;

        @StringRes
        public static final int transaction_redeem_code_instructions_use = 6343;

        @StringRes
        public static final int transaction_redeem_code_rule = 6344;

        @StringRes
        public static final int transaction_rule_description = 6345;

        @StringRes
        public static final int transaction_rule_description_content = 6346;

        @StringRes
        public static final int transaction_select_cloud_phone = 6347;

        @StringRes
        public static final int transaction_succeed_redeem = 6348;

        @StringRes
        public static final int transaction_success_added = 6349;

        @StringRes
        public static final int transaction_total = 6350;

        @StringRes
        public static final int transaction_total_after_discount = 6351;

        @StringRes
        public static final int transaction_total_cloud_phone = 6352;

        @StringRes
        public static final int transaction_total_money = 6353;

        @StringRes
        public static final int transaction_unit = 6354;

        @StringRes
        public static final int transaction_unit_lowest = 6355;

        @StringRes
        public static final int transaction_unknown_method = 6356;

        @StringRes
        public static final int transaction_untapped = 6357;

        @StringRes
        public static final int transaction_unusable = 6358;

        @StringRes
        public static final int transaction_unused_coupon = 6359;

        /**
         * The three transaction_upgrade_ fields take 6360 to 6362, after transaction_unused_coupon
         * at 6359 and before transaction_use_code at 6363.
         */
        @StringRes
        public static final int transaction_upgrade_difference_success = 6360;

        @StringRes
        public static final int transaction_upgrade_success = 6361;

        @StringRes
        public static final int transaction_upgrade_time_success = 6362;

        @StringRes
        public static final int transaction_use_code = 6363;

        @StringRes
        public static final int transaction_use_slogan = 6364;

        @StringRes
        public static final int transaction_wechat = 6365;

        /**
         * The ucrop_ group covers 6366 to 6375, ten values, from crop to scale.
         */
        @StringRes
        public static final int ucrop_crop = 6366;

        @StringRes
        public static final int ucrop_error_input_data_is_absent = 6367;

        @StringRes
        public static final int ucrop_gif_tag = 6368;

        @StringRes
        public static final int ucrop_label_edit_photo = 6369;

        @StringRes
        public static final int ucrop_label_original = 6370;

        @StringRes
        public static final int ucrop_menu_crop = 6371;

        @StringRes
        public static final int ucrop_mutate_exception_hint = 6372;

        @StringRes
        public static final int ucrop_not_crop = 6373;

        @StringRes
        public static final int ucrop_rotate = 6374;

        @StringRes
        public static final int ucrop_scale = 6375;

        /**
         * The var_ group covers 6376 to 6384, nine values, with var_contact_way_1 and
         * var_contact_way_2 adjacent at 6379 and 6380.
         */
        @StringRes
        public static final int var_app_label = 6376;

        @StringRes
        public static final int var_app_name = 6377;

        @StringRes
        public static final int var_app_tag = 6378;

        @StringRes
        public static final int var_contact_way_1 = 6379;

        @StringRes
        public static final int var_contact_way_2 = 6380;

        @StringRes
        public static final int var_icp = 6381;

        @StringRes
        public static final int var_language = 6382;

        @StringRes
        public static final int var_official_website = 6383;

        @StringRes
        public static final int var_wechat_gzh_name = 6384;

        /**
         * These two fields at 6385 and 6386 sort just before the xrefreshview_ group, which
         * follows the same name order as the rest of the class.
         */
        @StringRes
        public static final int xiaomi_id = 6385;

        @StringRes
        public static final int xiaomi_key = 6386;

        /**
         * The xrefreshview_ group covers 6387 to 6404, 18 values: six footer hints, six header
         * hints, then header_last_time, never_refresh and four refresh_ entries.
         */
        @StringRes
        public static final int xrefreshview_footer_hint_click = 6387;

        @StringRes
        public static final int xrefreshview_footer_hint_complete = 6388;

        @StringRes
        public static final int xrefreshview_footer_hint_fail = 6389;

        @StringRes
        public static final int xrefreshview_footer_hint_normal = 6390;

        @StringRes
        public static final int xrefreshview_footer_hint_ready = 6391;

        @StringRes
        public static final int xrefreshview_footer_hint_release = 6392;

        @StringRes
        public static final int xrefreshview_header_hint_loaded = 6393;

        @StringRes
        public static final int xrefreshview_header_hint_loaded_fail = 6394;

        @StringRes
        public static final int xrefreshview_header_hint_loading = 6395;

        @StringRes
        public static final int xrefreshview_header_hint_normal = 6396;

        @StringRes
        public static final int xrefreshview_header_hint_ready = 6397;

        @StringRes
        public static final int xrefreshview_header_hint_refreshing = 6398;

        @StringRes
        public static final int xrefreshview_header_last_time = 6399;

        @StringRes
        public static final int xrefreshview_never_refresh = 6400;

        /**
         * The four xrefreshview_refresh_ fields run from days_ago (6401) through hours_ago and
         * justnow to minutes_ago (6404). This is alphabetical order, not order of elapsed time.
         */
        @StringRes
        public static final int xrefreshview_refresh_days_ago = 6401;

        @StringRes
        public static final int xrefreshview_refresh_hours_ago = 6402;

        @StringRes
        public static final int xrefreshview_refresh_justnow = 6403;

        /**
         * The last and highest value, 6404 = 5788 + 616, confirms 617 fields. Appending a field at
         * 6405 would keep every value unique. Inserting one in name order would instead shift all
         * later values and require every reader of them to be recompiled.
         */
        @StringRes
        public static final int xrefreshview_refresh_minutes_ago = 6404;
    }
}
