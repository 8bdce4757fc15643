package biz;

/** The business a preload is reported under (type, feature and extra). */
public class BizInfo {
    public String bizType;
    public String bizFt;
    public String bizExtra;
}
