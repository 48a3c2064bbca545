// Stand-in for the AMap services SDK's DistanceResult: one item per origin of the query.
package com.amap.api.services.route;

import java.util.List;

public class DistanceResult {
    private final List<DistanceItem> distanceResults;

    DistanceResult(List<DistanceItem> distanceResults) {
        this.distanceResults = distanceResults;
    }

    public List<DistanceItem> getDistanceResults() {
        return distanceResults;
    }

    @Override
    public String toString() {
        return "DistanceResult" + distanceResults.size();
    }
}
