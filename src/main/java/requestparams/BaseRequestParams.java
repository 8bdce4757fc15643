package requestparams;

import com.velbeno.retrofit.RetrofitConfig;

import java.util.Map;

import params.DefaultParamsProcessor;

/** Base params of a client: no headers, and the query params every client sends. */
public class BaseRequestParams implements RetrofitConfig.Params {
    @Override
    public void addHeaders(Map<String, String> headers) {
    }

    @Override
    public void addParams(Map<String, String> params) {
        new DefaultParamsProcessor().addCommonParams(params);
    }
}
