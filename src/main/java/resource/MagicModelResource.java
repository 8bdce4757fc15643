package resource;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import design.cdn.PageMetrics;

/**
 * The detection model of one AR scan activity, fetched from the CDN host by its model id into the
 * files folder "magic_model_<id>". Every model asked for is kept in one list.
 */
public class MagicModelResource implements DownloadableResource {
    public static final List<MagicModelResource> MAGIC_MODELS = new CopyOnWriteArrayList<>();

    public final String modelId;

    public MagicModelResource(String modelId) {
        this.modelId = modelId;
    }

    /** Adds this model to the list, unless one with the same id is there, and gives the listed one. */
    public DownloadableResource addToMagicModelsResourceList() {
        for (MagicModelResource model : MAGIC_MODELS) {
            if (model.getResourceName().equals(getResourceName())) {
                return model;
            }
        }
        MAGIC_MODELS.add(this);
        return this;
    }

    @Override
    public String getResourceName() {
        return "magic_model_" + modelId;
    }

    @Override
    public String getDownloadUrl() {
        return PageMetrics.INSTANCE.toUrl("magic/model/" + modelId);
    }
}
