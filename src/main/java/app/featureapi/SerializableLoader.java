package app.featureapi;

import java.io.Serializable;

import reactive.EventStream;

import app.util3.PostPlugin;

public interface SerializableLoader extends PostPlugin {

    /**
     * Both loads take a key and a tab and emit Serializable values.
     */
    EventStream<Serializable> loadCached(String key, String tab);
    EventStream<Serializable> loadSerializable(String key, String tab);

}
