package crashmessage;

/** The memory part of a crash report (its mMemoryInfo JSON): here the count of Java threads. */
public class MemoryInfo {
    public int mJavaThreadCount;
}
