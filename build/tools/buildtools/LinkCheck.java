/*
 * run first walks every app class with check, which visits its supertypes, each instruction and,
 * for a concrete class, the abstract methods it inherits, recording text problems and collecting
 * in toOpen the library classes and members that need wider access. When opening is asked for,
 * each collected class is rewritten with widened flags, written under the output folder and
 * installed in the pool as an override, and every app class is then checked again against the
 * patched bytes. The problems of the second pass replace those of the first, except the can't-open
 * lines for platform classes, which are carried over. opened counts the class files written.
 */
package buildtools;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassVisitor;
import org.objectweb.asm.ClassWriter;
import org.objectweb.asm.FieldVisitor;
import org.objectweb.asm.Handle;
import org.objectweb.asm.MethodVisitor;
import org.objectweb.asm.Opcodes;
import org.objectweb.asm.Type;
import org.objectweb.asm.tree.AbstractInsnNode;
import org.objectweb.asm.tree.ClassNode;
import org.objectweb.asm.tree.FieldInsnNode;
import org.objectweb.asm.tree.FieldNode;
import org.objectweb.asm.tree.LdcInsnNode;
import org.objectweb.asm.tree.InvokeDynamicInsnNode;
import org.objectweb.asm.tree.MethodInsnNode;
import org.objectweb.asm.tree.MethodNode;
import org.objectweb.asm.tree.MultiANewArrayInsnNode;
import org.objectweb.asm.tree.TypeInsnNode;

/**
 * Resolves every class and member our rewritten classes refer to with the JVM's rules (missing
 * class or member, wrong call kind, access) and finds abstract methods that a concrete class of
 * ours leaves unimplemented. Library members that inlined code reaches without access are opened:
 * a patched copy of their class goes into the output folder, before the library on the class path.
 */
final class LinkCheck {
    private final ClassPool pool;
    /**
     * Internal names of the classes checked; an access need on one of them is reported as a
     * problem instead of being opened.
     */
    private final Set<String> app;
    private final Path out;
    final List<String> problems = new ArrayList<>();
    /**
     * Incremented once per class file written in run.
     */
    int opened;
    private final Map<String, Set<String>> toOpen = new LinkedHashMap<>();   // class -> members ("" = the class)

    LinkCheck(ClassPool pool, Set<String> app, Path out) {
        this.pool = pool;
        this.app = app;
        this.out = out;
    }

    /**
     * With open false only the first pass runs, and toOpen is collected but not applied.
     */
    void run(boolean open) throws java.io.IOException {
        for (String name : app) check(name);
        if (open && !toOpen.isEmpty()) {
            for (Map.Entry<String, Set<String>> e : toOpen.entrySet()) {
                String cls = e.getKey();
                // Classes under these prefixes are reported and never patched.
                if (Model.isPlatform(cls) || cls.startsWith("android/") || cls.startsWith("dalvik/")) {
                    problems.add("can't open platform class " + cls + " " + e.getValue());
                    continue;
                }
                byte[] patched = open(pool.bytes(cls), cls, e.getValue());
                Path file = out.resolve(cls + ".class");
                Files.createDirectories(file.getParent());
                Files.write(file, patched);
                // The override makes the second pass and later node lookups see the widened flags
                // instead of the library's.
                pool.override(cls, patched);
                opened++;
            }
            // Cleared so the second pass collects only the needs that the patched classes still
            // leave.
            toOpen.clear();
            List<String> earlier = new ArrayList<>(problems);
            problems.clear();
            for (String name : app) check(name);
            // Anything collected again is reported as one problem instead of being opened a second
            // time.
            if (!toOpen.isEmpty()) problems.add("still closed after opening: " + toOpen);
            // The second pass adds no can't-open lines of its own, so those from the first pass
            // are put back here.
            for (String p : earlier) if (p.startsWith("can't open")) problems.add(p);
        }
    }

