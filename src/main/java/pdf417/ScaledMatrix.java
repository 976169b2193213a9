/*
 * Holds a fixed number of MatrixRow objects, one of them selected through currentIndex, and scales
 * them into a vertically flipped byte grid. scale repeats each cell scaleX times across and each
 * row scaleY times down.
 */
package pdf417;

import barcode.MatrixRow;

/**
 * A matrix of bytes with the ability to scale up to a given factor.
 */
public final class ScaledMatrix {
    public final MatrixRow[] rows;
    public final int width;
    public final int rowCount;
    public int currentIndex;

    public ScaledMatrix(final int rowCount, final int mainDataCount) {
        // Example: mainDataCount 2 gives 6 columns, so each row is built with 17 * 6 + 1 = 103
        // while width is 17 * 2 = 34.
        final int totalColumns = mainDataCount + 4;

        final int columnCount = (17 * totalColumns) + 1;

        rows = new MatrixRow[rowCount];
        for (int i = 0; i < rows.length; i++) {
            rows[i] = new MatrixRow(columnCount);
        }
        this.width = 17 * mainDataCount;
        this.rowCount = rowCount;
        // -1 means no row is selected, so currentRow throws until a caller advances currentIndex.
        currentIndex = -1;
    }

    public final byte[][] scale(final int scaleX, final int scaleY) {
        final byte[][] scaledMatrix = new byte[rowCount * scaleY][width * scaleX];
        final int rowLength = rowCount * scaleY;
        // rows are written bottom-up into the result
        for (int rowCounter = 0; rowCounter < rowLength; rowCounter++) {
            // Example with rowCount 2 and scaleY 2: rows[0] fills output rows 3 and 2 and rows[1]
            // fills 1 and 0, so row 0 ends up at the bottom.
            final int targetRowIndex = rowLength - rowCounter - 1;
            final MatrixRow row = rows[rowCounter / scaleY];
            // The output row length comes from the cells array, which must be a byte array, rather
            // than from width.
            final int scaledLength = ((byte[]) row.cells).length * scaleX;
            final byte[] scaledRow = new byte[scaledLength];
            for (int x = 0; x < scaledRow.length; x++) {
                scaledRow[x] = ((byte[]) row.cells)[x / scaleX];
            }
            scaledMatrix[targetRowIndex] = scaledRow;
        }
        return scaledMatrix;
    }

    public final MatrixRow currentRow() {
        return rows[currentIndex];
    }
}
