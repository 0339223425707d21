/*
 * Checks compiled classes against a scanning configuration and gathers each disallowed reference
 * it finds as a FailedReference. A class can arrive as class-file bytes, as a loaded Class or as
 * an already parsed Type. Bytes are read with ASM's ClassReader into a Type model, and scanType
 * then walks that model. It checks the class annotations, the class name, the signature or the
 * base type and interfaces, then fields and methods: their arguments, usages inside method bodies,
 * type-parameter bounds and thrown exceptions. The static process helpers each check one kind of
 * element and append failures to one shared list, recursing into nested signatures and annotation
 * values. A chain of Reference objects records where each failure sits, and checkClassToBeScanned
 * separately decides from the scan sets whether a class should be scanned at all.
 */
package oracle.cloud.scanning.config.imp;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import oracle.cloud.common.introspection.api.FailedReference;
import oracle.cloud.common.introspection.api.ref.AroundAnnotation;
import oracle.cloud.common.introspection.api.ref.InsideMethod;
import oracle.cloud.common.introspection.api.ref.OnAnnotation;
import oracle.cloud.common.introspection.api.ref.OnAnnotationValue;
import oracle.cloud.common.introspection.api.ref.OnClassSignature;
import oracle.cloud.common.introspection.api.ref.OnField;
import oracle.cloud.common.introspection.api.ref.OnMethod;
import oracle.cloud.common.introspection.api.ref.OnMethodArg;
import oracle.cloud.common.introspection.api.ref.OnMethodException;
import oracle.cloud.common.introspection.api.ref.OnMethodReturnType;
import oracle.cloud.common.introspection.api.ref.OnReference;
import oracle.cloud.common.introspection.api.ref.Reference;
import oracle.cloud.common.introspection.asm.visitor.ClassVisitorImpl;
import oracle.cloud.common.introspection.model.Annotation;
import oracle.cloud.common.introspection.model.Argument;
import oracle.cloud.common.introspection.model.Field;
import oracle.cloud.common.introspection.model.Method;
import oracle.cloud.common.introspection.model.Type;
import oracle.cloud.common.introspection.model.sig.Bound;
import oracle.cloud.common.introspection.model.sig.ClassSignature;
import oracle.cloud.common.introspection.model.sig.field.ArrayType;
import oracle.cloud.common.introspection.model.sig.field.ExtendsWildCardType;
import oracle.cloud.common.introspection.model.sig.field.FieldSignature;
import oracle.cloud.common.introspection.model.sig.field.FieldSignatureWrapper;
import oracle.cloud.common.introspection.model.sig.field.ParameterizedType;
import oracle.cloud.common.introspection.model.sig.field.SuperWildCardType;
import oracle.cloud.common.introspection.usage.impl.AbstractUsageImpl;
import oracle.cloud.common.introspection.usage.impl.FieldUsageImpl;
import oracle.cloud.common.introspection.usage.impl.MethodUsageImpl;
import oracle.cloud.common.introspection.usage.impl.TypeUsageImpl;
import oracle.cloud.common.introspection.usage.impl.VariableUsageImpl;
import oracle.cloud.common.introspection.value.AnnotationValued;
import oracle.cloud.common.introspection.value.EnumValued;
import oracle.cloud.common.introspection.value.SimpleValued;
import oracle.cloud.scanning.api.config.IClassConfiguration;
import oracle.cloud.scanning.api.config.MissingAnnotationAttributeResult;
import oracle.cloud.scanning.api.config.MissingAnnotationResult;
import oracle.cloud.scanning.api.config.Result;
import oracle.cloud.scanning.api.config.Util;
import oracle.cloud.scanning.api.config.annotation.IAnnotationConfiguration;
import oracle.cloud.scanning.api.config.annotation.model.AbstractValue;
import oracle.cloud.scanning.api.config.annotation.model.AnnotationCollectionRoot;
import oracle.cloud.scanning.api.config.annotation.model.ArrayValue;
import oracle.cloud.scanning.config.IClassScanningConfiguration;
import oracle.cloud.scanning.types.Configuration;
import oracle.cloud.scanning.types.ScanSetType;

import org.objectweb.asm.ClassReader;

