/*
 * Exposes a shell-like view of a remote file tree served over REST, where each request is built by
 * appending an absolute path to baseUrl through the Jersey client. The object holds a current
 * directory (pwd) and the one before it (lastPath); only cd changes them, and every relative
 * argument is resolved against pwd by toAbsPath. Most operations first send a HEAD via
 * getContentType to learn whether the path exists and whether it is a directory, which is judged
 * by its media type. They then issue GET, POST, PUT or DELETE and turn any unexpected status into
 * an exception through RestUtils.handleResponseCode.
 */
package oracle.cloudlogic.javaservice.admin.impl.javacloud;

import com.sun.jersey.api.client.Client;
import com.sun.jersey.api.client.ClientResponse;
import com.sun.jersey.api.client.WebResource;
import com.sun.jersey.multipart.FormDataBodyPart;
import com.sun.jersey.multipart.FormDataMultiPart;

import java.io.File;
import java.io.InputStream;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;

import javax.ws.rs.core.MediaType;

import oracle.cloud.paas.javaservice.types.Files;
import oracle.cloudlogic.javaservice.common.api.exception.DuplicateResourceException;
import oracle.cloudlogic.javaservice.common.api.exception.ResourcePermissionException;
import oracle.cloudlogic.javaservice.common.api.exception.ServiceException;
import oracle.cloudlogic.javaservice.common.api.exception.UnknownResourceException;
import oracle.cloudlogic.javaservice.common.api.service.ResourceService;
import oracle.cloudlogic.javaservice.common.api.service.resource.fileaccess.FileAccessShellService;
import oracle.cloudlogic.javaservice.common.clibase.util.logger.Logger;
import oracle.cloudlogic.javaservice.types.FilePathType;
import oracle.cloudlogic.javaservice.types.FolderPathType;
import oracle.cloudlogic.javaservice.types.PathType;
import oracle.cloudlogic.javaservice.types.UserInstanceType;

@SuppressWarnings({ "serial", "unused" })
public class FileAccessShellServiceImpl implements FileAccessShellService {
	// Each request starts from jerseyClient.resource(baseUrl) plus an absolute path;
	// resourceService answers only the restart and describe queries.
	protected Client jerseyClient = null;
	protected String baseUrl = null;
	protected ResourceService resourceService;

	public FileAccessShellServiceImpl(Client jerseyClient, String baseUrl,ResourceService resource) {
		this.jerseyClient = jerseyClient;
		this.baseUrl = baseUrl;
		this.resourceService = resource;
	}

	@Override
	public boolean isPendingServerRestart() throws ServiceException 
	{
			return resourceService.isPendingServerRestart();
	}

	@Override
	public UserInstanceType describeService() throws ServiceException 
	{
		return resourceService.describeService();
	}

	// pwd starts at the root; lastPath keeps the directory held before the latest successful cd,
	// so cd() switches back and forth between two directories.
	private String pwd = "/";
	private String lastPath = pwd;

	// The trailing slash matters for URI resolution: with pwd "/a/b", a bare "x" would resolve to
	// "/a/x", but against "/a/b/" it gives "/a/b/x".
	public String pwd() {
		if (!pwd.endsWith("/")) {
			return pwd + "/";
		} else {
			return pwd;
		}
	}

	// Expects an absolute path, and a blank one means the current directory. A 204 yields the
	// reply's media type and a 404 yields null. Any other status goes to handleResponseCode: an
	// UnknownResourceException is read as "absent" (null), and every other ServiceException
	// propagates.
	private MediaType getContentType(String path) throws ServiceException {
		if (path == null || path.trim().equals("")) {
			path = pwd();
		}
		WebResource w = jerseyClient.resource(baseUrl);
		w = w.path(path);
		Logger.getDEFAULT().printlnDebug("Head at " + w.getURI().toASCIIString());
		ClientResponse r = w.head();
		if (r.getStatus() == 204) {
			return r.getType();
		} else if (r.getStatus() == 404) {
			return null;
		} else {
			try {
				throw RestUtils.handleResponseCode(r, path, "path");
			} catch (UnknownResourceException un) {
				return null;
			} catch (ServiceException se) {
				throw se;
			}
		}
	}

