/*
 * Turns lists of service-model objects (credentials, system properties, certificates, service
 * instances, credential maps, JNDI aliases) into Grid tables and prints them through the default
 * Logger. Each print method first checks for an empty list and prints a no-data message. Otherwise
 * it builds a grid and hands it either to BeanUtils.printGridRecursive for grid output or to
 * printGridAsList, which writes each row as name-value text. A cell may hold another grid, and
 * list output prints such inner grids after the parent's rows. All methods are static and share no
 * state of their own.
 */
package oracle.cloud.paas.client.cli.command.common;

import java.util.Date;
import java.util.List;

import oracle.cloud.paas.client.cli.bean.BeanUtils;
import oracle.cloudlogic.javaservice.common.clibase.display.Cell;
import oracle.cloudlogic.javaservice.common.clibase.display.Grid;
import oracle.cloudlogic.javaservice.common.clibase.display.HeaderCell;
import oracle.cloudlogic.javaservice.common.clibase.display.Row;
import oracle.cloudlogic.javaservice.common.clibase.util.CloudUtil;
import oracle.cloudlogic.javaservice.common.clibase.util.NameValuePair;
import oracle.cloudlogic.javaservice.common.clibase.util.OrderedMap;
import oracle.cloudlogic.javaservice.common.clibase.util.TimeUtils;
import oracle.cloudlogic.javaservice.common.clibase.util.logger.Logger;
import oracle.cloudlogic.javaservice.types.AssociationType;
import oracle.cloudlogic.javaservice.types.CertificateDescription;
import oracle.cloudlogic.javaservice.types.CredentialMapType;
import oracle.cloudlogic.javaservice.types.CredentialType;
import oracle.cloudlogic.javaservice.types.JndiNameType;
import oracle.cloudlogic.javaservice.types.NameValuePairType;
import oracle.cloudlogic.javaservice.types.UserInstanceType;

public class CommonBeanUtil {

    // map text is also used to print the details
    public static void printGridAsList(Grid g, String title, boolean list) {
        // Prints a heading first: the row count and title when list is true, otherwise just the
        // title. Then one block per row follows, in which each cell is paired by position with the
        // grid's column header, so a row must not have more cells than the grid has columns.
        if (list) {
            Logger.getDEFAULT().printlnI18n("NLS_LISTING", g.getRows().size(),
                            title);
        } else {
            Logger.getDEFAULT().printlnI18n("NLS_DESCRIBING", title);
        }
        List<NameValuePair<String, HeaderCell>> headers = g.getColumns()
                        .getList();
        // Inner grids are collected here and printed only after every row of this grid, each under
        // its own heading; when this grid has several rows the heading also carries the row
        // number.
        OrderedMap<String, Grid> inners = new OrderedMap<String, Grid>();
        int rowNo = 0;
        for (Row r : g.getRows()) {
            rowNo++;
            // Each row's entries, from the first separator to endMapText, are written while
            // holding the lock on the object initMapText returns, so no other thread synchronizing
            // on that object can interleave its own entries with this row's.
            synchronized (Logger.getDEFAULT().initMapText()) {
                Logger.getDEFAULT().addMapText("-----------",
                                "-----------------------");
                int cellCount = 0;
                for (Cell c : r.getCells()) {
                    // Three cell kinds are handled. A multi-valued cell is joined with newlines
                    // into one value. A cell holding an inner grid shows only that grid's row
                    // count under a '#'-prefixed header and is queued for later. Anything else
                    // prints its single content.
                    if (c.getContents() != null) {
                        Logger.getDEFAULT().addMapText(
                                        headers.get(cellCount).getName(),
                                        CloudUtil.getSeparatedListOfString(
                                                        c.getContents(), "", "",
                                                        false, "\n"));
                    } else if (c.getInnderGrid() != null) {
                        Logger.getDEFAULT().addMapText(
                                        "#" + headers.get(cellCount).getName(),
                                        c.getInnderGrid().getRows().size());
                        // Example: in a three-row grid, an inner grid in column Credentials of row
                        // 2 is queued under the key 'Credentials @ row:2'; in a one-row grid the
                        // key is just 'Credentials'.
                        inners.put(g.getRows().size() > 1 ? headers.get(cellCount)
                                        .getName() + " @ row:" + rowNo
                                        : headers.get(cellCount).getName(),
                                        c.getInnderGrid());
                    } else {
                        Logger.getDEFAULT().addMapText(
                                        headers.get(cellCount).getName(),
                                        c.getContent());
                    }
                    // Advanced for every cell, whichever branch ran, so the header index stays
                    // aligned with the cell position.
                    cellCount++;
                }
                Logger.getDEFAULT().addMapText("-----------",
                                "-----------------------");
                Logger.getDEFAULT().endMapText();
                Logger.getDEFAULT().println();

            }
        }
        for (NameValuePair<String, Grid> pair : inners.getList()) {
            // Empty inner grids are skipped. Each non-empty one is printed by recursion, as a
            // listing when it has more than one row and as a single description otherwise, so
            // nesting of any depth is printed level by level.
            if (!pair.getValue().getRows().isEmpty()) {
                printGridAsList(pair.getValue(), pair.getName(), pair.getValue()
                                .getRows().size() > 1);
            }
        }
    }

