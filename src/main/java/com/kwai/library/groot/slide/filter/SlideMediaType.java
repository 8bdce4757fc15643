package com.kwai.library.groot.slide.filter;

/**
 * The kinds of media a photo pager slides through.
 */
public class SlideMediaType {
}
