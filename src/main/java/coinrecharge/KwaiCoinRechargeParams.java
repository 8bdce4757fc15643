package coinrecharge;

/** The parameters of a pay bridge call (app.pay.PayApi); the program reads none of them. */
public class KwaiCoinRechargeParams {
}
