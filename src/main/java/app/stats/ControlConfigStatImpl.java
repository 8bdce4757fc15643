/*
 * Immutable pair of a config key and a version, built through BuilderImpl, whose build checks that
 * both were set. equals accepts any ControlConfigStat, not only this class, and compares through
 * its getters.
 */
package app.stats;

/** The value class behind ControlConfigStat: equal when key and version are. */
final class ControlConfigStatImpl extends ControlConfigStat {
  private final String configKey;
  private final int version;

  private ControlConfigStatImpl(String configKey, int version) {
    this.configKey = configKey;
    this.version = version;
  }
  @Override
  public String getConfigKey() {
    return configKey;
  }
  @Override
  public int getVersion() {
    return version;
  }
  @Override
  public Builder toBuilder() {
    // Copies both values into a fresh builder, so changing the copy leaves this instance as it is.
    return new BuilderImpl().setConfigKey(configKey).setVersion(version);
  }
  public String toString() {
    return "ControlConfigStat{configKey=" + configKey + ", version=" + version + "}";
  }
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof ControlConfigStat) {
      ControlConfigStat that = (ControlConfigStat) o;
      return configKey.equals(that.getConfigKey()) && version == that.getVersion();
    }
    return false;
  }
  public int hashCode() {
    // Mixes the key's hash and the version with the 1000003 multiplier, so equal values give equal
    // hashes, as equals requires.
    return (configKey.hashCode() ^ 1000003) * 1000003 ^ version;
  }

  static final class BuilderImpl extends ControlConfigStat.Builder {
    private String configKey;
    /**
     * Boxed so that null marks a version never set. build relies on this, because any int, zero
     * included, is a valid version.
     */
    private Integer version;

    @Override
    public ControlConfigStat.Builder setConfigKey(String value) {
      if (value == null) {
        throw new NullPointerException("Null configKey");
      }
      configKey = value;
      return this;
    }
    @Override
    public ControlConfigStat.Builder setVersion(int value) {
      version = value;
      return this;
    }
    /** Both values must have been set. */
    @Override
    public ControlConfigStat build() {
      if (configKey == null || version == null) {
        throw new IllegalStateException("Missing required properties:"
            + (configKey == null ? " configKey" : "") + (version == null ? " version" : ""));
      }
      return new ControlConfigStatImpl(configKey, version);
    }
  }
}
