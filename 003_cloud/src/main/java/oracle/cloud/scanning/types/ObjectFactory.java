package oracle.cloud.scanning.types;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

/**
 * This object contains factory methods for each Java content interface and Java
 * element interface generated in the oracle.cloud.scanning.types package.
 * <p>
 * An ObjectFactory allows you to programatically construct new instances of the
 * Java representation for XML content. The Java representation of XML content
 * can consist of schema derived interfaces and classes representing the binding
 * of schema type definitions, element declarations and model groups. Factory
 * methods for each of these are provided in this class.
 * 
 */
@XmlRegistry
public class ObjectFactory {

	private final static QName _Propertyset_QNAME = new QName(
			"http://oracle.cloud.com/scanning", "propertyset");
	private final static QName _Annotationfieldvalue_QNAME = new QName(
			"http://oracle.cloud.com/scanning", "annotationfieldvalue");
	private final static QName _Scanset_QNAME = new QName(
			"http://oracle.cloud.com/scanning", "scanset");
	/**
	 * Used by createScansets to wrap a ScanSetsType so it can be written as a root element.
	 */
	private final static QName _Scansets_QNAME = new QName(
			"http://oracle.cloud.com/scanning", "scansets");
	private final static QName _Annotationset_QNAME = new QName(
			"http://oracle.cloud.com/scanning", "annotationset");
	private final static QName _Apisets_QNAME = new QName(
			"http://oracle.cloud.com/scanning", "apisets");
	private final static QName _Xmlelementvalue_QNAME = new QName(
			"http://oracle.cloud.com/scanning", "xmlelementvalue");
	private final static QName _Archive_QNAME = new QName(
			"http://oracle.cloud.com/scanning", "archive");
	private final static QName _Xmlelement_QNAME = new QName(
			"http://oracle.cloud.com/scanning", "xmlelement");
	private final static QName _Annotationfieldname_QNAME = new QName(
			"http://oracle.cloud.com/scanning", "annotationfieldname");
	private final static QName _Xmlset_QNAME = new QName(
			"http://oracle.cloud.com/scanning", "xmlset");
	private final static QName _Apiset_QNAME = new QName(
			"http://oracle.cloud.com/scanning", "apiset");
	private final static QName _Xmlattributevalue_QNAME = new QName(
			"http://oracle.cloud.com/scanning", "xmlattributevalue");
	/**
	 * The element is named "property" but carries a PropertyKeyType, not a Namevaluepair as in
	 * Properties.
	 */
	private final static QName _Property_QNAME = new QName(
			"http://oracle.cloud.com/scanning", "property");
	private final static QName _Xmlattribute_QNAME = new QName(
			"http://oracle.cloud.com/scanning", "xmlattribute");

	/**
	 * Create a new ObjectFactory that can be used to create new instances of
	 * schema derived classes for package: oracle.cloud.scanning.types
	 * 
	 */
	public ObjectFactory() {
	}

	/**
	 * Create an instance of {@link FileSetIncludeMustDescription }
	 * 
	 */
	public FileSetIncludeMustDescription createFileSetIncludeMustDescription() {
		// Each create method returns a fresh, empty instance; list getters on it start out empty
		// and fill lazily.
		return new FileSetIncludeMustDescription();
	}

	/**
	 * Create an instance of {@link Filesetsdefinition.Fileset.Paths }
	 * 
	 */
	public Filesetsdefinition.Fileset.Paths createFilesetsdefinitionFilesetPaths() {
		return new Filesetsdefinition.Fileset.Paths();
	}

	/**
	 * Create an instance of {@link Configuration }
	 * 
	 */
	public Configuration createConfiguration() {
		return new Configuration();
	}

	/**
	 * Create an instance of {@link XmAttributeValueType }
	 * 
	 */
	public XmAttributeValueType createXmAttributeValueType() {
		// XmAttributeValueType and XmlAttributeValueType are two separate classes with different
		// parents; each has its own factory method here.
		return new XmAttributeValueType();
	}

	/**
	 * Create an instance of {@link ApiSetType }
	 * 
	 */
	public ApiSetType createApiSetType() {
		return new ApiSetType();
	}

	/**
	 * Create an instance of {@link PropertyKeyType }
	 * 
	 */
	public PropertyKeyType createPropertyKeyType() {
		return new PropertyKeyType();
	}

	/**
	 * Create an instance of {@link Filesetsdefinition }
	 * 
	 */
	public Filesetsdefinition createFilesetsdefinition() {
		return new Filesetsdefinition();
	}

	/**
	 * Create an instance of {@link AnnotationFieldValueType }
	 * 
	 */
	public AnnotationFieldValueType createAnnotationFieldValueType() {
		return new AnnotationFieldValueType();
	}

