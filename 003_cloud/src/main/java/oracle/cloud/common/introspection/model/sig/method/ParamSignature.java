package oracle.cloud.common.introspection.model.sig.method;

/*
 * Description of a single parameter of a method.
 */
@SuppressWarnings("unused")
public class ParamSignature {}
