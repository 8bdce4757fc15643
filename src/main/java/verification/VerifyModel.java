package verification;

/** The face feature plug-in's verification state. */
public class VerifyModel {
}
