package scanresolve;

import params.ScanParam;

/** Looks at a scan request before the scan screen opens; true takes the request over. */
public interface ScanParamInterceptor {
    String getName();

    boolean intercept(ScanParam scanParam);
}
