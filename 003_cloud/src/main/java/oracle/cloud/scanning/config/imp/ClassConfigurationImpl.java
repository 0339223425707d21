/*
 * Decides whether a scanned class, field, method or constructor reference is allowed by the apiset
 * rules in a Configuration, and looks up annotation rules. Each public check first normalises the
 * class name with adjustClassName, then runs the class-level check; field and method checks run
 * only if the class passes. At each level the first configured entry whose pattern matches
 * decides. A non-empty include list allows only what it matches, an exclude list denies only what
 * it matches, and an entry with neither list denies everything it covers.
 */
package oracle.cloud.scanning.config.imp;

import java.util.Collection;
import java.util.Collections;
import java.util.List;

import oracle.cloud.scanning.api.config.IClassConfiguration;
import oracle.cloud.scanning.api.config.Result;
import oracle.cloud.scanning.api.config.Util;
import oracle.cloud.scanning.api.config.annotation.IAnnotationConfiguration;
import oracle.cloud.scanning.types.AnnotationSetExcludeDescription;
import oracle.cloud.scanning.types.AnnotationsetType;
import oracle.cloud.scanning.types.ApiSetExcludeDescription;
import oracle.cloud.scanning.types.ApiSetType;
import oracle.cloud.scanning.types.ArgTypeMatchPolicy;
import oracle.cloud.scanning.types.Configuration;
import oracle.cloud.scanning.types.Fields;
import oracle.cloud.scanning.types.MethodDescription;
import oracle.cloud.scanning.types.MethodExcludeDescription;
import oracle.cloud.scanning.types.MethodIncludeDescription;
import oracle.cloud.scanning.types.Methods;
import oracle.cloud.scanning.types.Severity;
import oracle.cloudlogic.javaservice.common.clibase.util.CloudUtil;
import oracle.cloudlogic.javaservice.common.clibase.util.NameValuePair;
import oracle.cloudlogic.javaservice.common.clibase.util.logger.Logger;

