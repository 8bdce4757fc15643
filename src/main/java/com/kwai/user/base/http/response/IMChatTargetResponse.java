package com.kwai.user.base.http.response;

/**
 * The answer of the chat targets request (chatTargetInfo/batchGet).
 */
public class IMChatTargetResponse {
}
