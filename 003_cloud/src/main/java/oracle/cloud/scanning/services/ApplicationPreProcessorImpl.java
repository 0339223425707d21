/*
 * Checks an uploaded application stream with the shared default scanner and writes the scan report
 * to the caller's log stream. Optional properties turn on a grid layout for the report and set its
 * maximum width, and both values go into the LoggingListener that receives the scan results. If
 * the listener counts any failure after the scan, the method throws.
 */
package oracle.cloud.scanning.services;

import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.util.Properties;

import oracle.cloud.scanning.api.LoggingListener;
import oracle.cloud.scanning.api.Scanner;
import oracle.cloud.scanning.spi.ScannerFactory;
import oracle.cloudlogic.javaservice.common.clibase.util.logger.Logger;
import oracle.cloudlogic.javaservice.common.utils.ApplicationValidator;

public class ApplicationPreProcessorImpl implements ApplicationValidator {

    @Override
    public String getName() {
       return  "whitelist";
    }
    @Override
    public String getLogContentType() {
        return "text/plain";
    }

    @Override
    public void process(InputStream app, String name,
            OutputStream log, Properties props) throws Exception {
        // read the grid options from the properties and pass them to the listener
        boolean grid=false;
        // This default of 180 stays in use when GRID is off, when GRIDWIDTH is absent, or when it
        // cannot be parsed.
        int gridWidthMax=180;

        if (props != null){
            // Boolean.valueOf(null) gives false, so a missing GRID turns the grid off, and only a
            // case-insensitive "true" turns it on.
            grid = Boolean.valueOf(props.getProperty("GRID"));
            if (grid){
                String w = props.getProperty("GRIDWIDTH");
                if (w != null){
                    try{
                        // For example, "120" gives 120, while "wide" throws NumberFormatException,
                        // which is logged, and the width stays 180.
                        gridWidthMax = Integer.parseInt(w);
                    }catch(Exception e){
                        Logger.getDEFAULT().printlnThrowable(e);
                        //eat it
                    }
                }
            }
        }
        
        
        Scanner scanner = ScannerFactory.getDefaultScanner();
        // Autoflush is on, so each println is pushed to the log stream as it is written.
        PrintWriter pr = new PrintWriter(log,true);
        LoggingListener listener = new LoggingListener(pr,grid,gridWidthMax);
        scanner.scan(name,app, listener);
        pr.flush();
        // Closing the PrintWriter also closes the log stream the caller passed in.
        pr.close();
        // The failure count is read only after the report has been written and closed, so a
        // failing application still leaves its full log.
        if ( listener.getTotalFailures() != 0 ) {
            throw new Exception("whitelist validation has failed.");
        }
    }
    @Override
    public float getProcessingOrder() {
        return 1.0f;
    }   
}
