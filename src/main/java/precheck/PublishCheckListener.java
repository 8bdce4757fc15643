package precheck;

/**
 * Told the outcome of the creation plug-in's publish check; the host hands it through
 * CreationNavigator.checkPublishable.
 */
public interface PublishCheckListener {
}
