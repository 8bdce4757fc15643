package com.kwai.kds.krn.api.dva;

/** KrnSharedPreferenceManager.flagI: the preference flag "krn_flag_i". */
public final class r_2 {
    public static final KrnPreferenceFlag b = new KrnPreferenceFlag("krn_flag_i");

    private r_2() {
    }
}
