package adsession;

/** The ad session of a live room (app/live/overlay/LiveAdActions); nothing reads a member. */
public class AdSession {
}
