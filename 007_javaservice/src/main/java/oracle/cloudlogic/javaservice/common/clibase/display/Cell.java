package oracle.cloudlogic.javaservice.common.clibase.display;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

/**
 * One cell of a grid row. It holds a text, a list of texts shown one per line, or an inner
 * grid; an inner grid is either drawn inside the cell (serialized by Grid.pack) or left for the
 * caller to print after the outer grid.
 */
public class Cell {

    private String content;
    private List<String> contents;
    private Grid innerGrid;
    private boolean innerGridSerialized = false;
    private List<String> serializedLines;
    private boolean noWrap = false;

    Cell() {
    }

    Cell(String content) {
        this.content = content;
    }

    /**
     * Stores a value: a Grid becomes the inner grid, a collection the list of texts, anything
     * else its string form; null empties the cell.
     */
    void setObject(Object value, boolean noWrap) {
        // Every field is reset, so a cell holds only one kind of value and no stale drawn lines
        // remain.
        content = null;
        contents = null;
        innerGrid = null;
        innerGridSerialized = false;
        this.noWrap = noWrap;
        if (value instanceof Grid) {
            innerGrid = (Grid)value;
        } else if (value instanceof Collection) {
            contents = new ArrayList<String>();
            for (Object o : (Collection<?>)value) {
                // Null elements become the text "null".
                contents.add(String.valueOf(o));
            }
        } else if (value != null) {
            content = value.toString();
        }
    }

    public String getContent() {
        return content;
    }

    /**
     * The texts of a multi-valued cell; null for any other cell.
     */
    public List<String> getContents() {
        return contents;
    }

    public Grid getInnderGrid() {
        return innerGrid;
    }

    /**
     * Whether the last pack drew the inner grid inside this cell.
     */
    public boolean isInnerGridSerialized() {
        return innerGridSerialized;
    }

    void setSerializedLines(List<String> lines) {
        serializedLines = lines;
        // Null lines mean the inner grid is not drawn in the cell. pack passes null when not
        // serializing, which clears a previous run.
        innerGridSerialized = lines != null;
    }

    boolean isNoWrap() {
        return noWrap;
    }

    boolean isEmpty() {
        // An inner grid makes the cell non-empty even when it has no rows.
        return innerGrid == null && (contents == null || contents.isEmpty()) && (content == null || content.length() == 0);
    }

    /**
     * The lines shown in the cell before wrapping.
     */
    List<String> getLines() {
        List<String> lines = new ArrayList<String>();
        if (innerGrid != null) {
            if (innerGridSerialized) {
                lines.addAll(serializedLines);
            } else {
                // For example "(3 row(s), shown below)" when the caller prints the inner grid
                // itself.
                lines.add("(" + innerGrid.getRows().size() + " row(s), shown below)");
            }
        } else if (contents != null) {
            for (String s : contents) {
                // The limit -1 keeps trailing empty lines, so "a\n" shows as "a" and an empty
                // line.
                Collections.addAll(lines, s.split("\n", -1));
            }
        } else if (content != null) {
            Collections.addAll(lines, content.split("\n", -1));
        }
        return lines;
    }
}
