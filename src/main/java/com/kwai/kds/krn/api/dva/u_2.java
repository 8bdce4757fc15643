package com.kwai.kds.krn.api.dva;

/** KrnSharedPreferenceManager.flagL: the preference flag "krn_flag_l". */
public final class u_2 {
    public static final KrnPreferenceFlag b = new KrnPreferenceFlag("krn_flag_l");

    private u_2() {
    }
}
