/*
 * Answers file-level questions against a configuration that ConfigurationImpl has already
 * translated. checkFilePath tests the extension first and tests the path only if the extension
 * passes, both against the default fileset. When the default fileset's include list is non-empty
 * it alone decides; the exclude list is consulted only when include is empty. The check methods
 * for XML, archive and property-file configurations return a wrapper for the first matching set in
 * configuration order, or null.
 */
package oracle.cloud.scanning.config.imp;

import java.io.File;
import java.lang.ref.SoftReference;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import oracle.cloud.scanning.api.config.IArchiveConfiguration;
import oracle.cloud.scanning.api.config.IFileConfiguration;
import oracle.cloud.scanning.api.config.IPropertyFileConfiguration;
import oracle.cloud.scanning.api.config.IXMLFileConfiguration;
import oracle.cloud.scanning.api.config.Result;
import oracle.cloud.scanning.api.config.Util;
import oracle.cloud.scanning.types.ArchiveDescription;
import oracle.cloud.scanning.types.Configuration;
import oracle.cloud.scanning.types.DefaultFileSetDescription;
import oracle.cloud.scanning.types.FileSetExcludeDescription;
import oracle.cloud.scanning.types.Filesetsdefinition;
import oracle.cloud.scanning.types.PropertySetType;
import oracle.cloud.scanning.types.XmlSetType;

public class FileConfigurationImpl extends ConfigurationImpl implements IFileConfiguration {

  public FileConfigurationImpl(Configuration conf, IPropertyFinder pf) {
    super(conf, pf);
  }

  /**
   * A separate cache from the class-pattern cache in ConfigurationImpl, using the same
   * soft-reference scheme.
   */
  private static final Map<String, SoftReference<Pattern>> compiledPathPatterns =
    new HashMap<>();

  /**
   * Full match against a cached compiled regex, recompiled if its soft reference was cleared.
   */
  public static boolean matchesPath(String rx, String val) {
    SoftReference<Pattern> ref = compiledPathPatterns.get(rx);
    Pattern p = null;
    if (ref != null) {
      p = ref.get();
    }
    if (p == null) {
      p = Pattern.compile(rx);
      compiledPathPatterns.put(rx, new SoftReference<>(p));
    }
    return p.matcher(val).matches();
  }

  public static boolean matchesPathList(List<String> expressions, String val) {
    return matchesPathList(null, expressions, val);
  }

  /**
   * Concatenates prepend onto each regex before matching, with null treated as "". Returns true on
   * the first hit; an empty list gives false.
   */
  public static boolean matchesPathList(String prepend, List<String> expressions,
                                 String val) {

    if (prepend == null) {
      prepend = "";
    }
    for (String ex : expressions) {
      if (matchesPath(prepend + ex, val)) {
        return true;
      }
    }
    return false;
  }

  @Override
  public IXMLFileConfiguration checkXMLFileConfiguration(String path) {
    if (path == null) {
      return null;
    }
    for (XmlSetType x : conf.getXmlsets().getXmlset()) {
      if (matchesPath(x.getPath(), path)) {
        return new XMLFileConfigurationImpl(x, conf);
      }
    }
    return null;
  }

  @Override
  public Result checkFilePath(String path) {
    // The extension is taken after the last dot of the file name: "lib/a.tar.gz" gives "gz".
    // "Makefile" gives "", and so does ".profile", because index 0 fails the index > 0 test.
    String fileName = new File(path).getName();
    int index = fileName.lastIndexOf(".");
    String ext = null;
    if (index > 0) {
      ext = fileName.substring(index + 1, fileName.length());
    } else {
      ext = "";
    }
    Result r = checkExtension(ext);
    if (r.isAllowed()) {
      r = checkPath(path);
    }
    return r;
  }

