package com.kwai.kds.krn.api.dva;

/** KrnSharedPreferenceManager.flagO: the preference flag "krn_flag_o". */
public final class d_2 {
    public static final KrnPreferenceFlag b = new KrnPreferenceFlag("krn_flag_o");

    private d_2() {
    }
}
