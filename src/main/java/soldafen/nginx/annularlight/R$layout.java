/*
 * Maps layout resource names to int identifiers for the Android app package, one public static int
 * per layout, held in a final class that cannot be instantiated. No method here computes anything:
 * callers read a field and pass the number to Android APIs that take a layout resource id, such as
 * LayoutInflater.inflate or Activity.setContentView. Every value shares the upper half 0x7f0c,
 * which in Android's resource id layout marks one package and one resource type. The fields appear
 * in ascending ASCII order of name with strictly rising values, so no two fields hold the same
 * identifier.
 */
package soldafen.nginx.annularlight;

/**
 * Declared final and given only a private constructor, so it can be neither subclassed nor
 * instantiated and acts purely as a namespace for static fields. The dollar sign is an ordinary
 * identifier character, so source code refers to this top-level class as R$layout. Because no
 * field carries the final modifier, none is a compile-time constant: javac cannot inline them into
 * callers, and each use reads the field at run time. For the same reason none of them can be a
 * case label in a switch statement, so branching on these ids needs if/else comparisons.
 */
public final class R$layout {
  /**
   * Lowest value in the list, 0x7f0c002d; the fields differ only in their lower 16 bits. The list
   * keeps two orders at once, names by ASCII and values ascending, so a field placed out of
   * position would break the pairing that lets a reader find a name from its number by scanning.
   */
  public static int activity_advanced_setting=0x7f0c002d;

  public static int activity_advertise=0x7f0c002e;

  public static int activity_banner=0x7f0c002f;

  public static int activity_batch_control=0x7f0c0030;

  public static int activity_battery_manage=0x7f0c0031;

  public static int activity_change_password=0x7f0c0032;

  public static int activity_color_paper_search=0x7f0c0033;

  /**
   * The value steps from 0x7f0c0033 on the previous field to 0x7f0c0035 here. Consecutive fields
   * therefore do not always differ by one, and no identifier can be derived by adding one to its
   * predecessor; each must be read by name.
   */
  public static int activity_dl200_favorites=0x7f0c0035;

  public static int activity_dl200_shooting_history=0x7f0c0036;

  public static int activity_dl200_timelapse_run_over=0x7f0c0037;

  public static int activity_dmx_group=0x7f0c0038;

  public static int activity_edit_group=0x7f0c0039;

  public static int activity_er1_favorites=0x7f0c003a;

  public static int activity_factory_blue_test=0x7f0c003b;

  public static int activity_factory_blue_test_reoprt=0x7f0c003c;

  public static int activity_fast_guide=0x7f0c003d;

  public static int activity_flash_abnormal_issues=0x7f0c003e;

  public static int activity_flash_channel_sync=0x7f0c003f;

  public static int activity_flash_check_reason=0x7f0c0040;

  public static int activity_flash_faq=0x7f0c0041;

  public static int activity_flash_more=0x7f0c0042;

  public static int activity_flash_ohp=0x7f0c0043;

  public static int activity_flash_setting=0x7f0c0044;

  public static int activity_flash_type=0x7f0c0045;

  public static int activity_forgot_password=0x7f0c0046;

  public static int activity_forgot_password_new_password=0x7f0c0047;

  public static int activity_forgot_password_verify=0x7f0c0048;

  public static int activity_fusion_main=0x7f0c0049;

  public static int activity_gm16_favorites=0x7f0c004a;

  public static int activity_instruction=0x7f0c004b;

  public static int activity_launch=0x7f0c004c;

  /**
   * A name that is a prefix of another sorts first, so activity_login (0x7f0c004d) precedes
   * activity_login_main (0x7f0c004e) in both name and value.
   */
  public static int activity_login=0x7f0c004d;

  public static int activity_login_main=0x7f0c004e;

  /**
   * Like every field here it is static and non-final, so one copy is shared by all code loaded
   * with this class. An assignment anywhere would make every later read of activity_main yield the
   * new number instead of 0x7f0c004f.
   */
  public static int activity_main=0x7f0c004f;

  public static int activity_mask_cut_shoot=0x7f0c0050;

  public static int activity_one_click_login_tip=0x7f0c0051;

  public static int activity_option=0x7f0c0052;

  public static int activity_overseas_login=0x7f0c0053;

  public static int activity_overseas_password_login=0x7f0c0054;

  public static int activity_permission_setting=0x7f0c0055;

  public static int activity_phone_verify=0x7f0c0056;

  public static int activity_phone_verify_not_received=0x7f0c0057;

  public static int activity_power_display_mode=0x7f0c0058;

  public static int activity_power_supply_strategy=0x7f0c0059;

  public static int activity_registry=0x7f0c005a;

