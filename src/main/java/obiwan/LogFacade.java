package obiwan;

/**
 * A facade for logging. Messages go to the installed {@link Logger2}, or nowhere if none is set.
 */
public class LogFacade {

  /**
   * Read on every call, so replacing it redirects all later messages.
   */
  public static Logger2 logger;

  public interface Logger2{
    void info(String tag, String msg);
    void error(String tag, String msg);
  }

  public static void info(String tag, String msg){
    if (logger!= null){
      logger.info(tag, msg);
    }
  }
  public static void error(String tag, String msg){
    if (logger!= null){
      logger.error(tag, msg);
    }
  }

}
