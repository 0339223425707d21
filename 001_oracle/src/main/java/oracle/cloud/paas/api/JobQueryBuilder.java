package oracle.cloud.paas.api;

import java.util.HashMap;
import java.util.Map;

import oracle.cloud.paas.model.JobStatus;

/**
 * Builder class to help create a query filter for job searching
 * 
 */
public class JobQueryBuilder {
    
    /**
     * Creates a builder instance
     * 
     * @return {@link JobQueryBuilder} instance
     */
    public static JobQueryBuilder createBuilder() {
        return new JobQueryBuilder();
    }
    
    /**
     * Builds the {@link JobQuery} implementation
     * 
     * @return instance
     */
    public JobQuery build() {
        // build hands over the query and clears the builder's reference, so the builder is single
        // use: any call after build, including a second build, fails or returns null.
        JobQuery result = query;
        // Prevents later builder calls from mutating a query already handed out, since the filter
        // map is returned directly without a copy.
        query = null;
        return result;
    }
    
    /**
     * Filters jobs in a specific identity domain
     * 
     * @param value Identity domain
     * 
     * @return {@link JobQueryBuilder} builder instances
     */
    public JobQueryBuilder identityDomain(String value) {
        // Each single-valued setter overwrites an earlier value under the same key; only the last
        // call is kept.
        query.filter.put("domain", value);
        return this;
    }
    
    /**
     * Filters jobs for a specific service
     * 
     * @param service Service instance name 
     *  
     * @return {@link JobQueryBuilder} builder instances
     */
    public JobQueryBuilder service(String service) {
        query.filter.put("service", service);
        return this;
    }

    /**
     * Filters jobs for a specific library
     *
     * @param library Library instance name
     *
     * @return {@link JobQueryBuilder} builder instances
     */
    public JobQueryBuilder library(String library) {
        query.filter.put("library", library);
        return this;
    }
    
    /**
     * Filters job that applied to a particular application. Can be
     * chained together to specify multiple applications
     * 
     * @param application Application name
     * 
     * @return {@link JobQueryBuilder} builder instances
     */
    public JobQueryBuilder application(String application) {
        // Repeated calls accumulate a comma-separated list, e.g. application("a") then
        // application("b") stores "a,b"; names containing commas cannot be told apart afterwards.
        String apps = query.filter.get("application");
        apps = (apps == null) ? application : apps+","+application;
        query.filter.put("application", apps);
        return this;
    }
    
    /**
     * Filter jobs for a specific type
     * 
     * @param type Type to filter on
     * 
     * @return {@link JobQueryBuilder} builder instances
     */
    public JobQueryBuilder type(String type) {
        query.filter.put("type", type);
        return this;
    }
    
    /**
     * Filters job status. Can be chained together to look for multiple
     * job statuses
     * 
     * @param status Job status
     * 
     * @return {@link JobQueryBuilder} builder instances
     */
    public JobQueryBuilder status(JobStatus status) {
        // Statuses accumulate as a comma-separated list using toString() of each value; a null
        // status throws NullPointerException.
        String statuses = query.filter.get("status");
        statuses = (statuses == null) ? status.toString() : statuses+","+status.toString();
        query.filter.put("status", statuses);
        return this;
    }
    
    /**
     * Limits the number of jobs returned
     * 
     * @param limit Limit
     * 
     * @return {@link JobQueryBuilder} builder instances
     */
    public JobQueryBuilder limit(int limit) {
        // Stored as its decimal string, e.g. 25 becomes "25"; zero or negative values are not
        // rejected.
        query.filter.put("limit", String.valueOf(limit));
        return this;
    }
    
    /**
     * Add new filter critieria
     * 
     * @param name Criteria name
     * @param value Criteria value
     * 
     * @return {@link JobQueryBuilder} builder instances
     */
    public JobQueryBuilder newCriteria(String name, String value) {
        // Writes directly into the same map as the typed setters, so using a name such as "status"
        // or "application" replaces any accumulated list.
        query.filter.put(name, value);
        return this;
    }
    
    private static class JobQueryImpl implements JobQuery {

        /**
         * The map is returned by getFilter without a copy, so callers holding the query can change
         * it.
         */
        private Map<String, String> filter = new HashMap<String, String>();

        /**
         * {@inheritDoc}
         */
        @Override
        public Map<String, String> getFilter() {
            return filter;
        }
    }

    private JobQueryImpl query;

    /**
     * Private so instances come only from createBuilder, each with its own fresh query.
     */
    private JobQueryBuilder() {
        this.query = new JobQueryImpl();
    }
}