	/**
	 * Create an instance of {@link Xmlnamespaces }
	 * 
	 */
	public Xmlnamespaces createXmlnamespaces() {
		return new Xmlnamespaces();
	}

	/**
	 * Create an instance of {@link MethodExcludeDescription }
	 * 
	 */
	public MethodExcludeDescription createMethodExcludeDescription() {
		return new MethodExcludeDescription();
	}

	/**
	 * Create an instance of {@link ScanSetType }
	 * 
	 */
	public ScanSetType createScanSetType() {
		return new ScanSetType();
	}

	/**
	 * Create an instance of {@link XmlElementType }
	 * 
	 */
	public XmlElementType createXmlElementType() {
		return new XmlElementType();
	}

	/**
	 * Create an instance of {@link Methods }
	 * 
	 */
	public Methods createMethods() {
		return new Methods();
	}

	/**
	 * Create an instance of {@link AnnotationFieldNameType }
	 * 
	 */
	public AnnotationFieldNameType createAnnotationFieldNameType() {
		return new AnnotationFieldNameType();
	}

	/**
	 * Create an instance of {@link ApiSetIncludesAndExcludes }
	 * 
	 */
	public ApiSetIncludesAndExcludes createApiSetIncludesAndExcludes() {
		return new ApiSetIncludesAndExcludes();
	}

	/**
	 * Create an instance of {@link PropertyValueType }
	 * 
	 */
	public PropertyValueType createPropertyValueType() {
		return new PropertyValueType();
	}

	/**
	 * Create an instance of {@link XmlElementValueType }
	 * 
	 */
	public XmlElementValueType createXmlElementValueType() {
		return new XmlElementValueType();
	}

	/**
	 * Create an instance of {@link ScanSetsType }
	 * 
	 */
	public ScanSetsType createScanSetsType() {
		return new ScanSetsType();
	}

	/**
	 * Create an instance of {@link ArchiveDescription }
	 * 
	 */
	public ArchiveDescription createArchiveDescription() {
		return new ArchiveDescription();
	}

	/**
	 * Create an instance of {@link Filesets }
	 * 
	 */
	public Filesets createFilesets() {
		return new Filesets();
	}

	/**
	 * Create an instance of {@link Namevaluepair }
	 * 
	 */
	public Namevaluepair createNamevaluepair() {
		return new Namevaluepair();
	}

	/**
	 * Create an instance of {@link MethodDescription }
	 * 
	 */
	public MethodDescription createMethodDescription() {
		return new MethodDescription();
	}

	/**
	 * Create an instance of {@link FileSetExcludeDescription }
	 * 
	 */
	public FileSetExcludeDescription createFileSetExcludeDescription() {
		return new FileSetExcludeDescription();
	}

	/**
	 * Create an instance of {@link AnnotationSiblingsMustDescription }
	 * 
	 */
	public AnnotationSiblingsMustDescription createAnnotationSiblingsMustDescription() {
		return new AnnotationSiblingsMustDescription();
	}

	/**
	 * Create an instance of {@link IncludesAndExcludes }
	 * 
	 */
	public IncludesAndExcludes createIncludesAndExcludes() {
		return new IncludesAndExcludes();
	}

	/**
	 * Create an instance of {@link ApiSetsType }
	 * 
	 */
	public ApiSetsType createApiSetsType() {
		return new ApiSetsType();
	}

	/**
	 * Create an instance of {@link Annotationsets }
	 * 
	 */
	public Annotationsets createAnnotationsets() {
		return new Annotationsets();
	}

	/**
	 * Create an instance of {@link XmlAttributeType }
	 * 
	 */
	public XmlAttributeType createXmlAttributeType() {
		return new XmlAttributeType();
	}

	/**
	 * Create an instance of {@link PropertySetType }
	 * 
	 */
	public PropertySetType createPropertySetType() {
		return new PropertySetType();
	}

	/**
	 * Create an instance of {@link Propertysets }
	 * 
	 */
	public Propertysets createPropertysets() {
		return new Propertysets();
	}

	/**
	 * Create an instance of {@link AnnotationSetIncludeExcludeDescription }
	 * 
	 */
	public AnnotationSetIncludeExcludeDescription createAnnotationSetIncludeExcludeDescription() {
		return new AnnotationSetIncludeExcludeDescription();
	}

	/**
	 * Create an instance of {@link ApiSetIncludesAndExcludeBase }
	 * 
	 */
	public ApiSetIncludesAndExcludeBase createApiSetIncludesAndExcludeBase() {
		return new ApiSetIncludesAndExcludeBase();
	}

	/**
	 * Create an instance of {@link Filesetsdefinition.Fileset }
	 * 
	 */
	public Filesetsdefinition.Fileset createFilesetsdefinitionFileset() {
		return new Filesetsdefinition.Fileset();
	}

