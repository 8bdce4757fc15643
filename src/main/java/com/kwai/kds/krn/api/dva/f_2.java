package com.kwai.kds.krn.api.dva;

/** KrnSharedPreferenceManager.flagQ: the preference flag "krn_flag_q". */
public final class f_2 {
    public static final KrnPreferenceFlag b = new KrnPreferenceFlag("krn_flag_q");

    private f_2() {
    }
}
