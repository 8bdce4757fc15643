package com.kwai.imsdk.msg;

/**
 * Stand-in for the IM SDK's message (not served by any registry): one message of a conversation,
 * as the share and chat code hands it to the IM plugin and the packet handlers build it.
 */
public class KwaiMsg extends ImMessage {
}
