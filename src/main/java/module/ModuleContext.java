package module;

/** The context of the component module being bound, handed to its components. */
public class ModuleContext {
}