  public static int activity_scheduled_tasks=0x7f0c005b;

  public static int activity_scheduled_tasks_setting=0x7f0c005c;

  public static int activity_screen_standby_time=0x7f0c005d;

  public static int activity_set_language=0x7f0c005e;

  public static int activity_set_new_email=0x7f0c005f;

  public static int activity_setting=0x7f0c0060;

  public static int activity_shutter_speed=0x7f0c0061;

  public static int activity_simple_verify=0x7f0c0062;

  public static int activity_single_frame_time=0x7f0c0063;

  public static int activity_single_frame_time_dl200=0x7f0c0064;

  public static int activity_standby_time=0x7f0c0065;

  public static int activity_statement=0x7f0c0066;

  /**
   * activity_statement holds 0x7f0c0066 and this field 0x7f0c0068, a step of two.
   * activity_time_lapse sorts before activity_time_length because after the shared "time_l" the
   * letter 'a' precedes 'e'.
   */
  public static int activity_time_lapse=0x7f0c0068;

  public static int activity_time_length=0x7f0c0069;

  public static int activity_verify=0x7f0c006a;

  public static int activity_version=0x7f0c006b;

  public static int activity_web=0x7f0c006c;

  public static int activity_wifilogin=0x7f0c006d;

  /**
   * First of the bottom_sheet_ names. The step from activity_wifilogin's 0x7f0c006d to 0x7f0c0072
   * is five, another point where the numbering rises without being contiguous.
   */
  public static int bottom_sheet_ai_assistant=0x7f0c0072;

  public static int bottom_sheet_ai_effect_more=0x7f0c0073;

  public static int bottom_sheet_device_more=0x7f0c0074;

  public static int bottom_sheet_group_more=0x7f0c0075;

  public static int bottom_sheet_movement_mode=0x7f0c0076;

  public static int bottom_sheet_scene_add=0x7f0c0077;

  public static int bottom_sheet_scene_collection_more=0x7f0c0078;

  public static int bottom_sheet_scene_more=0x7f0c0079;

  public static int bottom_sheet_scene_more_for_demo=0x7f0c007a;

  /**
   * 0x7f0c007c follows bottom_sheet_scene_more_for_demo's 0x7f0c007a, a step of two, while "cart"
   * sorting after "bottom_sheet" keeps name and value order aligned.
   */
  public static int cart_badge_view=0x7f0c007c;

  public static int cart_list_item=0x7f0c007d;

  public static int change_node_setting=0x7f0c007e;

  public static int choose_popupwindow=0x7f0c007f;

  public static int custom_dialog=0x7f0c0080;

  public static int custom_tab_view=0x7f0c0081;

  public static int custom_view_er1_tab=0x7f0c0082;

  /**
   * First of the dialog_ names. The jump from custom_view_er1_tab's 0x7f0c0082 to 0x7f0c0093 is
   * 0x11, seventeen, so gaps between neighbours can be much larger than one.
   */
  public static int dialog_account_rename=0x7f0c0093;

  public static int dialog_add_device_layout_anmi=0x7f0c0094;

  public static int dialog_ai_effect_delete=0x7f0c0095;

  public static int dialog_app_start=0x7f0c0096;

  public static int dialog_app_update=0x7f0c0097;

  public static int dialog_battery_common_tip=0x7f0c0098;

  public static int dialog_battery_too_low=0x7f0c0099;

  public static int dialog_botton_eidt=0x7f0c009a;

  public static int dialog_botton_eidt_add_device_type=0x7f0c009b;

  public static int dialog_choice_bottom=0x7f0c009c;

  public static int dialog_choice_device=0x7f0c009d;

  public static int dialog_choice_device_fc_test=0x7f0c009e;

  public static int dialog_cloud_service_first_tip=0x7f0c009f;

  public static int dialog_color_edit=0x7f0c00a0;

  public static int dialog_common_center_picker_tips=0x7f0c00a1;

  public static int dialog_common_center_tips=0x7f0c00a2;

  public static int dialog_community_message_common=0x7f0c00a3;

  public static int dialog_connected=0x7f0c00a4;

  /**
   * dialog_connected (0x7f0c00a4) precedes dialog_connecting (0x7f0c00a5) because after "connect"
   * the letter 'e' sorts before 'i'.
   */
  public static int dialog_connecting=0x7f0c00a5;

  public static int dialog_cupertino=0x7f0c00a6;

  public static int dialog_cupertino_guidance=0x7f0c00a7;

  public static int dialog_data_sync_finish=0x7f0c00a8;

  public static int dialog_data_syncing=0x7f0c00a9;

  public static int dialog_delete_all_shoot_history=0x7f0c00aa;

