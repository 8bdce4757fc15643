package com.facebook.react.views.nsr;

/**
 * Why an NSR render was held back; NsrProfileData records it by ordinal. Only the default, no
 * block, is named in the code.
 */
public enum BlockType {
    DEFAULT
}
