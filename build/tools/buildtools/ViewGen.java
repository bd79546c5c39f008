/*
 * Builds the compile view from mapping.txt and the library classes. main reads the mapping, makes
 * a ClassPool from the library path without the compiler's output folder, and lets Model group the
 * aliases into chains. It then clears the view folder and, for each chain, writes one stub class
 * per alias from alias(). When a chain needs a shadow, it also writes a rewritten copy of the real
 * class from shadow(), together with that class's nested classes. signature, typeVariables and
 * valid rework generic signatures so that the rewritten copies still load in javac.
 */
package buildtools;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassVisitor;
import org.objectweb.asm.ClassWriter;
import org.objectweb.asm.FieldVisitor;
import org.objectweb.asm.MethodVisitor;
import org.objectweb.asm.Opcodes;
import org.objectweb.asm.Type;
import org.objectweb.asm.tree.ClassNode;

/**
 * Writes the compile view: one class per alias of mapping.txt with its members under the names the
 * sources use (stub bodies, everything public), and for the "above" chains a copy of the real class
 * placed under its aliases. javac and kotlinc compile against it; Remap reads the result back.
 *
 * <p>Arguments: mapping.txt, the view folder to write, the library classes folder, the compiler's
 * output folder, the compile class path.
 */
public final class ViewGen {
    public static void main(String[] args) throws Exception {
        Mapping mapping = Mapping.read(Path.of(args[0]));
        Path out = Path.of(args[1]);
        // The argument order differs from the parameter order: args[2] holds the library classes,
        // args[4] the class path and args[3] the output folder to leave out.
        ClassPool real = new ClassPool(realPath(args[2], args[4], args[3]));
        Model model = new Model(mapping, real);
        // Clearing the folder first keeps classes from an earlier run, such as those of aliases
        // since removed, out of this view.
        deleteTree(out);
        int written = 0;
        for (Model.Chain chain : model.chains.values()) {
            for (int i = 0; i < chain.aliases.size(); i++) {
                write(out, chain.aliases.get(i).name, alias(model, chain, i));
                written++;
            }
            if (chain.shadow()) {
                write(out, chain.real, shadow(model, chain));
                written++;
                // kotlinc looks for a nested class beside its outer class: copy the real ones the view doesn't write
                for (var ic : model.real.node(chain.real).innerClasses) {
                    // A nested class is copied as-is only when this real class is its outer class
                    // and no chain writes it under that name.
                    if (chain.real.equals(ic.outerName) && !model.chains.containsKey(ic.name)) write(out, ic.name, model.real.bytes(ic.name));
                }
            }
        }
        // Problems are reported, but they do not stop the run or change what was written.
        for (String p : model.problems) System.err.println("mapping: " + p);
        if (System.getenv("NAMEMAP_VERBOSE") != null) for (String m : mapping.merged) System.err.println("merged: " + m);
        System.out.println("view: " + written + " classes for " + mapping.aliases.size() + " aliases of "
                + model.chains.size() + " classes");
    }

    /** The library class path without the compiler's output folder (which holds the view and our classes). */
    static List<String> realPath(String libClasses, String classPath, String outputDir) {
        List<String> path = new ArrayList<>();
        path.add(libClasses);
        for (String e : ClassPool.split(classPath)) {
            // Empty entries and the output folder, compared as absolute paths, are dropped so the
            // pool does not see view classes from a previous build.
            if (e.isEmpty() || Path.of(e).toAbsolutePath().equals(Path.of(outputDir).toAbsolutePath())) continue;
            path.add(e);
        }
        return path;
    }

    static void deleteTree(Path dir) throws java.io.IOException {
        if (!Files.exists(dir)) return;
        try (var walk = Files.walk(dir)) {
            // Reverse order lists children before their parents, so each directory is already
            // empty when it is deleted.
            for (Path p : walk.sorted(java.util.Comparator.reverseOrder()).toList()) Files.delete(p);
        }
    }

    private static void write(Path out, String name, byte[] bytes) throws java.io.IOException {
        Path file = out.resolve(name + ".class");
        // Internal names hold slashes, so a/b/C becomes out/a/b/C.class, and its package folders
        // are created first.
        Files.createDirectories(file.getParent());
        Files.write(file, bytes);
    }

