// Stand-in for the React Native fork's marker of a layout whose children its view manager adds
// (react-android is not served): the NSR UI manager inserts into it through manageChildren.
package container;

public interface ManagedParentLayout {
}
