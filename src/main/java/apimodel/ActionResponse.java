package apimodel;

import java.io.Serializable;

/** Reply of a call that only reports success. */
public class ActionResponse implements Serializable {
}
