package com.kuaishou.android.vader;

/** A log channel of the Vader log SDK, that its stats are kept per. Nothing in the app names one. */
public enum Channel {
}
