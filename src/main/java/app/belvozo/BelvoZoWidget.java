package app.belvozo;

import app.widget.BaseWidget;

public final class BelvoZoWidget extends BaseWidget {

    /**
     * INSTANCE is created when Holder is first accessed, not when BelvoZoWidget loads.
     */
    public static final class Holder {
        public static final BelvoZoWidget INSTANCE;

        static {
            INSTANCE = new BelvoZoWidget();
        }
    }

    public BelvoZoWidget() {
        super("BelvoZoWidget", false);
    }
}
