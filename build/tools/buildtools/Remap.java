/*
 * Rewrites the classes compiled against an alias view so that their bytecode names real library
 * classes and members. main collects the app classes (class files in the output folder that exist
 * in neither the view nor the library folder), runs findRenames over all of them, and then
 * rewrites each one. For each instruction, resolve decides what a member reference stands for;
 * method, constructor, field and handle then replace the instruction, add casts, or add synthetic
 * bridge methods to the calling class. Afterwards the view classes leave the output folder and
 * LinkCheck runs. Problems from the mapping, the rewrite and the check are printed together, and
 * any problem gives exit status 1.
 */
package buildtools;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassWriter;
import org.objectweb.asm.Handle;
import org.objectweb.asm.Opcodes;
import org.objectweb.asm.Type;
import org.objectweb.asm.commons.ClassRemapper;
import org.objectweb.asm.commons.SimpleRemapper;
import org.objectweb.asm.tree.AbstractInsnNode;
import org.objectweb.asm.tree.ClassNode;
import org.objectweb.asm.tree.FieldInsnNode;
import org.objectweb.asm.tree.FieldNode;
import org.objectweb.asm.tree.InsnList;
import org.objectweb.asm.tree.InsnNode;
import org.objectweb.asm.tree.InvokeDynamicInsnNode;
import org.objectweb.asm.tree.LdcInsnNode;
import org.objectweb.asm.tree.MethodInsnNode;
import org.objectweb.asm.tree.MethodNode;
import org.objectweb.asm.tree.TypeInsnNode;
import org.objectweb.asm.tree.VarInsnNode;

/**
 * Reads the classes compiled against the view back to the real names: each member the sources call
 * under an alias becomes the real member (with what the mapping notes say R8 did undone), methods
 * that override a mapped member get the real name, every alias type becomes its real class. Then
 * the view is taken out of the output folder (the real classes it shadowed come back), and the link
 * check runs (LinkCheck), opening library members that the inlined code reaches.
 *
 * <p>Arguments: mapping.txt, the view folder, the library classes folder, the output folder, the
 * compile class path.
 */
public final class Remap {
    final Model model;
    final ClassPool viewPool;   // the classes as compiled: ours, the view, the libraries
    final ClassPool realPool;   // the libraries and our rewritten classes
    /**
     * Filled by findRenames before any rewrite starts. Read by rewrite for the declaring class,
     * and by resolve for calls that reach an app method through any subtype.
     */
    final Map<String, String> renames = new HashMap<>();          // owner.name+desc -> new name
    /**
     * Overrides of a mapped member that carries a remap.args note; rewrite gives each one an
     * overrideBridge instead of renaming it.
     */
    final Map<String, Model.ViewMember> reordered = new HashMap<>(); // owner.name+desc -> the mapped member it overrides
    /**
     * Per-call failures, recorded so that rewriting goes on; main prints them and exits with
     * status 1 if there are any.
     */
    final List<String> problems = new ArrayList<>();
    /**
     * Internal names without ".class", e.g. "a/b/C". These are the only classes that get
     * rewritten.
     */
    final java.util.Set<String> appClasses;

    Remap(Model model, ClassPool viewPool, ClassPool realPool, java.util.Set<String> appClasses) {
        this.model = model;
        this.viewPool = viewPool;
        this.realPool = realPool;
        this.appClasses = appClasses;
    }

    public static void main(String[] args) throws Exception {
        // The arguments are taken by position: 0 mapping, 1 view folder, 2 library folder, 3
        // output folder, 4 compile class path.
        Mapping mapping = Mapping.read(Path.of(args[0]));
        Path view = Path.of(args[1]);
        Path lib = Path.of(args[2]);
        Path out = Path.of(args[3]);
        List<String> realPath = ViewGen.realPath(args[2], args[4], args[3]);
        ClassPool realPool = new ClassPool(realPath);
        // The model is given its own ClassPool instance, not realPool, which later receives the
        // rewritten classes through override.
        Model model = new Model(mapping, new ClassPool(realPath));
        List<String> viewPath = new ArrayList<>();
        // The output folder is listed ahead of the real path, so this pool holds the classes as
        // compiled, including the view copies placed in out.
        viewPath.add(out.toString());
        viewPath.addAll(realPath);
        ClassPool viewPool = new ClassPool(viewPath);

        java.util.Set<String> app = new java.util.TreeSet<>();
        try (var walk = Files.walk(out)) {
            for (Path p : walk.filter(f -> f.toString().endsWith(".class")).toList()) {
                // Backslashes are replaced so the relative path matches internal class names on
                // Windows as well.
                String rel = out.relativize(p).toString().replace('\\', '/');
                if (Files.exists(view.resolve(rel)) || Files.exists(lib.resolve(rel))) continue;
                // Removes the 6 characters of ".class", so "a/b/C.class" becomes "a/b/C".
                app.add(rel.substring(0, rel.length() - 6));
            }
        }
        Remap remap = new Remap(model, viewPool, realPool, app);
        // Every class is scanned before any is rewritten, because resolve looks up renames of
        // supertypes that may belong to other app classes.
        for (String name : app) remap.findRenames(name);
        // our classes' headers, rewritten, so that frames can be computed against the real hierarchy
        for (String name : app) realPool.override(name, remap.header(viewPool.bytes(name)));
        Map<String, byte[]> rewritten = new LinkedHashMap<>();
        // All classes are rewritten from the as-compiled bytes before any file in out is
        // overwritten.
        for (String name : app) rewritten.put(name, remap.rewrite(viewPool.bytes(name)));
        for (Map.Entry<String, byte[]> e : rewritten.entrySet()) {
            Files.write(out.resolve(e.getKey() + ".class"), e.getValue());
            // realPool gets the full rewritten class, which is what LinkCheck inspects.
            realPool.override(e.getKey(), e.getValue());
        }
        // the view leaves the output folder; the real classes it shadowed come back
        if (Files.exists(view)) try (var walk = Files.walk(view)) {
            for (Path p : walk.filter(f -> f.toString().endsWith(".class")).toList()) {
                String rel = view.relativize(p).toString().replace('\\', '/');
                Path target = out.resolve(rel);
                Path original = lib.resolve(rel);
                // A view class that shadowed a library class gets the library file back. One with
                // no library counterpart is deleted.
                if (Files.exists(original)) Files.copy(original, target, java.nio.file.StandardCopyOption.REPLACE_EXISTING);
                else Files.deleteIfExists(target);
            }
        }
        LinkCheck check = new LinkCheck(realPool, app, out);
        check.run(true);
        // Mapping problems get a "mapping: " prefix so they can be told apart from rewrite and
        // link-check problems.
        List<String> all = new ArrayList<>(model.problems.stream().map(p -> "mapping: " + p).toList());
        all.addAll(remap.problems);
        all.addAll(check.problems);
        for (String p : all) System.err.println(p);
        System.out.println("remap: " + app.size() + " classes rewritten, " + check.opened + " library classes opened, "
                + all.size() + " problems");
        if (!all.isEmpty()) System.exit(1);
    }

