package loginparams;

/** What a carrier one-key authorisation gives back on success. */
public class OneKeyLoginResult {
}
