package buildtools;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import org.objectweb.asm.Opcodes;
import org.objectweb.asm.Type;
import org.objectweb.asm.tree.ClassNode;
import org.objectweb.asm.tree.FieldNode;
import org.objectweb.asm.tree.MethodNode;

/**
 * What the compile view holds, computed the same way by ViewGen (to write it) and Remap (to read
 * the classes compiled against it back to the real names).
 *
 * <p>Each real class R with aliases A1..An gets a chain. "above" (the default): R' (a copy of R
 * under its real name, written into the view) extends A1, A1 extends A2 ... An extends R's
 * supertypes: real objects pass where an alias is declared. "below" (JDK classes, and classes
 * whose first alias notes {"id":"view.below"}): A1 extends ... An extends R: objects of the aliases
 * (e.g. app classes implementing a function alias) pass where R is declared. Mapped members get
 * parameter types at the chain's top and return types at its bottom, so values flow both ways
 * through them. An carries a copy of R's members (identity mapping), so a real name called on an
 * alias compiles too.
 */
final class Model {
    static final String OBJECT = "java/lang/Object";

    final Mapping mapping;
    final ClassPool real;
    /** real class -> chain info */
    final Map<String, Chain> chains = new LinkedHashMap<>();
    /** alias name -> real (or own) class name, for the final type rewrite */
    final Map<String, String> typeMap = new HashMap<>();
    /** view class -> (name + desc) -> what it stands for */
    final Map<String, Map<String, ViewMember>> viewMembers = new HashMap<>();
    final List<String> problems = new ArrayList<>();

    static final class Chain {
        String real;
        List<Mapping.Alias> aliases = new ArrayList<>();
        boolean own;        // the real class is the app's own (compiled from the sources)
        boolean below;
        boolean asClass;    // aliases are (abstract) classes
        boolean realInterface;
        boolean self;       // one alias is the real name itself (members added to R')

        String top() {
            if (own || real.equals(OBJECT) || aliases.isEmpty()) return real;
            return below ? real : aliases.get(aliases.size() - 1).name;
        }

        String bottom() {
            if (own || real.equals(OBJECT) || aliases.isEmpty()) return real;
            // below a JDK class, results are the real type (an alias result would not fit the real class's implementations,
            // e.g. a List); the desugared j$ names, which the sources use for their variables, are the exception
            return below && aliases.get(0).name.startsWith("j$/") ? aliases.get(0).name : real;
        }

        boolean shadow() {
            return !own && !below && !real.equals(OBJECT);
        }
    }

    /** A member of a view class: a mapping line, or a copy of a real member under its own name. */
    static final class ViewMember {
        final Mapping.Member mapped;      // null for a copy
        final String owner, name, desc;  // the real member (for a copy, or for a mapping line)
        final boolean field;
        final boolean isStatic;          // as the sources call it
        final String viewDesc;
        final List<String> params;        // source parameter types, real names (methods)
        String signature;                 // a copy's generic signature, where its descriptor is the real one
        boolean variant;                  // the same member with another alias spelling of a parameter type
        boolean varargs;
        List<String> exceptions = List.of();  // the real method's throws clause

        ViewMember(Mapping.Member mapped, String owner, String name, String desc, boolean field, boolean isStatic,
                   String viewDesc, List<String> params) {
            this.mapped = mapped;
            this.owner = owner;
            this.name = name;
            this.desc = desc;
            this.field = field;
            this.isStatic = isStatic;
            this.viewDesc = viewDesc;
            this.params = params;
        }
    }

