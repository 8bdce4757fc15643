package switchlist;

import com.google.gson.JsonElement;

import java.util.ArrayList;

/** A switch value that is a JSON array; each entry stays JSON. */
public class SwitchValueList extends ArrayList<JsonElement> {
}
