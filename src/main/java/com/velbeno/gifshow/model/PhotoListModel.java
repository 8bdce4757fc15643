package com.velbeno.gifshow.model;

/** The list of photos a photo detail page shows. */
public class PhotoListModel {
}
