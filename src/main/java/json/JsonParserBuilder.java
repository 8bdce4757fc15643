package json;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

/** Builds the Gson that switch configs are parsed with. */
public final class JsonParserBuilder {
    public Gson build() {
        return new GsonBuilder().create();
    }
}
