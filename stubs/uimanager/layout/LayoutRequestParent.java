// Stand-in for the React Native fork's marker of a parent view that lays its children out again
// when one of them changes size (react-android is not served): the NSR UI manager asks it for a
// new layout after sizing a child.
package uimanager.layout;

public interface LayoutRequestParent {
}
