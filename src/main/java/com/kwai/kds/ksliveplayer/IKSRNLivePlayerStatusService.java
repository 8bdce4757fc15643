package com.kwai.kds.ksliveplayer;

/** The RN live player's status service for one player (LivePlayerHost.createStatusService). */
public interface IKSRNLivePlayerStatusService {
}
