/*
 * Builds a CalendarApiService RPC client from the OkHttp client and host that a new ServiceHolder
 * supplies.
 */
package com.velbeno.gifshow.push.init.interceptor.api

import netconfig.ServiceHolder
import rpc.RpcServiceBuilders

object CalendarAckApi {

  @JvmField
  val lazyApiService: Lazy<CalendarApiService> = lazy(CalendarAckApi::createCalendarApiService);

  @JvmStatic
  fun createCalendarApiService(): CalendarApiService {
    val holder = ServiceHolder()
    val apiOkhttpClient = holder.apiOkhttpClient
    val apiHost = holder.apiHost
    return RpcServiceBuilders.newBuilder().setOkHttpClientFactory { apiOkhttpClient }.with().host(apiHost).rpcService(CalendarApiService::class.java).build() as CalendarApiService
  }

}
