package com.kwai.kds.krn.api.dva;

/** KrnSharedPreferenceManager.flagR: the preference flag "krn_flag_r". */
public final class g_2 {
    public static final KrnPreferenceFlag b = new KrnPreferenceFlag("krn_flag_r");

    private g_2() {
    }
}
