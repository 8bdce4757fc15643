package com.velbeno.gifshow.push.init.interceptor.api

/** The calendar acknowledgement RPC service that CalendarAckApi builds on the API host. */
interface CalendarApiService
