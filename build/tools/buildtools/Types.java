package buildtools;

import org.objectweb.asm.Type;

/** Java source type names to JVM descriptors. */
final class Types {
    private Types() {
    }

    static String descriptor(String type) {
        int dims = 0;
        while (type.endsWith("[]")) {
            dims++;
            type = type.substring(0, type.length() - 2);
        }
        String base = switch (type) {
            case "void" -> "V";
            case "boolean" -> "Z";
            case "byte" -> "B";
            case "char" -> "C";
            case "short" -> "S";
            case "int" -> "I";
            case "long" -> "J";
            case "float" -> "F";
            case "double" -> "D";
            default -> "L" + type.replace('.', '/') + ";";
        };
        return "[".repeat(dims) + base;
    }

    /** The internal name of an object type's class (arrays: their element class), or null. */
    static String className(Type type) {
        while (type.getSort() == Type.ARRAY) type = type.getElementType();
        return type.getSort() == Type.OBJECT ? type.getInternalName() : null;
    }
}