	private boolean isDirByType(String type) {
		return "application/vnd.opc.directory".equals(type);
	}

	// A null type, as returned for absent paths, counts as not a directory.
	private boolean isDirByType(MediaType type) {
		if (type == null) {
			return false;
		}
		return isDirByType(type.toString());
	}

	// Existence is decided by the HEAD probe alone, so each call costs one request.
	private boolean exists(String path) throws ServiceException {
		return getContentType(path) != null;
	}

	// A trailing slash is taken as a directory without contacting the server; only other paths
	// cost a HEAD.
	private boolean isDirByPath(String path) throws ServiceException {
		if (path.endsWith("/")) {
			return true;
		} else {
			MediaType type = getContentType(path);
			if (type == null) {
				return false;
			}
			return isDirByType(type);
		}
	}

	@Override
	public void cd(String newDir) throws ServiceException {
		try {
			String path = toAbsPath(newDir);
			if (!isDirByPath(path)) {
				throw new ResourcePermissionException(newDir, "path", "Path \"" + path + "\" is not a directory");
			}
			lastPath = pwd;
			pwd = path;
		} catch (ServiceException se) {
			throw se;
		} catch (Exception e) {
			throw new ServiceException("Unexpected exception:" + e.getMessage(), null, e);
		}
	}

	@Override
	public void cd() throws ServiceException {
		cd(lastPath.toString());
	}

	@Override
	public List<? extends PathType> list() throws ServiceException {
		return list(pwd.toString());
	}

	@Override
	public List<? extends PathType> list(String dir) throws ServiceException {
		try {
			// For a file, describe calls list on the parent, which is a directory, so this
			// recursion stops after one level.
			PathType file = describe(dir);
			if (FilePathType.class.isAssignableFrom(file.getClass())) {
				@SuppressWarnings( "rawtypes")
				List<PathType> list = new ArrayList();
				list.add(file);
				return list;
			} else {
		
				String path = toAbsPath(dir);

				WebResource w = jerseyClient.resource(baseUrl);
				w = w.path(path);
				Logger.getDEFAULT().printlnDebug("Getting at " + w.getURI().toString());
				ClientResponse r = w.accept(MediaType.APPLICATION_XML_TYPE).get(ClientResponse.class);
				if (r.getStatus() == 200) {
					Files files = r.getEntity(Files.class);
					@SuppressWarnings( "rawtypes")
					List<PathType> list = new ArrayList();
					for (Files.File f : files.getFile()) {
						if (isDirByType(f.getType())) {
							FolderPathType folder = new FolderPathType();
							folder.setPath(f.getPath());
							folder.setName(f.getName());
							list.add(folder);
						} else {
							FilePathType filePath = new FilePathType();
							filePath.setPath(f.getPath());
							filePath.setName(f.getName());
							filePath.setMimeType(f.getType());
							// The XML calendar is turned into a java.util.Date through
							// GregorianCalendar; any runtime failure here is wrapped by the
							// generic catch below.
							filePath.setModifiedOn(f.getModifiedOn().toGregorianCalendar().getTime());
							filePath.setSize(f.getSize());
							list.add(filePath);
						}
					}
					return list;
				}
				// Reached for every status other than 200; the error names the path as the caller
				// gave it, not the resolved one.
				throw RestUtils.handleResponseCode(r, dir, "path");
			}
		} catch (ServiceException se) {
			throw se;
		} catch (Exception e) {
			throw new ServiceException("Unexpected exception:" + e.getMessage(), null, e);
		}
	}

	private String toAbsPath(String path) throws Exception {
		return toAbsPath(pwd(), path);
	}

