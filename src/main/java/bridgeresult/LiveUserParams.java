package bridgeresult;

import java.io.Serializable;

/** Params of verifyLiveUser, read from the page's JSON. */
public class LiveUserParams implements Serializable {
}
