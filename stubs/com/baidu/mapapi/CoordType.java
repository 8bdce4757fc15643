// Stands in for the Baidu map SDK (not served by any registry): the coordinate system the SDK works in.
package com.baidu.mapapi;

public enum CoordType {
    BD09LL,
    GCJ02
}