/**
 * Scanning side of the class configuration: the inherited checks (class, method, field and
 * annotation rules) are applied here to whole parsed types, with this object serving as the
 * default IClassConfiguration.
 */
public class ClassScanningConfigurationImpl extends ClassConfigurationImpl implements IClassScanningConfiguration{

    /**
     * Both arguments go to the superclass; the inherited conf field is what the scan-set lookup
     * below iterates.
     */
    public ClassScanningConfigurationImpl(Configuration conf, IPropertyFinder props) {
        super(conf, props);
    }
    
    /**
     * Expects a dotted name with any array suffix already removed. The first scan set whose name
     * matches the class decides the result, and later sets are never consulted. With a non-empty
     * include list, the class passes only if it matches an include entry. With an empty include
     * list, an empty exclude list rejects the class, a matching exclude entry rejects it, and
     * anything else passes. A class that matches no scan set passes.
     */
    protected Result checkClassToBeScannedCorrectClassName(String clazz) {
        for(ScanSetType scanSet: conf.getScansets().getScanset()) {
            if(matchesClass(scanSet.getName(), clazz)) {
                if(!scanSet.getInclude().isEmpty()) {
                    if(isMatchingClass(scanSet.getInclude(), clazz)) {
                        return Result.PASSED;
                    }
                    // A matching scan set with includes that this class does not match rejects it,
                    // carrying that set's exclude-dependency flag and severity.
                    return Util.classNotToBeScanned(clazz, scanSet.getExcludeDependency(), scanSet.getSeverity());
                }
                // No includes and no excludes means the whole matched scan set is not to be
                // scanned.
                if(scanSet.getExclude().isEmpty()) {
                    return Util.classNotToBeScanned(clazz, scanSet.getExcludeDependency(), scanSet.getSeverity());
                }
                if(isMatchingClass(scanSet.getExclude(), clazz)) {
                    return Util.classNotToBeScanned(clazz, scanSet.getExcludeDependency(), scanSet.getSeverity());
                }
                return Result.PASSED; 
            }
        }
        return Result.PASSED;
    }
    
    /*
     * Checks if for a given class the corresponding jar needs to be scanned.
     */
    @Override
    public Result checkClassToBeScanned(String clazz) {
        //clean the class name here, remove [] and convert / to .
        if(clazz == null) {
            throw new RuntimeException("clazz can not be null");
        }
        // The pattern "/" is a regex and "\\." is a replacement string whose backslash escapes the
        // dot, so each slash becomes a literal dot, e.g. "java/lang/String[]" becomes
        // "java.lang.String[]".
        clazz = clazz.replaceAll("/", "\\.");
        // Only a bracket after the first character is cut, so "java.lang.String[]" becomes
        // "java.lang.String", while a descriptor such as "[Ljava.lang.String;" (bracket at index
        // 0) is passed on unchanged.
        int index = clazz.indexOf("[");
        if(index > 0) {
            clazz = clazz.substring(0, index);
        }
        return checkClassToBeScannedCorrectClassName(clazz);
    }

    @Override
    public List<FailedReference> scanClassFile(InputStream in)
            throws IOException {
        // Parses the stream into a Type and scans it with this object as the configuration; the
        // caller keeps ownership of the stream.
        return scanType(parseClassFile(in));
    }
    
    
    @Override
    public List<FailedReference> scanType(Type modelType) {
        // Uses this instance as the configuration, so the rules come from the Configuration given
        // at construction.
        return scanType(modelType, this);
    }
    
    
    /*
     * Process second way of representation of annotations.
     */
    private void processAnnotatoinsModel(Type modelType, IClassConfiguration classConfig, List<FailedReference> list) {
        // Only annotations whose class has an annotation configuration are examined here. The
        // shared annotation model root is built or reused through the type, and each annotation's
        // model is attached to it. The top-level reference is an OnAnnotation with no parent.
        for(Annotation a: modelType.getAnnotations()) {
            IAnnotationConfiguration conf = classConfig.getClassAnnotationConfiguration(a.getClassName());
            if(conf == null) {
                continue;
            }
            AnnotationCollectionRoot root = modelType.buildOrGetAnnotationModel();
            oracle.cloud.scanning.api.config.annotation.model.Annotation model = a.buildOrGetAnnotationModel(root);
            processAnnotationModel(classConfig, model, conf, list, new OnAnnotation(model.getClassName(), null));
        }
    }
    
