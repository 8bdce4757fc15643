package rule;

/**
 * The first rule of KPopRuleKit.RULES.
 */
public final class FirstRule implements KPopRule {
}