  public static int dialog_delete_device=0x7f0c00ab;

  public static int dialog_delete_scene=0x7f0c00ac;

  /**
   * dialog_diy_color_edit sorts before dialog_dl200_delete_favorite because the second letters
   * compare 'i' before 'l'. The values 0x7f0c00ad and 0x7f0c00ae follow the same order.
   */
  public static int dialog_diy_color_edit=0x7f0c00ad;

  public static int dialog_dl200_delete_favorite=0x7f0c00ae;

  public static int dialog_dl200_favorites=0x7f0c00af;

  public static int dialog_dl200_first_ab=0x7f0c00b0;

  public static int dialog_dl200_first_in=0x7f0c00b1;

  public static int dialog_dmx_console_help=0x7f0c00b2;

  public static int dialog_dmx_edit_common=0x7f0c00b3;

  public static int dialog_dmx_effect_del=0x7f0c00b4;

  public static int dialog_dmx_effect_display=0x7f0c00b5;

  public static int dialog_dmx_effect_go_cloud_set=0x7f0c00b6;

  public static int dialog_dmx_effect_help=0x7f0c00b7;

  public static int dialog_dmx_image_common=0x7f0c00b8;

  public static int dialog_dmx_loading=0x7f0c00b9;

  public static int dialog_duplicate_name_tip=0x7f0c00ba;

  public static int dialog_edit=0x7f0c00bb;

  public static int dialog_edit_button=0x7f0c00bc;

  public static int dialog_edit_group=0x7f0c00bd;

  public static int dialog_er1_cause_of_failure=0x7f0c00be;

  public static int dialog_er1_custom_ab_setting=0x7f0c00bf;

  public static int dialog_er1_first_in=0x7f0c00c0;

  public static int dialog_er1_foce_update=0x7f0c00c1;

  public static int dialog_er1_movement_time_tips=0x7f0c00c2;

  public static int dialog_er1_photo_finish=0x7f0c00c3;

  public static int dialog_er1_realtime_favorites=0x7f0c00c4;

  public static int dialog_er1_realtime_time_tips=0x7f0c00c5;

  public static int dialog_er1_realtime_video_finish=0x7f0c00c6;

  public static int dialog_er1_realtime_video_mode_tip=0x7f0c00c7;

  public static int dialog_er1_reset_failed=0x7f0c00c8;

  public static int dialog_er1_setting_fail=0x7f0c00c9;

  public static int dialog_er1_setting_tip=0x7f0c00ca;

  public static int dialog_er1_shutter_speed_help=0x7f0c00cb;

  public static int dialog_er1_speed_input=0x7f0c00cc;

  public static int dialog_er1_time_length_help=0x7f0c00cd;

  public static int dialog_er1_timelapse_favorites=0x7f0c00ce;

  public static int dialog_er1_timelapse_finish=0x7f0c00cf;

  public static int dialog_er1_video_finish=0x7f0c00d0;

  public static int dialog_er1_video_mode_tip=0x7f0c00d1;

  public static int dialog_er1_video_tutorial=0x7f0c00d2;

  public static int dialog_fast_ble=0x7f0c00d3;

  public static int dialog_favorite_detail=0x7f0c00d4;

  /**
   * dialog_favorite_detail precedes this field because after "favo" the letter 'r' sorts before
   * 'u'. Spelling variants therefore land in separate places in the list rather than side by side.
   */
  public static int dialog_favourite=0x7f0c00d5;

  public static int dialog_firmware_update=0x7f0c00d6;

  public static int dialog_flash_units_alt=0x7f0c00d7;

  public static int dialog_folding_choose=0x7f0c00d8;

  /**
   * 0x7f0c00dc follows dialog_folding_choose's 0x7f0c00d8, a step of four. "fs230c" sorts after
   * "folding" because 's' follows 'o'.
   */
  public static int dialog_fs230c_first_diy_tips=0x7f0c00dc;

  public static int dialog_fusion_data_sync=0x7f0c00dd;

  public static int dialog_fusion_toast=0x7f0c00de;

  public static int dialog_gm16_angle=0x7f0c00df;

  public static int dialog_gm16_first_in=0x7f0c00e0;

  public static int dialog_gm16_loop_times=0x7f0c00e1;

  public static int dialog_gm16_num_of_shots=0x7f0c00e2;

  public static int dialog_gm16_realtime_favorites=0x7f0c00e3;

  public static int dialog_gm16_timelapse_favorites=0x7f0c00e4;

  public static int dialog_group_add=0x7f0c00e5;

  public static int dialog_had_copy=0x7f0c00e6;

  /**
   * Steps from dialog_had_copy's 0x7f0c00e6 to 0x7f0c00eb, a gap of five.
   */
  public static int dialog_invoking=0x7f0c00eb;

