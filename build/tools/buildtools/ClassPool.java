/*
 * Loads class files by internal name from an ordered list of folders and jar or zip files, and
 * falls back to the running JDK's system resources for java, javax, jdk and sun names. Bytes
 * registered through override come before every entry and drop the cached node, so later lookups
 * see the rewritten class. Parsed nodes hold only declarations and are cached, including a null
 * for a name found nowhere. The supertype walk and the field and method resolvers all build on
 * node, follow the JVM's lookup order and return the declaring class together with the member.
 */
package buildtools;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.zip.ZipFile;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.Opcodes;
import org.objectweb.asm.tree.ClassNode;
import org.objectweb.asm.tree.FieldNode;
import org.objectweb.asm.tree.MethodNode;

/** Class files of a class path (folders and jars, then the JDK), read on demand, with the JVM's member lookup. */
final class ClassPool {
    /**
     * Kept in class path order; in bytes the first entry holding a class wins.
     */
    private final List<Object> entries = new ArrayList<>();   // Path (folder) or ZipFile
    /**
     * A name maps to null once it has been looked up and found nowhere, so a miss is not searched
     * for again.
     */
    private final Map<String, ClassNode> nodes = new HashMap<>();
    /**
     * Checked before any class path entry, so an override hides a class of the same name in a
     * folder or jar.
     */
    private final Map<String, byte[]> overrides = new HashMap<>();

    ClassPool(List<String> path) {
        for (String element : path) {
            // Empty elements come from doubled or trailing separators; missing paths and files not
            // ending in .jar or .zip are left out without a message.
            if (element.isEmpty()) continue;
            File file = new File(element);
            try {
                if (file.isDirectory()) entries.add(file.toPath());
                else if (file.isFile() && (element.endsWith(".jar") || element.endsWith(".zip"))) entries.add(new ZipFile(file));
            } catch (IOException e) {
                // A jar or zip that cannot be opened ends construction with an unchecked
                // exception.
                throw new UncheckedIOException(e);
            }
        }
    }

    /**
     * Uses the platform separator, ':' on Unix and ';' on Windows.
     */
    static List<String> split(String path) {
        return List.of(path.split(File.pathSeparator));
    }

    /** Makes {@code name} read as these bytes (a class being rewritten, or a generated one). */
    void override(String name, byte[] bytes) {
        overrides.put(name, bytes);
        // Without this the next node call would return the declaration parsed from the old bytes,
        // e.g. a class from before its flags were widened.
        nodes.remove(name);
    }