    private static byte[] alias(Model model, Model.Chain chain, int index) {
        Mapping.Alias alias = chain.aliases.get(index);
        boolean last = index == chain.aliases.size() - 1;
        // Chains for the sources' own classes or for Object have no real class to link to. Their
        // supertypes come from the alias's view.supertypes note and otherwise default to Object.
        boolean standalone = chain.own || chain.real.equals(Model.OBJECT);
        ClassNode realNode = standalone ? null : model.real.node(chain.real);
        String superName = Model.OBJECT;
        List<String> interfaces = new ArrayList<>();
        if (standalone) {
            Map<String, String> sup = alias.notes.get("view.supertypes");
            if (sup != null) {
                if (sup.get("super") != null) superName = Mapping.internal(sup.get("super"));
                for (String i : Args.tokens(sup.get("interfaces"))) interfaces.add(Mapping.internal(i));
            }
        } else if (!last) {
            String next = chain.aliases.get(index + 1).name;
            if (chain.asClass) superName = next;
            else interfaces.add(next);
        } else if (chain.below) {
            if (chain.realInterface) interfaces.add(chain.real);
            else superName = chain.real;
        } else {
            if (!chain.realInterface) superName = realNode.superName;
            interfaces.addAll(realNode.interfaces);
        }
        // Standalone aliases are always written as classes, even when the chain is not asClass.
        boolean itf = !chain.asClass && !standalone;
        // Flags 0 means ASM computes neither frames nor maxes, so stub has to supply its maxs
        // itself.
        ClassWriter cw = new ClassWriter(0);
        cw.visit(Opcodes.V1_8, Opcodes.ACC_PUBLIC | (itf ? Opcodes.ACC_INTERFACE | Opcodes.ACC_ABSTRACT : Opcodes.ACC_SUPER),
                alias.name, null, superName, interfaces.toArray(new String[0]));
        // kotlinc reads nested classes by the InnerClasses entries of the classes that name them
        java.util.Set<String> named = new java.util.HashSet<>(interfaces);
        // Every class the header or a member descriptor names is collected so that its
        // InnerClasses entry can be copied. className gives null for primitives, and innerEntry
        // skips null.
        named.add(superName);
        for (Model.ViewMember vm : model.viewMembers.get(alias.name).values()) {
            Type t = Type.getType(vm.viewDesc);
            if (vm.field) named.add(Types.className(t));
            else {
                named.add(Types.className(t.getReturnType()));
                for (Type p : t.getArgumentTypes()) named.add(Types.className(p));
            }
        }
        for (String n : named) innerEntry(model.real, cw, n);
        for (Model.ViewMember vm : model.viewMembers.get(alias.name).values()) {
            String name = vm.mapped != null ? vm.mapped.shrunk : vm.name;
            if (vm.field) {
                int access = Opcodes.ACC_PUBLIC | (vm.isStatic ? Opcodes.ACC_STATIC : 0) | (itf ? Opcodes.ACC_FINAL : 0);
                // Interfaces may hold only public static final fields, so instance fields are
                // dropped there and static ones get ACC_FINAL.
                if (itf && !vm.isStatic) continue;
                FieldVisitor fv = cw.visitField(access, name, vm.viewDesc, null, null);
                fv.visitEnd();
            } else {
                // Interfaces cannot declare constructors, so <init> is skipped for them.
                if (name.equals("<init>") && itf) continue;
                stub(cw, Opcodes.ACC_PUBLIC | (vm.isStatic ? Opcodes.ACC_STATIC : 0) | (vm.varargs ? Opcodes.ACC_VARARGS : 0),
                        name, vm.viewDesc, vm.signature, vm.exceptions.toArray(new String[0]));
            }
        }
        cw.visitEnd();
        return cw.toByteArray();
    }

    /** Copies a nested class's own InnerClasses entry (from the real class) into the class being written. */
    private static void innerEntry(ClassPool pool, ClassVisitor cv, String name) {
        // Only names containing '$' are treated as nested, and a name the pool lacks adds no
        // entry.
        if (name == null || !name.contains("$")) return;
        ClassNode node = pool.node(name);
        if (node == null) return;
        for (var ic : node.innerClasses) {
            // Only the nested class's own entry is copied, not the entries for classes nested
            // inside it.
            if (ic.name.equals(name)) cv.visitInnerClass(ic.name, ic.outerName, ic.innerName, ic.access);
        }
    }