    Model(Mapping mapping, ClassPool real) {
        this.mapping = mapping;
        this.real = real;
        for (Map.Entry<String, List<Mapping.Alias>> e : mapping.byReal.entrySet()) {
            Chain chain = new Chain();
            chain.real = e.getKey();
            chain.aliases.addAll(e.getValue());
            chain.self = chain.aliases.removeIf(a -> a.name.equals(chain.real));
            ClassNode node = real.node(chain.real);
            chain.own = node == null;
            chain.realInterface = node != null && (node.access & Opcodes.ACC_INTERFACE) != 0;
            chain.below = isPlatform(chain.real) || e.getValue().stream().anyMatch(a -> a.note("view.below"));
            if (chain.self && (chain.below || chain.own)) problems.add(chain.real + ": a class line maps the real name to itself, but it can't be shadowed");
            chains.put(chain.real, chain);
            for (Mapping.Alias a : e.getValue()) typeMap.put(a.name, chain.real);
        }
        for (Chain chain : chains.values()) {
            chain.asClass = !chain.realInterface;
            for (Mapping.Alias a : chain.aliases) {
                for (Mapping.Member m : a.members) {
                    if (m.field ? !isStaticField(m) : m.constructor()) chain.asClass = true;
                }
            }
        }
        for (Chain chain : chains.values()) {
            for (Mapping.Alias a : chain.aliases) viewMembers.put(a.name, members(chain, a));
            if (chain.self) {
                Mapping.Alias selfAlias = mapping.aliases.get(chain.real);
                Map<String, ViewMember> own = new LinkedHashMap<>();
                for (Mapping.Member m : selfAlias.members) add(own, explicit(m));
                viewMembers.put(chain.real, own);
            }
        }
    }

    static boolean isPlatform(String name) {
        return name.startsWith("java/") || name.startsWith("javax/") || name.startsWith("jdk/");
    }

    /** The chain's top for a real class (what a parameter of that type is declared as). */
    String top(String cls) {
        Chain c = chains.get(cls);
        return c == null ? cls : c.top();
    }

    String bottom(String cls) {
        Chain c = chains.get(cls);
        return c == null ? cls : c.bottom();
    }

    private Type view(Type t, boolean param) {
        if (t.getSort() == Type.OBJECT) return Type.getObjectType(param ? top(t.getInternalName()) : bottom(t.getInternalName()));
        if (t.getSort() == Type.ARRAY && t.getElementType().getSort() == Type.OBJECT) {
            // arrays keep the real element type: array types are not covariant across a chain's both ends
            return t;
        }
        return t;
    }

    String viewMethodDesc(List<String> params, String ret) {
        StringBuilder sb = new StringBuilder("(");
        for (String p : params) sb.append(view(Type.getType(p), true).getDescriptor());
        return sb.append(')').append(view(Type.getType(ret), false).getDescriptor()).toString();
    }

    String viewFieldDesc(String desc) {
        return view(Type.getType(desc), false).getDescriptor();
    }

    /**
     * The descriptors an override of a mapped instance method may have: the sources spell a parameter's
     * type with any alias of its class (or the real name), and Java overrides need the exact types.
     */
    private List<String> variants(List<String> params, String ret) {
        List<List<String>> choices = new ArrayList<>();
        int combinations = 1;
        for (String p : params) {
            List<String> c = new ArrayList<>();
            Type t = Type.getType(p);
            Chain chain = t.getSort() == Type.OBJECT ? chains.get(t.getInternalName()) : null;
            c.add(view(t, true).getDescriptor());
            if (chain != null && !chain.own && !chain.real.equals(OBJECT)) {
                for (Mapping.Alias a : chain.aliases) c.add("L" + a.name + ";");
                c.add(p);
            }
            List<String> distinct = new ArrayList<>(new java.util.LinkedHashSet<>(c));
            combinations *= distinct.size();
            choices.add(distinct);
        }
        List<String> result = new ArrayList<>();
        // only one parameter may vary: variants of two parameters would make calls with null ambiguous
        if (choices.stream().filter(c -> c.size() > 1).count() != 1) return result;
        build(choices, 0, new StringBuilder("("), ret, result);
        return result;
    }

