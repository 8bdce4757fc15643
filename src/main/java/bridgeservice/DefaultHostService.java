package bridgeservice;

/**
 * The HostService a bridge context has when the host registers none.
 */
public class DefaultHostService implements HostService {
}
