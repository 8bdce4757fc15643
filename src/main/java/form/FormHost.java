package form;

/**
 * Named by the IOC tables (com.kwai.asuka.ioc) for createSingleton(-1519540672); nothing in the program calls a member
 * of it.
 */
public class FormHost {
}