  public static int dialog_limit_thirty_devices_remind=0x7f0c00ec;

  public static int dialog_loading=0x7f0c00ed;

  public static int dialog_loading_center=0x7f0c00ee;

  public static int dialog_m30_loading_and_connecting=0x7f0c00ef;

  public static int dialog_multi_delete=0x7f0c00f0;

  public static int dialog_musicfx_color_map=0x7f0c00f1;

  public static int dialog_nh_jump=0x7f0c00f2;

  public static int dialog_params_settings=0x7f0c00f3;

  public static int dialog_pixel12_color_edit=0x7f0c00f4;

  public static int dialog_privacy_agreement=0x7f0c00f5;

  public static int dialog_r360_add_light=0x7f0c00f6;

  public static int dialog_r360_custom_rotation_duration=0x7f0c00f7;

  public static int dialog_r360_run_warning=0x7f0c00f8;

  public static int dialog_reconnect=0x7f0c00f9;

  public static int dialog_rename=0x7f0c00fa;

  public static int dialog_rl45b_upgrade_remind=0x7f0c00fb;

  public static int dialog_run_length=0x7f0c00fc;

  public static int dialog_select_device=0x7f0c00fd;

  public static int dialog_select_group_model=0x7f0c00fe;

  public static int dialog_select_group_type=0x7f0c00ff;

  public static int dialog_select_unit_mode=0x7f0c0100;

  public static int dialog_shoot_num=0x7f0c0101;

  public static int dialog_shooting_history_detail=0x7f0c0102;

  public static int dialog_time_length_fps_tip=0x7f0c0103;

  /**
   * dialog_time_picker sorts before dialog_timelapse_overtime because '_' (0x5F) precedes 'l'
   * (0x6C). dialog_timelapse_overtime in turn precedes dialog_tips because "tim" sorts before
   * "tip". Values 0x7f0c0104, 0x7f0c0105 and 0x7f0c0106 follow that order.
   */
  public static int dialog_time_picker=0x7f0c0104;

  public static int dialog_timelapse_overtime=0x7f0c0105;

  public static int dialog_tips=0x7f0c0106;

  public static int dialog_vertical_cupertino=0x7f0c0107;

  /**
   * 0x7f0c0108, one past dialog_vertical_cupertino's 0x7f0c0107, where the dialog_ names end.
   */
  public static int fav_gridview=0x7f0c0108;

  public static int fragment_about_us=0x7f0c0109;

  public static int fragment_account_setting=0x7f0c010a;

  public static int fragment_adjustlight=0x7f0c010b;

  public static int fragment_ai_picture_and_video_display=0x7f0c010c;

  public static int fragment_all_favorites=0x7f0c010d;

  public static int fragment_battery_control=0x7f0c010e;

  /**
   * 0x7f0c0110 follows fragment_battery_control's 0x7f0c010e, a step of two.
   */
  public static int fragment_camera_color_picker=0x7f0c0110;

  public static int fragment_cartpay=0x7f0c0111;

  public static int fragment_cct=0x7f0c0112;

  public static int fragment_cct_favorites=0x7f0c0113;

  public static int fragment_cloud_service=0x7f0c0114;

  public static int fragment_color_coordinate=0x7f0c0115;

  public static int fragment_color_coordinate_favorites=0x7f0c0116;

  public static int fragment_color_picker_favorites=0x7f0c0117;

  public static int fragment_color_temperature_film=0x7f0c0118;

  /**
   * fragment_colorpick comes after every fragment_color_ name because '_' sorts before 'p'. That
   * places it after fragment_color_temperature_film (0x7f0c0118).
   */
  public static int fragment_colorpick=0x7f0c0119;

  public static int fragment_community=0x7f0c011a;

  public static int fragment_community_device_list=0x7f0c011b;

  public static int fragment_device_wifi_state=0x7f0c011c;

  public static int fragment_diy_favorites=0x7f0c011d;

  public static int fragment_diy_lighting_effect=0x7f0c011e;

  public static int fragment_dl200_ab=0x7f0c011f;

  public static int fragment_dl200_main=0x7f0c0120;

  public static int fragment_dl200_manual=0x7f0c0121;

  public static int fragment_dl200_realtime=0x7f0c0122;

  public static int fragment_dl200_timelapse=0x7f0c0123;

  public static int fragment_dmx=0x7f0c0124;

  public static int fragment_dmx_create_view=0x7f0c0125;

  public static int fragment_dmx_detail=0x7f0c0126;

  public static int fragment_dmx_edit_color=0x7f0c0127;

  public static int fragment_dmx_edit_view=0x7f0c0128;

