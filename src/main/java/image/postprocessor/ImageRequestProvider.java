/*
 * Declares one accessor that returns an image pipeline ImageRequest.
 */
package image.postprocessor;

import com.facebook.imagepipeline.request.ImageRequest;

public interface ImageRequestProvider {
  ImageRequest getRequest();
}
