package com.kwai.kds.krn.api.dva;

/** KrnSharedPreferenceManager.flagJ: the preference flag "krn_flag_j". */
public final class s_2 {
    public static final KrnPreferenceFlag b = new KrnPreferenceFlag("krn_flag_j");

    private s_2() {
    }
}
