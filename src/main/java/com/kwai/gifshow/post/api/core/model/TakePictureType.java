package com.kwai.gifshow.post.api.core.model;

/** The kind of picture the camera is asked to take. */
public class TakePictureType {
}