  public static int fragment_dmx_effects=0x7f0c0129;

  public static int fragment_dmx_effects_help=0x7f0c012a;

  public static int fragment_dmx_group=0x7f0c012b;

  public static int fragment_dmx_my_effects=0x7f0c012c;

  public static int fragment_dmx_shared_effects=0x7f0c012d;

  public static int fragment_dmx_system_effects=0x7f0c012e;

  public static int fragment_edit_introduction=0x7f0c012f;

  public static int fragment_effect_picker_favorites=0x7f0c0130;

  /**
   * fragment_er_main follows fragment_effect_picker_favorites because "ef" sorts before "er".
   * Related-looking names are not guaranteed to sit together.
   */
  public static int fragment_er_main=0x7f0c0131;

  public static int fragment_er_manual=0x7f0c0132;

  public static int fragment_er_realtime_favorites=0x7f0c0133;

  public static int fragment_er_realtime_video=0x7f0c0134;

  public static int fragment_er_timelapse=0x7f0c0135;

  public static int fragment_er_timelapse_favorites=0x7f0c0136;

  public static int fragment_factory_test=0x7f0c0137;

  public static int fragment_fastble=0x7f0c0138;

  public static int fragment_favorites=0x7f0c0139;

  public static int fragment_flash_control=0x7f0c013a;

  public static int fragment_fusion_mine=0x7f0c013b;

  public static int fragment_gel_favorites=0x7f0c013c;

  public static int fragment_gels_control=0x7f0c013d;

  public static int fragment_gels_favorites=0x7f0c013e;

  public static int fragment_get_logout_verify=0x7f0c013f;

  public static int fragment_gl_cct=0x7f0c0140;

  public static int fragment_gl_main_control=0x7f0c0141;

  /**
   * fragment_gltest (0x7f0c0142) comes after both fragment_gl_ names because '_' sorts before 't'.
   */
  public static int fragment_gltest=0x7f0c0142;

  public static int fragment_gm_main=0x7f0c0143;

  public static int fragment_gm_manual=0x7f0c0144;

  public static int fragment_gm_realtime=0x7f0c0145;

  public static int fragment_gm_timelapse=0x7f0c0146;

  public static int fragment_group=0x7f0c0147;

  public static int fragment_group_model=0x7f0c0148;

  public static int fragment_home=0x7f0c0149;

  public static int fragment_hsi_favorites=0x7f0c014a;

  public static int fragment_infinity_reset_guide=0x7f0c014b;

  public static int fragment_infinity_reset_guide_show=0x7f0c014c;

  public static int fragment_ledlight=0x7f0c014d;

  public static int fragment_ledlist=0x7f0c014e;

  public static int fragment_light_effect_pickup=0x7f0c014f;

  public static int fragment_light_source_lib=0x7f0c0150;

  public static int fragment_light_source_match=0x7f0c0151;

  public static int fragment_logout_promt=0x7f0c0152;

  public static int fragment_ls_lib_favorites=0x7f0c0153;

  public static int fragment_lsl_favorites=0x7f0c0154;

  /**
   * fragment_m30_control sorts before fragment_main_lp40s because the digit '3' (0x33) precedes
   * the letter 'a' (0x61).
   */
  public static int fragment_m30_control=0x7f0c0155;

  public static int fragment_main_lp40s=0x7f0c0156;

  public static int fragment_message_center=0x7f0c0157;

  public static int fragment_mine=0x7f0c0158;

  public static int fragment_modify_pwd=0x7f0c0159;

  public static int fragment_multi_delete=0x7f0c015a;

  public static int fragment_musicfx_control=0x7f0c015b;

  public static int fragment_my_could_service=0x7f0c015c;

  public static int fragment_mydevices=0x7f0c015d;

  public static int fragment_nfc_dialog_fastble=0x7f0c015e;

  public static int fragment_nfc_fastble=0x7f0c015f;

  public static int fragment_no_device_found_explain=0x7f0c0160;

  public static int fragment_nodelist=0x7f0c0161;

  public static int fragment_none=0x7f0c0162;

  public static int fragment_nw_dmx_choice_master=0x7f0c0163;

  public static int fragment_photography_suite=0x7f0c0164;

  public static int fragment_pic=0x7f0c0165;

  /**
   * fragment_pixel_12_effect (0x7f0c0166) precedes fragment_pixel_effect (0x7f0c0167) because '1'
   * sorts before 'e'.
   */
  public static int fragment_pixel_12_effect=0x7f0c0166;

  public static int fragment_pixel_effect=0x7f0c0167;

  public static int fragment_pixel_effect_favorites=0x7f0c0168;

  public static int fragment_product=0x7f0c0169;

