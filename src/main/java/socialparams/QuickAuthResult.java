package socialparams;

/** A result of a social bridge call (social.SocialApi); the program reads none of it. */
public class QuickAuthResult {
}
