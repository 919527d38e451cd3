/*
 * Declares a table of 543 named int constants, each marked with the androidx @StringRes annotation
 * so that Android lint treats it as a string resource identifier. There are no methods, no mutable
 * state and no call order to respect: a caller reads a field and passes the number on. The values
 * run from 5641 to 6183 with no gaps, rising by one per field in ascending name order, so every
 * constant is distinct and a name's position in the list fixes its number.
 */
package com.talbera.other;

/**
 * The class is final and holds only static fields, so it is never subclassed and an instance would
 * carry nothing. Each field is a static final int with a literal initializer, which makes it a
 * compile-time constant. javac copies the number into every class that reads it, so a value edited
 * here changes nothing in callers that were already compiled until they are rebuilt. The same
 * property lets these names serve as switch case labels. Because all 543 values differ, mixing any
 * of them in one switch never produces a duplicate label.
 */
public final class R2$string {
    /**
     * The abc_ block opens the table at 5641 and ends with abc_toolbar_collapse_description at
     * 5681, 41 entries. Inside a block, a value is the block's first value plus the entry's
     * zero-based position. For example, abc_action_mode_done is the sixth entry, so its value is
     * 5641 + 5 = 5646. Adding or removing a name above a field shifts that field's number by one,
     * and a number saved outside this class would then refer to a different entry.
     */
    @androidx.annotation.StringRes
    public static final int abc_action_bar_home_description = 5641;
    @androidx.annotation.StringRes
    public static final int abc_action_bar_home_description_format = 5642;
    @androidx.annotation.StringRes
    public static final int abc_action_bar_home_subtitle_description_format = 5643;
    @androidx.annotation.StringRes
    public static final int abc_action_bar_up_description = 5644;
    @androidx.annotation.StringRes
    public static final int abc_action_menu_overflow_description = 5645;
    @androidx.annotation.StringRes
    public static final int abc_action_mode_done = 5646;
    @androidx.annotation.StringRes
    public static final int abc_activity_chooser_view_see_all = 5647;
    @androidx.annotation.StringRes
    public static final int abc_activitychooserview_choose_application = 5648;
    @androidx.annotation.StringRes
    public static final int abc_capital_off = 5649;
    @androidx.annotation.StringRes
    public static final int abc_capital_on = 5650;
    @androidx.annotation.StringRes
    public static final int abc_font_family_body_1_material = 5651;
    @androidx.annotation.StringRes
    public static final int abc_font_family_body_2_material = 5652;
    @androidx.annotation.StringRes
    public static final int abc_font_family_button_material = 5653;
    @androidx.annotation.StringRes
    public static final int abc_font_family_caption_material = 5654;
    @androidx.annotation.StringRes
    public static final int abc_font_family_display_1_material = 5655;
    @androidx.annotation.StringRes
    public static final int abc_font_family_display_2_material = 5656;
    @androidx.annotation.StringRes
    public static final int abc_font_family_display_3_material = 5657;
    @androidx.annotation.StringRes
    public static final int abc_font_family_display_4_material = 5658;
    @androidx.annotation.StringRes
    public static final int abc_font_family_headline_material = 5659;
    @androidx.annotation.StringRes
    public static final int abc_font_family_menu_material = 5660;
    @androidx.annotation.StringRes
    public static final int abc_font_family_subhead_material = 5661;
    @androidx.annotation.StringRes
    public static final int abc_font_family_title_material = 5662;
    /**
     * The abc_menu_*_shortcut_label names occupy 5663 to 5671 in spelling order: alt, ctrl,
     * delete, enter, function, meta, shift, space, sym. The numbers therefore say nothing about
     * which key they describe. Comparing them with < or > only compares spellings.
     */
    @androidx.annotation.StringRes
    public static final int abc_menu_alt_shortcut_label = 5663;
    @androidx.annotation.StringRes
    public static final int abc_menu_ctrl_shortcut_label = 5664;
    @androidx.annotation.StringRes
    public static final int abc_menu_delete_shortcut_label = 5665;
    @androidx.annotation.StringRes
    public static final int abc_menu_enter_shortcut_label = 5666;
    @androidx.annotation.StringRes
    public static final int abc_menu_function_shortcut_label = 5667;
    @androidx.annotation.StringRes
    public static final int abc_menu_meta_shortcut_label = 5668;
    @androidx.annotation.StringRes
    public static final int abc_menu_shift_shortcut_label = 5669;
    @androidx.annotation.StringRes
    public static final int abc_menu_space_shortcut_label = 5670;
    @androidx.annotation.StringRes
    public static final int abc_menu_sym_shortcut_label = 5671;
    @androidx.annotation.StringRes
    public static final int abc_prepend_shortcut_label = 5672;
    @androidx.annotation.StringRes
    public static final int abc_search_hint = 5673;
    @androidx.annotation.StringRes
    public static final int abc_searchview_description_clear = 5674;
    @androidx.annotation.StringRes
    public static final int abc_searchview_description_query = 5675;
    @androidx.annotation.StringRes
    public static final int abc_searchview_description_search = 5676;
    @androidx.annotation.StringRes
    public static final int abc_searchview_description_submit = 5677;
    @androidx.annotation.StringRes
    public static final int abc_searchview_description_voice = 5678;
    @androidx.annotation.StringRes
    public static final int abc_shareactionprovider_share_with = 5679;
    @androidx.annotation.StringRes
    public static final int abc_shareactionprovider_share_with_application = 5680;
    @androidx.annotation.StringRes
    public static final int abc_toolbar_collapse_description = 5681;
    /**
     * androidx_startup, app_name, appbar_scrolling_view_behavior and authsdk_app_name stand alone
     * at 5682 to 5685. They sit between the abc_ and base_ blocks only because of sorting: "abc_"
     * sorts before "androidx", and "authsdk" sorts before "base".
     */
    @androidx.annotation.StringRes
    public static final int androidx_startup = 5682;
    @androidx.annotation.StringRes
    public static final int app_name = 5683;
    @androidx.annotation.StringRes
    public static final int appbar_scrolling_view_behavior = 5684;
    @androidx.annotation.StringRes
    public static final int authsdk_app_name = 5685;
    /**
     * The base_ block covers 5686 to 5730, 45 entries. base_failed_control_banned is the seventh
     * entry, so its value is 5686 + 6 = 5692. The six base_failed_control_ names then fill 5692
     * through 5697 with no gap.
     */
    @androidx.annotation.StringRes
    public static final int base_app_name = 5686;
    @androidx.annotation.StringRes
    public static final int base_camera_permission_tip = 5687;
    @androidx.annotation.StringRes
    public static final int base_cancel = 5688;
    @androidx.annotation.StringRes
    public static final int base_confirm = 5689;
    @androidx.annotation.StringRes
    public static final int base_decryption_error = 5690;
    @androidx.annotation.StringRes
    public static final int base_failed_analyze_file = 5691;
    @androidx.annotation.StringRes
    public static final int base_failed_control_banned = 5692;
    @androidx.annotation.StringRes
    public static final int base_failed_control_expired = 5693;
    @androidx.annotation.StringRes
    public static final int base_failed_control_failure = 5694;
    @androidx.annotation.StringRes
    public static final int base_failed_control_maintenance = 5695;
    @androidx.annotation.StringRes
    public static final int base_failed_control_not_found = 5696;
    @androidx.annotation.StringRes
    public static final int base_failed_control_offline = 5697;
    @androidx.annotation.StringRes
    public static final int base_file_loss = 5698;
    /**
     * Names are grouped by spelling, not by meaning. The base_footer_ entries run from 5699 to
     * 5703 and the base_header_ entries from 5705 to 5707. base_graphic_captcha_required separates
     * them at 5704 because "g" sorts between "f" and "h".
     */
    @androidx.annotation.StringRes
    public static final int base_footer_data_empty = 5699;
    @androidx.annotation.StringRes
    public static final int base_footer_load_fail = 5700;
    @androidx.annotation.StringRes
    public static final int base_footer_load_more = 5701;
    @androidx.annotation.StringRes
    public static final int base_footer_loading = 5702;
    @androidx.annotation.StringRes
    public static final int base_footer_loosen = 5703;
    @androidx.annotation.StringRes
    public static final int base_graphic_captcha_required = 5704;
    @androidx.annotation.StringRes
    public static final int base_header_loosen = 5705;
    @androidx.annotation.StringRes
    public static final int base_header_refresh = 5706;
    @androidx.annotation.StringRes
    public static final int base_header_refreshing = 5707;
    @androidx.annotation.StringRes
    public static final int base_illegal_login = 5708;
    @androidx.annotation.StringRes
    public static final int base_login_verify = 5709;
    @androidx.annotation.StringRes
    public static final int base_network_exception = 5710;
    @androidx.annotation.StringRes
    public static final int base_no_data = 5711;
    @androidx.annotation.StringRes
    public static final int base_no_prompt = 5712;
    @androidx.annotation.StringRes
    public static final int base_note = 5713;
    @androidx.annotation.StringRes
    public static final int base_please_wait = 5714;
    @androidx.annotation.StringRes
    public static final int base_reload = 5715;
    @androidx.annotation.StringRes
    public static final int base_return_data_exception = 5716;
    /**
     * The five base_server_ constants take 5717 through 5721. A range test such as value >= 5717
     * && value <= 5721 matches exactly these five today. It stays correct only while no new name
     * sorts in among them; a switch that lists each constant has no such dependence.
     */
    @androidx.annotation.StringRes
    public static final int base_server_exception = 5717;
    @androidx.annotation.StringRes
    public static final int base_server_no_answer = 5718;
    @androidx.annotation.StringRes
    public static final int base_server_not_found = 5719;
    @androidx.annotation.StringRes
    public static final int base_server_timeout = 5720;
    @androidx.annotation.StringRes
    public static final int base_server_unusable_resource = 5721;
    @androidx.annotation.StringRes
    public static final int base_storage_permission_failed = 5722;
    @androidx.annotation.StringRes
    public static final int base_storage_permission_get = 5723;
    @androidx.annotation.StringRes
    public static final int base_storage_permission_tip = 5724;
    @androidx.annotation.StringRes
    public static final int base_time_error = 5725;
    @androidx.annotation.StringRes
    public static final int base_tip_dialog_description = 5726;
    @androidx.annotation.StringRes
    public static final int base_tip_dialog_go_setting = 5727;
    @androidx.annotation.StringRes
    public static final int base_tip_dialog_not_allowed = 5728;
    @androidx.annotation.StringRes
    public static final int base_verify_error = 5729;
    @androidx.annotation.StringRes
    public static final int base_version_needs_update = 5730;
    /**
     * The basic_ block is the largest, with 146 entries from 5731 to 5876. That is 146 of 543
     * fields, about 27 percent of the table. Any name added here moves every value from the
     * bottomsheet_ entries through the end of the file.
     */
    @androidx.annotation.StringRes
    public static final int basic_about_us = 5731;
    @androidx.annotation.StringRes
    public static final int basic_all_check = 5732;
    @androidx.annotation.StringRes
    public static final int basic_app_empty = 5733;
    @androidx.annotation.StringRes
    public static final int basic_back = 5734;
    @androidx.annotation.StringRes
    public static final int basic_banned = 5735;
    @androidx.annotation.StringRes
    public static final int basic_batch_rename_rule = 5736;
    @androidx.annotation.StringRes
    public static final int basic_be_sharing_cloud_phone = 5737;
    @androidx.annotation.StringRes
    public static final int basic_camera = 5738;
    @androidx.annotation.StringRes
    public static final int basic_camera_instructions_profile = 5739;
    @androidx.annotation.StringRes
    public static final int basic_cannot_same_original_name = 5740;
    @androidx.annotation.StringRes
    public static final int basic_captcha_has_sent = 5741;
    @androidx.annotation.StringRes
    public static final int basic_clear = 5742;
    @androidx.annotation.StringRes
    public static final int basic_click_get_captcha = 5743;
    @androidx.annotation.StringRes
    public static final int basic_cloud_ip = 5744;
    @androidx.annotation.StringRes
    public static final int basic_cloud_phone = 5745;
    @androidx.annotation.StringRes
    public static final int basic_cloud_phone_empty_now = 5746;
    @androidx.annotation.StringRes
    public static final int basic_colon = 5747;
    @androidx.annotation.StringRes
    public static final int basic_complete_security_verification = 5748;
    @androidx.annotation.StringRes
    public static final int basic_contact_us = 5749;
    @androidx.annotation.StringRes
    public static final int basic_copy = 5750;
    @androidx.annotation.StringRes
    public static final int basic_copy_all = 5751;
    @androidx.annotation.StringRes
    public static final int basic_copy_empty = 5752;
    @androidx.annotation.StringRes
    public static final int basic_copy_link = 5753;
    @androidx.annotation.StringRes
    public static final int basic_copy_redeem_code_success = 5754;
    @androidx.annotation.StringRes
    public static final int basic_copy_success = 5755;
    @androidx.annotation.StringRes
    public static final int basic_coupon = 5756;
    @androidx.annotation.StringRes
    public static final int basic_cphone_left = 5757;
    @androidx.annotation.StringRes
    public static final int basic_creation_time = 5758;
    @androidx.annotation.StringRes
    public static final int basic_customer_service_center = 5759;
    @androidx.annotation.StringRes
    public static final int basic_data_exception_cloud_phone = 5760;
    @androidx.annotation.StringRes
    public static final int basic_data_exception_re_upload = 5761;
    @androidx.annotation.StringRes
    public static final int basic_days = 5762;
    @androidx.annotation.StringRes
    public static final int basic_default_groups = 5763;
    @androidx.annotation.StringRes
    public static final int basic_delete = 5764;
    @androidx.annotation.StringRes
    public static final int basic_discover_new_version = 5765;
    @androidx.annotation.StringRes
    public static final int basic_downloading_update = 5766;
    @androidx.annotation.StringRes
    public static final int basic_due_soon = 5767;
    @androidx.annotation.StringRes
    public static final int basic_enter_captcha = 5768;
    @androidx.annotation.StringRes
    public static final int basic_enter_email = 5769;
    @androidx.annotation.StringRes
    public static final int basic_enter_graphic_captcha = 5770;
    @androidx.annotation.StringRes
    public static final int basic_enter_mobile_number = 5771;
    @androidx.annotation.StringRes
    public static final int basic_enter_name = 5772;
    @androidx.annotation.StringRes
    public static final int basic_exit_app = 5773;
    @androidx.annotation.StringRes
    public static final int basic_expired = 5774;
    @androidx.annotation.StringRes
    public static final int basic_explore = 5775;
    @androidx.annotation.StringRes
    public static final int basic_fail = 5776;
    @androidx.annotation.StringRes
    public static final int basic_failure = 5777;
    @androidx.annotation.StringRes
    public static final int basic_fix = 5778;
    @androidx.annotation.StringRes
    public static final int basic_function_purchase = 5779;
    @androidx.annotation.StringRes
    public static final int basic_function_redeem = 5780;
    @androidx.annotation.StringRes
    public static final int basic_functional_development = 5781;
    @androidx.annotation.StringRes
    public static final int basic_get_captcha = 5782;
    @androidx.annotation.StringRes
    public static final int basic_guidance = 5783;
    /**
     * The nine basic_guide_slogan_ names carry two digits each, and digits sort in numeric order.
     * So the value for the digits r_c is 5784 + 3 × (r − 1) + (c − 1). For example, 2_3 gives 5784
     * + 3 + 2 = 5789, and 3_3 gives 5792, the last of the nine.
     */
    @androidx.annotation.StringRes
    public static final int basic_guide_slogan_1_1 = 5784;
    @androidx.annotation.StringRes
    public static final int basic_guide_slogan_1_2 = 5785;
    @androidx.annotation.StringRes
    public static final int basic_guide_slogan_1_3 = 5786;
    @androidx.annotation.StringRes
    public static final int basic_guide_slogan_2_1 = 5787;
    @androidx.annotation.StringRes
    public static final int basic_guide_slogan_2_2 = 5788;
    @androidx.annotation.StringRes
    public static final int basic_guide_slogan_2_3 = 5789;
    @androidx.annotation.StringRes
    public static final int basic_guide_slogan_3_1 = 5790;
    @androidx.annotation.StringRes
    public static final int basic_guide_slogan_3_2 = 5791;
    @androidx.annotation.StringRes
    public static final int basic_guide_slogan_3_3 = 5792;
    @androidx.annotation.StringRes
    public static final int basic_hours = 5793;
    @androidx.annotation.StringRes
    public static final int basic_i_known = 5794;
    @androidx.annotation.StringRes
    public static final int basic_in_total = 5795;
    @androidx.annotation.StringRes
    public static final int basic_incorrect_captcha = 5796;
    @androidx.annotation.StringRes
    public static final int basic_invisible_click_refresh = 5797;
    @androidx.annotation.StringRes
    public static final int basic_left = 5798;
    @androidx.annotation.StringRes
    public static final int basic_load_fail_click_refresh = 5799;
    @androidx.annotation.StringRes
    public static final int basic_loading = 5800;
    @androidx.annotation.StringRes
    public static final int basic_login = 5801;
    @androidx.annotation.StringRes
    public static final int basic_mine = 5802;
    @androidx.annotation.StringRes
    public static final int basic_minute = 5803;
    @androidx.annotation.StringRes
    public static final int basic_name_cloud_phone = 5804;
    @androidx.annotation.StringRes
    public static final int basic_name_grade_cloud_phone = 5805;
    @androidx.annotation.StringRes
    public static final int basic_network_error_download_again = 5806;
    @androidx.annotation.StringRes
    public static final int basic_next_update = 5807;
    @androidx.annotation.StringRes
    public static final int basic_no_yet_cloud_phone_renew = 5808;
    @androidx.annotation.StringRes
    public static final int basic_not_find_file_re_upload = 5809;
    @androidx.annotation.StringRes
    public static final int basic_off = 5810;
    @androidx.annotation.StringRes
    public static final int basic_offline = 5811;
    @androidx.annotation.StringRes
    public static final int basic_ok = 5812;
    @androidx.annotation.StringRes
    public static final int basic_pack_up = 5813;
    @androidx.annotation.StringRes
    public static final int basic_parsing_file_exception = 5814;
    /**
     * The four basic_performance_introduction_ entries take 5815 to 5818 in the order cloud_run,
     * compatible, multiple, trusteeship. This follows the alphabet, not any order of display.
     */
    @androidx.annotation.StringRes
    public static final int basic_performance_introduction_cloud_run = 5815;
    @androidx.annotation.StringRes
    public static final int basic_performance_introduction_compatible = 5816;
    @androidx.annotation.StringRes
    public static final int basic_performance_introduction_multiple = 5817;
    @androidx.annotation.StringRes
    public static final int basic_performance_introduction_trusteeship = 5818;
    @androidx.annotation.StringRes
    public static final int basic_press_again_exit_client = 5819;
    @androidx.annotation.StringRes
    public static final int basic_product_grade = 5820;
    @androidx.annotation.StringRes
    public static final int basic_purchase_cloud_phone = 5821;
    @androidx.annotation.StringRes
    public static final int basic_purchase_now = 5822;
    @androidx.annotation.StringRes
    public static final int basic_q_zone = 5823;
    @androidx.annotation.StringRes
    public static final int basic_qq_friends = 5824;
    @androidx.annotation.StringRes
    public static final int basic_qq_not_installed = 5825;
    @androidx.annotation.StringRes
    public static final int basic_questions_message = 5826;
    @androidx.annotation.StringRes
    public static final int basic_redact = 5827;
    /**
     * The basic_redeem_ entries run from 5828 (center) to 5833 (time), six consecutive values.
     * basic_register at 5834 follows them directly because "redeem" sorts before "register".
     */
    @androidx.annotation.StringRes
    public static final int basic_redeem_center = 5828;
    @androidx.annotation.StringRes
    public static final int basic_redeem_code = 5829;
    @androidx.annotation.StringRes
    public static final int basic_redeem_completed = 5830;
    @androidx.annotation.StringRes
    public static final int basic_redeem_duration = 5831;
    @androidx.annotation.StringRes
    public static final int basic_redeem_records = 5832;
    @androidx.annotation.StringRes
    public static final int basic_redeem_time = 5833;
    @androidx.annotation.StringRes
    public static final int basic_register = 5834;
    @androidx.annotation.StringRes
    public static final int basic_renew = 5835;
    @androidx.annotation.StringRes
    public static final int basic_renew_cloud_phone = 5836;
    @androidx.annotation.StringRes
    public static final int basic_resend = 5837;
    @androidx.annotation.StringRes
    public static final int basic_resent_after = 5838;
    @androidx.annotation.StringRes
    public static final int basic_reset = 5839;
    @androidx.annotation.StringRes
    public static final int basic_save = 5840;
    @androidx.annotation.StringRes
    public static final int basic_second = 5841;
    @androidx.annotation.StringRes
    public static final int basic_select_cloud_phone = 5842;
    @androidx.annotation.StringRes
    public static final int basic_select_custom_model = 5843;
    @androidx.annotation.StringRes
    public static final int basic_select_from_album = 5844;
    /**
     * A name that is a prefix of another sorts first. So basic_selected_count (5846) comes right
     * before basic_selected_count_cloud_phone (5847). The five basic_selected_ names span 5845 to
     * 5849.
     */
    @androidx.annotation.StringRes
    public static final int basic_selected_cloud_phone = 5845;
    @androidx.annotation.StringRes
    public static final int basic_selected_count = 5846;
    @androidx.annotation.StringRes
    public static final int basic_selected_count_cloud_phone = 5847;
    @androidx.annotation.StringRes
    public static final int basic_selected_maximum_count = 5848;
    @androidx.annotation.StringRes
    public static final int basic_selected_sharing_maximum_count = 5849;
    @androidx.annotation.StringRes
    public static final int basic_settings = 5850;
    @androidx.annotation.StringRes
    public static final int basic_share_cancel = 5851;
    @androidx.annotation.StringRes
    public static final int basic_share_exception = 5852;
    @androidx.annotation.StringRes
    public static final int basic_share_fail = 5853;
    @androidx.annotation.StringRes
    public static final int basic_share_success = 5854;
    @androidx.annotation.StringRes
    public static final int basic_share_with_friends = 5855;
    /**
     * The basic_sharing_ names fill 5856 to 5862. basic_sharing_left (5859) comes before
     * basic_sharing_left_time_insufficient (5860), which comes before basic_sharing_manage (5861),
     * by the same prefix rule.
     */
    @androidx.annotation.StringRes
    public static final int basic_sharing_cloud = 5856;
    @androidx.annotation.StringRes
    public static final int basic_sharing_cloud_phone = 5857;
    @androidx.annotation.StringRes
    public static final int basic_sharing_history = 5858;
    @androidx.annotation.StringRes
    public static final int basic_sharing_left = 5859;
    @androidx.annotation.StringRes
    public static final int basic_sharing_left_time_insufficient = 5860;
    @androidx.annotation.StringRes
    public static final int basic_sharing_manage = 5861;
    @androidx.annotation.StringRes
    public static final int basic_sharing_restriction_tip = 5862;
    @androidx.annotation.StringRes
    public static final int basic_storage_permission_instructions_download = 5863;
    @androidx.annotation.StringRes
    public static final int basic_storage_permission_instructions_upload = 5864;
    @androidx.annotation.StringRes
    public static final int basic_succeed = 5865;
    @androidx.annotation.StringRes
    public static final int basic_transaction_records = 5866;
    @androidx.annotation.StringRes
    public static final int basic_transfer_cloud = 5867;
    @androidx.annotation.StringRes
    public static final int basic_try_now = 5868;
    @androidx.annotation.StringRes
    public static final int basic_update_now = 5869;
    @androidx.annotation.StringRes
    public static final int basic_upgrade = 5870;
    @androidx.annotation.StringRes
    public static final int basic_upgrade_cloud_phone = 5871;
    @androidx.annotation.StringRes
    public static final int basic_upload_success = 5872;
    @androidx.annotation.StringRes
    public static final int basic_view = 5873;
    @androidx.annotation.StringRes
    public static final int basic_wechat_friends = 5874;
    @androidx.annotation.StringRes
    public static final int basic_wechat_moments = 5875;
    @androidx.annotation.StringRes
    public static final int basic_wechat_not_installed = 5876;
    /**
     * bottom_sheet_behavior (5877) comes before the five bottomsheet_ entries (5878 to 5882)
     * because "_" sorts before lowercase letters. The two spellings do not form one block of
     * related values.
     */
    @androidx.annotation.StringRes
    public static final int bottom_sheet_behavior = 5877;
    @androidx.annotation.StringRes
    public static final int bottomsheet_action_collapse = 5878;
    @androidx.annotation.StringRes
    public static final int bottomsheet_action_expand = 5879;
    @androidx.annotation.StringRes
    public static final int bottomsheet_action_expand_halfway = 5880;
    @androidx.annotation.StringRes
    public static final int bottomsheet_drag_handle_clicked = 5881;
    @androidx.annotation.StringRes
    public static final int bottomsheet_drag_handle_content_description = 5882;
    /**
     * From 5883 to 5895 the table holds short runs and single names: three character_counter_
     * entries (5883 to 5885), chip_text, two error_ entries, two fab_transformation_ entries and
     * others. The run ends with item_view_role_description at 5895.
     */
    @androidx.annotation.StringRes
    public static final int character_counter_content_description = 5883;
    @androidx.annotation.StringRes
    public static final int character_counter_overflowed_content_description = 5884;
    @androidx.annotation.StringRes
    public static final int character_counter_pattern = 5885;
    @androidx.annotation.StringRes
    public static final int chip_text = 5886;
    @androidx.annotation.StringRes
    public static final int clear_text_end_icon_content_description = 5887;
    @androidx.annotation.StringRes
    public static final int error_a11y_label = 5888;
    @androidx.annotation.StringRes
    public static final int error_icon_content_description = 5889;
    @androidx.annotation.StringRes
    public static final int exposed_dropdown_menu_content_description = 5890;
    @androidx.annotation.StringRes
    public static final int fab_transformation_scrim_behavior = 5891;
    @androidx.annotation.StringRes
    public static final int fab_transformation_sheet_behavior = 5892;
    @androidx.annotation.StringRes
    public static final int hide_bottom_view_on_scroll_behavior = 5893;
    @androidx.annotation.StringRes
    public static final int icon_content_description = 5894;
    @androidx.annotation.StringRes
    public static final int item_view_role_description = 5895;
    /**
     * The four jg_channel_name_p_ values, 5896 to 5899, follow the spelling of their suffixes:
     * default, high, low, min. The numbers therefore encode no ranking of those levels. A numeric
     * comparison between two of them means nothing beyond spelling order.
     */
    @androidx.annotation.StringRes
    public static final int jg_channel_name_p_default = 5896;
    @androidx.annotation.StringRes
    public static final int jg_channel_name_p_high = 5897;
    @androidx.annotation.StringRes
    public static final int jg_channel_name_p_low = 5898;
    @androidx.annotation.StringRes
    public static final int jg_channel_name_p_min = 5899;
    /**
     * loading, loading_go_auth and loading_go_pay take 5900 to 5902. The bare name comes first
     * because it is a prefix of the other two.
     */
    @androidx.annotation.StringRes
    public static final int loading = 5900;
    @androidx.annotation.StringRes
    public static final int loading_go_auth = 5901;
    @androidx.annotation.StringRes
    public static final int loading_go_pay = 5902;
    /**
     * The m3_ block has 16 entries, 5903 to 5918. It sorts before material_ because the digit "3"
     * comes before every lowercase letter. Eleven of the 16 are m3_sys_motion_easing_ names, at
     * 5908 through 5918.
     */
    @androidx.annotation.StringRes
    public static final int m3_exceed_max_badge_text_suffix = 5903;
    @androidx.annotation.StringRes
    public static final int m3_ref_typeface_brand_medium = 5904;
    @androidx.annotation.StringRes
    public static final int m3_ref_typeface_brand_regular = 5905;
    @androidx.annotation.StringRes
    public static final int m3_ref_typeface_plain_medium = 5906;
    @androidx.annotation.StringRes
    public static final int m3_ref_typeface_plain_regular = 5907;
    @androidx.annotation.StringRes
    public static final int m3_sys_motion_easing_emphasized = 5908;
    @androidx.annotation.StringRes
    public static final int m3_sys_motion_easing_emphasized_accelerate = 5909;
    @androidx.annotation.StringRes
    public static final int m3_sys_motion_easing_emphasized_decelerate = 5910;
    @androidx.annotation.StringRes
    public static final int m3_sys_motion_easing_emphasized_path_data = 5911;
    @androidx.annotation.StringRes
    public static final int m3_sys_motion_easing_legacy = 5912;
    @androidx.annotation.StringRes
    public static final int m3_sys_motion_easing_legacy_accelerate = 5913;
    @androidx.annotation.StringRes
    public static final int m3_sys_motion_easing_legacy_decelerate = 5914;
    @androidx.annotation.StringRes
    public static final int m3_sys_motion_easing_linear = 5915;
    @androidx.annotation.StringRes
    public static final int m3_sys_motion_easing_standard = 5916;
    @androidx.annotation.StringRes
    public static final int m3_sys_motion_easing_standard_accelerate = 5917;
    @androidx.annotation.StringRes
    public static final int m3_sys_motion_easing_standard_decelerate = 5918;
    /**
     * The material_ block holds 22 entries, 5919 to 5940. material_hour_24h_suffix (5921) comes
     * before material_hour_selection (5922) because "2" sorts before "s". That in turn comes
     * before material_hour_suffix (5923) because "e" sorts before "u".
     */
    @androidx.annotation.StringRes
    public static final int material_clock_display_divider = 5919;
    @androidx.annotation.StringRes
    public static final int material_clock_toggle_content_description = 5920;
    @androidx.annotation.StringRes
    public static final int material_hour_24h_suffix = 5921;
    @androidx.annotation.StringRes
    public static final int material_hour_selection = 5922;
    @androidx.annotation.StringRes
    public static final int material_hour_suffix = 5923;
    @androidx.annotation.StringRes
    public static final int material_minute_selection = 5924;
    @androidx.annotation.StringRes
    public static final int material_minute_suffix = 5925;
    @androidx.annotation.StringRes
    public static final int material_motion_easing_accelerated = 5926;
    @androidx.annotation.StringRes
    public static final int material_motion_easing_decelerated = 5927;
    @androidx.annotation.StringRes
    public static final int material_motion_easing_emphasized = 5928;
    @androidx.annotation.StringRes
    public static final int material_motion_easing_linear = 5929;
    @androidx.annotation.StringRes
    public static final int material_motion_easing_standard = 5930;
    @androidx.annotation.StringRes
    public static final int material_slider_range_end = 5931;
    @androidx.annotation.StringRes
    public static final int material_slider_range_start = 5932;
    @androidx.annotation.StringRes
    public static final int material_slider_value = 5933;
    @androidx.annotation.StringRes
    public static final int material_timepicker_am = 5934;
    @androidx.annotation.StringRes
    public static final int material_timepicker_clock_mode_description = 5935;
    @androidx.annotation.StringRes
    public static final int material_timepicker_hour = 5936;
    @androidx.annotation.StringRes
    public static final int material_timepicker_minute = 5937;
    @androidx.annotation.StringRes
    public static final int material_timepicker_pm = 5938;
    @androidx.annotation.StringRes
    public static final int material_timepicker_select_time = 5939;
    @androidx.annotation.StringRes
    public static final int material_timepicker_text_input_mode_description = 5940;
    /**
     * This _id/_key pair holds only the int numbers 5941 and 5942. Whatever text belongs to each
     * name is not in this class. A second pair with the same suffixes appears near the end, at
     * 6164 and 6165.
     */
    @androidx.annotation.StringRes
    public static final int meizu_id = 5941;
    @androidx.annotation.StringRes
    public static final int meizu_key = 5942;
    /**
     * The mtrl_ block is the second largest here, with 62 entries from 5943 to 6004. It crosses
     * 6000 at mtrl_switch_thumb_path_unchecked. Its value is 5943 + 57, the 58th entry of the
     * block.
     */
    @androidx.annotation.StringRes
    public static final int mtrl_badge_numberless_content_description = 5943;
    @androidx.annotation.StringRes
    public static final int mtrl_checkbox_button_icon_path_checked = 5944;
    @androidx.annotation.StringRes
    public static final int mtrl_checkbox_button_icon_path_group_name = 5945;
    @androidx.annotation.StringRes
    public static final int mtrl_checkbox_button_icon_path_indeterminate = 5946;
    @androidx.annotation.StringRes
    public static final int mtrl_checkbox_button_icon_path_name = 5947;
    @androidx.annotation.StringRes
    public static final int mtrl_checkbox_button_path_checked = 5948;
    @androidx.annotation.StringRes
    public static final int mtrl_checkbox_button_path_group_name = 5949;
    @androidx.annotation.StringRes
    public static final int mtrl_checkbox_button_path_name = 5950;
    @androidx.annotation.StringRes
    public static final int mtrl_checkbox_button_path_unchecked = 5951;
    @androidx.annotation.StringRes
    public static final int mtrl_checkbox_state_description_checked = 5952;
    @androidx.annotation.StringRes
    public static final int mtrl_checkbox_state_description_indeterminate = 5953;
    @androidx.annotation.StringRes
    public static final int mtrl_checkbox_state_description_unchecked = 5954;
    @androidx.annotation.StringRes
    public static final int mtrl_chip_close_icon_content_description = 5955;
    @androidx.annotation.StringRes
    public static final int mtrl_exceed_max_badge_number_content_description = 5956;
    @androidx.annotation.StringRes
    public static final int mtrl_exceed_max_badge_number_suffix = 5957;
    /**
     * The mtrl_picker_ run spans 5958 to 5994, 37 entries, 5994 − 5958 + 1. Its names mention
     * cancel, confirm and save, but each has a number distinct from basic_ok, ps_confirm and the
     * other confirm-like names. So code that tests one of them matches none of the others.
     */
    @androidx.annotation.StringRes
    public static final int mtrl_picker_a11y_next_month = 5958;
    @androidx.annotation.StringRes
    public static final int mtrl_picker_a11y_prev_month = 5959;
    @androidx.annotation.StringRes
    public static final int mtrl_picker_announce_current_range_selection = 5960;
    @androidx.annotation.StringRes
    public static final int mtrl_picker_announce_current_selection = 5961;
    @androidx.annotation.StringRes
    public static final int mtrl_picker_announce_current_selection_none = 5962;
    @androidx.annotation.StringRes
    public static final int mtrl_picker_cancel = 5963;
    @androidx.annotation.StringRes
    public static final int mtrl_picker_confirm = 5964;
    @androidx.annotation.StringRes
    public static final int mtrl_picker_date_header_selected = 5965;
    @androidx.annotation.StringRes
    public static final int mtrl_picker_date_header_title = 5966;
    @androidx.annotation.StringRes
    public static final int mtrl_picker_date_header_unselected = 5967;
    @androidx.annotation.StringRes
    public static final int mtrl_picker_day_of_week_column_header = 5968;
    @androidx.annotation.StringRes
    public static final int mtrl_picker_end_date_description = 5969;
    @androidx.annotation.StringRes
    public static final int mtrl_picker_invalid_format = 5970;
    @androidx.annotation.StringRes
    public static final int mtrl_picker_invalid_format_example = 5971;
    @androidx.annotation.StringRes
    public static final int mtrl_picker_invalid_format_use = 5972;
    @androidx.annotation.StringRes
    public static final int mtrl_picker_invalid_range = 5973;
    @androidx.annotation.StringRes
    public static final int mtrl_picker_navigate_to_current_year_description = 5974;
    @androidx.annotation.StringRes
    public static final int mtrl_picker_navigate_to_year_description = 5975;
    @androidx.annotation.StringRes
    public static final int mtrl_picker_out_of_range = 5976;
    @androidx.annotation.StringRes
    public static final int mtrl_picker_range_header_only_end_selected = 5977;
    @androidx.annotation.StringRes
    public static final int mtrl_picker_range_header_only_start_selected = 5978;
    @androidx.annotation.StringRes
    public static final int mtrl_picker_range_header_selected = 5979;
    @androidx.annotation.StringRes
    public static final int mtrl_picker_range_header_title = 5980;
    @androidx.annotation.StringRes
    public static final int mtrl_picker_range_header_unselected = 5981;
    @androidx.annotation.StringRes
    public static final int mtrl_picker_save = 5982;
    @androidx.annotation.StringRes
    public static final int mtrl_picker_start_date_description = 5983;
    @androidx.annotation.StringRes
    public static final int mtrl_picker_text_input_date_hint = 5984;
    @androidx.annotation.StringRes
    public static final int mtrl_picker_text_input_date_range_end_hint = 5985;
    @androidx.annotation.StringRes
    public static final int mtrl_picker_text_input_date_range_start_hint = 5986;
    @androidx.annotation.StringRes
    public static final int mtrl_picker_text_input_day_abbr = 5987;
    @androidx.annotation.StringRes
    public static final int mtrl_picker_text_input_month_abbr = 5988;
    @androidx.annotation.StringRes
    public static final int mtrl_picker_text_input_year_abbr = 5989;
    @androidx.annotation.StringRes
    public static final int mtrl_picker_today_description = 5990;
    @androidx.annotation.StringRes
    public static final int mtrl_picker_toggle_to_calendar_input_mode = 5991;
    @androidx.annotation.StringRes
    public static final int mtrl_picker_toggle_to_day_selection = 5992;
    @androidx.annotation.StringRes
    public static final int mtrl_picker_toggle_to_text_input_mode = 5993;
    @androidx.annotation.StringRes
    public static final int mtrl_picker_toggle_to_year_selection = 5994;
    /**
     * The eight mtrl_switch_ entries take 5995 to 6002. The two mtrl_timepicker_ entries, cancel
     * at 6003 and confirm at 6004, close the mtrl_ block.
     */
    @androidx.annotation.StringRes
    public static final int mtrl_switch_thumb_group_name = 5995;
    @androidx.annotation.StringRes
    public static final int mtrl_switch_thumb_path_checked = 5996;
    @androidx.annotation.StringRes
    public static final int mtrl_switch_thumb_path_morphing = 5997;
    @androidx.annotation.StringRes
    public static final int mtrl_switch_thumb_path_name = 5998;
    @androidx.annotation.StringRes
    public static final int mtrl_switch_thumb_path_pressed = 5999;
    @androidx.annotation.StringRes
    public static final int mtrl_switch_thumb_path_unchecked = 6000;
    @androidx.annotation.StringRes
    public static final int mtrl_switch_track_decoration_path = 6001;
    @androidx.annotation.StringRes
    public static final int mtrl_switch_track_path = 6002;
    @androidx.annotation.StringRes
    public static final int mtrl_timepicker_cancel = 6003;
    @androidx.annotation.StringRes
    public static final int mtrl_timepicker_confirm = 6004;
    /**
     * The other_ block has 33 entries, 6005 to 6037. Pairs such as other_allow_camera_permission
     * (6005) and other_camera_permission (6008) are three apart. Names sorting between them, like
     * other_allow_gravity_permission, push them apart, not any shared meaning.
     */
    @androidx.annotation.StringRes
    public static final int other_allow_camera_permission = 6005;
    @androidx.annotation.StringRes
    public static final int other_allow_gravity_permission = 6006;
    @androidx.annotation.StringRes
    public static final int other_allow_microphone_permission = 6007;
    @androidx.annotation.StringRes
    public static final int other_camera_permission = 6008;
    @androidx.annotation.StringRes
    public static final int other_change_language = 6009;
    @androidx.annotation.StringRes
    public static final int other_copyright = 6010;
    @androidx.annotation.StringRes
    public static final int other_default = 6011;
    @androidx.annotation.StringRes
    public static final int other_disclaimer = 6012;
    @androidx.annotation.StringRes
    public static final int other_gravity_permission = 6013;
    @androidx.annotation.StringRes
    public static final int other_hd = 6014;
    @androidx.annotation.StringRes
    public static final int other_information_visit = 6015;
    @androidx.annotation.StringRes
    public static final int other_ipc_record = 6016;
    @androidx.annotation.StringRes
    public static final int other_language = 6017;
    @androidx.annotation.StringRes
    public static final int other_log_out = 6018;
    @androidx.annotation.StringRes
    public static final int other_log_out_tip = 6019;
    @androidx.annotation.StringRes
    public static final int other_log_upload = 6020;
    @androidx.annotation.StringRes
    public static final int other_microphone_permission = 6021;
    @androidx.annotation.StringRes
    public static final int other_mobile_network_player = 6022;
    @androidx.annotation.StringRes
    public static final int other_never = 6023;
    @androidx.annotation.StringRes
    public static final int other_no_action_disconnect_control = 6024;
    @androidx.annotation.StringRes
    public static final int other_no_need_update_tip = 6025;
    @androidx.annotation.StringRes
    public static final int other_normal = 6026;
    @androidx.annotation.StringRes
    public static final int other_player_audio = 6027;
    @androidx.annotation.StringRes
    public static final int other_player_fps = 6028;
    @androidx.annotation.StringRes
    public static final int other_preview_clarity = 6029;
    @androidx.annotation.StringRes
    public static final int other_preview_show = 6030;
    @androidx.annotation.StringRes
    public static final int other_privacy_policy = 6031;
    @androidx.annotation.StringRes
    public static final int other_setting_affects_phone = 6032;
    @androidx.annotation.StringRes
    public static final int other_settings_for_android_only = 6033;
    @androidx.annotation.StringRes
    public static final int other_settings_manage_permission = 6034;
    @androidx.annotation.StringRes
    public static final int other_test_version = 6035;
    @androidx.annotation.StringRes
    public static final int other_user_agreement = 6036;
    @androidx.annotation.StringRes
    public static final int other_wechat_official = 6037;
    /**
     * password_toggle_content_description (6038) comes before the four path_password_ entries
     * (6039 to 6042) because "pas" sorts before "pat".
     */
    @androidx.annotation.StringRes
    public static final int password_toggle_content_description = 6038;
    @androidx.annotation.StringRes
    public static final int path_password_eye = 6039;
    @androidx.annotation.StringRes
    public static final int path_password_eye_mask_strike_through = 6040;
    @androidx.annotation.StringRes
    public static final int path_password_eye_mask_visible = 6041;
    @androidx.annotation.StringRes
    public static final int path_password_strike_through = 6042;
    /**
     * The ps_ block is the third largest, with 77 entries from 6043 to 6119. ps_camera (6047),
     * ps_camera_roll (6048) and ps_camera_roll_num (6049) follow the prefix rule. ps_cancel comes
     * next at 6050 because "m" sorts before "n".
     */
    @androidx.annotation.StringRes
    public static final int ps_all_audio = 6043;
    @androidx.annotation.StringRes
    public static final int ps_audio = 6044;
    @androidx.annotation.StringRes
    public static final int ps_audio_empty = 6045;
    @androidx.annotation.StringRes
    public static final int ps_audio_error = 6046;
    @androidx.annotation.StringRes
    public static final int ps_camera = 6047;
    @androidx.annotation.StringRes
    public static final int ps_camera_roll = 6048;
    @androidx.annotation.StringRes
    public static final int ps_camera_roll_num = 6049;
    @androidx.annotation.StringRes
    public static final int ps_cancel = 6050;
    @androidx.annotation.StringRes
    public static final int ps_choose_limit_seconds = 6051;
    @androidx.annotation.StringRes
    public static final int ps_choose_max_seconds = 6052;
    @androidx.annotation.StringRes
    public static final int ps_choose_min_seconds = 6053;
    @androidx.annotation.StringRes
    public static final int ps_completed = 6054;
    @androidx.annotation.StringRes
    public static final int ps_confirm = 6055;
    @androidx.annotation.StringRes
    public static final int ps_current_month = 6056;
    @androidx.annotation.StringRes
    public static final int ps_current_week = 6057;
    @androidx.annotation.StringRes
    public static final int ps_data_exception = 6058;
    @androidx.annotation.StringRes
    public static final int ps_data_null = 6059;
    @androidx.annotation.StringRes
    public static final int ps_default_original_image = 6060;
    @androidx.annotation.StringRes
    public static final int ps_done = 6061;
    /**
     * ps_done_front_num (6062) and ps_done_front_num2 (6063) are separate constants one apart.
     * Code that handles one does not handle the other through any shared value.
     */
    @androidx.annotation.StringRes
    public static final int ps_done_front_num = 6062;
    @androidx.annotation.StringRes
    public static final int ps_done_front_num2 = 6063;
    @androidx.annotation.StringRes
    public static final int ps_editor = 6064;
    @androidx.annotation.StringRes
    public static final int ps_empty = 6065;
    @androidx.annotation.StringRes
    public static final int ps_empty_audio_title = 6066;
    @androidx.annotation.StringRes
    public static final int ps_empty_title = 6067;
    @androidx.annotation.StringRes
    public static final int ps_error = 6068;
    @androidx.annotation.StringRes
    public static final int ps_gif_tag = 6069;
    @androidx.annotation.StringRes
    public static final int ps_go_setting = 6070;
    @androidx.annotation.StringRes
    public static final int ps_jurisdiction = 6071;
    @androidx.annotation.StringRes
    public static final int ps_know = 6072;
    @androidx.annotation.StringRes
    public static final int ps_long_chart = 6073;
    @androidx.annotation.StringRes
    public static final int ps_message_audio_max_num = 6074;
    @androidx.annotation.StringRes
    public static final int ps_message_max_num = 6075;
    @androidx.annotation.StringRes
    public static final int ps_message_video_max_num = 6076;
    @androidx.annotation.StringRes
    public static final int ps_min_audio_num = 6077;
    @androidx.annotation.StringRes
    public static final int ps_min_img_num = 6078;
    @androidx.annotation.StringRes
    public static final int ps_min_video_num = 6079;
    @androidx.annotation.StringRes
    public static final int ps_not_crop_data = 6080;
    @androidx.annotation.StringRes
    public static final int ps_original_image = 6081;
    @androidx.annotation.StringRes
    public static final int ps_pause_audio = 6082;
    @androidx.annotation.StringRes
    public static final int ps_photograph = 6083;
    @androidx.annotation.StringRes
    public static final int ps_play_audio = 6084;
    @androidx.annotation.StringRes
    public static final int ps_please = 6085;
    @androidx.annotation.StringRes
    public static final int ps_please_select = 6086;
    @androidx.annotation.StringRes
    public static final int ps_preview = 6087;
    @androidx.annotation.StringRes
    public static final int ps_preview_image_num = 6088;
    @androidx.annotation.StringRes
    public static final int ps_preview_num = 6089;
    @androidx.annotation.StringRes
    public static final int ps_prompt = 6090;
    @androidx.annotation.StringRes
    public static final int ps_prompt_audio_content = 6091;
    @androidx.annotation.StringRes
    public static final int ps_prompt_image_content = 6092;
    @androidx.annotation.StringRes
    public static final int ps_prompt_video_content = 6093;
    @androidx.annotation.StringRes
    public static final int ps_quit_audio = 6094;
    @androidx.annotation.StringRes
    public static final int ps_record_video = 6095;
    @androidx.annotation.StringRes
    public static final int ps_rule = 6096;
    @androidx.annotation.StringRes
    public static final int ps_save_audio_error = 6097;
    @androidx.annotation.StringRes
    public static final int ps_save_image_error = 6098;
    @androidx.annotation.StringRes
    public static final int ps_save_success = 6099;
    @androidx.annotation.StringRes
    public static final int ps_save_video_error = 6100;
    /**
     * The eight ps_select_ entries fill 6101 to 6108. ps_select itself (6101) comes first as the
     * shared prefix. The audio, size and video variants follow in spelling order, ending with
     * ps_select_video_min_second at 6108.
     */
    @androidx.annotation.StringRes
    public static final int ps_select = 6101;
    @androidx.annotation.StringRes
    public static final int ps_select_audio_max_second = 6102;
    @androidx.annotation.StringRes
    public static final int ps_select_audio_min_second = 6103;
    @androidx.annotation.StringRes
    public static final int ps_select_max_size = 6104;
    @androidx.annotation.StringRes
    public static final int ps_select_min_size = 6105;
    @androidx.annotation.StringRes
    public static final int ps_select_no_support = 6106;
    @androidx.annotation.StringRes
    public static final int ps_select_video_max_second = 6107;
    @androidx.annotation.StringRes
    public static final int ps_select_video_min_second = 6108;
    @androidx.annotation.StringRes
    public static final int ps_send = 6109;
    @androidx.annotation.StringRes
    public static final int ps_send_num = 6110;
    @androidx.annotation.StringRes
    public static final int ps_stop_audio = 6111;
    @androidx.annotation.StringRes
    public static final int ps_take_picture = 6112;
    @androidx.annotation.StringRes
    public static final int ps_tape = 6113;
    @androidx.annotation.StringRes
    public static final int ps_use_camera = 6114;
    @androidx.annotation.StringRes
    public static final int ps_use_sound = 6115;
    @androidx.annotation.StringRes
    public static final int ps_video_error = 6116;
    @androidx.annotation.StringRes
    public static final int ps_video_toast = 6117;
    @androidx.annotation.StringRes
    public static final int ps_warning = 6118;
    @androidx.annotation.StringRes
    public static final int ps_webp_tag = 6119;
    /**
     * search_menu_title (6120) comes before searchbar_scrolling_view_behavior (6121) because "_"
     * sorts before "b". Then come the two searchview_ entries (6122, 6123) and the two side_sheet_
     * entries (6124, 6125).
     */
    @androidx.annotation.StringRes
    public static final int search_menu_title = 6120;
    @androidx.annotation.StringRes
    public static final int searchbar_scrolling_view_behavior = 6121;
    @androidx.annotation.StringRes
    public static final int searchview_clear_text_content_description = 6122;
    @androidx.annotation.StringRes
    public static final int searchview_navigation_content_description = 6123;
    @androidx.annotation.StringRes
    public static final int side_sheet_accessibility_pane_title = 6124;
    @androidx.annotation.StringRes
    public static final int side_sheet_behavior = 6125;
    /**
     * The srl_ block has 17 entries, 6126 to 6142. Two come first: srl_component_falsify and
     * srl_content_empty. Then seven srl_footer_ names take 6128 to 6134, and eight srl_header_
     * names take 6135 to 6142.
     */
    @androidx.annotation.StringRes
    public static final int srl_component_falsify = 6126;
    @androidx.annotation.StringRes
    public static final int srl_content_empty = 6127;
    @androidx.annotation.StringRes
    public static final int srl_footer_failed = 6128;
    @androidx.annotation.StringRes
    public static final int srl_footer_finish = 6129;
    @androidx.annotation.StringRes
    public static final int srl_footer_loading = 6130;
    @androidx.annotation.StringRes
    public static final int srl_footer_nothing = 6131;
    @androidx.annotation.StringRes
    public static final int srl_footer_pulling = 6132;
    @androidx.annotation.StringRes
    public static final int srl_footer_refreshing = 6133;
    @androidx.annotation.StringRes
    public static final int srl_footer_release = 6134;
    @androidx.annotation.StringRes
    public static final int srl_header_failed = 6135;
    @androidx.annotation.StringRes
    public static final int srl_header_finish = 6136;
    @androidx.annotation.StringRes
    public static final int srl_header_loading = 6137;
    @androidx.annotation.StringRes
    public static final int srl_header_pulling = 6138;
    @androidx.annotation.StringRes
    public static final int srl_header_refreshing = 6139;
    @androidx.annotation.StringRes
    public static final int srl_header_release = 6140;
    @androidx.annotation.StringRes
    public static final int srl_header_secondary = 6141;
    @androidx.annotation.StringRes
    public static final int srl_header_update = 6142;
    /**
     * status_bar_notification_info_overflow (6143) and title_activity_main (6144) are single names
     * placed purely by sorting, between the srl_ and ucrop_ blocks.
     */
    @androidx.annotation.StringRes
    public static final int status_bar_notification_info_overflow = 6143;
    @androidx.annotation.StringRes
    public static final int title_activity_main = 6144;
    /**
     * The ucrop_ block covers 6145 to 6154, ten entries. ucrop_gif_tag (6147) and ps_gif_tag
     * (6069) are separate constants 78 apart.
     */
    @androidx.annotation.StringRes
    public static final int ucrop_crop = 6145;
    @androidx.annotation.StringRes
    public static final int ucrop_error_input_data_is_absent = 6146;
    @androidx.annotation.StringRes
    public static final int ucrop_gif_tag = 6147;
    @androidx.annotation.StringRes
    public static final int ucrop_label_edit_photo = 6148;
    @androidx.annotation.StringRes
    public static final int ucrop_label_original = 6149;
    @androidx.annotation.StringRes
    public static final int ucrop_menu_crop = 6150;
    @androidx.annotation.StringRes
    public static final int ucrop_mutate_exception_hint = 6151;
    @androidx.annotation.StringRes
    public static final int ucrop_not_crop = 6152;
    @androidx.annotation.StringRes
    public static final int ucrop_rotate = 6153;
    @androidx.annotation.StringRes
    public static final int ucrop_scale = 6154;
    /**
     * The var_ block holds nine entries, 6155 to 6163. var_app_label, var_app_name and var_app_tag
     * take three consecutive values, ordered by their last word.
     */
    @androidx.annotation.StringRes
    public static final int var_app_label = 6155;
    @androidx.annotation.StringRes
    public static final int var_app_name = 6156;
    @androidx.annotation.StringRes
    public static final int var_app_tag = 6157;
    @androidx.annotation.StringRes
    public static final int var_contact_way_1 = 6158;
    @androidx.annotation.StringRes
    public static final int var_contact_way_2 = 6159;
    @androidx.annotation.StringRes
    public static final int var_icp = 6160;
    @androidx.annotation.StringRes
    public static final int var_language = 6161;
    @androidx.annotation.StringRes
    public static final int var_official_website = 6162;
    @androidx.annotation.StringRes
    public static final int var_wechat_gzh_name = 6163;
    /**
     * The second _id/_key pair takes 6164 and 6165 and holds only these numbers. It sorts before
     * the xrefreshview_ block because "i" comes before "r".
     */
    @androidx.annotation.StringRes
    public static final int xiaomi_id = 6164;
    @androidx.annotation.StringRes
    public static final int xiaomi_key = 6165;
    /**
     * The xrefreshview_ block closes the table with 18 entries, 6166 to 6183. The final value 6183
     * equals 5641 + 542, which confirms 543 fields with no gaps. The smallest value is 5641, so 0
     * and any negative number never equal a constant here and can serve as a "none" marker beside
     * them. Every value also fits in a 16-bit short.
     */
    @androidx.annotation.StringRes
    public static final int xrefreshview_footer_hint_click = 6166;
    @androidx.annotation.StringRes
    public static final int xrefreshview_footer_hint_complete = 6167;
    @androidx.annotation.StringRes
    public static final int xrefreshview_footer_hint_fail = 6168;
    @androidx.annotation.StringRes
    public static final int xrefreshview_footer_hint_normal = 6169;
    @androidx.annotation.StringRes
    public static final int xrefreshview_footer_hint_ready = 6170;
    @androidx.annotation.StringRes
    public static final int xrefreshview_footer_hint_release = 6171;
    @androidx.annotation.StringRes
    public static final int xrefreshview_header_hint_loaded = 6172;
    @androidx.annotation.StringRes
    public static final int xrefreshview_header_hint_loaded_fail = 6173;
    @androidx.annotation.StringRes
    public static final int xrefreshview_header_hint_loading = 6174;
    @androidx.annotation.StringRes
    public static final int xrefreshview_header_hint_normal = 6175;
    @androidx.annotation.StringRes
    public static final int xrefreshview_header_hint_ready = 6176;
    @androidx.annotation.StringRes
    public static final int xrefreshview_header_hint_refreshing = 6177;
    @androidx.annotation.StringRes
    public static final int xrefreshview_header_last_time = 6178;
    @androidx.annotation.StringRes
    public static final int xrefreshview_never_refresh = 6179;
    @androidx.annotation.StringRes
    public static final int xrefreshview_refresh_days_ago = 6180;
    @androidx.annotation.StringRes
    public static final int xrefreshview_refresh_hours_ago = 6181;
    @androidx.annotation.StringRes
    public static final int xrefreshview_refresh_justnow = 6182;
    @androidx.annotation.StringRes
    public static final int xrefreshview_refresh_minutes_ago = 6183;
}
