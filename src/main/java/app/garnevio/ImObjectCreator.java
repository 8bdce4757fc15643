package app.garnevio;

import sharemodel.ShareObject;

/** Makes the object an IM share sends from the share's configuration; null when it cannot. */
public interface ImObjectCreator<TConf> {
    ShareObject provideResult(TConf conf);
}
