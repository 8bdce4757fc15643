package com.kwai.framework.model.common;

import java.io.Serializable;

/**
 * The distance of a nearby item from the user.
 */
public class Distance implements Serializable {
}
