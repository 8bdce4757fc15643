package lottery;

/**
 * Named by the IOC tables (com.kwai.asuka.ioc) for SINGLETON_MAP id -930908567; nothing in the program calls a member
 * of it.
 */
public class LotteryManager {
}
