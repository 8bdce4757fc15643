package com.kwai.feature.api.live.base.service.slideplay;

/** What entering the live slide-play page takes (app/live/overlay/LiveJalraTraNavigator); nothing reads a member. */
public class LiveSlidePlayEnterParam {
}
