package com.google.firebase.firebase_common;

public final class R {
  private R() {
  }

  public static final class attr {
    public static final int font=0x7f040104;
    public static final int fontProviderAuthority=0x7f040106;
    public static final int fontProviderCerts=0x7f040107;
    public static final int fontProviderFetchStrategy=0x7f040108;
    public static final int fontProviderFetchTimeout=0x7f040109;
    public static final int fontProviderPackage=0x7f04010a;
    public static final int fontProviderQuery=0x7f04010b;
    public static final int fontStyle=0x7f04010c;
    public static final int fontWeight=0x7f04010e;

    private attr() {
    }
  }

  public static final class bool {
    public static final int abc_action_bar_embed_tabs=0x7f050000;

    private bool() {
    }
  }

  public static final class color {
    public static final int notification_action_color_filter=0x7f0600b5;
    public static final int notification_icon_bg_color=0x7f0600b6;
    public static final int notification_material_background_media_default_color=0x7f0600b7;
    public static final int primary_text_default_material_dark=0x7f0600bc;
    public static final int ripple_material_light=0x7f0600c1;
    public static final int secondary_text_default_material_dark=0x7f0600c2;
    public static final int secondary_text_default_material_light=0x7f0600c3;

    private color() {
    }
  }

  public static final class dimen {
    public static final int compat_button_inset_horizontal_material=0x7f070072;
    public static final int compat_button_inset_vertical_material=0x7f070073;
    public static final int compat_button_padding_horizontal_material=0x7f070074;
    public static final int compat_button_padding_vertical_material=0x7f070075;
    public static final int compat_control_corner_material=0x7f070076;
    public static final int notification_action_icon_size=0x7f070109;
    public static final int notification_action_text_size=0x7f07010a;
    public static final int notification_big_circle_margin=0x7f07010b;
    public static final int notification_content_margin_start=0x7f07010c;
    public static final int notification_large_icon_height=0x7f07010d;
    public static final int notification_large_icon_width=0x7f07010e;
    public static final int notification_main_column_padding_top=0x7f07010f;
    public static final int notification_media_narrow_margin=0x7f070110;
    public static final int notification_right_icon_size=0x7f070111;
    public static final int notification_right_side_padding_top=0x7f070112;
    public static final int notification_small_icon_background_padding=0x7f070113;
    public static final int notification_small_icon_size_as_large=0x7f070114;
    public static final int notification_subtext_size=0x7f070115;
    public static final int notification_top_pad=0x7f070116;
    public static final int notification_top_pad_large_text=0x7f070117;

    private dimen() {
    }
  }

  public static final class drawable {
    public static final int notification_action_background=0x7f0801bf;
    public static final int notification_bg=0x7f0801c1;
    public static final int notification_bg_low=0x7f0801c2;
    public static final int notification_bg_low_normal=0x7f0801c3;
    public static final int notification_bg_low_pressed=0x7f0801c4;
    public static final int notification_bg_normal=0x7f0801c5;
    public static final int notification_bg_normal_pressed=0x7f0801c6;
    public static final int notification_icon_background=0x7f0801c7;
    public static final int notification_template_icon_bg=0x7f0801c8;
    public static final int notification_template_icon_low_bg=0x7f0801c9;
    public static final int notification_tile_bg=0x7f0801ca;
    public static final int notify_panel_notification_icon_bg=0x7f0801cb;

    private drawable() {
    }
  }

  public static final class id {
    public static final int action0=0x7f090027;
    public static final int action_container=0x7f090033;
    public static final int action_divider=0x7f090038;
    public static final int action_image=0x7f09003e;
    public static final int action_text=0x7f090050;
    public static final int actions=0x7f090053;
    public static final int async=0x7f090065;
    public static final int blocking=0x7f09007c;
    public static final int cancel_action=0x7f0900b3;
    public static final int chronometer=0x7f0900c6;
    public static final int end_padder=0x7f090126;
    public static final int forever=0x7f090155;
    public static final int icon=0x7f090180;
    public static final int icon_group=0x7f090181;
    public static final int info=0x7f09018e;
    public static final int italic=0x7f0901a0;
    public static final int line1=0x7f09023b;
    public static final int line3=0x7f09023c;
    public static final int media_actions=0x7f09026c;
    public static final int normal=0x7f09027e;
    public static final int notification_background=0x7f09027f;
    public static final int notification_main_column=0x7f090280;
    public static final int notification_main_column_container=0x7f090281;
    public static final int right_icon=0x7f0902bb;
    public static final int right_side=0x7f0902bc;
    public static final int status_bar_latest_event_content=0x7f090305;
    public static final int text=0x7f09033b;
    public static final int text2=0x7f09033c;
    public static final int time=0x7f090350;
    public static final int title=0x7f090352;

