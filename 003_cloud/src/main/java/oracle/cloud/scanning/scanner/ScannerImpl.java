/*
 * Scans one or more resources, given by URL or by stream, and drives a Listener through init,
 * per-resource and end events. Each public method wraps its work in onInit and onEnd and uses a
 * LoggingListener when none is given. scanNext handles one resource: it asks the listener whether
 * to proceed, opens the URL if no stream was supplied, and hands off to AbstractScanner.process.
 */
package oracle.cloud.scanning.scanner;

import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import oracle.cloud.scanning.api.Listener;
import oracle.cloud.scanning.api.LoggingListener;
import oracle.cloud.scanning.api.Scanner;
import oracle.cloud.scanning.config.IAllConfiguration;
import oracle.cloud.scanning.config.generator.IncrementalScansetAdapter;
import oracle.cloudlogic.javaservice.common.clibase.util.logger.Logger;

public class ScannerImpl implements Scanner {



    IAllConfiguration config = null;

    public ScannerImpl(IAllConfiguration config) {
        this.config = config;
    }


    @Override
    public void scan(String resourceURL, Listener listener) {
        List<String> resourceURLs = new ArrayList<>();
        resourceURLs.add(resourceURL);
        scanAll(resourceURLs, listener);

    }

    /**
     * onResourceEnd fires in the finally block even when onResourceStart returned false or an
     * exception escapes. Only a stream opened here is closed; a stream from the caller stays open
     * for the caller.
     */
    private void scanNext(String resourceID, InputStream resource, Listener listener, IncrementalScansetAdapter adapter) {
        boolean openedHere = false;
        boolean scan = true;
        try {
            if (listener.onResourceStart(resourceID)) {
                if (resource == null) {
                    // if we not already have a stream, open it
                    openedHere = true;
                    try {
                        resource = new URL(resourceID).openConnection().getInputStream();
                    } catch (Throwable failure) {
                        // The listener decides: true aborts the whole scan with a
                        // RuntimeException, and false skips this resource and continues.
                        if (listener.onResourceReadFailure(failure)) {
                            throw new RuntimeException(failure);
                        }
                        scan = false;
                    }
                }
                // now do it
                if (scan) {
                    // With a stream in hand, process treats the resource as one file or archive,
                    // never as a directory, and skips the non-archive warning.
                    AbstractScanner.process(resource, resourceID, listener, adapter);
                }
            }
        } catch (Exception e) {
            throw new RuntimeException(e);
        } finally {
            listener.onResourceEnd();
            // don't forget to close the streams
            if (openedHere && resource != null) {
                try {
                    resource.close();
                } catch (Throwable ignored) {
                    // swallow exception on close
                }
            }
        }
    }


    @Override
    public void scan(String resourceID, InputStream resource, Listener listener) {
        // use the default listener if not provided
        if (listener == null) {
            listener = new LoggingListener(Logger.getDEFAULT(), false, 0);
        }
        try {
            listener.onInit();
            scanNext(resourceID, resource, listener, new IncrementalScansetAdapter(config));
        } finally {
            listener.onEnd();
        }
    }

    @Override
    public void scanAll(List<String> resourceURLs, Listener listener) {
        // use the default listener if not provided
        if (listener == null) {
            listener = new LoggingListener(Logger.getDEFAULT(), false, 0);
        }

        try {
            listener.onInit();
            if (resourceURLs != null) {
                // One adapter is shared by every URL in the list, so packages that class scans add
                // to its excludes carry over to later resources. The stream overload of scan
                // builds a fresh adapter on each call.
                IncrementalScansetAdapter adapter = new IncrementalScansetAdapter(config);
                for (String u : resourceURLs) {
                    scanNext(u, null, listener, adapter);
                }
            }
        } finally {
            listener.onEnd();
        }
    }
}
