package publicstatus;

/**
 * Owner of the hook that may take over a fans-group badge change before it is sent
 * (app.welvilio.emit.WelviLioJoinAction); with no patch the change is always sent.
 */
public final class FansGroupGuard {
    private FansGroupGuard() {
    }
}