    /**
     * Missing sibling annotations are reported as AroundAnnotation, and missing attributes as
     * OnAnnotation with no parent. Each attribute actually present is then checked by name. A
     * disallowed attribute is reported and its value is skipped, while an allowed one has its
     * value examined recursively under a new OnAnnotation with the given parent.
     */
    private void processAnnotationModel(IClassConfiguration classConfig, oracle.cloud.scanning.api.config.annotation.model.Annotation model, IAnnotationConfiguration conf, List<FailedReference> list, Reference parent) {
        List<MissingAnnotationResult> siblings = conf.checkMissingSiblings(model);
        List<MissingAnnotationAttributeResult> attribs = conf.checkMissingAttributes(model);
        for(MissingAnnotationResult r:siblings) {
            list.add(new FailedReference(new AroundAnnotation(model.getClassName(), null), r));
        }
        for(MissingAnnotationAttributeResult r:attribs) {
            list.add(new FailedReference(new OnAnnotation(model.getClassName(), null), r));
        }
        for(Map.Entry<String, ? extends AbstractValue> pair : model.getValues().entrySet()) {
            Result r = conf.checkAttribute(model, pair.getKey());
            if(!r.isAllowed()) {
                list.add(new FailedReference(new OnAnnotation(model.getClassName(), parent), r));
                continue;
            }
            processAnnotationModelValue(classConfig, model, pair.getValue(), conf, list, new OnAnnotation(model.getClassName(), parent));
        }
    }
    
    /**
     * A disallowed value is reported once and not descended into. Array items are each checked
     * with the same annotation configuration and parent. A nested annotation switches to its own
     * configuration and is skipped when it has none. Any other value kind gets only the value
     * check.
     */
    private void processAnnotationModelValue(IClassConfiguration classConfig, oracle.cloud.scanning.api.config.annotation.model.Annotation model, AbstractValue value, IAnnotationConfiguration conf, List<FailedReference> list, OnAnnotation parent) {
        Result r = conf.checkAttributeValue(value);
        if(!r.isAllowed()) {
            list.add(new FailedReference(new OnAnnotationValue(parent), r));
            return;
        }
        if(ArrayValue.class.isAssignableFrom(value.getClass())) {
            ArrayValue arr = (ArrayValue) value;
            for(AbstractValue v:arr.getArrayItems()) {
                processAnnotationModelValue(classConfig, model, v, conf, list, parent);
            }
        }else 
        if(oracle.cloud.scanning.api.config.annotation.model.Annotation.class.isAssignableFrom(value.getClass())) {
            oracle.cloud.scanning.api.config.annotation.model.Annotation an = (oracle.cloud.scanning.api.config.annotation.model.Annotation) value;
            IAnnotationConfiguration newConfig = classConfig.getClassAnnotationConfiguration(an.getClassName());
            if(newConfig != null) {
                processAnnotationModel(classConfig, an, newConfig, list, parent);
            }
        }
    }
    
