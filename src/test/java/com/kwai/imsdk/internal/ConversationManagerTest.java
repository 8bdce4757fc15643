/*
 * Checks per-business ConversationManager instances, which getInstance caches by id. Each test
 * uses its own id, so held conversations and listeners from one test do not reach the other.
 * onConversationChanged stores changed conversations by category and saves them to ImDatabase. It
 * reports to the listeners, whose calls arrive after the main looper is idled. onCategoryChanged
 * empties the held lists and reports at once. The listener records each call as text, so the order
 * and sizes of callbacks can be compared.
 */
package com.kwai.imsdk.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.kwai.imsdk.KwaiConversation;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import client.ConversationChangeListener;
import storage.ImDatabase;

@RunWith(RobolectricTestRunner.class)
public class ConversationManagerTest {
    private final List<String> heard = new ArrayList<>();
    private final ConversationChangeListener listener = new ConversationChangeListener() {
        @Override
        public void onConversationsUpdated(int category, List<KwaiConversation> conversations) {
            heard.add("updated " + category + " " + conversations.size());
        }

        @Override
        public void onConversationsDeleted(int category, List<KwaiConversation> conversations) {
            heard.add("deleted " + category + " " + conversations.size());
        }

        @Override
        public void onCategoryChanged(int category) {
            heard.add("category " + category);
        }
    };

    /**
     * Builds a conversation of the given type and target with the given updatedTime, which decides
     * its order in a held list.
     */
    private static KwaiConversation conversation(int type, String target, long updated) {
        KwaiConversation conversation = new KwaiConversation(type, target);
        conversation.updatedTime = updated;
        return conversation;
    }

    @Test
    public void changedConversationsAreKeptPerCategoryLatestFirstSavedAndAnnounced() {
        ConversationManager manager = ConversationManager.getInstance("shop1");
        // Asking again with the same id must return the cached instance.
        assertSame(manager, ConversationManager.getInstance("shop1"));
        manager.listeners.add(listener);
        KwaiConversation older = conversation(0, "u1", 1);
        KwaiConversation newer = conversation(0, "u2", 2);
        // g9 is added to the hidden targets of the global FmpTracker before the change arrives.
        FmpTracker.getGlobal().hiddenTargets.add("g9");

        // Category 5 is not set up for the business, so it counts as category 0.
        manager.onConversationChanged(2, 5, Arrays.asList(older, newer, conversation(8, "g9", 3)));
        // Runs work queued on the main looper before heard is checked.
        shadowOf(Looper.getMainLooper()).idle();

        // Category 0 holds u2 before u1 (updatedTime 2 before 1) and not the type 8 g9
        // conversation. The listener still hears all 3, and the database stores all 3.
        assertEquals(Arrays.asList(newer, older), manager.sourceMap.get(0).conversations);
        assertEquals(Arrays.asList("updated 0 3"), heard);
        assertEquals(3, ImDatabase.getInstance("shop1").conversations.size());
    }

    @Test
    public void aDeleteOfAnyCategoryRemovesTheHeldConversationAndAResetClearsEverySource() {
        ConversationManager manager = ConversationManager.getInstance("shop2");
        manager.listeners.add(listener);
        // No idle follows this update, so its announcement stays queued. After the idle below,
        // heard[0] is the update and heard[1] the delete.
        manager.onConversationChanged(2, 0, Arrays.asList(conversation(0, "u1", 1), conversation(0, "u2", 2)));

        // Change type 3 with category -1 removes u1 from category 0, matched by target although
        // its updatedTime, 0, differs from the held 1.
        manager.onConversationChanged(3, -1, Arrays.asList(conversation(0, "u1", 0)));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, manager.sourceMap.get(0).conversations.size());
        assertEquals("u2", manager.sourceMap.get(0).conversations.get(0).getTarget());
        assertEquals("deleted -1 1", heard.get(1));

        // Category -1 empties category 0, and the listener hears it without an idle of the main
        // looper.
        manager.onCategoryChanged(-1);
        assertEquals(0, manager.sourceMap.get(0).conversations.size());
        assertEquals("category -1", heard.get(2));
    }
}
