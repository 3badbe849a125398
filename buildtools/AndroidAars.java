// Build helper run by exec-maven-plugin as a JDK single-file program (java buildtools/AndroidAars.java key=value...).
// No dependencies besides the JDK. It:
//   1. reads the AAR list that maven-dependency-plugin:list wrote (groupId:artifactId:aar:version:scope:/abs/path.aar);
//   2. unzips each AAR's classes.jar (and libs/*.jar) into target/classes (compile/runtime scope) or
//      target/test-classes (test scope), and its res/ into target/android/aars/<g>/<a>/res, rewriting the few
//      aapt2-only constructs that Debian's aapt (aapt1) rejects (see normalizeRes);
//   3. orders the library res dirs so that a library comes before the libraries it depends on (read from the
//      .pom next to each .aar in the local repository) -- aapt gives the first -S dir precedence;
//   4. builds a "framework-compat" include package (package id 0x01) that stubs every public framework resource
//      newer than Debian's framework-res.apk (API 29), e.g. android:lStar (API 31), with its real public ID taken
//      from android.R in android-all; plus a values file declaring every @id/ referenced (aapt1 has no forward refs);
//   5. runs aapt: R.java for the app package, R.txt, resource apk (-F); then writes an R class for each library
//      package holding only the symbols of that library's R.txt, with the app's final IDs (as AGP does);
//   6. writes com/android/tools/test_config.properties for Robolectric's binary-resources mode.
// Option libs=dir[,dir...]: local library modules built from source (here the data-binding runtime replacement,
// stubs/src/main): AndroidManifest.xml (package) + res/ + R.txt; their res come right after the app's and they get
// an R class like an AAR (androidx.databinding.library.R.id.dataBinding).
// Every step is skipped when its outputs are newer than its inputs, so a second build is cheap.

import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.nio.file.attribute.FileTime;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;
import javax.xml.parsers.DocumentBuilderFactory;
import org.w3c.dom.*;

public class AndroidAars {
  static Map<String, String> opt = new HashMap<>();

  static String o(String k) {
    String v = opt.get(k);
    if (v == null) throw new IllegalArgumentException("missing argument " + k + "=...");
    return v;
  }

  static final class Aar {
    String group, artifact, version, scope;
    Path file, dir, res;
    String pkg;
    List<String> deps = new ArrayList<>();
    String key() { return group + ":" + artifact; }
  }

