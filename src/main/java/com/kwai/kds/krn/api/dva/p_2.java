package com.kwai.kds.krn.api.dva;

/** KrnSharedPreferenceManager.flagG: the preference flag "krn_flag_g". */
public final class p_2 {
    public static final KrnPreferenceFlag b = new KrnPreferenceFlag("krn_flag_g");

    private p_2() {
    }
}
