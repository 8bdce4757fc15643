package crashmessage;

import java.util.ArrayList;
import java.util.List;

/** A crash's thread dump as the report carries it: the thread header lines and the frames. */
public class Backtrace {
    public List<String> mThreads = new ArrayList<>();
    public List<String> mFrames = new ArrayList<>();
}