  public static void main(String[] args) throws Exception {
    for (String a : args) {
      int i = a.indexOf('=');
      opt.put(a.substring(0, i), a.substring(i + 1));
    }
    long t0 = System.currentTimeMillis();
    Path work = Paths.get(o("work"));
    Files.createDirectories(work);

    List<Aar> aars = readList(Paths.get(o("list")));
    Map<String, Aar> byKey = new LinkedHashMap<>();
    for (Aar a : aars) byKey.put(a.key(), a);

    int extracted = 0;
    for (Aar a : aars) {
      a.dir = work.resolve("aars").resolve(a.group).resolve(a.artifact);
      boolean test = a.scope.equals("test");
      Path classesOut = Paths.get(o(test ? "testClasses" : "classes"));
      if (extract(a, classesOut)) extracted++;
      a.pkg = Files.readString(a.dir.resolve("package.txt")).trim();
      Path res = a.dir.resolve("res");
      a.res = Files.isDirectory(res) && hasFiles(res) && !test ? res : null;
      a.deps = pomDeps(a.file);
    }

    // Library order for aapt: dependents before their dependencies (first -S wins in aapt).
    List<Aar> ordered = new ArrayList<>();
    Set<String> done = new HashSet<>();
    List<Aar> post = new ArrayList<>();
    for (Aar a : aars) visit(a, byKey, done, post);
    for (int i = post.size() - 1; i >= 0; i--) ordered.add(post.get(i));

    // Local library modules built from source (the data-binding runtime replacement in stubs/src/main): a dir with
    // AndroidManifest.xml (its package), res/ and R.txt (the symbols its R class gets). They come right after the
    // app in the -S order and get an R class like an AAR; their classes are compiled by the normal build.
    List<Aar> locals = new ArrayList<>();
    for (String d : opt.getOrDefault("libs", "").split(",")) {
      if (d.isBlank()) continue;
      Aar a = new Aar();
      a.dir = Paths.get(d.trim()).toAbsolutePath();
      a.group = "local"; a.artifact = a.dir.toString(); a.version = "source"; a.scope = "compile";
      Matcher m = Pattern.compile("\\bpackage\\s*=\\s*\"([^\"]+)\"").matcher(Files.readString(a.dir.resolve("AndroidManifest.xml")));
      a.pkg = m.find() ? m.group(1) : "";
      Path res = a.dir.resolve("res");
      a.res = Files.isDirectory(res) && hasFiles(res) ? res : null;
      locals.add(a);
    }
    ordered.addAll(0, locals);

    List<String> resDirs = new ArrayList<>();
    Path appRes = Paths.get(o("res"));
    if (Files.isDirectory(appRes)) resDirs.add(appRes.toAbsolutePath().toString());
    for (Aar a : ordered) {
      if (a.res == null) continue;
      resDirs.add(a.res.toAbsolutePath().toString());
    }
    Files.write(work.resolve("res-order.txt"), resDirs, StandardCharsets.UTF_8);

    String aapt = o("aapt");
    List<String> includes = new ArrayList<>();
    includes.add(o("frameworkRes"));
    includes.add(buildCompat(aapt, work).toString());
    resDirs.add(generatedIds(resDirs, work).toAbsolutePath().toString());

    Path rDir = Paths.get(o("rDir"));
    Path apk = work.resolve("resources.ap_");
    Path manifest = Paths.get(o("manifest")).toAbsolutePath();
    Path assets = Paths.get(opt.getOrDefault("assets", "-")).toAbsolutePath();

    List<String> cmd = new ArrayList<>(List.of(aapt, "package", "-f", "-m", "--auto-add-overlay",
        "--no-version-vectors", "-M", manifest.toString(), "-J", rDir.toString(), "-F", apk.toString()));
    for (String inc : includes) { cmd.add("-I"); cmd.add(inc); }
    for (String d : resDirs) { cmd.add("-S"); cmd.add(d); }
    if (Files.isDirectory(assets)) { cmd.add("-A"); cmd.add(assets.toString()); }
    cmd.add("--output-text-symbols"); cmd.add(work.toString());

    // Up-to-date check: the command line plus the newest input file.
    List<Path> inputs = new ArrayList<>();
    inputs.add(manifest);
    for (String d : resDirs) inputs.add(Paths.get(d));
    for (String i : includes) inputs.add(Paths.get(i));
    for (Aar a : locals) { inputs.add(a.dir.resolve("R.txt")); inputs.add(a.dir.resolve("AndroidManifest.xml")); }
    if (Files.isDirectory(assets)) inputs.add(assets);
    long newestInput = newest(inputs);
    Path cmdFile = work.resolve("aapt-command.txt");
    String cmdLine = String.join(" ", cmd);
    boolean upToDate = Files.exists(apk) && Files.isDirectory(rDir) && Files.exists(cmdFile)
        && Files.readString(cmdFile).equals(cmdLine)
        && Files.getLastModifiedTime(apk).toMillis() >= newestInput;
    if (!upToDate) {
      deleteTree(rDir);
      Files.createDirectories(rDir);
      run(cmd);
      writeLibraryRClasses(ordered, work.resolve("R.txt"), rDir, o("package"));
      Files.writeString(cmdFile, cmdLine);
      // javac inlines R constants; maven-compiler-plugin's incremental check does not notice that R (in the output
      // directory) changed, so unchanged .java files would keep stale resource IDs. Dropping its status files makes
      // every javac execution recompile all of its sources.
      String status = opt.get("javacStatus");
      if (status != null) deleteTree(Paths.get(status));
    }

    // Robolectric reads com/android/tools/test_config.properties from the test class path.
    Path cfgDir = Paths.get(o("testConfigDir")).resolve("com/android/tools");
    Files.createDirectories(cfgDir);
    Properties p = new Properties();
    p.setProperty("android_merged_manifest", manifest.toString());
    p.setProperty("android_resource_apk", apk.toAbsolutePath().toString());
    p.setProperty("android_merged_assets", Files.isDirectory(assets) ? assets.toString() : "");
    p.setProperty("android_custom_package", o("package"));
    StringWriter sw = new StringWriter();
    p.store(sw, null);
    String cfg = sw.toString().lines().filter(l -> !l.startsWith("#")).sorted().collect(Collectors.joining("\n")) + "\n";
    Path cfgFile = cfgDir.resolve("test_config.properties");
    if (!Files.exists(cfgFile) || !Files.readString(cfgFile).equals(cfg)) Files.writeString(cfgFile, cfg);

    System.out.printf("[android-aars] %d AARs (%d unpacked now), %d res dirs, %d R packages, aapt %s, %d ms%n",
        aars.size(), extracted, resDirs.size(), countR(Paths.get(o("rDir"))), upToDate ? "up to date" : "ran",
        System.currentTimeMillis() - t0);
  }

