package kds.config2;

import ki.a_2;

import wsd.KrnWsdConfig;

/**
 * WhiteScreenDetectConfig passes this token's getType() to ExpConfig.getValue.
 */
public final class WhiteScreenDetectConfigToken extends a_2<KrnWsdConfig> {
}
