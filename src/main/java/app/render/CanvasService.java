/*
 * Canvas backend contract: exposes and binds a Renderer, registers ResourceFetchers, looks up
 * resources as an Optional string, and reports readiness.
 */
package app.render;

import app.fetcher.ResourceFetcher;
import app.renderer.Renderer;

import com.google.common.base.Optional;

public interface CanvasService {
  Renderer getRenderer();
  
  @androidx.annotation.NonNull
  Optional<String> fetchResource(@androidx.annotation.NonNull String param);

  void register(@androidx.annotation.NonNull ResourceFetcher fetcher);

  void bind(@androidx.annotation.NonNull Renderer renderer, String param);
  boolean isReady();
}
