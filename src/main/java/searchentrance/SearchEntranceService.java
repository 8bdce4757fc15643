package searchentrance;

/**
 * Named by the IOC tables (com.kwai.asuka.ioc) for createPlugin(-724669335), PLUGIN_MAP id -724669335: makes the search
 * entrances that pages show (the commodity picture page asks for one and shows it as a fragment).
 */
public class SearchEntranceService implements app.factory.Readiness {

    public SearchEntrance createEntrance(SearchEntranceConfig config) {
        return new SearchEntranceFragment(config);
    }

    @Override
    public boolean isReady() {
        return true;
    }
}
