/*
 * Applies one annotation set from the configuration to annotation models. It reports missing
 * required attributes and missing required sibling annotations, and checks attribute values
 * against include and exclude rules. Every check first gates on isMatching, which runs the
 * optional location validator and then matches the annotation's class name against the set's
 * pattern; annotations that fail this get empty lists or PASSED. Value checks climb the model's
 * enclosing-parent links to find the owning annotation and the attribute name before applying the
 * rules.
 */
package oracle.cloud.scanning.config.imp;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import oracle.cloud.scanning.api.config.MissingAnnotationAttributeResult;
import oracle.cloud.scanning.api.config.MissingAnnotationResult;
import oracle.cloud.scanning.api.config.Result;
import oracle.cloud.scanning.api.config.Util;
import oracle.cloud.scanning.api.config.annotation.IAnnotationConfiguration;
import oracle.cloud.scanning.api.config.annotation.model.AbstractValue;
import oracle.cloud.scanning.api.config.annotation.model.Annotation;
import oracle.cloud.scanning.api.config.annotation.model.AnnotationCollectionRoot;
import oracle.cloud.scanning.api.config.annotation.model.EnclosingParent;
import oracle.cloud.scanning.api.config.annotation.model.SimpleValue;
import oracle.cloud.scanning.api.validation.AnnotationValidator;
import oracle.cloud.scanning.impl.util.ReflectionUtil;
import oracle.cloud.scanning.types.AnnotationFieldValueType;
import oracle.cloud.scanning.types.AnnotationFiledIncludeMustDescription;
import oracle.cloud.scanning.types.AnnotationSetExcludeDescription;
import oracle.cloud.scanning.types.AnnotationSiblingsMustDescription;
import oracle.cloud.scanning.types.AnnotationsetType;
import oracle.cloud.scanning.types.Configuration;

public class AnnotationConfigurationImpl implements IAnnotationConfiguration {
	
	Configuration conf = null;
	AnnotationsetType ann = null;
	
	public AnnotationConfigurationImpl(Configuration conf,AnnotationsetType ann) {
		this.conf = conf;
		this.ann = ann;
	}
	
	/**
	 * A null validator accepts everything. Otherwise the named class is instantiated through
	 * ReflectionUtil with AnnotationValidator's class loader on every call, and any failure,
	 * including one thrown by validate, is rethrown wrapped in a RuntimeException.
	 */
	private boolean validatorCheck(Annotation elem,String validator) {
		try{
			if (validator == null)
				return true;
			AnnotationValidator annotationValidator = (AnnotationValidator) ReflectionUtil.instantiate(validator, AnnotationValidator.class.getClassLoader());
			return annotationValidator.validate(elem);
		}catch(Throwable t){
			throw new RuntimeException(t);
		}
	}
	
	private boolean isMatching(Annotation annotation) {
		// The validator runs before the class-name match, so it is invoked even for annotations of
		// other classes.
		if (!validatorCheck(annotation, ann.getLocationValidator())) {
			return false;
		}
		return ClassConfigurationImpl.matchesClass(ann.getAnnotation(), annotation.getClassName());
	}


	@Override
	public List<MissingAnnotationAttributeResult> checkMissingAttributes(Annotation e) {
		List<MissingAnnotationAttributeResult> missing = new ArrayList<MissingAnnotationAttributeResult>();
		if (isMatching(e)) {
			Map<String, ? extends AbstractValue> map = e.getValues();
			// Each required field absent from the values map is reported; a null map reports every
			// required field.
			for (AnnotationFiledIncludeMustDescription must:ann.getIncludeMustField()) {
				if (map != null && map.containsKey(must.getValue()))
					continue;
				else {
					missing.add(Util.annotationAttributeMissing(must.getMessageId(), must.getSeverity(), must.getValue(), e.getClassName()));
				}
			}
		}
		return missing;
	}

	@Override
	public Result checkAttribute(Annotation ann, String attr) {
		// No configuration fields at this level
		return Result.PASSED;
	}

