package socialparams;

/** The parameters of a social bridge call (social.SocialApi, FriendApi); the program reads none of them. */
public class PageReferParams {
}