    private void check(String name) {
        byte[] bytes = pool.bytes(name);
        ClassNode cls = new ClassNode();
        // Code is kept, with only frames skipped, because the instructions are what is checked.
        new ClassReader(bytes).accept(cls, ClassReader.SKIP_FRAMES);
        String where = name.replace('/', '.');
        // superName is null only for java/lang/Object.
        if (cls.superName != null) type(cls, cls.superName, where + " extends");
        for (String i : cls.interfaces) type(cls, i, where + " implements");
        for (MethodNode mn : cls.methods) {
            String in = where + "." + mn.name;
            for (AbstractInsnNode insn : mn.instructions) {
                if (insn instanceof MethodInsnNode mi) method(cls, mi, in);
                else if (insn instanceof InvokeDynamicInsnNode indy) {
                    // Tags from H_INVOKEVIRTUAL upward are method handles; the lower tags are
                    // field handles and are not resolved here.
                    for (Object a : indy.bsmArgs) if (a instanceof Handle h && h.getTag() >= Opcodes.H_INVOKEVIRTUAL) method(cls, call(h), in);
                }
                else if (insn instanceof FieldInsnNode fi) field(cls, fi, in);
                else if (insn instanceof TypeInsnNode ti) type(cls, elementClass(ti.desc), in);
                else if (insn instanceof MultiANewArrayInsnNode ma) type(cls, elementClass(ma.desc), in);
                else if (insn instanceof LdcInsnNode ldc && ldc.cst instanceof Type t && t.getSort() != Type.METHOD) {
                    type(cls, Types.className(t), in);
                }
            }
        }
        // Only a class that can be instantiated must implement every inherited abstract method.
        if ((cls.access & (Opcodes.ACC_ABSTRACT | Opcodes.ACC_INTERFACE)) == 0) abstracts(cls, where);
    }

    private static String elementClass(String desc) {
        // A type instruction holds an internal name for a class but a descriptor for an array,
        // e.g. [Ljava/lang/String;, so only the array form is parsed.
        return desc.startsWith("[") ? Types.className(Type.getType(desc)) : desc;
    }

    private void type(ClassNode from, String name, String where) {
        if (name == null) return;
        ClassNode node = pool.node(name);
        if (node == null) {
            problems.add(where + ": no class " + name);
            return;
        }
        // A non-public class is reachable only from its own package; from elsewhere it is queued
        // with the "" marker that stands for the class itself.
        if ((node.access & Opcodes.ACC_PUBLIC) == 0 && !samePackage(from.name, name)) open(name, "");
    }

    /** A method reference as the call it makes. */
    private static MethodInsnNode call(Handle h) {
        int op = switch (h.getTag()) {
            case Opcodes.H_INVOKESTATIC -> Opcodes.INVOKESTATIC;
            case Opcodes.H_INVOKEINTERFACE -> Opcodes.INVOKEINTERFACE;
            case Opcodes.H_INVOKEVIRTUAL -> Opcodes.INVOKEVIRTUAL;
            // Covers both H_INVOKESPECIAL and H_NEWINVOKESPECIAL, since field tags never reach
            // this method.
            default -> Opcodes.INVOKESPECIAL;
        };
        return new MethodInsnNode(op, h.getOwner(), h.getName(), h.getDesc(), h.isInterface());
    }

    private void method(ClassNode from, MethodInsnNode mi, String where) {
        // Calls on array types, such as clone on an int[], have no class file to resolve.
        if (mi.owner.startsWith("[")) return;
        type(from, mi.owner, where);
        // A missing owner has already been reported by type, so resolution is not attempted.
        if (!pool.exists(mi.owner)) return;
        ClassPool.Found<MethodNode> found = pool.method(mi.owner, mi.name, mi.desc);
        if (found == null) {
            problems.add(where + ": no method " + mi.owner + "." + mi.name + mi.desc);
            return;
        }
        boolean isStatic = (found.member().access & Opcodes.ACC_STATIC) != 0;
        boolean itf = pool.isInterface(mi.owner);
        String what = where + ": " + mi.owner + "." + mi.name + mi.desc;
        // Flags both directions: invokestatic of an instance method and an instance call of a
        // static one.
        if ((mi.getOpcode() == Opcodes.INVOKESTATIC) != isStatic) problems.add(what + ": static/instance mismatch");
        if (mi.getOpcode() == Opcodes.INVOKEINTERFACE && !itf) problems.add(what + ": invokeinterface on a class");
        if (mi.getOpcode() == Opcodes.INVOKEVIRTUAL && itf) problems.add(what + ": invokevirtual on an interface");
        // For invokestatic and invokespecial the interface flag must agree with the owner's kind;
        // for the other two the opcode itself carries it and is checked just above.
        if (mi.itf != itf && mi.getOpcode() != Opcodes.INVOKEVIRTUAL && mi.getOpcode() != Opcodes.INVOKEINTERFACE) {
            problems.add(what + ": interface flag mismatch");
        }
        // Access is judged against the declaring class that resolution found, not the owner named
        // in the instruction.
        access(from, found.owner(), found.member().access, mi.name + mi.desc);
    }