    private id() {
    }
  }

  public static final class integer {
    public static final int cancel_button_image_alpha=0x7f0a0004;
    public static final int google_play_services_version=0x7f0a0008;
    public static final int status_bar_notification_info_maxnum=0x7f0a000f;

    private integer() {
    }
  }

  public static final class layout {
    public static final int notification_action=0x7f0c0099;
    public static final int notification_action_tombstone=0x7f0c009a;
    public static final int notification_media_action=0x7f0c009b;
    public static final int notification_media_cancel_action=0x7f0c009c;
    public static final int notification_template_big_media=0x7f0c009d;
    public static final int notification_template_big_media_custom=0x7f0c009e;
    public static final int notification_template_big_media_narrow=0x7f0c009f;
    public static final int notification_template_big_media_narrow_custom=0x7f0c00a0;
    public static final int notification_template_custom_big=0x7f0c00a1;
    public static final int notification_template_icon_group=0x7f0c00a2;
    public static final int notification_template_lines_media=0x7f0c00a3;
    public static final int notification_template_media=0x7f0c00a4;
    public static final int notification_template_media_custom=0x7f0c00a5;
    public static final int notification_template_part_chronometer=0x7f0c00a6;
    public static final int notification_template_part_time=0x7f0c00a7;

    private layout() {
    }
  }

  public static final class string {
    public static final int common_google_play_services_unknown_issue=0x7f10056f;
    public static final int status_bar_notification_info_overflow=0x7f101467;

    private string() {
    }
  }

  public static final class style {
    public static final int TextAppearance_Compat_Notification=0x7f110139;
    public static final int TextAppearance_Compat_Notification_Info=0x7f11013a;
    public static final int TextAppearance_Compat_Notification_Info_Media=0x7f11013b;
    public static final int TextAppearance_Compat_Notification_Line2=0x7f11013c;
    public static final int TextAppearance_Compat_Notification_Line2_Media=0x7f11013d;
    public static final int TextAppearance_Compat_Notification_Media=0x7f11013e;
    public static final int TextAppearance_Compat_Notification_Time=0x7f11013f;
    public static final int TextAppearance_Compat_Notification_Time_Media=0x7f110140;
    public static final int TextAppearance_Compat_Notification_Title=0x7f110141;
    public static final int TextAppearance_Compat_Notification_Title_Media=0x7f110142;
    public static final int Widget_Compat_NotificationActionContainer=0x7f1101eb;
    public static final int Widget_Compat_NotificationActionText=0x7f1101ec;

    private style() {
    }
  }

  public static final class styleable {
    public static final int[] FontFamily= { 0x7f040106, 0x7f040107, 0x7f040108, 0x7f040109, 0x7f04010a, 0x7f04010b };
    public static final int FontFamily_fontProviderAuthority=0x00000000;
    public static final int FontFamily_fontProviderCerts=0x00000001;
    public static final int FontFamily_fontProviderFetchStrategy=0x00000002;
    public static final int FontFamily_fontProviderFetchTimeout=0x00000003;
    public static final int FontFamily_fontProviderPackage=0x00000004;
    public static final int FontFamily_fontProviderQuery=0x00000005;
    public static final int[] FontFamilyFont= { 0x01010532, 0x01010533, 0x0101053f, 0x0101056f, 0x01010570, 0x7f040104, 0x7f04010c, 0x7f04010d, 0x7f04010e, 0x7f0402d6 };
    public static final int FontFamilyFont_android_font=0x00000000;
    public static final int FontFamilyFont_android_fontStyle=0x00000002;
    public static final int FontFamilyFont_android_fontVariationSettings=0x00000004;
    public static final int FontFamilyFont_android_fontWeight=0x00000001;
    public static final int FontFamilyFont_android_ttcIndex=0x00000003;
    public static final int FontFamilyFont_font=0x00000005;
    public static final int FontFamilyFont_fontStyle=0x00000006;
    public static final int FontFamilyFont_fontVariationSettings=0x00000007;
    public static final int FontFamilyFont_fontWeight=0x00000008;
    public static final int FontFamilyFont_ttcIndex=0x00000009;

    private styleable() {
    }
  }
}
