/*
 * No-argument callback run when a share panel item is clicked. It logs the clicked operation's
 * panel, binds the captured extras to the controller's configuration, and asks the controller to
 * select that panel. The other captured values are held in fields alongside those three.
 */
package app.share3;

import com.kwai.robust.PatchProxy;

import java.util.ArrayList;

import logging.Logger2;
import model.Panel;
import prime.PrimeInfo;
import kotlin.Unit;
import kotlin.jvm.internal.Ref;

public final class OperationInvoker extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
  public final Panel.OperationInfo $element;
  public final ShareExtras $extras;
  public final ShareOperation $operation;
  public final ArrayList $operationRow;
  public final int $rowIndex;
  public final ArrayList $ret;
  public final Panel $response;
  public final ShareController $this_showSharePanel;
  public final Ref.BooleanRef $titleUsed;
  public final PrimeInfo $primeInfo;

  public OperationInvoker(ShareOperation shareOperation, int rowIndex, Panel.OperationInfo operationInfo, ShareExtras shareExtras, ArrayList operationRow, ShareController shareController, Ref.BooleanRef titleUsed, Panel panel, PrimeInfo primeInfo, ArrayList results) {
    super(0);
    this.$operation = shareOperation;
    this.$rowIndex = rowIndex;
    this.$element = operationInfo;
    this.$extras = shareExtras;
    this.$operationRow = operationRow;
    this.$this_showSharePanel = shareController;
    this.$titleUsed = titleUsed;
    this.$response = panel;
    this.$primeInfo = primeInfo;
    this.$ret = results;
  }

  @Override
  public Object invoke() {
    // Entry point for the Function0 contract: the work happens in onItemClick, and Kotlin's Unit
    // singleton is returned as the lambda's value.
    onItemClick();
    return Unit.INSTANCE;
  }

  public final void onItemClick() {
    // When PatchProxy handles the call and returns true, none of this runs, including the
    // onMethodExit notification at the end.
    if (!PatchProxy.applyVoidWithListener(this, OperationInvoker.class, "1")) {
      Logger2.log(Logger2.INSTANCE, null, "showSharePanel item click " + this.$operation.getPanel(), 1, null);
      ShareController shareController = this.$this_showSharePanel;
      // Extras are bound before selecting so the share sees them on the controller's configuration.
      this.$this_showSharePanel.conf.bindExtras(this.$extras);
      // The configuration passed here is the same object that bindExtras has just updated, so
      // select sees the captured extras.
      shareController.select(shareController.conf, this.$operation.getPanel(), true, null);
      PatchProxy.onMethodExit(OperationInvoker.class, "1");
    }
  }
}
