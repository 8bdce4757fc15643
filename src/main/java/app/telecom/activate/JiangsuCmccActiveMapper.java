/*
 * Second stage of the activation chain: it takes the HTTP response string and requests parameters
 * through the activator's paramProvider with RequestTiming.DEFAULT. It then flattens into
 * JiangsuCmccReportMapper, which carries the response on to the report.
 */
package app.telecom.activate;

import com.kuaishou.gifshow.network.degrade.RequestTiming;

import io.reactivex.functions.Function;

public final class JiangsuCmccActiveMapper implements Function {

    public final JiangsuCmccActivator owner;
    public final String requestParam;

    public JiangsuCmccActiveMapper(JiangsuCmccActivator jiangsuCmccActivator, String param) {
        this.owner = jiangsuCmccActivator;
        this.requestParam = param;
    }

    public final Object apply ( Object obj){
        JiangsuCmccActivator jiangsuCmccActivator = this.owner;
        String param = this.requestParam;
        // The upstream is JiangsuCmccHttpExecutor, so this is its response body, or an empty
        // result when the request had no URL or method.
        String responseJson = (String) obj;
        return jiangsuCmccActivator.paramProvider.request(jiangsuCmccActivator.createParamRequest(param), RequestTiming.DEFAULT).flatMap(new JiangsuCmccReportMapper(jiangsuCmccActivator, responseJson));
    }
}
