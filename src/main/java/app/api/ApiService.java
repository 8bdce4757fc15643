package app.api;

import apimodel.ItemsResult;
import apimodel.PriorityItemsResult;

import io.reactivex.Observable;

import java.util.Map;

import response.ApiResponse;

import ur3.d_2;
import ur3.e_2;
import ur3.o_2;
import ur3.y_2;

/**
 * Both calls take a string first and a string map last. The priority variant also sends a
 * priorityType value.
 */
public interface ApiService {
    @e_2
    @o_2
    Observable<ApiResponse<ItemsResult>> requestItems(@y_2 String str, @d_2 Map<String, String> map);

    @e_2
    @o_2
    Observable<ApiResponse<PriorityItemsResult>> requestItemsByPriority(@y_2 String str, @ur3.t_2("priorityType") Integer num, @d_2 Map<String, String> map);
}
