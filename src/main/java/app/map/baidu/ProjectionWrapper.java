package app.map.baidu;

import com.baidu.mapapi.map.Projection;

import mapapi.ProjectionApi;

/**
 * The projection of a Baidu-backed map.
 */
public class ProjectionWrapper implements ProjectionApi {
    public final Projection projection;

    public ProjectionWrapper(Projection projection) {
        this.projection = projection;
    }
}
