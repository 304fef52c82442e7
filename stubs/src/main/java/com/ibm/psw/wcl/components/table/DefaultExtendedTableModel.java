/*
 * Stand-in for the web component library's table model (outside code no registry serves): rows
 * of a fixed column count. addRow copies the row, since callers reuse their row array.
 */
package com.ibm.psw.wcl.components.table;

import java.util.ArrayList;
import java.util.List;

public class DefaultExtendedTableModel {

    private final List<Object[]> rows = new ArrayList<Object[]>();
    private int columnCount;

    public void setColumnCount(int columnCount) {
        this.columnCount = columnCount;
    }

    public int getRowCount() {
        return rows.size();
    }

    public void addRow(Object[] row) {
        Object[] copy = new Object[columnCount];
        System.arraycopy(row, 0, copy, 0, Math.min(row.length, columnCount));
        rows.add(copy);
    }

    public void removeRow(int index) {
        rows.remove(index);
    }

    public Object getValueAt(int row, int column) {
        return rows.get(row)[column];
    }
}
