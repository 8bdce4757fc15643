/*
 * Checks NsrRules.valuesMatch: values of different classes never match, even Integer 3 and Double
 * 3.0. Two nulls match, equal strings and equal doubles match, and differing booleans and lists,
 * even equal lists, do not.
 */
package nsr;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class NsrRulesTest {

    @Test
    public void valuesOfDifferentClassesNeverMatch() {
        assertFalse(NsrRules.valuesMatch(3, 3.0));
        assertFalse(NsrRules.valuesMatch("3", 3));
        assertFalse(NsrRules.valuesMatch(null, "a"));
    }

    @Test
    public void sameClassScalarsMatchByValueAndOtherTypesNever() {
        assertTrue(NsrRules.valuesMatch(null, null));
        assertTrue(NsrRules.valuesMatch("home", "home"));
        assertTrue(NsrRules.valuesMatch(2.5, 2.5));
        assertFalse(NsrRules.valuesMatch(true, false));
        assertFalse(NsrRules.valuesMatch(java.util.Arrays.asList(1), java.util.Arrays.asList(1)));
    }
}
