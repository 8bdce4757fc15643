// Stands in for the IM SDK's group type (not served by any registry). The group code only passes
// it on; nothing in the program names a type, so none is declared here.
package types;

public enum GroupType {
}
