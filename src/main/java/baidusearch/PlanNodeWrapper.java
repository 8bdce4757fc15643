package baidusearch;

import com.baidu.mapapi.search.route.PlanNode;

import mapsearch.PlanNodeApi;

/**
 * A route point backed by the Baidu SDK.
 */
public class PlanNodeWrapper implements PlanNodeApi {
    public final PlanNode planNode;

    public PlanNodeWrapper(PlanNode planNode) {
        this.planNode = planNode;
    }
}
