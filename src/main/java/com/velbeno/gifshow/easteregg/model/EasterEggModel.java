package com.velbeno.gifshow.easteregg.model;

/** One easter egg that an interceptor may take over on its host (app.easteregg.api). */
public class EasterEggModel {
}
