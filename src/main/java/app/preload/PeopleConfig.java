package app.preload;

/**
 * One crowd's entry in {@link PreloadPeopleListConfig#peopleConfigMap}, read by Gson from the
 * people-list config; nothing reads its fields yet.
 */
public final class PeopleConfig {
}
