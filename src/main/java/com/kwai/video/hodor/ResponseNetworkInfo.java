package com.kwai.video.hodor;

import com.kwai.video.hodor.anotations.AccessedByNative;

/** The engine's account of one HTTP response: status, protocol, size and its times in ms. */
public class ResponseNetworkInfo {
  @AccessedByNative
  public int response_code;
  @AccessedByNative
  public String status = "";
  @AccessedByNative
  public String protocol = "";
  @AccessedByNative
  public String content_type = "";
  @AccessedByNative
  public int error_code;
  @AccessedByNative
  public String error_msg = "";
  @AccessedByNative
  public long expected_bytes;
  @AccessedByNative
  public long net_start_time;
  @AccessedByNative
  public long net_end_time;
  @AccessedByNative
  public long net_dl_cost;
  @AccessedByNative
  public long net_callback_cost;
}
