package com.facebook.react.views.text;

/**
 * Stand-in for React Native (not served; the JS engine is not rebuilt here): the payload of a laid-out text view, reported as
 * a custom event; mTextContent is its text.
 */
public class TextLayoutReport {
    public String mTextContent;
}
