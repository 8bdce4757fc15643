/*
 * Maps each image loading choice (default, Fresco or Glide) to an ImageProcessor. Unless
 * PatchProxy supplies a result, toProcessor builds a new processor on each call.
 */
package com.kwai.sharelib;

import processor.DefaultImageProcessor;
import processor.FrescoImageProcessor;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.kwai.sharelib.tools.image.processor.GlideImageProcessor;

import core.ImageProcessor;

import kotlin.NoWhenBranchMatchedException;

import org.jetbrains.annotations.NotNull;

public enum InternalShareImageProcessorType {
  DEFAULT,
  FRESCO,
  GLIDE;

  public final @NotNull ImageProcessor toProcessor$kwaisharelib_release() {
    // Any value other than the PatchProxyResult.class sentinel replaces the switch below and is
    // returned as is.
    Object apply = PatchProxy.apply(this, InternalShareImageProcessorType.class, "1");
    if (apply != PatchProxyResult.class) {
      return (ImageProcessor) apply;
    }

    switch (this) {
      case FRESCO:
        return new FrescoImageProcessor();
      case GLIDE:
        return new GlideImageProcessor();
      case DEFAULT:
        return new DefaultImageProcessor();
      default:
        throw new NoWhenBranchMatchedException();
    }
  }
}
