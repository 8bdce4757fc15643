/*
 * Checks how parseApiPaths splits an AnalyticsHub rule string. A && rule splits with operator type
 * 1. A || rule splits first with type 2 and leaves any && inside a piece. A single path gives a
 * one-item list, and a null rule gives an empty list.
 */
package apiroute;

import static org.junit.Assert.assertEquals;

import java.util.List;

import org.junit.Test;

public class ApiPathTest {

    @Test
    public void andRuleSplitsIntoPaths() {
        AnalyticsHub rule = new AnalyticsHub("/x&&/y");
        assertEquals(List.of("/x", "/y"), ApiPathKt.parseApiPaths(rule));
        assertEquals(1, rule.getOperatorType());
    }

    @Test
    public void orWinsOverAndAndSingleOrEmptyPaths() {
        AnalyticsHub both = new AnalyticsHub("/a&&/b||/c");
        assertEquals(List.of("/a&&/b", "/c"), ApiPathKt.parseApiPaths(both));
        assertEquals(2, both.getOperatorType());

        assertEquals(List.of("/only"), ApiPathKt.parseApiPaths(new AnalyticsHub("/only")));
        assertEquals(List.of(), ApiPathKt.parseApiPaths(new AnalyticsHub(null)));
    }
}
