package codec;

/**
 * Named by the IOC tables (com.kwai.asuka.ioc) for createSingleton(1307160439); nothing in the program calls a member
 * of it.
 */
public class CodecHost {
}