  /**
   * aapt --extra-packages would write a full copy of the app's R (all ~7000 symbols, 2.5 MB of source) for every
   * library package; 35 of them take javac ~15 s. Instead, like AGP, give each library package only the symbols
   * listed in its AAR's R.txt, with the final IDs from the app's R.txt that aapt wrote (--output-text-symbols).
   */
  static void writeLibraryRClasses(List<Aar> aars, Path appRTxt, Path rDir, String appPackage) throws IOException {
    Map<String, String> finalDefs = new HashMap<>(); // "type name" -> "int|int[] value"
    for (String l : Files.readAllLines(appRTxt)) {
      String[] p = l.split(" ", 4);
      if (p.length == 4) finalDefs.put(p[1] + " " + p[2], p[0] + " " + p[3]);
    }
    Map<String, TreeMap<String, TreeMap<String, String>>> byPkg = new TreeMap<>(); // pkg -> type -> name -> def
    List<String> missing = new ArrayList<>();
    for (Aar a : aars) {
      if (a.scope.equals("test") || a.pkg.isEmpty() || a.pkg.equals(appPackage)) continue;
      Path rtxt = a.dir.resolve("R.txt");
      List<String> lines = Files.exists(rtxt) ? Files.readAllLines(rtxt) : null;
      if (lines == null && a.res == null) continue;
      if (lines == null) lines = Files.readAllLines(appRTxt); // no R.txt in the AAR: give it every symbol
      for (String l : lines) {
        String[] p = l.split(" ", 4);
        if (p.length < 3) continue;
        String def = finalDefs.get(p[1] + " " + p[2]);
        if (def == null) { // version skew: e.g. material 1.11 was built against an older appcompat
          missing.add(a.key() + ": R." + p[1] + "." + p[2]);
          continue;
        }
        byPkg.computeIfAbsent(a.pkg, k -> new TreeMap<>()).computeIfAbsent(p[1], k -> new TreeMap<>()).put(p[2], def);
      }
    }
    if (!missing.isEmpty()) {
      Files.write(appRTxt.resolveSibling("R-missing-library-symbols.txt"), missing);
      System.out.println("[android-aars] " + missing.size() + " symbols of library R.txt files are not in the final"
          + " resources (older dependency versions); left out, see " + appRTxt.resolveSibling("R-missing-library-symbols.txt"));
    }
    for (Map.Entry<String, TreeMap<String, TreeMap<String, String>>> e : byPkg.entrySet()) {
      StringBuilder sb = new StringBuilder("/* Generated by buildtools/AndroidAars.java from the AAR's R.txt. */\n");
      sb.append("package ").append(e.getKey()).append(";\n\npublic final class R {\n  private R() {}\n");
      for (Map.Entry<String, TreeMap<String, String>> t : e.getValue().entrySet()) {
        sb.append("  public static final class ").append(t.getKey()).append(" {\n    private ").append(t.getKey()).append("() {}\n");
        for (Map.Entry<String, String> f : t.getValue().entrySet()) {
          String[] d = f.getValue().split(" ", 2);
          sb.append("    public static final ").append(d[0]).append(' ').append(f.getKey()).append(" = ")
              .append(d[1]).append(";\n");
        }
        sb.append("  }\n");
      }
      sb.append("}\n");
      Path out = rDir.resolve(e.getKey().replace('.', '/')).resolve("R.java");
      Files.createDirectories(out.getParent());
      Files.writeString(out, sb);
    }
  }

