package app.render;

import app.fetcher.ResourceFetcher;
import app.renderer.Renderer;

import com.google.common.base.Optional;

/**
 * Exposes the renderer, resource fetching, fetcher registration, renderer binding and a readiness
 * check.
 */
public interface CanvasService {
  Renderer getRenderer();
  
  @f0.a_2
  Optional<String> fetchResource(@f0.a_2 String param);

  void register(@f0.a_2 ResourceFetcher fetcher);

  void bind(@f0.a_2 Renderer renderer, String param);
  boolean isReady();
}
