/*
 * Static helpers that list files under a directory tree by name regex and turn ASM method
 * descriptors and generic signatures into the introspection model. The directory search starts at
 * recurseFindFilesWithPatternAt, which passes one list down the recursion and calls the two
 * single-level listing methods at each level. updateMethod fills a Method from a descriptor
 * through fromDescToFieldSignature, and fromSignatureToFieldSignature handles generic signatures
 * through a visitor. asDeclaration renders a type-parameter map as Java source text.
 */
package oracle.cloud.common.introspection;

import java.io.File;
import java.io.FilenameFilter;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import oracle.cloud.common.introspection.asm.visitor.FieldSignatureVisitor;
import oracle.cloud.common.introspection.model.Argument;
import oracle.cloud.common.introspection.model.Method;
import oracle.cloud.common.introspection.model.sig.Bound;
import oracle.cloud.common.introspection.model.sig.ClassSignature;
import oracle.cloud.common.introspection.model.sig.field.ArrayType;
import oracle.cloud.common.introspection.model.sig.field.DirectType;
import oracle.cloud.common.introspection.model.sig.field.FieldSignature;
import oracle.cloud.common.introspection.model.sig.field.FieldSignatureWrapper;
import oracle.cloudlogic.javaservice.common.clibase.util.OrderedMap;

import org.objectweb.asm.Type;
import org.objectweb.asm.signature.SignatureReader;

public class ASMUtil {

	/**
	 * Returns file paths relative to dir, with File.separator between directory parts, whose last
	 * name fully matches pattern; a null pattern takes every file. For example, a root holding
	 * a/B.class with pattern ".*\\.class" yields "a" + separator + "B.class".
	 */
	public static List<String> recurseFindFilesWithPatternAt(File dir,
			String pattern) {
		List<String> list = new ArrayList<String>();
		recurseFindAndAddFilesWithPatternAt(dir, "", pattern, list);
		return list;
	}

	/**
	 * offset is the relative path built so far, either empty or ending in a separator, so offset +
	 * name is a path relative to dir. Files at a level are added before its subdirectories are
	 * searched. Subdirectories are listed with a null pattern, so the search descends into every
	 * directory whatever the pattern. Results are appended to the caller's list.
	 */
	public static void recurseFindAndAddFilesWithPatternAt(File dir,
			String offset, String pattern, List<String> list) {

		File effectiveDir = new File(dir, offset);
		String[] files = findFilesWithPatternAt(effectiveDir, pattern);
		// A null array means effectiveDir is missing or not a directory, or File.list failed; that
		// level is then skipped.
		if (files != null) {
			for (String file : files) {
				list.add(offset + file);
			}
		}

		// Dir recursive search
		String[] dirs = findDirectoriesWithPatternAt(effectiveDir, null);
		if (dirs != null) {
			for (String sub : dirs) {
				recurseFindAndAddFilesWithPatternAt(dir, offset + sub
						+ File.separator, pattern, list);
			}
		}
	}

	/**
	 * Returns bare names of the direct subdirectories whose name fully matches pattern, or of all
	 * of them when pattern is null. Returns null when dir is null, missing or not a directory.
	 */
	public static String[] findDirectoriesWithPatternAt(File dir,
			final String pattern) {

		if (dir == null) {
			return null;
		}
		if (dir.exists() && dir.isDirectory()) {
			return dir.list(new FilenameFilter() {
				@Override
				public boolean accept(File dir, String name) {
					if (!new File(dir, name).isDirectory())
						return false;

					if (pattern == null) {
						return true;
					}
					Pattern pat = Pattern.compile(pattern);
					Matcher matcher = pat.matcher(name);
					// matches() requires the whole name to match, so the pattern "class" does not
					// accept "A.class".
					return matcher.matches();
				}
			});
		}
		return null;
	}

	/**
	 * Same contract as findDirectoriesWithPatternAt, but it keeps regular files and drops
	 * directories.
	 */
	public static String[] findFilesWithPatternAt(File dir,
			final String pattern) {

		if (dir == null) {
			return null;
		}

		if (dir.exists() && dir.isDirectory()) {
			return dir.list(new FilenameFilter() {
				@Override
				public boolean accept(File dir, String name) {
					if (!new File(dir, name).isFile())
						return false;

					if (pattern == null) {
						return true;
					}
					Pattern pat = Pattern.compile(pattern);
					Matcher matcher = pat.matcher(name);
					return matcher.matches();
				}
			});
		}
		return null;
	}

