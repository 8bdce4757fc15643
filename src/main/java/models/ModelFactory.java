package models;

/**
 * Named by the IOC tables (com.kwai.asuka.ioc) for createImpl(1809775199); nothing in the program calls a member
 * of it.
 */
public class ModelFactory {
}
