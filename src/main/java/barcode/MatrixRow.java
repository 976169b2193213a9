package barcode;

/**
 * One row of a barcode module matrix: one byte per module, all 0 when created.
 */
public final class MatrixRow {
    public final byte[] cells;

    public MatrixRow(int width) {
        this.cells = new byte[width];
    }
}
