package com.kuaishou.android.model.ads;

import java.io.Serializable;

/**
 * The splash (launch-screen) ad that a feed item carries.
 */
public class SplashInfo implements Serializable {
}