  static void visit(Aar a, Map<String, Aar> byKey, Set<String> done, List<Aar> post) {
    if (!done.add(a.key())) return;
    for (String d : a.deps) {
      Aar b = byKey.get(d);
      if (b != null) visit(b, byKey, done, post);
    }
    post.add(a);
  }

  static List<Aar> readList(Path list) throws IOException {
    // Lines look like: "   androidx.core:core:aar:1.12.0:compile:<local repository>/.../core-1.12.0.aar" (maybe " -- module x")
    Pattern pat = Pattern.compile("^\\s*([^:\\s]+):([^:\\s]+):aar:(?:[^:\\s]+:)?([^:\\s]+):(compile|runtime|provided|system|test):(.+?\\.aar)(\\s.*)?$");
    List<Aar> out = new ArrayList<>();
    for (String line : Files.readAllLines(list)) {
      Matcher m = pat.matcher(line);
      if (!m.matches()) continue;
      Aar a = new Aar();
      a.group = m.group(1); a.artifact = m.group(2); a.version = m.group(3); a.scope = m.group(4);
      a.file = Paths.get(m.group(5));
      out.add(a);
    }
    if (out.isEmpty()) throw new IllegalStateException("no AARs found in " + list);
    return out;
  }

  /** Unzips classes.jar/libs/*.jar into classesOut and res/ + manifest into a.dir. Returns true if work was done. */
  static boolean extract(Aar a, Path classesOut) throws IOException {
    Path stamp = a.dir.resolve("stamp.txt");
    String id = a.file + " " + Files.size(a.file) + " " + Files.getLastModifiedTime(a.file).toMillis() + " -> " + classesOut.toAbsolutePath();
    Path marker = a.dir.resolve("first-class.txt");
    if (Files.exists(stamp) && Files.readString(stamp).equals(id) && Files.exists(marker)) {
      String first = Files.readString(marker).trim();
      if (first.isEmpty() || Files.exists(classesOut.resolve(first))) return false;
    }
    deleteTree(a.dir);
    Files.createDirectories(a.dir);
    Files.createDirectories(classesOut);
    String pkg = "";
    String firstClass = "";
    try (ZipFile z = new ZipFile(a.file.toFile())) {
      for (ZipEntry e : Collections.list(z.entries())) {
        String n = e.getName();
        if (e.isDirectory()) continue;
        if (n.equals("classes.jar") || (n.startsWith("libs/") && n.endsWith(".jar"))) {
          try (InputStream in = z.getInputStream(e)) {
            String f = unzipJar(in, classesOut);
            if (firstClass.isEmpty()) firstClass = f;
          }
        } else if (n.startsWith("res/") || n.equals("AndroidManifest.xml") || n.equals("R.txt")) {
          Path dst = safe(a.dir, n);
          Files.createDirectories(dst.getParent());
          try (InputStream in = z.getInputStream(e)) { Files.copy(in, dst, StandardCopyOption.REPLACE_EXISTING); }
        }
      }
    }
    Path resDir = a.dir.resolve("res");
    if (Files.isDirectory(resDir)) normalizeRes(resDir);
    Path man = a.dir.resolve("AndroidManifest.xml");
    if (Files.exists(man)) {
      Matcher m = Pattern.compile("\\bpackage\\s*=\\s*\"([^\"]+)\"").matcher(Files.readString(man));
      if (m.find()) pkg = m.group(1);
    }
    Files.writeString(a.dir.resolve("package.txt"), pkg);
    Files.writeString(marker, firstClass);
    Files.writeString(stamp, id);
    return true;
  }

