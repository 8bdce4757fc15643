package com.dtf.face.api;

/**
 * Stand-in for the vendor face SDK's capture screen contract: a fragment that a face wish drives.
 */
public interface IDTFragment {
}
