package rule;

/**
 * The second rule of KPopRuleKit.RULES.
 */
public final class SecondRule implements KPopRule {
}
