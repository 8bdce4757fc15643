package com.kwai.feature.post.api.feature.bridge;

import java.io.Serializable;

/** Params of the in-town page share, read from the page's JSON. */
public class JsIntownPageShareParams implements Serializable {
}
