package com.kuaishou.android.model.mix;

import java.io.Serializable;

/**
 * The Corona (long video) part of a feed item.
 */
public class CoronaModelMeta implements Serializable {
}
