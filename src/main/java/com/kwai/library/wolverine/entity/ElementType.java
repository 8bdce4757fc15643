package com.kwai.library.wolverine.entity;

/** The kinds of device element that the Wolverine performance level rates. */
public enum ElementType {
    TEMPERATURE,
    DEVICE_LEVEL
}
