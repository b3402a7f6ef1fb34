/*
 * Pairs each int[] table named after a view or theme group with int fields named Group_attr, where
 * every field gives the zero-based position of one entry inside its group's table. A reader takes
 * the table, gets one value per entry back in the same order, and then picks a value out with the
 * matching field, so a field and its table must change together. Within every group the positions
 * follow the attribute names in alphabetical order, and each table lists its entries in ascending
 * numeric order. Inserting an entry in that order therefore shifts the position of every name that
 * sorts after it.
 */
package soldafen.nginx.annularlight;

/**
 * All members are static, so code reads them through the class name and never needs an instance.
 */
public final class R$styleable {
   /**
    * No initializer, so Java's default leaves this index at 0, the first entry of BatteryView; the
    * same default gives position 0 to the other uninitialized fields below.
    */
   public static int BatteryView_batteryBgColor;
   /**
    * Positions are listed out of order here; batteryCornerRadius is 2 because it is the third name
    * alphabetically, after batteryBgColor and batteryCapacity, and the seven indices 0 to 6 cover
    * every slot of the seven-entry table.
    */
   public static int BatteryView_batteryCornerRadius = 2;
   public static int BatteryView_batteryCapacity = 1;
   public static int BatteryView_batteryIsCharging = 3;
   public static int BatteryView_batteryStrokeWidth = 5;
   public static int BatteryView_batteryStrokeColor = 4;
   public static int BatteryView_batteryTextColor = 6;
   /**
    * Indices 0 to 14 for BidirectionalSeekBar each appear once, matching the 15 entries of its
    * table; ball_left_drawable takes 0 through the default.
    */
   public static int BidirectionalSeekBar_ball_left_drawable;
   public static int BidirectionalSeekBar_text_units = 14;
   public static int BidirectionalSeekBar_ball_left_solid_color = 1;
   public static int BidirectionalSeekBar_pb_height = 8;
   public static int BidirectionalSeekBar_text_right_num = 13;
   public static int BidirectionalSeekBar_ball_stroke_size = 7;
   public static int BidirectionalSeekBar_ball_left_stroke_color = 2;
   public static int BidirectionalSeekBar_ball_right_drawable = 4;
   public static int BidirectionalSeekBar_text_min_unit = 12;
   public static int BidirectionalSeekBar_pb_within_color = 9;
   public static int BidirectionalSeekBar_ball_radius_size = 3;
   public static int BidirectionalSeekBar_text_left_num = 11;
   public static int BidirectionalSeekBar_pb_without_color = 10;
   public static int BidirectionalSeekBar_ball_right_solid_color = 5;
   public static int BidirectionalSeekBar_ball_right_stroke_color = 6;
   /**
    * BubbleLayout uses positions 0 to 5 for its six entries, with background_color at 0 by
    * default.
    */
   public static int BubbleLayout_shadow_size = 5;
   public static int BubbleLayout_offset = 2;
   public static int BubbleLayout_shadow_color = 4;
   public static int BubbleLayout_background_color;
   public static int BubbleLayout_direction = 1;
   public static int BubbleLayout_radius = 3;
   /**
    * Position 0 of the two-entry ButtonBarContainerTheme table, again through the default value.
    */
   public static int ButtonBarContainerTheme_metaButtonBarButtonStyle;
   public static int ButtonBarContainerTheme_metaButtonBarStyle = 1;
   /**
    * ChrysanthemumLoadingView has three slots; pathColor sorts first and takes the default 0, then
    * segmentLength 1 and segmentWidth 2.
    */
   public static int ChrysanthemumLoadingView_segmentLength = 1;
   public static int ChrysanthemumLoadingView_pathColor;
   public static int ChrysanthemumLoadingView_segmentWidth = 2;
   public static int CircleGradientProgressView_stroke_width_outer = 5;
   /**
    * The explicit 0 here gives the same result as leaving the field uninitialized.
    */
   public static int CircleGradientProgressView_center_text = 0;
   public static int CircleGradientProgressView_stroke_width_inner = 4;
   public static int CircleGradientProgressView_center_text_color = 1;
   public static int CircleGradientProgressView_ring_color = 3;
   public static int CircleGradientProgressView_total_schedule = 6;
   public static int CircleGradientProgressView_current_schedule = 2;
   /**
    * CircleImageView positions run border_color 0, border_overlay 1, border_width 2 and fill_color
    * 3 across its four entries.
    */
   public static int CircleImageView_fill_color = 3;
   public static int CircleImageView_border_color = 0;
   public static int CircleImageView_border_overlay = 1;
   public static int CircleImageView_border_width = 2;
   /**
    * CircleProgressAndImageView has 15 entries, and these fields fill positions 0 to 14, each
    * once.
    */
   public static int CircleProgressAndImageView_arc_dotted_lines_progress = 1;
   public static int CircleProgressAndImageView_current_progress = 5;
   public static int CircleProgressAndImageView_is_close_wise = 6;
   public static int CircleProgressAndImageView_is_dotted_line = 7;
   public static int CircleProgressAndImageView_start_angle = 10;
   public static int CircleProgressAndImageView_is_show_bg = 8;
   public static int CircleProgressAndImageView_arc_dotted_lines_total = 2;
   public static int CircleProgressAndImageView_stroke_width = 13;
   public static int CircleProgressAndImageView_scaling = 9;
   public static int CircleProgressAndImageView_arc_gap = 3;
   public static int CircleProgressAndImageView_arc_progress_color = 4;
   public static int CircleProgressAndImageView_stroke_color = 12;
   public static int CircleProgressAndImageView_total_progress = 14;
   public static int CircleProgressAndImageView_stroke_bg_color = 11;
   public static int CircleProgressAndImageView_arc_bg_color = 0;
   /**
    * CircleProgressView fields fill 0 to 6, matching the seven entries of its table.
    */
   public static int CircleProgressView_circle_start_angle = 2;
   public static int CircleProgressView_circle_current_progress = 0;
   public static int CircleProgressView_circle_total_progress = 6;
   public static int CircleProgressView_circle_stroke_bg_color = 3;
   public static int CircleProgressView_circle_stroke_width = 5;
   public static int CircleProgressView_circle_progress_direction = 1;
   public static int CircleProgressView_circle_stroke_color = 4;
   /**
    * CountDownProgressBar fields cover 0 to 7 for its eight entries.
    */
   public static int CountDownProgressBar_circleColor = 2;
   public static int CountDownProgressBar_circleWidth = 3;
   public static int CountDownProgressBar_maxProress = 5;
   public static int CountDownProgressBar_backgroundColor = 0;
   public static int CountDownProgressBar_backgroundWidth = 1;
   public static int CountDownProgressBar_textColor = 6;
   public static int CountDownProgressBar_currentProgress = 4;
   public static int CountDownProgressBar_textSize = 7;
   /**
    * CustomViewGroup positions run 0 to 6; tab_is_item_bg comes before tab_itemCount because 's'
    * sorts before 't'.
    */
   public static int CustomViewGroup_tab_corner_radius = 1;
   public static int CustomViewGroup_tab_unselectedTextColor = 6;
   public static int CustomViewGroup_tab_bg = 0;
   public static int CustomViewGroup_tab_is_item_bg = 2;
   public static int CustomViewGroup_tab_selectedTextColor = 4;
   public static int CustomViewGroup_tab_itemCount = 3;
   public static int CustomViewGroup_tab_ui_style = 5;
   /**
    * CustomVolumControlBar positions run 0 to 6, from centerangel at 0 to splitsize at 6.
    */
   public static int CustomVolumControlBar_firstcolor = 4;
   public static int CustomVolumControlBar_secondcolor = 5;
   public static int CustomVolumControlBar_splitsize = 6;
   public static int CustomVolumControlBar_centerangel = 0;
   public static int CustomVolumControlBar_circlewidth = 2;
   public static int CustomVolumControlBar_dotcount = 3;
   public static int CustomVolumControlBar_centerimg = 1;
   /**
    * FlashLoopScaleView spans 0 to 9 for its ten entries.
    */
   public static int FlashLoopScaleView_scaleTextColor = 6;
   public static int FlashLoopScaleView_scaleTextSize = 7;
   public static int FlashLoopScaleView_scaleHeight = 5;
   public static int FlashLoopScaleView_maxValue = 3;
   public static int FlashLoopScaleView_scaleViewType = 8;
   public static int FlashLoopScaleView_smallScaleDivisions = 9;
   public static int FlashLoopScaleView_cursorColor = 0;
   public static int FlashLoopScaleView_cursorMap = 1;
   public static int FlashLoopScaleView_oneItemValue = 4;
   public static int FlashLoopScaleView_maxShowItem = 2;
   /**
    * LoopView spans 0 to 9; outerTextColor at 6 sits before outtextsize at 7 because, after the
    * shared 'out', 'e' sorts before 't'.
    */
   public static int LoopView_awv_outerTextColor = 6;
   public static int LoopView_awv_initialPosition = 2;
   public static int LoopView_awv_lineSpace = 5;
   public static int LoopView_awv_textsize = 9;
   public static int LoopView_awv_isLoop = 3;
   public static int LoopView_awv_outtextsize = 7;
   public static int LoopView_awv_itemsVisibleCount = 4;
   public static int LoopView_awv_centerTextColor = 0;
   public static int LoopView_awv_dividerTextColor = 1;
   public static int LoopView_awv_scaleX = 8;
   /**
    * MySeekBar has positions 0 to 5 for six entries, with back_line_color first at 0.
    */
   public static int MySeekBar_indicator_color = 1;
   public static int MySeekBar_indicator_line_color = 2;
   public static int MySeekBar_min = 3;
   public static int MySeekBar_per_value = 4;
   public static int MySeekBar_back_line_color = 0;
   public static int MySeekBar_point_count = 5;
   /**
    * SoldafenTopBar has two entries. The end text sits before the title in the array, so it takes
    * index 0.
    */
   public static int SoldafenTopBar_soldafenTitle = 1;
   public static int SoldafenTopBar_soldafenEndText = 0;
   /**
    * RGBView has a single entry, so its only field is 0.
    */
   public static int RGBView_text = 0;
   /**
    * RangeSeekBar is the largest group, with 46 entries, and these 46 fields take each position
    * from 0 to 45 once; rsb_gravity is 0 because it sorts before every rsb_indicator name.
    */
   public static int RangeSeekBar_rsb_progress_drawable_default = 22;
   public static int RangeSeekBar_rsb_tick_mark_layout_gravity = 39;
   public static int RangeSeekBar_rsb_max = 15;
   public static int RangeSeekBar_rsb_progress_height = 23;
   public static int RangeSeekBar_rsb_indicator_margin = 5;
   public static int RangeSeekBar_rsb_progress_color = 19;
   public static int RangeSeekBar_rsb_tick_mark_text_array = 42;
   public static int RangeSeekBar_rsb_tick_mark_text_size = 45;
   public static int RangeSeekBar_rsb_min = 16;
   public static int RangeSeekBar_rsb_indicator_height = 4;
   public static int RangeSeekBar_rsb_thumb_scale_ratio = 35;
   public static int RangeSeekBar_rsb_step_color = 26;
   public static int RangeSeekBar_rsb_step_height = 28;
   public static int RangeSeekBar_rsb_indicator_padding_right = 8;
   public static int RangeSeekBar_rsb_mode = 18;
   public static int RangeSeekBar_rsb_step_width = 30;
   public static int RangeSeekBar_rsb_indicator_padding_bottom = 6;
   public static int RangeSeekBar_rsb_indicator_show_mode = 11;
   public static int RangeSeekBar_rsb_progress_radius = 24;
   public static int RangeSeekBar_rsb_steps = 31;
   public static int RangeSeekBar_rsb_step_radius = 29;
   public static int RangeSeekBar_rsb_tick_mark_gravity = 37;
   public static int RangeSeekBar_rsb_tick_mark_number = 41;
   public static int RangeSeekBar_rsb_indicator_text_color = 12;
   public static int RangeSeekBar_rsb_thumb_height = 33;
   public static int RangeSeekBar_rsb_progress_drawable = 21;
   public static int RangeSeekBar_rsb_indicator_drawable = 3;
   public static int RangeSeekBar_rsb_gravity = 0;
   public static int RangeSeekBar_rsb_tick_mark_text_color = 43;
   public static int RangeSeekBar_rsb_step_drawable = 27;
   public static int RangeSeekBar_rsb_thumb_drawable = 32;
   public static int RangeSeekBar_rsb_indicator_width = 14;
   public static int RangeSeekBar_rsb_thumb_inactivated_drawable = 34;
   public static int RangeSeekBar_rsb_indicator_text_size = 13;
   public static int RangeSeekBar_rsb_indicator_arrow_size = 1;
   public static int RangeSeekBar_rsb_indicator_padding_top = 9;
   public static int RangeSeekBar_rsb_indicator_radius = 10;
   public static int RangeSeekBar_rsb_indicator_background_color = 2;
   public static int RangeSeekBar_rsb_min_interval = 17;
   public static int RangeSeekBar_rsb_thumb_width = 36;
   public static int RangeSeekBar_rsb_tick_mark_in_range_text_color = 38;
   public static int RangeSeekBar_rsb_progress_default_color = 20;
   public static int RangeSeekBar_rsb_step_auto_bonding = 25;
   public static int RangeSeekBar_rsb_tick_mark_text_margin = 44;
   public static int RangeSeekBar_rsb_indicator_padding_left = 7;
   public static int RangeSeekBar_rsb_tick_mark_mode = 40;
   /**
    * The four Round layout groups below share the same 19 names and the same positions 0 to 18, so
    * indexing one of their tables with another group's field lands on the same slot.
    */
   public static int RoundConstraintLayout_rv_strokePressColor = 17;
   public static int RoundConstraintLayout_rv_backgroundStartColor = 5;
   public static int RoundConstraintLayout_rv_strokeDashWidth = 16;
   public static int RoundConstraintLayout_rv_strokeWidth = 18;
   public static int RoundConstraintLayout_rv_isRadiusHalfHeight = 11;
   public static int RoundConstraintLayout_rv_isWidthHeightEqual = 13;
   public static int RoundConstraintLayout_rv_backgroundColor = 0;
   public static int RoundConstraintLayout_rv_cornerRadius_BR = 8;
   public static int RoundConstraintLayout_rv_backgroundPressEndColor = 3;
   public static int RoundConstraintLayout_rv_cornerRadius_BL = 7;
   public static int RoundConstraintLayout_rv_backgroundPressStartColor = 4;
   public static int RoundConstraintLayout_rv_backgroundEndColor = 1;
   public static int RoundConstraintLayout_rv_isRippleEnable = 12;
   public static int RoundConstraintLayout_rv_strokeColor = 14;
   public static int RoundConstraintLayout_rv_backgroundPressColor = 2;
   public static int RoundConstraintLayout_rv_cornerRadius_TR = 10;
   public static int RoundConstraintLayout_rv_cornerRadius = 6;
   public static int RoundConstraintLayout_rv_cornerRadius_TL = 9;
   public static int RoundConstraintLayout_rv_strokeDashGap = 15;
   /**
    * Identical to the RoundConstraintLayout positions above, field for field.
    */
   public static int RoundFrameLayout_rv_strokePressColor = 17;
   public static int RoundFrameLayout_rv_backgroundStartColor = 5;
   public static int RoundFrameLayout_rv_strokeDashWidth = 16;
   public static int RoundFrameLayout_rv_strokeWidth = 18;
   public static int RoundFrameLayout_rv_isRadiusHalfHeight = 11;
   public static int RoundFrameLayout_rv_isWidthHeightEqual = 13;
   public static int RoundFrameLayout_rv_backgroundColor = 0;
   public static int RoundFrameLayout_rv_cornerRadius_BR = 8;
   public static int RoundFrameLayout_rv_backgroundPressEndColor = 3;
   public static int RoundFrameLayout_rv_cornerRadius_BL = 7;
   public static int RoundFrameLayout_rv_backgroundPressStartColor = 4;
   public static int RoundFrameLayout_rv_backgroundEndColor = 1;
   public static int RoundFrameLayout_rv_isRippleEnable = 12;
   public static int RoundFrameLayout_rv_strokeColor = 14;
   public static int RoundFrameLayout_rv_backgroundPressColor = 2;
   public static int RoundFrameLayout_rv_cornerRadius_TR = 10;
   public static int RoundFrameLayout_rv_cornerRadius = 6;
   public static int RoundFrameLayout_rv_cornerRadius_TL = 9;
   public static int RoundFrameLayout_rv_strokeDashGap = 15;
   public static int RoundLinearLayout_rv_strokePressColor = 17;
   public static int RoundLinearLayout_rv_backgroundStartColor = 5;
   public static int RoundLinearLayout_rv_strokeDashWidth = 16;
   public static int RoundLinearLayout_rv_strokeWidth = 18;
   public static int RoundLinearLayout_rv_isRadiusHalfHeight = 11;
   public static int RoundLinearLayout_rv_isWidthHeightEqual = 13;
   public static int RoundLinearLayout_rv_backgroundColor = 0;
   public static int RoundLinearLayout_rv_cornerRadius_BR = 8;
   public static int RoundLinearLayout_rv_backgroundPressEndColor = 3;
   public static int RoundLinearLayout_rv_cornerRadius_BL = 7;
   public static int RoundLinearLayout_rv_backgroundPressStartColor = 4;
   public static int RoundLinearLayout_rv_backgroundEndColor = 1;
   public static int RoundLinearLayout_rv_isRippleEnable = 12;
   public static int RoundLinearLayout_rv_strokeColor = 14;
   public static int RoundLinearLayout_rv_backgroundPressColor = 2;
   public static int RoundLinearLayout_rv_cornerRadius_TR = 10;
   public static int RoundLinearLayout_rv_cornerRadius = 6;
   public static int RoundLinearLayout_rv_cornerRadius_TL = 9;
   public static int RoundLinearLayout_rv_strokeDashGap = 15;
   public static int RoundRelativeLayout_rv_strokePressColor = 17;
   public static int RoundRelativeLayout_rv_backgroundStartColor = 5;
   public static int RoundRelativeLayout_rv_strokeDashWidth = 16;
   public static int RoundRelativeLayout_rv_strokeWidth = 18;
   public static int RoundRelativeLayout_rv_isRadiusHalfHeight = 11;
   public static int RoundRelativeLayout_rv_isWidthHeightEqual = 13;
   public static int RoundRelativeLayout_rv_backgroundColor = 0;
   public static int RoundRelativeLayout_rv_cornerRadius_BR = 8;
   public static int RoundRelativeLayout_rv_backgroundPressEndColor = 3;
   public static int RoundRelativeLayout_rv_cornerRadius_BL = 7;
   public static int RoundRelativeLayout_rv_backgroundPressStartColor = 4;
   public static int RoundRelativeLayout_rv_backgroundEndColor = 1;
   public static int RoundRelativeLayout_rv_isRippleEnable = 12;
   public static int RoundRelativeLayout_rv_strokeColor = 14;
   public static int RoundRelativeLayout_rv_backgroundPressColor = 2;
   public static int RoundRelativeLayout_rv_cornerRadius_TR = 10;
   public static int RoundRelativeLayout_rv_cornerRadius = 6;
   public static int RoundRelativeLayout_rv_cornerRadius_TL = 9;
   public static int RoundRelativeLayout_rv_strokeDashGap = 15;
   /**
    * RoundTextView repeats the 19 shared positions and adds one more slot, so its table has 20
    * entries.
    */
   public static int RoundTextView_rv_strokePressColor = 17;
   public static int RoundTextView_rv_backgroundStartColor = 5;
   public static int RoundTextView_rv_strokeDashWidth = 16;
   public static int RoundTextView_rv_strokeWidth = 18;
   public static int RoundTextView_rv_isRadiusHalfHeight = 11;
   public static int RoundTextView_rv_isWidthHeightEqual = 13;
   /**
    * textPressColor takes position 19, the extra slot past the 0 to 18 range shared with the
    * layout groups; it sorts last because 't' follows every 'b', 'c', 'i' and 's' name in this
    * group.
    */
   public static int RoundTextView_rv_textPressColor = 19;
   public static int RoundTextView_rv_backgroundColor = 0;
   public static int RoundTextView_rv_cornerRadius_BR = 8;
   public static int RoundTextView_rv_backgroundPressEndColor = 3;
   public static int RoundTextView_rv_cornerRadius_BL = 7;
   public static int RoundTextView_rv_backgroundPressStartColor = 4;
   public static int RoundTextView_rv_backgroundEndColor = 1;
   public static int RoundTextView_rv_isRippleEnable = 12;
   public static int RoundTextView_rv_strokeColor = 14;
   public static int RoundTextView_rv_backgroundPressColor = 2;
   public static int RoundTextView_rv_cornerRadius_TR = 10;
   public static int RoundTextView_rv_cornerRadius = 6;
   public static int RoundTextView_rv_cornerRadius_TL = 9;
   public static int RoundTextView_rv_strokeDashGap = 15;
   /**
    * SeekBar has positions 0 to 10 for eleven entries; sb_custom_current_value comes before
    * sb_custom_values because 'c' sorts before 'v'.
    */
   public static int SeekBar_sb_mode = 6;
   public static int SeekBar_sb_max = 4;
   public static int SeekBar_sb_left_progress = 3;
   public static int SeekBar_sb_step_value = 9;
   public static int SeekBar_sb_custom_current_value = 0;
   public static int SeekBar_sb_min = 5;
   public static int SeekBar_sb_progress = 7;
   public static int SeekBar_sb_custom_values = 1;
   public static int SeekBar_sb_value_mode = 10;
   public static int SeekBar_sb_right_progress = 8;
   public static int SeekBar_sb_keep_decimal_num = 2;
   /**
    * SelectableTextView has positions 0 to 6: stv_is_selected at 0, then the three selected names,
    * then the three unselected ones.
    */
   public static int SelectableTextView_stv_selected_background = 1;
   public static int SelectableTextView_stv_selected_drawableTop = 2;
   public static int SelectableTextView_stv_unselected_text_color = 6;
   public static int SelectableTextView_stv_selected_text_color = 3;
   public static int SelectableTextView_stv_unselected_background = 4;
   public static int SelectableTextView_stv_is_selected = 0;
   public static int SelectableTextView_stv_unselected_drawableTop = 5;
   /**
    * Position 0 is the first entry of the SpeedDialOverlayLayout table, whose first value is far
    * smaller than the second and so stays first in ascending order.
    */
   public static int SpeedDialOverlayLayout_android_background = 0;
   public static int SpeedDialOverlayLayout_clickable_overlay = 1;
   /**
    * SwipeLayout has two positions: count at 0 and width at 1.
    */
   public static int SwipeLayout_menuItemCount = 0;
   public static int SwipeLayout_menuItemWidth = 1;
   /**
    * mSeekBar has a single entry, at position 0.
    */
   public static int mSeekBar_pastBackground = 0;
   /**
    * The roundseekbar positions 0 to 2 follow the names alphabetically: current_value, max_vulue,
    * min_vulue.
    */
   public static int roundseekbar_current_value = 0;
   public static int roundseekbar_max_vulue = 1;
   public static int roundseekbar_min_vulue = 2;
   /**
    * Seven entries in ascending order; BatteryView_batteryTextColor, 6, selects the last value,
    * 2130968705.
    */
   public static int[] BatteryView = new int[]{2130968699, 2130968700, 2130968701, 2130968702, 2130968703, 2130968704, 2130968705};
   /**
    * Fifteen entries with a jump between the eighth and ninth values;
    * BidirectionalSeekBar_pb_height, 8, selects 2130969619, the first value after the jump.
    */
   public static int[] BidirectionalSeekBar = new int[]{2130968682, 2130968683, 2130968684, 2130968685, 2130968686, 2130968687, 2130968688, 2130968689, 2130969619, 2130969620, 2130969621, 2130970006, 2130970007, 2130970008, 2130970009};
   /**
    * BubbleLayout_background_color, 0, selects 2130968675, and BubbleLayout_shadow_size, 5,
    * selects the last value, 2130969804.
    */
   public static int[] BubbleLayout = new int[]{2130968675, 2130968979, 2130969568, 2130969669, 2130969803, 2130969804};
   public static int[] ButtonBarContainerTheme = new int[]{2130969495, 2130969496};
   public static int[] ChrysanthemumLoadingView = new int[]{2130969616, 2130969796, 2130969797};
   /**
    * Seven entries; CircleGradientProgressView_total_schedule, 6, selects 2130970064, the last and
    * largest.
    */
   public static int[] CircleGradientProgressView = new int[]{2130968775, 2130968776, 2130968950, 2130969692, 2130969869, 2130969870, 2130970064};
   /**
    * CircleImageView_fill_color, 3, selects 2130969075, which stands apart from the three
    * consecutive values before it.
    */
   public static int[] CircleImageView = new int[]{2130968722, 2130968723, 2130968724, 2130969075};
   /**
    * Fifteen entries matching positions 0 to 14; CircleProgressAndImageView_start_angle, 10,
    * selects 2130969854.
    */
   public static int[] CircleProgressAndImageView = new int[]{2130968635, 2130968636, 2130968637, 2130968638, 2130968639, 2130968949, 2130969227, 2130969228, 2130969229, 2130969785, 2130969854, 2130969866, 2130969867, 2130969868, 2130970063};
   public static int[] CircleProgressView = new int[]{2130968819, 2130968820, 2130968821, 2130968822, 2130968823, 2130968824, 2130968825};
   /**
    * CountDownProgressBar_maxProress, 5, selects 2130969452 from these eight entries.
    */
   public static int[] CountDownProgressBar = new int[]{2130968664, 2130968674, 2130968815, 2130968818, 2130968946, 2130969452, 2130969986, 2130970004};
   public static int[] CustomViewGroup = new int[]{2130969930, 2130969931, 2130969932, 2130969933, 2130969934, 2130969935, 2130969936};
   /**
    * CustomVolumControlBar_centerimg, 1, selects 2130968778.
    */
   public static int[] CustomVolumControlBar = new int[]{2130968777, 2130968778, 2130968826, 2130968993, 2130969077, 2130969794, 2130969839};
   /**
    * FlashLoopScaleView_maxValue, 3, selects 2130969454.
    */
   public static int[] FlashLoopScaleView = new int[]{2130968952, 2130968953, 2130969453, 2130969454, 2130969594, 2130969781, 2130969782, 2130969783, 2130969784, 2130969828};
   /**
    * Ten consecutive values, so position n selects 2130968652 plus n; for example,
    * LoopView_awv_textsize, 9, selects 2130968661.
    */
   public static int[] LoopView = new int[]{2130968652, 2130968653, 2130968654, 2130968655, 2130968656, 2130968657, 2130968658, 2130968659, 2130968660, 2130968661};
   /**
    * MySeekBar_point_count, 5, selects the last value, 2130969636.
    */
   public static int[] MySeekBar = new int[]{2130968662, 2130969210, 2130969214, 2130969498, 2130969622, 2130969636};
   /**
    * SoldafenTopBar_soldafenEndText, 0, selects 2130969560, and SoldafenTopBar_soldafenTitle, 1,
    * selects 2130969561.
    */
   public static int[] SoldafenTopBar = new int[]{2130969560, 2130969561};
   public static int[] RGBView = new int[]{2130969941};
   /**
    * 46 entries with gaps after 2130969711, 2130969718 and 2130969742, so a position cannot be
    * found by adding it to the first value: RangeSeekBar_rsb_indicator_text_size, 13, selects
    * 2130969713, not 2130969712.
    */
   public static int[] RangeSeekBar = new int[]{2130969699, 2130969700, 2130969701, 2130969702, 2130969703, 2130969704, 2130969705, 2130969706, 2130969707, 2130969708, 2130969709, 2130969710, 2130969711, 2130969713, 2130969714, 2130969715, 2130969716, 2130969717, 2130969718, 2130969720, 2130969721, 2130969722, 2130969723, 2130969724, 2130969725, 2130969726, 2130969727, 2130969728, 2130969729, 2130969730, 2130969731, 2130969732, 2130969733, 2130969734, 2130969735, 2130969736, 2130969737, 2130969738, 2130969739, 2130969740, 2130969741, 2130969742, 2130969744, 2130969745, 2130969746, 2130969747};
   /**
    * 19 consecutive values from 2130969748 to 2130969766; each of the four Round layout groups
    * gets its own array object with these same values, so changing one table leaves the others as
    * they are.
    */
   public static int[] RoundConstraintLayout = new int[]{2130969748, 2130969749, 2130969750, 2130969751, 2130969752, 2130969753, 2130969754, 2130969755, 2130969756, 2130969757, 2130969758, 2130969759, 2130969760, 2130969761, 2130969762, 2130969763, 2130969764, 2130969765, 2130969766};
   public static int[] RoundFrameLayout = new int[]{2130969748, 2130969749, 2130969750, 2130969751, 2130969752, 2130969753, 2130969754, 2130969755, 2130969756, 2130969757, 2130969758, 2130969759, 2130969760, 2130969761, 2130969762, 2130969763, 2130969764, 2130969765, 2130969766};
   public static int[] RoundLinearLayout = new int[]{2130969748, 2130969749, 2130969750, 2130969751, 2130969752, 2130969753, 2130969754, 2130969755, 2130969756, 2130969757, 2130969758, 2130969759, 2130969760, 2130969761, 2130969762, 2130969763, 2130969764, 2130969765, 2130969766};
   public static int[] RoundRelativeLayout = new int[]{2130969748, 2130969749, 2130969750, 2130969751, 2130969752, 2130969753, 2130969754, 2130969755, 2130969756, 2130969757, 2130969758, 2130969759, 2130969760, 2130969761, 2130969762, 2130969763, 2130969764, 2130969765, 2130969766};
   /**
    * The shared 19 values plus 2130969767 at position 19, the value
    * RoundTextView_rv_textPressColor selects.
    */
   public static int[] RoundTextView = new int[]{2130969748, 2130969749, 2130969750, 2130969751, 2130969752, 2130969753, 2130969754, 2130969755, 2130969756, 2130969757, 2130969758, 2130969759, 2130969760, 2130969761, 2130969762, 2130969763, 2130969764, 2130969765, 2130969766, 2130969767};
   /**
    * Eleven consecutive values; SeekBar_sb_value_mode, 10, selects 2130969779.
    */
   public static int[] SeekBar = new int[]{2130969769, 2130969770, 2130969771, 2130969772, 2130969773, 2130969774, 2130969775, 2130969776, 2130969777, 2130969778, 2130969779};
   /**
    * Seven consecutive values starting at 2130969871; SelectableTextView_stv_is_selected, 0,
    * selects the first.
    */
   public static int[] SelectableTextView = new int[]{2130969871, 2130969872, 2130969873, 2130969874, 2130969875, 2130969876, 2130969877};
   /**
    * SpeedDialOverlayLayout_android_background, 0, selects 16842964, and
    * SpeedDialOverlayLayout_clickable_overlay, 1, selects 2130968836.
    */
   public static int[] SpeedDialOverlayLayout = new int[]{16842964, 2130968836};
   public static int[] SwipeLayout = new int[]{2130969490, 2130969491};
   public static int[] mSeekBar = new int[]{2130969615};
   /**
    * roundseekbar_min_vulue, 2, selects 2130969504, the last of three values.
    */
   public static int[] roundseekbar = new int[]{2130968951, 2130969457, 2130969504};

   /**
    * The private constructor keeps other classes from creating instances with new.
    */
   private R$styleable() {}
}
