package customstage;

/** One page of a custom-stage page config, named by the uniqueId its events carry. */
public class CustomStagePage {
    private String uniqueId;

    public String getUniqueId() {
        return uniqueId;
    }
}
