// Stand-in for React Native's UIManagerListener (react-android is not served): told of a UI
// manager's view updates.
package uimanager.layout;

public interface UiManagerListener {
}
