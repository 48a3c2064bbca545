package cn.zenbedex.android.core.task;

import java.util.Comparator;
import java.util.Map;

// Orders ids by how often they were seen, most first; equal counts by the id, so no id is dropped.
final class CountComparator implements Comparator<String> {
    private Map<String, Integer> counts;

    CountComparator(Map<String, Integer> counts) {
        this.counts = counts;
    }

    @Override
    public final int compare(String first, String second) {
        int byCount = this.counts.get(second).compareTo(this.counts.get(first));
        return byCount != 0 ? byCount : first.compareTo(second);
    }
}
