// Stand-in LMS backend (test support, not app code): the small JSON reader/writer the stand-in
// server (LmsServer) uses, so it needs nothing beyond the JDK.
package stubs;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class Json {
  /** JSON null inside an object or array (a Java null is written as null too). */
  public static final Object NULL = new Object() { public String toString() { return "null"; } };

  /** A JSON object with forgiving getters: a missing or mistyped value gives the default. */
  public static final class Obj extends LinkedHashMap<String, Object> {
    public Obj with(String key, Object value) { put(key, value); return this; }
    public boolean present(String key) { Object v = get(key); return v != null && v != NULL; }
    public String str(String key) { return str(key, ""); }
    public String str(String key, String def) {
      Object v = get(key);
      return v instanceof String ? (String) v : v instanceof Number || v instanceof Boolean ? v.toString() : def;
    }
    public long num(String key, long def) {
      Object v = get(key);
      try { return v instanceof Number ? ((Number) v).longValue() : v instanceof String ? Long.parseLong(((String) v).trim()) : def; }
      catch (NumberFormatException e) { return def; }
    }
    public boolean bool(String key, boolean def) { Object v = get(key); return v instanceof Boolean ? (Boolean) v : def; }
    public Obj obj(String key) { Object v = get(key); return v instanceof Obj ? (Obj) v : new Obj(); }
    /** The object under key, stored first when absent. */
    public Obj objAt(String key) { Object v = get(key); if (!(v instanceof Obj)) put(key, v = new Obj()); return (Obj) v; }
    @SuppressWarnings("unchecked")
    public List<Object> arr(String key) { Object v = get(key); return v instanceof List ? (List<Object>) v : new ArrayList<>(); }
    /** The list under key, stored first when absent. */
    public List<Object> arrAt(String key) { if (!(get(key) instanceof List)) put(key, new ArrayList<>()); return arr(key); }
    public List<Obj> objs(String key) { return objs(arr(key)); }
    public static List<Obj> objs(List<?> list) {
      List<Obj> out = new ArrayList<>();
      for (Object o : list) if (o instanceof Obj) out.add((Obj) o);
      return out;
    }
  }

  public static Obj obj(Object... keysAndValues) {
    Obj o = new Obj();
    for (int i = 0; i + 1 < keysAndValues.length; i += 2) o.put((String) keysAndValues[i], keysAndValues[i + 1]);
    return o;
  }

  /** Parses an object; a blank text or another JSON value gives an empty object; bad JSON throws IllegalArgumentException. */
  public static Obj parseObj(String text) {
    if (text == null || text.isBlank()) return new Obj();
    Json p = new Json(text);
    Object v = p.value();
    p.ws();
    if (p.i != text.length()) throw p.err("trailing data");
    return v instanceof Obj ? (Obj) v : new Obj();
  }

  /** Writes a value; map keys starting with "_" are server-private and left out. */
  public static String write(Object v) { StringBuilder b = new StringBuilder(); write(v, b); return b.toString(); }

  private static void write(Object v, StringBuilder b) {
    // A Double NaN or infinity is appended as Java prints it (NaN, Infinity), and JSON has no such
    // values.
    if (v == null || v == NULL) b.append("null");
    else if (v instanceof Number || v instanceof Boolean) b.append(v);
    else if (v instanceof Map) {
      String sep = "";
      b.append('{');
      for (Map.Entry<?, ?> e : ((Map<?, ?>) v).entrySet()) {
        if (e.getKey().toString().startsWith("_")) continue;
        b.append(sep);
        sep = ",";
        quote(e.getKey().toString(), b);
        b.append(':');
        write(e.getValue(), b);
      }
      b.append('}');
    } else if (v instanceof Iterable) {
      String sep = "";
      b.append('[');
      for (Object o : (Iterable<?>) v) { b.append(sep); sep = ","; write(o, b); }
      b.append(']');
    } else quote(v.toString(), b);
  }

  private static void quote(String s, StringBuilder b) {
    b.append('"');
    for (char c : s.toCharArray()) {
      if (c == '"' || c == '\\') b.append('\\').append(c);
      else if (c == '\n') b.append("\\n");
      else if (c < 0x20) b.append(String.format("\\u%04x", (int) c));
      else b.append(c);
    }
    b.append('"');
  }

  private final String s;
  private int i;

  private Json(String s) { this.s = s; }

  private IllegalArgumentException err(String what) { return new IllegalArgumentException("JSON: " + what + " at " + i); }

  private void ws() { while (i < s.length() && Character.isWhitespace(s.charAt(i))) i++; }

  private boolean take(char c) { ws(); if (i < s.length() && s.charAt(i) == c) { i++; return true; } return false; }

  private void expect(char c) { if (!take(c)) throw err("'" + c + "' expected"); }

  private Object value() {
    ws();
    if (i >= s.length()) throw err("unexpected end");
    char c = s.charAt(i);
    if (take('{')) {
      Obj o = new Obj();
      if (take('}')) return o;
      do { ws(); String k = string(); expect(':'); o.put(k, value()); } while (take(','));
      expect('}');
      return o;
    }
    if (take('[')) {
      List<Object> a = new ArrayList<>();
      if (take(']')) return a;
      do a.add(value()); while (take(','));
      expect(']');
      return a;
    }
    if (c == '"') return string();
    for (Object[] lit : new Object[][] {{"true", Boolean.TRUE}, {"false", Boolean.FALSE}, {"null", NULL}}) {
      if (s.startsWith((String) lit[0], i)) { i += ((String) lit[0]).length(); return lit[1]; }
    }
    int start = i;
    while (i < s.length() && "+-0123456789.eE".indexOf(s.charAt(i)) >= 0) i++;
    String n = s.substring(start, i);
    if (n.isEmpty()) throw err("value expected");
    // Leading zeros such as 012 give a long here, and a leading + gives a double through
    // Double.parseDouble; JSON rejects both.
    return n.matches("-?\\d{1,18}") ? (Object) Long.parseLong(n) : (Object) Double.parseDouble(n);
  }

  private String string() {
    if (i >= s.length() || s.charAt(i++) != '"') throw err("string expected");
    StringBuilder b = new StringBuilder();
    while (true) {
      if (i >= s.length()) throw err("unterminated string");
      char c = s.charAt(i++);
      if (c == '"') return b.toString();
      if (c != '\\') { b.append(c); continue; }
      // Any character after a backslash other than u, n, t, r, b or f is kept as itself, and a raw
      // control character inside a string is kept as well; JSON rejects both.
      char e = s.charAt(i++);
      if (e == 'u') { b.append((char) Integer.parseInt(s.substring(i, i + 4), 16)); i += 4; }
      else b.append(e == 'n' ? '\n' : e == 't' ? '\t' : e == 'r' ? '\r' : e == 'b' ? '\b' : e == 'f' ? '\f' : e);
    }
  }
}
