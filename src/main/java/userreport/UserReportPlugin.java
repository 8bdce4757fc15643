package userreport;

/**
 * Named by the IOC tables (com.kwai.asuka.ioc) for PLUGIN_MAP id 1341797214; nothing in the program calls a member
 * of it.
 */
public class UserReportPlugin {
}