  static final Pattern ID_SELF = Pattern.compile("<id(\\s[^>]*?)/>");
  static final Pattern ID_BODY = Pattern.compile("<id(\\s[^>]*?)>(.*?)</id>", Pattern.DOTALL);
  static final Pattern MACRO = Pattern.compile("\\s*<macro\\s+name=\"([^\"]+)\"\\s*>(.*?)</macro>", Pattern.DOTALL);
  static final Pattern ANDROID_ATTR_FORMAT = Pattern.compile("(<attr\\b[^>]*?)\\s+format=\"[^\"]*\"([^>]*?\\bname=\"android:[^\"]+\")");
  static final Pattern PERCENT_DIMEN = Pattern.compile("<dimen(\\s[^>]*)>\\s*(-?[0-9.]+%p?)\\s*</dimen>");
  static final Pattern MACRO_REF = Pattern.compile("@macro/([A-Za-z0-9_.]+)");
  static final Pattern STYLEABLE = Pattern.compile("(<declare-styleable\\b[^>]*>)(.*?)(</declare-styleable>)", Pattern.DOTALL);
  static final Pattern ATTR = Pattern.compile("<attr\\b[^>]*?\\bname=\"([^\"]+)\"[^>]*?(/>|>.*?</attr>)", Pattern.DOTALL);

  /**
   * AARs are built with aapt2; Debian's aapt (aapt1) rejects some aapt2-only constructs in their res/.
   * Rewrite them into aapt1 equivalents (textual, minimal edits):
   *  - <id name="x"/>               -> <item type="id" name="x"/>
   *  - <macro name="m">v</macro>    -> removed; every @macro/m in this library's res is replaced by v (aapt2 inlines
   *                                    macros at compile time too, so the compiled result is the same)
   *  - the same attr twice in one <declare-styleable> (aapt2 tolerates it) -> later copies dropped
   *  - <attr format="..." name="android:x"/> in a styleable (a reference to a framework attr; aapt1 reads it as a
   *    redefinition)                -> format dropped
   *  - <dimen name="x">30%</dimen>  -> <item name="x" type="dimen" format="fraction">30%</item>
   */
  static void normalizeRes(Path res) throws IOException {
    List<Path> xmls;
    try (Stream<Path> s = Files.walk(res)) {
      xmls = s.filter(p -> p.toString().endsWith(".xml")).collect(Collectors.toList());
    }
    Map<String, String> macros = new HashMap<>();
    Map<Path, String> text = new LinkedHashMap<>();
    for (Path p : xmls) {
      String t = Files.readString(p, StandardCharsets.UTF_8);
      String orig = t;
      if (p.getParent().getFileName().toString().startsWith("values")) {
        t = ID_SELF.matcher(t).replaceAll("<item type=\"id\"$1/>");
        t = ID_BODY.matcher(t).replaceAll("<item type=\"id\"$1>$2</item>");
        Matcher m = MACRO.matcher(t);
        while (m.find()) macros.put(m.group(1), m.group(2).trim());
        t = MACRO.matcher(t).replaceAll("");
        t = PERCENT_DIMEN.matcher(t).replaceAll("<item$1 type=\"dimen\" format=\"fraction\">$2</item>");
        t = dedupeStyleableAttrs(t);
        t = ANDROID_ATTR_FORMAT.matcher(t).replaceAll("$1$2");
      }
      text.put(p, t);
      if (!t.equals(orig)) Files.writeString(p, t, StandardCharsets.UTF_8);
    }
    if (macros.isEmpty()) return;
    for (Map.Entry<Path, String> e : text.entrySet()) {
      String t = e.getValue();
      if (!t.contains("@macro/")) continue;
      for (int depth = 0; depth < 10 && t.contains("@macro/"); depth++) {
        t = MACRO_REF.matcher(t).replaceAll(mr -> {
          String v = macros.get(mr.group(1));
          if (v == null) throw new IllegalStateException("unknown macro " + mr.group() + " in " + e.getKey());
          return Matcher.quoteReplacement(v);
        });
      }
      Files.writeString(e.getKey(), t, StandardCharsets.UTF_8);
    }
  }

  static String dedupeStyleableAttrs(String t) {
    Matcher sm = STYLEABLE.matcher(t);
    StringBuilder out = new StringBuilder();
    while (sm.find()) {
      Set<String> seen = new HashSet<>();
      Matcher am = ATTR.matcher(sm.group(2));
      StringBuilder body = new StringBuilder();
      while (am.find()) am.appendReplacement(body, seen.add(am.group(1)) ? Matcher.quoteReplacement(am.group()) : "");
      am.appendTail(body);
      sm.appendReplacement(out, Matcher.quoteReplacement(sm.group(1) + body + sm.group(3)));
    }
    sm.appendTail(out);
    return out.toString();
  }

