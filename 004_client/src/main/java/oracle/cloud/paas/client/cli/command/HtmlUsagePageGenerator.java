package oracle.cloud.paas.client.cli.command;

import java.io.File;
import java.io.PrintWriter;
import java.io.StringWriter;

import oracle.cloud.paas.client.ClientConstants;
import oracle.cloud.paas.client.cli.command.common.fs.FSMain;
import oracle.cloud.paas.client.cli.command.common.wlst.WLSTMain;
import oracle.cloudlogic.javaservice.common.clibase.CommandLine;
import oracle.cloudlogic.javaservice.common.clibase.MainBase;
import oracle.cloudlogic.javaservice.common.clibase.exception.CliException;
import oracle.cloudlogic.javaservice.common.clibase.executor.CliExecutor;
import oracle.cloudlogic.javaservice.common.clibase.util.CloudUtil;
import oracle.cloudlogic.javaservice.common.clibase.util.logger.Logger;

/**
 * Writes the usage of a program as one HTML page, FILE_NAME, into -output: the title, the usage
 * text and the help of every command. -xml prints the page instead; -fsdoc documents the fs-shell
 * commands and -appconfigdoc the config-shell commands rather than the program's own.
 */
public class HtmlUsagePageGenerator implements CliExecutor, ClientConstants {

    public static final String FILE_NAME = "usage.html";

    private MainBase main;
    private CommandLine command;

    /**
     * Documents the program returned by MainBase.getMain().
     */
    public HtmlUsagePageGenerator() {
        this(MainBase.getMain());
    }

    public HtmlUsagePageGenerator(MainBase main) {
        this.main = main;
    }

    @Override
    public void setCommandLine(CommandLine command) {
        this.command = command;
    }

    @Override
    public void validate() throws CliException {
    }

    /**
     * The page of the program: its title, its usage and the help of each of its commands.
     */
    static String createPage(MainBase program) {
        // The page is built in memory first, so -xml can print it and the file can be written from
        // the same text.
        StringWriter text = new StringWriter();
        Logger page = new Logger(new PrintWriter(text), true);
        // Wrapping is off so the usage and help lines keep their own line breaks.
        page.setWrapEnabled(false);
        // The title is encoded once and used in both the title and h1 elements.
        String title = CloudUtil.textEncodetoXML(program.getToolHtmlTitle(), false);
        page.println("<html>\n<head><title>" + title + "</title></head>\n<body>");
        page.println("<h1>" + title + "</h1>");
        page.println("<pre>" + program.getUsage(true) + "</pre>");
        for (CommandLine c : program.getAllCommands().values()) {
            c.emitHelp(program, true, page);
        }
        page.println("</body>\n</html>");
        // Buffered text must reach the StringWriter before toString() reads it.
        page.flush();
        return text.toString();
    }

    @Override
    public void execute() throws Exception {
        MainBase program = main;
        // -fsdoc wins when both -fsdoc and -appconfigdoc are given.
        if (command.getValueAsBoolean("fsdoc")) {
            program = FSMain.createWith(null);
        } else if (command.getValueAsBoolean("appconfigdoc")) {
            program = WLSTMain.createWith(null);
        }
        String page = createPage(program);
        // With -xml nothing is written to disk.
        if (command.getValueAsBoolean("xml")) {
            Logger.getDEFAULT().println(page);
            return;
        }
        String output = command.getArgValue("output");
        File file = new File(CloudUtil.validateOutputDir(output == null ? "." : output), FILE_NAME);
        // The file is always written as UTF-8 bytes, whatever the platform encoding.
        CloudUtil.writeToFile(file, page.getBytes("UTF-8"));
        Logger.getDEFAULT().printlnInfoI18n(NLS_INFO_WRITING_FILE_AT, file.getAbsolutePath());
    }
}
