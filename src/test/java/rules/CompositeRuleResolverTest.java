/*
 * Checks that CompositeRuleResolver asks its resolvers in list order and returns the first
 * disabled result it gets. With an empty list it returns an enabled result with code 201.
 */
package rules;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import router.RouteChecker;

@RunWith(RobolectricTestRunner.class)
public class CompositeRuleResolverTest {

    @Test
    public void firstDenyWinsAndLaterResolversAreNotAsked() {
        RuleResult deny = new RuleResult(false, 403, "no");
        // A one-element array lets the lambda count its calls, because locals captured by a lambda
        // must be effectively final.
        int[] calls = new int[1];
        RuleResolver allow = (ctx, ns, m) -> {
            calls[0]++;
            return new RuleResult(true, 0, null);
        };
        CompositeRuleResolver resolver =
                new CompositeRuleResolver(Arrays.asList(allow, (ctx, ns, m) -> deny, allow));
        assertSame(deny, resolver.resolve(null, "social", "follow"));
        // Only the allow before the deny ran; the allow placed after it was never asked.
        assertEquals(1, calls[0]);
        // RouteChecker.isAllowed is also expected to return true for a null argument.
        assertTrue(RouteChecker.isAllowed(null));
    }

    @Test
    public void noResolversGiveTheDefaultEnabledResult() {
        RuleResult result = new CompositeRuleResolver(Collections.emptyList()).resolve(null, "a", "b");
        assertTrue(result.isEnabled());
        assertEquals(201, result.code);
    }
}
