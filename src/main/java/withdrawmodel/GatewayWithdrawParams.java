package withdrawmodel;

/** The parameters of a pay bridge call (app.pay.PayApi); the program reads none of them. */
public class GatewayWithdrawParams {
}
