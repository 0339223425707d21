/*
 * Command-line tool that writes XML Schema files for the PaaS model classes. main builds one
 * JAXBContext over a fixed list of model classes and asks it to generate schemas. The inner
 * resolver chooses the file for each schema and keeps the current output path as state across its
 * calls. The first schema goes to the path given as the argument, and each later namespace gets a
 * longer, derived name.
 */
package oracle.cloud.paas.internal;

import java.io.File;
import java.io.IOException;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.bind.SchemaOutputResolver;
import javax.xml.transform.Result;
import javax.xml.transform.stream.StreamResult;

import oracle.cloud.paas.model.Application;
import oracle.cloud.paas.model.ApplicationType;
import oracle.cloud.paas.model.Applications;
import oracle.cloud.paas.model.Association;
import oracle.cloud.paas.model.DataSource;
import oracle.cloud.paas.model.DataSources;
import oracle.cloud.paas.model.ExceptionWrapper;
import oracle.cloud.paas.model.Files;
import oracle.cloud.paas.model.IdentityDomain;
import oracle.cloud.paas.model.IdentityDomains;
import oracle.cloud.paas.model.Job;
import oracle.cloud.paas.model.JobStatus;
import oracle.cloud.paas.model.Jobs;
import oracle.cloud.paas.model.Libraries;
import oracle.cloud.paas.model.Library;
import oracle.cloud.paas.model.LibraryDeployType;
import oracle.cloud.paas.model.LibraryType;
import oracle.cloud.paas.model.ListWrapper;
import oracle.cloud.paas.model.Log;
import oracle.cloud.paas.model.Logs;
import oracle.cloud.paas.model.PaasFile;
import oracle.cloud.paas.model.Property;
import oracle.cloud.paas.model.Server;
import oracle.cloud.paas.model.Servers;
import oracle.cloud.paas.model.ServiceInstance;
import oracle.cloud.paas.model.ServiceInstances;
import oracle.cloud.paas.model.ServiceSize;
import oracle.cloud.paas.model.ServiceState;
import oracle.cloud.paas.model.ServiceType;
import oracle.cloud.paas.model.java.CredentialInfo;
import oracle.cloud.paas.model.java.KeyStoreEntryInfo;
import oracle.cloud.paas.model.java.KeyStoreEntryInfoList;

public class SchemaGenerator {
    public static void main(String[] args){
       // The only argument is the output path; with no arguments this throws
       // ArrayIndexOutOfBoundsException before anything is generated.
       String schemaFile = args[0];
       // Each class listed here, plus the classes JAXB reaches from them, contributes types to the
       // generated schemas; a model class neither listed nor reachable gets no schema type.
       Class<?>[] classes = {Applications.class, Application.class, 
    		   ApplicationType.class, Association.class, 
    		   DataSource.class, DataSources.class,
    		   ExceptionWrapper.class, Files.class, 
    		   Jobs.class, Job.class, JobStatus.class, 
    		   Logs.class, Log.class, 
    		   Libraries.class, Library.class, LibraryDeployType.class, LibraryType.class,
    		   ListWrapper.class,
    		   ServiceInstances.class, ServiceInstance.class,
    		   PaasFile.class,
    		   Property.class,
    		   Server.class, Servers.class,
    		   IdentityDomain.class, IdentityDomains.class,
    		   ServiceSize.class, ServiceState.class, ServiceType.class,
    		   CredentialInfo.class, KeyStoreEntryInfo.class, KeyStoreEntryInfoList.class
    		   };

       JAXBContext jaxbContext = null;
       try {
           jaxbContext = JAXBContext.newInstance(classes);
       } catch (JAXBException e) {
           e.printStackTrace();
       }
       SchemaGenerator sg = new SchemaGenerator();
       // The resolver is an inner (non-static) class, so it needs an enclosing SchemaGenerator
       // instance, which is created just above only for this.
       SchemaOutputResolver sor = sg.new MySchemaOutputResolver(schemaFile);
       try {
           // JAXB calls createOutput once for each namespace in its model, before writing that
           // namespace's schema.
           jaxbContext.generateSchema(sor);
       } catch (IOException e) {
           e.printStackTrace();
       }
    }

	class MySchemaOutputResolver extends SchemaOutputResolver {
    	
    	private String schemaFile;
    	/**
    	 * Stays true only until the first createOutput call; it decides whether the given path is
    	 * used unchanged.
    	 */
    	private boolean firstCall = true;
    	
    	public MySchemaOutputResolver(String schemaFile){
    		this.schemaFile=schemaFile;
    	}

        @Override
        public Result createOutput(String namespaceURI, String suggestedFileName) throws IOException {
        	// the first schema goes to the given file, later ones get the suggested name appended
        	if(!firstCall){
        		// The suffix is appended to the field's current value, not to the original
        		// argument, so names grow. With "out.xsd", a second call suggesting "schema2.xsd"
        		// writes "out.xsd.schema2.xsd", and a third suggesting "schema3.xsd" writes
        		// "out.xsd.schema2.xsd.schema3.xsd".
        		schemaFile = schemaFile + "." + suggestedFileName;
        	}
        	firstCall = false;
            File file = new File(schemaFile);
            StreamResult result = new StreamResult(file);
            // JAXB uses the system ID of each returned Result to write the references between
            // generated schema files, so it is set to the file's URL.
            result.setSystemId(file.toURI().toURL().toString());
            return result;
        }

    }
}