    // ------------------------------------------------------------------ renames of overriding methods

    void findRenames(String name) {
        // A class the pool cannot find is skipped silently. Static methods, private methods and
        // names starting with "<" (constructors, static initializers) never override, so they are
        // left out.
        ClassNode node = viewPool.node(name);
        if (node == null) return;
        for (MethodNode mn : node.methods) {
            if ((mn.access & (Opcodes.ACC_STATIC | Opcodes.ACC_PRIVATE)) != 0 || mn.name.startsWith("<")) continue;
            for (String s : viewPool.supertypes(name)) {
                // supertypes includes the class itself. Skipping it keeps a class's own
                // declarations from counting as overrides.
                if (s.equals(name)) continue;
                Map<String, Model.ViewMember> members = model.viewMembers.get(s);
                if (members == null) continue;
                Model.ViewMember vm = members.get(mn.name + mn.desc);
                // Only mapped instance methods matter; fields, static members and unmapped view
                // members cannot be overridden under a new name.
                if (vm == null || vm.mapped == null || vm.isStatic || vm.field) continue;
                if (vm.mapped.note("remap.args") != null) {
                    // A mapped member that reorders arguments cannot be matched by renaming alone,
                    // so it is left for overrideBridge in rewrite.
                    reordered.put(name + "." + mn.name + mn.desc, vm);
                } else if (!vm.name.equals(mn.name)) {
                    // When the alias name already equals the real name, nothing is recorded.
                    renames.put(name + "." + mn.name + mn.desc, vm.name);
                }
                // The first supertype that has a matching mapped member decides, even when nothing
                // was recorded for it.
                break;
            }
        }
    }

    // ------------------------------------------------------------------ resolution

    /** What a member reference of the compiled code stands for: a view member, a rename, or null (unchanged). */
    Object resolve(String owner, String name, String desc, boolean field) {
        // View fields are keyed by name plus ":" with no descriptor. The descriptor is then
        // checked separately against viewDesc (and in the supertype walk also against desc).
        String key = field ? name + ":" : name + desc;
        Map<String, Model.ViewMember> own = model.viewMembers.get(owner);
        // This branch runs only when the owner is an alias type or a class with view members.
        if (model.typeMap.containsKey(owner) || own != null) {
            if (own != null) {
                Model.ViewMember vm = own.get(key);
                // Only mapped members are returned here. An unmapped own member falls through to
                // the real-class lookup and the supertype walk.
                if (vm != null && vm.mapped != null && (!field || vm.viewDesc.equals(desc))) return vm;
            }
            Model.Chain chain = model.chainOf(owner);
            // For an alias chain that is not its own class and does not end at Object, the
            // reference may be a real member shown under the view's types; identity looks for it
            // on the real class.
            if (chain != null && !chain.own && !chain.real.equals(Model.OBJECT)) {
                Model.ViewMember id = identity(chain.real, name, desc, field);
                if (id != null) return id;
            }
        }
        for (String s : viewPool.supertypes(owner)) {
            Map<String, Model.ViewMember> members = model.viewMembers.get(s);
            if (members != null) {
                Model.ViewMember vm = members.get(key);
                // Unlike the first lookup, a member found on a supertype is returned even when it
                // is unmapped, and a field also matches by its real descriptor.
                if (vm != null && (!field || vm.viewDesc.equals(desc) || vm.desc.equals(desc))) return vm;
            }
            if (appClasses.contains(s)) {
                ClassNode node = viewPool.node(s);
                if (field) {
                    // A field declared by an app class stays as written. The walk stops here so
                    // that a same-named view field further up is not used.
                    for (FieldNode f : node.fields) if (f.name.equals(name) && f.desc.equals(desc)) return null;
                } else {
                    for (MethodNode m : node.methods) {
                        if (m.name.equals(name) && m.desc.equals(desc)) {
                            // An app method stops the walk and yields its rename, or null when
                            // findRenames recorded none.
                            return renames.get(s + "." + name + desc);
                        }
                    }
                }
            } else if (!model.typeMap.containsKey(s)) {
                ClassNode node = viewPool.node(s);
                if (node == null) continue;
                boolean declared = false;
                if (field) {
                    for (FieldNode f : node.fields) declared |= f.name.equals(name) && f.desc.equals(desc);
                } else {
                    for (MethodNode m : node.methods) declared |= m.name.equals(name) && m.desc.equals(desc);
                }
                if (!declared) continue;
                // a real member reached through an alias whose type becomes Object: the declaring class owns the call
                return Model.OBJECT.equals(model.typeMap.get(owner)) && !s.equals(Model.OBJECT) ? new Owner(s) : null;
            }
        }
        return null;
    }

