package quest;

/**
 * Named by the IOC tables (com.kwai.asuka.ioc) for PLUGIN_MAP id 2030366997; nothing in the program calls a member
 * of it.
 */
public class QuestPlugin {
}
