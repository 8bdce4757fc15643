package com.kwai.kds.krn.api.dva;

/** KrnSharedPreferenceManager.flagV: the preference flag "krn_flag_v". */
public final class k_2 {
    public static final KrnPreferenceFlag b = new KrnPreferenceFlag("krn_flag_v");

    private k_2() {
    }
}
