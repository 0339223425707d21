/*
 * Decides whether the caller on the current WebLogic security subject may act, treating every
 * principal name except the authenticated user's as a role. Subclasses supply only the user name.
 * The check methods throw ResourcePermissionException with a localized message, and the has
 * methods return booleans. Roles are rebuilt from the current subject on every call, so nothing is
 * cached between requests. The system role and the combined CSR tenant admin role also satisfy
 * every per-instance admin check.
 */
package oracle.nuviaq.common;

import java.security.Principal;
import java.util.HashSet;
import java.util.Set;

import javax.security.auth.Subject;

import oracle.cloud.paas.exception.ResourcePermissionException;
import oracle.cloud.paas.nls.MessageBundleUtil;

import weblogic.security.Security;

public abstract class AccessController {
  private final static String CSR_ADMINS_GROUP = "CSRAdmins";
  private final static String TENANT_ADMIN_GROUP = "TenantAdminGroup";
  private final static String ADMIN_SUFFIX = "Administrators";
  public final static String JAVA_ADMIN_SUFFIX = "Java_Administrators";
  private final static String SYSTEM_ROLE = "SystemAdministrators";
  // This user is treated as having the system role (SDI basic authentication)
  private final static String SDI_APPID = "OCLOUD9_SDI_APPID";

  /**
   * Must not return null, because it is both the receiver of equalsIgnoreCase and compared exactly
   * against each principal name.
   */
  protected abstract String getAuthenticatedUser();

  public final void checkSystemRole() {
    if (!hasSystemRole()) {
      throw new ResourcePermissionException(MessageBundleUtil.msg.getString("OC-PAAS-10101"));
    }
  }

    public final void checkSystemOrCsrTenantAdminRole() {
        final Set<String> roles = getRoles();
        if (!hasSystemRole(getRoles()) && !hasCSRTenantAdminRole(roles)) {
            throw new ResourcePermissionException(MessageBundleUtil.msg.getString("OC-PAAS-10101"));
        }
    }

    public final void checkAdminRole(final String tenantId, final String instanceName) {
        if (!hasAdminRole(tenantId, instanceName)) {
            throw new ResourcePermissionException(MessageBundleUtil.msg.getString("OC-PAAS-10102", instanceName, tenantId));
        }
    }

    public final boolean hasSystemRole() {
        return hasSystemRole(getRoles());
    }

    protected final boolean hasSystemRole(final Set<String> roles) {
        // The SDI user matches case-insensitively, but the group name must match exactly in the
        // role set.
        return (getAuthenticatedUser().equalsIgnoreCase(SDI_APPID) || roles.contains(SYSTEM_ROLE));
    }

    public final boolean hasAdminRole(final String tenantId, final String serviceName) {
        final Set<String> roles = getRoles();
        // For serviceName "myjava", either "myjava.Java_Administrators" or "myjava.Administrators"
        // grants access; tenantId takes no part in the decision.
        return (roles.contains(serviceName + "." + JAVA_ADMIN_SUFFIX) || roles.contains(serviceName + "." + ADMIN_SUFFIX)
                || hasSystemRole(roles) || hasCSRTenantAdminRole(roles));
    }

    protected final Set<String> getRoles() {
        final Subject subject = weblogic.security.Security.getCurrentSubject();
        final String authenticatedUser = getAuthenticatedUser();

        // every principal of the current subject except the user itself counts as a role
        final Set<String> roles = new HashSet<String>();
        String principalNames = "";
        for (Principal p : subject.getPrincipals()) {
            // The match is exact, so a principal whose name differs from the user only in case is
            // still counted as a role.
            if (!authenticatedUser.equals(p.getName())) {
                roles.add(p.getName());
            }
            principalNames += p.getName() + " ";
        }
        System.out.println("[Nuviaq debug] authenticatedUser: " + authenticatedUser +
           ", Principals: " + principalNames);

        return roles;
    }

    protected final boolean hasCSRTenantAdminRole(final Set<String> roles) {
        // Either group alone is not enough; the subject must carry both.
        return (roles.contains(CSR_ADMINS_GROUP) && roles.contains(TENANT_ADMIN_GROUP));
    }
}
