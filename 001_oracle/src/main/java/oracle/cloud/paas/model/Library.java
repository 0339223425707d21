/*
 * Describes a deployed library for JAXB: its domain, instance and name, optional spec and
 * implementation versions, and optional state, packaging type and deploy type. Beyond the
 * accessors, it derives a file name that is safe for the filesystem, decides whether two libraries
 * are the same by name and versions, builds a versioned name through Helper, and prints every
 * field that is set. Domain, instance and name are marked required in the schema, but nothing in
 * the class enforces this.
 */
package oracle.cloud.paas.model;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

import oracle.cloud.paas.internal.Helper;

@XmlRootElement(name = "Library", namespace = "http://xmlns.oracle.com/cloud/paas/1.0")
@XmlType(name = "LibraryType", namespace = "http://xmlns.oracle.com/cloud/paas/1.0")
@XmlAccessorType(XmlAccessType.FIELD)
public class Library {
	@XmlElement(name = "DomainName", required = true)
	private String domainName;

	@XmlElement(name = "InstanceName", required = true)
	private String instanceName;

	@XmlElement(name = "Name", required = true)
	private String name;

	@XmlElement(name = "SpecVersion")
	private String specVersion;

	@XmlElement(name = "ImplVersion")
	private String implVersion;

	@XmlElement(name = "State", required = false)
	private LibraryState state;
	
	@XmlElement(name = "Type", required = false)
	private LibraryType type;

	@XmlElement(name = "DeployType", required = false)
	private LibraryDeployType deployType;
	

	public Library() {
		super();
	}

	/**
	 * Sets every field except state and deployType, which stay null until their setters are
	 * called.
	 */
	public Library(final String domainName, final String instanceName, final String name, final String specVersion,
			final String implVersion, final LibraryType type) {
		this.domainName = domainName;
		this.instanceName = instanceName;
		this.name = name;
		this.specVersion = specVersion;
		this.implVersion = implVersion;
		this.type = type;
	}

	public String getDomainName() {
		return domainName;
	}

	public void setDomainName(final String domainName) {
		this.domainName = domainName;
	}

	public String getInstanceName() {
		return instanceName;
	}

	public void setInstanceName(final String instanceName) {
		this.instanceName = instanceName;
	}

	public String getName() {
		return name;
	}

	public void setName(final String name) {
		this.name = name;
	}

	public String getSpecVersion() {
		return specVersion;
	}

	public void setSpecVersion(final String specVersion) {
		this.specVersion = specVersion;
	}

	public String getImplVersion() {
		return implVersion;
	}

	public void setImplVersion(final String implVersion) {
		this.implVersion = implVersion;
	}

	public LibraryState getState() {
		return state;
	}

	public void setState(final LibraryState state) {
		this.state = state;
	}

	public LibraryType getType() {
		return type;
	}

	public void setType(final LibraryType type) {
		this.type = type;
	}
	
	public LibraryDeployType getDeployType() {
		return deployType;
	}

	public void setDeployType(final LibraryDeployType deployType) {
		this.deployType = deployType;
	}

	/**
	 * Replaces each character outside A-Z, a-z and 0-9 with an underscore and appends the
	 * lower-cased type as the extension. For example, the name "my-lib 1.0" with type WAR gives
	 * "my_lib_1_0.war". A null name or type throws NullPointerException.
	 */
	public String createNormalizedFileName() {
		return getName().replaceAll("[^A-Za-z0-9]", "_") + "." + getType().name().toLowerCase();
	}

	/**
	 * Two libraries match when their names are equal and each version is either equal on both
	 * sides or null on both. Domain, instance, state, type and deploy type are ignored. A null
	 * name on this object, or a null argument, throws NullPointerException.
	 */
	public boolean match(final Library anotherLib) {
		if (name.equals(anotherLib.name)
				&& ((specVersion != null && specVersion.equals(anotherLib.specVersion)) || (specVersion == null && anotherLib.specVersion == null))
				&& ((implVersion != null && implVersion.equals(anotherLib.implVersion)) || (implVersion == null && anotherLib.implVersion == null))) {
			return true;
		}
		return false;
	}

	/**
	 * Passes the versions to Helper unchanged, even when they are null.
	 */
	public String getVersionedName() {
		return Helper.getVersionedLibraryName(name, specVersion, implVersion);
	}

	/**
	 * Domain, instance and name are always printed, even when their value is "null". The remaining
	 * fields appear only when set, each preceded by "; ", in the fixed order specVersion,
	 * implVersion, deployType, type, state.
	 */
	public String toStringFull() {
		StringBuffer dp = new StringBuffer("LibraryType(");
		dp.append("domainName=");
		dp.append(domainName);
		dp.append("; ");
		dp.append("instanceName=");
		dp.append(instanceName);
		dp.append("; ");
		dp.append("name=");
		dp.append(name);
		if (specVersion != null) {
			dp.append("; ");
			dp.append("specVersion=");
			dp.append(specVersion);
		}
		if (implVersion != null) {
			dp.append("; ");
			dp.append("implVersion=");
			dp.append(implVersion);
		}
		if (deployType != null) {
			dp.append("; ");
			dp.append("deployType=");
			dp.append(deployType.name());
		}
		if (type != null) {
			dp.append("; ");
			dp.append("type=");
			dp.append(type.name());
		}
		if (state != null) {
			dp.append("; ");
			dp.append("state=");
			dp.append(state.name());
		}
		dp.append(")");
		return dp.toString();
	}
}
