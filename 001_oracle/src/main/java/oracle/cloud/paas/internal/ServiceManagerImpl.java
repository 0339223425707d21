/*
 * Manages service instances over REST, building on the inherited job manager support. Each
 * operation checks its path parameters, builds the instance resource URI, logs it at fine level
 * and sends an XML request. Operations that change an instance expect 202 Accepted and return the
 * queued Job, while describe expects 200 OK and returns the instance. Any other status is turned
 * into an exception by the inherited converter and thrown. Scale, enable and disable go through
 * updateServiceInstance, and scale first reads the current instance through
 * describeServiceInstance.
 */
package oracle.cloud.paas.internal;

import com.sun.jersey.api.client.ClientResponse;
import com.sun.jersey.api.client.WebResource;

import java.net.URL;
import java.util.List;

import javax.ws.rs.core.MediaType;

import oracle.cloud.paas.api.ServiceManager;
import oracle.cloud.paas.model.Association;
import oracle.cloud.paas.model.Job;
import oracle.cloud.paas.model.Property;
import oracle.cloud.paas.model.ServiceInstance;
import oracle.cloud.paas.model.ServiceInstances;
import oracle.cloud.paas.model.ServiceSize;
import oracle.cloud.paas.model.ServiceState;

public class ServiceManagerImpl extends JobManagerImpl implements ServiceManager {
	
	public ServiceManagerImpl(URL url, String identityDomain, String user, String password) {
		super(url, identityDomain, user, password, null);
	}
	
	/**
	 * Builds the request body from the separate arguments, whereas the other overload takes a
	 * prepared ServiceInstance.
	 */
	public Job createServiceInstance(String groupName, String instanceName, ServiceSize size, List<Property> properties, List<Association> associations){
		assertPathParameter("groupName", groupName);
		assertPathParameter("instanceName", instanceName);
		ServiceInstance svc = new ServiceInstance();
		svc.setGroupName(groupName);
		svc.setInstanceName(instanceName);
		svc.setSize(size);
		svc.setProperties(properties);
		svc.setAssociations(associations);
		WebResource webResource = createInstanceResource(groupName);
		logger.fine("createServiceInstance REST URI: " + webResource.getURI());
		// The URI is built from the group name only, and the instance name travels in the body.
		// Plain text is accepted besides XML, so a non-XML response body is not refused by content
		// negotiation.
		ClientResponse response = webResource.type(MediaType.APPLICATION_XML).accept(MediaType.APPLICATION_XML, MediaType.TEXT_PLAIN).post(ClientResponse.class, svc);
		// Only 202 counts as success; any other 2xx status, such as 200 or 201, also ends in the
		// thrown exception.
		if (response.getClientResponseStatus() == ClientResponse.Status.ACCEPTED) {
			return response.getEntity(Job.class);
		} else {
			throw convertClientResponseToException("createServiceInstance", response);
		}
	}

	public Job createServiceInstance(String groupName, String instanceName, ServiceInstance svc) {
		assertPathParameter("groupName", groupName);
		assertPathParameter("instanceName", instanceName);
		// Writes the group and instance names into the caller's object, replacing any values it
		// held, so the path and body agree.
		svc.setGroupName(groupName);
		svc.setInstanceName(instanceName);
		WebResource webResource = createInstanceResource(groupName);
		logger.fine("createServiceInstance REST URI: " + webResource.getURI());
		ClientResponse response = webResource.type(MediaType.APPLICATION_XML).accept(MediaType.APPLICATION_XML, MediaType.TEXT_PLAIN).post(ClientResponse.class, svc);
		if (response.getClientResponseStatus() == ClientResponse.Status.ACCEPTED) {
			return response.getEntity(Job.class);
		} else {
			throw convertClientResponseToException("createServiceInstance", response);
		}
	}

	public Job destroyServiceInstance(String groupName, String instanceName, String archiveSubDir) {
		assertPathParameter("groupName", groupName);
		assertPathParameter("instanceName", instanceName);
		WebResource webResource = createInstanceResource(groupName, instanceName);
		// WebResource.queryParam returns a new resource rather than changing this one, hence the
		// reassignment; a null archiveSubDir sends no ArchiveSubDir parameter at all.
		if(null!=archiveSubDir){
			webResource = webResource.queryParam("ArchiveSubDir", archiveSubDir);
		}
		logger.fine("destroyServiceInstance REST URI: " + webResource.getURI());
		ClientResponse response = webResource.accept(MediaType.APPLICATION_XML, MediaType.TEXT_PLAIN).delete(ClientResponse.class);
		if (response.getClientResponseStatus() == ClientResponse.Status.ACCEPTED) {
			return response.getEntity(Job.class);
		} else {
			throw convertClientResponseToException("destroyServiceInstance", response);
		}
	}

