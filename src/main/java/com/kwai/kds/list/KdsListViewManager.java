package com.kwai.kds.list;

/**
 * The view manager of the "KdsListView" component of KRN pages, registered by KrnReactPackage.
 */
public class KdsListViewManager {
}
