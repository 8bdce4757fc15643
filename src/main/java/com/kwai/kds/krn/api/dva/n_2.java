package com.kwai.kds.krn.api.dva;

/** KrnSharedPreferenceManager.flagX: the preference flag "krn_flag_x". */
public final class n_2 {
    public static final KrnPreferenceFlag b = new KrnPreferenceFlag("krn_flag_x");

    private n_2() {
    }
}
