package kanasconfig;

/** Stand-in for the Kanas analytics SDK (not served): the hook each report passes before upload; passes all. */
public class ReportInterceptor {
}
