package app.tkimpl;

import app.tk.TkManagerFactory;

/**
 * The one QR decoder of the app, for the share library.
 */
public final class TkManagerFactoryImpl implements TkManagerFactory {

    private TkManagerFactoryImpl() {
    }

    public static final class SingletonHolder {
        public static final TkManagerFactoryImpl instance = new TkManagerFactoryImpl();
    }
}
