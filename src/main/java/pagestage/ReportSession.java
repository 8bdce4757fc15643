package pagestage;

/** The calculated event of one page load, handed to KrnPageLoadTimeReport.onCalculateEvent. */
public class ReportSession {
    public boolean isSuccess;
    public String calculateId;
    public StringBuilder calculateInfo = new StringBuilder();
}
