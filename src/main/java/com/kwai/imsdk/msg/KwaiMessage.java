package com.kwai.imsdk.msg;

/**
 * One IM message. The compiled files name it only as a type; the IM SDK files that read its
 * fields are not compiled yet.
 */
public class KwaiMessage {
}
