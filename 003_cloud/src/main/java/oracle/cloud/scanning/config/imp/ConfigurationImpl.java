/*
 * Rewrites a loaded scan configuration in place so that its wildcard patterns become Java regular
 * expressions and its missing sections become empty objects. The constructor wraps the caller's
 * finder together with the configuration's own properties, then walks every section once through
 * updateToRegularExpression. Class-style values go through translateToRxClass, where a single star
 * stays inside one dot-separated segment. Path-style values go through translateToRxPath, where a
 * single star stays inside one slash-separated segment. In both, a double star spans segments.
 * Compiled patterns are cached in a static map of soft references that all instances share.
 */
package oracle.cloud.scanning.config.imp;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import oracle.cloud.scanning.ScanningUtil;
import oracle.cloud.scanning.api.config.IConfiguration;
import oracle.cloud.scanning.config.PropertyFinderAdapter;
import oracle.cloud.scanning.types.AnnotationFieldNameType;
import oracle.cloud.scanning.types.AnnotationFieldValueType;
import oracle.cloud.scanning.types.AnnotationSetExcludeDescription;
import oracle.cloud.scanning.types.AnnotationSiblingsDescription;
import oracle.cloud.scanning.types.AnnotationsetType;
import oracle.cloud.scanning.types.Annotationsets;
import oracle.cloud.scanning.types.ApiSetExcludeDescription;
import oracle.cloud.scanning.types.ApiSetType;
import oracle.cloud.scanning.types.ApiSetsType;
import oracle.cloud.scanning.types.ArchiveDescription;
import oracle.cloud.scanning.types.Configuration;
import oracle.cloud.scanning.types.DefaultFileSetDescription;
import oracle.cloud.scanning.types.Fields;
import oracle.cloud.scanning.types.FileSetExcludeDescription;
import oracle.cloud.scanning.types.FileSetIncludeMustDescription;
import oracle.cloud.scanning.types.Filesets;
import oracle.cloud.scanning.types.Filesetsdefinition;
import oracle.cloud.scanning.types.MethodExcludeDescription;
import oracle.cloud.scanning.types.MethodIncludeDescription;
import oracle.cloud.scanning.types.Methods;
import oracle.cloud.scanning.types.PropertyKeyType;
import oracle.cloud.scanning.types.PropertySetType;
import oracle.cloud.scanning.types.PropertyValueType;
import oracle.cloud.scanning.types.Propertysets;
import oracle.cloud.scanning.types.ScanSetType;
import oracle.cloud.scanning.types.ScanSetsType;
import oracle.cloud.scanning.types.Severity;
import oracle.cloud.scanning.types.XmlAttributeType;
import oracle.cloud.scanning.types.XmlAttributeValueType;
import oracle.cloud.scanning.types.XmlElementType;
import oracle.cloud.scanning.types.XmlElementValueType;
import oracle.cloud.scanning.types.XmlSetType;
import oracle.cloud.scanning.types.Xmlnamespaces;
import oracle.cloud.scanning.types.Xmlsets;

public class ConfigurationImpl implements IConfiguration {
  /**
   * Mutated in place by the constructor, so subclasses and later readers only ever see translated
   * patterns and filled-in defaults.
   */
  protected Configuration conf = null;
  /**
   * Passed to ScanningUtil.replace before any wildcard translation, so property references are
   * resolved before the expression is turned into a regex.
   */
  protected IPropertyFinder propFinder;

  public ConfigurationImpl(Configuration conf, IPropertyFinder pf) {
    this.conf = conf;
    // Must be assigned before updateToRegularExpression runs, because every translation reads
    // propFinder.
    propFinder = new PropertyFinderAdapter(pf, conf.getProperties());
    updateToRegularExpression();
  }

  /**
   * Marks a double star while single stars are rewritten. Input that already contains this text is
   * rejected, because step 122 would otherwise turn it into .* as well.
   */
  private static String DOUBLE_STAR_ENCODED = "DOUBLE_STAR_ENCODED_TEMP";
  /**
   * Keyed by the regex text. The soft references let the collector reclaim patterns under memory
   * pressure, and getPattern then simply recompiles them.
   */
  private static final Map<String, SoftReference<Pattern>> compiledClassPatterns =
    new HashMap<>();

