package me1;

/**
 * What a page sends when it locks the sliding of its bottom sheet; the sheet hosts of this build
 * read none of it.
 */
public class LockSlideStatusInfo {
}
