package bundle;

/** A bundle that a business type ships with the app (its preset list, see kop.download.FeatureRegistry). */
public class BundleItem {
}