	/**
	 * Parses desc as a method descriptor, sets the return type, and appends one Argument per
	 * parameter in declaration order, then one wrapper per exception. Entries are added to the
	 * method's existing lists, so calling this twice on one Method duplicates them.
	 */
	public static void updateMethod(String desc, Method method,
			String[] exceptions) {

		Type[] args = Type.getArgumentTypes(desc);
		Type ret = Type.getReturnType(desc);

		// ASM returns VOID_TYPE rather than null for a void method, so void methods also get a
		// return Argument, named "void".
		if (ret != null) {
			Argument p = new Argument(method);
			FieldSignatureWrapper wrapper = new FieldSignatureWrapper();
			wrapper.setActual(fromDescToFieldSignature(ret.getDescriptor()));
			p.setSignatureWrapper(wrapper);
			method.setReturnType(p);
		}

		for (Type arg : args) {
			Argument p = new Argument(method);
			FieldSignatureWrapper wrapper = new FieldSignatureWrapper();
			wrapper.setActual(fromDescToFieldSignature(arg.getDescriptor()));
			p.setSignatureWrapper(wrapper);
			method.getArguments().add(p);
		}
		// Exceptions come as internal names; convert them to class names
		// with nested classes separated by '.'
		if (exceptions != null) {
			for (String e : exceptions) {
				FieldSignatureWrapper wraper = new FieldSignatureWrapper();
				// For example, "java/util/Map$Entry" becomes "java.util.Map$Entry" through
				// getClassName and then "java.util.Map.Entry".
				wraper.setClassType(Type.getObjectType(e).getClassName()
						.replace('$', '.'));
				method.getExceptionClassNames().add(wraper);
			}
		}
	}

	/**
	 * Convert a given type signature to internal representation
	 */
	public static FieldSignature fromSignatureToFieldSignature(String signature) {
		FieldSignatureWrapper wrapper = new FieldSignatureWrapper();
		// accept walks the signature and drives the visitor, which was given wrapper to fill; the
		// parsed type is then read back from wrapper.
		SignatureReader reader = new SignatureReader(signature);
		reader.accept(new FieldSignatureVisitor(wrapper));
		return wrapper.getActual();
	}

	/**
	 * Solely rely on descriptor for direct and array to create class signature
	 * representation
	 */
	public static FieldSignature fromDescToFieldSignature(String desc) {
		Type t = Type.getType(desc);
		// An array becomes a chain of ArrayType nodes, one per dimension, each pointing through a
		// wrapper to the next. For "[[Ljava/lang/String;" the chain is ArrayType, wrapper,
		// ArrayType, wrapper, DirectType "java/lang/String". The loop runs dimensions minus one
		// times because the outer ArrayType is created before it.
		if (t.getSort() == Type.ARRAY) {
			FieldSignatureWrapper wrapper = new FieldSignatureWrapper();
			ArrayType array = new ArrayType(wrapper);
			for (int i = 0; i < t.getDimensions() - 1; i++) {
				FieldSignatureWrapper wrapperTemp = new FieldSignatureWrapper();
				wrapper.setActual(new ArrayType(wrapperTemp));
				wrapper = wrapperTemp;
			}
			// Dots become slashes, so nested classes keep '$', as in "java/util/Map$Entry";
			// primitive names such as "int" pass through unchanged.
			wrapper.setActual(new DirectType(t.getElementType().getClassName()
					.replaceAll("\\.", "/")));
			return array;
		}
		return new DirectType(t.getClassName().replaceAll("\\.", "/"));
	}

	/**
	 * Renders the parameters in map order, for example "<T , U extends Foo<X> & Bar>". An empty
	 * map yields "". A bound that reports isObject is written without an extends clause.
	 */
	public static String asDeclaration(OrderedMap<String, Bound> parameters) {
		StringBuffer buffer = new StringBuffer("");

		if (!parameters.isEmpty()) {
			buffer.append("<");
			boolean first = true;
			for (Bound val : parameters.values()) {
				if (!first) {
					buffer.append(" , ");
				}
				first = false;

				buffer.append(val.getFormalParameter());
				if (!val.isObject()) {
					buffer.append(" extends ");

					// andRequired puts " & " only between bounds. A null or Object class bound is
					// skipped, so the first interface written needs no separator.
					boolean andRequired = false;
					if (val.getClassBound() != null
							&& !val.getClassBound().isObject()) {
						buffer.append(val.getClassBound().getClassDescription()
								.getFullyQualifiedClassName());
						buffer.append(val.getClassBound().getDeclaration());
						andRequired = true;
					}
					for (ClassSignature inter : val.getInterfacesBound()) {
						if (andRequired) {
							buffer.append(" & ");
						}
						andRequired = true;
						buffer.append(inter.getClassDescription()
								.getFullyQualifiedClassName());
						buffer.append(inter.getDeclaration());
					}
				}
			}
			buffer.append(">");
		}

		return buffer.toString();
	}

}
