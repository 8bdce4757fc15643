package rank;

/** A ranking page's optional extra config (RankPageHost.getExtraConfig). */
public class RankExtraConfig {
}
