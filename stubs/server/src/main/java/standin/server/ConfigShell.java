/*
 * Stand-in: part of a plain in-memory server that takes the place of the remote Java service,
 * which can't be had here. It is not the service.
 */
package standin.server;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import oracle.cloudlogic.javaservice.types.CommandType;
import oracle.cloudlogic.javaservice.types.NameValuePairType;

import standin.server.State.Instance;
import standin.server.Wire.Fault;

/**
 * Config-shell sessions, one per user and instance. The stand-in runs no configuration tool: each
 * command is reported in the session output with what it changed in the instance's recorded
 * settings. A set-, attach-, enable-, add- or create- command records its last argument under its
 * noun and other arguments ("set-log-level logger=a level=FINE" records log-level(logger=a) =
 * level=FINE); a delete-, detach-, disable- or remove- command removes the records of its noun
 * whose arguments it names; other commands list the records; echo prints its text, and a command
 * without a name prints the prompt.
 */
final class ConfigShell {

    private static final String[] SETS = { "set", "attach", "enable", "add", "create" };
    private static final String[] REMOVES = { "delete", "detach", "disable", "remove" };

    /** A session and the output it has produced, read by the client from an offset. */
    private static final class Session {
        final String id;
        boolean online;
        boolean ended;
        final StringBuilder out = new StringBuilder();

        Session(String id) {
            this.id = id;
        }
    }

    private final State state;
    private final Map<String, Session> sessions = new HashMap<String, Session>();
    private int lastId;

    ConfigShell(State state) {
        this.state = state;
    }

    void handle(String m, Instance inst, List<String> s, HttpServletRequest req, HttpServletResponse resp)
            throws IOException {
        if (s.size() != 1) {
            throw PaasServlet.notFound(req);
        }
        String key = req.getAttribute(StandInServer.USER) + "@" + inst.name();
        Session session = sessions.get(key);
        String op = s.get(0);
        if (op.equals("output") && m.equals("GET")) {
            output(req.getParameter("sessionid"), req.getParameter("logid"), resp);
            return;
        }
        if (op.equals("init") && m.equals("PUT")) {
            boolean fresh = session == null || session.ended;
            if (fresh) {
                session = new Session(String.valueOf(++lastId));
                sessions.put(key, session);
                session.out.append("Config shell session ").append(session.id).append(" for ")
                        .append(state.settings.identityDomain).append('/').append(inst.name()).append(" started.\n");
            }
            resp.setHeader("X-SHELL-SESSION-ID", session.id);
            resp.setStatus(fresh ? 201 : 202);
            return;
        }
        if (session == null || session.ended) {
            throw Fault.unknown("No config shell session is open for " + inst.name() + ".");
        }
        if (op.equals("online") && m.equals("PUT")) {
            session.online = true;
            session.out.append("Connected to ").append(inst.name()).append(" (online).\n");
            resp.setStatus(201);
        } else if (op.equals("offline") && m.equals("PUT")) {
            session.online = false;
            session.out.append("Disconnected from ").append(inst.name()).append(" (offline).\n");
            resp.setStatus(201);
        } else if (op.equals("end") && m.equals("PUT")) {
            session.ended = true;
            session.out.append("Config shell session ").append(session.id).append(" ended.\n");
            resp.setStatus(201);
        } else if (op.equals("command") && m.equals("POST")) {
            run(inst, session, Wire.read(req.getInputStream(), CommandType.class));
            resp.setStatus(202);
        } else {
            throw PaasServlet.notFound(req);
        }
    }

    /**
     * The output from offset logid on, with the offset to ask for next; 404 once an ended session
     * has been read to its end.
     */
    private void output(String id, String logid, HttpServletResponse resp) throws IOException {
        for (Iterator<Session> it = sessions.values().iterator(); it.hasNext();) {
            Session session = it.next();
            if (session.id.equals(id)) {
                int from = logid == null ? 0 : Math.min(Integer.parseInt(logid), session.out.length());
                if (session.ended && from == session.out.length()) {
                    it.remove();
                    break;
                }
                resp.setHeader("X-SHELL-NEXT-LOG-ID", String.valueOf(session.out.length()));
                Wire.text(resp, 200, session.out.substring(from));
                return;
            }
        }
        throw Fault.unknown("Config shell session " + id + " is over.");
    }

    private void run(Instance inst, Session session, CommandType cmd) {
        StringBuilder out = session.out;
        String name = cmd.getName();
        if (name == null || name.trim().isEmpty()) {
            out.append(inst.name()).append(session.online ? ":online" : ":offline").append("> ");
            return;
        }
        List<String> args = new ArrayList<String>();
        for (NameValuePairType p : cmd.getArguments()) {
            args.add(p.getName() + "=" + p.getValue());
        }
        out.append("Command ").append(name).append(args.isEmpty() ? "" : " " + join(args)).append('\n');
        int dash = name.indexOf('-');
        String verb = dash < 0 ? name : name.substring(0, dash);
        String noun = dash < 0 ? name : name.substring(dash + 1);
        Map<String, String> settings = inst.shellSettings;
        if (name.equals("echo")) {
            for (NameValuePairType p : cmd.getArguments()) {
                out.append(p.getValue()).append('\n');
            }
        } else if (isOneOf(verb, SETS) && !args.isEmpty()) {
            String key = noun + "(" + join(args.subList(0, args.size() - 1)) + ")";
            String value = args.get(args.size() - 1);
            String old = settings.put(key, value);
            out.append("Changed ").append(key).append(": ").append(old == null ? "(not set)" : old).append(" -> ")
                    .append(value).append('\n');
        } else if (isOneOf(verb, REMOVES)) {
            boolean removed = false;
            for (Iterator<String> it = settings.keySet().iterator(); it.hasNext();) {
                String key = it.next();
                if (key.startsWith(noun + "(") && namesAll(args, key.substring(noun.length() + 1, key.length() - 1))) {
                    out.append("Removed ").append(key).append('\n');
                    it.remove();
                    removed = true;
                }
            }
            if (!removed) {
                out.append("Nothing to remove for ").append(noun).append('\n');
            }
        } else if (settings.isEmpty()) {
            out.append("No settings recorded.\n");
        } else {
            for (Map.Entry<String, String> e : settings.entrySet()) {
                out.append(e.getKey()).append(": ").append(e.getValue()).append('\n');
            }
        }
    }

    private static boolean namesAll(List<String> args, String keyArgs) {
        for (String arg : keyArgs.split(", ")) {
            if (!arg.isEmpty() && !args.contains(arg)) {
                return false;
            }
        }
        return true;
    }

    private static boolean isOneOf(String verb, String[] verbs) {
        for (String v : verbs) {
            if (v.equals(verb)) {
                return true;
            }
        }
        return false;
    }

    private static String join(List<String> items) {
        StringBuilder b = new StringBuilder();
        for (String s : items) {
            b.append(b.length() == 0 ? "" : ", ").append(s);
        }
        return b.toString();
    }
}
