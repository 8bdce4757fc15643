package com.kwai.kds.krn.api.dva;

/** KrnSharedPreferenceManager.flagW: the preference flag "krn_flag_w". */
public final class l_2 {
    public static final KrnPreferenceFlag b = new KrnPreferenceFlag("krn_flag_w");

    private l_2() {
    }
}
