package com.kwai.kds.krn.api.dva;

/** KrnSharedPreferenceManager.flagS: the preference flag "krn_flag_s". */
public final class h_2 {
    public static final KrnPreferenceFlag b = new KrnPreferenceFlag("krn_flag_s");

    private h_2() {
    }
}