    /**
     * Annotations are checked along two paths: first through the annotation-configuration model
     * (siblings, attributes, values), then by plain allowed-class checks on each annotation and
     * its enum and nested-annotation values. A single annotation can therefore add failures from
     * both paths. Every failure is appended to one list, which is returned in the order found.
     */
    @Override
    public List<FailedReference> scanType(Type modelType, IClassConfiguration classConfig) {
        List<FailedReference> list = new ArrayList<FailedReference>();
        processAnnotatoinsModel(modelType, classConfig, list);
        for(Annotation a: modelType.getAnnotations()){
            processAnnotation(a, list, null, classConfig);
        }
        processClassName(modelType.getClassDescription().getFullyQualifiedClassName(), list, null, classConfig);
        OnClassSignature onClass = new OnClassSignature(modelType.getClassDescription().getFullyQualifiedClassName(), null);
        // The generic class signature already carries the base type and interfaces. The raw
        // base-type and interface names are checked only when no signature is present.
        if(modelType.getSignature() != null) {
            processSignature(modelType.getSignature(), list, onClass, classConfig);
        }else{
            if(modelType.getBaseType() != null) {
                processBaseType(modelType.getBaseType(), list, onClass, classConfig);
            }
            if(modelType.getInterfaces() != null) {
                for(String in:modelType.getInterfaces()) {
                    processBaseType(in, list, onClass, classConfig);
                }
            }
            
        }
        for(Field f:modelType.getFields()) {
            for(Annotation a :  f.getAnnotations()) {
                processAnnotation(a, list, new OnField("Annotation at field:"+f.getName(), f.getName()), classConfig);
            }
            processFieldSignature(f.getSignature(), list, new OnField("Signature for field:"+f.getName(), f.getName()), classConfig);
        }
        for(Method m:modelType.getMethods()) {
            for(Annotation a:m.getAnnotations()) {
                processAnnotation(a, list, new OnMethod("Annotation at method:"+m.getName(), m.getName(),m.getArgumentTypes() ), classConfig);
            }
            processFieldSignature(m.getReturnType().getSignature(), list, new OnMethodReturnType("Return type at method:"+m.getName(), m.getName(), m.getArgumentTypes()), classConfig);
            // Zero-based argument index, used both in the message text and in the OnMethodArg
            // position.
            int count =0;
            for(Argument ar:m.getArguments()) {
                for(Annotation a : ar.getAnnotations()) {
                    processAnnotation(a, list, new OnMethodArg("Annotation on argument at index (starting with 0):"+count+" for method:"+m.getName(), m.getName(), m.getArgumentTypes(), count), classConfig);
                }
                processFieldSignature(ar.getSignature(),list, new OnMethodArg("Argument signature at index (starting with 0):"+count+" for method:"+m.getName(), m.getName(), m.getArgumentTypes(), count), classConfig);
                count++;
            }
            // Usages are numbered from 1 so that processUsage can tell the first usage in a method
            // body, which matters for constructors.
            int usageCount=0;
            for(@SuppressWarnings("rawtypes")
            Iterator iterator = m.getUsages().iterator(); iterator.hasNext();) {
                AbstractUsageImpl u = (AbstractUsageImpl)iterator.next();
                usageCount++;
                InsideMethod inmethod = new InsideMethod(u.getAsString(), m.getName(), m.getArgumentTypes(), u);
                processUsage(list, inmethod, usageCount, classConfig);
            }
            // Method type parameters: for <T extends A & B>, A is checked as the class bound and B
            // as an interface bound, each wrapped in an OnReference under an OnMethod.
            for(Bound b:m.getParameters().values()) {
                if(b.getClassBound() != null) {
                    processSignature(b.getClassBound(), list, new OnReference("Signature For Bound Class at:"+ b.getFormalParameter(), new OnMethod("Parameters at method:"+m.getName(), m.getName(), m.getArgumentTypes())), classConfig);
                }
                for(ClassSignature bi : b.getInterfacesBound()) {
                    processSignature(bi, list, new OnReference("Signature For Interfaces Bound at :"+ b.getFormalParameter(), new OnMethod("Parameters at method:"+m.getName(), m.getName(), m.getArgumentTypes())), classConfig);
                }
            }
            int index=0;
            // For each thrown type, the raw class name is always checked, and the generic form is
            // also walked when getActual is set. Both share the same OnMethodException, which
            // carries the zero-based position in the throws list.
            for(FieldSignatureWrapper e : m.getExceptionClassNames()) {
                OnMethodException ome = new OnMethodException("Exceptions at method:"+m.getName(), m.getName(), m.getArgumentTypes(), index);
                processClassName(e.getClassType(), list,ome, classConfig);
                if(e.getActual() != null) {
                    processFieldSignature(e.getActual(), list, ome, classConfig);
                }
                index++;
            }
        }
        return list;
    }
    //this method will not take care of local names usedby class at local scope hiding the signature of class imported at origin module
    public static void processUsage(List<FailedReference> list, InsideMethod in, int usageCount, IClassConfiguration config) {
        Result result = null;
        if(MethodUsageImpl.class.isAssignableFrom(in.getUsage().getClass())) {
            MethodUsageImpl m = (MethodUsageImpl) in.getUsage();
            result  = config.checkMethodAllowed(m.getOwner().getFullyQualifiedClassName(), m.getName(), m.getArgumentClasses());
            if(!result.isAllowed()) {
                // A failing constructor call that is the first usage inside a constructor is taken
                // as the super-constructor call. It is wrapped in an extra OnReference so the
                // report points at the class extension rather than an ordinary call.
                if(m.isConstructor() && in.isConstructor() && (usageCount == 1)) {//check for super
                    list.add(new FailedReference(new OnReference("Class Extension?..", in), result));
                }else {
                    list.add(new FailedReference(in, result));    
                }
                
            }
        }else  if(TypeUsageImpl.class.isAssignableFrom(in.getUsage().getClass())) {
            TypeUsageImpl t = (TypeUsageImpl) in.getUsage();
            result = config.checkClassAllowed(t.getType().getFullyQualifiedClassName());
            if(!result.isAllowed()) {
                list.add(new FailedReference(in, result));
            }
        }else if(FieldUsageImpl.class.isAssignableFrom(in.getUsage().getClass())) {
            FieldUsageImpl f = (FieldUsageImpl) in.getUsage();
            result = config.checkFieldAllowed(f.getOwner().getFullyQualifiedClassName(), f.getName());
            if(!result.isAllowed()) {
                list.add(new FailedReference(in, result));
            }
            processFieldSignature(f.getSignature(), list, in, config);
        }else if(VariableUsageImpl.class.isAssignableFrom(in.getUsage().getClass())) {
            VariableUsageImpl v = (VariableUsageImpl)in.getUsage();
            processFieldSignature(v.getSignature(), list, in, config);
        }else{
            throw new RuntimeException("Un-recognized usage:"+in.getUsage());
        }
    }
    