    /**
     * Builds a three-column grid whose first column is a 1-based serial number, because ++count
     * runs before use; an empty list gives a grid with headers and no rows.
     */
    public static Grid nameValuePairsAsGrid(List<NameValuePairType> l) {
        Grid g = new Grid();
        g.addColumn("S.NO");
        g.addColumn("Name");
        g.addColumn("Value");

        int count = 0;
        for (NameValuePairType ct : l) {
            Row r = g.createNewRow();
            r.setObjectAt(String.valueOf(++count), 0);
            r.setObjectAt(ct.getName(), 1);
            r.setObjectAt(ct.getValue(), 2);
        }
        return g;
    }

    /**
     * Same layout as nameValuePairsAsGrid, with key, user and description columns; also builds the
     * nested credential grids used by printCredentialMaps.
     */
    public static Grid credentialsAsGrid(List<CredentialType> l) {
        Grid g = new Grid();
        g.addColumn("S.NO");
        g.addColumn("Key");
        g.addColumn("User");
        g.addColumn("Description");

        int count = 0;
        for (CredentialType ct : l) {
            Row r = g.createNewRow();
            r.setObjectAt(String.valueOf(++count), 0);
            r.setObjectAt(ct.getKey(), 1);
            r.setObjectAt(ct.getUser(), 2);
            r.setObjectAt(ct.getDescription(), 3);
        }
        return g;
    }

    /**
     * The title suffix is added only to the grid heading; list output always uses the plain
     * 'Credential(s)' heading.
     */
    public static void printCredentials(List<CredentialType> l, String title,
                    boolean grid, int gridwidth) {
        if (l.isEmpty()) {
            Logger.getDEFAULT().printlnInfoI18n("NLS_NO_CREDENTIAL");
        } else {
            Grid g = credentialsAsGrid(l);
            if (grid) {
                BeanUtils.printGridRecursive(g, "Credential(s)" + title,
                                gridwidth, true);
            } else {
                printGridAsList(g, "Credential(s)", true);
            }
        }
    }

    /**
     * The heading is singular only when there is exactly one property; as with credentials, title
     * appears only in grid output.
     */
    public static void printProperties(List<NameValuePairType> l, String title,
                    boolean grid, int gridwidth) {
        if (l.isEmpty()) {
            Logger.getDEFAULT().printlnInfoI18n("NLS_NO_SYS_PROPERTIES");
        } else {
            Grid g = nameValuePairsAsGrid(l);
            if (grid) {
                BeanUtils.printGridRecursive(
                                g,
                                ((g.getRows().size() == 1) ? "System property"
                                                : "System properties ")
                                                + title, gridwidth, true);
            } else {
                printGridAsList(g, (g.getRows().size() == 1) ? "System property"
                                : "System properties ", true);
            }
        }
    }

