package com.kuaishou.krn.model;

/**
 * State that all KRN pages share.
 */
public class KrnSharedState {
}