    /**
     * Checks the signature's own class when it has one, then recurses by signature kind, labelling
     * each nested part with an OnReference. For example, List<String[]> checks List, then
     * parameter index 0 (an array), then its component String. Signatures of other kinds, such as
     * plain classes, stop after the class check.
     */
    public static void processFieldSignature(FieldSignature field, List<FailedReference> list, Reference parent, IClassConfiguration config) {
        if(field.getClassDescription() != null) {
            processClassName(field.getClassDescription().getFullyQualifiedClassName(), list, parent, config);
        }
        if(ExtendsWildCardType.class.isAssignableFrom(field.getClass())) {
            ExtendsWildCardType ew = (ExtendsWildCardType) field;
            processFieldSignature(ew.getLowerBound(), list, new OnReference("Lower bound",parent), config);
        }else if(SuperWildCardType.class.isAssignableFrom(field.getClass())) {
            SuperWildCardType superWildcard = (SuperWildCardType) field;
            processFieldSignature(superWildcard.getUpperBound(), list, new OnReference("Upper bound",parent), config);
        }else if(ArrayType.class.isAssignableFrom(field.getClass())) {
            ArrayType arrayType = (ArrayType) field;
            processFieldSignature(arrayType.getArrayComponentType(), list, new OnReference("Array component-type",parent), config);
        }else if(ParameterizedType.class.isAssignableFrom(field.getClass())) {
            ParameterizedType parameterizedType = (ParameterizedType)field;
            int count=0;
            for(FieldSignature p:parameterizedType.getParameters()) {
                processFieldSignature(p, list, new OnReference("Parameterized type at index(starting with 0):"+count, parent), config);
                count++;
            }
        }
    }
    
    /**
     * Same check as processClassName, but the failure is wrapped in a "Base type" OnReference
     * instead of an OnClassSignature.
     */
    public static void processBaseType(String className, List<FailedReference> list, Reference parent, IClassConfiguration config) {
            Result result = config.checkClassAllowed(className);
            if(!result.isAllowed()) {
                list.add(new FailedReference(new OnReference("Base type",parent), result));
            }
    }
    
    /**
     * Reports a disallowed class as an OnClassSignature under the given parent, which may be null
     * at the top level.
     */
    public static void processClassName(String className, List<FailedReference> list, Reference parent, IClassConfiguration config) {
        Result result = config.checkClassAllowed(className);
        if(!result.isAllowed()) {
            list.add(new FailedReference(new OnClassSignature(className, parent), result));
        }
    }
    
