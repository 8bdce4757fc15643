package com.kwai.feature.api.corona.model;

import java.io.Serializable;

/** The TV film a corona feed belongs to; a feed with one lays its comment panel out below the film's header. */
public class CoronaTvFilm implements Serializable {
}
