// Stand-in for the live player SDK's data source (the stream addresses a player plays).
package com.kwai.video.waynelive.datasource;

public class LiveDataSource {
}
