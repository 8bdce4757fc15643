package token;

import java.util.ArrayList;
import java.util.List;

/**
 * A pre-issued upload token with the servers to upload to; upload callbacks name the token they
 * belong to.
 */
public class RickonToken {
    public int mCode;
    public String mToken;
    public List<Server> mServers = new ArrayList<>();

    /** One upload server. */
    public static class Server {
        public String mHost;
        public short mPort;
        public String mProtocol;

        public Server(String host, short port, String protocol) {
            mHost = host;
            mPort = port;
            mProtocol = protocol;
        }
    }
}
