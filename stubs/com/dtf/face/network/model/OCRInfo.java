package com.dtf.face.network.model;

/**
 * Stand-in for the vendor face SDK's OCR result of an ID card: name and number.
 */
public class OCRInfo {
    public String name;
    public String num;
}
