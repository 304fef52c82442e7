package org.eclipse.help.standalone;

import java.util.ArrayList;
import java.util.List;

/** Test double of the help server's entry point: records each call's arguments. */
public class Infocenter {

    public static final List<String> calls = new ArrayList<>();

    public static void main(String[] args) {
        calls.add(String.join(" ", args));
    }
}
