package oracle.cloud.paas.api;

import java.util.Map;

/**
 * Query for finding jobs
 * 
 */
public interface JobQuery {
 
    /**
     * Returns the filter
     * 
     * @return Map representing the filter
     */
    public Map<String, String> getFilter();
}
