package model;

/** What a page is told when a face check passed, so it goes on with its verify request. */
public class VerifyRequest {
    public final int result = 1;
}
