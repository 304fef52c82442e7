/*
 * Stand-in for the web component library's cell info (outside code no registry serves): the
 * value of the table model cell being rendered.
 */
package com.ibm.psw.wcl.core.cell;

public class CellInfo {

    private final Object value;

    public CellInfo(Object value) {
        this.value = value;
    }

    public Object getValue() {
        return value;
    }
}
