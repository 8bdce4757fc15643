package com.velbeno.image.callercontext;

/**
 * Who asks for an image: handed to the image pipeline with a request (its caller context), so
 * that its listeners can tell the callers apart.
 */
public class ImageCallerContext {
}
