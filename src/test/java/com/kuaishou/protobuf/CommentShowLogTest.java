/*
 * Checks the comment-show log classes under kotlinx ProtoBuf. An empty byte array must decode to a
 * log with no pages, and a log with one page and one feed must survive encoding and decoding. The
 * bytes of one page must be readable by the nano class of the same name, with its fields in place.
 */
package com.kuaishou.protobuf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.protobuf.nano.MessageNano;
import com.kuaishou.protobuf.log.commentshow.ClientCommentShowFeed;
import com.kuaishou.protobuf.log.commentshow.ClientCommentShowLog;
import com.kuaishou.protobuf.log.commentshow.ClientCommentShowPage;
import com.kuaishou.protobuf.log.commentshow.nano.ClientCommentShowLogs;

import java.util.List;

import kotlinx.serialization.protobuf.ProtoBuf;

import org.junit.Test;

public class CommentShowLogTest {

    @Test
    public void logWithoutPagesDecodesToEmptyListAndPagesRoundTrip() {
        ProtoBuf proto = ProtoBuf.Default;
        // Zero bytes carry no fields, so the page list must default to empty rather than null, or
        // isEmpty would throw.
        assertTrue(proto.decodeFromByteArray(ClientCommentShowLog.Companion.serializer(), new byte[0]).getPage().isEmpty());
        ClientCommentShowLog log = new ClientCommentShowLog(List.of(new ClientCommentShowPage("tag", 7L, 8L,
                List.of(new ClientCommentShowFeed(1L, 2L, "2", "a")))));
        byte[] bytes = proto.encodeToByteArray(ClientCommentShowLog.Companion.serializer(), log);
        // Equality after the round trip covers every page and feed field, including the nested
        // feed list.
        assertEquals(log, proto.decodeFromByteArray(ClientCommentShowLog.Companion.serializer(), bytes));
    }

    @Test
    public void pageIsReadByTheNanoPageOfTheSameName() throws Exception {
        byte[] bytes = ProtoBuf.Default.encodeToByteArray(ClientCommentShowPage.Companion.serializer(),
                new ClientCommentShowPage("tag", 7L, 8L, List.of()));
        ClientCommentShowLogs.ClientCommentShowPage page = MessageNano.mergeFrom(new ClientCommentShowLogs.ClientCommentShowPage(), bytes);
        // The field numbers must line up with the nano class: tag, 7 and 8 land in expTag, photoId
        // and photoUserId.
        assertEquals("tag 7 8", page.expTag + " " + page.photoId + " " + page.photoUserId);
    }
}
