package com.kwai.feature.post.api.componet.prettify.beauty;

/** The camera's beauty settings. */
public class BeautyConfig {
}
