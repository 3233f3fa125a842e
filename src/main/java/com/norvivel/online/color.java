/*
 * Holds named int constants for color entries and nothing else, so there is no state that changes
 * and no order in which calls must be made. Every value shares the upper 16 bits 0x7f06, which
 * keeps these numbers apart from the other holders in this package (0x7f08, 0x7f09, 0x7f0c,
 * 0x7f11). Each field is a compile-time constant, so javac copies the number into every class that
 * reads it, and a changed value needs those readers rebuilt.
 */
package com.norvivel.online;

/**
 * The class is final and has only a private constructor, so it works as a namespace: it cannot be
 * extended, has no instances, and its fields are read as color.name.
 */
public final class color {
  public static final int ksad_88_white = 0x7f06012c;
  public static final int ksad_99_black = 0x7f06012d;
  public static final int ksad_99_white = 0x7f06012e;
  public static final int ksad_black_6c = 0x7f06012f;
  public static final int ksad_black_alpha100 = 0x7f060130;
  public static final int ksad_black_alpha20 = 0x7f060131;
  public static final int ksad_black_alpha35 = 0x7f060132;
  public static final int ksad_black_alpha50 = 0x7f060133;
  public static final int ksad_default_dialog_bg_color = 0x7f060134;
  public static final int ksad_default_privacy_link_color = 0x7f060135;
  public static final int ksad_default_shake_btn_bg_color = 0x7f060136;
  /**
   * The value jumps from 0x7f060136 on the line above to 0x7f060138 here, so the numbers are not
   * dense; look each id up by name and never derive a neighbour by adding one.
   */
  public static final int ksad_gray_9c = 0x7f060138;
  public static final int ksad_jinniu_end_origin_color = 0x7f060139;
  public static final int ksad_no_title_common_dialog_negativebtn_color = 0x7f06013a;
  public static final int ksad_no_title_common_dialog_positivebtn_color = 0x7f06013b;
  public static final int ksad_play_again_horizontal_bg = 0x7f06013c;
  public static final int ksad_play_again_horizontal_bg_light = 0x7f06013d;
  public static final int ksad_playable_pre_tips_icon_bg = 0x7f06013e;
  public static final int ksad_reward_main_color = 0x7f06013f;
  public static final int ksad_reward_original_price = 0x7f060140;
  public static final int ksad_reward_undone_color = 0x7f060141;
  public static final int ksad_secondary_btn_color = 0x7f060142;
  public static final int ksad_shake_icon_bg_start_color = 0x7f060143;
  public static final int ksad_splash_endcard_appdesc_color = 0x7f060144;
  public static final int ksad_splash_endcard_appversion_color = 0x7f060145;
  public static final int ksad_splash_endcard_bg_color = 0x7f060146;
  public static final int ksad_splash_endcard_developer_color = 0x7f060147;
  public static final int ksad_splash_endcard_name_color = 0x7f060148;
  public static final int ksad_splash_endcard_ompliance_color = 0x7f060149;
  public static final int ksad_splash_endcard_title_color = 0x7f06014a;
  public static final int ksad_text_black_222 = 0x7f06014b;
  public static final int ksad_translucent = 0x7f06014c;
  public static final int ksad_white = 0x7f06014d;
  public static final int ksad_white_alpha_20 = 0x7f06014e;
  /**
   * The tt_ group starts at 0x7f06023a, which is 0xec (236) above ksad_white_alpha_20 at
   * 0x7f06014e, and no name in this class falls between them.
   */
  public static final int tt_appdownloader_notification_material_background_color = 0x7f06023a;
  public static final int tt_appdownloader_notification_title_color = 0x7f06023b;
  public static final int tt_appdownloader_s1 = 0x7f06023c;
  public static final int tt_appdownloader_s13 = 0x7f06023d;
  public static final int tt_appdownloader_s18 = 0x7f06023e;
  public static final int tt_appdownloader_s4 = 0x7f06023f;
  public static final int tt_appdownloader_s8 = 0x7f060240;

  /**
   * This is the only constructor and it is private, so nothing outside the class can make an
   * instance; none is needed, because every member is static.
   */
  private color() {}
}
