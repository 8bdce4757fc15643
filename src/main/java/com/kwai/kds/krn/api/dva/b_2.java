package com.kwai.kds.krn.api.dva;

/** KrnSharedPreferenceManager.flagD: the preference flag "krn_flag_d". */
public final class b_2 {
    public static final KrnPreferenceFlag b = new KrnPreferenceFlag("krn_flag_d");

    private b_2() {
    }
}
