package oracle.cloudlogic.javaservice.common.clibase.display;

import java.util.ArrayList;
import java.util.List;

import oracle.cloudlogic.javaservice.common.clibase.util.OrderedMap;
import oracle.cloudlogic.javaservice.common.clibase.util.StringUtils;
import oracle.cloudlogic.javaservice.common.clibase.util.logger.Logger;

/**
 * A table of rows under named columns, printed as a bordered text table:
 * <pre>
 * +------+-------+
 * | S.NO | Name  |
 * +======+=======+
 * | 1    | alpha |
 * +------+-------+
 * </pre>
 * pack fits the table into a width by wrapping cell text.
 */
public class Grid {

    /**
     * The narrowest a column is made by pack, unless its widest text is narrower.
     */
    private static final int MIN_COLUMN_WIDTH = 5;

    /**
     * Columns are keyed by header text, so adding a header that is already present does not add a
     * second column.
     */
    private final OrderedMap<String, HeaderCell> columns = new OrderedMap<String, HeaderCell>();

    private final List<Row> rows = new ArrayList<Row>();

    public Grid() {
    }

    public void addColumn(String header) {
        columns.put(header, new HeaderCell(header));
    }

    /**
     * Appends a row with an empty cell for each column.
     */
    public Row createNewRow() {
        // Rows made before a later addColumn are shorter than the column count. Readers check the
        // index against the row's size.
        Row row = new Row(columns.size());
        rows.add(row);
        return row;
    }

    public List<Row> getRows() {
        return rows;
    }

    /**
     * The column headers by header text, in column order.
     */
    public OrderedMap<String, HeaderCell> getColumns() {
        return columns;
    }

    public void removeColumn(int index) {
        columns.remove(headers().get(index).getContent());
        for (Row r : rows) {
            if (index < r.getCells().size()) {
                r.getCells().remove(index);
            }
        }
    }

    /**
     * Removes the columns whose cells are empty in every row. A grid without rows is left as it
     * is.
     */
    public void removeEmptyColumns() {
        if (rows.isEmpty()) {
            return;
        }
        // Going backwards keeps the indices of the columns still to be checked unchanged by a
        // removal.
        for (int i = columns.size() - 1; i >= 0; i--) {
            boolean empty = true;
            for (Row r : rows) {
                // A row too short to have this cell counts as empty there.
                if (i < r.getCells().size() && !r.getCells().get(i).isEmpty()) {
                    empty = false;
                    break;
                }
            }
            if (empty) {
                removeColumn(i);
            }
        }
    }

    /**
     * Chooses the column widths so the table is at most width characters wide (any width when
     * width is 0 or less). Columns wider than that are narrowed, widest first, and their text
     * wrapped, but only when wrap is true. When serializeInnerGrids is true the inner grids are
     * drawn inside their cells, otherwise the caller prints them separately.
     *
     * @return false when the table cannot be made to fit
     */
    public boolean pack(int width, boolean wrap, boolean serializeInnerGrids) {
        List<HeaderCell> headers = headers();
        int n = headers.size();
        int[] natural = new int[n];
        int[] min = new int[n];
        for (Row r : rows) {
            for (Cell c : r.getCells()) {
                if (c.getInnderGrid() != null) {
                    List<String> lines = null;
                    if (serializeInnerGrids) {
                        // The inner grid is packed without a width limit. Its drawn lines then
                        // become the cell's text.
                        c.getInnderGrid().pack(0, true, true);
                        lines = c.getInnderGrid().render();
                    }
                    c.setSerializedLines(lines);
                }
            }
        }
        for (int i = 0; i < n; i++) {
            natural[i] = longest(headers.get(i).getLines());
            for (Row r : rows) {
                if (i < r.getCells().size()) {
                    Cell c = r.getCells().get(i);
                    int len = longest(c.getLines());
                    natural[i] = Math.max(natural[i], len);
                    // No-wrap cells and drawn inner grids are never narrowed below their longest
                    // line.
                    if (c.isNoWrap() || c.isInnerGridSerialized()) {
                        min[i] = Math.max(min[i], len);
                    }
                }
            }
            // Example: a column 12 wide may shrink to 5; a column only 3 wide stays at 3.
            min[i] = Math.max(min[i], Math.min(natural[i], MIN_COLUMN_WIDTH));
        }
        int[] widths = natural.clone();
        // Each row is "|" followed by " text |" for each column. For widths 4 and 5 that gives
        // 3*2+1+4+5 = 16.
        int total = 3 * n + 1;
        for (int w : widths) {
            total += w;
        }
        // One character at a time is taken from the widest column that can still shrink. A tie
        // goes to the leftmost column.
        while (width > 0 && total > width) {
            int widest = -1;
            for (int i = 0; i < n; i++) {
                if (widths[i] > min[i] && (widest < 0 || widths[i] > widths[widest])) {
                    widest = i;
                }
            }
            // Failing here leaves the header widths of the previous pack untouched.
            if (!wrap || widest < 0) {
                return false;
            }
            widths[widest]--;
            total--;
        }
        for (int i = 0; i < n; i++) {
            headers.get(i).setWidth(widths[i]);
        }
        return true;
    }

