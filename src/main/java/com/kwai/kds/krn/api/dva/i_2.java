package com.kwai.kds.krn.api.dva;

/** KrnSharedPreferenceManager.flagT: the preference flag "krn_flag_t". */
public final class i_2 {
    public static final KrnPreferenceFlag b = new KrnPreferenceFlag("krn_flag_t");

    private i_2() {
    }
}
