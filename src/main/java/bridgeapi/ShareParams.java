package bridgeapi;

import java.io.Serializable;

/** Params of one post bridge call, read from the page's JSON. */
public class ShareParams implements Serializable {
}
