package com.kwai.kds.krn.api.dva;

/** KrnSharedPreferenceManager.flagU: the preference flag "krn_flag_u". */
public final class j_2 {
    public static final KrnPreferenceFlag b = new KrnPreferenceFlag("krn_flag_u");

    private j_2() {
    }
}
