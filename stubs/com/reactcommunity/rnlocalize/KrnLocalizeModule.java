// Stand-in for the react-native-localize library's native module "RNLocalize" (not served by a
// registry): the module KRN registers under that name; it offers no call to pages here.
package com.reactcommunity.rnlocalize;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;

public class KrnLocalizeModule extends ReactContextBaseJavaModule {

    public KrnLocalizeModule(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @Override
    public String getName() {
        return "RNLocalize";
    }
}
