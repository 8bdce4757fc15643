package bundle;

import business.BusinessInfo;

/** The business info of the KRN bundle that a view's page runs (KrnBaseSimpleViewManager). */
public class BusinessBundleInfo extends BusinessInfo {
}
