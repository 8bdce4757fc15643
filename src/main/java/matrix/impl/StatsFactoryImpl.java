package matrix.impl;

import matrix.api.StatsFactory;

/**
 * The wake SDK's default statistics factory.
 */
public class StatsFactoryImpl implements StatsFactory {
}
