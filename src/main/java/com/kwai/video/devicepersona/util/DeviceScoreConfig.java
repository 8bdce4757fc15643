/*
 * Maps a device score record from JSON through Gson @SerializedName keys into fifteen public
 * fields: thirteen floats and two strings.
 */
package com.kwai.video.devicepersona.util;

import com.kwai.robust.PatchProxy;

import com.google.gson.annotations.SerializedName;

public class DeviceScoreConfig {

  /**
   * Sets 0 for every float and null for both strings, matching Java's defaults, so any key missing
   * from the JSON reads as 0 or null.
   */
  public DeviceScoreConfig() {
    // When the patch proxy handles construction, the assignments are skipped, but the resulting
    // values are the same.
    if (PatchProxy.applyVoid(this, DeviceScoreConfig.class, "1")) {
      return;
    }
    this.general_score = 0;
    this.cpu_face_magic = 0;
    this.cpu_board = null;
    this.cpu_guassianblur = 0;
    this.gpu_face_beauty = 0;
    this.general_score_third_party = 0;
    this.cpu_standard_score = 0;
    this.gpu_standard_score = 0;
    this.screen_resolution = null;
    this.gpu_kuaishou_score = 0;
    this.memory_kuaishou_score = 0;
    this.face_beauty_clarity = 0;
    this.io_kuaishou_score = 0;
    this.hardware_score = 0;
    this.cpu_kuaishou_score = 0;
  }

  @SerializedName("general_score")
  public float general_score;

  @SerializedName("cpu_face_magic")
  public float cpu_face_magic;

  /**
   * One of the two string fields; it stays null when the JSON lacks the key.
   */
  @SerializedName("cpu_board")
  public String cpu_board;

  @SerializedName("cpu_guassianblur")
  public float cpu_guassianblur;

  @SerializedName("gpu_face_beauty")
  public float gpu_face_beauty;

  @SerializedName("general_score_third_party")
  public float general_score_third_party;

  @SerializedName("cpu_standard_score")
  public float cpu_standard_score;

  @SerializedName("gpu_standard_score")
  public float gpu_standard_score;

  @SerializedName("screen_resolution")
  public String screen_resolution;

  @SerializedName("gpu_kuaishou_score")
  public float gpu_kuaishou_score;

  @SerializedName("memory_kuaishou_score")
  public float memory_kuaishou_score;

  @SerializedName("face_beauty_clarity")
  public float face_beauty_clarity;

  @SerializedName("io_kuaishou_score")
  public float io_kuaishou_score;

  @SerializedName("hardware_score")
  public float hardware_score;

  @SerializedName("cpu_kuaishou_score")
  public float cpu_kuaishou_score;
}
