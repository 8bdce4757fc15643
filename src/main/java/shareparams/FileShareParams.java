package shareparams;

import java.io.Serializable;

/**
 * The file of a file share.
 */
public class FileShareParams implements Serializable {
}