    /**
     * Walks a generic class signature depth-first: its own class, the base signature, each
     * interface, each type variable, then every parameter's class bound and interface bounds. Each
     * level is wrapped in an OnReference naming its role.
     */
    public static void processSignature(ClassSignature s, List<FailedReference> list, Reference parent, IClassConfiguration config) {
        if(s.getClassDescription() != null) {
            processClassName(s.getClassDescription().getFullyQualifiedClassName(), list, parent, config);
        }
        if(s.getBase() != null) {
            processSignature(s.getBase(), list, new OnReference("Signature For Base Type:", parent), config);
        }
        for(ClassSignature i : s.getInterfaces()) {
            processSignature(i, list, new OnReference("Signature For Interfaces:", parent), config);
        }
        for(ClassSignature t : s.getTypeVariables()) {
            processSignature(t, list, new OnReference("Signature For Type Variables:", parent), config);
        }
        for(Bound b:s.getParameters().values()) {
            if(b.getClassBound() != null) {
                processSignature(b.getClassBound(), list, new OnReference("Signature For Bound Class at:"+ b.getFormalParameter(), parent), config);
            }
            for(ClassSignature bi : b.getInterfacesBound()) {
                processSignature(bi, list, new OnReference("Signature For Interfaces Bound at :"+ b.getFormalParameter(), parent), config);
            }
        }

    }
    
    
    /**
     * Checks the annotation class itself, then its values. Enum values have their enum class
     * checked, and nested annotation values are recursed into with the outer annotation as parent.
     * Other simple values are not checked. Unlike the model path, this runs whether or not an
     * annotation configuration exists.
     */
    public static void processAnnotation(Annotation a, List<FailedReference> list, Reference parent, IClassConfiguration config) {
        Result result = config.checkClassAllowed(a.getClassName());
        if(!result.isAllowed()) {
            list.add(new FailedReference(new OnAnnotation(a.getClassName(), parent), result));
        }
        for(SimpleValued v:a.getVales()) {
            if(EnumValued.class.isAssignableFrom(v.getClass())) {
                EnumValued e =(EnumValued) v;
                Result resultEnum = config.checkClassAllowed(e.getClassName());
                if(!resultEnum.isAllowed()) {
                    list.add(new FailedReference(new OnAnnotationValue(new OnAnnotation(a.getClassName(), parent)), resultEnum));
                }
            }else if(AnnotationValued.class.isAssignableFrom(v.getClass())) {
                AnnotationValued an = (AnnotationValued)v;
                processAnnotation(an.getValue(), list, new OnAnnotation(a.getClassName(), parent), config);
            }
        }
    }
    
    /**
     * Classes from the bootstrap loader report a null loader, so the resource is looked up through
     * the parent of the system class loader instead. The resource name comes from the binary name,
     * e.g. "a.b.C$D" becomes "a/b/C$D.class". The stream is closed in finally even when scanning
     * throws.
     */
    @Override
    public List<FailedReference> scanClass(Class cls)
            throws IOException {
        ClassLoader loader = cls.getClassLoader();
        if(loader == null) {
            loader = ClassLoader.getSystemClassLoader().getParent();
        }
        InputStream in  =loader.getResourceAsStream(cls.getName().replace('.', '/')+".class");
        List<FailedReference> all = null;
        try {
            all = scanClassFile(in);
        }finally{
            in.close();
        }
        return all;
    }

    /**
     * Same loader fallback and resource lookup as scanClass, but returns the parsed model without
     * checking it. The stream is always closed.
     */
    @Override
    public Type parseClass(Class cls)
            throws IOException {
        ClassLoader loader = cls.getClassLoader();
        if(loader == null) {
            loader = ClassLoader.getSystemClassLoader().getParent();
        }
        InputStream in  =loader.getResourceAsStream(cls.getName().replace('.', '/')+".class");
        try {
            return parseClassFile(in);
        }finally{
            in.close();
        }
        
        
    }
    
    /**
     * Builds a fresh Type and lets ClassVisitorImpl fill it while ClassReader walks the class.
     * Flags 0 means no part of the class file (code, debug info, frames) is skipped. The stream is
     * read but not closed here.
     */
    @Override
    public Type parseClassFile(InputStream in)
            throws IOException {
        ClassReader reader = new ClassReader(in);
        Type t = new Type();
        reader.accept(new ClassVisitorImpl(t), 0);
        return t;
    }

    

}
