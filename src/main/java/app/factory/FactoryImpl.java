/*
 * A Readiness that also accepts another Readiness as its implementation through setImpl.
 */
package app.factory;

public interface FactoryImpl extends Readiness {

    void setImpl(Readiness implement);
}
