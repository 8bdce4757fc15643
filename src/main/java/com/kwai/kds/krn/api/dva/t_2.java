package com.kwai.kds.krn.api.dva;

/** KrnSharedPreferenceManager.flagK: the preference flag "krn_flag_k". */
public final class t_2 {
    public static final KrnPreferenceFlag b = new KrnPreferenceFlag("krn_flag_k");

    private t_2() {
    }
}
