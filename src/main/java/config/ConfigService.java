package config;

/** The app's config service, as the page stack's storage hands it on. No member of it is called. */
public interface ConfigService {
}