  /**
   * Returns translated copies and empties the source list; a null list gives an empty result.
   * Callers then addAll the result back into the same list, so that list ends up holding only
   * translated entries in their original order.
   */
  private List<String> translateToRxClassAndClear(List<String> list) {
    List<String> l = new ArrayList<>();
    if (list != null) {
      for (String s : list) {
        l.add(translateToRxClass(s));
      }
      list.clear();
    }
    return l;
  }
  /**
   * get rid of any number of slashes at the end
   */
  public static String removeAllLastSlashes(String s){
    if(s.endsWith("/")){
      return removeAllLastSlashes(s.substring(0, s.length() - 1));
    }
    return s;
  }
  /**
   * Same clear-and-return idiom as translateToRxClassAndClear, but using path translation.
   */
  private List<String> translateToRxPathAndClear(List<String> list) {
    List<String> l = new ArrayList<>();
    if (list != null) {
      for (String s : list) {
        l.add(translateToRxPath(s));
      }
      list.clear();
    }
    return l;
  }

  /**
   * This method is default; derived classes could decide to override it
   *
   * @param ex
   * @return
   */
  public String translateToRxPath(String ex) {
    String extemp = ex;
    try {
      if (ex == null) {
        ex = "**";
      }
      ex = ScanningUtil.replace(ex, propFinder);
      // "***" is rejected rather than being split into a double star and a single star.
      if (ex.contains("***")) {
        throw new RuntimeException("*** together not allowed in the configuration file: The expression:" +
                                   ex + " not allowed");
      }
      if (ex.contains(DOUBLE_STAR_ENCODED)) {
        throw new RuntimeException(DOUBLE_STAR_ENCODED +
                                   " not allowed in the configuration file: The expression:" +
                                   ex + " not allowed");
      }
      // The order of the replacements below matters. Periods are escaped first, because the regex
      // text inserted later contains dots that must stay unescaped. Double stars are encoded
      // before single stars are rewritten, so that "**" does not become two one-segment wildcards.
      ex = ex.trim();
      // make sure to escape all period
      ex = ex.replaceAll("\\.", "\\\\.");
      // temporarily encode the multi-segment wildcard
      ex = ex.replaceAll("\\*\\*", DOUBLE_STAR_ENCODED);
      // a single star stays within one path segment
      ex = ex.replaceAll("\\*", "[^/]*");
      // Restored only after single stars are rewritten, so the ".*" produced here is never touched
      // by the single-star step.
      ex = ex.replaceAll(DOUBLE_STAR_ENCODED, ".*");
      return ex;
    } catch (Exception e) {
      throw new RuntimeException("Problem while processing expression:" +
                                 extemp, e);
    }
  }

  /**
   * This method is default; derived classes could decide to override it
   *
   * @param ex
   * @return
   */
  public String translateToRxClass(String ex) {
    // Delegates to the static form with this instance's adapter, so configuration properties are
    // resolved.
    return translateToRxClass(ex, propFinder);
  }

  /**
   * @param ex
   * @param finder
   * @return
   */
  public static String translateToRxClass(String ex, IPropertyFinder finder) {
    String extemp = ex;
    try {
      if (ex == null) {
        ex = "**";
      }
      ex = ScanningUtil.replace(ex, finder);
      if (ex.contains("***")) {
        throw new RuntimeException("*** together not allowed in the configuration file: The expression:" +
                                   ex + " not allowed");
      }
      if (ex.contains(DOUBLE_STAR_ENCODED)) {
        throw new RuntimeException(DOUBLE_STAR_ENCODED +
                                   " not allowed in the configuration file: The expression:" +
                                   ex + " not allowed");
      }
      ex = ex.trim();
      // make sure to escape all period
      ex = ex.replaceAll("\\.", "\\\\.");
      // temporarily encode the multi-segment wildcard
      ex = ex.replaceAll("\\*\\*", DOUBLE_STAR_ENCODED);
      // a single star stays within one package segment
      ex = ex.replaceAll("\\*", "[^.]*");
      ex = ex.replaceAll(DOUBLE_STAR_ENCODED, ".*");
      return ex;
    } catch (Exception e) {
      throw new RuntimeException("Problem while processing expression:" +
                                 extemp, e);
    }
  }