    /**
     * The type label prefixes the heading in both modes, while title is appended only in grid
     * mode; verbose adds the raw expiry date and DN columns.
     */
    public static void printCertificates(List<CertificateDescription> l,
                    boolean verbose, String title, boolean grid, int gridwidth,
                    String type) {
        if (l.isEmpty()) {
            Logger.getDEFAULT().printlnInfoI18n("NLS_NO_MAP");
        } else {
            Grid g = new Grid();
            g.addColumn("S.NO");
            g.addColumn("Alias");
            g.addColumn("Expired");
            g.addColumn("Expiring in");
            if (verbose) {
                g.addColumn("Expiry Date");
                g.addColumn("DN");
            }

            int count = 0;
            // One reference time is taken before the loop, so every certificate is compared
            // against the same instant.
            Date current = new Date();
            for (CertificateDescription ct : l) {
                // Every branch below advances col by exactly two across Expired and Expiring in,
                // so the verbose columns always land at positions 4 and 5.
                int col = 0;
                Row r = g.createNewRow();
                r.setObjectAt(String.valueOf(++count), col++);
                r.setObjectAt(ct.getAlias(), col++);
                // Without an expiry date the notice goes under Expired, and Expiring in is left
                // blank.
                if (ct.getExpiry() == null) {
                    r.setObjectAt("Expiry date not available", col++);
                    col++;
                } else if (current.after(ct.getExpiry())) {
                    // Already expired: the elapsed time goes under Expired with ' ago'. For
                    // example, an expiry 90,000,000 ms before now passes 90000000 to
                    // millisToLongDHMS and leaves Expiring in blank.
                    r.setObjectAt(
                                    TimeUtils.millisToLongDHMS(
                                                    (current.getTime() - ct
                                                                    .getExpiry()
                                                                    .getTime()),
                                                    false) + " ago", col++);
                    col++;
                } else {
                    // Not yet expired: Expired is skipped, and the remaining milliseconds, expiry
                    // minus now, go under Expiring in.
                    col++;
                    r.setObjectAt(
                                    TimeUtils.millisToLongDHMS(
                                                    (ct.getExpiry().getTime() - current
                                                                    .getTime()),
                                                    false), col++);
                }
                if (verbose) {
                    r.setObjectAt(ct.getExpiry(), col++);
                    r.setObjectAt(ct.getDn(), col++);
                }
            }
            // Runs only after all rows are filled, because the branches above leave either Expired
            // or Expiring in blank in each row.
            g.removeEmptyColumns();
            if (grid) {
                BeanUtils.printGridRecursive(g, type + " Certificate(s)"
                                + title, gridwidth, true);
            } else {
                printGridAsList(g, type + " Certificate(s)", true);
            }
        }
    }

    /**
     * Returns null rather than an empty grid when there are no associations; printServiceInstances
     * stores that null directly in a cell.
     */
    public static Grid getAssociationsAsGrid(List<AssociationType> l) {
        if (l.size() == 0) {
            return null;
        }
        Grid g = new Grid();
        g.addColumn("Service Type");
        g.addColumn("Service Instance");
        for (AssociationType p : l) {
            Row r = g.createNewRow();
            r.setObjectAt(p.getType(), 0);
            r.setValueAt(p.getName(), 1);
        }

        return g;
    }

