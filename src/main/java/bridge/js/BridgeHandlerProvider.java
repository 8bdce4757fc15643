/*
 * Supplies a group of bridge handlers as one list.
 */
package bridge.js;

import java.util.List;

public interface BridgeHandlerProvider {

	List<BridgeHandler> getHandlers();

}