    /** A real member of {@code real} (or its supertypes) that the view shows as {@code name desc}. */
    Model.ViewMember identity(String real, String name, String desc, boolean field) {
        if (field) {
            // Fields are matched by name and by either the real descriptor or its view form. The
            // result has no mapped member, and its viewDesc is the code's desc.
            for (String s : realPool.supertypes(real)) {
                ClassNode node = realPool.node(s);
                if (node == null) continue;
                for (FieldNode f : node.fields) {
                    if (f.name.equals(name) && (f.desc.equals(desc) || model.viewFieldDesc(f.desc).equals(desc))) {
                        return new Model.ViewMember(null, s, name, f.desc, true, (f.access & Opcodes.ACC_STATIC) != 0, desc, null);
                    }
                }
            }
            return null;
        }
        for (ClassPool.Found<MethodNode> f : realPool.methodsNamed(real, name)) {
            String d = f.member().desc;
            List<String> params = new ArrayList<>();
            for (Type t : Type.getArgumentTypes(d)) params.add(t.getDescriptor());
            // A constructor's view descriptor is built with a void return regardless of what the
            // real descriptor says.
            String vd = name.equals("<init>") ? model.viewMethodDesc(params, "V") : model.viewMethodDesc(params, Type.getReturnType(d).getDescriptor());
            if (d.equals(desc) || vd.equals(desc)) {
                // Constructors are not inherited, so only one declared by real itself counts.
                if (name.equals("<init>") && !f.owner().equals(real)) continue;
                boolean st = (f.member().access & Opcodes.ACC_STATIC) != 0;
                // A static method is called on its declaring class. An instance method keeps real
                // as owner so that virtual dispatch still applies.
                return new Model.ViewMember(null, st ? f.owner() : real, name, d, false, st, vd, params);
            }
        }
        return null;
    }

    /** A member the code reaches through a view-only alias, owned by this real class. */
    record Owner(String name) {
    }

    // ------------------------------------------------------------------ rewriting

    byte[] header(byte[] bytes) {
        // No frames or max sizes are computed, because SKIP_CODE leaves no code; only type names
        // are mapped through typeMap.
        ClassWriter cw = new ClassWriter(0);
        new ClassReader(bytes).accept(new ClassRemapper(cw, new SimpleRemapper(model.typeMap)), ClassReader.SKIP_CODE);
        return cw.toByteArray();
    }

    byte[] rewrite(byte[] bytes) {
        ClassNode node = new ClassNode();
        // The existing frames are read but never used: FramesWriter recomputes them from scratch.
        new ClassReader(bytes).accept(node, 0);
        List<MethodNode> added = new ArrayList<>();
        Map<String, String> bridges = new HashMap<>();
        // Bridges collected in added are appended after the loop, so they are not themselves
        // passed through rewriteCode.
        for (MethodNode mn : new ArrayList<>(node.methods)) {
            // The key uses the name as compiled, so it is taken before any rename.
            String key = node.name + "." + mn.name + mn.desc;
            String renamed = renames.get(key);
            if (renamed != null) mn.name = renamed;
            Model.ViewMember overridden = reordered.get(key);
            // renames and reordered never share a key (findRenames fills one or the other). A
            // reordered method keeps its name and gains a bridge with the real name.
            if (overridden != null) added.add(overrideBridge(node, mn, overridden));
            // Abstract and native methods have no instructions to rewrite.
            if (mn.instructions.size() > 0) rewriteCode(node, mn, added, bridges);
        }
        node.methods.addAll(added);
        // a bridge javac made between two aliases of one class has, under the real names, the method's own descriptor: drop it
        node.methods.removeIf(b -> (b.access & Opcodes.ACC_BRIDGE) != 0 && node.methods.stream().anyMatch(o -> o != b
                && (o.access & Opcodes.ACC_BRIDGE) == 0 && o.name.equals(b.name) && mapMethodDesc(o.desc).equals(mapMethodDesc(b.desc))));
        // The rewritten class headers already installed in realPool let FramesWriter compute
        // frames against real types.
        ClassWriter cw = new FramesWriter(realPool);
        try {
            node.accept(new ClassRemapper(cw, new SimpleRemapper(model.typeMap)));
        } catch (RuntimeException e) {
            String where = "";
            // On failure, each method is written again on its own to find which ones break, and
            // their names go into the exception message.
            for (MethodNode m : node.methods) {
                try {
                    m.accept(new ClassRemapper(new FramesWriter(realPool), new SimpleRemapper(model.typeMap)).visitMethod(m.access, m.name, m.desc, m.signature, null));
                } catch (RuntimeException inner) {
                    where += " " + m.name + m.desc;
                }
            }
            throw new IllegalStateException("rewriting " + node.name + where + ": " + e, e);
        }
        return cw.toByteArray();
    }