  public static int fragment_product_language=0x7f0c016a;

  public static int fragment_ps_cct_control=0x7f0c016b;

  public static int fragment_ps_hsi_control=0x7f0c016c;

  public static int fragment_ps_main_control=0x7f0c016d;

  public static int fragment_r360_control=0x7f0c016e;

  public static int fragment_r360_control_table=0x7f0c016f;

  public static int fragment_r360_control_tape=0x7f0c0170;

  /**
   * fragment_r_g_b (0x7f0c0171) follows all three fragment_r360_ names because digits sort before
   * '_'.
   */
  public static int fragment_r_g_b=0x7f0c0171;

  public static int fragment_reports=0x7f0c0172;

  public static int fragment_rgb_control=0x7f0c0173;

  public static int fragment_rgb_favorites=0x7f0c0174;

  public static int fragment_rgbcw=0x7f0c0175;

  public static int fragment_rgbcw_favorites=0x7f0c0176;

  public static int fragment_rgblist=0x7f0c0177;

  public static int fragment_rgbsence=0x7f0c0178;

  public static int fragment_rgbtest=0x7f0c0179;

  public static int fragment_rgbw=0x7f0c017a;

  public static int fragment_rgbw_favorites=0x7f0c017b;

  public static int fragment_rightlight=0x7f0c017c;

  public static int fragment_ring_light=0x7f0c017d;

  public static int fragment_scene=0x7f0c017e;

  public static int fragment_scene_collection=0x7f0c017f;

  public static int fragment_scene_control=0x7f0c0180;

  public static int fragment_scene_favorites=0x7f0c0181;

  public static int fragment_scene_main=0x7f0c0182;

  public static int fragment_shop=0x7f0c0183;

  public static int fragment_shop_cart=0x7f0c0184;

  public static int fragment_sm_favorites=0x7f0c0185;

  /**
   * fragment_stream_colorset (0x7f0c0186) precedes fragment_streamer_bg_set (0x7f0c0187) because
   * '_' (0x5F) sorts before 'e' (0x65).
   */
  public static int fragment_stream_colorset=0x7f0c0186;

  public static int fragment_streamer_bg_set=0x7f0c0187;

  public static int fragment_streamer_effects=0x7f0c0188;

  public static int fragment_streamer_effects_edit=0x7f0c0189;

  public static int fragment_upload_mac=0x7f0c018a;

  public static int fragment_user_info=0x7f0c018b;

  public static int fragment_verify_confirm=0x7f0c018c;

  public static int fragment_verify_not_received=0x7f0c018d;

  public static int fragment_version=0x7f0c018e;

  public static int fragment_wifichoose=0x7f0c018f;

  /**
   * fragment_wiiflight follows fragment_wifichoose because after "wi" the letter 'f' precedes 'i'.
   */
  public static int fragment_wiiflight=0x7f0c0190;

  public static int fragment_zy_realtime_favorites=0x7f0c0191;

  public static int fragment_zy_timelapse_favorites=0x7f0c0192;

  public static int grid_item=0x7f0c0193;

  public static int gridview_layout=0x7f0c0194;

  public static int group_maxhit=0x7f0c0195;

  public static int group_pop_more=0x7f0c0196;

  public static int guide_dialog=0x7f0c0197;

  /**
   * iitem_choice_bottom sorts before image_gallery because the second letters compare 'i' before
   * 'm'. It also lands well before the item_ names, since "ii" precedes "it".
   */
  public static int iitem_choice_bottom=0x7f0c0198;

  public static int iitem_set_language=0x7f0c0199;

  public static int image_gallery=0x7f0c019a;

  /**
   * 0x7f0c019d follows image_gallery's 0x7f0c019a, a step of three.
   */
  public static int include_int=0x7f0c019d;

  public static int item_choice_device=0x7f0c019f;

  public static int item_choice_device_fc_test=0x7f0c01a0;

  public static int item_contrl=0x7f0c01a1;

  public static int item_dance_category=0x7f0c01a2;

  public static int item_dmx_block_1=0x7f0c01a3;

  public static int item_dmx_block_5=0x7f0c01a4;

  public static int item_dmx_block_6=0x7f0c01a5;

  public static int item_dmx_block_7=0x7f0c01a6;

  public static int item_dmx_block_8=0x7f0c01a7;

  public static int item_dmx_frame_layout=0x7f0c01a8;

  public static int item_dmx_node=0x7f0c01a9;

  public static int item_dmx_small_block_1=0x7f0c01aa;

  public static int item_dmx_small_block_5=0x7f0c01ab;

  public static int item_dmx_small_block_6=0x7f0c01ac;

