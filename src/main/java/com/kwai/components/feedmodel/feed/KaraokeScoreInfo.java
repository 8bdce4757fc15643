package com.kwai.components.feedmodel.feed;

/** The karaoke score of a music play (a type only; the program reads none of it). */
public class KaraokeScoreInfo {
}
