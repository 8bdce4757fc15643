/*
 * Delivers a bridge call's result to a Callback under the name bridgeSuccessCallback, after
 * shaping the result into a form it accepts.
 */
package app.flywheel.bridge;

import app.gson.GsonRegistry;

import runtime.Callback;
import runtime.FunctionContext;

import data.ButtonData;

import java.io.Serializable;

import org.json.JSONObject;

public final class BridgeResultRunnable implements Runnable {
  public final Object result;
  public final FunctionContext bridge;
  public final Callback callback;

  @Override
  public final void run() {
    Object object = this.result;
    FunctionContext bridge = this.bridge;
    Callback callback = this.callback;

    // Serializable values, Strings included, become Gson JSON text, so "ok" arrives as "\"ok\"";
    // ButtonData and JSONObject pass unchanged, and null or any other type becomes a new
    // ButtonData.
    if (object instanceof Serializable)
      object = GsonRegistry.kwaiGson.toJson(object);
    else if ((!(object instanceof ButtonData) && !(object instanceof JSONObject)))
      object = new ButtonData();

    FunctionContext.Builder builder = new FunctionContext.Builder(bridge);
    builder.setResult(object);
    callback.onResult(builder.build(), "bridgeSuccessCallback");
  }

  public BridgeResultRunnable(Object result, FunctionContext bridge, Callback callback) {
    this.result = result;
    this.bridge = bridge;
    this.callback = callback;

  }
}
