/*
 * Lazily created singleton: the nested Holder class creates the instance on the first getInstance
 * call, passing the name ReminderApis and false to BaseApi.
 */
package app.reminder;

import app.api.BaseApi;

public final class ReminderApis extends BaseApi {

    public ReminderApis() {
        super("ReminderApis", false);
    }

    public static ReminderApis getInstance() {
        return Holder.INSTANCE;
    }

    public static final class Holder {
        public static final ReminderApis INSTANCE = new ReminderApis();
    }
}
