/*
 * Runnable that calls the script function named functionName with args, through the script engine
 * reached from the timer module's engine context.
 */
package vw1;

public final class DispatchTask implements Runnable {
    public final TimerModule timerModule;
    public final String functionName;
    public final Object[] args;

    public DispatchTask(TimerModule timerModule, String functionName, Object[] args) {
        this.timerModule = timerModule;
        this.functionName = functionName;
        this.args = args;
    }

    @Override
    public final void run() {
        this.timerModule.getEngineContext().getEngineManager().getScriptEngine().callFunction(this.functionName, this.args);
    }
}
