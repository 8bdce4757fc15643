package app.talnetro;

import app.elrerix.ElreRixProvider;

public class ElreRixManager {
  public ElreRixProvider provider;

  public static ElreRixManager get() { return SingletonHolder.INSTANCE; }

  public static final class SingletonHolder {
    public static final ElreRixManager INSTANCE = new ElreRixManager();
  }

  /**
   * Must run before any ElreRixView is built, or that constructor throws.
   */
  public void initialize(ElreRixProvider provider) {
    this.provider = provider;
  }
}
