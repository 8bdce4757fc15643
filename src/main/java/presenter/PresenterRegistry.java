package presenter;

import com.smile.gifmaker.mvps.presenter.PresenterV2;

import java.util.HashMap;
import java.util.Map;

/**
 * The map is a plain HashMap without locking. Registering the same Class again replaces the
 * earlier provider.
 */
public class PresenterRegistry {

  /**
   * 按 Class 注册的 Presenter 创建器
   */
  public static final Map<Class, PresenterProvider> presenterProviders = new HashMap<>();

  /**
   * 给 key 注册一个用于创建 V2Presenter 实例对象
   */
  public interface PresenterProvider {
    public abstract PresenterV2 createPresenter();
  }
}
