package mapapi;

/**
 * A map view of the app's map API drawn on a texture.
 */
public interface TextureMapViewApi {
}