    private static void build(List<List<String>> choices, int i, StringBuilder prefix, String ret, List<String> out) {
        if (i == choices.size()) {
            out.add(prefix + ")" + ret);
            return;
        }
        for (String c : choices.get(i)) build(choices, i + 1, new StringBuilder(prefix).append(c), ret, out);
    }

    private Map<String, ViewMember> members(Chain chain, Mapping.Alias alias) {
        Map<String, ViewMember> result = new LinkedHashMap<>();
        for (Mapping.Member m : alias.members) {
            ViewMember vm = explicit(m);
            if (vm == null) continue;
            add(result, vm);
            if (!vm.field && !vm.isStatic && !m.constructor()) {
                for (String variant : variants(vm.params, Type.getReturnType(vm.viewDesc).getDescriptor())) {
                    if (variant.equals(vm.viewDesc)) continue;
                    ViewMember v = new ViewMember(m, vm.owner, vm.name, vm.desc, false, false, variant, vm.params);
                    v.variant = true;
                    v.exceptions = vm.exceptions;
                    add(result, v);
                }
            }
        }
        boolean top = alias == chain.aliases.get(chain.aliases.size() - 1);
        // a copy under a name that a mapping line of the chain gives another meaning (same arity) would make calls ambiguous
        java.util.Set<String> mapped = new java.util.HashSet<>();
        for (Mapping.Alias a : chain.aliases) {
            for (Mapping.Member m : a.members) {
                if (!m.field && !m.constructor()) mapped.add(m.shrunk + "/" + Type.getArgumentTypes(m.desc).length);
            }
        }
        if (!chain.own && !chain.real.equals(OBJECT)) {
            ClassNode node = real.node(chain.real);
            for (MethodNode mn : node.methods) {
                if (mn.name.equals("<clinit>") || (mn.access & (Opcodes.ACC_SYNTHETIC | Opcodes.ACC_BRIDGE)) != 0) continue;
                boolean ctor = mn.name.equals("<init>");
                if (ctor ? !chain.asClass : !top) continue;
                if (!ctor && mapped.contains(mn.name + "/" + Type.getArgumentTypes(mn.desc).length)
                        && !mappedIdentity(chain, mn)) continue;
                List<String> params = new ArrayList<>();
                for (Type t : Type.getArgumentTypes(mn.desc)) params.add(t.getDescriptor());
                String ret = Type.getReturnType(mn.desc).getDescriptor();
                ViewMember copy = new ViewMember(null, chain.real, mn.name, mn.desc, false, (mn.access & Opcodes.ACC_STATIC) != 0,
                        ctor ? viewMethodDesc(params, "V") : viewMethodDesc(params, ret), params);
                if (copy.isStatic && !ctor && copy.viewDesc.equals(mn.desc) && selfContained(mn.signature)) copy.signature = mn.signature;
                copy.varargs = (mn.access & Opcodes.ACC_VARARGS) != 0;
                if (mn.exceptions != null) copy.exceptions = mn.exceptions;
                add(result, copy, false);
            }
            if (top) {
                for (FieldNode fn : node.fields) {
                    if ((fn.access & Opcodes.ACC_SYNTHETIC) != 0) continue;
                    boolean st = (fn.access & Opcodes.ACC_STATIC) != 0;
                    if (!st && !chain.asClass) continue;
                    add(result, new ViewMember(null, chain.real, fn.name, fn.desc, true, st, viewFieldDesc(fn.desc), null), false);
                }
            }
        }
        return result;
    }

    private void add(Map<String, ViewMember> members, ViewMember vm) {
        add(members, vm, true);
    }

    private void add(Map<String, ViewMember> members, ViewMember vm, boolean explicit) {
        String shrunk = vm.mapped != null ? vm.mapped.shrunk : vm.name;
        String key = shrunk + (vm.field ? ":" : "") + vm.viewDesc;
        if (vm.field) key = shrunk + ":";
        ViewMember old = members.get(key);
        if (old != null) {
            if (explicit && old.mapped != null && !sameTarget(old, vm) && !vm.variant && !old.variant) {
                problems.add(vm.mapped + ": the same name and view descriptor as " + old.mapped);
            }
            if ((old.mapped != null && !old.variant) || !explicit) return;
        }
        members.put(key, vm);
    }

