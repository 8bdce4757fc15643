/*
 * Rebuilds the QR-code rule list in the registry each time it is called, ignoring the integer it
 * receives. It builds the list from fixed resolvers, the history provider's scan history and
 * favourite codes, and a final plain-string handler. It then swaps that list into the registry's
 * rules unless the patch hook handles the swap. Last, it marks the registry ready.
 */
package com.velbeno.plugin.qrcode.api;

import qrcode.QRCodeHistoryProvider;

import app.factory.FactoryHolder;

import com.kwai.robust.PatchProxy;

import rules.QRCodeRuleRegistry;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Objects;

import app.qrcode2.KwaiKnrResolver;
import app.qrcode2.LocalBusinessAuthorizeResolver;
import app.qrcode2.LocalBusinessCouponResolver;
import app.qrcode2.KwaiLoggerResolver;
import app.qrcode2.H5UrlQrHandler;
import app.qrcode2.PlainStringQrHandler;

import service.ServiceLocator;

public final class QRCodeConfigUpdater implements Consumer<Integer> {
  public static final QRCodeConfigUpdater INSTANCE = new QRCodeConfigUpdater();

  @Override
  public final void accept(Integer it) {
    // Insertion order is carried into the registry as is. The provider's history and favourite
    // handlers come after the fixed resolvers, and the plain-string handler always comes last.
    ArrayList ruleSet = new ArrayList<>();
    ruleSet.add(new LocalBusinessAuthorizeResolver());
    ruleSet.add(new KwaiLoggerResolver());
    ruleSet.add(new KwaiKnrResolver());
    ruleSet.add(new H5UrlQrHandler());
    ruleSet.add(new LocalBusinessCouponResolver());
    // Both lines fetch the provider from FactoryHolder with the same key, so the history entries
    // are appended before the favourite codes.
    ruleSet.addAll(((QRCodeHistoryProvider) FactoryHolder.get(-1676625238)).getScanHistory());
    ruleSet.addAll(((QRCodeHistoryProvider) FactoryHolder.get(-1676625238)).getFavoriteCodes());
    ruleSet.add(new PlainStringQrHandler());
    QRCodeRuleRegistry registry = (QRCodeRuleRegistry) ServiceLocator.get(-1601389315);
    Objects.requireNonNull(registry);
    // When the patch hook returns true the registry list is left as it was, but ready is still set
    // to true below.
    if (!PatchProxy.applyVoidOneRefs(ruleSet, registry, QRCodeRuleRegistry.class, "4")) {
      // Clearing before addAll replaces the earlier rules instead of appending a second copy after
      // them.
      registry.rules.clear();
      registry.rules.addAll(ruleSet);
    }
    ((QRCodeRuleRegistry) ServiceLocator.get(-1601389315)).ready = true;
  }
}