	/**
	 * Create an instance of {@link Fields }
	 * 
	 */
	public Fields createFields() {
		return new Fields();
	}

	/**
	 * Create an instance of {@link ApiSetExcludeDescription }
	 * 
	 */
	public ApiSetExcludeDescription createApiSetExcludeDescription() {
		return new ApiSetExcludeDescription();
	}

	/**
	 * Create an instance of {@link Filesetsdefinition.Fileset.Extensions }
	 * 
	 */
	public Filesetsdefinition.Fileset.Extensions createFilesetsdefinitionFilesetExtensions() {
		return new Filesetsdefinition.Fileset.Extensions();
	}

	/**
	 * Create an instance of {@link AnnotationSetExcludeDescription }
	 * 
	 */
	public AnnotationSetExcludeDescription createAnnotationSetExcludeDescription() {
		return new AnnotationSetExcludeDescription();
	}

	/**
	 * Create an instance of {@link Namespace }
	 * 
	 */
	public Namespace createNamespace() {
		return new Namespace();
	}

	/**
	 * Create an instance of {@link XmlSetIncludesAndExcludes }
	 * 
	 */
	public XmlSetIncludesAndExcludes createXmlSetIncludesAndExcludes() {
		return new XmlSetIncludesAndExcludes();
	}

	/**
	 * Create an instance of {@link AnnotationSiblingsDescription }
	 * 
	 */
	public AnnotationSiblingsDescription createAnnotationSiblingsDescription() {
		return new AnnotationSiblingsDescription();
	}

	/**
	 * Create an instance of {@link AnnotationFiledIncludeMustDescription }
	 * 
	 */
	public AnnotationFiledIncludeMustDescription createAnnotationFiledIncludeMustDescription() {
		return new AnnotationFiledIncludeMustDescription();
	}

	/**
	 * Create an instance of {@link Xmlsets }
	 * 
	 */
	public Xmlsets createXmlsets() {
		return new Xmlsets();
	}

	/**
	 * Create an instance of {@link ScanSetIncludesAndExcludes }
	 * 
	 */
	public ScanSetIncludesAndExcludes createScanSetIncludesAndExcludes() {
		return new ScanSetIncludesAndExcludes();
	}

	/**
	 * Create an instance of {@link XmlSetType }
	 * 
	 */
	public XmlSetType createXmlSetType() {
		return new XmlSetType();
	}

	/**
	 * Create an instance of {@link XmlAttributeValueType }
	 * 
	 */
	public XmlAttributeValueType createXmlAttributeValueType() {
		// Unlike createXmAttributeValueType, this type extends XmlElementValueType, so it also
		// carries properties and location-validator.
		return new XmlAttributeValueType();
	}

	/**
	 * Create an instance of {@link MethodIncludeDescription }
	 * 
	 */
	public MethodIncludeDescription createMethodIncludeDescription() {
		return new MethodIncludeDescription();
	}

	/**
	 * Create an instance of {@link DefaultFileSetDescription }
	 * 
	 */
	public DefaultFileSetDescription createDefaultFileSetDescription() {
		return new DefaultFileSetDescription();
	}

	/**
	 * Create an instance of {@link AnnotationsetType }
	 * 
	 */
	public AnnotationsetType createAnnotationsetType() {
		return new AnnotationsetType();
	}

