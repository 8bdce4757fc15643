package app.reddot;

import apimodel.ApiResponse;
import apimodel.ApiResult;

import com.kuaishou.gifshow.network.degrade.RequestTiming;

import io.reactivex.Observable;

import model.RedDotResponse;

import ur3.c_2;
import ur3.e_2;
import ur3.f_2;
import ur3.o_2;
import ur3.x_2;

/**
 * The trigger path begins with a slash and the fetch path does not. Each string is used exactly as
 * written.
 */
public interface RedDotApi {
    @o_2("/rest/n/reddot/client/trigger")
    @e_2
    Observable<ApiResponse<ApiResult>> triggerRedDot(@c_2("redDotType") String redDotType,
                                         @x_2 RequestTiming requestTiming);


    @f_2("n/reddot")
    Observable<ApiResponse<RedDotResponse>> fetchRedDot(@ur3.t_2("originChannel") String originChannel,
                                             @x_2 RequestTiming requestTiming);
}