  /** Unzips a jar stream into dir; META-INF/services files are appended to, MANIFEST.MF skipped. Returns first .class. */
  static String unzipJar(InputStream jar, Path dir) throws IOException {
    String first = "";
    ZipInputStream zin = new ZipInputStream(jar);
    for (ZipEntry e; (e = zin.getNextEntry()) != null; ) {
      String n = e.getName();
      if (e.isDirectory() || n.equals("META-INF/MANIFEST.MF") || n.endsWith("module-info.class")) continue;
      Path dst = safe(dir, n);
      Files.createDirectories(dst.getParent());
      if (n.startsWith("META-INF/services/") && Files.exists(dst)) {
        byte[] b = zin.readAllBytes();
        Files.write(dst, ("\n" + new String(b, StandardCharsets.UTF_8)).getBytes(StandardCharsets.UTF_8), StandardOpenOption.APPEND);
      } else {
        Files.copy(zin, dst, StandardCopyOption.REPLACE_EXISTING);
      }
      if (first.isEmpty() && n.endsWith(".class")) first = n;
    }
    return first;
  }

  static Path safe(Path root, String name) {
    Path p = root.resolve(name).normalize();
    if (!p.startsWith(root.normalize())) throw new IllegalStateException("bad zip entry " + name);
    return p;
  }

  /** group:artifact of the compile/runtime dependencies in the POM next to the AAR in the local repository. */
  static List<String> pomDeps(Path aar) {
    List<String> out = new ArrayList<>();
    Path pom = aar.resolveSibling(aar.getFileName().toString().replaceFirst("\\.aar$", ".pom"));
    if (!Files.exists(pom)) return out;
    try {
      DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
      Element root = f.newDocumentBuilder().parse(pom.toFile()).getDocumentElement();
      for (Node n = root.getFirstChild(); n != null; n = n.getNextSibling()) {
        if (!"dependencies".equals(n.getNodeName())) continue;
        for (Node d = n.getFirstChild(); d != null; d = d.getNextSibling()) {
          if (!"dependency".equals(d.getNodeName())) continue;
          Element e = (Element) d;
          String scope = text(e, "scope");
          if (scope.equals("test") || scope.equals("provided")) continue;
          out.add(text(e, "groupId") + ":" + text(e, "artifactId"));
        }
      }
    } catch (Exception e) {
      System.err.println("[android-aars] cannot read " + pom + ": " + e);
    }
    return out;
  }

  static String text(Element e, String tag) {
    NodeList l = e.getElementsByTagName(tag);
    return l.getLength() == 0 ? "" : l.item(0).getTextContent().trim();
  }

  static final List<String> VALUE_TYPES =
      List.of("attr", "bool", "color", "dimen", "drawable", "fraction", "id", "integer", "string", "style", "array");

