package model;

/**
 * An item of the slide (Groot) pager's data sources.
 */
public interface GrootModel {
}