public class ClassConfigurationImpl extends FileConfigurationImpl
		implements
			IClassConfiguration {
	public ClassConfigurationImpl(Configuration conf, IPropertyFinder pf) {
		super(conf,pf);
	}

	/**
	 * Returns true as soon as one pattern matches val; an empty list gives false.
	 */
	public static boolean isMatchingClass(List<String> expressions,
			String val) {
		for (String ex : expressions) {
			if (matchesClass(ex, val)) {
				return true;
			}

		}
		return false;
	}

	/**
	 * Returns the first exclude entry whose pattern matches, so its own message id and severity
	 * can be reported, or null if none matches.
	 */
	public static ApiSetExcludeDescription isMatchingClassFromAPIExclude(
			List<ApiSetExcludeDescription> expressions, String val) {
		for (ApiSetExcludeDescription ex : expressions) {
			if (matchesClass(ex.getValue(), val)) {
				return ex;
			}

		}
		return null;
	}

	public static AnnotationSetExcludeDescription isMatchingNameFromAnnotationExclude(
			List<AnnotationSetExcludeDescription> expressions, String val) {
		for (AnnotationSetExcludeDescription ex : expressions) {
			if (matchesClass(ex.getValue(), val)) {
				return ex;
			}

		}
		return null;
	}

	/**
	 * The reverse of isMatchingClass: one pattern is tried against many values.
	 */
	public static boolean isAnyThingMatching(Collection<String> values,
			String expression) {
		for (String val : values) {
			if (ClassConfigurationImpl.matchesClass(expression, val)) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Only the first apiset whose name matches the class is used; later apisets are never
	 * consulted, and a class matching no apiset passes.
	 */
	protected Result checkClassAllowedCorrectClassName(String clazz) {

		for (ApiSetType api : conf.getApisets().getApiset()) {

			if (matchesClass(api.getName(), clazz)) {
				if (api.getInclude().isEmpty() == false) {
					if (ClassConfigurationImpl
							.isMatchingClass(api.getInclude(), clazz)) {
						return Result.PASSED;

					} else {
						return Util.classNotAllowed(api.getMessageId(),
								clazz, api.getSeverity(), api
										.getWhenexempted());
					}
				} else if (!api.getExclude().isEmpty()) {
					ApiSetExcludeDescription match = ClassConfigurationImpl
							.isMatchingClassFromAPIExclude(api.getExclude(),
									clazz);
					if (match != null) {
						// The exclude entry's message id wins when present, but its severity and
						// exemption are always taken from the entry itself.
						return Util.classNotAllowed(
								match.getMessageId() == null ? api.getMessageId() : match.getMessageId(), clazz,
								match.getSeverity(), match.getWhenexempted());
					} else {
						return Result.PASSED;
					}
				} else {
					return Util.classNotAllowed(api.getMessageId(), clazz,
							api.getSeverity(), api.getWhenexempted());
				}
			}
		}
		return Result.PASSED;
	}

	/**
	 * Turns an internal name such as "java/lang/String[]" into "java.lang.String". A '[' at index
	 * 0 is left in place because only index > 0 is cut.
	 */
	public static String adjustClassName(String clazz) {
		if(clazz==null){
			throw new RuntimeException("clazz can not be null.");
		}
		clazz = clazz.replaceAll("/", "\\.");

		int index = clazz.indexOf("[");
		if (index > 0) {
			clazz = clazz.substring(0, index);
		}
		return clazz;

	}

	@Override
	public Result checkClassAllowed(String clazz) {
		clazz = adjustClassName(clazz);
		return checkClassAllowedCorrectClassName(clazz);
	}

	/**
	 * The class must pass first; then the first field rule whose class pattern matches decides,
	 * and a class with no field rule allows every field.
	 */
	@Override
	public Result checkFieldAllowed(String clazz, String field) {
		clazz = adjustClassName(clazz);
		Result res = this.checkClassAllowed(clazz);
		if (!res.isAllowed()) {
			return res;
		}
		for (Fields cf : conf.getApisets().getFields()) {

			if (matchesClass(cf.getClassname(), clazz)) {
				if (cf.getInclude().isEmpty() == false) {
					if (ClassConfigurationImpl.isMatchingClass(
							cf.getInclude(), field)) {
						return Result.PASSED;

					} else {
						return Util.fieldNotAllowed(cf.getMessageId(),
								clazz, field, cf.getSeverity());
					}
				} else if (!cf.getExclude().isEmpty()) {
					if (!ClassConfigurationImpl.isMatchingClass(
							cf.getExclude(), field)) {
						return Result.PASSED;
					} else {
						return Util.fieldNotAllowed(cf.getMessageId(),
								clazz, field, cf.getSeverity());
					}
				} else {
					return Util.fieldNotAllowed(cf.getMessageId(), clazz,
							field, cf.getSeverity());
				}
			}
		}
		return Result.PASSED;
	}

	@Override
	public Result checkMethodAllowed(String clazz, String method,
			List<String> arguments) {
		// "<init>" is turned into null, and from here on a null method means a constructor call.
		if (method != null && method.equals("<init>")) {
			method = null;
		}
		clazz = adjustClassName(clazz);
		Result res = this.checkClassAllowed(clazz);
		if (!res.isAllowed()) {
			return res;
		}
		if (arguments == null) {
			arguments = Collections.emptyList();
		}

		// Argument types are class-checked by default; a matching rule can turn this off through
		// its checkArgs flag or that of the include entry that matched.
		boolean argCheck = true;
		for (Methods cm : conf.getApisets().getMethods()) {
			if (!matchesClass(cm.getClassname(), clazz)) {
				continue;
			}
			// A rule whose class matches but whose method set does not is skipped, and the loop
			// goes on to the next rule.
			if (method == null || matchesClass(cm.getMethodset(), method)) {
				argCheck = cm.getCheckArgs();

				if (!cm.getInclude().isEmpty()) {
					NameValuePair<Result, MethodDescription> ret = checkMethod(
							cm.getSeverity(), cm.getMessageId(), clazz,
							cm.getInclude(), true, method, arguments);
					if (!ret.getName().isAllowed()) {
						return ret.getName();
					}
					// A passing include result always comes from a matched description, so the
					// value is non-null here.
					argCheck = ((MethodIncludeDescription) ret.getValue())
							.getCheckArgs();
				} else if (!cm.getExclude().isEmpty()) {
					NameValuePair<Result, MethodDescription> ret = checkMethod(
							cm.getSeverity(), cm.getMessageId(), clazz,
							cm.getExclude(), false, method, arguments);
					if (!ret.getName().isAllowed()) {
						return ret.getName();
					}
				} else {
					return Util.methodOrConstructorNotAllowed(
							cm.getMessageId(), clazz, cm.getSeverity());
				}
				// Only the first matching rule is applied.
				break;
			}

		}

		// Each argument type must itself pass the class check; a null type is treated as an error,
		// not skipped.
		if (argCheck) {
			for (String arg : arguments) {
				if (arg == null) {
					throw new RuntimeException(
							"Argument type can not be null");
				}
				res = this.checkClassAllowed(arg);
				if (!res.isAllowed()) {
					return res;
				}

			}
		}
		return Result.PASSED;
	}

	/**
	 * Tries each description of the call's kind (constructor or method, by name) and returns the
	 * first non-null verdict together with the description that gave it. If none applies, an
	 * include list denies the call, listing its arguments as "(a,b)", and an exclude list passes
	 * with a null description.
	 */
	private NameValuePair<Result, MethodDescription> checkMethod(Severity sev,
			String messgageid, String clazz,
			List<? extends MethodDescription> list, boolean include,
			String method, List<String> args) {
		Logger.getDEFAULT().printlnDebug("Class:"+clazz +":method:"+method);
		for (MethodDescription sm : list) {
			if ((method == null ? !sm.getConstructor() : sm.getConstructor())) {
				continue;
			}
			if (!sm.getConstructor() && !matchesClass(sm.getMethodname(), method)) {
				continue;
			}
			Result res = this.checkMethod(sev, messgageid, sm, clazz, method,
					args);
			if (res != null) {
				return new NameValuePair<Result, MethodDescription>(res, sm);
			}

		}
		if (include) {

			if (method != null) {
				return new NameValuePair<Result, MethodDescription>(
						Util.methodNotAllowed(messgageid, clazz, method
								+ CloudUtil.getCommaSeparatedListOfString(args, "(",
										")", false), sev), null);
			} else {
				return new NameValuePair<Result, MethodDescription>(
						Util.constructorNotAllowed(messgageid, clazz, CloudUtil
								.getCommaSeparatedListOfString(args, "(", ")",
										false), sev), null);
			}
		} else {
			return new NameValuePair<Result, MethodDescription>(
					Result.PASSED, null);
		}
	}

	/**
	 * Returns a verdict when the description applies to this call and null otherwise. An exclude
	 * description denies and may replace the message id and severity; an include description
	 * passes.
	 */
	private Result checkMethod(Severity sev, String messageid,
			MethodDescription sm, String clazz, String method,
			List<String> args) {
		Logger.getDEFAULT().printlnDebug("Class:"+clazz +":method:"+method);
		boolean include = true;
		if (MethodExcludeDescription.class.isAssignableFrom(sm.getClass())) {

			include = false;
			if (((MethodExcludeDescription) sm).getMessageId() != null) {
				messageid = ((MethodExcludeDescription) sm).getMessageId();
			}
			sev = ((MethodExcludeDescription) sm).getSeverity();
		}
		// allOverloads applies the description whatever the arguments are.
		if (sm.getAllOverloads()) {
			if (sm.getConstructor()) {
				if (include) {
					return Result.PASSED;
				} else {
					return Util.instantiationNotAllowed(messageid, clazz,
							sev);
				}
			} else {
				if (include) {
					return Result.PASSED;
				} else {
					return Util.methodNotAllowed(messageid, clazz, method,
							sev);
				}
			}
		} else if (args.isEmpty()) {
			if (sm.getArg().isEmpty()) {
				if (sm.getConstructor()) {
					if (include) {
						return Result.PASSED;
					} else {
						return Util
								.instantiationNotAllowedThruNoArg(
										messageid, clazz, sev);
					}
				} else {
					if (include) {
						return Result.PASSED;
					} else {
						return Util.methodNotAllowed(messageid, clazz,
								method, sev);
					}
				}

			}
		} else if (!sm.getArg().isEmpty()) {
			int count = 0;
			// Fewer call arguments than described can never match. Example: described [int]
			// against call (int, String) compares int, then finds the extra argument; PARTIAL
			// stops and counts it a match, any other policy does not.
			boolean allMatched = args.size() >= sm.getArg().size();
			for (String arg : args) {
				if (sm.getArg().size() <= count) {
					if (sm.getArgsMatchPolicy() == ArgTypeMatchPolicy.PARTIAL) {
						break;
					} else {
						allMatched = false;
					}
				} else {
					// Argument types are compared by position, each description entry used as a
					// pattern.
					if (!matchesClass(
							sm.getArg().get(count), arg)) {
						allMatched = false;
						break;
					}
				}
				count++;
			}
			if (allMatched) {
				if (sm.getConstructor()) {
					if (include) {
						return Result.PASSED;
					} else {
						return Util.constructorNotAllowed(messageid,
								clazz, CloudUtil
										.getCommaSeparatedListOfString(args),
								sev);
					}
				}
				if (include) {
					return Result.PASSED;
				} else {
					return Util.methodNotAllowed(messageid, clazz, method
							+ CloudUtil.getCommaSeparatedListOfString(args,
									"(", ")", false), sev);
				}

			} else {
				return null;

			}

		} else {
			return null;
		}
		return null;
	}

	@Override
	public IAnnotationConfiguration getClassAnnotationConfiguration(
			String theAnnotation) {
		// The first annotation set whose annotation, or else its encloser, matches the normalised
		// name gives the configuration; null means no rules apply.
		theAnnotation = adjustClassName(theAnnotation);

		for (AnnotationsetType ann : this.conf.getAnnotationsets()
				.getAnnotationset()) {
			if (matchesClass(ann.getAnnotation(), theAnnotation)) {
				return new AnnotationConfigurationImpl(conf, ann);
			} else {
				if (ann.getEncloser() != null
						&& matchesClass(ann.getEncloser(), theAnnotation)) {
					return new AnnotationConfigurationImpl(conf, ann);
				}
			}

		}
		return null;
	}

}
