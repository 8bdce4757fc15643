package model;

import java.io.Serializable;

/** What the risk-check screen hands back under KEY_RISK_CHECKING_RESULT. */
public class RiskCheckingResult implements Serializable {
    private static final long serialVersionUID = 1L;
}
