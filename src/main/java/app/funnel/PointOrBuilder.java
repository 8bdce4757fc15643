/*
 * Accessor contract for a two-dimensional point with float coordinates.
 */
package app.funnel;

import com.google.protobuf.MessageLiteOrBuilder;

public interface PointOrBuilder extends MessageLiteOrBuilder {
    float getX();

    float getY();
}
