package com.kwai.imsdk.msg;

/**
 * The IM message a share's retry carries (app/share/action/GarneVioTask). Nothing reads its fields.
 */
public class ImMessage extends KwaiMessage {
}
