/*
 * Holds int constants for layout entries, all with the upper 16 bits 0x7f0c, from 0x7f0c0091 up to
 * 0x7f0c0222. Some names match entries in id or string, such as ksad_interstitial_native or
 * ksad_install_tips, but with other numbers, so the holder class decides the value. The constants
 * are inlined into readers at compile time and can be switch case labels; the class has no state
 * and no call order.
 */
package com.norvivel.online;

/**
 * The class is final and has only a private constructor, so it is a namespace read as layout.name;
 * a variable named layout obscures it, and com.norvivel.online.layout is then needed.
 */
public final class layout {
  /**
   * This is the lowest value in the class, 0x7f0c0091; the ksad_activity_ entries after it rise by
   * one each, up to 0x7f0c00a2.
   */
  public static final int ksad_activity_ad_land_page = 0x7f0c0091;
  public static final int ksad_activity_ad_video_webview = 0x7f0c0092;
  public static final int ksad_activity_ad_webview = 0x7f0c0093;
  public static final int ksad_activity_apk_info_landscape = 0x7f0c0094;
  public static final int ksad_activity_feed_download = 0x7f0c0095;
  public static final int ksad_activity_fullscreen_native = 0x7f0c0096;
  public static final int ksad_activity_fullscreen_tk = 0x7f0c0097;
  public static final int ksad_activity_fullscreen_video_legacy = 0x7f0c0098;
  public static final int ksad_activity_land_page_horizontal = 0x7f0c0099;
  public static final int ksad_activity_landpage = 0x7f0c009a;
  public static final int ksad_activity_playable = 0x7f0c009b;
  public static final int ksad_activity_preview_topbar = 0x7f0c009c;
  public static final int ksad_activity_reward_neo = 0x7f0c009d;
  public static final int ksad_activity_reward_neo_native = 0x7f0c009e;
  public static final int ksad_activity_reward_preview = 0x7f0c009f;
  public static final int ksad_activity_reward_video_legacy = 0x7f0c00a0;
  public static final int ksad_activity_simple_ad_webview = 0x7f0c00a1;
  public static final int ksad_activity_title_bar = 0x7f0c00a2;
  public static final int ksad_ad_land_page_native = 0x7f0c00a3;
  public static final int ksad_ad_landingpage_layout = 0x7f0c00a4;
  public static final int ksad_ad_web_card_layout = 0x7f0c00a5;
  /**
   * id also has a ksad_app_score, with the value 0x7f090256; this layout constant is 0x7f0c00a6.
   */
  public static final int ksad_app_score = 0x7f0c00a6;
  /**
   * id also has a ksad_author_icon, with the value 0x7f09025c; here the value is 0x7f0c00a7.
   */
  public static final int ksad_author_icon = 0x7f0c00a7;
  public static final int ksad_auto_close = 0x7f0c00a8;
  /**
   * The value jumps from 0x7f0c00a8 (ksad_auto_close) to 0x7f0c00ac, so three numbers between them
   * have no name here.
   */
  public static final int ksad_card_tips = 0x7f0c00ac;
  public static final int ksad_common_app_card = 0x7f0c00ad;
  public static final int ksad_common_app_card_land = 0x7f0c00ae;
  public static final int ksad_content_alliance_toast = 0x7f0c00af;
  public static final int ksad_content_alliance_toast_2 = 0x7f0c00b0;
  public static final int ksad_content_alliance_toast_light = 0x7f0c00b1;
  /**
   * "datail" is the spelling here, and this entry is separate from ksad_detail_webview on the next
   * line; 'a' sorting before 'e' places 0x7f0c00b2 before 0x7f0c00b3.
   */
  public static final int ksad_datail_webview_container = 0x7f0c00b2;
  public static final int ksad_detail_webview = 0x7f0c00b3;
  public static final int ksad_download_dialog_layout = 0x7f0c00b4;
  public static final int ksad_download_progress_bar = 0x7f0c00b5;
  /**
   * ksad_download_progress_bar is 0x7f0c00b5 and this entry is 0x7f0c00b7, so 0x7f0c00b6 has no
   * name here.
   */
  public static final int ksad_download_progress_layout = 0x7f0c00b7;
  /**
   * The value jumps from 0x7f0c00b7 to 0x7f0c00be, so six numbers before ksad_draw_card_app have
   * no name.
   */
  public static final int ksad_draw_card_app = 0x7f0c00be;
  public static final int ksad_draw_card_h5 = 0x7f0c00bf;
  public static final int ksad_draw_download_bar = 0x7f0c00c0;
  public static final int ksad_draw_layout = 0x7f0c00c1;
  public static final int ksad_draw_video_tailframe = 0x7f0c00c4;
  public static final int ksad_endcard_close_view = 0x7f0c00c5;
  public static final int ksad_feed_app_download = 0x7f0c00c6;
  public static final int ksad_feed_label_dislike = 0x7f0c00ca;
  public static final int ksad_feed_open_h5 = 0x7f0c00ce;
  public static final int ksad_feed_shake = 0x7f0c00cf;
  public static final int ksad_feed_text_above_group_image = 0x7f0c00d0;
  public static final int ksad_feed_text_above_image = 0x7f0c00d1;
  public static final int ksad_feed_text_above_video = 0x7f0c00d2;
  public static final int ksad_feed_text_below_image = 0x7f0c00d3;
  public static final int ksad_feed_text_below_video = 0x7f0c00d4;
  public static final int ksad_feed_text_immerse_image = 0x7f0c00d5;
  public static final int ksad_feed_text_left_image = 0x7f0c00d6;
  public static final int ksad_feed_text_right_image = 0x7f0c00d7;
  public static final int ksad_feed_tkview = 0x7f0c00d8;
  public static final int ksad_feed_video = 0x7f0c00d9;
  /**
   * "palyer" is the spelling of this name as written, and references must match it.
   */
  public static final int ksad_feed_video_palyer_controller = 0x7f0c00da;
  public static final int ksad_feed_webview = 0x7f0c00db;
  public static final int ksad_fullscreen_detail_top_toolbar = 0x7f0c00dc;
  public static final int ksad_fullscreen_end_top_toolbar = 0x7f0c00dd;
  public static final int ksad_hand_slide = 0x7f0c00de;
  public static final int ksad_image_player_sweep = 0x7f0c00df;
  public static final int ksad_install_dialog = 0x7f0c00e0;
  /**
   * string also has a ksad_install_tips, with the value 0x7f11007a; this layout constant is
   * 0x7f0c00e1.
   */
  public static final int ksad_install_tips = 0x7f0c00e1;
  public static final int ksad_install_tips_bottom = 0x7f0c00e2;
  public static final int ksad_interstitial = 0x7f0c00e3;
  public static final int ksad_interstitial_aggregate_manual_tips = 0x7f0c00e4;
  public static final int ksad_interstitial_download = 0x7f0c00e5;
  public static final int ksad_interstitial_exit_intercept_dialog = 0x7f0c00e6;
  public static final int ksad_interstitial_left_slide_to_next = 0x7f0c00e7;
  public static final int ksad_interstitial_multi_ad = 0x7f0c00e8;
  /**
   * id also has a ksad_interstitial_native, with the value 0x7f0902ff; this one is 0x7f0c00e9.
   */
  public static final int ksad_interstitial_native = 0x7f0c00e9;
  public static final int ksad_interstitial_native_above = 0x7f0c00ea;
  public static final int ksad_interstitial_native_element = 0x7f0c00eb;
  public static final int ksad_interstitial_right_slide_to_return = 0x7f0c00ec;
  public static final int ksad_interstitial_toast_layout = 0x7f0c00ed;
  public static final int ksad_layout_splash_slideview = 0x7f0c00ee;
  public static final int ksad_live_origin_dialog = 0x7f0c00ef;
  public static final int ksad_live_subscribe_card = 0x7f0c00f0;
  public static final int ksad_live_subscribe_dialog = 0x7f0c00f1;
  public static final int ksad_live_subscribe_end_dialog = 0x7f0c00f2;
  public static final int ksad_logo_layout = 0x7f0c00f3;
  public static final int ksad_native_live_layout = 0x7f0c00f4;
  /**
   * ksad_native_live_layout is 0x7f0c00f4 and this is 0x7f0c00f6, so 0x7f0c00f5 has no name here.
   */
  public static final int ksad_native_video_layout = 0x7f0c00f6;
  public static final int ksad_no_title_common_dialog_content_layout = 0x7f0c00f7;
  public static final int ksad_notification_download_completed = 0x7f0c00f8;
  public static final int ksad_notification_download_progress_with_control = 0x7f0c00f9;
  public static final int ksad_notification_download_progress_without_control = 0x7f0c00fa;
  public static final int ksad_playable_end_info = 0x7f0c00fc;
  public static final int ksad_playable_pre_tips = 0x7f0c00fd;
  public static final int ksad_promote_ad_click = 0x7f0c00fe;
  /**
   * This name is spelled with "container", while id's entry is ksad_push_ad_contaiber
   * (0x7f090387); they are different names.
   */
  public static final int ksad_push_ad_container = 0x7f0c00ff;
  public static final int ksad_reward_actionbar_live_shop = 0x7f0c0100;
  public static final int ksad_reward_actionbar_origin_live_base = 0x7f0c0101;
  public static final int ksad_reward_apk_info_card = 0x7f0c0102;
  public static final int ksad_reward_apk_info_card_native = 0x7f0c0103;
  public static final int ksad_reward_apk_info_card_tag_item = 0x7f0c0104;
  public static final int ksad_reward_apk_info_card_tag_white_item = 0x7f0c0105;
  public static final int ksad_reward_coupon_dialog = 0x7f0c0106;
  public static final int ksad_reward_detail_top_toolbar = 0x7f0c0107;
  public static final int ksad_reward_end_top_toolbar = 0x7f0c0108;
  public static final int ksad_reward_jinniu_dialog = 0x7f0c0109;
  public static final int ksad_reward_jinniu_end = 0x7f0c010a;
  public static final int ksad_reward_live_end_page = 0x7f0c010b;
  public static final int ksad_reward_order_card = 0x7f0c010d;
  public static final int ksad_reward_order_card_coupon = 0x7f0c010e;
  public static final int ksad_reward_order_dialog = 0x7f0c010f;
  public static final int ksad_reward_order_end_dialog = 0x7f0c0110;
  public static final int ksad_reward_order_jinniu = 0x7f0c0111;
  public static final int ksad_reward_playend_native = 0x7f0c0112;
  public static final int ksad_reward_task_dialog_dash = 0x7f0c0113;
  public static final int ksad_reward_task_launch_app_dialog = 0x7f0c0114;
  public static final int ksad_reward_task_step_item_checked = 0x7f0c0115;
  public static final int ksad_reward_task_step_item_unchecked = 0x7f0c0116;
  public static final int ksad_reward_time_close_dialog = 0x7f0c0117;
  public static final int ksad_reward_video_area = 0x7f0c0118;
  /**
   * ksad_reward_video_area is 0x7f0c0118 and this is 0x7f0c011a, so 0x7f0c0119 has no name here.
   */
  public static final int ksad_shake_center = 0x7f0c011a;
  public static final int ksad_shake_tips_title = 0x7f0c011b;
  public static final int ksad_skip_view = 0x7f0c011c;
  public static final int ksad_splash_action_native = 0x7f0c011d;
  public static final int ksad_splash_bottom_view = 0x7f0c011e;
  /**
   * The value jumps from 0x7f0c011e to 0x7f0c0121, so two numbers before
   * ksad_splash_end_card_native have no name.
   */
  public static final int ksad_splash_end_card_native = 0x7f0c0121;
  public static final int ksad_splash_rotate_layout = 0x7f0c0123;
  public static final int ksad_splash_screen_layout = 0x7f0c0124;
  public static final int ksad_splash_shake_layout = 0x7f0c0126;
  public static final int ksad_splash_slidelayout = 0x7f0c0128;
  public static final int ksad_split_land_page = 0x7f0c0129;
  public static final int ksad_split_mini_video = 0x7f0c012a;
  public static final int ksad_tk_page = 0x7f0c012b;
  public static final int ksad_toast_corner = 0x7f0c012c;
  public static final int ksad_video_action_bar_landscape_layout = 0x7f0c012d;
  public static final int ksad_video_action_bar_portrait_layout = 0x7f0c012e;
  public static final int ksad_video_actionbar_app_landscape = 0x7f0c012f;
  public static final int ksad_video_actionbar_app_portrait = 0x7f0c0130;
  public static final int ksad_video_actionbar_h5 = 0x7f0c0131;
  public static final int ksad_video_close_dialog = 0x7f0c0132;
  public static final int ksad_video_close_extend_dialog = 0x7f0c0133;
  public static final int ksad_video_play_bar_app_portrait_for_live = 0x7f0c0134;
  public static final int ksad_video_tf_bar_app_landscape = 0x7f0c0135;
  /**
   * The _horizontal and _vertical variants sort by 'h' before 'v', so each horizontal entry has
   * the lower number, for example 0x7f0c0136 against 0x7f0c0137.
   */
  public static final int ksad_video_tf_bar_app_portrait_horizontal = 0x7f0c0136;
  public static final int ksad_video_tf_bar_app_portrait_vertical = 0x7f0c0137;
  public static final int ksad_video_tf_bar_h5_landscape = 0x7f0c0138;
  public static final int ksad_video_tf_bar_h5_portrait_horizontal = 0x7f0c0139;
  public static final int ksad_video_tf_bar_h5_portrait_vertical = 0x7f0c013a;
  public static final int ksad_video_tf_view_landscape_horizontal = 0x7f0c013b;
  public static final int ksad_video_tf_view_landscape_vertical = 0x7f0c013c;
  public static final int ksad_video_tf_view_portrait_horizontal = 0x7f0c013d;
  public static final int ksad_video_tf_view_portrait_vertical = 0x7f0c013e;
  public static final int ksad_video_tk_dialog_layout = 0x7f0c013f;
  public static final int ksad_web_exit_intercept_content_layout = 0x7f0c0140;
  /**
   * The tt_appdownloader_ name sits at 0x7f0c0219, which is 0xd9 (217) above
   * ksad_web_exit_intercept_content_layout at 0x7f0c0140.
   */
  public static final int tt_appdownloader_notification_layout = 0x7f0c0219;
  /**
   * ttdownloader_ sorts after tt_appdownloader_ because '_' comes before 'd'; its first value
   * 0x7f0c021e leaves four numbers after 0x7f0c0219 without a name.
   */
  public static final int ttdownloader_activity_app_detail_info = 0x7f0c021e;
  public static final int ttdownloader_activity_app_privacy_policy = 0x7f0c021f;
  public static final int ttdownloader_dialog_appinfo = 0x7f0c0220;
  public static final int ttdownloader_dialog_select_operation = 0x7f0c0221;
  public static final int ttdownloader_item_permission = 0x7f0c0222;

  /**
   * This is the only constructor and it is private, so it blocks instances; everything here is
   * static.
   */
  private layout() {}
}