    private void rewriteCode(ClassNode cls, MethodNode mn, List<MethodNode> added, Map<String, String> bridges) {
        InsnList insns = mn.instructions;
        // Maps each matched constructor call to its NEW, for constructor to retarget or remove.
        Map<AbstractInsnNode, TypeInsnNode> news = News.match(insns);
        // Iterates over a snapshot array because the replacements below set, insert and remove
        // nodes in the live list.
        for (AbstractInsnNode insn : insns.toArray()) {
            if (insn instanceof MethodInsnNode mi) {
                Object r = resolve(mi.owner, mi.name, mi.desc, false);
                if (r == null) continue;
                if (r instanceof String renamed) {
                    mi.name = renamed;
                    continue;
                }
                if (r instanceof Owner o) {
                    boolean itf = realPool.isInterface(o.name());
                    // The opcode and the itf flag must agree with the new owner's kind: a class
                    // method on an interface owner has to become INVOKEINTERFACE.
                    if (mi.getOpcode() == Opcodes.INVOKEVIRTUAL && itf) mi.setOpcode(Opcodes.INVOKEINTERFACE);
                    mi.owner = o.name();
                    mi.itf = itf;
                    continue;
                }
                Model.ViewMember vm = (Model.ViewMember) r;
                try {
                    method(cls, mn, mi, vm, news.get(mi), added, bridges);
                } catch (RuntimeException e) {
                    // The instruction is left as compiled, and the failure is recorded with its
                    // caller and its target.
                    problems.add(cls.name + "." + mn.name + ": " + mi.owner + "." + mi.name + mi.desc + ": " + e.getMessage());
                }
            } else if (insn instanceof InvokeDynamicInsnNode indy) {
                for (int i = 0; i < indy.bsmArgs.length; i++) {
                    // Tags from H_INVOKEVIRTUAL upward are the method-handle kinds; field-access
                    // handles are left alone.
                    if (indy.bsmArgs[i] instanceof Handle h && h.getTag() >= Opcodes.H_INVOKEVIRTUAL) indy.bsmArgs[i] = handle(cls, mn, h);
                }
            } else if (insn instanceof FieldInsnNode fi) {
                Object r = resolve(fi.owner, fi.name, fi.desc, true);
                // Field failures are not caught here, so an exception from field propagates out of
                // rewrite.
                if (r instanceof Model.ViewMember vm) field(insns, fi, vm);
                else if (r instanceof Owner o) fi.owner = o.name();
            }
        }
    }

    /** A method reference (the sources' Owner::name) under the real names; one that needs a bridge is a problem. */
    private Handle handle(ClassNode cls, MethodNode mn, Handle h) {
        Object r = resolve(h.getOwner(), h.getName(), h.getDesc(), false);
        if (r == null) return h;
        // A renamed handle keeps its owner, tag and descriptor.
        if (r instanceof String renamed) return new Handle(h.getTag(), h.getOwner(), renamed, h.getDesc(), h.isInterface());
        if (r instanceof Owner o) {
            boolean itf = realPool.isInterface(o.name());
            // As with calls, a virtual handle whose new owner is an interface must use the
            // interface tag.
            int tag = h.getTag() == Opcodes.H_INVOKEVIRTUAL && itf ? Opcodes.H_INVOKEINTERFACE : h.getTag();
            return new Handle(tag, o.name(), h.getName(), h.getDesc(), itf);
        }
        Model.ViewMember vm = (Model.ViewMember) r;
        Mapping.Member m = vm.mapped;
        boolean plain = m == null || (m.note("remap.args") == null && m.note("remap.instance") == null && m.note("remap.receiver") == null);
        // A handle cannot hold reordered arguments or casts, so any note, or a real descriptor
        // different from the mapped one, is reported and the handle is kept.
        if (!plain || !vm.desc.equals(mapMethodDesc(h.getDesc()))) {
            problems.add(cls.name + "." + mn.name + ": method reference " + h.getOwner() + "::" + h.getName() + h.getDesc() + " needs a bridge");
            return h;
        }
        boolean itf = realPool.isInterface(vm.owner);
        // Constructors use newinvokespecial and super references keep invokespecial. Otherwise
        // static-ness comes from the mapping, or from the view member when the reference is
        // unmapped.
        int tag = vm.name.equals("<init>") ? Opcodes.H_NEWINVOKESPECIAL
                : h.getTag() == Opcodes.H_INVOKESPECIAL ? h.getTag()
                : (m == null ? vm.isStatic : model.isStaticMethod(m)) ? Opcodes.H_INVOKESTATIC
                : itf ? Opcodes.H_INVOKEINTERFACE : Opcodes.H_INVOKEVIRTUAL;
        return new Handle(tag, vm.owner, vm.name, vm.desc, itf);
    }

    private String mapType(String internal) {
        return model.typeMap.getOrDefault(internal, internal);
    }

    private String mapDesc(String desc) {
        return new SimpleRemapper(model.typeMap).mapDesc(desc);
    }

    private String mapMethodDesc(String desc) {
        return new SimpleRemapper(model.typeMap).mapMethodDesc(desc);
    }

    private int invokeOpcode(String owner, boolean isStatic) {
        if (isStatic) return Opcodes.INVOKESTATIC;
        return realPool.isInterface(owner) ? Opcodes.INVOKEINTERFACE : Opcodes.INVOKEVIRTUAL;
    }

    private MethodInsnNode invoke(String owner, String name, String desc, boolean isStatic) {
        return new MethodInsnNode(invokeOpcode(owner, isStatic), owner, name, desc, realPool.isInterface(owner));
    }

    private MethodInsnNode invoke(Signature s) {
        ClassPool.Found<MethodNode> f = realPool.method(s.owner(), s.name(), s.desc());
        // A note can name a method that is not in the real pool, such as one of our own classes;
        // then its static flag is read from the class as compiled.
        boolean st = f != null ? (f.member().access & Opcodes.ACC_STATIC) != 0 : appStatic(s);
        return invoke(s.owner(), s.name(), s.desc(), st);
    }

    private boolean appStatic(Signature s) {
        ClassNode node = viewPool.node(s.owner());
        if (node != null) for (MethodNode m : node.methods) if (m.name.equals(s.name()) && m.desc.equals(s.desc())) return (m.access & Opcodes.ACC_STATIC) != 0;
        // Reaching here means the named method exists in neither pool.
        throw new IllegalStateException("no method " + s);
    }