    private static boolean sameTarget(ViewMember a, ViewMember b) {
        return a.owner.equals(b.owner) && a.name.equals(b.name) && a.desc.equals(b.desc);
    }

    /** The member as the sources see it, from its mapping line and notes. */
    ViewMember explicit(Mapping.Member m) {
        if (m.field) {
            boolean st = isStaticField(m);
            Map<String, String> mvt = m.note("remap.viewtype");
            String desc = viewFieldDesc(m.desc);
            if (mvt != null) desc = "L" + Mapping.internal(mvt.get("type")) + ";";
            else if (m.note("remap.put") != null && m.note("remap.get") == null) desc = view(Type.getType(m.desc), true).getDescriptor();
            return new ViewMember(m, m.owner, m.name, m.desc, true, st, desc, null);
        }
        Map<String, String> args = m.note("remap.args");
        Map<String, String> instance = m.note("remap.instance");
        Map<String, String> receiver = m.note("remap.receiver");
        Map<String, String> neu = m.note("remap.new");
        Map<String, String> classId = m.note("remap.classid");
        // a constructor that becomes a factory call takes the factory's arguments
        String target = neu != null ? Signature.parse(neu.get("method")).desc() : m.desc;
        Type[] realParams = Type.getArgumentTypes(target);
        String ret = Type.getReturnType(m.desc).getDescriptor();
        boolean realStatic = neu != null || isStaticMethod(m);
        List<String> params = new ArrayList<>();
        boolean st;
        if (instance != null) {
            st = false;
            for (int i = 1; i < realParams.length; i++) params.add(realParams[i].getDescriptor());
        } else if (receiver != null && args == null) {
            st = true;
            for (Type t : realParams) params.add(t.getDescriptor());
            params.add(Integer.parseInt(receiver.getOrDefault("arg", "0")), "L" + m.owner + ";");
        } else if (args != null) {
            List<String> tokens = Args.tokens(args.get("args"));
            String recv = args.get("receiver");
            Map<Integer, String> byIndex = new HashMap<>();
            for (int i = 0; i < tokens.size(); i++) {
                Integer k = Args.ref(tokens.get(i));
                if (k != null) byIndex.put(k, realParams[i].getDescriptor());
            }
            Integer rk = recv == null ? null : Args.ref(recv);
            if (rk != null) byIndex.put(rk, "L" + m.owner + ";");
            if (classId != null) byIndex.put(Integer.parseInt(classId.get("arg")), "I");
            int n = byIndex.isEmpty() ? 0 : byIndex.keySet().stream().max(Integer::compare).get() + 1;
            for (int i = 0; i < n; i++) {
                String t = byIndex.get(i);
                if (t == null && i < tokens.size() && Args.ref(tokens.get(i)) == null && tokens.get(i).contains(".")) {
                    t = "I";  // an enum R8 unboxed to its ordinal, replaced by the constant in the same place
                }
                if (t == null) {
                    problems.add(m + ": remap.args leaves source argument $" + i + " unused");
                    t = "Ljava/lang/Object;";
                }
                params.add(t);
            }
            st = m.constructor() ? false : (recv != null || realStatic);
        } else {
            st = realStatic;
            for (Type t : realParams) params.add(t.getDescriptor());
            if (classId != null) params.add(Integer.parseInt(classId.get("arg")), "I");
        }
        if (neu != null) st = false;
        String viewDesc = viewMethodDesc(params, m.constructor() ? "V" : ret);
        Map<String, String> viewType = m.note("remap.viewtype");
        if (viewType != null) {
            viewDesc = viewDesc.substring(0, viewDesc.indexOf(')') + 1) + "L" + Mapping.internal(viewType.get("type")) + ";";
        } else if (m.note("view.override") != null && Type.getType(ret).getSort() == Type.OBJECT) {
            // an override may declare any alias of the return type: the view returns the chain's top
            viewDesc = viewDesc.substring(0, viewDesc.indexOf(')') + 1) + "L" + top(Type.getType(ret).getInternalName()) + ";";
        }
        ViewMember vm = new ViewMember(m, m.owner, m.name, m.desc, false, st, viewDesc, params);
        ClassPool.Found<MethodNode> f = real.method(m.owner, m.name, m.desc);
        if (args == null && instance == null && receiver == null && neu == null && classId == null) {
            vm.varargs = f != null && (f.member().access & Opcodes.ACC_VARARGS) != 0;
        }
        if (f != null && f.member().exceptions != null) vm.exceptions = f.member().exceptions;
        return vm;
    }

