/*
 * Stores a width-by-height grid of bytes indexed as array[y][x] and prints it as rows of
 * two-character cells.
 */
package app.grid;

public final class BitGrid {

    // 0: byte grid built with a size; 1: built without one, holding only a plain object array
    public final int mode;

    public Object[] array;

    public int width;

    public int height;

    /**
     * In this mode array is an Object[], so the cell accessors' casts fail and toString falls back
     * to the default.
     */
    public BitGrid() {
        mode = 1;
        array = new Object[16];
    }

    public BitGrid(int width, int height) {
        mode = 0;
        // Rows come first, so each inner array is one row of width cells.
        array = new byte[height][width];
        this.width = width;
        this.height = height;
    }

    public final byte getCell(int x, int y) {
        return ((byte[][]) this.array)[y][x];
    }

    public final void setCell(int x, int y, int value) {
        ((byte[][]) this.array)[y][x] = (byte) value;
    }

    public final void setBit(int x, int y, boolean value) {
        ((byte[][]) this.array)[y][x] = (byte) (value ? 1 : 0);
    }

    @Override
    public final String toString() {
        switch (mode) {
            case 0: {
                // The capacity counts two characters per cell plus 2; the newline at the end of
                // each row may still make the builder grow.
                StringBuilder sb = new StringBuilder(width * 2 * height + 2);
                for (int y = 0; y < height; y++) {
                    byte[] row = ((byte[][]) this.array)[y];
                    for (int x = 0; x < width; x++) {
                        byte cell = row[x];
                        // 0 prints as " 0", 1 as " 1", and any other value as two spaces; for
                        // example, a row 1,0,2 prints " 1 0" followed by two spaces.
                        sb.append(cell != 0 ? cell != 1 ? "  " : " 1" : " 0");
                    }
                    sb.append('\n');
                }
                return sb.toString();
            }
            default:
                return super.toString();
        }
    }
}
