/*
 * Constant names and paths shared by the file service REST calls; as interface fields they are
 * implicitly public static final.
 */
package oracle.cloud.paas.internal;

/**
 * Parameters for files service REST APIs
 */
public interface FileServiceParameters {
    String STORAGE = "storage";
    String PATH = "path";
    String FILE = "file";
    String FILTER = "filter";
    String ZIP = "zip";
    String RECURSIVE = "recursive";
    
    /**
     * The two endpoints differ only in their last path segment.
     */
    String ENDPOINT =  "java/v13.2/files";
    String ENDPOINT_SCRATCH =  "java/v13.2/scratchfiles";
    
    String SOURCE = "source";
    String DEST = "dest";
    
    String MIME_TYPE_DIRECTORY = "application/vnd.opc.directory";
}
