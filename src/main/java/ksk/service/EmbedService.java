package ksk.service;

import com.kwai.kop.pecan.model.KskAsset;

import java.util.List;

/** The assets of one business type that ship inside the app. */
public interface EmbedService {
    List<KskAsset> getEmbedAssets(String bizType);
}
