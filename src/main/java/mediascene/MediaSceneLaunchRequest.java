package mediascene;

import java.io.Serializable;

/** A media scene launch: the server's params and the page's launch params (JSON). */
public class MediaSceneLaunchRequest implements Serializable {
    public String mServerParams;
    public String mLaunchParams;
}
