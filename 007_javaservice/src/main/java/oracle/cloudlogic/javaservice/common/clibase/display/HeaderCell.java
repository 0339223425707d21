package oracle.cloudlogic.javaservice.common.clibase.display;

/**
 * The header of a grid column; it also keeps the column width the last pack chose.
 */
public class HeaderCell extends Cell {

    /**
     * The width is -1 until a pack sets it; render treats a negative width as not packed.
     */
    private int width = -1;

    HeaderCell(String header) {
        super(header);
    }

    int getWidth() {
        return width;
    }

    void setWidth(int width) {
        this.width = width;
    }
}
