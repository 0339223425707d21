/*
 * Declares the class-scanning contract: deciding per class name whether it should be scanned,
 * parsing class files or loaded classes into a Type model, and scanning those models into lists of
 * FailedReference.
 */
package oracle.cloud.scanning.config;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

import oracle.cloud.common.introspection.api.FailedReference;
import oracle.cloud.common.introspection.model.Type;
import oracle.cloud.scanning.api.config.IClassConfiguration;
import oracle.cloud.scanning.api.config.Result;

public interface IClassScanningConfiguration extends IClassConfiguration {
	Result checkClassToBeScanned(String clazz);
	List<FailedReference> scanClassFile(InputStream in) throws IOException;
	List<FailedReference> scanClass(Class cls)throws IOException;
	Type parseClass(Class cls)throws IOException;
	Type parseClassFile(InputStream in)throws IOException;
	List<FailedReference> scanType(Type modelType);
	/**
	 * Scans with the supplied IClassConfiguration rather than the receiver's own, so a wrapper can
	 * pass itself in.
	 */
	List<FailedReference>scanType(Type modelType,IClassConfiguration classConfig);
}
