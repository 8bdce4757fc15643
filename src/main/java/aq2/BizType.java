package aq2;

/** A business that monitor logs are filed under. */
public interface BizType {
}
