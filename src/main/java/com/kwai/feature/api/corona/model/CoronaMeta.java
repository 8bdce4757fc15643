package com.kwai.feature.api.corona.model;

import java.io.Serializable;

/** The corona part of a feed, kept on the feed under the name "coronaMeta". */
public class CoronaMeta implements Serializable {
    public CoronaTvFilm mCoronaTvFilm;
}
