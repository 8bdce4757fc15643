/*
 * Declares two callbacks, one for being shown and one for being hidden, on top of FactoryImpl.
 */
package callbacks;

import app.factory.FactoryImpl;

public interface VisibilityListener extends FactoryImpl {

    void onShown();

    void onHidden();

}