    byte[] bytes(String name) {
        byte[] own = overrides.get(name);
        if (own != null) return own;
        // For example java/lang/String is looked up as java/lang/String.class in each folder and
        // jar.
        String resource = name + ".class";
        try {
            for (Object entry : entries) {
                if (entry instanceof Path dir) {
                    Path file = dir.resolve(resource);
                    if (Files.isRegularFile(file)) return Files.readAllBytes(file);
                } else {
                    ZipFile zip = (ZipFile) entry;
                    var e = zip.getEntry(resource);
                    if (e != null) try (InputStream in = zip.getInputStream(e)) {
                        return in.readAllBytes();
                    }
                }
            }
            // Only these prefixes reach the system class loader, so other names are not resolved
            // against classes on the tool's own class path.
            if (name.startsWith("java/") || name.startsWith("javax/") || name.startsWith("jdk/") || name.startsWith("sun/")) {
                try (InputStream in = ClassLoader.getSystemResourceAsStream(resource)) {
                    if (in != null) return in.readAllBytes();
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        // null means no entry holds the class and it is not a JDK class under those prefixes.
        return null;
    }

    /** The class without code (null when absent). */
    ClassNode node(String name) {
        if (name == null) return null;
        // containsKey rather than a null check on get, so a cached miss also returns at once.
        if (nodes.containsKey(name)) return nodes.get(name);
        byte[] bytes = bytes(name);
        ClassNode node = null;
        if (bytes != null) {
            node = new ClassNode();
            // Lookups need only declarations, so code, debug information and frames are not read.
            new ClassReader(bytes).accept(node, ClassReader.SKIP_CODE | ClassReader.SKIP_DEBUG | ClassReader.SKIP_FRAMES);
        }
        // Stored even when null, so an absent class is read from disk once.
        nodes.put(name, node);
        return node;
    }

    boolean exists(String name) {
        return node(name) != null;
    }

    boolean isInterface(String name) {
        ClassNode node = node(name);
        return node != null && (node.access & Opcodes.ACC_INTERFACE) != 0;
    }

    /** All supertypes of {@code name}, itself first (classes, then interfaces, breadth first). */
    List<String> supertypes(String name) {
        // The set keeps discovery order and drops a name reached twice, e.g. an interface
        // implemented at two levels of the hierarchy.
        Set<String> seen = new LinkedHashSet<>();
        Deque<String> queue = new ArrayDeque<>();
        queue.add(name);
        while (!queue.isEmpty()) {
            String n = queue.poll();
            if (!seen.add(n)) continue;
            ClassNode node = node(n);
            // An absent type stays in the result, but its own supertypes cannot be followed.
            if (node == null) continue;
            if (node.superName != null) queue.add(node.superName);
            queue.addAll(node.interfaces);
        }
        return new ArrayList<>(seen);
    }

    boolean isSubtype(String sub, String sup) {
        // Object is accepted for any sub without loading anything, even when sub's class file is
        // absent.
        return sup.equals("java/lang/Object") || supertypes(sub).contains(sup);
    }

    /**
     * Pairs a member with the class that declares it, which can differ from the class the lookup
     * began at.
     */
    record Found<T>(String owner, T member) {
    }

    /** JVM field resolution: the class, its interfaces, then its superclass. */
    Found<FieldNode> field(String owner, String name, String desc) {
        Set<String> seen = new HashSet<>();
        return field(owner, name, desc, seen);
    }

    private Found<FieldNode> field(String owner, String name, String desc, Set<String> seen) {
        // A null owner ends the walk above Object; the seen set stops an interface reached along
        // two paths from being searched twice.
        if (owner == null || !seen.add(owner)) return null;
        ClassNode node = node(owner);
        if (node == null) return null;
        for (FieldNode f : node.fields) if (f.name.equals(name) && f.desc.equals(desc)) return new Found<>(owner, f);
        for (String i : node.interfaces) {
            Found<FieldNode> found = field(i, name, desc, seen);
            if (found != null) return found;
        }
        // The superclass comes last, so a same-named field in an interface of the class wins over
        // one in its superclass.
        return field(node.superName, name, desc, seen);
    }

    /** JVM method resolution: the class and its superclasses, then the superinterfaces (non-abstract first). */
    Found<MethodNode> method(String owner, String name, String desc) {
        // The superclass chain is searched first, so a method declared in a class, even an
        // abstract one, beats any interface method.
        for (String c = owner; c != null; ) {
            ClassNode node = node(c);
            if (node == null) break;
            for (MethodNode m : node.methods) if (m.name.equals(name) && m.desc.equals(desc)) return new Found<>(c, m);
            c = node.superName;
        }
        // Holds the first abstract match in breadth-first supertype order, returned only when no
        // interface supplies a body.
        Found<MethodNode> abstractOne = null;
        for (String s : supertypes(owner)) {
            if (!isInterface(s)) continue;
            // node(s) cannot be null here, because isInterface is true only for a loaded node.
            for (MethodNode m : node(s).methods) {
                if (!m.name.equals(name) || !m.desc.equals(desc)) continue;
                // Private and static interface methods are not inherited, so they are never
                // candidates.
                if ((m.access & (Opcodes.ACC_PRIVATE | Opcodes.ACC_STATIC)) != 0) continue;
                if ((m.access & Opcodes.ACC_ABSTRACT) == 0) return new Found<>(s, m);
                if (abstractOne == null) abstractOne = new Found<>(s, m);
            }
        }
        return abstractOne;
    }

    /** Methods named {@code name} that {@code owner} declares or inherits (first found per descriptor). */
    List<Found<MethodNode>> methodsNamed(String owner, String name) {
        List<Found<MethodNode>> result = new ArrayList<>();
        Set<String> descs = new HashSet<>();
        // Supertypes come nearest first, so for each descriptor the most specific declaration is
        // kept, e.g. a subclass override hides the superclass method of the same descriptor.
        for (String s : supertypes(owner)) {
            ClassNode node = node(s);
            if (node == null) continue;
            for (MethodNode m : node.methods) if (m.name.equals(name) && descs.add(m.desc)) result.add(new Found<>(s, m));
        }
        return result;
    }

    static String packageOf(String name) {
        int slash = name.lastIndexOf('/');
        // A name without a slash is in the default package, e.g. Foo gives the empty string and
        // a/b/C gives a/b.
        return slash < 0 ? "" : name.substring(0, slash);
    }
}
