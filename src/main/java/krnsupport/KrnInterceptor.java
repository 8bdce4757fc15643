package krnsupport;

import interceptor.Interceptor2;

/**
 * The host's step in KRN's interceptor chain: it adds nothing and hands on to the next step.
 */
public class KrnInterceptor implements Interceptor2 {
    @Override
    public void intercept(Chain2 chain) {
        chain.proceed();
    }
}
