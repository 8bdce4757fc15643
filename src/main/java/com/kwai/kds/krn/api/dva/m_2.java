package com.kwai.kds.krn.api.dva;

/** KrnSharedPreferenceManager.flagE: the preference flag "krn_flag_e". */
public final class m_2 {
    public static final KrnPreferenceFlag b = new KrnPreferenceFlag("krn_flag_e");

    private m_2() {
    }
}