  /**
   * Debian's framework-res.apk is API 29; AndroidX/Material reference newer public framework resources
   * (android:lStar, @android:color/system_neutral1_600, ...). aapt cannot read android-all 35's resources.arsc, so
   * build a second include package (package id 0x01, aapt -x) holding a stub of every public android.R resource of
   * android-all that framework-res.apk lacks, with its real public ID (read by reflection from android.R$* in
   * android-all). Only names and IDs end up in the app's resources; at run time Robolectric resolves them in the real
   * SDK 35 framework. Attr formats are unknown from android.R: attrs get the format from attrFormats (a properties
   * file, name=format), else none (aapt then accepts any value type).
   */
  static Path buildCompat(String aapt, Path work) throws Exception {
    Path dir = work.resolve("framework-compat");
    Path out = work.resolve("framework-compat.apk");
    Path formatsFile = Paths.get(opt.getOrDefault("attrFormats", "-"));
    Path androidAll = Paths.get(o("androidAll"));
    Path fw = Paths.get(o("frameworkRes"));
    List<Path> in = new ArrayList<>(List.of(androidAll, fw, Paths.get(System.getProperty("jdk.launcher.sourcefile", "-"))));
    if (Files.exists(formatsFile)) in.add(formatsFile);
    if (Files.exists(out) && Files.getLastModifiedTime(out).toMillis() >= newest(in)) return out;

    // names that Debian's framework-res already has
    Set<String> have = new HashSet<>();
    Process pr = new ProcessBuilder(aapt, "dump", "resources", fw.toString()).redirectErrorStream(true).start();
    Pattern spec = Pattern.compile("^\\s*spec resource 0x[0-9a-f]+ android:([a-z-]+)/([^:]+):");
    try (BufferedReader r = new BufferedReader(new InputStreamReader(pr.getInputStream(), StandardCharsets.UTF_8))) {
      for (String l; (l = r.readLine()) != null; ) {
        Matcher m = spec.matcher(l);
        if (m.find()) have.add(m.group(1) + "/" + m.group(2));
      }
    }
    if (pr.waitFor() != 0 || have.isEmpty()) throw new IllegalStateException("aapt dump resources " + fw + " failed");

    Properties formats = new Properties();
    if (Files.exists(formatsFile)) try (Reader r = Files.newBufferedReader(formatsFile)) { formats.load(r); }

    StringBuilder values = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n");
    StringBuilder pub = new StringBuilder();
    int count = 0, skipped = 0;
    try (java.net.URLClassLoader cl = new java.net.URLClassLoader(new java.net.URL[] {androidAll.toUri().toURL()}, null)) {
      for (String type : VALUE_TYPES) {
        Class<?> c;
        try { c = Class.forName("android.R$" + type, true, cl); } catch (ClassNotFoundException e) { continue; }
        // A type's IDs must share one type byte in an aapt1 package; the newest SDKs put some finalized attrs in an
        // extra type block (e.g. 0x01b7xxxx). Keep the majority type byte, skip (and count) the others.
        Map<Integer, Integer> typeBytes = new HashMap<>();
        for (java.lang.reflect.Field f : c.getFields()) {
          if (f.getType() == int.class) typeBytes.merge((f.getInt(null) >>> 16) & 0xff, 1, Integer::sum);
        }
        if (typeBytes.isEmpty()) continue;
        int mainType = Collections.max(typeBytes.entrySet(), Map.Entry.comparingByValue()).getKey();
        for (java.lang.reflect.Field f : c.getFields()) {
          if (f.getType() != int.class || !java.lang.reflect.Modifier.isStatic(f.getModifiers())) continue;
          if (((f.getInt(null) >>> 16) & 0xff) != mainType) { skipped++; continue; }
          String name = "style".equals(type) ? f.getName().replace('_', '.') : f.getName();
          if (have.contains(type + "/" + name)) continue;
          int id = f.getInt(null);
          if ((id >>> 24) != 0x01) continue;
          count++;
          switch (type) {
            case "attr": {
              String fmt = formats.getProperty(name);
              values.append("  <attr name=\"").append(name).append('"').append(fmt == null ? "" : " format=\"" + fmt + "\"").append("/>\n");
              break;
            }
            case "bool": values.append("  <bool name=\"").append(name).append("\">false</bool>\n"); break;
            case "color": values.append("  <color name=\"").append(name).append("\">#00000000</color>\n"); break;
            case "drawable": values.append("  <drawable name=\"").append(name).append("\">#00000000</drawable>\n"); break;
            case "dimen": values.append("  <dimen name=\"").append(name).append("\">0dp</dimen>\n"); break;
            case "fraction": values.append("  <fraction name=\"").append(name).append("\">0%</fraction>\n"); break;
            case "id": values.append("  <item type=\"id\" name=\"").append(name).append("\"/>\n"); break;
            case "integer": values.append("  <integer name=\"").append(name).append("\">0</integer>\n"); break;
            case "string": values.append("  <string name=\"").append(name).append("\"></string>\n"); break;
            case "style": values.append("  <style name=\"").append(name).append("\" parent=\"\"/>\n"); break;
            case "array": values.append("  <array name=\"").append(name).append("\"/>\n"); break;
            default: throw new AssertionError(type);
          }
          pub.append(String.format("  <public type=\"%s\" name=\"%s\" id=\"0x%08x\"/>%n", type, name, id));
        }
      }
    }
    values.append(pub).append("</resources>\n");
    deleteTree(dir);
    Files.createDirectories(dir.resolve("res/values"));
    Files.writeString(dir.resolve("res/values/framework_compat.xml"), values);
    Path man = dir.resolve("AndroidManifest.xml"); // aapt insists on this file name
    Files.writeString(man, "<manifest xmlns:android=\"http://schemas.android.com/apk/res/android\" package=\"android\"/>\n");
    run(List.of(aapt, "package", "-f", "-x", "-M", man.toString(), "-S", dir.resolve("res").toString(), "-F", out.toString()));
    System.out.println("[android-aars] framework-compat: " + count + " public framework resources newer than " + fw.getFileName()
        + (skipped > 0 ? " (" + skipped + " in split type blocks skipped)" : ""));
    return out;
  }

