package com.velbeno.gifshow.easteregg.model;

/** The result of an easter egg, drawn as tracks by its result provider (app.easteregg.api). */
public class EasterEggResultModel {
}
