package app.share3;

/** A share service factory, as the panel's own channels name it. */
public interface StatParams<TConf extends ShareConfiguration> extends ShareServiceFactory<TConf> {
}
