package com.kwai.kds.krn.api.dva;

/** KrnSharedPreferenceManager.flagH: the preference flag "krn_flag_h". */
public final class q_2 {
    public static final KrnPreferenceFlag b = new KrnPreferenceFlag("krn_flag_h");

    private q_2() {
    }
}