	/**
	 * Create an instance of {@link Properties }
	 * 
	 */
	public Properties createProperties() {
		return new Properties();
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}
	 * {@link PropertySetType }{@code >}
	 * 
	 */
	@XmlElementDecl(namespace = "http://oracle.cloud.com/scanning", name = "propertyset")
	public JAXBElement<PropertySetType> createPropertyset(
			PropertySetType value) {
		// The null scope makes this a global element declaration, so JAXB can marshal the wrapped
		// value as a document root.
		return new JAXBElement<PropertySetType>(_Propertyset_QNAME,
				PropertySetType.class, null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}
	 * {@link AnnotationFieldValueType }{@code >}
	 * 
	 */
	@XmlElementDecl(namespace = "http://oracle.cloud.com/scanning", name = "annotationfieldvalue")
	public JAXBElement<AnnotationFieldValueType> createAnnotationfieldvalue(
			AnnotationFieldValueType value) {
		// Wraps the value without copying it; later changes to the value show up when the element
		// is marshalled.
		return new JAXBElement<AnnotationFieldValueType>(
				_Annotationfieldvalue_QNAME, AnnotationFieldValueType.class,
				null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link ScanSetType }
	 * {@code >}
	 * 
	 */
	@XmlElementDecl(namespace = "http://oracle.cloud.com/scanning", name = "scanset")
	public JAXBElement<ScanSetType> createScanset(ScanSetType value) {
		return new JAXBElement<ScanSetType>(_Scanset_QNAME,
				ScanSetType.class, null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}
	 * {@link ScanSetsType }{@code >}
	 * 
	 */
	@XmlElementDecl(namespace = "http://oracle.cloud.com/scanning", name = "scansets")
	public JAXBElement<ScanSetsType> createScansets(ScanSetsType value) {
		return new JAXBElement<ScanSetsType>(_Scansets_QNAME,
				ScanSetsType.class, null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}
	 * {@link AnnotationsetType }{@code >}
	 * 
	 */
	@XmlElementDecl(namespace = "http://oracle.cloud.com/scanning", name = "annotationset")
	public JAXBElement<AnnotationsetType> createAnnotationset(
			AnnotationsetType value) {
		return new JAXBElement<AnnotationsetType>(_Annotationset_QNAME,
				AnnotationsetType.class, null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link ApiSetsType }
	 * {@code >}
	 * 
	 */
	@XmlElementDecl(namespace = "http://oracle.cloud.com/scanning", name = "apisets")
	public JAXBElement<ApiSetsType> createApisets(ApiSetsType value) {
		return new JAXBElement<ApiSetsType>(_Apisets_QNAME,
				ApiSetsType.class, null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}
	 * {@link XmlElementValueType }{@code >}
	 * 
	 */
	@XmlElementDecl(namespace = "http://oracle.cloud.com/scanning", name = "xmlelementvalue")
	public JAXBElement<XmlElementValueType> createXmlelementvalue(
			XmlElementValueType value) {
		return new JAXBElement<XmlElementValueType>(_Xmlelementvalue_QNAME,
				XmlElementValueType.class, null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}
	 * {@link ArchiveDescription }{@code >}
	 * 
	 */
	@XmlElementDecl(namespace = "http://oracle.cloud.com/scanning", name = "archive")
	public JAXBElement<ArchiveDescription> createArchive(
			ArchiveDescription value) {
		return new JAXBElement<ArchiveDescription>(_Archive_QNAME,
				ArchiveDescription.class, null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}
	 * {@link XmlElementType }{@code >}
	 * 
	 */
	@XmlElementDecl(namespace = "http://oracle.cloud.com/scanning", name = "xmlelement")
	public JAXBElement<XmlElementType> createXmlelement(XmlElementType value) {
		return new JAXBElement<XmlElementType>(_Xmlelement_QNAME,
				XmlElementType.class, null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}
	 * {@link AnnotationFieldNameType }{@code >}
	 * 
	 */
	@XmlElementDecl(namespace = "http://oracle.cloud.com/scanning", name = "annotationfieldname")
	public JAXBElement<AnnotationFieldNameType> createAnnotationfieldname(
			AnnotationFieldNameType value) {
		return new JAXBElement<AnnotationFieldNameType>(
				_Annotationfieldname_QNAME, AnnotationFieldNameType.class,
				null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link XmlSetType }
	 * {@code >}
	 * 
	 */
	@XmlElementDecl(namespace = "http://oracle.cloud.com/scanning", name = "xmlset")
	public JAXBElement<XmlSetType> createXmlset(XmlSetType value) {
		return new JAXBElement<XmlSetType>(_Xmlset_QNAME,
				XmlSetType.class, null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link ApiSetType }
	 * {@code >}
	 * 
	 */
	@XmlElementDecl(namespace = "http://oracle.cloud.com/scanning", name = "apiset")
	public JAXBElement<ApiSetType> createApiset(ApiSetType value) {
		return new JAXBElement<ApiSetType>(_Apiset_QNAME,
				ApiSetType.class, null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}
	 * {@link XmlAttributeValueType }{@code >}
	 * 
	 */
	@XmlElementDecl(namespace = "http://oracle.cloud.com/scanning", name = "xmlattributevalue")
	public JAXBElement<XmlAttributeValueType> createXmlattributevalue(
			XmlAttributeValueType value) {
		return new JAXBElement<XmlAttributeValueType>(_Xmlattributevalue_QNAME,
				XmlAttributeValueType.class, null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}
	 * {@link PropertyKeyType }{@code >}
	 * 
	 */
	@XmlElementDecl(namespace = "http://oracle.cloud.com/scanning", name = "property")
	public JAXBElement<PropertyKeyType> createProperty(
			PropertyKeyType value) {
		// The value may be null; JAXB then writes the element as nil only if the schema allows it.
		return new JAXBElement<PropertyKeyType>(_Property_QNAME,
				PropertyKeyType.class, null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}
	 * {@link XmlAttributeType }{@code >}
	 * 
	 */
	@XmlElementDecl(namespace = "http://oracle.cloud.com/scanning", name = "xmlattribute")
	public JAXBElement<XmlAttributeType> createXmlattribute(
			XmlAttributeType value) {
		return new JAXBElement<XmlAttributeType>(_Xmlattribute_QNAME,
				XmlAttributeType.class, null, value);
	}

}
