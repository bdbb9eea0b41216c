/*
 * Plain stand-in for GPUImage (the GL renderer), written from this app's calls; not the library's code.
 * A list of filters; getMergedFilters flattens nested groups into their non-group filters, in order.
 */
package jp.co.cyberagent.android.gpuimage.filter;

import java.util.ArrayList;
import java.util.List;

public class GPUImageFilterGroup extends GPUImageFilter {
    private final List<GPUImageFilter> filters = new ArrayList<>();

    public GPUImageFilterGroup() {
    }

    public GPUImageFilterGroup(List<GPUImageFilter> filters) {
        if (filters != null) {
            this.filters.addAll(filters);
        }
    }

    public void addFilter(GPUImageFilter filter) {
        if (filter != null) {
            filters.add(filter);
        }
    }

    public List<GPUImageFilter> getFilters() {
        return filters;
    }

    public List<GPUImageFilter> getMergedFilters() {
        List<GPUImageFilter> merged = new ArrayList<>();
        addMerged(this, merged);
        return merged;
    }

    private static void addMerged(GPUImageFilterGroup group, List<GPUImageFilter> out) {
        for (GPUImageFilter filter : group.filters) {
            if (filter instanceof GPUImageFilterGroup) {
                addMerged((GPUImageFilterGroup) filter, out);
            } else {
                out.add(filter);
            }
        }
    }
}
