package net.minecraft;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for Minecraft's Text: literal text, its formatting and what was appended. */
public class class_2561 {
    private final String text;
    private class_124 format;
    private final List<class_2561> siblings = new ArrayList<>();

    private class_2561(String text) {
        this.text = text;
    }

    public static class_2561 method_43470(String text) { return new class_2561(text); }

    public class_2561 method_27692(class_124 format) {
        this.format = format;
        return this;
    }

    public class_2561 method_10852(class_2561 sibling) {
        siblings.add(sibling);
        return this;
    }

    /** Each part with its colour in brackets, e.g. "[gray]Durability: [green]1000 / 1561 (64%)". */
    @Override
    public String toString() {
        StringBuilder out = new StringBuilder(format == null ? text : "[" + format + "]" + text);
        siblings.forEach(out::append);
        return out.toString();
    }
}
