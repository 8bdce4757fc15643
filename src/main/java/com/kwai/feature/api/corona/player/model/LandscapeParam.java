package com.kwai.feature.api.corona.player.model;

/** What a landscape page is opened with (LandscapeHost). */
public class LandscapeParam {
}
