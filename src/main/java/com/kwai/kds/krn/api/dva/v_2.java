package com.kwai.kds.krn.api.dva;

/** KrnSharedPreferenceManager.flagM: the preference flag "krn_flag_m". */
public final class v_2 {
    public static final KrnPreferenceFlag b = new KrnPreferenceFlag("krn_flag_m");

    private v_2() {
    }
}
