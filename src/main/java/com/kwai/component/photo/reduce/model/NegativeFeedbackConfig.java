package com.kwai.component.photo.reduce.model;

import java.io.Serializable;

/**
 * The config of the negative-feedback choices, by scene.
 */
public class NegativeFeedbackConfig implements Serializable {
}
