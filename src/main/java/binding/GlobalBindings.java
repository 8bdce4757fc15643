package binding;

/**
 * The group of script globals that ScriptEngineManager registers. It holds no members: each group
 * of bindings (globals, console, bridge, switches, timer, events, UI manager, logic engine) can be
 * taken over as a whole by a patch hook keyed on this class.
 */
public final class GlobalBindings {
    private GlobalBindings() {
    }
}
