/*
 * Holds three public text fields, each null until it is assigned.
 */
package app.util3;

/**
 * 包含文字的合集
 */

public class TextTriple {
    public String firstText;
    public String secondText;
    public String thirdText;
}
