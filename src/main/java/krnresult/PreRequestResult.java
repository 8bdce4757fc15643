package krnresult;

/** The record of one pre-request's outcome, handed to the processor with the response or error. */
public class PreRequestResult {
}
