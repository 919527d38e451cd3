/*
 * Lists integer resource ids of the message module as constant ints inside one nested class,
 * integer. Each field names a resource that Resources resolves to the stored integer. The values
 * ascend by one in the listed order, from 0x14b8 to 0x14fe, 71 ids in all.
 */
package com.talbera.message;

import androidx.annotation.IntegerRes;

/**
 * Resource ids of the message module as Butterknife's R2 names them. Its string ids are in the
 * separate class R2$string.
 */
public final class R2 {
  /**
   * Each field is a static final int, so its value is a compile-time constant. It can appear in
   * annotation arguments and switch cases, and it is copied into every class that uses it. Changing
   * a value here therefore only reaches callers after they are recompiled.
   */
  public static final class integer {
    @IntegerRes
    public static final int abc_config_activityDefaultDur = 0x14b8;

    @IntegerRes
    public static final int abc_config_activityShortDur = 0x14b9;

    @IntegerRes
    public static final int abc_max_action_buttons = 0x14ba;

    /**
     * This and the duration and delay ids below name a time in milliseconds. It must be fetched
     * with getInteger before it is given to an animator's setDuration.
     */
    @IntegerRes
    public static final int app_bar_elevation_anim_duration = 0x14bb;

    @IntegerRes
    public static final int bottom_sheet_slide_duration = 0x14bc;

    @IntegerRes
    public static final int cancel_button_image_alpha = 0x14bd;

    @IntegerRes
    public static final int config_tooltipAnimTime = 0x14be;

    /**
     * Holds the id of a line limit. The limit itself comes from Resources.getInteger before it is
     * used with setMaxLines.
     */
    @IntegerRes
    public static final int design_snackbar_text_max_lines = 0x14bf;

    @IntegerRes
    public static final int design_tab_indicator_anim_duration_ms = 0x14c0;

    @IntegerRes
    public static final int hide_password_duration = 0x14c1;

    /**
     * This holds a resource id, not the maximum number itself. The integer must be read through
     * Resources.getInteger.
     */
    @IntegerRes
    public static final int m3_badge_max_number = 0x14c2;

    /**
     * The m3_ button and card ids come in delay and duration pairs. Each half is resolved on its
     * own.
     */
    @IntegerRes
    public static final int m3_btn_anim_delay_ms = 0x14c3;

    @IntegerRes
    public static final int m3_btn_anim_duration_ms = 0x14c4;

    @IntegerRes
    public static final int m3_card_anim_delay_ms = 0x14c5;

    @IntegerRes
    public static final int m3_card_anim_duration_ms = 0x14c6;

    @IntegerRes
    public static final int m3_chip_anim_duration = 0x14c7;

    /**
     * The m3_sys_motion_duration ids run in four steps per tier: extra_long, long, medium, short.
     * Each one resolves to its own integer.
     */
    @IntegerRes
    public static final int m3_sys_motion_duration_extra_long1 = 0x14c8;

    @IntegerRes
    public static final int m3_sys_motion_duration_extra_long2 = 0x14c9;

    @IntegerRes
    public static final int m3_sys_motion_duration_extra_long3 = 0x14ca;

    @IntegerRes
    public static final int m3_sys_motion_duration_extra_long4 = 0x14cb;

    @IntegerRes
    public static final int m3_sys_motion_duration_long1 = 0x14cc;

    @IntegerRes
    public static final int m3_sys_motion_duration_long2 = 0x14cd;

    @IntegerRes
    public static final int m3_sys_motion_duration_long3 = 0x14ce;

    @IntegerRes
    public static final int m3_sys_motion_duration_long4 = 0x14cf;

    @IntegerRes
    public static final int m3_sys_motion_duration_medium1 = 0x14d0;

    @IntegerRes
    public static final int m3_sys_motion_duration_medium2 = 0x14d1;

    @IntegerRes
    public static final int m3_sys_motion_duration_medium3 = 0x14d2;

    @IntegerRes
    public static final int m3_sys_motion_duration_medium4 = 0x14d3;

    @IntegerRes
    public static final int m3_sys_motion_duration_short1 = 0x14d4;

    @IntegerRes
    public static final int m3_sys_motion_duration_short2 = 0x14d5;

    @IntegerRes
    public static final int m3_sys_motion_duration_short3 = 0x14d6;

    @IntegerRes
    public static final int m3_sys_motion_duration_short4 = 0x14d7;

    /**
     * Like material_motion_path, this is an id whose integer is read through getInteger; the field
     * itself is just the id.
     */
    @IntegerRes
    public static final int m3_sys_motion_path = 0x14d8;

    /**
     * The six corner_family ids that follow are each resolved separately to the integer they
     * store.
     */
    @IntegerRes
    public static final int m3_sys_shape_corner_extra_large_corner_family = 0x14d9;

