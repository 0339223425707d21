package oracle.cloud.paas.client.cli.command;

import oracle.cloud.paas.api.ApplicationManager;
import oracle.cloud.paas.api.Connection;
import oracle.cloud.paas.api.LibraryManager;

/**
 * Base of the shared library commands: they run against the LibraryManager of the connection.
 */
public abstract class LibraryBaseExecutor extends ApplicationBaseExecutor {

    public abstract void invoke(LibraryManager manager) throws Exception;

    /**
     * Routes every library command to the connection's LibraryManager.
     */
    @Override
    protected void invoke(Connection connection) throws Exception {
        invoke(connection.getLibraryManager());
    }

    /**
     * Always throws, since subclasses act through invoke(LibraryManager) only.
     */
    @Override
    public void invoke(ApplicationManager manager) throws Exception {
        // Library commands run through invoke(LibraryManager).
        throw new Exception("Not allowed.");
    }
}
