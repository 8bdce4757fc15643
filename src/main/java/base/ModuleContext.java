package base;

/** One module of a live room page; its injector fills its fields from the room's providers. */
public class ModuleContext {
}
