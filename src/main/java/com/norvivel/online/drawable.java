/*
 * Maps names to int constants for drawable entries, all with the upper 16 bits 0x7f08, from
 * 0x7f080142 up to 0x7f080390. The list runs in name order by character code, grouped by the
 * prefixes gdt_, ksad_, native_, tt_appdownloader_ and ttdownloader_, and the values rise with the
 * names. Nothing is computed at run time: each field is a constant expression, so it can serve as
 * a switch case label and is inlined into each class that reads it. The class keeps no state and
 * needs no call order.
 */
package com.norvivel.online;

/**
 * The class is final and has only a private constructor, so it is a pure holder read as
 * drawable.name; a local variable named drawable would obscure it, and the full name
 * com.norvivel.online.drawable would then be needed.
 */
public final class drawable {
  /**
   * gdt_bnclose is 0x7f080142 and gdt_ic_back is 0x7f080144, so 0x7f080143 has no name in this
   * class; the numbers are sparse and must not be stepped through.
   */
  public static final int gdt_bnclose = 0x7f080142;
  public static final int gdt_ic_back = 0x7f080144;
  public static final int gdt_ic_browse = 0x7f080145;
  public static final int gdt_ic_download = 0x7f080146;
  public static final int gdt_ic_enter_fullscreen = 0x7f080147;
  public static final int gdt_ic_exit_fullscreen = 0x7f080148;
  public static final int gdt_ic_express_back_to_port = 0x7f080149;
  public static final int gdt_ic_express_close = 0x7f08014a;
  public static final int gdt_ic_express_enter_fullscreen = 0x7f08014b;
  public static final int gdt_ic_express_pause = 0x7f08014c;
  public static final int gdt_ic_express_play = 0x7f08014d;
  public static final int gdt_ic_express_volume_off = 0x7f08014e;
  public static final int gdt_ic_express_volume_on = 0x7f08014f;
  public static final int gdt_ic_gesture_arrow_down = 0x7f080150;
  public static final int gdt_ic_gesture_arrow_right = 0x7f080151;
  public static final int gdt_ic_gesture_hand = 0x7f080152;
  public static final int gdt_ic_native_back = 0x7f080153;
  public static final int gdt_ic_native_download = 0x7f080154;
  public static final int gdt_ic_native_volume_off = 0x7f080155;
  public static final int gdt_ic_native_volume_on = 0x7f080156;
  public static final int gdt_ic_pause = 0x7f080157;
  public static final int gdt_ic_play = 0x7f080158;
  public static final int gdt_ic_progress_thumb_normal = 0x7f080159;
  public static final int gdt_ic_replay = 0x7f08015a;
  public static final int gdt_ic_seekbar_background = 0x7f08015b;
  public static final int gdt_ic_seekbar_progress = 0x7f08015c;
  public static final int gdt_ic_video_detail_close = 0x7f08015d;
  public static final int gdt_ic_volume_off = 0x7f08015e;
  public static final int gdt_ic_volume_on = 0x7f08015f;
  /**
   * The ksad_ group opens at 0x7f080190, 0x31 past gdt_ic_volume_on at 0x7f08015f; within it,
   * ksad_ad_dislike_bottom and ksad_ad_dislike_gray are one apart, but ksad_ad_hand to
   * ksad_ad_live_end skips from 0x7f080192 to 0x7f080194.
   */
  public static final int ksad_ad_dislike_bottom = 0x7f080190;
  public static final int ksad_ad_dislike_gray = 0x7f080191;
  public static final int ksad_ad_hand = 0x7f080192;
  /**
   * This drawable name differs from string.ksad_live_end (0x7f11007e); the two names are not
   * interchangeable, and the holder class decides the kind of number returned.
   */
  public static final int ksad_ad_live_end = 0x7f080194;
  public static final int ksad_api_default_app_icon = 0x7f080195;
  public static final int ksad_arrow_left = 0x7f080196;
  public static final int ksad_author_icon_bg = 0x7f080198;
  public static final int ksad_click_wave_bg = 0x7f08019a;
  public static final int ksad_compliance_view_bg = 0x7f08019c;
  public static final int ksad_compliance_white_bg = 0x7f08019d;
  public static final int ksad_coupon_dialog_action_btn_bg = 0x7f08019e;
  public static final int ksad_coupon_dialog_bg = 0x7f08019f;
  /**
   * ksad_default_app_icon (0x7f0801a0) and ksad_api_default_app_icon (0x7f080195) share a suffix
   * but are separate entries; choose by the full name.
   */
  public static final int ksad_default_app_icon = 0x7f0801a0;
  public static final int ksad_download_progress_mask_bg = 0x7f0801a1;
  public static final int ksad_draw_bottom_bg = 0x7f0801a2;
  public static final int ksad_draw_card_close = 0x7f0801a3;
  public static final int ksad_draw_card_white_bg = 0x7f0801a4;
  /**
   * "concert" here and "convert" on the next lines are different names as written;
   * ksad_draw_concert_light_bg sorts first because 'c' precedes 'v', which matches 0x7f0801a5
   * being below 0x7f0801a6.
   */
  public static final int ksad_draw_concert_light_bg = 0x7f0801a5;
  public static final int ksad_draw_convert_light_press = 0x7f0801a6;
  public static final int ksad_draw_convert_light_unpress = 0x7f0801a7;
  public static final int ksad_draw_convert_normal_bg = 0x7f0801a8;
  public static final int ksad_draw_download_progress = 0x7f0801a9;
  /**
   * The value leaps from 0x7f0801a9 (ksad_draw_download_progress) to 0x7f0801b4, leaving ten
   * numbers without a name here.
   */
  public static final int ksad_feed_app_download_before_bg = 0x7f0801b4;
  public static final int ksad_feed_download_progress = 0x7f0801b7;
  public static final int ksad_feed_immerse_image_bg = 0x7f0801b9;
  public static final int ksad_feed_immerse_video_bg = 0x7f0801ba;
  /**
   * The name ksad_feed_shake_bg also exists in id with the value 0x7f0902d7; the qualifier picks
   * the number, so drawable.ksad_feed_shake_bg gives 0x7f0801bd.
   */
  public static final int ksad_feed_shake_bg = 0x7f0801bd;
  public static final int ksad_feed_webview_bg = 0x7f0801be;
  /**
   * ksad_ic_arrow_right (0x7f0801bf) is a prefix of the next name (0x7f0801c0); the shorter name
   * sorts first and also has the lower number.
   */
  public static final int ksad_ic_arrow_right = 0x7f0801bf;
  public static final int ksad_ic_arrow_right_main_color = 0x7f0801c0;
  public static final int ksad_ic_clock = 0x7f0801c1;
  public static final int ksad_ic_clock_grey = 0x7f0801c2;
  public static final int ksad_ic_default_user_avatar = 0x7f0801c3;
  public static final int ksad_ic_fire = 0x7f0801c4;
  public static final int ksad_ic_reflux_recommend = 0x7f0801c5;
  public static final int ksad_ic_rotate_line = 0x7f0801c6;
  public static final int ksad_ic_rotate_phone = 0x7f0801c7;
  public static final int ksad_ic_shake_hand = 0x7f0801c9;
  public static final int ksad_ic_shake_phone = 0x7f0801ca;
  /**
   * ksad_icon_auto_close comes after the ksad_ic_ run because '_' (0x5f) sorts before 'o' (0x6f),
   * and its value 0x7f0801cb continues the rise.
   */
  public static final int ksad_icon_auto_close = 0x7f0801cb;
  public static final int ksad_image_player_sweep1 = 0x7f0801cc;
  public static final int ksad_image_player_sweep2 = 0x7f0801cd;
  public static final int ksad_install_dialog_bg = 0x7f0801ce;
  public static final int ksad_install_tips_bg = 0x7f0801cf;
  public static final int ksad_install_tips_bottom_bg = 0x7f0801d0;
  public static final int ksad_install_tips_btn_install_bg = 0x7f0801d1;
  public static final int ksad_install_tips_btn_install_bottom_bg = 0x7f0801d2;
  public static final int ksad_install_tips_ic_close = 0x7f0801d3;
  public static final int ksad_interstitial_actionbar_app_progress = 0x7f0801d4;
  public static final int ksad_interstitial_btn_bg = 0x7f0801d5;
  public static final int ksad_interstitial_btn_voice = 0x7f0801d6;
  public static final int ksad_interstitial_btn_watch_continue_bg = 0x7f0801d7;
  public static final int ksad_interstitial_close = 0x7f0801d8;
  public static final int ksad_interstitial_intercept_dialog_bg = 0x7f0801d9;
  public static final int ksad_interstitial_left_arrow = 0x7f0801da;
  public static final int ksad_interstitial_left_slide_bg = 0x7f0801db;
  /**
   * id also has a ksad_interstitial_mute, with the value 0x7f0902fd, while this one is 0x7f0801dc.
   * Both are int, so using the wrong holder still compiles but yields a number of the other kind.
   */
  public static final int ksad_interstitial_mute = 0x7f0801dc;
  public static final int ksad_interstitial_playable_timer_bg = 0x7f0801dd;
  public static final int ksad_interstitial_right_arrow = 0x7f0801de;
  public static final int ksad_interstitial_right_slide_bg = 0x7f0801df;
  public static final int ksad_interstitial_toast_bg = 0x7f0801e0;
  public static final int ksad_interstitial_toast_logo = 0x7f0801e1;
  public static final int ksad_interstitial_unmute = 0x7f0801e2;
  public static final int ksad_interstitial_video_play = 0x7f0801e3;
  public static final int ksad_jinniu_light_sweep = 0x7f0801e4;
  /**
   * The doubled ksad_ksad_ prefix is part of the name; references must spell it in full, because
   * no single-prefix name for these three entries exists in this class.
   */
  public static final int ksad_ksad_reward_btn_blue_bg = 0x7f0801e5;
  public static final int ksad_ksad_reward_follow_btn_follow_bg = 0x7f0801e6;
  public static final int ksad_ksad_reward_follow_btn_follow_unchecked_bg = 0x7f0801e7;
  public static final int ksad_live_icon_corner_badge_bg = 0x7f0801e8;
  public static final int ksad_live_top_back = 0x7f0801e9;
  public static final int ksad_logo_bg_big_radius = 0x7f0801ea;
  public static final int ksad_logo_gray = 0x7f0801eb;
  public static final int ksad_logo_white = 0x7f0801ec;
  public static final int ksad_main_color_card_bg = 0x7f0801ed;
  public static final int ksad_message_toast_2_bg = 0x7f0801ee;
  public static final int ksad_message_toast_bg = 0x7f0801ef;
  /**
   * The value jumps from 0x7f0801ef (ksad_message_toast_bg) to 0x7f0801f4, so four numbers between
   * them have no name here.
   */
  public static final int ksad_native_video_duration_bg = 0x7f0801f4;
  public static final int ksad_navi_back_selector = 0x7f0801f5;
  public static final int ksad_navi_close_selector = 0x7f0801f6;
  public static final int ksad_navigation_back = 0x7f0801f7;
  public static final int ksad_navigation_back_pressed = 0x7f0801f8;
  public static final int ksad_navigation_close = 0x7f0801f9;
  public static final int ksad_navigation_close_pressed = 0x7f0801fa;
  public static final int ksad_notification_control_btn_bg_checked = 0x7f0801fb;
  public static final int ksad_notification_control_btn_bg_unchecked = 0x7f0801fc;
  public static final int ksad_notification_default_icon = 0x7f0801fd;
  public static final int ksad_notification_install_bg = 0x7f0801fe;
  public static final int ksad_notification_progress = 0x7f0801ff;
  public static final int ksad_notification_small_icon = 0x7f080200;
  public static final int ksad_page_close = 0x7f080201;
  public static final int ksad_photo_video_play_icon_2 = 0x7f080202;
  public static final int ksad_play_again_dialog_img = 0x7f080203;
  public static final int ksad_play_again_dialog_img_bg = 0x7f080204;
  public static final int ksad_playable_pre_tips_bg = 0x7f080205;
  public static final int ksad_reward_apk_stars_divider = 0x7f080206;
  public static final int ksad_reward_apk_tags_divider = 0x7f080207;
  public static final int ksad_reward_call_bg = 0x7f080208;
  public static final int ksad_reward_card_bg = 0x7f080209;
  public static final int ksad_reward_card_close = 0x7f08020a;
  public static final int ksad_reward_card_tag_bg = 0x7f08020b;
  public static final int ksad_reward_card_tag_white_bg = 0x7f08020c;
  public static final int ksad_reward_deep_task_icon_bg = 0x7f08020d;
  public static final int ksad_reward_deep_task_view_bg = 0x7f08020e;
  public static final int ksad_reward_follow_add = 0x7f08020f;
  public static final int ksad_reward_follow_arrow_down = 0x7f080210;
  public static final int ksad_reward_gift = 0x7f080211;
  public static final int ksad_reward_install_btn_bg = 0x7f080212;
  public static final int ksad_reward_jinniu_close = 0x7f080213;
  public static final int ksad_reward_live_action_bottom_bg = 0x7f080214;
  public static final int ksad_reward_live_app_download_bg = 0x7f080215;
  public static final int ksad_reward_live_download_progress = 0x7f080216;
  public static final int ksad_reward_live_end_bottom_action_btn_bg = 0x7f080217;
  public static final int ksad_reward_live_end_bottom_bg = 0x7f080218;
  public static final int ksad_reward_live_end_bottom_des_btn_bg = 0x7f080219;
  public static final int ksad_reward_open_land_page_time_bg = 0x7f08021a;
  public static final int ksad_reward_order_card_coupon_divider = 0x7f08021b;
  /**
   * "origrin" is spelled this way in these two names, while id uses "origin" (for example
   * ksad_reward_origin_live_root), so a text search for one spelling will miss the other.
   */
  public static final int ksad_reward_origrin_live_actionbar_bg = 0x7f08021c;
  public static final int ksad_reward_origrin_live_button_bg = 0x7f08021d;
  public static final int ksad_reward_preview_bottom_bg = 0x7f08021e;
  public static final int ksad_reward_preview_close = 0x7f08021f;
  public static final int ksad_reward_preview_top_gift = 0x7f080220;
  public static final int ksad_reward_preview_topbar_progress = 0x7f080221;
  public static final int ksad_reward_red_right_arrow = 0x7f080222;
  /**
   * "recommand" is the spelling here, while ksad_ic_reflux_recommend above uses "recommend"; they
   * are separate entries, 0x7f080223 and 0x7f0801c5.
   */
  public static final int ksad_reward_reflux_recommand = 0x7f080223;
  public static final int ksad_reward_reflux_title_close = 0x7f080224;
  public static final int ksad_reward_step_big_icon_forground = 0x7f080225;
  public static final int ksad_reward_step_icon_bg_unchecked = 0x7f080226;
  public static final int ksad_reward_step_icon_checked = 0x7f080227;
  public static final int ksad_reward_task_dialog_bg = 0x7f080228;
  /**
   * ksad_sdk_logo is 0x7f080229 and ksad_seekbar_btn_slider is 0x7f08022b, so 0x7f08022a has no
   * name in this class.
   */
  public static final int ksad_sdk_logo = 0x7f080229;
  public static final int ksad_seekbar_btn_slider = 0x7f08022b;
  public static final int ksad_seekbar_btn_slider_gray = 0x7f08022c;
  public static final int ksad_shake_center_bg = 0x7f08022d;
  public static final int ksad_shake_layout_bg = 0x7f08022e;
  public static final int ksad_shake_tips_bg = 0x7f08022f;
  public static final int ksad_shake_tips_icon_bg = 0x7f080230;
  public static final int ksad_skip_view_bg = 0x7f080231;
  public static final int ksad_slide_hand = 0x7f080232;
  public static final int ksad_slide_hand_bg = 0x7f080233;
  public static final int ksad_splash_actionbar_bg = 0x7f080235;
  public static final int ksad_splash_bg_slide = 0x7f080237;
  public static final int ksad_splash_default_bgimg = 0x7f080238;
  public static final int ksad_splash_default_icon = 0x7f080239;
  public static final int ksad_splash_endcard_btn_bg = 0x7f08023b;
  public static final int ksad_splash_endcard_close = 0x7f08023c;
  public static final int ksad_splash_endcard_close_bg = 0x7f08023d;
  public static final int ksad_splash_endcard_giftbox = 0x7f08023e;
  public static final int ksad_splash_endcard_title = 0x7f08023f;
  public static final int ksad_splash_float_white_bg = 0x7f080240;
  public static final int ksad_splash_hand = 0x7f080241;
  public static final int ksad_splash_hand_lb = 0x7f080242;
  public static final int ksad_splash_hand_lt = 0x7f080243;
  public static final int ksad_splash_hand_rb = 0x7f080244;
  public static final int ksad_splash_hand_rt = 0x7f080245;
  public static final int ksad_splash_logo = 0x7f080247;
  public static final int ksad_splash_logo_bg = 0x7f080248;
  public static final int ksad_splash_mute = 0x7f080249;
  public static final int ksad_splash_mute_pressed = 0x7f08024a;
  /**
   * The value jumps from 0x7f08024a (ksad_splash_mute_pressed) to 0x7f080252, so seven numbers
   * between them have no name here.
   */
  public static final int ksad_splash_side_bg = 0x7f080252;
  public static final int ksad_splash_sound_selector = 0x7f080258;
  public static final int ksad_splash_unmute = 0x7f080259;
  public static final int ksad_splash_unmute_pressed = 0x7f08025a;
  public static final int ksad_splash_vplus_close = 0x7f08025c;
  public static final int ksad_split_mini_video_close_btn = 0x7f08025d;
  public static final int ksad_star_checked = 0x7f08025e;
  public static final int ksad_star_half = 0x7f08025f;
  public static final int ksad_star_unchecked = 0x7f080260;
  public static final int ksad_tips_card_bg = 0x7f080261;
  public static final int ksad_toast_corner_bg = 0x7f080262;
  public static final int ksad_toast_text = 0x7f080263;
  public static final int ksad_video_actionbar_app_progress = 0x7f080264;
  public static final int ksad_video_actionbar_cover_bg = 0x7f080265;
  public static final int ksad_video_actionbar_cover_normal = 0x7f080266;
  public static final int ksad_video_actionbar_cover_pressed = 0x7f080267;
  public static final int ksad_video_actionbar_h5_bg = 0x7f080268;
  public static final int ksad_video_app_12_bg = 0x7f080269;
  public static final int ksad_video_app_16_bg = 0x7f08026a;
  public static final int ksad_video_app_20_bg = 0x7f08026b;
  public static final int ksad_video_btn_bg = 0x7f08026c;
  public static final int ksad_video_closedialog_bg = 0x7f08026d;
  public static final int ksad_video_install_bg = 0x7f08026e;
  /**
   * The trailing digits sort as characters: '6' before '7' puts ksad_video_play_165 at 0x7f08026f
   * and ksad_video_play_176 at 0x7f080270.
   */
  public static final int ksad_video_play_165 = 0x7f08026f;
  public static final int ksad_video_play_176 = 0x7f080270;
  public static final int ksad_video_player_back_btn = 0x7f080271;
  public static final int ksad_video_player_exit_fullscreen_btn = 0x7f080272;
  public static final int ksad_video_player_fullscreen_btn = 0x7f080273;
  public static final int ksad_video_player_pause_btn = 0x7f080274;
  public static final int ksad_video_player_pause_center = 0x7f080275;
  public static final int ksad_video_player_play_btn = 0x7f080276;
  /**
   * id also has a ksad_video_progress, with the value 0x7f090498; drawable.ksad_video_progress is
   * 0x7f080277, so the qualifier decides which one a caller gets.
   */
  public static final int ksad_video_progress = 0x7f080277;
  public static final int ksad_video_progress_normal = 0x7f080278;
  public static final int ksad_video_reward_deep_task_icon = 0x7f080279;
  public static final int ksad_video_reward_icon = 0x7f08027a;
  public static final int ksad_video_skip_icon = 0x7f08027b;
  public static final int ksad_video_sound_close = 0x7f08027c;
  public static final int ksad_video_sound_open = 0x7f08027d;
  public static final int ksad_video_sound_selector = 0x7f08027e;
  public static final int ksad_web_exit_intercept_dialog_bg = 0x7f08027f;
  public static final int ksad_web_exit_intercept_negative_btn_bg = 0x7f080280;
  public static final int ksad_web_exit_intercept_positive_btn_bg = 0x7f080281;
  public static final int ksad_web_reward_task_img = 0x7f080282;
  public static final int ksad_web_reward_task_text_bg = 0x7f080283;
  public static final int ksad_web_tip_bar_close_button = 0x7f080284;
  /**
   * The native_ names start at 0x7f0802cf, which is 0x4b (75) above ksad_web_tip_bar_close_button
   * at 0x7f080284.
   */
  public static final int native_border = 0x7f0802cf;
  public static final int native_close = 0x7f0802d0;
  public static final int native_msg_background = 0x7f0802d1;
  public static final int native_msg_button = 0x7f0802d2;
  public static final int native_msg_empty_button = 0x7f0802d3;
  public static final int native_msg_full_screen_btn_background = 0x7f0802d4;
  public static final int native_msg_full_screen_icon_background = 0x7f0802d5;
  public static final int native_msg_gif_bg = 0x7f0802d6;
  public static final int native_msg_gif_border = 0x7f0802d7;
  /**
   * The plaque names sort by character, not by the number the digits spell: "11" before "1239"
   * before "456" before "8", which matches the values 0x7f0802d8 through 0x7f0802dd.
   */
  public static final int native_plaque_background11 = 0x7f0802d8;
  public static final int native_plaque_background1239 = 0x7f0802d9;
  public static final int native_plaque_background456 = 0x7f0802da;
  public static final int native_plaque_background456_2 = 0x7f0802db;
  public static final int native_plaque_background456_3 = 0x7f0802dc;
  public static final int native_plaque_background8 = 0x7f0802dd;
  public static final int native_plaque_text_bg456 = 0x7f0802de;
  public static final int native_plaque_text_bg7 = 0x7f0802df;
  public static final int native_plaque_text_bg9 = 0x7f0802e0;
  public static final int native_plaque_title9 = 0x7f0802e1;
  public static final int native_skip_bg = 0x7f0802e2;
  /**
   * tt_appdownloader_ starts at 0x7f08037b, which is 0x99 above native_skip_bg at 0x7f0802e2.
   */
  public static final int tt_appdownloader_action_bg = 0x7f08037b;
  public static final int tt_appdownloader_action_new_bg = 0x7f08037c;
  public static final int tt_appdownloader_ad_detail_download_progress = 0x7f08037d;
  public static final int tt_appdownloader_detail_download_success_bg = 0x7f08037e;
  public static final int tt_appdownloader_download_progress_bar_horizontal = 0x7f08037f;
  public static final int tt_appdownloader_download_progress_bar_horizontal_new = 0x7f080380;
  public static final int tt_appdownloader_download_progress_bar_horizontal_night = 0x7f080381;
  /**
   * ttdownloader_ sorts after tt_appdownloader_ because '_' (0x5f) comes before 'd' (0x64); its
   * first value 0x7f080386 leaves four numbers after 0x7f080381 without a name.
   */
  public static final int ttdownloader_bg_appinfo_btn = 0x7f080386;
  public static final int ttdownloader_bg_appinfo_dialog = 0x7f080387;
  public static final int ttdownloader_bg_button_blue_corner = 0x7f080388;
  /**
   * "kllk" is part of both names as written, and references must match it exactly.
   */
  public static final int ttdownloader_bg_kllk_btn1 = 0x7f080389;
  public static final int ttdownloader_bg_kllk_btn2 = 0x7f08038a;
  public static final int ttdownloader_bg_transparent = 0x7f08038b;
  public static final int ttdownloader_bg_white_corner = 0x7f08038c;
  public static final int ttdownloader_dash_line = 0x7f08038d;
  public static final int ttdownloader_icon_back_arrow = 0x7f08038e;
  public static final int ttdownloader_icon_download = 0x7f08038f;
  public static final int ttdownloader_icon_yes = 0x7f080390;

  /**
   * This is the only constructor and it is private, so it blocks instances; every member is a
   * static constant.
   */
  private drawable() {}
}
