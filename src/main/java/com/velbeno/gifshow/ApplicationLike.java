package com.velbeno.gifshow;

/**
 * The application delegate that app.tracking.ApplicationLikeHelper.init accepts; none of its
 * members is called.
 */
public class ApplicationLike {
}
