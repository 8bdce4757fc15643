package kdsnetwork;

/** What the optimizer records on a request: whether a page used it as a pre-request hit. */
public class RequestRecord {
    public boolean isHit;
}