    /** A CHECKCAST to what the code expects, where the real member gives a wider type. */
    private AbstractInsnNode castTo(String expectedDesc, String actualDesc) {
        Type expected = Type.getType(expectedDesc);
        Type actual = Type.getType(actualDesc);
        // Primitive and void types (sorts below ARRAY) never get a cast, and neither does an
        // expected type of Object.
        if (expected.getSort() < Type.ARRAY || expected.equals(actual) || expected.getDescriptor().equals("Ljava/lang/Object;")) return null;
        // An array cast uses the descriptor as its operand, e.g. "[I"; a class cast uses the
        // internal name.
        String e = expected.getSort() == Type.ARRAY ? expected.getDescriptor() : expected.getInternalName();
        // Example: expected Ljava/lang/String; with actual Ljava/lang/Object; gives CHECKCAST
        // java/lang/String. It gives none when the actual type is already a subtype.
        if (actual.getSort() == Type.OBJECT && expected.getSort() == Type.OBJECT && realPool.isSubtype(actual.getInternalName(), e)) return null;
        return new TypeInsnNode(Opcodes.CHECKCAST, e);
    }

    private void method(ClassNode cls, MethodNode mn, MethodInsnNode mi, Model.ViewMember vm, TypeInsnNode newInsn,
                        List<MethodNode> added, Map<String, String> bridges) {
        InsnList insns = mn.instructions;
        Mapping.Member m = vm.mapped;
        // The type the following code expects, as the real type of the return in the sources'
        // descriptor.
        String expectedRet = Type.getReturnType(mapMethodDesc(mi.desc)).getDescriptor();
        if (vm.name.equals("<init>")) {
            constructor(cls, mn, mi, vm, newInsn);
            return;
        }
        AbstractInsnNode replacement;
        String actualRet = Type.getReturnType(vm.desc).getDescriptor();
        if (m == null || (m.note("remap.args") == null && m.note("remap.instance") == null && m.note("remap.receiver") == null)) {
            // An invokespecial (a super call) must stay invokespecial on the real member.
            if (mi.getOpcode() == Opcodes.INVOKESPECIAL) {
                replacement = new MethodInsnNode(Opcodes.INVOKESPECIAL, vm.owner, vm.name, vm.desc, realPool.isInterface(vm.owner));
            } else {
                replacement = invoke(vm.owner, vm.name, vm.desc, m == null ? vm.isStatic : model.isStaticMethod(m));
            }
        } else if (m.note("remap.instance") != null) {
            // remap.instance calls the method named by its "method" entry, or the mapped member
            // itself. invoke(s) decides whether that call is static.
            String method = m.note("remap.instance").get("method");
            Signature s = method != null ? Signature.parse(method) : new Signature(m.owner, m.name, m.desc);
            replacement = invoke(s);
            actualRet = Type.getReturnType(s.desc()).getDescriptor();
        } else if (m.note("remap.receiver") != null && m.note("remap.args") == null
                && "0".equals(m.note("remap.receiver").getOrDefault("arg", "0"))) {
            replacement = invoke(m.owner, m.name, m.desc, false);
        } else {
            // The key combines mapping line, call shape and static flag, so repeated identical
            // calls within one class share one bridge.
            String bridgeKey = m.line + bridgeDesc(mi, vm) + vm.isStatic;
            String bridgeName = bridges.get(bridgeKey);
            String bridgeDesc = bridgeDesc(mi, vm);
            if (bridgeName == null) {
                // Characters outside [A-Za-z0-9_] become "_". The suffix bridges.size() keeps
                // names unique within the class, since bridges is made anew for each class.
                bridgeName = "remap$" + m.shrunk.replaceAll("[^A-Za-z0-9_]", "_") + "$" + m.line + "$" + bridges.size();
                bridges.put(bridgeKey, bridgeName);
                added.add(bridge(cls, bridgeName, bridgeDesc, vm, mi));
            }
            replacement = new MethodInsnNode(Opcodes.INVOKESTATIC, cls.name, bridgeName, bridgeDesc,
                    (cls.access & Opcodes.ACC_INTERFACE) != 0);
            actualRet = Type.getReturnType(bridgeDesc).getDescriptor();
        }
        insns.set(mi, replacement);
        AbstractInsnNode cast = castTo(expectedRet, actualRet);
        // The cast goes right after the call, so it applies to the returned value.
        if (cast != null) insns.insert(replacement, cast);
    }

    private String bridgeDesc(MethodInsnNode mi, Model.ViewMember vm) {
        // the call as the sources make it, in real types (receiver first for an instance call)
        StringBuilder sb = new StringBuilder("(");
        if (mi.getOpcode() != Opcodes.INVOKESTATIC) sb.append('L').append(mapType(mi.owner)).append(';');
        for (Type t : Type.getArgumentTypes(mapMethodDesc(mi.desc))) sb.append(t.getDescriptor());
        // Example: an instance call on alias A (mapped to C) with desc (LB;)I, where B maps to D,
        // gives (LC;LD;)I. A static call has no receiver entry.
        return sb.append(')').append(Type.getReturnType(mapMethodDesc(mi.desc)).getDescriptor()).toString();
    }

