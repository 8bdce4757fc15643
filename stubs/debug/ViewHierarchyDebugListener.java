package debug;

/**
 * Stand-in for React Native's view-hierarchy update debug listener (react-android is not served):
 * told of the UI manager's view updates when a debug tool listens.
 */
public interface ViewHierarchyDebugListener {
}
