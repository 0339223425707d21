/*
 * Validates the arguments of a library upload command and builds a Library model from them for
 * subclasses to use. validate first reads the archive's JAR manifest through getManifestInfo.
 * Extension-Name, Specification-Version and Implementation-Version from the manifest take
 * precedence over the library, specversion and implversion options, which are used only when the
 * manifest value is null or blank. The fields file, serviceID and library are filled only by
 * validate, so getExtension, getBaseName and subclass code reading them must run after it.
 */
package oracle.cloud.paas.client.cli.command;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.jar.Attributes;
import java.util.jar.JarInputStream;
import java.util.jar.Manifest;

import oracle.cloud.paas.model.Library;
import oracle.cloudlogic.javaservice.common.clibase.exception.CliException;
import oracle.cloudlogic.javaservice.common.clibase.nls.NLSUtil;
import oracle.cloudlogic.javaservice.common.clibase.util.CloudUtil;

public abstract class UploadLibrary extends LibraryJobBaseExecutor {
	protected File file = null;
	protected String serviceID = null;
	protected Library library = null;
	private String libraryName = null;
	private String libraryDeployType = null;
	private String librarySpecVersion = null;
	private String libraryImplVersion = null;
	private String libraryType = null;
	private String DomainName = null;
	private String InstanceName = null;
	
    /**
     * Returns the text after the last dot of the archive file name, so "my.lib.jar" gives "jar"; a
     * name with no dot gives an empty string.
     */
    protected String getExtension()
	{
	    String fileName = file.getName();
	    int index = fileName.lastIndexOf(".");
	    if (index<0) {
	      return "";
	    }
	    return fileName.substring(index+1, fileName.length());
	}
	  
	/**
	 * Returns the name before the last dot, so "my.lib.jar" gives "my.lib"; a name with no dot
	 * gives an empty string, not the whole name.
	 */
	protected String getBaseName() {
	    String fileName = file.getName();
	    int index = fileName.lastIndexOf(".");
	    if (index<0) {
	      return "";
	    }
	    return fileName.substring(0, index);
	}
	
	/**
	 * Opens the file at path as a JAR and copies three main manifest attributes into a new map
	 * keyed by attribute name; an absent attribute is stored with a null value. Any failure is
	 * swallowed and the shared empty map is returned, so every later get returns null. This
	 * includes a missing file, a non-JAR file, or a JAR without a manifest, where getManifest
	 * returns null and the next line throws.
	 */
	protected Map<String, String> getManifestInfo(String path) {
		Map<String, String> manifestInfo = Collections.EMPTY_MAP; 
		try {
			URL url = (new File(path)).toURI().toURL();
			InputStream is = url.openStream();

			if (is != null) {
				JarInputStream jis = new JarInputStream(is);  
				Manifest manifest = jis.getManifest();

				Attributes mainAttribs = manifest.getMainAttributes();
				String mfName = mainAttribs.getValue("Extension-Name");
				String mfSpec = mainAttribs.getValue("Specification-Version");
				String mfImpl = mainAttribs.getValue("Implementation-Version");
				
				manifestInfo = new HashMap<String, String>(3);
				manifestInfo.put("Extension-Name", mfName);
				manifestInfo.put("Specification-Version", mfSpec);
				manifestInfo.put("Implementation-Version", mfImpl);		
			}
		} catch (Exception e) {
			//ignore
		}
		return manifestInfo;
	}
	
	@Override
	public void validate() throws CliException {
		try {
			Map<String, String> manifestInfo = Collections.EMPTY_MAP; 
			super.validate();

			serviceID = command.getArgValue("serviceinstance");
			String archivePath = command.getArgValue("path");

			// The manifest is read before the path is checked, so an unreadable path only yields
			// the empty map here, and the path itself is judged by validateInputFile next.
			manifestInfo = getManifestInfo(archivePath);

			file = CloudUtil.validateInputFile(archivePath, "path");
			// Each of the three library values follows the same order: manifest value, then
			// command option, then a required-option error naming that option.
			libraryName = manifestInfo.get("Extension-Name");
			if (libraryName == null || libraryName.trim().isEmpty()) {
				libraryName = command.getArgValue("library");
			}
			if (libraryName == null || libraryName.trim().isEmpty()) {
				throw new CliException(NLSUtil.localizeMessage("OPTION_VALUE_REQUIRED", "library"));
			}
			librarySpecVersion = manifestInfo.get("Specification-Version");
			if (librarySpecVersion == null || librarySpecVersion.trim().isEmpty()) {
				librarySpecVersion = command.getArgValue("specversion");
			}
			if (librarySpecVersion == null || librarySpecVersion.trim().isEmpty()) {
				throw new CliException(NLSUtil.localizeMessage("OPTION_VALUE_REQUIRED", "specversion"));
			}
			// implv
			libraryImplVersion = manifestInfo.get("Implementation-Version");
			if (libraryImplVersion == null || libraryImplVersion.trim().equals("")) {
				libraryImplVersion = command.getArgValue("implversion");
			}
			if (libraryImplVersion == null || libraryImplVersion.trim().equals("")) {
				throw new CliException(NLSUtil.localizeMessage("OPTION_VALUE_REQUIRED", "implversion"));
			}
			// identitydomain;
			this.DomainName = command.getArgValue("identitydomain");
			if (this.DomainName == null || this.DomainName.trim().equals("")) {
				throw new CliException(NLSUtil.localizeMessage("OPTION_VALUE_REQUIRED", "identitydomain"));
			}
			// serviceinstance
			this.InstanceName = command.getArgValue("serviceinstance");
			if (this.InstanceName == null || this.InstanceName.trim().equals("")) {
				throw new CliException(NLSUtil.localizeMessage("OPTION_VALUE_REQUIRED", "serviceinstance"));
			}

			// The Library is built only after every required value has passed its check, so a
			// failed validate leaves library unset.
			library = new Library();
			library.setDomainName(this.DomainName);
			library.setInstanceName(this.InstanceName);
			library.setName(libraryName);
			library.setSpecVersion(librarySpecVersion);
			library.setImplVersion(libraryImplVersion);

		} catch (Exception e) {
			// Every exception from the block is wrapped in one validation-failed CliException,
			// with the specific error kept as the cause. This includes the CliExceptions thrown
			// above for missing options.
			throw new CliException(NLSUtil.localizeMessage("NLS_ERR_VALIDATION_FAILED"), e);
		}

	}
}
