package oracle.cloud.paas.client.cli.command;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import oracle.cloud.paas.api.ApplicationManager;
import oracle.cloudlogic.javaservice.common.clibase.util.logger.Logger;

/**
 * Downloads a job log. When -output is a directory, the file is named after the log with the
 * extension "log"; an existing file is overwritten.
 */
public class FetchJobLog extends ApplicationBaseExecutor {

    /**
     * When -output names a directory (or is absent, so the current directory is used), the log
     * lands there as <log>.log; any other path is taken as the file itself.
     */
    @Override
    public void invoke(ApplicationManager manager) throws Exception {
        String log = command.getArgValue("log");
        String output = command.getArgValue("output");
        File file = new File(output == null ? "." : output);
        if (file.isDirectory()) {
            file = new File(file, log + ".log");
        }
        Logger.getDEFAULT().printlnInfoI18n(NLS_INFO_WRITING_FILE_AT, file.getAbsolutePath());
        // The file is created or truncated before the fetch starts, so a failed fetch still leaves
        // it behind.
        OutputStream out = new FileOutputStream(file);
        try {
            manager.fetchJobLog(command.getArgValue("jobid"), log, out);
        } finally {
            // Closed whether or not the fetch throws.
            out.close();
        }
    }
}
