/*
 * Parses a method written as a return type, then owner.name, then a parenthesized parameter list,
 * into the owner passed through Mapping.internal, the method name and a JVM descriptor built with
 * Types.descriptor.
 */
package buildtools;

/** A method written as in mapping.txt's notes: {@code ret owner.name(params)}. */
record Signature(String owner, String name, String desc) {
    static Signature parse(String text) {
        text = text.strip();
        int space = text.indexOf(' ');
        String ret = text.substring(0, space);
        String rest = text.substring(space + 1).strip();
        int paren = rest.indexOf('(');
        String qualified = rest.substring(0, paren);
        int dot = qualified.lastIndexOf('.');
        StringBuilder sb = new StringBuilder("(");
        String params = rest.substring(paren + 1, rest.lastIndexOf(')')).strip();
        // For "int a.b.C.run(long, String[])" this gives "(J[LString;)I", and empty parentheses
        // give "()I".
        if (!params.isEmpty()) for (String p : params.split(",")) sb.append(Types.descriptor(p.strip()));
        sb.append(')').append(Types.descriptor(ret));
        return new Signature(Mapping.internal(qualified.substring(0, dot)), qualified.substring(dot + 1), sb.toString());
    }
}
