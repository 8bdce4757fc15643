package com.velbeno.gifshow.push.init.interceptor.api;

import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;

import org.junit.Test;

public class CalendarAckApiTest {

    @Test
    public void lazyServiceIsBuiltOnceAndReused() {
        CalendarApiService first = CalendarAckApi.lazyApiService.getValue();
        assertSame(first, CalendarAckApi.lazyApiService.getValue());
        // createCalendarApiService builds a new client every call; only the lazy one is shared.
        assertNotSame(first, CalendarAckApi.createCalendarApiService());
    }
}
