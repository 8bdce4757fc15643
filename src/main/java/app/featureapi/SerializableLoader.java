/*
 * PostPlugin contract that loads a Serializable by key and tab as an Observable, with a separate
 * cached variant.
 */
package app.featureapi;

import java.io.Serializable;

import io.reactivex.Observable;

import app.util3.PostPlugin;

public interface SerializableLoader extends PostPlugin {

    Observable<Serializable> loadCached(String key, String tab);
    Observable<Serializable> loadSerializable(String key, String tab);

}
