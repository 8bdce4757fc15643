/*
 * Preload control codes: allow-named constants are positive, deny-named constants are negative,
 * and Ineffective is zero. From AllowForWhiteList on, getValue no longer matches ordinal().
 */
package com.kwai.performance.fluency.dynamic.disk.preload.model;

public enum KwaiDDCPreloadControlType {

  Ineffective(0),
  AllowForActivity(1),
  AllowForUsed(2),
  AllowForMatch(3),
  AllowForCustomWhiteList(4),
  AllowForPriority(5),
  AllowForGlobalWhiteList(6),
  AllowForPeopleWhiteList(7),
  AllowForExisting(8),
  AllowForWhiteList(100),
  Deny(-1),
  DenyForReusePolicy(-2),
  DenyForGlobalBlackList(-6),
  DenyForPeopleBlackList(-7),
  DenyForBlackList(-100);

  public final int value;

  public final int getValue() {
    return this.value;
  }

  private KwaiDDCPreloadControlType(int value) {
    this.value = value;
  }
}