	// Appends a slash to dir so path lands inside it: "/a/b" with "f.txt" gives "/a/b/f.txt"
	// rather than "/a/f.txt". A null dir falls back to the raw pwd field.
	private String toAbsFromDir(String dir, String path) throws Exception {
		if (dir != null) {
			if (!dir.endsWith("/")) {
				dir = dir + "/";
			}
			return toAbsPath(dir, path);
		} else {
			return toAbsPath(null, path);
		}
	}

	// Percent-encodes the space, the characters in not_allowed_chars, and chars above 128, as the
	// hex digits of their UTF-8 bytes, e.g. ' ' (32) gives "%20".
	public static String encodeURIcomponent(String s) {
		StringBuilder o = new StringBuilder();
		for (int i = 0; i < s.length(); i++) {
			char ch = s.charAt(i);
			if (isUnsafe(ch)) {
				// A high surrogate followed by another char is encoded as a pair, so a
				// supplementary character yields all four UTF-8 bytes as four %XX groups.
				int end = Character.isHighSurrogate(ch) && i + 1 < s.length() ? i + 2 : i + 1;
				for (byte b : s.substring(i, end).getBytes(Charset.forName("UTF-8"))) {
					o.append('%');
					// Masking with 0xFF turns a negative byte into 0..255; for example, 0xE2 (226)
					// gives 226/16 = 14 → 'E' and 226%16 = 2 → '2', so "%E2".
					o.append(toHex((b & 0xFF) / 16));
					o.append(toHex((b & 0xFF) % 16));
				}
				// Setting i to end - 1 lets the loop's i++ step past both halves of a surrogate
				// pair.
				i = end - 1;
			} else
				o.append(ch);
		}
		return o.toString();
	}

	// Maps 0-9 to '0'-'9' and 10-15 to 'A'-'F'.
	private static char toHex(int ch) {
		return (char) (ch < 10 ? '0' + ch : 'A' + ch - 10);
	}

	private static boolean isUnsafe(char ch) {
		if (ch > 128 || ch < 0)
			return true;
		return (" " + new String(FileAccessShellService.not_allowed_chars)).indexOf(ch) >= 0;
	}

	// A null base falls back to the pwd field, and a null path returns the base unchanged. Both
	// strings are percent-encoded so that java.net.URI accepts spaces and the listed characters,
	// and then resolved and normalized to fold "." and "..". For example, base "/a/b/" with "../c
	// d" becomes "/a/c%20d", which decodes to "/a/c d". A syntax failure becomes a
	// ResourcePermissionException.
	private String toAbsPath(String pwd, String path) throws Exception {
		if (pwd == null)
			pwd = this.pwd;
		if (path == null)
			return pwd.toString();
		
		URI ret = null;
		try{
		ret = new URI(encodeURIcomponent(pwd)).resolve(encodeURIcomponent(path)).normalize();
		}catch(Exception sn){
			throw new ResourcePermissionException(path, "path", "Invalid path specified: '"+path+"'");
		}
		// A path that still climbs above the root falls back to its bare name under the root
		if (("/" + ret.toString() + "/").contains("/../")) {
			ret = new URI("/" + new File(path).getName());
		}
		// No canonicalize
		String decode = URLDecoder.decode(ret.toString().replace("+", "%2B"), "UTF-8");
		Logger.getDEFAULT().printlnDebug("Absolute canonical Path:'" + decode + "' for given '" + path + "' base " + pwd);
		return decode;
	}

	@Override
	public PathType describe(String path) throws ServiceException {
		try {
			path = toAbsPath(path);
			MediaType type = getContentType(path);
			if (type == null) {
				throw new UnknownResourceException(path, "path");
			}
			if (isDirByType(type)) {
				FolderPathType folder = new FolderPathType();
				folder.setPath(path);
				return folder;
			} else {
				// A non-directory type on a path ending in "/", or a second HEAD that now reports
				// a directory, means the two checks disagree.
				if (isDirByPath(path)) {
					throw new ServiceException("Contract mismatch;Directory detection failed.");
				} else {
					String name = new File(path).getName();
					// Appending "/.." resolves to the parent directory, for example "/a/f.txt/.."
					// normalizes to "/a/".
					for (PathType p : list(path + "/..")) {
						if (new File(p.getPath()).getName().equals(name))
							return p;
					}
					throw new UnknownResourceException(path, "path");
				}
			}
		} catch (ServiceException se) {
			throw se;
		} catch (Exception e) {
			e.printStackTrace();
			throw new ServiceException("Unexpected exception:" + e.getMessage(), null, e);
		}
	}

