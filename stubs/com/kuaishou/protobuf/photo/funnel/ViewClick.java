// Stands in for the edit-funnel stat protocol's generated message ViewClick (not served); the type
// only, since no code here reads or builds its fields.
package com.kuaishou.protobuf.photo.funnel;

public final class ViewClick {
}