  /**
   * With an include list, the extension passes if any named fileset lists it; otherwise it fails
   * with the fileset's messageId and severity. With only an exclude list, the first matching
   * exclude fails it, using its own messageId or else the fileset's, and always its own severity.
   */
  private Result checkExtension(String ext) {

    DefaultFileSetDescription fileset =
      conf.getFilesets().getDefaultFileSet();
    if (fileset == null) {
      return Result.PASSED;
    }
    if (!fileset.getInclude().isEmpty()) {
      for (String type : fileset.getInclude()) {
        if (extensionBlongingTo(type, ext)) {
          return Result.PASSED;
        }
      }
      return Util.extensionNotAllowed(fileset.getMessageId(), ext,fileset.getSeverity());
    } else if (!fileset.getExclude().isEmpty()) {
      for (FileSetExcludeDescription type : fileset.getExclude()) {
        if (extensionBlongingTo(type.getValue(), ext)) {
          return Util.extensionNotAllowed(
                                          type.getMessageId() == null ? fileset.getMessageId() : type.getMessageId(),
                                          ext,type.getSeverity());
        }
      }
    }
    return Result.PASSED;
  }

  /**
   * Mirrors checkExtension, but matches the full path against each named fileset's path regexes.
   */
  private Result checkPath(String path) {
    DefaultFileSetDescription fileset = conf.getFilesets().getDefaultFileSet();
    if(fileset == null) {
      return Result.PASSED;
    }
    if (!fileset.getInclude().isEmpty()) {
      for (String type : fileset.getInclude()) {
        if (pathBlongingTo(type, path)) {
          return Result.PASSED;
        }
      }
      return Util.pathNotAllowed(fileset.getMessageId(), path,fileset.getSeverity());
    } else if (!fileset.getExclude().isEmpty()) {
      for (FileSetExcludeDescription type :
           fileset.getExclude()) {
        if (pathBlongingTo(type.getValue(), path)) {
          return Util.pathNotAllowed(
                                     type.getMessageId() == null ? fileset.getMessageId():type.getMessageId(), path,
                                     type.getSeverity());
        }
      }
    }
    return Result.PASSED;
  }

  /**
   * Every fileset with the given name is searched, and extensions compare case-insensitively, so
   * "JAR" matches "jar".
   */
  private boolean extensionBlongingTo(String type, String ext) {
    for (Filesetsdefinition.Fileset fs : conf.getFilesetsdefinition().getFileset()) {
      if (fs.getName().equals(type) && fs.getExtensions() != null) {
        for (String x : fs.getExtensions().getExtension()) {
          if (ext.equalsIgnoreCase(x)) {
            return true;
          }
        }
      }
    }
    return false;
  }

  /**
   * Only the first fileset with the given name is consulted, because ConfigurationImpl gives every
   * fileset a non-null Paths. A fileset with no paths therefore yields false.
   */
  private boolean pathBlongingTo(String type, String path) {
    for (Filesetsdefinition.Fileset fs : conf.getFilesetsdefinition().getFileset()) {
      if (fs.getName().equals(type) && fs.getPaths() != null) {
        return matchesPathList(fs.getPaths().getPath(), path);
      }
    }
    return false;
  }

  @Override
  public IArchiveConfiguration checkArchiveConfiguration(String resourcePath) {
    if (resourcePath == null) {
      return null;
    }
    for (ArchiveDescription arc : conf.getFilesets().getArchive()) {
      // Matches against the archive-name regexes from ConfigurationImpl and passes the matched
      // resource path on to the wrapper.
      if (matchesPath(arc.getName(), resourcePath)) {
        return new ArchiveConfigurationImpl(arc, conf, resourcePath);
      }
    }
    return null;
  }

  @Override
  public IPropertyFileConfiguration checkPropertyFileConfiguration(String resourcePath) {
    if (resourcePath == null) {
      return null;
    }
    for (PropertySetType p : conf.getPropertysets().getPropertyset()) {
      // Returns a wrapper for the first property set whose path regex matches the resource path.
      if (matchesPath(p.getPath(), resourcePath)) {
        return new PropertyFileConfigurationImpl(p);
      }
    }
    return null;
  }
}
