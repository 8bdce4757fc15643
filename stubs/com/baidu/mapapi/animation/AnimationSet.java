// Stands in for the Baidu map SDK (not served by any registry): animations played together.
package com.baidu.mapapi.animation;

public class AnimationSet extends Animation {
}
