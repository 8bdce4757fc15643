package binding;

import android.text.TextUtils;

import app.script.ScriptFunction;

import logging.Logger2;

/** console.log of NSR scripts: logs the arguments, separated by spaces. */
public final class ConsoleLog implements ScriptFunction {
    public static final ConsoleLog INSTANCE = new ConsoleLog();

    @Override
    public Object call(Object[] args) {
        if (args != null) {
            Logger2.info(TextUtils.join(" ", args));
        }
        return null;
    }
}
