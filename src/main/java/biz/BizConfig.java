package biz;

/**
 * One business entry kept in the listener registry.
 */
public class BizConfig {
}
