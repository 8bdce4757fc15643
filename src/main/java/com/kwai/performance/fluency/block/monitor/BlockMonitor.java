package com.kwai.performance.fluency.block.monitor;

/**
 * The main-thread block monitor that app.block.config.BelvaRenConfig configures (its detector is
 * app.belvaren.BelvaRen2). Only its type is named in the program.
 */
public class BlockMonitor {
}