  /**
   * Compiles the pattern and stores it when the entry is absent or its soft reference has been
   * cleared; otherwise returns the cached Pattern. Pattern.compile throws PatternSyntaxException
   * for an invalid regex.
   */
  public static Pattern getPattern(String rx) {
    SoftReference<Pattern> ref = compiledClassPatterns.get(rx);
    Pattern p = null;
    if (ref != null) {
      p = ref.get();
    }
    if (p == null) {
      p = Pattern.compile(rx);
      compiledClassPatterns.put(rx, new SoftReference<>(p));
    }
    return p;
  }

  public static boolean matchesClass(String rx, String val) {
    // Uses matches(), so the whole value must match, not just a substring.
    return getPattern(rx).matcher(val).matches();
  }

  /**
   * Must run exactly once per Configuration. A second pass would escape already escaped periods
   * and rewrite the stars inside inserted wildcards, which corrupts every pattern.
   */
  private void updateToRegularExpression() {

    if (conf.getApisets() != null) {
      for (ApiSetType ap : conf.getApisets().getApiset()) {
        ap.setName(translateToRxClass(ap.getName()));

        for (ApiSetExcludeDescription ex : ap.getExclude()) {
          ex.setValue(translateToRxClass(ex.getValue()));
          // An exclude entry without its own severity, whenexempted or messageId inherits the
          // value from its enclosing apiset.
          if(ex.getSeverity() == null){
              ex.setSeverity(ap.getSeverity());
          }
          if(ex.getWhenexempted() == null){
            ex.setWhenexempted(ap.getWhenexempted());
          }
          if(ex.getMessageId() == null){
            ex.setMessageId(ap.getMessageId());
          }
        }
        // The list is cleared inside the call and then refilled with the translated entries.
        ap.getInclude().addAll(translateToRxClassAndClear(ap.getInclude()));
      }
      for (Fields cf :
           conf.getApisets().getFields()) {
        cf.setClassname(translateToRxClass(cf.getClassname()));
        cf.getExclude().addAll(translateToRxClassAndClear(cf.getExclude()));
        cf.getInclude().addAll(translateToRxClassAndClear(cf.getInclude()));
      }
      for (Methods cm :
           conf.getApisets().getMethods()) {
          // The ERROR default must be set before the loop over excludes, because excludes without
          // a severity copy the method set's severity at step 243.
          if(cm.getSeverity() == null) {
              cm.setSeverity(Severity.ERROR);
          }
        cm.setClassname(translateToRxClass(cm.getClassname()));
        // A null or blank method set becomes "*", which translates to "[^.]*" and matches any
        // single method name.
        if (cm.getMethodset() == null || cm.getMethodset().trim().equals("")) {
          cm.setMethodset("*");
        }
        cm.setMethodset(translateToRxClass(cm.getMethodset()));
        for (MethodIncludeDescription mit :cm.getInclude()) {
          // An entry with no method name is flagged as a constructor entry, and its name stays
          // null.
          if (mit.getMethodname() == null) {
            mit.setConstructor(true);
          } else {
            mit.setMethodname(translateToRxClass(mit.getMethodname()));
          }
        }
        for (MethodExcludeDescription mit : cm.getExclude()) {
          if (mit.getMethodname() == null) {
            mit.setConstructor(true);
          } else {
            mit.setMethodname(translateToRxClass(mit.getMethodname()));
          }
          if(mit.getSeverity() == null) {
              mit.setSeverity(cm.getSeverity());
          }
        }
      }

    } else {
      // Absent sections are replaced by empty objects, so the lookups in FileConfigurationImpl can
      // call getters such as getFilesets().getArchive() without null checks.
      conf.setApisets(new ApiSetsType());
    }

    if (conf.getAnnotationsets() == null) {
      conf.setAnnotationsets(new Annotationsets());
    }
    for (AnnotationsetType ann : conf.getAnnotationsets().getAnnotationset()) {
      ann.setAnnotation(translateToRxClass(ann.getAnnotation()));
      // The encloser is translated only when present; translating null would produce ".*".
      if (ann.getEncloser() != null) {
        ann.setEncloser(translateToRxPath(ann.getEncloser()));
      }
      for (AnnotationSiblingsDescription sib : ann.getAnnotationsibling()) {
        sib.setSiblingset(translateToRxClass(sib.getSiblingset()));
        sib.getExclude().addAll(translateToRxClassAndClear(sib.getExclude()));
        sib.getInclude().addAll(translateToRxClassAndClear(sib.getInclude()));
      }
      for (AnnotationFieldNameType field : ann.getAnnotationfieldname()) {
        // Field-name includes become path regexes, while their exclude values are only trimmed,
        // with null turned into "".
        field.getInclude().addAll(translateToRxPathAndClear(field.getInclude()));
        for (AnnotationSetExcludeDescription ex : field.getExclude()) {
          if (ex.getValue() == null) {
            ex.setValue("");
          }
          ex.setValue(ex.getValue().trim());
        }
      }
      for (AnnotationFieldValueType field : ann.getAnnotationfieldvalue()) {
        field.setName(translateToRxClass(field.getName()));

        field.setValueset(translateToRxClass(field.getValueset()));

        field.getInclude().addAll(translateToRxPathAndClear(field.getInclude()));
        for (AnnotationSetExcludeDescription ex : field.getExclude()) {
          if (ex.getValue() == null) {
            ex.setValue("");
          }
          // Unlike field-name excludes, field-value excludes are trimmed and then translated as
          // paths.
          ex.setValue(translateToRxPath(ex.getValue().trim()));
        }
      }
    }

    if (conf.getScansets() != null) {
      for (ScanSetType sc : conf.getScansets().getScanset()) {
        sc.setName(translateToRxClass(sc.getName()));
        sc.getExclude().addAll(translateToRxClassAndClear(sc.getExclude()));
        sc.getInclude().addAll(translateToRxClassAndClear(sc.getInclude()));
        sc.getExcludeDependency().addAll(translateToRxClassAndClear(sc.getExcludeDependency()));
      }
    } else {
      conf.setScansets(new ScanSetsType());
    }

    if (conf.getFilesets() != null) {
      // Archive names become path regexes that checkArchiveConfiguration matches against resource
      // paths; include-must values are only trimmed.
      for (ArchiveDescription fs : conf.getFilesets().getArchive()) {
        fs.setName(translateToRxPath(fs.getName()));
        for (FileSetIncludeMustDescription must : fs.getIncludeMust()) {
          if (must.getValue() == null) {
            must.setValue("");
          }
          must.setValue(must.getValue().trim());
        }
      }
      DefaultFileSetDescription def = conf.getFilesets().getDefaultFileSet();
      if (def != null) {
        // Default-fileset entries are only trimmed, not translated, because FileConfigurationImpl
        // compares them by equals against the fileset names in Filesetsdefinition.
        for (FileSetExcludeDescription ex : def.getExclude()) {
          if (ex.getValue() == null) {
            ex.setValue("");
          }
          ex.setValue(ex.getValue().trim());
        }

        // Null includes become "" and all of them are trimmed. The list is then cleared and
        // refilled in the same order.
        List<String> trimed = new ArrayList<>();
        for(String in:def.getInclude()){
            if(in == null){
              in = "";
            }
            trimed.add(in.trim());
        }
        def.getInclude().clear();
        def.getInclude().addAll(trimed);
      }
    } else {
      conf.setFilesets(new Filesets());
    }

     if(conf.getFilesetsdefinition() == null){
          conf.setFilesetsdefinition(new Filesetsdefinition());
      }else{
          Filesetsdefinition filesetsdefinition = conf.getFilesetsdefinition();
          for(Filesetsdefinition.Fileset fs: filesetsdefinition.getFileset()){
            // A missing Paths object is added, so after this point every defined fileset has a
            // path list, which may be empty.
            if(fs.getPaths() == null){
                fs.setPaths(new Filesetsdefinition.Fileset.Paths());
            }
              fs.getPaths().getPath().addAll(translateToRxPathAndClear(fs.getPaths().getPath()));
          }
    }

    if (conf.getXmlsets() == null) {
      conf.setXmlsets(new Xmlsets());
    }

    if (conf.getXmlsets().getXmlnamespaces() == null) {
      conf.getXmlsets().setXmlnamespaces(new Xmlnamespaces());
    }

    for (XmlSetType xml : conf.getXmlsets().getXmlset()) {
      xml.setPath(translateToRxPath(xml.getPath()));
      // Element xpaths are forced to end with "/" before translation, e.g. "a/b" becomes "a/b/".
      // The element-value, attribute and attribute-value entries below have every trailing slash
      // stripped instead.
      for (XmlElementType el : xml.getXmlelement()) {
        // make sure to end it with a "/"
        if(!el.getXpath().endsWith("/")){
           el.setXpath(el.getXpath()+"/");
        }
        el.setXpath(translateToRxPath(el.getXpath()));
        el.getExclude().addAll(translateToRxPathAndClear(el.getExclude()));
        el.getInclude().addAll(translateToRxPathAndClear(el.getInclude()));
        el.getIncludeMust().addAll(translateToRxPathAndClear(el.getIncludeMust()));
      }
      // Trailing slashes are removed before translation, so "a/b/" and "a/b" yield the same
      // pattern.
      for (XmlElementValueType elVal : xml.getXmlelementvalue()) {
        // remove all trailing '/'
          elVal.setElement(translateToRxPath(removeAllLastSlashes(elVal.getElement())));
        elVal.getExclude().addAll(translateToRxPathAndClear(elVal.getExclude()));
        elVal.getInclude().addAll(translateToRxPathAndClear(elVal.getInclude()));
      }
      for (XmlAttributeType at : xml.getXmlattribute()) {
        // remove all trailing '/'
        at.setElement(translateToRxPath(removeAllLastSlashes(at.getElement())));
        at.getExclude().addAll(translateToRxPathAndClear(at.getExclude()));
        at.getInclude().addAll(translateToRxPathAndClear(at.getInclude()));
        at.getIncludeMust().addAll(translateToRxPathAndClear(at.getIncludeMust()));
      }
      for (XmlAttributeValueType atVal : xml.getXmlattributevalue()) {
        // remove all trailing '/'
        atVal.setElement(translateToRxPath(removeAllLastSlashes(atVal.getElement())));
        // The attribute name is translated as a path, so a single star in it stops at "/".
        atVal.setAttribute(translateToRxPath(atVal.getAttribute()));
        atVal.getExclude().addAll(translateToRxPathAndClear(atVal.getExclude()));
        atVal.getInclude().addAll(translateToRxPathAndClear(atVal.getInclude()));
      }
    }

    if (conf.getPropertysets() == null) {
      conf.setPropertysets(new Propertysets());
    }
    for (PropertySetType set : conf.getPropertysets().getPropertyset()) {
      // The file path becomes a path regex. Keys below use class translation, so a star in a key
      // does not cross a dot, while values use path translation.
      set.setPath(translateToRxPath(set.getPath()));
      for (PropertyKeyType keytype : set.getProperty()) {
        keytype.setKey(translateToRxClass(keytype.getKey()));
        if (keytype.getValues() == null) {
          keytype.setValues(new PropertyValueType());
        }
        // The check runs before translation. A key that must be included but has no include or
        // exclude values fails the whole configuration.
        if (keytype.getIncludeMust() == true &&
            keytype.getValues().getExclude().isEmpty() &&
            keytype.getValues().getInclude().isEmpty()) {
          throw new RuntimeException("Invalid configuration: key " +
                                     keytype.getKey() +
                                     " is to be included; but no possible value is specified for file:" +
                                     set.getPath());
        }
        keytype.getValues().getExclude().addAll(translateToRxPathAndClear(keytype.getValues().getExclude()));
        keytype.getValues().getInclude().addAll(translateToRxPathAndClear(keytype.getValues().getInclude()));
      }
    }
  }

  @Override
  public String getVersion() {
    return conf.getVersion();
  }
}
