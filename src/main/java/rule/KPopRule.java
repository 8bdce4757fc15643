package rule;

/**
 * One entry of KPopRuleKit.RULES, the fixed, ordered rule list of the pop bubbles. The first
 * commit calls no member of a rule.
 */
public interface KPopRule {
}