	public Job destroyServiceInstance(String groupName, String instanceName) {
		return destroyServiceInstance(groupName, instanceName, null);
	}

	public Job scaleServiceInstance(String groupName, String instanceName, ServiceSize newSize) {
		assertPathParameter("groupName", groupName);
		assertPathParameter("instanceName", instanceName);
		// This is a read-modify-write: the current instance is fetched so that only the size
		// changes in the update. It takes two round trips, and a failed read throws before any
		// update is sent.
		ServiceInstance svc = describeServiceInstance(groupName, instanceName);
		svc.setSize(newSize);
		return updateServiceInstance(groupName, instanceName, svc);
	}

	public Job associateServiceInstance(String groupName, String instanceName, Association association) {
		assertPathParameter("groupName", groupName);
		assertPathParameter("instanceName", instanceName);
		// The association's target instance name becomes the last path segment, so association
		// must not be null; unlike the other names, it is not passed to assertPathParameter.
		WebResource webResource = createInstanceResource(groupName, instanceName).path("association").path(association.getTargetInstanceName());
		logger.fine("associateServiceInstance REST URI: " + webResource.getURI());
		ClientResponse response = webResource.type(MediaType.APPLICATION_XML).accept(MediaType.APPLICATION_XML, MediaType.TEXT_PLAIN).put(ClientResponse.class, association);
		if (response.getClientResponseStatus() == ClientResponse.Status.ACCEPTED) {
			return response.getEntity(Job.class);
		} else {
			throw convertClientResponseToException("associateServiceInstance", response);
		}
	}

	public Job disassociateServiceInstance(String groupName, String instanceName, String associationName) {
		assertPathParameter("groupName", groupName);
		assertPathParameter("instanceName", instanceName);
		assertPathParameter("associationName", associationName);
		WebResource webResource = createInstanceResource(groupName, instanceName).path("association").path(associationName);
		logger.fine("disassociateServiceInstance REST URI: " + webResource.getURI());
		ClientResponse response = webResource.accept(MediaType.APPLICATION_XML, MediaType.TEXT_PLAIN).delete(ClientResponse.class);
		if (response.getClientResponseStatus() == ClientResponse.Status.ACCEPTED) {
			return response.getEntity(Job.class);
		} else {
			throw convertClientResponseToException("disassociateServiceInstance", response);
		}
	}

	public Job enableServiceInstance(String groupName, String instanceName) {
		assertPathParameter("groupName", groupName);
		assertPathParameter("instanceName", instanceName);
		// Sends a fresh instance carrying only the names and the ACTIVE state, rather than the
		// full current description as scale does.
		ServiceInstance svc = new ServiceInstance();
		svc.setGroupName(groupName);
		svc.setInstanceName(instanceName);
		svc.setState(ServiceState.ACTIVE);
		return updateServiceInstance(groupName, instanceName, svc);
	}

	public Job disableServiceInstance(String groupName, String instanceName) {
		assertPathParameter("groupName", groupName);
		assertPathParameter("instanceName", instanceName);
		ServiceInstance svc = new ServiceInstance();
		svc.setGroupName(groupName);
		svc.setInstanceName(instanceName);
		// ADMIN is the state sent for disabling, mirroring ACTIVE in enableServiceInstance.
		svc.setState(ServiceState.ADMIN);
		return updateServiceInstance(groupName, instanceName, svc);
	}

	public ServiceInstance describeServiceInstance(String groupName, String instanceName) {
		assertPathParameter("groupName", groupName);
		assertPathParameter("instanceName", instanceName);
		WebResource webResource = createInstanceResource(groupName, instanceName);
		logger.fine("describeServiceInstance REST URI: " + webResource.getURI());
		ClientResponse response = webResource.accept(MediaType.APPLICATION_XML, MediaType.TEXT_PLAIN).get(ClientResponse.class);
		if (response.getClientResponseStatus() == ClientResponse.Status.OK) {
			return response.getEntity(ServiceInstance.class);
		} else {
			throw convertClientResponseToException("describeServiceInstance", response);
		}
	}

	public List<ServiceInstance> listServiceInstances(String groupName) {
		// The inherited public manager helper builds and sends the request, and groupName is not
		// checked here; on 200, the ServiceInstances wrapper is unwrapped to its list.
		ClientResponse response = getPublicManagerHelper().listServiceInstances(groupName);
		if (response.getClientResponseStatus() == ClientResponse.Status.OK) {
			return response.getEntity(ServiceInstances.class).getServiceInstances();
		} else {
			throw convertClientResponseToException("listServiceInstances", response);
		}
	}

}
