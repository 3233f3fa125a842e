/*
 * Names int constants for string entries, from 0x7f110071 up to 0x7f1101d9, in two runs: ksad_
 * names up to 0x7f110098 and tt_appdownloader_ names from 0x7f1101a9. Nothing is computed, and
 * there is no state or call order; callers only read the fields.
 */
package com.norvivel.online;

/**
 * String resource ids with the shared prefix 0x7f11. This class name differs from java.lang.String
 * only in case, so inside com.norvivel.online, string.x means this holder. The constants are inlined
 * into callers, so a value change needs those callers rebuilt.
 */
public final class string {
  /**
   * This is the lowest value in the class, 0x7f110071; the ksad_ entries after it rise by one each
   * as far as 0x7f110091.
   */
  public static final int ksad_ad_default_username_normal = 0x7f110071;
  public static final int ksad_card_tips_interested = 0x7f110072;
  public static final int ksad_card_tips_pre = 0x7f110073;
  public static final int ksad_click_immediate = 0x7f110074;
  public static final int ksad_data_error_toast = 0x7f110075;
  public static final int ksad_deep_link_dialog_content = 0x7f110076;
  public static final int ksad_default_no_more_tip_or_toast_txt = 0x7f110077;
  public static final int ksad_download_kwai_waiting = 0x7f110078;
  public static final int ksad_half_page_loading_error_tip = 0x7f110079;
  /**
   * layout also has a ksad_install_tips, with the value 0x7f0c00e1; this string constant is
   * 0x7f11007a.
   */
  public static final int ksad_install_tips = 0x7f11007a;
  public static final int ksad_launch_tips = 0x7f11007b;
  public static final int ksad_leave_persist = 0x7f11007c;
  public static final int ksad_left_slide_to_next = 0x7f11007d;
  /**
   * This name differs from drawable.ksad_ad_live_end (0x7f080194); the two are separate entries of
   * different kinds.
   */
  public static final int ksad_live_end = 0x7f11007e;
  public static final int ksad_network_error_toast = 0x7f11007f;
  public static final int ksad_no_title_common_dialog_negativebtn_title = 0x7f110080;
  public static final int ksad_no_title_common_dialog_positivebtn_title = 0x7f110081;
  public static final int ksad_page_load_no_more_tip = 0x7f110082;
  public static final int ksad_page_loading_data_error_sub_title = 0x7f110083;
  public static final int ksad_page_loading_data_error_title = 0x7f110084;
  public static final int ksad_page_loading_error_retry = 0x7f110085;
  public static final int ksad_page_loading_network_error_sub_title = 0x7f110086;
  public static final int ksad_page_loading_network_error_title = 0x7f110087;
  public static final int ksad_request_install_content = 0x7f110088;
  /**
   * "nagative" is the spelling in this name, while ksad_no_title_common_dialog_negativebtn_title
   * above uses "negative"; references must match each one exactly.
   */
  public static final int ksad_request_install_nagative = 0x7f110089;
  public static final int ksad_request_install_positive = 0x7f11008a;
  public static final int ksad_request_install_title = 0x7f11008b;
  public static final int ksad_reward_playable_load_error_toast = 0x7f11008c;
  public static final int ksad_reward_success_tip = 0x7f11008d;
  public static final int ksad_right_slide_to_return = 0x7f11008e;
  public static final int ksad_see_detail = 0x7f11008f;
  public static final int ksad_skip_text = 0x7f110090;
  public static final int ksad_splash_preload_tips_text = 0x7f110091;
  /**
   * The value jumps from 0x7f110091 (ksad_splash_preload_tips_text) to 0x7f110098, so six numbers
   * between them have no name here.
   */
  public static final int ksad_watch_continue = 0x7f110098;
  /**
   * The tt_appdownloader_ run starts at 0x7f1101a9, which is 0x111 (273) above ksad_watch_continue
   * at 0x7f110098.
   */
  public static final int tt_appdownloader_button_cancel_download = 0x7f1101a9;
  public static final int tt_appdownloader_button_queue_for_wifi = 0x7f1101aa;
  public static final int tt_appdownloader_button_start_now = 0x7f1101ab;
  public static final int tt_appdownloader_download_percent = 0x7f1101ac;
  public static final int tt_appdownloader_download_remaining = 0x7f1101ad;
  public static final int tt_appdownloader_download_unknown_title = 0x7f1101ae;
  /**
   * The three duration names sort by 'h', 'm', 's', giving hours 0x7f1101af, minutes 0x7f1101b0
   * and seconds 0x7f1101b1.
   */
  public static final int tt_appdownloader_duration_hours = 0x7f1101af;
  public static final int tt_appdownloader_duration_minutes = 0x7f1101b0;
  public static final int tt_appdownloader_duration_seconds = 0x7f1101b1;
  public static final int tt_appdownloader_jump_unknown_source = 0x7f1101b2;
  public static final int tt_appdownloader_label_cancel = 0x7f1101b3;
  public static final int tt_appdownloader_label_cancel_directly = 0x7f1101b4;
  public static final int tt_appdownloader_label_ok = 0x7f1101b5;
  public static final int tt_appdownloader_label_reserve_wifi = 0x7f1101b6;
  public static final int tt_appdownloader_notification_download = 0x7f1101b7;
  public static final int tt_appdownloader_notification_download_complete_open = 0x7f1101b8;
  public static final int tt_appdownloader_notification_download_complete_with_install = 0x7f1101b9;
  public static final int tt_appdownloader_notification_download_complete_without_install = 0x7f1101ba;
  public static final int tt_appdownloader_notification_download_continue = 0x7f1101bb;
  public static final int tt_appdownloader_notification_download_delete = 0x7f1101bc;
  public static final int tt_appdownloader_notification_download_failed = 0x7f1101bd;
  public static final int tt_appdownloader_notification_download_install = 0x7f1101be;
  public static final int tt_appdownloader_notification_download_open = 0x7f1101bf;
  public static final int tt_appdownloader_notification_download_pause = 0x7f1101c0;
  public static final int tt_appdownloader_notification_download_restart = 0x7f1101c1;
  public static final int tt_appdownloader_notification_download_resume = 0x7f1101c2;
  public static final int tt_appdownloader_notification_download_space_failed = 0x7f1101c3;
  public static final int tt_appdownloader_notification_download_waiting_net = 0x7f1101c4;
  public static final int tt_appdownloader_notification_download_waiting_wifi = 0x7f1101c5;
  public static final int tt_appdownloader_notification_downloading = 0x7f1101c6;
  public static final int tt_appdownloader_notification_install_finished_open = 0x7f1101c7;
  public static final int tt_appdownloader_notification_insufficient_space_error = 0x7f1101c8;
  public static final int tt_appdownloader_notification_need_wifi_for_size = 0x7f1101c9;
  public static final int tt_appdownloader_notification_no_internet_error = 0x7f1101ca;
  public static final int tt_appdownloader_notification_no_wifi_and_in_net = 0x7f1101cb;
  public static final int tt_appdownloader_notification_paused_in_background = 0x7f1101cc;
  public static final int tt_appdownloader_notification_pausing = 0x7f1101cd;
  public static final int tt_appdownloader_notification_prepare = 0x7f1101ce;
  public static final int tt_appdownloader_notification_request_btn_no = 0x7f1101cf;
  public static final int tt_appdownloader_notification_request_btn_yes = 0x7f1101d0;
  public static final int tt_appdownloader_notification_request_message = 0x7f1101d1;
  public static final int tt_appdownloader_notification_request_title = 0x7f1101d2;
  public static final int tt_appdownloader_notification_waiting_download_complete_handler = 0x7f1101d3;
  public static final int tt_appdownloader_resume_in_wifi = 0x7f1101d4;
  public static final int tt_appdownloader_tip = 0x7f1101d5;
  public static final int tt_appdownloader_wifi_recommended_body = 0x7f1101d6;
  public static final int tt_appdownloader_wifi_recommended_title = 0x7f1101d7;
  public static final int tt_appdownloader_wifi_required_body = 0x7f1101d8;
  /**
   * This is the highest value, 0x7f1101d9; the 49 tt_appdownloader_ entries fill 0x7f1101a9
   * through 0x7f1101d9 with no number left out.
   */
  public static final int tt_appdownloader_wifi_required_title = 0x7f1101d9;

  /**
   * This is the only constructor and it is private, so no instance can exist; access is static
   * only.
   */
  private string() {}
}
