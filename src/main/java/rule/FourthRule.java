package rule;

/**
 * The fourth rule of KPopRuleKit.RULES.
 */
public final class FourthRule implements KPopRule {
}