  public static int item_dmx_small_block_7=0x7f0c01ad;

  public static int item_dmx_small_block_8=0x7f0c01ae;

  public static int item_dxm_ch=0x7f0c01af;

  public static int item_flash_spinner=0x7f0c01b0;

  public static int item_grid_icon=0x7f0c01b1;

  public static int item_horizontal_listview_72=0x7f0c01b2;

  public static int item_horizontal_listview_text=0x7f0c01b3;

  public static int item_layout_guidview=0x7f0c01b4;

  public static int item_light_effect_setting=0x7f0c01b5;

  public static int item_light_source_lib=0x7f0c01b6;

  public static int item_lp40s_fav=0x7f0c01b7;

  public static int item_message_center=0x7f0c01b8;

  public static int item_node=0x7f0c01b9;

  public static int item_r360_add_light=0x7f0c01ba;

  public static int item_recycle_group_edit=0x7f0c01bb;

  public static int item_recycle_number=0x7f0c01bc;

  public static int item_recycle_shooting_history=0x7f0c01bd;

  public static int item_recycle_shooting_history_detail=0x7f0c01be;

  public static int item_recycle_shooting_history_detail_last=0x7f0c01bf;

  public static int item_rgb_scene=0x7f0c01c0;

  public static int item_streamer_device_cache=0x7f0c01c1;

  public static int item_tab=0x7f0c01c2;

  public static int item_title_layout=0x7f0c01c3;

  /**
   * First layout_ name, 0x7f0c01c5, two past item_title_layout's 0x7f0c01c3.
   */
  public static int layout_cct=0x7f0c01c5;

  public static int layout_gm=0x7f0c01c6;

  public static int layout_hue=0x7f0c01c7;

  public static int layout_int=0x7f0c01c8;

  public static int layout_menu_icon=0x7f0c01c9;

  public static int layout_menu_left=0x7f0c01ca;

  public static int layout_menu_right=0x7f0c01cb;

  public static int layout_pop_lp40s=0x7f0c01cc;

  public static int layout_saturttion=0x7f0c01cd;

  public static int light_effect_setting=0x7f0c01ce;

  public static int list_item_artist=0x7f0c01cf;

  public static int list_item_genre=0x7f0c01d0;

  public static int list_item_grouphead=0x7f0c01d1;

  public static int loading_view=0x7f0c01d2;

  public static int mainpruduct_item=0x7f0c01d6;

  public static int mask_layer_fusion_loading=0x7f0c01d7;

  /**
   * Jumps from mask_layer_fusion_loading's 0x7f0c01d7 to 0x7f0c021d, a difference of 0x46,
   * seventy. Neighbouring fields can therefore sit far apart in value.
   */
  public static int newguide_view1=0x7f0c021d;

  public static int newguide_view2=0x7f0c021e;

  public static int newguide_view3=0x7f0c021f;

  public static int newguide_view4=0x7f0c0220;

  public static int newguide_view5=0x7f0c0221;

  /**
   * 0x7f0c0235 follows newguide_view5's 0x7f0c0221, a step of 0x14, twenty.
   */
  public static int pop_groupadd=0x7f0c0235;

  public static int pop_grouphit=0x7f0c0236;

  public static int pop_node_setting=0x7f0c0237;

  public static int pop_user=0x7f0c0238;

  public static int popup_dmx_flicker3=0x7f0c0239;

  public static int popup_dmx_frame_del=0x7f0c023a;

  public static int popup_dmx_frame_reset=0x7f0c023b;

  public static int popup_dmx_progress=0x7f0c023c;

  public static int popup_dmx_select_time=0x7f0c023d;

  public static int popup_music_follow=0x7f0c023e;

  public static int popup_streamer_device_cache=0x7f0c023f;

  public static int popup_take_photo_cancel_layout=0x7f0c0240;

  /**
   * popwind_like_tab (0x7f0c0241) precedes popwindow (0x7f0c0242) because '_' sorts before 'o'.
   */
  public static int popwind_like_tab=0x7f0c0241;

  public static int popwindow=0x7f0c0242;

  public static int popwindow_ai_prompt=0x7f0c0243;

  public static int popwindow_city=0x7f0c0244;

  public static int popwindow_country=0x7f0c0245;

  public static int popwindow_gander=0x7f0c0246;

  public static int popwindow_pic=0x7f0c0247;

  public static int popwindow_wifi=0x7f0c0248;

  public static int popwindow_wifiitem=0x7f0c0249;

  public static int product_list=0x7f0c024a;

  /**
   * pruduct_item follows product_list because after "pr" the letter 'o' precedes 'u'.
   * pruductdetail_item (0x7f0c024c) comes after pruduct_item because '_' sorts before 'd'.
   */
  public static int pruduct_item=0x7f0c024b;

