package oracle.cloud.paas.api;

import java.util.Date;

/**
 * Interface that is used to control the criteria in which the log will be
 * included in the list of log entries returned for the given service
 * 
 */
public interface ServiceInstanceLogCriteria {

    /**
     * Filters the logs entries to only include lines that contain the specified text
     * 
     * @param contains Text to filter on
     * 
     * @return ServiceInstanceLogCriteria instance
     */
    public ServiceInstanceLogCriteria contains(String contains);
    
    /**
     * Filters the log entries so that only particular applications appear in the
     * returned archive
     * 
     * @param application Application name
     * 
     * @return {@link ServiceInstanceLogCriteria} instance
     */
    public ServiceInstanceLogCriteria application(String application);
    
    /**
     * Filters the log entries so that only particular applications appear in the
     * returned archive
     *  
     * @param application Application name
     *  
     * @return {@link ServiceInstanceLogCriteria} instance
     */
    public ServiceInstanceLogCriteria application(String application, boolean exactMatch);
    
    /**
     * Filters the log entries returned by converting the log from raw text to XML
     * <p>
     * <b>Note</b>: This can only be used if a single application name is specified
     * 
     * @return {@link ServiceInstanceLogCriteria} instance
     */
    public ServiceInstanceLogCriteria returnXML();
    
    /**
     * Filters the log entries returned by the specified severity: INFO,
     * WARNING, ERROR
     *  
     * @param severity Severity type
     *  
     * @return {@link ServiceInstanceLogCriteria} instance
     */
    public ServiceInstanceLogCriteria severity(String severity);
    
    /**
     * Filters the log entries after the specified date
     *  
     * @param date Date in which we should begin fetching logs
     *  
     * @return {@link ServiceInstanceLogCriteria} instance
     */
    public ServiceInstanceLogCriteria after(Date date);

    /**
     * Filters the log entries before the specified date
     *  
     * @param date Date in which we should consider logs
     *  
     * @return {@link ServiceInstanceLogCriteria} instance
     */
    public ServiceInstanceLogCriteria before(Date date);
    
    /**
     * Filters the last N log entries from the entire log file
     *  
     * @param lines Number of lines to fetch
     *  
     * @return {@link ServiceInstanceLogCriteria} instance
     */
    public ServiceInstanceLogCriteria last(int lines);
    
    /**
     * Limits the number of log entries returned
     *  
     * @param limit Number of lines to fetch
     *  
     * @return {@link ServiceInstanceLogCriteria} instance
     */
    public ServiceInstanceLogCriteria limit(int limit);
    
    /** 
     * Clears the criteria
     */
    public ServiceInstanceLogCriteria clear();
    
    /** 
     * Filter out server.log
     *  
     * @return {@link ServiceInstanceLogCriteria} instance
     */
    public ServiceInstanceLogCriteria log4JOnly();
    
    /**
     * Indicates whether we should surface out system logs
     * 
     * @param showSystemLogs Indicates whether we should return only system logs
     * 
     * @return {@link ServiceInstanceLogCriteria} instance
     */
    public ServiceInstanceLogCriteria systemLogs(boolean showSystemLogs);

    /**
     * Retrieves logs for the specified support code
     *  
     * @param id Request ID
     * @param includeAssociated Whether associated entries are included
     * 
     * @return {@link ServiceInstanceLogCriteria} instance
     */
    public ServiceInstanceLogCriteria id(String id, boolean includeAssociated);
    
    /**
     * Retrieves logs for the specified support code
     * 
     * @param id Request ID
     * 
     * @return {@link ServiceInstanceLogCriteria} instance
     */
    public ServiceInstanceLogCriteria id(String id); 
}
