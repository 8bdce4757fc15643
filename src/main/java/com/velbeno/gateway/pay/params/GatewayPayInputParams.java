package com.velbeno.gateway.pay.params;

/** The parameters of a pay bridge call (app.pay.PayApi); the program reads none of them. */
public class GatewayPayInputParams {
}
