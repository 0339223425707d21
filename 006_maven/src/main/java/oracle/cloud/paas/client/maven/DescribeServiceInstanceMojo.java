package oracle.cloud.paas.client.maven;

import java.util.List;

import oracle.cloud.paas.client.cli.Main;
import oracle.cloud.paas.client.cli.command.common.DescribeServiceInstanceExecutor;
import oracle.cloudlogic.javaservice.common.clibase.CommandLine;
import oracle.cloudlogic.javaservice.common.clibase.util.CloudUtil;
import oracle.cloudlogic.javaservice.types.AssociationType;

/**
 * This Mojo calls the describe-service-instance CLI command. It sets the
 * following variables. 
 * <p>
* 1.  <b>{@code dbserviceinstanceproperty} </b>: A comma separated list of property names, which are assigned the Database
* Service instance names to which it is associated, in order.<br>
* 
* 2. <b>{@code serviceinstancesizeproperty}</b>: This property will store the size of the service instance.<br>
* 
* 3. <b>{@code serviceinstancestatusproperty} </b>: This property will store the runtime status of the service instance.<br>
* 
* 4. <b>{@code serviceinstanceversionproperty}</b>: This property will store the version of the service instance.<br>
*</p>
* <p>
 * <pre>
 * <code>
 * <b>Example</b> 
 *  &lt;plugin&gt;
 *  &lt;groupId&gt;oracle.cloud.paas.plugin&lt;/groupId&gt;
 *  &lt;artifactId&gt;client&lt;/artifactId&gt;
 *  &lt;configuration&gt;
 *    &lt;server&gt;https://cloud.example/javaservice&lt;/server&gt;
 *    &lt;datacenter&gt;datacenter&lt;/datacenter&gt;
 *    &lt;identitydomain&gt;exampledomain&lt;/identitydomain&gt;
 *    &lt;user&gt;admin&lt;/user&gt;
 *    &lt;password&gt;admin&lt;/password&gt;
 *    &lt;ignorehostnameverification&gt;true&lt;/ignorehostnameverification&gt;
 *    &lt;dbserviceinstanceproperty&gt;dbinstance&lt;/dbserviceinstanceproperty&gt;
 *    &lt;serviceinstancesizeproperty&gt;instancesize&lt;/serviceinstancesizeproperty&gt;
 *    &lt;serviceinstancestatusproperty&gt;instancestatus&lt;/serviceinstancestatusproperty&gt;
 *    &lt;serviceinstanceversionproperty&gt;instanceversion&lt;/serviceinstanceversionproperty&gt;
 *  &lt;/configuration&gt;
 *  </code>    
 *  </pre>
 * 
 * </p>
 * 
 * @goal describe-service-instance
 */
public class DescribeServiceInstanceMojo extends CloudCliBaseMojo
{
  /**
   * A comma separated list of property names, which are assigned the Database Service instances to which it is associated,
   * in order. Fails if no association is found.
   * 
   * @parameter expression="${dbserviceinstanceproperty}"
   */
    private String  dbserviceinstanceproperty;

    /**
     * This property will store the size of the service instance.
     * 
     * @parameter expression="${serviceinstancesizeproperty}"
     */
    private String  serviceinstancesizeproperty;

    /**
     * This property will store the runtime status of the service instance.
     * 
     * @parameter expression="${serviceinstancestatusproperty}"
     */
    private String  serviceinstancestatusproperty;

    /**
     * The name of the property which should be assigned the version of the service instance.
     * 
     * @parameter expression="${serviceinstanceversionproperty}"
     */
    private String  serviceinstanceversionproperty;

    /**
     * Each property is written only when its name is configured and the instance reports a value,
     * so absent data never overwrites a property with null.
     */
    @Override
    public void performCli() throws Exception
    {
      try
      {
        // Values are read from the executor after the command has run.
        super.performCli();
        final DescribeServiceInstanceExecutor desc = (DescribeServiceInstanceExecutor) cmd.getExecutor();
        // Read before the checks because the database property step below needs the association
        // list.
        List<AssociationType> list = desc.getDBAssociations();
        // Set the maven properties
        if (serviceinstancesizeproperty != null && desc.getServiceInstance().getSize() != null)
        {
          setMavenProperty(serviceinstancesizeproperty, desc.getServiceInstance().getSize().toString());
        }

        if (serviceinstanceversionproperty != null && desc.getServiceInstance().getVersion() != null)
        {
          setMavenProperty(serviceinstanceversionproperty, desc.getServiceInstance().getVersion());
        }

        if (serviceinstancestatusproperty != null && desc.getServiceInstance().getState() != null)
        {
          setMavenProperty(serviceinstancestatusproperty, desc.getServiceInstance().getState().toString());

        }
        // Set the DB Property if not null; this is a comma separated list of
        // strings, which must match the order
        if (dbserviceinstanceproperty != null)
        {
          List<String> props = CloudUtil.parseString(dbserviceinstanceproperty, ",", true);
          // Asking for database properties when the instance has no association fails the goal,
          // even though the other properties are already set.
          if (list.isEmpty())
          {
            throw new Exception("There is no Database association found");
          }
          // Names map to associations by position; extra associations or extra names are ignored.
          for (int count = 0; count < list.size(); ++count)
          {
            if (props.size() > count)
            {
              setMavenProperty(props.get(count), list.get(count).getName());
            }
          }

        }        
      }
      catch (Exception un)
      {
        // Always rethrow
        throw un;
      }
    }

    @Override
    public CommandLine getCommandLine()
    {
      return Main.allCommands.get("describe-service-instance");
    }

    /**
     * @param dbserviceinstanceproperty the dbserviceinstanceproperty to set
     */
    public void setDbserviceinstanceproperty(String dbserviceinstanceproperty)
    {
      this.dbserviceinstanceproperty = dbserviceinstanceproperty;
    }

    /**
     * @return the dbserviceinstanceproperty
     */
    public String getDbserviceinstanceproperty()
    {
      return dbserviceinstanceproperty;
    }
  /**
   * @param serviceinstancesizeproperty the serviceinstancesizeproperty to set
   */
  public void setServiceinstancesizeproperty(String serviceinstancesizeproperty)
  {
    this.serviceinstancesizeproperty = serviceinstancesizeproperty;
  }
  
  /**
   * @return the serviceinstancesizeproperty
   */
  public String getServiceinstancesizeproperty() {
    return serviceinstancesizeproperty;
  }
  /**
   * @param serviceinstancestatusproperty the serviceinstancestatusproperty to set
   */
  public void setServiceinstancestatusproperty(String serviceinstancestatusproperty)
  {
    this.serviceinstancestatusproperty = serviceinstancestatusproperty;
  }
  
  /**
   * @return the serviceinstancestatusproperty
   */
  public String getServiceinstancestatusproperty() {
    return serviceinstancestatusproperty;
  }
  /**
   * @param serviceinstanceversionproperty the serviceinstanceversionproperty to set
   */
  public void setServiceinstanceversionproperty(String serviceinstanceversionproperty)
  {
    this.serviceinstanceversionproperty = serviceinstanceversionproperty;
  }
  
  /**
   * @return the serviceinstanceversionproperty
   */
  public String getServiceinstanceversionproperty() {
    return serviceinstanceversionproperty;
  }
}
