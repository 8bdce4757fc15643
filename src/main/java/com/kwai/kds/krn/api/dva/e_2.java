package com.kwai.kds.krn.api.dva;

/** KrnSharedPreferenceManager.flagP: the preference flag "krn_flag_p". */
public final class e_2 {
    public static final KrnPreferenceFlag b = new KrnPreferenceFlag("krn_flag_p");

    private e_2() {
    }
}
