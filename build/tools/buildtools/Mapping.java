package buildtools;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * mapping.txt: R8's mapping.txt layout read the other way round. A class line {@code real -> alias:}
 * says that the name {@code alias}, as the sources spell it, is the library (or own) class {@code real};
 * several aliases may name one real class. Member lines below it give the real member and the name
 * the sources use: {@code ret [owner.]name(params) -> shrunk} or {@code type [owner.]name -> shrunk};
 * the owner defaults to the class line's real class. A line {@code # {json}} right after a member
 * (or a class line) notes what R8 did beyond renaming; other {@code #} lines are comments.
 */
final class Mapping {
    /** One alias: a name in the sources that stands for a real class. */
    static final class Alias {
        final String name;      // internal name, e.g. P/p_2
        String real;            // internal name of the real class
        final List<Member> members = new ArrayList<>();
        final Map<String, Map<String, String>> notes = new LinkedHashMap<>();
        int line;

        Alias(String name, String real, int line) {
            this.name = name;
            this.real = real;
            this.line = line;
        }

        boolean note(String id) {
            return notes.containsKey(id);
        }
    }

    /** One member line. */
    static final class Member {
        final Alias alias;
        final boolean field;
        final String owner;     // internal name of the real owner
        final String name;      // real name
        final String desc;      // real descriptor (field type or method descriptor)
        final String shrunk;    // the name in the sources
        final Map<String, Map<String, String>> notes = new LinkedHashMap<>();
        final int line;

        Member(Alias alias, boolean field, String owner, String name, String desc, String shrunk, int line) {
            this.alias = alias;
            this.field = field;
            this.owner = owner;
            this.name = name;
            this.desc = desc;
            this.shrunk = shrunk;
            this.line = line;
        }

        Map<String, String> note(String id) {
            return notes.get(id);
        }

        boolean constructor() {
            return name.equals("<init>");
        }

        @Override
        public String toString() {
            return "mapping.txt:" + line + " " + owner + "." + name + desc + " -> " + alias.name + "." + shrunk;
        }
    }

    final Map<String, Alias> aliases = new LinkedHashMap<>();
    /** real internal name -> its aliases, in the order of their first class line. */
    final Map<String, List<Alias>> byReal = new LinkedHashMap<>();
    /** aliases that class lines give several real classes: merged static holders */
    final List<String> merged = new ArrayList<>();

    static Mapping read(Path file) throws IOException {
        Mapping mapping = new Mapping();
        Alias current = null;
        String currentReal = null;
        Member last = null;
        int number = 0;
        for (String raw : Files.readAllLines(file)) {
            number++;
            String line = raw.strip();
            if (line.isEmpty()) continue;
            if (line.startsWith("#")) {
                String body = line.substring(1).strip();
                if (body.startsWith("{")) {
                    Map<String, String> note = Json.object(body);
                    String id = note.get("id");
                    if (id == null) throw new IllegalArgumentException("mapping.txt:" + number + ": note without id");
                    if (last != null) last.notes.put(id, note);
                    else if (current != null) current.notes.put(id, note);
                }
                continue;
            }
            int arrow = line.indexOf(" -> ");
            if (arrow < 0) throw new IllegalArgumentException("mapping.txt:" + number + ": no ' -> ' in: " + raw);
            if (!raw.startsWith(" ") && !raw.startsWith("\t")) {
                if (!line.endsWith(":")) throw new IllegalArgumentException("mapping.txt:" + number + ": class line must end in ':'");
                String real = internal(line.substring(0, arrow).strip());
                String alias = internal(line.substring(arrow + 4, line.length() - 1).strip());
                current = mapping.alias(alias, real, number);
                currentReal = real;
                last = null;
                continue;
            }
            if (current == null) throw new IllegalArgumentException("mapping.txt:" + number + ": member before any class line");
            String left = line.substring(0, arrow).strip();
            String shrunk = line.substring(arrow + 4).strip();
            int space = left.indexOf(' ');
            String type = left.substring(0, space);
            String rest = left.substring(space + 1).strip();
            int paren = rest.indexOf('(');
            String qualified = paren < 0 ? rest : rest.substring(0, paren);
            String owner = currentReal;
            String name = qualified;
            int dot = qualified.lastIndexOf('.');
            if (dot >= 0) {
                owner = internal(qualified.substring(0, dot));
                name = qualified.substring(dot + 1);
            }
            String desc;
            if (paren < 0) {
                desc = Types.descriptor(type);
            } else {
                StringBuilder sb = new StringBuilder("(");
                String params = rest.substring(paren + 1, rest.lastIndexOf(')')).strip();
                if (!params.isEmpty()) for (String p : params.split(",")) sb.append(Types.descriptor(p.strip()));
                desc = sb.append(')').append(Types.descriptor(type)).toString();
            }
            last = new Member(current, paren < 0, owner, name, desc, shrunk, number);
            current.members.add(last);
        }
        return mapping;
    }

    private Alias alias(String name, String real, int line) {
        Alias alias = aliases.get(name);
        if (alias == null) {
            alias = new Alias(name, real, line);
            aliases.put(name, alias);
            byReal.computeIfAbsent(real, k -> new ArrayList<>()).add(alias);
        } else if (!alias.real.equals(real) && !alias.real.equals("java/lang/Object")) {
            // Class lines that give one alias two real classes: R8 merged the static members of
            // several classes into it (each member line names its owner), so its type is Object.
            merged.add(name + " (" + alias.real + ", " + real + " at line " + line + ")");
            byReal.get(alias.real).remove(alias);
            if (byReal.get(alias.real).isEmpty()) byReal.remove(alias.real);
            alias.real = "java/lang/Object";
            byReal.computeIfAbsent(alias.real, k -> new ArrayList<>()).add(alias);
        }
        return alias;
    }

    static String internal(String javaName) {
        return javaName.replace('.', '/');
    }
}
