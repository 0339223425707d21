package oracle.cloudlogic.javaservice.common.clibase.display;

import java.util.ArrayList;
import java.util.List;

/**
 * A row of a grid: one cell per column, addressed by the column index.
 */
public class Row {

    private final List<Cell> cells = new ArrayList<Cell>();

    /**
     * Each column present when the row is made gets one empty cell.
     */
    Row(int columns) {
        for (int i = 0; i < columns; i++) {
            cells.add(new Cell());
        }
    }

    public List<Cell> getCells() {
        return cells;
    }

    public void setValueAt(String value, int col) {
        cellAt(col).setObject(value, false);
    }

    /**
     * Sets a cell from a String, a List of texts, a Grid, null or any other object (its string
     * form).
     */
    public void setObjectAt(Object value, int col) {
        cellAt(col).setObject(value, false);
    }

    /**
     * Sets a text that, when noWrap is true, is kept on one line when the grid is packed.
     */
    public void setObjectAt(String value, int col, boolean noWrap) {
        // Only this overload can set noWrap; the other setters always clear it.
        cellAt(col).setObject(value, noWrap);
    }

    private Cell cellAt(int col) {
        // Writing past the end grows the row with empty cells. render ignores cells beyond the
        // column count.
        while (cells.size() <= col) {
            cells.add(new Cell());
        }
        return cells.get(col);
    }
}
