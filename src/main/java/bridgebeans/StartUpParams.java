package bridgebeans;

import java.util.List;

/**
 * Params of tool.getStartUpData / getKswitchData: the switches asked for.
 */
public class StartUpParams {
    public List<Item> requestList;

    /** One switch: its key, its project, and the value found. */
    public static class Item {
        public String switchKey;
        public String projectName;
        public Object value;
    }
}
