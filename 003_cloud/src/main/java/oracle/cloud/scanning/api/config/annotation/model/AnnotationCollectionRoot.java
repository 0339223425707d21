/*
 * Top-level parent in the model that holds a list of annotations.
 */
package oracle.cloud.scanning.api.config.annotation.model;

import java.util.List;

public interface AnnotationCollectionRoot extends EnclosingParent {
    public List<Annotation> getAnnotations();
}