    /**
     * tolist switches between a listing layout (serial number, no Version) and a single-instance
     * layout (Version, no serial number). full chooses the header of the last column: nested
     * association grids or '#Association(s)'.
     */
    public static void printServiceInstances(List<UserInstanceType> list,
                    boolean grid, int gridwidth, boolean full, boolean tolist) {
        if (list.isEmpty()) {
            Logger.getDEFAULT().printlnInfoI18n("NLS_SERVICE_NOT_AVAILABLE");
        } else {
            Grid g = new Grid();
            if (tolist) {
                g.addColumn("S.NO");
            }
            g.addColumn("Instance Name");
            g.addColumn("State");
            g.addColumn("Size");
            if (!tolist) {
                g.addColumn("Version");
            }
            if (full) {
                g.addColumn("Association(s)");
            } else {
                g.addColumn("#Association(s)");
            }

            int count = 0;
            for (UserInstanceType ct : list) {
                Row r = g.createNewRow();
                ++count;
                // col follows the same conditional columns as the headers above, so values stay
                // under the right header whatever the flags are.
                int col = 0;
                if (tolist) {
                    r.setObjectAt(String.valueOf(count), col++);
                }
                r.setObjectAt(ct.getName(), col++);
                r.setObjectAt(ct.getState(), col++);
                r.setObjectAt(ct.getSize(), col++);
                if (!tolist) {
                    r.setObjectAt(ct.getVersion(), col++);
                }
                // Only full writes the last column; with full false, nothing is written under
                // '#Association(s)'.
                if (full) {
                    r.setObjectAt(getAssociationsAsGrid(ct.getAssociation()),
                                    col++);
                }
            }
            g.removeEmptyColumns();
            // In grid mode tolist is passed on to printGridRecursive; list mode always passes true
            // to printGridAsList.
            if (grid) {
                BeanUtils.printGridRecursive(
                                g,
                                (tolist ? " service instance(s)"
                                                : " service instance"),
                                gridwidth, tolist);

            } else {
                printGridAsList(g,
                                (tolist ? " service instance(s)"
                                                : " service instance"), true);
            }
        }
    }

    /**
     * Each map becomes one row whose Credentials cell holds a grid built by credentialsAsGrid; a
     * map with no credentials gets a grid with headers and no rows, which list output skips.
     */
    public static void printCredentialMaps(List<CredentialMapType> list,
                    String title, boolean grid, int gridwidth) {
        if (list.isEmpty()) {
            Logger.getDEFAULT().printlnInfoI18n("NLS_NO_MAP");
        } else {
            Grid g = new Grid();
            g.addColumn("S.NO");
            g.addColumn("Map");
            g.addColumn("Credentials");
            int count = 0;
            for (CredentialMapType ct : list) {
                Row r = g.createNewRow();
                ++count;
                r.setObjectAt(String.valueOf(count), 0);
                r.setObjectAt(ct.getName(), 1);
                r.setObjectAt(credentialsAsGrid(ct.getCredentials()), 2);
            }
            if (grid) {
                BeanUtils.printGridRecursive(g, "Credential Map(s)" + title,
                                gridwidth, true);
            } else {
                printGridAsList(g, "Credential Map(s)", true);
            }
        }
    }

    /**
     * Rows carry a 1-based serial number, the alias name, and the isReadonly value exactly as
     * returned.
     */
    public static Grid dsJndiNamesAsGrid(List<JndiNameType> list) {
        Grid g = new Grid();
        g.addColumn("S.NO");
        g.addColumn("Jndi Alias");
        g.addColumn("ReadOnly");
        int count = 0;
        for (JndiNameType jnt : list) {
            Row r = g.createNewRow();
            ++count;
            r.setObjectAt(String.valueOf(count), 0);
            r.setObjectAt(jnt.getName(), 1);
            r.setObjectAt(jnt.isReadonly(), 2);
        }
        return g;
    }

    /**
     * Uses the same empty check and grid-or-list dispatch as the other print methods, with title
     * used only in the grid heading.
     */
    public static void printDSJndiNames(List<JndiNameType> list, String title,
                    boolean grid, int gridwidth) {
        if (list.isEmpty()) {
            Logger.getDEFAULT().printlnInfoI18n("NLS_NO_JNDI_ALIASES");
        } else {
            Grid g = dsJndiNamesAsGrid(list);
            if (grid) {
                BeanUtils.printGridRecursive(g, "DS JNDI Alias(es)" + title,
                                gridwidth, true);
            } else {
                printGridAsList(g, "DS JNDI Alias(es)", true);
            }
        }
    }

}
