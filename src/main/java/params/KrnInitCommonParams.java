package params;

/** The KRN host's view of the common request parameters: business tag, process, start and debug state. */
public interface KrnInitCommonParams {

    String getBizTag();

    int getProcessType();

    long getStartTime();

    String getNetworkTag();

    String getLogEventsJson();

    String getOaid();

    boolean isDebugMode();

    boolean isDevelopMode();

    String getSecretKey();

    boolean isBizEnabled(String biz);
}