	@Override
	public void mkdir(String dir) throws ServiceException {

		try {
			dir = toAbsPath(dir);
			if (exists(dir)) {
				throw new DuplicateResourceException(dir, "path");
			}
			WebResource w = jerseyClient.resource(baseUrl);
			w = w.path(dir);
			Logger.getDEFAULT().printlnDebug("Creating at " + w.getURI().toString());
			ClientResponse r = w.post(ClientResponse.class);
			if (r.getStatus() != 201) {
				throw RestUtils.handleResponseCode(r, dir, "path");
			}
		} catch (ServiceException se) {
			throw se;
		} catch (Exception e) {
			e.printStackTrace();
			throw new ServiceException("Unexpected exception", null, e);
		}
	}

	@Override
	public void delete(String dir, boolean recursive) throws ServiceException {
		try {
			dir = toAbsPath(dir);
			if (!exists(dir)) {
				throw new UnknownResourceException(dir, "path");
			}
			WebResource w = jerseyClient.resource(baseUrl);
			w = w.path(dir);
			if (recursive) {
				w = w.queryParam("recursive", "true");
			}
			Logger.getDEFAULT().printlnDebug("Deleting at " + w.getURI().toString());
			ClientResponse r = w.delete(ClientResponse.class);
			if (r.getStatus() != 204) {
				throw RestUtils.handleResponseCode(r, dir, "path");
			}
		} catch (ServiceException se) {
			throw se;
		} catch (Exception e) {
			throw new ServiceException("Unexpected exception:" + e.getMessage(), null, e);
		}
	}

	@Override
	public InputStream read(String path) throws ServiceException {
		try {
			path = toAbsPath(path);
			MediaType type = getContentType(path);
			if (type == null) {
				throw new UnknownResourceException(path, "path");
			}
			if (isDirByType(type)) {
				throw new ResourcePermissionException(path, "path", path + " is not a file");
			}
			WebResource w = jerseyClient.resource(baseUrl);
			w = w.path(path);
			Logger.getDEFAULT().printlnDebug("Getting at " + w.getURI().toString());
			ClientResponse r = w.get(ClientResponse.class);
			if (r.getStatus() != 200) {
				throw RestUtils.handleResponseCode(r, path, "path");
			}
			return r.getEntityInputStream();
		} catch (ServiceException se) {
			throw se;
		} catch (Exception e) {
			throw new ServiceException("Unexpected exception:" + e.getMessage(), null, e);
		}
	}

	@Override
	public InputStream readAsZip(String path) throws ServiceException {
		// zip=true
		try {
			path = toAbsPath(path);
			MediaType type = getContentType(path);
			if (type == null) {
				throw new UnknownResourceException(path, "path");
			}
			if (isDirByType(type)) {
				WebResource w = jerseyClient.resource(baseUrl);
				w = w.path(path);
				w = w.queryParam("zip", "true");
				Logger.getDEFAULT().printlnDebug("Getting at " + w.getURI().toString());
				ClientResponse r = w.get(ClientResponse.class);
				if (r.getStatus() != 200) {
					throw RestUtils.handleResponseCode(r, path, "path");
				}
				return r.getEntityInputStream();
			} else {
				throw new ResourcePermissionException(path, "path", "Not a dir");
			}
		} catch (ServiceException se) {
			throw se;
		} catch (Exception e) {
			throw new ServiceException("Unexpected exception:" + e.getMessage(), null, e);
		}
	}

