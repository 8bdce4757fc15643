package mobilecontact;

/** Finds the name that the phone's contacts give a mobile number, by the number's hash. */
public interface ContactNameResolver {
    /** The contact's name, or "" when no contact has that number or contacts can't be read. */
    String resolveName(String mobileHash);
}
