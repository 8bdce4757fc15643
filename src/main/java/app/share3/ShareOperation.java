/*
 * Contract for a share panel entry: execute performs it, getExtraInfo may return null, and
 * getPanel is never null.
 */
package app.share3;

import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.Metadata;
import model.Panel;

@Metadata
public interface ShareOperation {
  void execute();

  @Nullable
  Map<String, String> getExtraInfo();

  @NotNull
  Panel.OperationInfo getPanel();
}
