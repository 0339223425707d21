package oracle.cloud.paas.client.cli.command;

/**
 * Base of the library commands that start a job (install, update and delete); the job comes back
 * through JobProvider.
 */
public abstract class LibraryJobBaseExecutor extends LibraryBaseExecutor implements JobProvider {
}
