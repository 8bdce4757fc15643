/*
 * Callback that receives two strings together through onPair.
 */
package app.talnetro;

public interface StringPairListener {
  void onPair(String paramString1, String paramString2);
}
