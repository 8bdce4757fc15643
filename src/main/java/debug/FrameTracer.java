package debug;

/** Marks the start and end of one piece of frame work (one section at a time). */
public interface FrameTracer {
    void begin(String section);

    void end();
}
