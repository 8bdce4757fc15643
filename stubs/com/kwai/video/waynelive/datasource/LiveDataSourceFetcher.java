package com.kwai.video.waynelive.datasource;

/** Stand-in for the live player SDK's source of fresh stream urls on a restart (not served). */
public interface LiveDataSourceFetcher {
    LiveDataSource fetch();
}
