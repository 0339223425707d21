/*
 * Base class for Ant tasks that run a cloud CLI command held in the inherited cmd field. Ant
 * passes each build-file attribute through a one-argument setter, and every setter forwards the
 * value to checkAndPutvalue. performCli then runs the command, with extra logging when debug is
 * requested. Subclasses use setAntProperty to write results back into the Ant project, and they
 * use the timeout and poll-interval defaults when waiting for jobs.
 */
package oracle.cloud.paas.client.ant;

import oracle.cloud.paas.client.ClientConstants;
import oracle.cloudlogic.javaservice.common.antbase.AntBaseTask;
import oracle.cloudlogic.javaservice.common.clibase.util.logger.Logger;

public abstract class CloudCliBaseTask extends AntBaseTask implements
ClientConstants {

	// in seconds, 10 minutes
	protected static final int DEFAULT_TIMEOUT = 600;
	// in milliseconds
	protected static final int DEFAULT_POLL_INTERVAL = 30000;


	/**
	 * Trace and debug levels are added to the default logger before perform runs, so messages
	 * logged during the command are shown; without the debug flag the logger keeps its existing
	 * levels.
	 */
	@Override
	public void performCli() throws Exception {
		if (cmd.toEnableDebug()) {
			Logger.getDEFAULT().addAllowed(Logger.LOG_MESSAGE_TYPES.TRACE);
			Logger.getDEFAULT().addAllowed(Logger.LOG_MESSAGE_TYPES.DEBUG);
		}
		cmd.perform(true);	
	}

	
	
	/**
	 * A remote run gets a new Ant project class loader whose parent is the loader of this task
	 * class. It is installed as the thread context loader so the command's code resolves classes
	 * through it. A local run keeps the superclass behaviour.
	 */
	@Override
	public void createAndSetClassLoader() {
		if (!isLocal()){
			classLoader = getProject().createClassLoader(this.getClass().getClassLoader(),null);
			classLoader.setThreadContextLoader();
		}
		else {
			super.createAndSetClassLoader();
		}
	}
	

	/**
	 * Reads the local option from the command arguments as a boolean, so the result depends on the
	 * value setlocal stored earlier.
	 */
	public boolean isLocal(){
		return cmd.getValueAsBoolean("local");
	}
	

	/**
	 * Each setter below forwards only the value to checkAndPutvalue. Ant matches attribute names
	 * to these method names without regard to case, so renaming a setter also renames its
	 * build-file attribute.
	 */
	public void setadminurl(String value) {
		checkAndPutvalue(value);
	}

	public void setuser(String value) {
		checkAndPutvalue(value);
	}

	public void setpassword(String value) {
		checkAndPutvalue(value);
	}

	public void setidentitydomain(String value) {
		checkAndPutvalue(value);
	}

	public void setdatacenter(String value) {
		checkAndPutvalue(value);
	}

	public void setgroupby(String value) {
		checkAndPutvalue(value);
	}

	public void setserviceinstance(String value) {
		checkAndPutvalue(value);
	}

	public void setapplication(String value) {
		checkAndPutvalue(value);
	}

	public void setpath(String value) {
		checkAndPutvalue(value);
	}
	
	public void setlocal(String value) {
		checkAndPutvalue(value);
	}

	public void setworkmanager(String value) {
		checkAndPutvalue(value);
	}

	public void setsorton(String value) {
		checkAndPutvalue(value);
	}

	public void setstatus(String value) {
		checkAndPutvalue(value);
	}

	public void setclasspath(String value) {
		checkAndPutvalue(value);
	}

	public void setlimit(String value) {
		checkAndPutvalue(value);
	}

	public void setignorehostnameverification(String value) {
		checkAndPutvalue(value);
	}

	public void settrustservercert(String value) {
		checkAndPutvalue(value);
	}

	public void setapplicationtype(String value) {
		checkAndPutvalue(value);
	}

	public void settruststore(String value) {
		checkAndPutvalue(value);
	}

	public void settruststorepassword(String value) {
		checkAndPutvalue(value);
	}

	public void setdebug(String value) {
		checkAndPutvalue(value);
	}

	public void setgrid(String value) {
		checkAndPutvalue(value);
	}

	public void setgridwidth(String value) {
		checkAndPutvalue(value);
	}

	public void setjobid(String value) {
		checkAndPutvalue(value);
	}

	public void set(String value) {
		checkAndPutvalue(value);
	}

	public void setlog(String value) {
		checkAndPutvalue(value);
	}

	public void setnohttpproxy(String value) {
		checkAndPutvalue(value);
	}

	public void sethttpproxy(String value) {
		checkAndPutvalue(value);
	}

	public void setoutput(String value) {
		checkAndPutvalue(value);
	}

	public void setmoduleuri(String value) {
		checkAndPutvalue(value);
	}

	public void setdigested(String value) {
		checkAndPutvalue(value);
	}

	public void setverbose(String value) {
		checkAndPutvalue(value);
	}

	public void setserver(String value) {
		checkAndPutvalue(value);
	}

	public void setdatasource(String value) {
		checkAndPutvalue(value);
	}

	public void setjndiname(String value) {
		checkAndPutvalue(value);
	}

	public void setdescending(String value) {
		checkAndPutvalue(value);
	}

	public void setcluster(String value) {
		checkAndPutvalue(value);
	}

	public void setadminstate(String value) {
		checkAndPutvalue(value);
	}

	public void setlibrary(String value) {
		checkAndPutvalue(value);
	}

	public void setspecversion(String value) {
		checkAndPutvalue(value);
	}

	public void setimplversion(String value) {
		checkAndPutvalue(value);
	}

	public void setlibrarytype(String value) {
		checkAndPutvalue(value);
	}

	public void sethelp(String value) {
		checkAndPutvalue(value);
	}

	public void setforce(String value) {
		checkAndPutvalue(value);
	}

	
	public void settimeout(String value) {
		checkAndPutvalue(value);
	}

	public void setkey(String value) {
		checkAndPutvalue(value);
	}

	public void setkeyuser(String value) {
		checkAndPutvalue(value);
	}

	public void setkeypassword(String value) {
		checkAndPutvalue(value);
	}

	public void setmap(String value) {
		checkAndPutvalue(value);
	}

	public void setalias(String value) {
		checkAndPutvalue(value);
	}

	public void setcertfiletype(String value) {
		checkAndPutvalue(value);
	}

	public void setcommand(String value) {
		checkAndPutvalue(value);
	}
	
	public void setautoexitonfailure(String value) {
		checkAndPutvalue(value);
	}
	
	public void setvalidatespecialchars(String value) {
		checkAndPutvalue(value);
	}

	/**
	 * A null name does nothing, and the name is trimmed, so " jobid " writes the property jobid.
	 * An existing property is overwritten with setProperty. A missing property is created with
	 * setNewProperty only when val is not null, so a null result never defines a new property.
	 */
	public void setAntProperty(String name, String val) {
		if (name != null){
			name = name.trim();
			if (getProject().getProperty(name) != null) {
				getProject().setProperty(name, val);
			}
			else {
				if (val != null){
					getProject().setNewProperty(name, val);
				}
			}
		}
	}
	/**
	 * Nested classpath elements are allowed only for commands whose argument set defines a
	 * classpath option.
	 */
	@Override
	protected boolean supportsNestedClassPath() {
		return cmd.getArgs().get("classpath") != null;
	}
	/**
	 * Nested file lists are allowed only when the command has an extra-arguments holder.
	 */
	@Override
	protected boolean supportsNestedFileList() {
		return cmd.getExtraArgs() != null;
	}
}
