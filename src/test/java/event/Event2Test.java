/*
 * Checks that the two Event2 factories set the priority their names give, and that events with the
 * same payload and priority are equal and hash alike, while a change in either one makes them
 * unequal.
 */
package event;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import com.google.android.datatransport.Priority;
import org.junit.Test;

public class Event2Test {

    @Test
    public void factoriesSetPriorityAndEventsCompareByValue() {
        Event2<String> event = Event2.ofDefault("p");
        assertEquals(Priority.DEFAULT, event.getPriority());
        assertEquals(Priority.VERY_LOW, Event2.ofVeryLow("p").getPriority());
        assertEquals(event, Event2.ofDefault("p"));
        assertEquals(event.hashCode(), Event2.ofDefault("p").hashCode());
        assertNotEquals(event, Event2.ofVeryLow("p"));
        assertNotEquals(event, Event2.ofDefault("q"));
    }
}
