package storagemodel;

import java.util.ArrayList;
import java.util.List;

/** A storage key's paths: core data, cleanable data, and white-listed children of cleanable folders. */
public class StoragePathHandler {
    public List<String> corePaths = new ArrayList<>();
    public List<String> cleanablePaths = new ArrayList<>();
    public List<String> whitePaths = new ArrayList<>();
}
