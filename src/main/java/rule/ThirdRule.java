package rule;

/**
 * The third rule of KPopRuleKit.RULES.
 */
public final class ThirdRule implements KPopRule {
}
