package com.velbeno.gifshow.plugin.impl.search;

/** The kind of search a request asks for; the commodity picture page searches by goods image. */
public enum SearchMode {
    GOODS_IMAGE
}
