/*
 * Contract for running a model: it takes an input, two input lists, options and a boolean flag,
 * and returns an RtfOutput.
 */
package app.rerank.tensorflow;

import java.util.List;

import app.rerank.input.RtfInput;
import app.rerank.input.RtfOptions;

import org.jetbrains.annotations.NotNull;

public interface RtfRunner {
    @NotNull
    RtfOutput run(@NotNull RtfInput rtfInput, @NotNull List<? extends RtfInput> model, @NotNull List<? extends RtfInput> experiments, @NotNull RtfOptions options, boolean q);
}