    /** A private static method of the calling class that makes the real call from the call the sources make. */
    private MethodNode bridge(ClassNode cls, String name, String desc, Model.ViewMember vm, MethodInsnNode mi) {
        Mapping.Member m = vm.mapped;
        MethodNode b = new MethodNode(Opcodes.ACC_PRIVATE | Opcodes.ACC_STATIC | Opcodes.ACC_SYNTHETIC, name, desc, null, null);
        Type[] src = Type.getArgumentTypes(desc);
        int[] slot = new int[src.length];
        // Slots of the bridge's parameters, which start at 0 because the bridge is static. For
        // (LC;JI)V they are 0, 1 and 3, since long takes two slots.
        for (int i = 0, s = 0; i < src.length; i++) {
            slot[i] = s;
            s += src[i].getSize();
        }
        boolean sourceInstance = mi.getOpcode() != Opcodes.INVOKESTATIC;
        int shift = sourceInstance ? 1 : 0;   // $k counts the sources' arguments, not their receiver
        InsnList code = b.instructions;
        Map<String, String> args = m.note("remap.args");
        Map<String, String> receiverNote = m.note("remap.receiver");
        boolean realStatic = model.isStaticMethod(m);
        List<String> tokens;
        String recv = null;
        // An args note gives the real call's argument tokens in order, and optionally a receiver
        // token.
        if (args != null) {
            tokens = Args.tokens(args.get("args"));
            recv = args.get("receiver");
        } else {
            tokens = new ArrayList<>();
            // A receiver note makes source argument k the receiver and passes the rest in order.
            // Example: arg=1 with three arguments gives $1 as the receiver and $0, $2 as the
            // arguments.
            int k = Integer.parseInt(receiverNote.getOrDefault("arg", "0"));
            recv = "$" + k;
            for (int i = 0; i < src.length - shift; i++) if (i != k) tokens.add("$" + i);
        }
        if (!realStatic) {
            if (recv == null) {
                // With no receiver token, slot 0 is used: the first bridge parameter, which for an
                // instance call is the source receiver.
                code.add(new VarInsnNode(Opcodes.ALOAD, 0));
            } else if (Args.ref(recv) != null) {
                int k = Args.ref(recv) + shift;
                code.add(new VarInsnNode(Opcodes.ALOAD, slot[k]));
            } else {
                // Otherwise the receiver is a static field written as "Owner.field". The field is
                // looked up by name only, in that class alone.
                int dot = recv.lastIndexOf('.');
                String owner = Mapping.internal(recv.substring(0, dot));
                String fname = recv.substring(dot + 1);
                FieldNode f = null;
                ClassNode on = realPool.node(owner);
                if (on != null) for (FieldNode fn : on.fields) if (fn.name.equals(fname)) f = fn;
                if (f == null) throw new IllegalStateException("no field " + recv);
                code.add(new FieldInsnNode(Opcodes.GETSTATIC, owner, fname, f.desc));
            }
        }
        // Token i feeds real parameter i, which supplies both the cast target and the type of a
        // constant.
        Type[] real = Type.getArgumentTypes(m.desc);
        for (int i = 0; i < tokens.size(); i++) {
            String t = tokens.get(i);
            Integer k = Args.ref(t);
            if (k != null) {
                k += shift;
                // $k counts source arguments, so shift skips the receiver slot for instance calls.
                // The load opcode follows the source type.
                code.add(new VarInsnNode(src[k].getOpcode(Opcodes.ILOAD), slot[k]));
                AbstractInsnNode cast = castTo(real[i].getDescriptor(), src[k].getDescriptor());
                if (cast != null) code.add(cast);
            } else {
                code.add(push(t, real[i]));
            }
        }
        code.add(invoke(m.owner, m.name, m.desc, realStatic));
        Type ret = Type.getReturnType(desc);
        AbstractInsnNode cast = castTo(ret.getDescriptor(), Type.getReturnType(m.desc).getDescriptor());
        if (cast != null) code.add(cast);
        // When the sources expect void but the real method returns a value, the value is popped,
        // using POP2 for long and double.
        if (ret.getSort() == Type.VOID && Type.getReturnType(m.desc).getSort() != Type.VOID) {
            code.add(new InsnNode(Type.getReturnType(m.desc).getSize() == 2 ? Opcodes.POP2 : Opcodes.POP));
        }
        code.add(new InsnNode(ret.getOpcode(Opcodes.IRETURN)));
        // The upper bits of ASM's packed sizes give the argument slots. FramesWriter computes
        // frames, which in ASM also recomputes max stack and locals.
        b.maxLocals = Type.getArgumentsAndReturnSizes(desc) >> 2;
        b.maxStack = 16;
        return b;
    }

    private void constructor(ClassNode cls, MethodNode mn, MethodInsnNode mi, Model.ViewMember vm, TypeInsnNode newInsn) {
        InsnList insns = mn.instructions;
        Mapping.Member m = vm.mapped;
        Map<String, String> neu = m == null ? null : m.note("remap.new");
        Map<String, String> args = m == null ? null : m.note("remap.args");
        Map<String, String> classId = m == null ? null : m.note("remap.classid");
        // Without remap.new, a constructor whose mapped owner differs from the type in the call
        // has its NEW retyped to the mapped owner.
        if (m != null && !m.owner.equals(mapType(mi.owner)) && newInsn != null && neu == null) newInsn.desc = m.owner;
        // remap.new replaces the construction with a method call, so the NEW and its DUP must go.
        // Without them in that order, the rewrite fails.
        if (neu != null) {
            if (newInsn == null) throw new IllegalStateException("remap.new without a NEW");
            AbstractInsnNode dup = newInsn.getNext();
            if (dup.getOpcode() != Opcodes.DUP) throw new IllegalStateException("remap.new: NEW not followed by DUP");
            insns.remove(newInsn);
            insns.remove(dup);
        }
        InsnList before = new InsnList();
        if (args != null || classId != null) {
            Type[] src = Type.getArgumentTypes(mi.desc);
            int[] slot = new int[src.length];
            int base = mn.maxLocals;
            for (int i = 0; i < src.length; i++) {
                // The arguments already on the stack get fresh locals past the method's current
                // maxLocals, which grows accordingly.
                slot[i] = mn.maxLocals;
                mn.maxLocals += src[i].getSize();
            }
            // Stores run from the last argument to the first, because the last argument is on top
            // of the stack.
            for (int i = src.length - 1; i >= 0; i--) before.add(new VarInsnNode(src[i].getOpcode(Opcodes.ISTORE), slot[i]));
            List<String> tokens;
            if (args != null) {
                tokens = Args.tokens(args.get("args"));
            } else {
                tokens = new ArrayList<>();
                // remap.classid drops the source argument at index "arg" and passes the rest in
                // order.
                int skip = Integer.parseInt(classId.get("arg"));
                for (int i = 0; i < src.length; i++) if (i != skip) tokens.add("$" + i);
            }
            Signature target = neu != null ? Signature.parse(neu.get("method")) : new Signature(m.owner, "<init>", m.desc);
            Type[] real = Type.getArgumentTypes(target.desc());
            for (int i = 0; i < tokens.size(); i++) {
                Integer k = Args.ref(tokens.get(i));
                // Source arguments are reloaded without any cast, unlike in bridge.
                if (k != null) before.add(new VarInsnNode(src[k].getOpcode(Opcodes.ILOAD), slot[k]));
                else before.add(push(tokens.get(i), real[i]));
            }
            if (base < 0) throw new IllegalStateException();
        }
        AbstractInsnNode call;
        if (neu != null) {
            call = invoke(Signature.parse(neu.get("method")));
        } else {
            // Without remap.new, the call stays an invokespecial constructor call on the real
            // owner and descriptor.
            call = new MethodInsnNode(Opcodes.INVOKESPECIAL, vm.owner, "<init>", vm.desc, false);
        }
        // The stores and reloads go before the original call, which is then replaced in place.
        insns.insertBefore(mi, before);
        insns.set(mi, call);
    }

