/*
 * Answers directory listings of the app's bundled assets from a fixed in-memory table of asset
 * paths instead of asking the asset manager. listAssets makes the requested directory end in the
 * separator, scans the table in order and returns the names of entries lying directly under that
 * directory, relative to it. The table is the only state the class keeps. The split-aware asset
 * helper is consulted only when the table reference is null.
 */
package com.velbeno.gifshow.util;

import android.content.Context;

import com.kwai.plugin.dva.split.SplitAssetHelper;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

/**
 * Holds no instance state; callers use the static table and listAssets directly.
 */
public class AssetList {
  /**
   * Each path is relative to the assets root and uses forward slashes. Top-level files and
   * directories come first as bare names, followed by nested entries spelled out in full. Nested
   * directories such as models/face-tracker-v003 and cfg/a/mode_1 have entries of their own, which
   * is how listing their parent reports them. Results keep table order, so reordering the table
   * reorders listings. An asset under a folder must appear here with its full path, or listAssets
   * will not report it while this table is the source.
   */
  public static final String[] ASSET_PATHS = {
          "saio_res",
          "SyvoRaMerchantHome.png",
          "style_toast_download.json",
          "logo_h.png",
          "style_sheet_share.json",
          "cdn_icons_load_config.json",
          "SDK_Default_Traffic_Texture_Slow.png",
          "models",
          "emoji",
          "style_marquise_pageindicator_orange.json",
          "style_pageindicator_small_orange.json",
          "feed_lottie_guide_longpress",
          "cfg",
          "style_bubble_text_white_bottom.json",
          "style_other_button_center_dialog_red.json",
          "style_tab_small_white_indicator.json",
          "images",
          "commercial_lottie_splash_slide_up",
          "style_switch_button_normal.json",
          "logo_l.png",
          "style_button_medium_white_bg.json",
          "style_button_big_orange_bg.json",
          "style_badge_number.json",
          "SyvoRaMerchantSettlement.png",
          "commonParamsControlConfig.txt",
          "lottie",
          "dtf",
          "wear_zoon_out.png",
          "SDK_SYNC_Default_Way_Point_No_Pass.png",
          "style_tab_primary_left.json",
          "fallback",
          "feed_lottie_picture_progressbar_drag",
          "KrnPresetConfigJson.json",
          "com.smile.gifmaker_20002_pack.bytes",
          "data.bin",
          "style_bubble_table_bottom_horizontal_icon.json",
          "style_loading_gray_dark.json",
          "push_config.json",
          "style_other_button_center_dialog_position.json",
          "style_button_medium_orange_bg.json",
          "default_resolver_config.json",
          "fonts",
          "SDK_Default_Traffic_Texture_Congestion.png",
          "style_pageindicator_small_white.json",
          "commercial_lottie_brand_live",
          "mlkit_barcode_models",
          "main_icon_zoomin_dis.png",
          "style_bubble_text_default_bottom.json",
          "main_bottombtn_down.9.png",
          "style_grid_normal.json",
          "style_button_super_white_bg.json",
          "style_tab_primary_bottom_panel_left.json",
          "lineDashTexture.png",
          "main_icon_zoomout_dis.png",
          "style_bubble_text_default_top.json",
          "style_button_medium_white_border.json",
          "style_alertdialog_destructive.json",
          "style_emptystate_default.json",
          "style_bubble_text_black_right.json",
          "style_button_tiny_grey_border.json",
          "style_badge_normal.json",
          "SyvoRaMerchantDataHome.png",
          "channel.mf",
          "bid-log-key-public.key",
          "style_gradient_button_medium_orange_bg.json",
          "eve",
          "sf_share_init.json",
          "style_sheet_table.json",
          "style_bubble_text_white_left.json",
          "style_toast_failed.json",
          "SDK_Default_Route_Texture_Bule_Arrow.png",
          "darkmapdir",
          "SDK_SYNC_Default_Way_Point_End.png",
          "style_checkbox_fill.json",
          "style_button_tiny_orange_bg.json",
          "style_button_big_orange_border.json",
          "dtf_code_config.json",
          "style_toast_text.json",
          "tk_template",
          "feed_lottie_follow",
          "style_loading_white.json",
          "style_other_button_center_dialog_negative.json",
          "SyvoRaMerchantMessage.png",
          "style_bubble_table_bottom.json",
          "ksm_motion_cdn_load_config.json",
          "style_tab_secondary_orange_indicator.json",
          "style_bottomAlert_two_button.json",
          "futurab.ttf",
          "style_other_button_center_dialog_blue.json",
          "style_bubble_text_black_top.json",
          "SDK_Default_Icon_End.png",
          "style_avatar_medium.json",
          "style_sheet_title_table.json",
          "style_bottomAlert_big_icon.json",
          "style_bubble_table_bottom_horizontal.json",
          "motion_cdn_load_config.json",
          "style_marquise_pageindicator_white.json",
          "style_tab_home_black_indicator.json",
          "style_emptystate_network.json",
          "style_badge_normalwithborder.json",
          "style_letterindex_default.json",
          "feed_lottie_nasa_common_thumb_down_anim_lottie_dark",
          "feed_lottie_kwai_loading",
          "alte-din.ttf",
          "main_topbtn_down.9.png",
          "style_tab_secondary_left.json",
          "style_avatar_big.json",
          "SDK_Default_Route_Texture_Gray_Arrow.png",
          "SDK_Default_Icon_Car.png",
          "style_button_tiny_orange_border.json",
          "style_button_small_orange_bg.json",
          "feed_lottie_danmaku_high_like_selected",
          "CircleDashTexture.png",
          "style_button_small_grey_border.json",
          "main_icon_zoomout.png",
          "style_avatar_little.json",
          "style_bubble_text_white_right.json",
          "style_tab_home_black_indicator_no_underline.json",
          "icon_scale.9.png",
          "osp_din.ttf",
          "feed_lottie_fansclub",
          "SDK_Default_Icon_Start.png",
          "feed_lottie_picture_progressbar_drag_dark",
          "style_alertdialog_standard.json",
          "style_button_big_white_bg.json",
          "style_tab_primary_equal.json",
          "style_button_small_white_border.json",
          "style_icon_button_small_orange_bg.json",
          "style_loading_gray_light.json",
          "style_bubble_text_default_right.json",
          "style_avatar_small.json",
          "style_toast_success.json",
          "filedownloader.properties",
          "wear_zoom_in_pressed.png",
          "style_loading_gray.json",
          "pinyindb",
          "style_other_button_sheet.json",
          "main_bottombtn_up.9.png",
          "SDK_SYNC_Default_Icon_End.png",
          "res.json",
          "react.platform.png",
          "style_badge_small.json",
          "style_button_small_white_bg.json",
          "video_yh_loading_icon.png",
          "sf_share_resource_config.json",
          "SDK_Default_Traffic_Texture_SevereCongestion.png",
          "style_button_big_grey_border.json",
          "style_button_tiny_white_bg.json",
          "style_bubble_text_default_left.json",
          "countries.txt",
          "web",
          "style_other_button_dialog_positive.json",
          "style_button_super_orange_bg.json",
          "SDK_Default_Icon_Passenger.png",
          "style_loading_gradient.json",
          "style_bottomPlantAlert_two_button.json",
          "style_tab_secondary_equal.json",
          "style_checkbox_stroke.json",
          "style_seekbar_normal.json",
          "style_bottomAlert_single_button.json",
          "line_texture.png",
          "feed_lottie_nasa_common_thumb_down_anim_lottie",
          "SDK_SYNC_Default_Way_Point_Start.png",
          "main_icon_zoomin.png",
          "SDK_SYNC_Default_Way_Point_Passed.png",
          "SDK_Default_Traffic_Texture_Smooth.png",
          "SyvoRaMerchantGoods.png",
          "wear_zoom_out_pressed.png",
          "style_bubble_table_top.json",
          "style_button_medium_grey_border.json",
          "ksm_cdn_icons_load_config.json",
          "style_other_button_dialog_negative.json",
          "style_tab_tag_left.json",
          "feed_lottie_danmaku_high_like_normal",
          "style_tab_primary_navigation.json",
          "style_button_medium_orange_border.json",
          "style_button_medium_secondary_border.json",
          "style_bubble_text_white_top.json",
          "wear_zoom_in.png",
          "feed_lottie_speed_2x",
          "style_avatar_large.json",
          "style_datepicker_area.json",
          "style_datepicker_time.json",
          "style_tab_secondary_orange_indicator_no_underline.json",
          "style_bubble_text_black_left.json",
          "style_button_super_grey_border.json",
          "feed_lottie_click",
          "feed_lottie_check",
          "SDK_SYNC_Default_Icon_Start.png",
          "style_button_big_white_border.json",
          "main_topbtn_up.9.png",
          "style_button_super_orange_border.json",
          "style_bubble_text_black_bottom.json",
          "style_bottomPlantAlert_single_button.json",
          "style_button_small_orange_border.json",
          "style_tab_primary_bottom_panel_equal.json",
          "style_datepicker_degree.json",
          "toyger.face.dat",
          "dva_plugin_config.json",
    "saio_res/zt_67585af7-ebdf-4a34-9362-0adde40b8d0e.png","saio_res/zt_235c8e78-c80a-4a8d-8791-7e0dc68d392e.png","saio_res/zt_5059fbc5-cce9-4393-a49e-1dda976617c4.png","saio_res/zt_7e46b28a-8c93-4940-8238-4c60e64e3c81.png","saio_res/zt_0dc6922f-e3ee-4c57-8eb1-b72d86635497.png","saio_res/zt_5bbcf3cd-727b-48ab-b4b4-5f01e61ee9a5.png","saio_res/zt_bbd910da-fda5-49e7-8667-f57200dac474.png","saio_res/zt_002a7b0a-7ae6-4000-93af-60c2d63176fe.png","saio_res/zt_0d2aa853-8455-41b5-b06c-9a36680ef3f0.png","saio_res/zt_010a11c6-f2cb-4016-887d-0d958aef1534.png","saio_res/zt_0adf377a-7aae-49ca-9d5b-929e68c588c9.png","saio_res/zt_455dbffe-35f7-4ee5-9d5c-3baae8dbed9f.png","models/face-tracker-v003","models/face-tracker-v003/face-alignment-v331-i8","models/face-tracker-v003/yt_model_config.ini","models/face-tracker-v003/face-detector-v535-i8","models/face-tracker-v003/files_md5","models/face-tracker-v003/face-alignment-v331-i8/1102_mbv2_p1_eye.opt_bin.tnnproto","models/face-tracker-v003/face-alignment-v331-i8/1105_mbv2_eye_ch3.opt.tnnmodel","models/face-tracker-v003/face-alignment-v331-i8/1105_mbv2_eye_ch3.opt_bin.tnnproto","models/face-tracker-v003/face-alignment-v331-i8/1102_mbv2_p1_eye.opt.tnnmodel","models/face-tracker-v003/face-alignment-v331-i8/config_sparse.ini","models/face-tracker-v003/face-detector-v535-i8/config_detector.ini","models/face-tracker-v003/face-detector-v535-i8/acn_535_net2_36.tnnmodel","models/face-tracker-v003/face-detector-v535-i8/acn_536_net1_mobileone1000_bin.tnnproto","models/face-tracker-v003/face-detector-v535-i8/acn_535_net2_36_bin.tnnproto","models/face-tracker-v003/face-detector-v535-i8/acn_536_net1_mobileone1000.tnnmodel","emoji/0xD83D0xDE0B.png","emoji/0xD83D0xDE19.png","emoji/0xD83D0xDE15.png","emoji/0xD83D0xDE31.png","emoji/0xD83D0xDE07.png","emoji/0xD83E0xDD14.png","emoji/0xD83D0xDE27.png","emoji/0xD83D0xDE1D.png","emoji/0xD83D0xDE43.png","emoji/0xD83D0xDE00.png","emoji/0xD83D0xDE03.png","emoji/0xD83D0xDE11.png","emoji/0xD83D0xDE20.png","emoji/0xD83E0xDD10.png","emoji/0xD83D0xDE0E.png","emoji/0xD83D0xDE2B.png","emoji/0xD83D0xDE35.png","emoji/0xD83D0xDE1A.png","emoji/0xD83D0xDE34.png","emoji/0xD83D0xDE18.png","emoji/0xD83D0xDE16.png","emoji/0xD83D0xDE2A.png","emoji/0xD83D0xDE24.png","emoji/0xD83D0xDE0C.png","emoji/0xD83E0xDD15.png","emoji/0xD83D0xDE01.png","emoji/0xD83D0xDE2F.png","emoji/0xD83D0xDE44.png","emoji/0xD83D0xDE30.png","emoji/0xD83D0xDE1E.png","emoji/0xD83D0xDE12.png","emoji/0x263A.png","emoji/0xD83D0xDE2E.png","emoji/0xD83D0xDE06.png","emoji/0xD83D0xDE02.png","emoji/0xD83E0xDD11.png","emoji/0xD83D0xDE28.png","emoji/0xD83D0xDE23.png","emoji/0xD83D0xDE17.png","emoji/0xD83D0xDE25.png","emoji/0xD83D0xDE09.png","emoji/0xD83D0xDE41.png","emoji/0xD83D0xDE0D.png","emoji/0xD83D0xDE1B.png","emoji/0xD83D0xDE33.png","emoji/0xD83D0xDE13.png","emoji/0xD83D0xDE2D.png","emoji/emoji_order.txt","emoji/0xD83E0xDD12.png","emoji/0xD83D0xDE37.png","emoji/0xD83D0xDE1F.png","emoji/0xD83D0xDE29.png","emoji/0xD83D0xDE22.png","emoji/0xD83D0xDE05.png","emoji/0x2639.png","emoji/0xD83E0xDD17.png","emoji/0xD83D0xDE42.png","emoji/0xD83D0xDE32.png","emoji/0xD83D0xDE1C.png","emoji/0xD83D0xDE14.png","emoji/0xD83D0xDE26.png","emoji/0xD83D0xDE0A.png","emoji/0xD83E0xDD13.png","emoji/0xD83D0xDE04.png","emoji/0xD83D0xDE21.png","emoji/0xD83D0xDE10.png","emoji/0xD83D0xDE36.png","emoji/0xD83D0xDE0F.png","emoji/0xD83D0xDE2C.png","feed_lottie_guide_longpress/images","feed_lottie_guide_longpress/data.json","feed_lottie_guide_longpress/images/img_0.png","cfg/a","cfg/a/mode_1","cfg/a/DVHotcity.cfg","cfg/a/DVHotMap.cfg","cfg/a/mode_2","cfg/a/DVDirectory.cfg","cfg/a/DVVersion_pkg.cfg","cfg/a/DVStreet.cfg","cfg/a/street.sty","cfg/a/DVSDirectory.cfg","cfg/a/mode_1/traffic.sty","cfg/a/mode_1/reduct.sty","cfg/a/mode_1/traffic.rs","cfg/a/mode_1/reduct.rs","cfg/a/mode_1/map.rs","cfg/a/mode_1/map.sty","cfg/a/mode_1/indoor.sty","cfg/a/mode_1/indoor.rs","cfg/a/mode_2/map.sty","cfg/a/mode_2/map.rs","images/heart_blue.png","images/heart_p.png","images/heart_yellow.png","images/heart_pink.png","commercial_lottie_splash_slide_up/data.json","lottie/heart_images","lottie/heart_images/img_1.png","lottie/heart_images/img_4.png","lottie/heart_images/img_2.png","lottie/heart_images/img_3.png","lottie/heart_images/img_6.png","lottie/heart_images/img_0.png","lottie/heart_images/img_5.png","dtf/audio","dtf/audio/dtf_blink.mp3","dtf/audio/dtf_stay.mp3","dtf/audio/dtf_away.mp3","dtf/audio/dtf_light.mp3","dtf/audio/dtf_angle.mp3","dtf/audio/dtf_too_more_face.mp3","dtf/audio/dtf_right_yaw.mp3","dtf/audio/dtf_integrity.mp3","dtf/audio/dtf_closer.mp3","dtf/audio/dtf_left_yaw.mp3","fallback/yoda_appconfig_debug.json","fallback/yoda_appconfig.json","feed_lottie_picture_progressbar_drag/data.json","fonts/AvenirNext-BoldItalic.ttf","fonts/Alibaba-PuHuiTi-Bold.ttf","commercial_lottie_brand_live/data.json","mlkit_barcode_models/barcode_ssd_mobilenet_v1_dmp25_quant.tflite","mlkit_barcode_models/oned_auto_regressor_mobile.tflite","mlkit_barcode_models/oned_feature_extractor_mobile.tflite","eve/EveLuaKit_3.zip","darkmapdir/custom_map_config_DARK.sty","tk_template/SearchEntry_1.0.0_66.android.tk.jpg","feed_lottie_follow/data.json","feed_lottie_nasa_common_thumb_down_anim_lottie_dark/data.json","feed_lottie_kwai_loading/data.json","feed_lottie_danmaku_high_like_selected/data.json","feed_lottie_fansclub/data.json","feed_lottie_picture_progressbar_drag_dark/data.json","pinyindb/unicode_to_hanyu_pinyin.txt","web/index.html","feed_lottie_nasa_common_thumb_down_anim_lottie/data.json","feed_lottie_danmaku_high_like_normal/data.json","feed_lottie_speed_2x/data.json","feed_lottie_click/data.json","feed_lottie_check/data.json"
  };