  /** A values file declaring every id referenced as @id/x anywhere (aapt1 rejects forward @id/ references). */
  static Path generatedIds(List<String> resDirs, Path work) throws IOException {
    Pattern ref = Pattern.compile("@id/([A-Za-z0-9_.]+)");
    TreeSet<String> ids = new TreeSet<>();
    for (String d : resDirs) {
      try (Stream<Path> s = Files.walk(Paths.get(d))) {
        for (Path p : (Iterable<Path>) s.filter(x -> x.toString().endsWith(".xml"))::iterator) {
          Matcher m = ref.matcher(Files.readString(p, StandardCharsets.UTF_8));
          while (m.find()) ids.add(m.group(1));
        }
      }
    }
    Path dir = work.resolve("generated-res");
    Path f = dir.resolve("values/generated_ids.xml");
    StringBuilder sb = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n");
    for (String id : ids) sb.append("  <item type=\"id\" name=\"").append(id).append("\"/>\n");
    sb.append("</resources>\n");
    String content = sb.toString();
    Files.createDirectories(f.getParent());
    if (!Files.exists(f) || !Files.readString(f).equals(content)) Files.writeString(f, content);
    return dir;
  }

  static void run(List<String> cmd) throws Exception {
    ProcessBuilder pb = new ProcessBuilder(cmd).redirectErrorStream(true);
    Process pr = pb.start();
    String output = new String(pr.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
    int rc = pr.waitFor();
    // aapt warns loudly about the stub include package overlapping framework-res; keep only real messages.
    // "Package not found for resource #0101xxxx": aapt1 looking up a framework-compat attribute (e.g. android:lStar
    // in a color state list) in the wrong package of the 0x01 group; the attribute is still written with its ID.
    String shown = output.lines().filter(l -> !l.contains("ResourceType W"))
        .filter(l -> !l.matches("warning: Package not found for resource #01[0-9a-f]{6}"))
        .collect(Collectors.joining("\n"));
    if (rc != 0) {
      throw new IllegalStateException("command failed (" + rc + "): " + String.join(" ", cmd) + "\n" + shown);
    }
    if (!shown.isBlank()) System.out.println(shown);
  }

  static long countR(Path rDir) throws IOException {
    try (Stream<Path> s = Files.walk(rDir)) { return s.filter(p -> p.getFileName().toString().equals("R.java")).count(); }
  }

  static boolean hasFiles(Path dir) throws IOException {
    try (Stream<Path> s = Files.walk(dir)) { return s.anyMatch(Files::isRegularFile); }
  }

  static long newest(List<Path> roots) throws IOException {
    long max = 0;
    for (Path r : roots) {
      if (!Files.exists(r)) continue;
      try (Stream<Path> s = Files.walk(r)) {
        for (Path p : (Iterable<Path>) s::iterator) max = Math.max(max, Files.getLastModifiedTime(p).toMillis());
      }
    }
    return max;
  }

  static void deleteTree(Path p) throws IOException {
    if (!Files.exists(p)) return;
    try (Stream<Path> s = Files.walk(p)) {
      for (Path q : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(q);
    }
  }
}