    @IntegerRes
    public static final int m3_sys_shape_corner_extra_small_corner_family = 0x14da;

    @IntegerRes
    public static final int m3_sys_shape_corner_full_corner_family = 0x14db;

    @IntegerRes
    public static final int m3_sys_shape_corner_large_corner_family = 0x14dc;

    @IntegerRes
    public static final int m3_sys_shape_corner_medium_corner_family = 0x14dd;

    @IntegerRes
    public static final int m3_sys_shape_corner_small_corner_family = 0x14de;

    /**
     * The material_motion_duration ids come in _1 and _2 pairs per tier, each resolving to its own
     * integer.
     */
    @IntegerRes
    public static final int material_motion_duration_long_1 = 0x14df;

    @IntegerRes
    public static final int material_motion_duration_long_2 = 0x14e0;

    @IntegerRes
    public static final int material_motion_duration_medium_1 = 0x14e1;

    @IntegerRes
    public static final int material_motion_duration_medium_2 = 0x14e2;

    @IntegerRes
    public static final int material_motion_duration_short_1 = 0x14e3;

    @IntegerRes
    public static final int material_motion_duration_short_2 = 0x14e4;

    @IntegerRes
    public static final int material_motion_path = 0x14e5;

    /**
     * A count limit stored as a resource; the number comes from getInteger, not from this field.
     */
    @IntegerRes
    public static final int mtrl_badge_max_character_count = 0x14e6;

    @IntegerRes
    public static final int mtrl_btn_anim_delay_ms = 0x14e7;

    @IntegerRes
    public static final int mtrl_btn_anim_duration_ms = 0x14e8;

    /**
     * The three mtrl_calendar ids each resolve to a separate stored integer.
     */
    @IntegerRes
    public static final int mtrl_calendar_header_orientation = 0x14e9;

    @IntegerRes
    public static final int mtrl_calendar_selection_text_lines = 0x14ea;

    @IntegerRes
    public static final int mtrl_calendar_year_selector_span = 0x14eb;

    @IntegerRes
    public static final int mtrl_card_anim_delay_ms = 0x14ec;

    @IntegerRes
    public static final int mtrl_card_anim_duration_ms = 0x14ed;

    @IntegerRes
    public static final int mtrl_chip_anim_duration = 0x14ee;

    /**
     * The mtrl_switch ids from here to the track width each resolve to their own integer.
     */
    @IntegerRes
    public static final int mtrl_switch_thumb_motion_duration = 0x14ef;

    @IntegerRes
    public static final int mtrl_switch_thumb_post_morphing_duration = 0x14f0;

    @IntegerRes
    public static final int mtrl_switch_thumb_pre_morphing_duration = 0x14f1;

    @IntegerRes
    public static final int mtrl_switch_thumb_pressed_duration = 0x14f2;

    @IntegerRes
    public static final int mtrl_switch_thumb_viewport_center_coordinate = 0x14f3;

    /**
     * The viewport ids hold ids of sizes, not sizes in pixels; the stored integers must be read
     * first.
     */
    @IntegerRes
    public static final int mtrl_switch_thumb_viewport_size = 0x14f4;

    @IntegerRes
    public static final int mtrl_switch_track_viewport_height = 0x14f5;

    @IntegerRes
    public static final int mtrl_switch_track_viewport_width = 0x14f6;

    @IntegerRes
    public static final int mtrl_tab_indicator_anim_duration_ms = 0x14f7;

    /**
     * Like the two fields after it, this is a resource id and not a visibility flag. Passing it
     * straight to View.setVisibility would not give the intended state. The stored integer has to be
     * read first.
     */
    @IntegerRes
    public static final int mtrl_view_gone = 0x14f8;

    @IntegerRes
    public static final int mtrl_view_invisible = 0x14f9;

    @IntegerRes
    public static final int mtrl_view_visible = 0x14fa;

    /**
     * Pairs with hide_password_duration; both are ids of times resolved through getInteger.
     */
    @IntegerRes
    public static final int show_password_duration = 0x14fb;

    /**
     * The maximum number itself is read through getInteger; the field only identifies it.
     */
    @IntegerRes
    public static final int status_bar_notification_info_maxnum = 0x14fc;

    /**
     * Reading this as a duration also needs Resources.getInteger. The field itself holds only the
     * id.
     */
    @IntegerRes
    public static final int ucrop_progress_loading_anim_time = 0x14fd;

    /**
     * The last id in the list, 0x14fe. Like the others, its integer is read through
     * Resources.getInteger.
     */
    @IntegerRes
    public static final int var_login_method = 0x14fe;
  }
}
