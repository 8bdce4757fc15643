package app.params;

import java.io.Serializable;

/** The base of the params an editor is opened with; they travel in a fragment's arguments. */
public class BaseParams implements Serializable {
}
