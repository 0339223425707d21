package oracle.cloud.paas.api;

import java.util.List;

import oracle.cloud.paas.model.Association;
import oracle.cloud.paas.model.Job;
import oracle.cloud.paas.model.Property;
import oracle.cloud.paas.model.ServiceInstance;
import oracle.cloud.paas.model.ServiceSize;

/**
 * Interface responsible for the life cycle of service instances. Changes return the Job that
 * carries them out.
 * 
 */
public interface ServiceManager extends JobManager {

    /**
     * Creates a service instance from its parts.
     * 
     * @param groupName Identity domain
     * @param instanceName Service instance name
     * @param size Service size
     * @param properties Service properties
     * @param associations Associations with other service instances
     * 
     * @return job creating the instance
     */
    public Job createServiceInstance(String groupName, String instanceName, ServiceSize size, List<Property> properties, List<Association> associations);

    /**
     * Creates a service instance from its description; its group and instance names are set to
     * the given ones.
     * 
     * @param groupName Identity domain
     * @param instanceName Service instance name
     * @param svc Service instance description
     * 
     * @return job creating the instance
     */
    public Job createServiceInstance(String groupName, String instanceName, ServiceInstance svc);

    /**
     * Destroys a service instance.
     * 
     * @param groupName Identity domain
     * @param instanceName Service instance name
     * @param archiveSubDir Sub-directory to archive the instance to, or null
     * 
     * @return job destroying the instance
     */
    public Job destroyServiceInstance(String groupName, String instanceName, String archiveSubDir);

    /**
     * Destroys a service instance.
     * 
     * @param groupName Identity domain
     * @param instanceName Service instance name
     * 
     * @return job destroying the instance
     */
    public Job destroyServiceInstance(String groupName, String instanceName);

    /**
     * Changes the size of a service instance.
     * 
     * @param groupName Identity domain
     * @param instanceName Service instance name
     * @param newSize New service size
     * 
     * @return job scaling the instance
     */
    public Job scaleServiceInstance(String groupName, String instanceName, ServiceSize newSize);

    /**
     * Associates a service instance with another one.
     * 
     * @param groupName Identity domain
     * @param instanceName Service instance name
     * @param association Association with the target instance
     * 
     * @return job making the association
     */
    public Job associateServiceInstance(String groupName, String instanceName, Association association);

    /**
     * Removes an association of a service instance.
     * 
     * @param groupName Identity domain
     * @param instanceName Service instance name
     * @param associationName Target instance name of the association
     * 
     * @return job removing the association
     */
    public Job disassociateServiceInstance(String groupName, String instanceName, String associationName);

    /**
     * Puts a service instance into the active state.
     * 
     * @param groupName Identity domain
     * @param instanceName Service instance name
     * 
     * @return job enabling the instance
     */
    public Job enableServiceInstance(String groupName, String instanceName);

    /**
     * Puts a service instance into the admin state.
     * 
     * @param groupName Identity domain
     * @param instanceName Service instance name
     * 
     * @return job disabling the instance
     */
    public Job disableServiceInstance(String groupName, String instanceName);

    /**
     * Returns a service instance.
     * 
     * @param groupName Identity domain
     * @param instanceName Service instance name
     * 
     * @return service instance
     */
    public ServiceInstance describeServiceInstance(String groupName, String instanceName);

    /**
     * Returns the service instances of an identity domain.
     * 
     * @param groupName Identity domain
     * 
     * @return service instances or an empty list
     */
    public List<ServiceInstance> listServiceInstances(String groupName);
}