  public static int pruductdetail_item=0x7f0c024c;

  public static int recycler_addbutton=0x7f0c024d;

  public static int recycler_item=0x7f0c024e;

  public static int recycler_item_ai_effect=0x7f0c024f;

  public static int recycler_item_batch_control=0x7f0c0250;

  public static int recycler_item_color_paper=0x7f0c0251;

  public static int recycler_item_community_device=0x7f0c0252;

  public static int recycler_item_dl200_favorites=0x7f0c0253;

  public static int recycler_item_dmx_effects=0x7f0c0254;

  public static int recycler_item_er_favorites=0x7f0c0255;

  public static int recycler_item_favorites=0x7f0c0256;

  public static int recycler_item_flash_light_device=0x7f0c0257;

  public static int recycler_item_flash_units=0x7f0c0258;

  public static int recycler_item_flash_units_alt=0x7f0c0259;

  public static int recycler_item_folding_choose=0x7f0c025a;

  public static int recycler_item_group_mode_device=0x7f0c025b;

  public static int recycler_item_group_type=0x7f0c025c;

  public static int recycler_item_infinity_reset_guide=0x7f0c025d;

  public static int recycler_item_multi_delete=0x7f0c025e;

  public static int recycler_item_nav_scene=0x7f0c025f;

  public static int recycler_item_scan=0x7f0c0260;

  public static int recycler_item_scan_device=0x7f0c0261;

  public static int recycler_item_scene=0x7f0c0262;

  public static int recycler_item_scene_add=0x7f0c0263;

  public static int recycler_item_scene_collection=0x7f0c0264;

  public static int recycler_item_scene_device=0x7f0c0265;

  public static int recycler_item_scene_device_in_group=0x7f0c0266;

  public static int recycler_item_scene_group=0x7f0c0267;

  public static int recycler_item_select_device=0x7f0c0268;

  public static int recycler_item_strategy_device=0x7f0c0269;

  public static int recycler_item_zy_favorites=0x7f0c026a;

  public static int recycler_reportadd=0x7f0c026b;

  public static int scroll_picker_default_item_layout=0x7f0c026c;

  /**
   * 0x7f0c0270 follows scroll_picker_default_item_layout's 0x7f0c026c, a step of four.
   */
  public static int shop_collection_item=0x7f0c0270;

  public static int show_lib_or_system_effect=0x7f0c0271;

  public static int show_lib_title=0x7f0c0272;

  public static int snack_add_view1=0x7f0c0273;

  public static int snack_add_view2=0x7f0c0274;

  /**
   * Names compare character by character, not by numeric value. So swtichlayout_10 (0x7f0c0277)
   * through swtichlayout_14 precede swtichlayout_3 (0x7f0c027c), because '1' sorts before '3'.
   */
  public static int swtichlayout_10=0x7f0c0277;

  public static int swtichlayout_11=0x7f0c0278;

  public static int swtichlayout_12=0x7f0c0279;

  public static int swtichlayout_13=0x7f0c027a;

  public static int swtichlayout_14=0x7f0c027b;

  public static int swtichlayout_3=0x7f0c027c;

  public static int swtichlayout_4=0x7f0c027d;

  public static int swtichlayout_5=0x7f0c027e;

  public static int swtichlayout_6=0x7f0c027f;

  public static int swtichlayout_8=0x7f0c0280;

  public static int swtichlayout_9=0x7f0c0281;

  /**
   * swtichlayout_one (0x7f0c0282) follows swtichlayout_9 because letters sort after digits. It
   * precedes swtichlayout_two because 'o' precedes 't'.
   */
  public static int swtichlayout_one=0x7f0c0282;

  public static int swtichlayout_two=0x7f0c0283;

  /**
   * 0x7f0c0288 follows swtichlayout_two's 0x7f0c0283, a step of five.
   */
  public static int test_item_pin_test_report=0x7f0c0288;

  public static int view_light_effect_pick=0x7f0c0298;

  public static int view_lp40s_light_selector=0x7f0c0299;

  public static int view_seek_bar=0x7f0c029b;

  /**
   * Highest value in the list, 0x7f0c029c. view_seek_bar precedes it because '_' sorts before 'b'.
   * Together with activity_advanced_setting this bounds every id here to the range 0x7f0c002d to
   * 0x7f0c029c.
   */
  public static int view_seekbar_control=0x7f0c029c;

  /**
   * Private and empty, so no code outside this class can create an instance. Nothing inside the
   * class calls it either. Combined with the final modifier, this leaves static field access as
   * the only way to use R$layout.
   */
  private R$layout() {
  }
}
