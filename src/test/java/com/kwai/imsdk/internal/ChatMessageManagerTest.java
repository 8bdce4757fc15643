/*
 * Checks ChatMessageManager for a single conversation. onMessageChanged passes the listener only
 * messages for the manager's target, and keeps drafts out of the stored list and the max seq.
 * sendMessage stores a sent text message. A file message whose file is missing throws only when
 * the sender registered for the app id has an interceptor. Each test uses its own app id, so
 * SenderRegistry state set in one test cannot reach the other.
 */
package com.kwai.imsdk.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.kwai.imsdk.msg.KwaiMessage;
import com.kwai.imsdk.msg.KwaiMsg;

import client.MessageChangeListener;
import core.FileMessage;
import sender.SenderRegistry;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ChatMessageManagerTest {

    /**
     * Builds a message with the given target and sequence numbers, target type 0 and a fixed
     * sender.
     */
    private static KwaiMsg message(String target, long seq, long clientSeq) {
        KwaiMsg message = new KwaiMsg();
        message.target = target;
        message.targetType = 0;
        message.seq = seq;
        message.clientSeq = clientSeq;
        message.sender = "s";
        return message;
    }

    @Test
    public void insertKeepsOnlyThisConversationAndSkipsDrafts() {
        ChatMessageManager manager = new ChatMessageManager("me", "app1", 0, "u1");
        final List<KwaiMessage> heard = new ArrayList<>();
        manager.listener = new MessageChangeListener() {
            @Override
            public void onMessageChanged(int changeType, List<KwaiMessage> messages) {
                heard.addAll(messages);
            }
        };
        KwaiMsg draft = message("u1", 8, 3);
        // outboundStatus 3 is the value this test uses to mark the message as a draft.
        draft.outboundStatus = 3;
        manager.onMessageChanged(1, Arrays.<KwaiMessage>asList(message("u1", 5, 1), message("u2", 9, 2), draft));

        // Worked trace: three messages arrive, and u2's is dropped as another conversation. The
        // draft reaches the listener but not the list, so the list holds 1 message with max seq 5,
        // not the draft's 8, and the listener hears 2.
        assertEquals(1, manager.getMessageList().size());
        assertEquals(5, manager.getMaxSeq());
        assertEquals(2, heard.size());
    }

    @Test
    public void aSentMessageIsKeptAndAMissingFileFailsOnlyWithAnInterceptor() throws Throwable {
        ChatMessageManager manager = new ChatMessageManager("me", "app2", 0, "u1");
        FileMessage file = new FileMessage();
        // There is no interceptor for app2 yet, so the missing file raises nothing, and the
        // message is not stored.
        manager.sendMessage(file);
        assertTrue(manager.getMessageList().isEmpty());

        // An interceptor that does nothing is enough to make the file check run.
        SenderRegistry.INSTANCES.get("app2").interceptor = message -> { };
        try {
            manager.sendMessage(file);
            fail();
        } catch (IllegalArgumentException e) {
            assertEquals("file not exist", e.getMessage());
        }
        KwaiMsg text = message("u1", 0, 7);
        manager.sendMessage(text);
        // After the failed file send, the list holds only the text message.
        assertEquals(Arrays.<KwaiMessage>asList(text), manager.getMessageList());
    }
}
