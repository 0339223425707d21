/*
 * Stand-in: part of a plain in-memory server that takes the place of the remote Java service,
 * which can't be had here. It is not the service.
 */
package standin.server;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.net.URLConnection;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.xml.datatype.DatatypeConfigurationException;
import javax.xml.datatype.DatatypeFactory;

import standin.server.State.Instance;
import standin.server.Wire.Fault;

/**
 * An instance's file area, a folder on this machine: HEAD tells a directory (204 with the
 * directory type) from a file, GET lists a directory, reads a file or zips a directory, POST makes
 * a directory, writes a file or copies, PUT renames, DELETE deletes.
 */
final class FileArea {

    static final String DIRECTORY = "application/vnd.opc.directory";

    void handle(String m, Instance inst, List<String> s, HttpServletRequest req, HttpServletResponse resp)
            throws IOException, ServletException {
        inst.files.mkdirs();
        String path = "/" + PaasServlet.join(s);
        File f = file(inst, path);
        if (m.equals("HEAD")) {
            if (!f.exists()) {
                throw Fault.unknown("Path " + path + " not found.");
            }
            resp.setStatus(204);
            resp.setContentType(type(f));
        } else if (m.equals("GET")) {
            read(f, path, "true".equals(req.getParameter("zip")), resp);
        } else if (m.equals("POST") && !PaasServlet.isMultipart(req)) {
            if (f.exists()) {
                throw Fault.duplicate("Path " + path + " already exists.");
            }
            f.mkdirs();
            resp.setStatus(201);
        } else if (m.equals("POST") && req.getPart("file") != null) {
            write(f, path, Boolean.parseBoolean(req.getParameter("recursive")),
                    PaasServlet.bytes(req.getPart("file").getInputStream()));
            resp.setStatus(201);
        } else if (m.equals("POST") && req.getPart("source") != null) {
            String source = text(req, "source");
            copy(file(inst, source), source, f, path, Boolean.parseBoolean(text(req, "recursive")));
            resp.setStatus(201);
        } else if (m.equals("PUT") && req.getParameter("dest") != null) {
            String dest = req.getParameter("dest");
            rename(f, path, file(inst, dest), dest, Boolean.parseBoolean(req.getParameter("force")));
            resp.setStatus(201);
        } else if (m.equals("DELETE")) {
            delete(f, path, Boolean.parseBoolean(req.getParameter("recursive")), inst.files);
            resp.setStatus(204);
        } else {
            throw PaasServlet.notFound(req);
        }
    }

    /** The file of an absolute path in the area; "." and ".." are refused. */
    private static File file(Instance inst, String path) {
        for (String segment : path.split("/")) {
            if (segment.equals("..") || segment.equals(".")) {
                throw Fault.denied("Invalid path " + path);
            }
        }
        return new File(inst.files, path);
    }

    private static String type(File f) {
        if (f.isDirectory()) {
            return DIRECTORY;
        }
        String type = URLConnection.guessContentTypeFromName(f.getName());
        return type == null ? Wire.OCTETS : type;
    }

    private static String text(HttpServletRequest req, String part) throws IOException, ServletException {
        return new String(PaasServlet.bytes(PaasServlet.part(req, part, true)), "UTF-8").trim();
    }

    private static File existing(File f, String path) {
        if (!f.exists()) {
            throw Fault.unknown("Path " + path + " not found.");
        }
        return f;
    }

    private void read(File f, String path, boolean zip, HttpServletResponse resp) throws IOException {
        existing(f, path);
        if (f.isFile()) {
            Wire.send(resp, 200, type(f), Files.readAllBytes(f.toPath()));
        } else if (zip) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            ZipOutputStream out = new ZipOutputStream(bytes);
            zip(out, f, "");
            out.close();
            Wire.send(resp, 200, "application/zip", bytes.toByteArray());
        } else {
            oracle.cloud.paas.javaservice.types.Files list = new oracle.cloud.paas.javaservice.types.Files();
            File[] children = f.listFiles();
            java.util.Arrays.sort(children);
            for (File c : children) {
                oracle.cloud.paas.javaservice.types.Files.File e = new oracle.cloud.paas.javaservice.types.Files.File();
                e.setName(c.getName());
                GregorianCalendar time = new GregorianCalendar();
                time.setTimeInMillis(c.lastModified());
                try {
                    e.setModifiedOn(DatatypeFactory.newInstance().newXMLGregorianCalendar(time));
                } catch (DatatypeConfigurationException x) {
                    throw new IllegalStateException(x);
                }
                e.setPath((path.endsWith("/") ? path : path + "/") + c.getName());
                e.setType(type(c));
                e.setSize(c.isFile() ? String.valueOf(c.length()) : null);
                list.getFile().add(e);
            }
            Wire.xml(resp, 200, list);
        }
    }

    private static void zip(ZipOutputStream out, File dir, String prefix) throws IOException {
        for (File c : dir.listFiles()) {
            if (c.isDirectory()) {
                out.putNextEntry(new ZipEntry(prefix + c.getName() + "/"));
                zip(out, c, prefix + c.getName() + "/");
            } else {
                out.putNextEntry(new ZipEntry(prefix + c.getName()));
                out.write(Files.readAllBytes(c.toPath()));
            }
        }
    }

    /** Replaces a file only when forced, which also makes missing parent directories. */
    private static void write(File f, String path, boolean force, byte[] content) throws IOException {
        if (f.isDirectory()) {
            throw Fault.denied("Path " + path + " is a directory.");
        }
        if (f.exists() && !force) {
            throw Fault.duplicate("File " + path + " already exists.");
        }
        if (!f.getParentFile().isDirectory()) {
            if (!force) {
                throw Fault.unknown("Directory of " + path + " not found.");
            }
            f.getParentFile().mkdirs();
        }
        Files.write(f.toPath(), content);
    }

    private static void copy(File from, String source, File to, String dest, boolean recursive) throws IOException {
        existing(from, source);
        if (from.isDirectory() && !recursive) {
            throw Fault.denied("Path " + source + " is a directory; copying it is recursive.");
        }
        if (to.isDirectory()) {
            throw Fault.duplicate("Directory " + dest + " already exists.");
        }
        existing(to.getParentFile(), dest.substring(0, dest.lastIndexOf('/') + 1));
        if (from.isDirectory()) {
            to.mkdir();
            for (File c : from.listFiles()) {
                copy(c, source + "/" + c.getName(), new File(to, c.getName()), dest + "/" + c.getName(), true);
            }
        } else {
            Files.copy(from.toPath(), to.toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
    }

    private static void rename(File from, String source, File to, String dest, boolean force) throws IOException {
        existing(from, source);
        if (to.exists()) {
            if (!force) {
                throw Fault.duplicate("Path " + dest + " already exists.");
            }
            remove(to);
        }
        existing(to.getParentFile(), dest.substring(0, dest.lastIndexOf('/') + 1));
        Files.move(from.toPath(), to.toPath());
    }

    private static void delete(File f, String path, boolean recursive, File root) throws IOException {
        existing(f, path);
        if (f.equals(root)) {
            throw Fault.denied("The root directory can't be deleted.");
        }
        String[] children = f.list();
        if (children != null && children.length > 0 && !recursive) {
            throw Fault.denied("Directory " + path + " is not empty.");
        }
        remove(f);
    }

    private static void remove(File f) throws IOException {
        File[] children = f.listFiles();
        if (children != null) {
            for (File c : children) {
                remove(c);
            }
        }
        Files.delete(f.toPath());
    }
}
