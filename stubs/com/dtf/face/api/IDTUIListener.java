package com.dtf.face.api;

/**
 * Stand-in for the vendor face SDK's listener for a custom capture UI.
 */
public interface IDTUIListener {
}
