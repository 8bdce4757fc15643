package com.kwai.kds.krn.api.dva;

/** KrnSharedPreferenceManager.flagF: the preference flag "krn_flag_f". */
public final class o_2 {
    public static final KrnPreferenceFlag b = new KrnPreferenceFlag("krn_flag_f");

    private o_2() {
    }
}
