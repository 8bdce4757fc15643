/*
 * Readiness contract exposing isPctrActive and a long launch time, both of which LordaFenManager
 * writes into its prefetch report.
 */
package app.lordafen;

import app.factory.Readiness;

public interface HomeLaunchInfo extends Readiness {

    boolean isPctrActive();

    long getTimeDuringLaunch();

}
