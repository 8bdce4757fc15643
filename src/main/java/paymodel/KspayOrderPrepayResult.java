package paymodel;

/** A result of a pay bridge call (app.pay.PayApi); the program builds none of them. */
public class KspayOrderPrepayResult {
}
