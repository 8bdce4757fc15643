package com.kwai.kds.krn.api.dva;

/** KrnSharedPreferenceManager.flagN: the preference flag "krn_flag_n". */
public final class c_2 {
    public static final KrnPreferenceFlag b = new KrnPreferenceFlag("krn_flag_n");

    private c_2() {
    }
}