	@Override
	public List<MissingAnnotationResult> checkMissingSiblings(Annotation e) {
		List<MissingAnnotationResult> missing = new ArrayList<MissingAnnotationResult>();
		if (isMatching(e)) {
			List<String> siblings = new ArrayList<String>();
			EnclosingParent p = e.getEnclosingValue();
			// Siblings are known only when the parent is an AnnotationCollectionRoot, and nothing
			// is reported under any other parent. The collected names include this annotation's
			// own class name.
			if (p != null  && AnnotationCollectionRoot.class.isAssignableFrom(p.getClass())) {
				final AnnotationCollectionRoot elem = (AnnotationCollectionRoot)p;
				for (Annotation a:elem.getAnnotations()) {
					siblings.add(a.getClassName());
				}
				for (AnnotationSiblingsMustDescription must:ann.getIncludeMustSibling()) {
					if (!siblings.contains(must.getValue()))
						missing.add(Util.annotationMissing(must.getMessageId(), must.getSeverity(), must.getValue()));
				}
			}
		}
		return missing;
	}
	
	
	/**
	 * Walks up enclosing parents with the Annotation test first, so the nearest annotation is
	 * returned. A null parent or any other parent type is treated as a malformed model.
	 */
	private Annotation findParentAnnotation(AbstractValue val){
		EnclosingParent p = val.getEnclosingValue();
		if (p == null)
			throw new RuntimeException("Invalid Model built, AbstractValue does not have a Enclosing parent that is an annotation");
		if (Annotation.class.isAssignableFrom(p.getClass()))
			return (Annotation)p;
		else if (AbstractValue.class.isAssignableFrom(p.getClass()))
			return findParentAnnotation((AbstractValue)p);
		else
			throw new RuntimeException("Invalid Model built, AbstractValue does not have a Enclosing parent that is either an annotation or another AbstractValue");
	}
	
	/**
	 * Returns the key under which val is stored, compared by identity. When val is nested inside
	 * another value, it retries with that enclosing value, so a value inside the one stored under
	 * key names yields names.
	 */
	private String findFileName(Annotation a,AbstractValue val) {
		Map<String, ? extends AbstractValue> map = a.getValues();
		if (map == null)
			throw new RuntimeException("Invalid Model built, AbstractValue is not part of its enclosing parent annotation.");
		for (Map.Entry<String, ? extends AbstractValue> e:map.entrySet()) {
			AbstractValue v = e.getValue();
			if (v == val)
				return e.getKey();
		}
		EnclosingParent p = val.getEnclosingValue();
		if (p == null)
			throw new RuntimeException("Invalid Model built, AbstractValue "+val+" does not have a Enclosing parent that is an annotation");
		if (AbstractValue.class.isAssignableFrom(p.getClass()))
			return findFileName(a,(AbstractValue)p);
		else
			throw new RuntimeException("Invalid Model built, AbstractValue "+val+" does not have a Enclosing parent that is either an annotation or another AbstractValue");
	}

	@Override
	public Result checkAttributeValue(AbstractValue value) {
		// Only SimpleValue text or a nested Annotation's class name is checked; null values and
		// other value kinds pass.
		if (value == null)
			return Result.PASSED;
		Annotation parent = findParentAnnotation(value);
		String name = findFileName(parent, value);
		String valueStr = null;
		if (SimpleValue.class.isAssignableFrom(value.getClass())) {
			valueStr = ((SimpleValue) value).getValue();
		} else if (Annotation.class.isAssignableFrom(value.getClass())) {
			valueStr = ((Annotation) value).getClassName();
		}
		if (valueStr == null)
			return Result.PASSED;
		return checkAttributeValue(parent, name, valueStr);
	}
	/**
	 * Rules are tried in list order. The first rule whose name pattern matches the attribute and
	 * whose valueset matches the value decides; if none applies the result is PASSED.
	 */
	private Result checkAttributeValue(Annotation parent, String name,String value) {
		if (value == null)
			value = "";
		if (isMatching(parent)) {
			for (AnnotationFieldValueType fieldname:ann.getAnnotationfieldvalue()) {
				if (ClassConfigurationImpl.matchesClass(fieldname.getName(),name)) {
					if (ClassConfigurationImpl.matchesClass(fieldname.getValueset(), value)) {
						//include take over exclude
						if (!fieldname.getInclude().isEmpty()) {
							// With an include list, the value passes only if it matches an entry;
							// otherwise the failure carries the rule's own message id and
							// severity.
							if (ClassConfigurationImpl.isMatchingClass(fieldname.getInclude(), value))
								return Result.PASSED;
							else
								return Util.annotationFieldValueAllowed(fieldname.getMessageId(), fieldname.getSeverity(), name, value);
						} else {
							// With neither an include nor an exclude list, every value in the
							// valueset is disallowed.
							if (fieldname.getExclude().isEmpty()) 
								return Util.annotationFieldValueAllowed(fieldname.getMessageId(), fieldname.getSeverity(), name, value);
							else {
								// The message id and severity come from the matched exclude entry,
								// not the rule, and a value matching no entry passes.
								AnnotationSetExcludeDescription ex = ClassConfigurationImpl.isMatchingNameFromAnnotationExclude(fieldname.getExclude(), value);
								if (ex == null)
									return Result.PASSED;
								else
									return Util.annotationFieldValueAllowed(ex.getMessageId(),ex.getSeverity(),name,value);
							}
						}
					}
				}
			}
			return Result.PASSED;
		} else
			return Result.PASSED;
	}

}
