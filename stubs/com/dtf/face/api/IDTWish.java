package com.dtf.face.api;

/**
 * Stand-in for the vendor face SDK's contract of a custom capture screen that runs its own wish.
 */
public interface IDTWish {
}
