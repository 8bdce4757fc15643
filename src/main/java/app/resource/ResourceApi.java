/*
 * Contract for a resource source that also reports readiness. It exposes enablement, client
 * identity and session values. It refreshes either by throwing or through a Consumer callback, and
 * builds a Retrofit call for a cursor page. It serves cached lists, counts and per-key URLs and
 * counts, and supports reset and cache clearing.
 */
package app.resource;

import app.factory.Readiness;

import app.function.Consumer;

import java.util.List;
import java.util.Map;

import response.ApiResponse;

public interface ResourceApi extends Readiness {

	boolean isEnabled();

	boolean isDebugMode();

	String getHost();

	String getUserId();

	String getDeviceId();

	String getAppVersion();

	String getChannel();

	String getLocale();

	String getSessionToken();

	boolean isVip();

	void refresh() throws Exception;

	void refresh(Consumer block);

	boolean handleResponse(ApiResponse<String> response);

	retrofit2.Call<ApiResponse<String>> requestData(String cursor);

	List getItemList();

	<T> List<T> getTypedList();

	Map<String, Integer> getCountMap();

	<T> T getCachedValue();

	String getUrlByKey(String key);

	int getCountByKey(String key);

	String getSecret();

	void reset();

	void clearCache();

}