    private void field(ClassNode from, FieldInsnNode fi, String where) {
        type(from, fi.owner, where);
        if (!pool.exists(fi.owner)) return;
        ClassPool.Found<FieldNode> found = pool.field(fi.owner, fi.name, fi.desc);
        if (found == null) {
            problems.add(where + ": no field " + fi.owner + "." + fi.name + " " + fi.desc);
            return;
        }
        boolean isStatic = (found.member().access & Opcodes.ACC_STATIC) != 0;
        boolean staticInsn = fi.getOpcode() == Opcodes.GETSTATIC || fi.getOpcode() == Opcodes.PUTSTATIC;
        if (isStatic != staticInsn) problems.add(where + ": " + fi.owner + "." + fi.name + ": static/instance mismatch");
        access(from, found.owner(), found.member().access, fi.name + ":" + fi.desc);
        boolean put = fi.getOpcode() == Opcodes.PUTFIELD || fi.getOpcode() == Opcodes.PUTSTATIC;
        // A write to a final field from outside its declaring class is queued so the field loses
        // final; the declaring class's own writes pass as they are.
        if (put && (found.member().access & Opcodes.ACC_FINAL) != 0 && !found.owner().equals(from.name)) {
            open(found.owner(), fi.name + ":" + fi.desc);
        }
    }

    private void access(ClassNode from, String owner, int access, String member) {
        // && binds tighter than ||, so the check ends for members of the caller's own class, or of
        // an app class in the caller's nest.
        if (owner.equals(from.name) || app.contains(owner) && isNest(from, owner)) return;
        ClassNode ownerNode = pool.node(owner);
        // ownerNode is not null, because resolution found the member in that class.
        if ((ownerNode.access & Opcodes.ACC_PUBLIC) == 0 && !samePackage(from.name, owner)) open(owner, "");
        if ((access & Opcodes.ACC_PUBLIC) != 0) return;
        // A private member used from another class is opened whatever the package.
        if ((access & Opcodes.ACC_PRIVATE) != 0) {
            open(owner, member);
        } else if (!samePackage(from.name, owner)) {
            // A protected member from another package passes when the caller is a subtype of the
            // declaring class; a package-private one is opened.
            if ((access & Opcodes.ACC_PROTECTED) != 0 && pool.isSubtype(from.name, owner)) return;
            open(owner, member);
        }
    }

    private boolean isNest(ClassNode from, String owner) {
        // The nest key is the name before the first '$', e.g. a/B$C and a/B$D both give a/B, while
        // a/B and a/BC differ.
        String a = from.name.contains("$") ? from.name.substring(0, from.name.indexOf('$')) : from.name;
        String b = owner.contains("$") ? owner.substring(0, owner.indexOf('$')) : owner;
        return a.equals(b);
    }

    private void open(String cls, String member) {
        // App classes are not patched here; a need on one of them becomes a problem.
        if (app.contains(cls)) {
            problems.add("our class " + cls + " needs " + (member.isEmpty() ? "to be public" : member + " to be accessible"));
            return;
        }
        // Members accumulate per class in first-seen order; the key form matches what open(byte[],
        // ...) looks up.
        toOpen.computeIfAbsent(cls, k -> new LinkedHashSet<>()).add(member);
    }

