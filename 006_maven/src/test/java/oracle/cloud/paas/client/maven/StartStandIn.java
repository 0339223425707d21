package oracle.cloud.paas.client.maven;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import standin.server.StandInServer;

/**
 * Starts the stand-in service for the plugin's invoker runs: run in the build's own JVM (exec:java)
 * with the stand-in's options, it starts the service in a JVM of its own, returns once the service
 * listens, and ends it when the build ends.
 */
public class StartStandIn
{
    public static void main(final String[] args) throws Exception
    {
        // The new process runs the jar or class directory StandInServer was loaded from, with the
        // java of this JVM, and takes the caller's arguments as its options.
        final String jar = new File(StandInServer.class.getProtectionDomain().getCodeSource().getLocation().toURI()).getPath();
        final List<String> command = new ArrayList<String>(Arrays.asList(
            new File(System.getProperty("java.home"), "bin" + File.separator + "java").getPath(),
            "-cp", jar, StandInServer.class.getName()));
        command.addAll(Arrays.asList(args));
        // Only stderr is inherited; stdout stays a pipe so the first line can be read below.
        final Process server = new ProcessBuilder(command).redirectError(ProcessBuilder.Redirect.INHERIT).start();
        // main returns while the server runs, so this hook ends the server process when the
        // build's JVM exits.
        Runtime.getRuntime().addShutdownHook(new Thread()
        {
            @Override
            public void run()
            {
                server.destroy();
            }
        });
        // The stand-in prints one line once it listens; none means it did not start.
        final String line = new BufferedReader(new InputStreamReader(server.getInputStream(), "UTF-8")).readLine();
        // readLine blocks until that line arrives or the process's output ends; null means it
        // ended.
        if (line == null)
        {
            throw new IllegalStateException("The stand-in service did not start: " + command);
        }
        System.out.println(line);
    }
}