    boolean isStaticField(Mapping.Member m) {
        ClassPool.Found<FieldNode> f = real.field(m.owner, m.name, m.desc);
        if (f != null) return (f.member().access & Opcodes.ACC_STATIC) != 0;
        Map<String, String> get = m.note("remap.get");
        if (get != null) {
            Signature s = Signature.parse(get.get("method"));
            ClassPool.Found<MethodNode> g = real.method(s.owner(), s.name(), s.desc());
            if (g != null) return (g.member().access & Opcodes.ACC_STATIC) != 0 && Type.getArgumentTypes(s.desc()).length == 0;
            return Type.getArgumentTypes(s.desc()).length == 0;
        }
        if (real.exists(m.owner)) problems.add(m + ": no such field in " + m.owner);
        return false;
    }

    boolean isStaticMethod(Mapping.Member m) {
        ClassPool.Found<MethodNode> f = real.method(m.owner, m.name, m.desc);
        if (f != null) return (f.member().access & Opcodes.ACC_STATIC) != 0;
        if (m.constructor() && m.note("remap.new") != null) return false;
        if (real.exists(m.owner)) problems.add(m + ": no such method in " + m.owner);
        // our own helpers (app.r8.*) are static; other members of our own classes are instance members
        return !m.constructor() && (m.owner.startsWith("app/r8/") || !m.owner.equals(m.alias.real));
    }

    /** A method signature that uses only its own type variables (Kotlin's value-class statics may use the class's). */
    static boolean selfContained(String signature) {
        if (signature == null || !signature.startsWith("<")) return false;
        java.util.Set<String> declared = new java.util.HashSet<>();
        int depth = 0;
        int i = 1;
        int start = 1;
        for (; i < signature.length(); i++) {
            char c = signature.charAt(i);
            if (c == '<') depth++;
            else if (c == '>') {
                if (depth == 0) break;
                depth--;
            } else if (c == ':' && depth == 0 && start >= 0) {
                declared.add(signature.substring(start, i));
                start = -1;
            } else if (c == ';' && depth == 0) {
                start = i + 1;
                if (i + 1 < signature.length() && signature.charAt(i + 1) == ':') start = -1;
            }
        }
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("(?<=[(;\\[<)])T([^;<>]+);").matcher(signature);
        while (m.find()) if (!declared.contains(m.group(1))) return false;
        return true;
    }

    /** A mapping line of the chain maps this real method to its own name. */
    private static boolean mappedIdentity(Chain chain, MethodNode mn) {
        for (Mapping.Alias a : chain.aliases) {
            for (Mapping.Member m : a.members) {
                if (m.shrunk.equals(mn.name) && m.name.equals(mn.name) && m.desc.equals(mn.desc) && m.owner.equals(chain.real)) return true;
            }
        }
        return false;
    }

    /** The alias's chain, or null. */
    Chain chainOf(String alias) {
        String r = typeMap.get(alias);
        return r == null ? null : chains.get(r);
    }
}