    private static boolean samePackage(String a, String b) {
        return ClassPool.packageOf(a).equals(ClassPool.packageOf(b));
    }

    /** Abstract methods of the supertypes that nothing implements. */
    private void abstracts(ClassNode cls, String where) {
        // seen holds name plus descriptor, so each abstract method is checked once, e.g. one
        // declared by two interfaces gives a single line.
        Set<String> seen = new HashSet<>();
        for (String s : pool.supertypes(cls.name)) {
            ClassNode node = pool.node(s);
            // supertypes lists names even without a class file, which makes a missing supertype
            // visible here.
            if (node == null) {
                problems.add(where + ": no supertype " + s);
                continue;
            }
            for (MethodNode m : node.methods) {
                if ((m.access & Opcodes.ACC_ABSTRACT) == 0 || !seen.add(m.name + m.desc)) continue;
                if (!implemented(cls.name, m.name, m.desc)) {
                    problems.add(where + ": leaves abstract " + s.replace('/', '.') + "." + m.name + m.desc + " unimplemented");
                }
            }
        }
    }

    private boolean implemented(String cls, String name, String desc) {
        // The first instance method with the name and descriptor on the superclass chain decides:
        // concrete means implemented, abstract means a redeclaration that no interface default
        // replaces.
        for (String c = cls; c != null; ) {
            ClassNode node = pool.node(c);
            if (node == null) break;
            for (MethodNode m : node.methods) {
                if (m.name.equals(name) && m.desc.equals(desc) && (m.access & Opcodes.ACC_STATIC) == 0) {
                    return (m.access & Opcodes.ACC_ABSTRACT) == 0;
                }
            }
            c = node.superName;
        }
        // Failing that, a non-abstract, non-static interface method, a default, counts as the
        // implementation.
        for (String s : pool.supertypes(cls)) {
            if (!pool.isInterface(s)) continue;
            for (MethodNode m : pool.node(s).methods) {
                if (m.name.equals(name) && m.desc.equals(desc) && (m.access & (Opcodes.ACC_ABSTRACT | Opcodes.ACC_STATIC)) == 0) return true;
            }
        }
        return false;
    }

    /** The class with the named members (and, for "", itself) public; a written final field loses final. */
    private static byte[] open(byte[] bytes, String name, Set<String> members) {
        // Flags 0 recompute neither frames nor maxima: only access flags change and the code is
        // copied as read.
        ClassWriter cw = new ClassWriter(0);
        new ClassReader(bytes).accept(new ClassVisitor(Opcodes.ASM9, cw) {
            @Override
            public void visit(int version, int access, String n, String signature, String superName, String[] interfaces) {
                // The class itself is made public when the "" marker is among its members.
                super.visit(version, members.contains("") ? pub(access) : access, n, signature, superName, interfaces);
            }

            @Override
            public void visitInnerClass(String n, String outerName, String innerName, int access) {
                // The InnerClasses entry for this class carries its own access flags, so it is
                // widened along with the class.
                super.visitInnerClass(n, outerName, innerName, n.equals(name) && members.contains("") ? pub(access) : access);
            }

            @Override
            public FieldVisitor visitField(int access, String n, String descriptor, String signature, Object value) {
                // Fields are keyed name:descriptor, the form field() queues, and lose final as
                // they become public.
                if (members.contains(n + ":" + descriptor)) access = pub(access) & ~Opcodes.ACC_FINAL;
                return super.visitField(access, n, descriptor, signature, value);
            }

            @Override
            public MethodVisitor visitMethod(int access, String n, String descriptor, String signature, String[] exceptions) {
                // Methods are keyed name plus descriptor, the form method() passes to access.
                if (members.contains(n + descriptor)) access = pub(access);
                return super.visitMethod(access, n, descriptor, signature, exceptions);
            }
        }, 0);
        return cw.toByteArray();
    }

    private static int pub(int access) {
        // Clears private and protected before adding public, e.g. protected final (0x14) becomes
        // public final (0x11).
        return (access & ~(Opcodes.ACC_PRIVATE | Opcodes.ACC_PROTECTED)) | Opcodes.ACC_PUBLIC;
    }
}
