package editor;

import java.io.Serializable;

/**
 * One picked image handed to the creation plug-in's post page. The plug-in reads it; the host
 * only passes the list on.
 */
public class EditorImageInfo implements Serializable {
}
