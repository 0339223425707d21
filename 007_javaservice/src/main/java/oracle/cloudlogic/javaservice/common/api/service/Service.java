package oracle.cloudlogic.javaservice.common.api.service;

/**
 * Root of every service type a service manager can offer.
 */
public interface Service {
}