    /**
     * This short form, without generic signature or exceptions, is used for members added to
     * shadow classes.
     */
    private static void stub(ClassVisitor cv, int access, String name, String desc) {
        stub(cv, access, name, desc, null, null);
    }

    private static void stub(ClassVisitor cv, int access, String name, String desc, String signature, String[] exceptions) {
        MethodVisitor mv = cv.visitMethod(access, name, desc, signature, exceptions);
        mv.visitCode();
        // The body is aconst_null then athrow, which needs one stack slot and verifies for any
        // return type without producing a value.
        mv.visitInsn(Opcodes.ACONST_NULL);
        mv.visitInsn(Opcodes.ATHROW);
        // ASM packs the argument size above the low two bits and counts the implicit this, so
        // (JLjava/lang/String;)V gives 1+2+1 = 4 locals; a static method gets one slot to spare.
        int locals = Type.getArgumentsAndReturnSizes(desc) >> 2;
        mv.visitMaxs(1, locals);
        mv.visitEnd();
    }

    /** The real class, public and open, with its supertypes moved to the top of its aliases' chain. */
    private static byte[] shadow(Model model, Model.Chain chain) {
        byte[] bytes = model.real.bytes(chain.real);
        ClassWriter cw = new ClassWriter(0);
        // An interface in an asClass chain becomes an abstract class so that it can extend the
        // first alias.
        boolean toClass = chain.asClass && chain.realInterface;
        String first = chain.aliases.isEmpty() ? null : chain.aliases.get(0).name;
        Map<String, Model.ViewMember> extra = model.viewMembers.get(chain.real);
        new ClassReader(bytes).accept(new ClassVisitor(Opcodes.ASM9, cw) {
            @Override
            public void visit(int version, int access, String name, String signature, String superName, String[] interfaces) {
                int a = open(access);
                String sup = superName;
                String[] itfs;
                // With no aliases, the real supertypes are kept unchanged.
                if (first == null) {
                    itfs = interfaces;
                } else if (toClass) {
                    a = (a & ~Opcodes.ACC_INTERFACE) | Opcodes.ACC_ABSTRACT | Opcodes.ACC_SUPER;
                    sup = first;
                    itfs = new String[0];
                } else if (chain.realInterface) {
                    // A real interface keeps the first alias as its only superinterface, while a
                    // real class (the else branch) extends the first alias and drops its own
                    // interfaces.
                    itfs = new String[] {first};
                } else {
                    sup = first;
                    itfs = new String[0];
                }
                // The class's type variables must be recorded here, because ClassReader calls
                // visit before any field or method and valid checks member signatures against
                // them.
                classVars = typeVariables(signature);
                // The version is raised to at least 8, like the alias stubs. The generic signature
                // keeps its type parameters but names the new supertypes.
                super.visit(Math.max(version, Opcodes.V1_8), a, name, signature(signature, sup, itfs), sup, itfs);
            }

            @Override
            public void visitInnerClass(String name, String outerName, String innerName, int access) {
                // The class's own InnerClasses entry carries the nested access flags that
                // compilers read, so it is opened and converted just like the header.
                if (name.equals(chain.real)) {
                    access = open(access);
                    if (toClass) access = (access & ~Opcodes.ACC_INTERFACE) | Opcodes.ACC_ABSTRACT;
                }
                super.visitInnerClass(name, outerName, innerName, access);
            }

            java.util.Set<String> classVars = java.util.Set.of();

            @Override
            public void visitSource(String source, String debug) {
                super.visitSource(source, debug);
            }

            @Override
            public FieldVisitor visitField(int access, String name, String descriptor, String signature, Object value) {
                // A signature that names an undeclared type variable becomes null, so the member
                // is seen only through its erased descriptor.
                return super.visitField(open(access), name, descriptor, valid(signature, classVars), value);
            }

            @Override
            public MethodVisitor visitMethod(int access, String name, String descriptor, String signature, String[] exceptions) {
                return super.visitMethod(open(access), name, descriptor, valid(signature, classVars), exceptions);
            }

            @Override
            public void visitEnd() {
                // View members listed under the real class's name are added only where the class
                // lacks them. Methods are matched by name plus descriptor and fields by name
                // alone, and the ':' suffix keeps the two kinds of key apart.
                if (extra != null) {
                    ClassNode node = model.real.node(chain.real);
                    java.util.Set<String> own = new java.util.HashSet<>();
                    for (var mn : node.methods) own.add(mn.name + mn.desc);
                    for (var fn : node.fields) own.add(fn.name + ":");
                    for (Model.ViewMember vm : extra.values()) {
                        if (own.contains(vm.mapped.shrunk + (vm.field ? ":" : vm.viewDesc))) continue;
                        if (vm.field) {
                            cv.visitField(Opcodes.ACC_PUBLIC | (vm.isStatic ? Opcodes.ACC_STATIC : 0), vm.mapped.shrunk, vm.viewDesc, null, null).visitEnd();
                        } else {
                            stub(cv, Opcodes.ACC_PUBLIC | (vm.isStatic ? Opcodes.ACC_STATIC : 0), vm.mapped.shrunk, vm.viewDesc);
                        }
                    }
                }
                super.visitEnd();
            }
        }, 0);  // the code stays: kotlinc inlines the libraries' inline functions from these classes
        return cw.toByteArray();
    }