    private void field(InsnList insns, FieldInsnNode fi, Model.ViewMember vm) {
        Mapping.Member m = vm.mapped;
        boolean get = fi.getOpcode() == Opcodes.GETFIELD || fi.getOpcode() == Opcodes.GETSTATIC;
        // The field's type as the code expects it, in real types.
        String expected = mapDesc(fi.desc);
        // A remap.get or remap.put note turns the field access into a call to the named method.
        Map<String, String> note = m == null ? null : m.note(get ? "remap.get" : "remap.put");
        if (note != null) {
            Signature s = Signature.parse(note.get("method"));
            MethodInsnNode call = invoke(s);
            insns.set(fi, call);
            if (get) {
                AbstractInsnNode cast = castTo(expected, Type.getReturnType(s.desc()).getDescriptor());
                if (cast != null) insns.insert(call, cast);
            } else {
                Type[] ps = Type.getArgumentTypes(s.desc());
                // For a put, the value is the setter's last parameter, so it is cast from the
                // expected type to that parameter's type before the call.
                AbstractInsnNode cast = castTo(ps[ps.length - 1].getDescriptor(), expected);
                if (cast != null) insns.insertBefore(call, cast);
                Type r = Type.getReturnType(s.desc());
                // A setter that returns a value would leave it on the stack, so the value is
                // popped.
                if (r.getSort() != Type.VOID) insns.insert(call, new InsnNode(r.getSize() == 2 ? Opcodes.POP2 : Opcodes.POP));
            }
            return;
        }
        String owner = vm.owner;
        ClassPool.Found<FieldNode> found = realPool.field(owner, vm.name, vm.desc);
        // The access is moved to the class that actually declares the field, when the real pool
        // finds one.
        if (found != null) owner = found.owner();
        FieldInsnNode replacement = new FieldInsnNode(fi.getOpcode(), owner, vm.name, vm.desc);
        insns.set(fi, replacement);
        if (get) {
            AbstractInsnNode cast = castTo(expected, vm.desc);
            if (cast != null) insns.insert(replacement, cast);
        } else {
            // A put is cast to the real field type before the store, a get to the expected type
            // after the load.
            AbstractInsnNode cast = castTo(vm.desc, expected);
            if (cast != null) insns.insertBefore(replacement, cast);
        }
    }

    /** The real-named method an override with reordered parameters needs: it calls the app's method. */
    private MethodNode overrideBridge(ClassNode cls, MethodNode appMethod, Model.ViewMember vm) {
        Mapping.Member m = vm.mapped;
        String name = m.name;
        String desc = m.desc;
        List<String> tokens = Args.tokens(m.note("remap.args").get("args"));
        // The bridge is public, carries the real name and descriptor, and forwards to the app
        // method under its view name.
        MethodNode b = new MethodNode(Opcodes.ACC_PUBLIC | Opcodes.ACC_SYNTHETIC, name, desc, null, null);
        Type[] real = Type.getArgumentTypes(desc);
        int[] slot = new int[real.length];
        // Parameter slots start at 1 because slot 0 holds this.
        for (int i = 0, s = 1; i < real.length; i++) {
            slot[i] = s;
            s += real[i].getSize();
        }
        Type[] app = Type.getArgumentTypes(mapMethodDesc(appMethod.desc));
        b.instructions.add(new VarInsnNode(Opcodes.ALOAD, 0));
        // real argument i is the app's argument k where tokens[i] == $k
        Integer[] from = new Integer[app.length];
        // Example: tokens "$1,$0" give from[1]=0 and from[0]=1, so app argument 0 is loaded from
        // real parameter 1.
        for (int i = 0; i < tokens.size(); i++) {
            Integer k = Args.ref(tokens.get(i));
            if (k != null) from[k] = i;
        }
        for (int k = 0; k < app.length; k++) {
            // Every app argument must appear among the tokens, because an override bridge has no
            // constants to supply.
            if (from[k] == null) throw new IllegalStateException(m + ": override bridge needs every argument");
            b.instructions.add(new VarInsnNode(real[from[k]].getOpcode(Opcodes.ILOAD), slot[from[k]]));
            AbstractInsnNode cast = castTo(app[k].getDescriptor(), real[from[k]].getDescriptor());
            if (cast != null) b.instructions.add(cast);
        }
        // A virtual call on this class, so any subclass that overrides the app method is still
        // reached.
        b.instructions.add(new MethodInsnNode(Opcodes.INVOKEVIRTUAL, cls.name, appMethod.name, appMethod.desc, false));
        Type ret = Type.getReturnType(desc);
        AbstractInsnNode cast = castTo(ret.getDescriptor(), Type.getReturnType(mapMethodDesc(appMethod.desc)).getDescriptor());
        if (cast != null) b.instructions.add(cast);
        b.instructions.add(new InsnNode(ret.getOpcode(Opcodes.IRETURN)));
        b.maxLocals = Type.getArgumentsAndReturnSizes(desc) >> 2;
        b.maxStack = 16;
        return b;
    }

