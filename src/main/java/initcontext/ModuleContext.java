package initcontext;

/** What the init manager hands a start-up module's execute: nothing beyond the call itself here. */
public class ModuleContext {
}
