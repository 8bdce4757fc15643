package app.bridge;

import com.velbeno.gifshow.log.model.CommonParams;

/**
 * The common log parameters that a bridge log call carries: the log model's CommonParams under the
 * name the bridge data classes use.
 */
public class CommonParams2 extends CommonParams {
}