    /** The class's generic signature with its type parameters kept and its supertypes replaced (raw). */
    static String signature(String signature, String superName, String[] interfaces) {
        // With no signature, or one without type parameters, the result is null and the class gets
        // no generic signature.
        if (signature == null || !signature.startsWith("<")) return null;
        int depth = 0;
        int end = 0;
        // Counting depth finds the '>' that closes the type parameter list past nested bounds. For
        // example, "<T:Ljava/lang/Object;>Ljava/util/AbstractList<TT;>;" with super a/B and no
        // interfaces becomes "<T:Ljava/lang/Object;>La/B;".
        for (int i = 0; i < signature.length(); i++) {
            char c = signature.charAt(i);
            if (c == '<') depth++;
            else if (c == '>' && --depth == 0) {
                end = i + 1;
                break;
            }
        }
        StringBuilder sb = new StringBuilder(signature.substring(0, end));
        sb.append('L').append(superName == null ? Model.OBJECT : superName).append(';');
        for (String i : interfaces) sb.append('L').append(i).append(';');
        return sb.toString();
    }

    /** The type variables a (class or method) signature declares. */
    static java.util.Set<String> typeVariables(String signature) {
        java.util.Set<String> vars = new java.util.HashSet<>();
        if (signature == null || !signature.startsWith("<")) return vars;
        // Only formal type parameters are collected, so a method signature yields its own
        // variables and not the class's.
        new org.objectweb.asm.signature.SignatureReader(signature).accept(new org.objectweb.asm.signature.SignatureVisitor(Opcodes.ASM9) {
            @Override
            public void visitFormalTypeParameter(String name) {
                vars.add(name);
            }
        });
        return vars;
    }

    /** The signature, or null where it uses a type variable nobody declares (javac rejects such class files). */
    static String valid(String signature, java.util.Set<String> classVars) {
        if (signature == null) return null;
        java.util.Set<String> declared = new java.util.HashSet<>(classVars);
        declared.addAll(typeVariables(signature));
        // ok is a one-element array so that the anonymous visitor can clear it.
        boolean[] ok = {true};
        var visitor = new org.objectweb.asm.signature.SignatureVisitor(Opcodes.ASM9) {
            @Override
            public void visitTypeVariable(String name) {
                if (!declared.contains(name)) ok[0] = false;
            }
        };
        var reader = new org.objectweb.asm.signature.SignatureReader(signature);
        // Class and method signatures start with '<' or '('; anything else, such as a field's
        // signature, is read as a single type.
        if (signature.startsWith("<") || signature.startsWith("(")) reader.accept(visitor);
        else reader.acceptType(visitor);
        return ok[0] ? signature : null;
    }

    private static int open(int access) {
        // For example, 0x0012 (private final) becomes 0x0001 (public), while the static, abstract
        // and interface flags pass through unchanged.
        return (access & ~(Opcodes.ACC_PRIVATE | Opcodes.ACC_PROTECTED | Opcodes.ACC_FINAL)) | Opcodes.ACC_PUBLIC;
    }
}