  /**
   * Returns the names directly under path, each relative to path. Example: path "dtf" becomes
   * "dtf/"; the entry "dtf/audio" matches and yields "audio", while "dtf/audio/dtf_blink.mp3" is
   * skipped because a separator follows the prefix, so the result is {"audio"}. A path naming a
   * file or an unknown folder yields an empty array rather than an exception. A trailing slash
   * makes no difference. Only the fallback listing can raise the declared IOException; the table
   * scan cannot.
   */
  public static String[] listAssets(Context context, String path) throws IOException {
    // While the table is present it is the sole source, so results reflect only what is listed in
    // it, not what is actually packaged.
    if (ASSET_PATHS != null) {
      // On Android the separator is "/", matching the table's spelling. Appending it makes the
      // prefix test match whole folder names. Without it, "feed_lottie_picture_progressbar_drag"
      // would also match its "feed_lottie_picture_progressbar_drag_dark" sibling and that
      // sibling's data.json, and "dtf" would match "dtf_code_config.json". An empty path turns
      // into the separator alone, which no table entry starts with, so it yields an empty array.
      if (!path.endsWith(File.separator)) {
        path = path + File.separator;
      }
      // Collects matches in table order. Nothing removes duplicates, so a path listed twice in the
      // table is returned twice.
      ArrayList<String> result = new ArrayList<>();
      for (String asset : ASSET_PATHS) {
        // This is a prefix test on the full path, not a contains check. For example,
        // "cfg/a/mode_1/map.sty" is considered when asking under "cfg/", "cfg/a/" or
        // "cfg/a/mode_1/", and it is kept only for the last one.
        if (asset.startsWith(path)) {
          // Because the entry starts with path, indexOf returns 0 and start is just path.length().
          // For "emoji/" that is 6, so "emoji/0x263A.png" is cut to "0x263A.png".
          int start = asset.indexOf(path) + path.length();
          // only direct children of the directory, not deeper entries
          if (asset.indexOf(File.separator, start) <= 0) {
            // indexOf returns -1 when no separator follows, and otherwise an index of at least
            // start, which is positive. The test therefore keeps exactly the entries with no
            // further separator. For "models/", "models/face-tracker-v003" passes as
            // "face-tracker-v003", while "models/face-tracker-v003/files_md5" fails because its
            // separator is at 24.
            result.add(asset.substring(start));
          }
        }
      }
      // Copies the matches into an array sized to their count. With no matches this is a
      // zero-length array, not null.
      String[] r = new String[result.size()];
      result.toArray(r);
      return r;
    }
    // Without a table, the listing comes from the split-aware asset helper over the context's
    // AssetManager.
    return SplitAssetHelper.list(context.getAssets(), path);
  }
}