    /** A constant argument; a static field (an enum constant, an object's INSTANCE) with its real type. */
    private AbstractInsnNode push(String token, Type type) {
        AbstractInsnNode insn = Constants.push(token, type);
        if (insn instanceof FieldInsnNode fi) {
            // A constant field is first looked up with the parameter's type as its descriptor. If
            // that fails, the descriptor of a same-named field in the owner is used, so an enum
            // constant or an INSTANCE keeps its declared type.
            ClassPool.Found<FieldNode> f = realPool.field(fi.owner, fi.name, fi.desc);
            if (f == null) {
                ClassNode owner = realPool.node(fi.owner);
                if (owner != null) for (FieldNode fn : owner.fields) if (fn.name.equals(fi.name)) fi.desc = fn.desc;
            }
        }
        return insn;
    }

    /** Pairs each constructor call with its NEW (javac and kotlinc emit NEW, DUP, arguments, INVOKESPECIAL). */
    static final class News {
        static Map<AbstractInsnNode, TypeInsnNode> match(InsnList insns) {
            Map<AbstractInsnNode, TypeInsnNode> result = new HashMap<>();
            // A stack, so nested constructions pair innermost first.
            java.util.ArrayDeque<TypeInsnNode> open = new java.util.ArrayDeque<>();
            for (AbstractInsnNode insn : insns.toArray()) {
                if (insn.getOpcode() == Opcodes.NEW) {
                    open.push((TypeInsnNode) insn);
                } else if (insn instanceof MethodInsnNode mi && mi.name.equals("<init>")) {
                    TypeInsnNode top = open.peek();
                    // A call is paired only when its owner equals the NEW on top of the stack.
                    // super() and this() calls in constructors have no NEW and stay unpaired.
                    if (top != null && top.desc.equals(mi.owner)) result.put(mi, open.pop());
                }
            }
            return result;
        }
    }

    /** COMPUTE_FRAMES against the real class hierarchy. */
    static final class FramesWriter extends ClassWriter {
        private final ClassPool pool;

        FramesWriter(ClassPool pool) {
            super(ClassWriter.COMPUTE_FRAMES);
            this.pool = pool;
        }

        @Override
        protected String getCommonSuperClass(String a, String b) {
            // Answers from realPool instead of loading classes. An interface is paired with a
            // related type by the subtype test, otherwise with Object.
            if (a.equals(b)) return a;
            if (pool.isInterface(a) || pool.isInterface(b)) {
                if (pool.isSubtype(a, b)) return b;
                if (pool.isSubtype(b, a)) return a;
                return Model.OBJECT;
            }
            // Collects a's superclass chain, then walks b's chain until it meets it. A class
            // missing from the pool ends its chain, and the answer falls back to Object.
            List<String> chain = new ArrayList<>();
            for (String c = a; c != null; ) {
                chain.add(c);
                ClassNode n = pool.node(c);
                c = n == null ? null : n.superName;
            }
            for (String c = b; c != null; ) {
                if (chain.contains(c)) return c;
                ClassNode n = pool.node(c);
                c = n == null ? null : n.superName;
            }
            return Model.OBJECT;
        }
    }

    static final class Constants {
        static AbstractInsnNode push(String token, Type type) {
            String t = token.strip();
            // "null" gives ACONST_NULL whatever the type; other tokens are read by the parameter's
            // sort.
            if (t.equals("null")) return new InsnNode(Opcodes.ACONST_NULL);
            switch (type.getSort()) {
                case Type.BOOLEAN:
                    // Any boolean token other than "true" pushes 0.
                    return new InsnNode(t.equals("true") ? Opcodes.ICONST_1 : Opcodes.ICONST_0);
                case Type.CHAR:
                case Type.BYTE:
                case Type.SHORT:
                case Type.INT:
                    // Integer.decode also accepts hex ("0x10") and octal forms. char, byte and
                    // short are pushed as int.
                    return new LdcInsnNode(Integer.decode(t));
                case Type.LONG:
                    // A trailing l or L is removed before decoding.
                    return new LdcInsnNode(Long.decode(t.replaceAll("[lL]$", "")));
                case Type.FLOAT:
                    return new LdcInsnNode(Float.parseFloat(t));
                case Type.DOUBLE:
                    return new LdcInsnNode(Double.parseDouble(t));
                default:
                    // A quoted token is pushed as the string between its quotes.
                    if (t.startsWith("\"")) return new LdcInsnNode(t.substring(1, t.length() - 1));
                    if (t.contains(".")) {
                        int dot = t.lastIndexOf('.');
                        // A dotted token "pkg.Cls.NAME" becomes GETSTATIC on the class part, typed
                        // as the parameter type. push may then correct that type.
                        return new FieldInsnNode(Opcodes.GETSTATIC, Mapping.internal(t.substring(0, dot)), t.substring(dot + 1),
                                type.getDescriptor());
                    }
                    throw new IllegalArgumentException("constant " + t + " for " + type);
            }
        }
    }
}
