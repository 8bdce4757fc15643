package report;

/**
 * Named by the IOC tables (com.kwai.asuka.ioc) for createPlugin(1112767383); nothing in the program calls a member
 * of it.
 */
public class ReportHost {
}