    /**
     * Prints the logger's caption if it has one, the title and then the table. A grid that was
     * not packed is printed at its natural width.
     */
    public void printTo(Logger logger, String title) {
        // This keeps the lines together only against other code that also synchronizes on this
        // logger.
        synchronized (logger) {
            if (logger.getCaption() != null) {
                logger.println(logger.getCaption());
            }
            if (title != null) {
                logger.println(title);
            }
            for (String line : render()) {
                logger.println(line);
            }
        }
    }

    /**
     * The lines of the table, packed first at the natural width when never packed.
     */
    List<String> render() {
        List<HeaderCell> headers = headers();
        // A grid without columns counts as unpacked, as does any column still at width -1.
        boolean packed = !headers.isEmpty();
        for (HeaderCell h : headers) {
            packed &= h.getWidth() >= 0;
        }
        if (!packed) {
            // This pack leaves inner grids as placeholder lines.
            pack(0, true, false);
        }
        List<String> lines = new ArrayList<String>();
        StringBuilder sep = new StringBuilder("+");
        StringBuilder headSep = new StringBuilder("+");
        for (HeaderCell h : headers) {
            sep.append(repeat('-', h.getWidth() + 2)).append('+');
            headSep.append(repeat('=', h.getWidth() + 2)).append('+');
        }
        lines.add(sep.toString());
        List<Cell> headerCells = new ArrayList<Cell>(headers);
        addRowLines(lines, headers, headerCells);
        lines.add(headSep.toString());
        for (Row r : rows) {
            addRowLines(lines, headers, r.getCells());
            lines.add(sep.toString());
        }
        // A grid without rows is closed with a plain border under the header separator.
        if (rows.isEmpty()) {
            lines.add(sep.toString());
        }
        return lines;
    }

    private static void addRowLines(List<String> lines, List<HeaderCell> headers, List<Cell> cells) {
        List<List<String>> wrapped = new ArrayList<List<String>>();
        // Height starts at 1, so an empty row still takes one line.
        int height = 1;
        for (int i = 0; i < headers.size(); i++) {
            List<String> cellLines = new ArrayList<String>();
            if (i < cells.size()) {
                for (String l : cells.get(i).getLines()) {
                    cellLines.addAll(StringUtils.wrap(l, headers.get(i).getWidth()));
                }
            }
            wrapped.add(cellLines);
            height = Math.max(height, cellLines.size());
        }
        for (int line = 0; line < height; line++) {
            StringBuilder sb = new StringBuilder("|");
            for (int i = 0; i < headers.size(); i++) {
                String text = line < wrapped.get(i).size() ? wrapped.get(i).get(line) : "";
                // A piece longer than the width gets no padding, because repeat appends nothing
                // for a negative count.
                sb.append(' ').append(text).append(repeat(' ', headers.get(i).getWidth() - text.length())).append(" |");
            }
            lines.add(sb.toString());
        }
    }

    private List<HeaderCell> headers() {
        return new ArrayList<HeaderCell>(columns.values());
    }

    private static int longest(List<String> lines) {
        int max = 0;
        for (String l : lines) {
            max = Math.max(max, l.length());
        }
        return max;
    }

    private static String repeat(char c, int n) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < n; i++) {
            sb.append(c);
        }
        return sb.toString();
    }
}
