package com.kwai.kve;

/**
 * How a frame is rotated: by a quarter turn, or by any other angle.
 */
public enum Rotation {
    ROT0,
    ROT90,
    ROT180,
    ROT270,
    OTHER
}