	@SuppressWarnings( "resource")
	@Override
	public void write(String path, InputStream in, boolean force) throws ServiceException {

		try {
			path = toAbsPath(path);
			MediaType type = getContentType(path);
			if (type != null) {
				if (isDirByType(type)) {
					throw new ResourcePermissionException(path, "path", "Not a file");
				}
			}
			WebResource w = jerseyClient.resource(baseUrl);
			w = w.path(path);
			FormDataMultiPart formDataMultiPart = new FormDataMultiPart();
			FormDataBodyPart bodyPart = new FormDataBodyPart("file", in,
					MediaType.APPLICATION_OCTET_STREAM_TYPE);
			formDataMultiPart.bodyPart(bodyPart);
			
			// The force flag travels as the "recursive" query parameter, and the target's base
			// name as "file".
			w = w.queryParam("recursive", String.valueOf(force));
			w = w.queryParam("file", new File(path).getName());
			Logger.getDEFAULT().printlnDebug("Posting:" + w.toString());
			ClientResponse r = w.type(MediaType.MULTIPART_FORM_DATA).post(ClientResponse.class,
					formDataMultiPart);
			if (r.getStatus() != 201) {
				throw RestUtils.handleResponseCode(r, path, "file");
			}
		} catch (ServiceException se) {
			throw se;
		} catch (Exception e) {
			throw new ServiceException("Unexpected exception:" + e.getMessage(), null, e);
		}
	}

	@Override
	public void rename(String sourcepath, String destination, boolean force) throws ServiceException {
		try {
			sourcepath = toAbsPath(sourcepath);
			destination = toAbsPath(destination);
			MediaType sourcetype = getContentType(sourcepath);
			if (sourcetype == null) {
				throw new UnknownResourceException(sourcepath, "path");
			}
			MediaType targettype = getContentType(destination);
			if (targettype != null) {
				if (isDirByType(targettype)) {
					destination = toAbsFromDir(destination, new File(sourcepath).getName());
				}
			}
			WebResource w = jerseyClient.resource(baseUrl);
			w = w.path(sourcepath);

			w = w.queryParam("dest", destination);
			w = w.queryParam("force", String.valueOf(force));

			Logger.getDEFAULT().printlnDebug("Putting:" + w.toString());
			ClientResponse r = w.put(ClientResponse.class);
			if (r.getStatus() != 201) {
				throw RestUtils.handleResponseCode(r, sourcepath, "file");
			}
		} catch (ServiceException se) {
			throw se;
		} catch (Exception e) {
			throw new ServiceException("Unexpected exception:" + e.getMessage(), null, e);
		}
	}

	@Override
	public void copy(String sourcepath, String destination, boolean recursive) throws ServiceException {
		try {
			sourcepath = toAbsPath(sourcepath);
			destination = toAbsPath(destination);
			MediaType sourcetype = getContentType(sourcepath);
			if (sourcetype == null) {
				throw new UnknownResourceException(sourcepath, "path");
			}
			MediaType destType = getContentType(destination);
			if (!isDirByType(sourcetype) && destType != null) {
				if (isDirByType(destType)) {
					destination = toAbsFromDir(destination, new File(sourcepath).getName());
				}
			}
			WebResource w = jerseyClient.resource(baseUrl);
			w = w.path(destination);

			FormDataMultiPart formDataMultiPart = new FormDataMultiPart();
			formDataMultiPart.bodyPart(new FormDataBodyPart("source", sourcepath));
			formDataMultiPart.bodyPart(new FormDataBodyPart("recursive", String.valueOf(recursive)));
			Logger.getDEFAULT().printlnDebug("Copying:" + w.toString() + ":force:" + recursive);
			ClientResponse r = w.type(MediaType.MULTIPART_FORM_DATA).post(ClientResponse.class,
					formDataMultiPart);
			if (r.getStatus() != 201) {
				throw RestUtils.handleResponseCode(r, sourcepath, "file");
			}
		} catch (ServiceException se) {
			throw se;
		} catch (Exception e) {
			throw new ServiceException("Unexpected exception:" + e.getMessage(), null, e);
		}
	}
}
