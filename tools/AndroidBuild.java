/*
 * Prepares Android inputs for a plain JVM build in a fixed sequence driven by key=value arguments.
 * It links the source files into one tree and extracts library archives and their jars onto the
 * class paths. It then copies and rewrites resource folders, runs aapt over them, and turns the
 * symbol table aapt writes into R classes for the app and for the libraries. The framework
 * attribute set and the log are static state that the resource rewriting reads and writes, so
 * readFrameworkAttrs must run and the log must be open before copyRes.
 */
import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

/**
 * The project's Android build step, run by Maven before compiling (JDK single-file program).
 * It unzips the AARs' classes onto the class path, runs Debian aapt over the app's res and the AARs' res
 * (rewriting the aapt2-only parts aapt 1 can't read), writes the R classes and Robolectric's
 * test_config.properties, and links the sources that are in the build into target/src-build.
 */
public class AndroidBuild {
    /**
     * Filled once from the command line and read by every step; a lookup of a key that was not
     * passed yields null.
     */
    static Map<String, String> arg = new HashMap<>();
    static Path target;
    /**
     * Filled by readFrameworkAttrs and consulted by sanitize to decide which android: names to
     * keep.
     */
    static Set<String> frameworkAttrs = new HashSet<>();
    /**
     * Written by copyRes and closed before aapt runs.
     */
    static PrintWriter log;

    public static void main(String[] args) throws Exception {
        // Each argument must contain '='; only the first one splits, so "res=a=b" maps res to
        // "a=b".
        for (String a : args) { int i = a.indexOf('='); arg.put(a.substring(0, i), a.substring(i + 1)); }
        target = Paths.get(arg.get("target"));
        Path android = target.resolve("android");
        Files.createDirectories(android);
        log = new PrintWriter(Files.newBufferedWriter(android.resolve("sanitize.log")));
        linkSources();
        Map<String, Path> aars = unzipAars(target.resolve("aar-files"), target.resolve("classes"));
        // Test archives only feed test-classes; their resources are never merged.
        unzipAars(target.resolve("aar-test-files"), target.resolve("test-classes"));
        readFrameworkAttrs(android);
        Path resRoot = android.resolve("res");
        // Cleared each run because copyRes copies without replacing existing files.
        deleteTree(resRoot);
        List<Path> resDirs = new ArrayList<>();
        Path app = resRoot.resolve("_app");
        // The app tree goes first; aapt gives earlier -S directories precedence, so app resources
        // override library ones.
        copyRes(Paths.get(arg.get("res")), app);
        resDirs.add(app);
        List<String> order = Arrays.asList(arg.get("order").split(","));
        List<String> names = new ArrayList<>(aars.keySet());
        // Names listed in order keep that rank, and the rest follow alphabetically; with order
        // "b,a" and archives a, b, c, d the result is b, a, c, d.
        names.sort(Comparator.comparingInt((String n) -> order.contains(n) ? order.indexOf(n) : order.size()).thenComparing(n -> n));
        for (String n : names) {
            Path res = aars.get(n).resolve("res");
            if (!Files.isDirectory(res)) continue;
            copyRes(res, resRoot.resolve(n));
            resDirs.add(resRoot.resolve(n));
        }
        log.close();
        // -m with -J creates package folders for aapt's generated sources; --output-text-symbols
        // writes the R.txt that writeRClasses reads, and -F writes the resource package named in
        // the test config.
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
                "-M", arg.get("manifest"), "-I", arg.get("framework"), "-J", android.resolve("aapt-gen").toString(),
                "-F", android.resolve("app.ap_").toString(), "--output-text-symbols", android.toString()));
        for (Path d : resDirs) { cmd.add("-S"); cmd.add(d.toString()); }
        Files.createDirectories(android.resolve("aapt-gen"));
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        // A failed aapt run stops the build before any R class or test config is written.
        if (p.waitFor() != 0) throw new IllegalStateException("aapt failed");
        writeRClasses(android, aars);
        Path cfg = target.resolve("test-classes/com/android/tools/test_config.properties");
        Files.createDirectories(cfg.getParent());
        Files.writeString(cfg, "android_merged_manifest=" + Paths.get(arg.get("manifest")).toAbsolutePath()
                + "\nandroid_resource_apk=" + android.resolve("app.ap_").toAbsolutePath()
                + "\nandroid_custom_package=" + arg.get("package") + "\n");
    }

    /** Links every source file that is not excluded (globs relative to the project) into target/src-build, which the compilers read. */
    static void linkSources() throws IOException {
        Path farm = target.resolve("src-build");
        deleteTree(farm);
        Files.createDirectories(farm);
        Path base = Paths.get(arg.get("basedir"));
        List<PathMatcher> excludes = new ArrayList<>();
        // Globs are separated by whitespace; an empty setting splits to one empty string, which is
        // skipped.
        for (String g : arg.get("excludes").trim().split("\\s+")) {
            if (!g.isEmpty()) excludes.add(FileSystems.getDefault().getPathMatcher("glob:" + g));
        }
        for (String root : arg.get("sources").split(",")) {
            Path r = Paths.get(root);
            if (!Files.isDirectory(r)) continue;
            try (Stream<Path> s = Files.walk(r)) {
                for (Path f : (Iterable<Path>) s.filter(Files::isRegularFile)::iterator) {
                    String n = f.toString();
                    if (!n.endsWith(".java") && !n.endsWith(".kt")) continue;
                    Path rel = r.relativize(f);
                    // Globs match the path relative to basedir, while the link keeps the path
                    // relative to its source root, so two roots holding the same relative path
                    // make createSymbolicLink throw on the second.
                    if (excludes.stream().anyMatch(m -> m.matches(base.relativize(f)))) continue;
                    Path link = farm.resolve(rel);
                    Files.createDirectories(link.getParent());
                    Files.createSymbolicLink(link, f.toAbsolutePath());
                }
            }
        }
    }

    /** Unzips each AAR into target/aar/NAME and its classes.jar and libs/*.jar into classesDir. */
    static Map<String, Path> unzipAars(Path dir, Path classesDir) throws IOException {
        // TreeMap keeps the result sorted by archive name, which fixes the order writeRClasses
        // visits libraries in.
        Map<String, Path> out = new TreeMap<>();
        if (!Files.isDirectory(dir)) return out;
        try (DirectoryStream<Path> ds = Files.newDirectoryStream(dir, "*.aar")) {
            for (Path aar : ds) {
                String name = aar.getFileName().toString().replaceAll("\\.aar$", "");
                Path to = target.resolve("aar").resolve(name);
                Path stamp = to.resolve(".done");
                // The stamp records a finished extraction; a missing stamp, or one older than the
                // archive, forces a fresh unzip.
                if (!Files.exists(stamp) || Files.getLastModifiedTime(stamp).compareTo(Files.getLastModifiedTime(aar)) < 0) {
                    deleteTree(to);
                    unzip(aar, to);
                    Files.writeString(stamp, "");
                }
                List<Path> jars = new ArrayList<>();
                if (Files.exists(to.resolve("classes.jar"))) jars.add(to.resolve("classes.jar"));
                if (Files.isDirectory(to.resolve("libs"))) {
                    try (DirectoryStream<Path> l = Files.newDirectoryStream(to.resolve("libs"), "*.jar")) { l.forEach(jars::add); }
                }
                // Jars are extracted on every run into the shared classes folder, so a later jar's
                // entry replaces an earlier one with the same name.
                for (Path j : jars) unzip(j, classesDir);
                out.put(name, to);
            }
        }
        return out;
    }

    static void unzip(Path zip, Path to) throws IOException {
        try (ZipInputStream z = new ZipInputStream(new BufferedInputStream(Files.newInputStream(zip)))) {
            for (ZipEntry e; (e = z.getNextEntry()) != null; ) {
                Path f = to.resolve(e.getName()).normalize();
                // Entries whose normalized path leaves the target, such as "../x", are skipped.
                if (!f.startsWith(to)) continue;
                if (e.isDirectory()) { Files.createDirectories(f); continue; }
                Files.createDirectories(f.getParent());
                Files.copy(z, f, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    /** The public android:attr names of the framework that aapt compiles against. */
    static void readFrameworkAttrs(Path android) throws Exception {
        // Once written, this cache is reused as is; deleting it forces a new dump.
        Path cache = android.resolve("framework-attrs.txt");
        if (!Files.exists(cache)) {
            Process p = new ProcessBuilder("aapt", "dump", "resources", arg.get("framework")).redirectErrorStream(true).start();
            // Output is read fully before waitFor so a full pipe cannot stall aapt.
            String dump = new String(p.getInputStream().readAllBytes());
            if (p.waitFor() != 0) throw new IllegalStateException("aapt dump failed: " + dump);
            Matcher m = Pattern.compile("spec resource 0x0101\\w+ android:attr/(\\w+)").matcher(dump);
            StringBuilder sb = new StringBuilder();
            while (m.find()) sb.append(m.group(1)).append('\n');
            // An empty match fails here instead of caching an empty list that would make sanitize
            // strip every android: attribute.
            if (sb.length() == 0) throw new IllegalStateException("no framework attributes in aapt dump: " + dump);
            Files.writeString(cache, sb);
        }
        frameworkAttrs.addAll(Files.readAllLines(cache));
    }

    static final Pattern VERSION_DIR = Pattern.compile(".*-v(\\d+)$");

    /** Copies a res/ tree, rewriting what aapt 1 with the API 29 framework can't read. */
    static void copyRes(Path from, Path to) throws IOException {
        if (!Files.isDirectory(from)) return;
        // Macros are gathered from every XML file of this tree first, so a reference resolves
        // wherever its definition sits; definitions from other trees are not visible.
        Map<String, String> macros = new HashMap<>();
        try (Stream<Path> s = Files.walk(from)) {
            for (Path f : (Iterable<Path>) s.filter(x -> x.toString().endsWith(".xml"))::iterator) {
                Matcher m = MACRO.matcher(Files.readString(f));
                while (m.find()) macros.put(m.group(1), m.group(2));
            }
        }
        try (Stream<Path> s = Files.walk(from)) {
            for (Path f : (Iterable<Path>) s.filter(Files::isRegularFile)::iterator) {
                Path rel = from.relativize(f);
                // The top folder decides both filtering and mode, so "values-v31" is dropped,
                // "values-v21" is kept and sanitized as values, and "drawable-night-v30" is
                // dropped too.
                String folder = rel.getName(0).toString();
                Matcher v = VERSION_DIR.matcher(folder);
                if (v.matches() && Integer.parseInt(v.group(1)) > 29) { log.println("dropped " + f); continue; }
                Path out = to.resolve(rel);
                Files.createDirectories(out.getParent());
                if (!f.toString().endsWith(".xml")) { Files.copy(f, out); continue; }
                String text = Files.readString(f), fixed = sanitize(text, folder.startsWith("values"), macros);
                if (!fixed.equals(text)) log.println("rewrote " + f);
                Files.writeString(out, fixed);
            }
        }
    }

    /**
     * The trailing whitespace is consumed so removing a definition leaves no blank line; values
     * cannot contain '<'.
     */
    static final Pattern MACRO = Pattern.compile("<macro name=\"(\\w+)\">([^<]*)</macro>\\s*");

    static String sanitize(String t, boolean values, Map<String, String> macros) {
        // <attr format="x" name="android:foo"/> declares nothing new: aapt 1 refuses the format.
        t = t.replaceAll("<attr format=\"[^\"]*\" name=\"(android:\\w+)\"", "<attr name=\"$1\"");
        // Both attribute orders are handled, and this applies to every XML file, not just values.
        t = t.replaceAll("<attr name=\"(android:\\w+)\" format=\"[^\"]*\"", "<attr name=\"$1\"");
        if (values) {
            t = MACRO.matcher(t).replaceAll("");
            // Turns an id declaration such as <id name="x"/> into the item form.
            t = t.replaceAll("<id name=\"(\\w+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>");
            // For example <dimen name="w">50%</dimen> becomes <item name="w" type="dimen"
            // format="fraction">50%</item>.
            t = t.replaceAll("<dimen name=\"(\\w+)\">([\\d.]+%)</dimen>", "<item name=\"$1\" type=\"dimen\" format=\"fraction\">$2</item>");
            // Framework attributes newer than API 29.
            StringBuffer sb = new StringBuffer();
            Matcher a = Pattern.compile("<attr name=\"android:(\\w+)\"\\s*/>").matcher(t);
            // Known framework attributes stay as references; unknown ones become a local attribute
            // android_NAME declared with a broad format.
            while (a.find()) {
                a.appendReplacement(sb, frameworkAttrs.contains(a.group(1)) ? a.group(0)
                        : "<attr name=\"android_" + a.group(1) + "\" format=\"float|integer|boolean|color|dimension|reference|string|enum|flags|fraction\"/>");
            }
            a.appendTail(sb);
            t = sb.toString();
            // Style items setting unknown framework attributes are removed with their leading
            // whitespace; quoteReplacement keeps any '$' or '\' in kept text literal.
            t = Pattern.compile("\\s*<item name=\"android:(\\w+)\">[^<]*</item>").matcher(t)
                    .replaceAll(r -> frameworkAttrs.contains(r.group(1)) ? Matcher.quoteReplacement(r.group()) : "");
        } else {
            // Turning every @id/ reference into @+id/ declares the id wherever it is first used.
            t = t.replaceAll("\"@id/", "\"@+id/");
            // Unknown android: attributes are stripped from layouts and other non-values files.
            t = Pattern.compile("\\s+android:(\\w+)=\"[^\"]*\"").matcher(t)
                    .replaceAll(r -> frameworkAttrs.contains(r.group(1)) ? Matcher.quoteReplacement(r.group()) : "");
        }
        // Macros (aapt2 only): the definitions are dropped and each value put in place of its reference.
        return Pattern.compile("@macro/(\\w+)").matcher(t).replaceAll(r -> Matcher.quoteReplacement(macros.getOrDefault(r.group(1), r.group())));
    }

    /** Writes R for the app (also under the packages named in alsoR) and for each library with an R.txt. */
    static void writeRClasses(Path android, Map<String, Path> aars) throws IOException {
        Path out = target.resolve("generated-sources/r");
        deleteTree(out);
        // R.txt holds the final IDs aapt assigned to the merged resources.
        Map<String, Map<String, String>> table = readRTxt(android.resolve("R.txt"));
        List<String> appPackages = new ArrayList<>(List.of(arg.get("package")));
        appPackages.addAll(Arrays.asList(arg.get("alsoR").split(",")));
        for (String pkg : appPackages) writeR(out, pkg, table, null);
        List<String> missing = new ArrayList<>();
        // Tracks packages already written, so a library whose package matches an app package or an
        // earlier library is skipped.
        Set<String> done = new HashSet<>(appPackages);
        for (Path aar : aars.values()) {
            Path rtxt = aar.resolve("R.txt");
            // Libraries without an R.txt, or with an empty one, get no R class.
            if (!Files.exists(rtxt) || Files.size(rtxt) == 0) continue;
            String pkg = readPackage(aar.resolve("AndroidManifest.xml"));
            if (pkg == null || !done.add(pkg)) continue;
            Map<String, Map<String, String>> own = readRTxt(rtxt);
            writeR(out, pkg, table, own);
            own.forEach((type, syms) -> syms.keySet().forEach(n -> {
                // Symbols a library expects but the merged table lacks are listed, and writeR
                // gives them zero values.
                if (!table.getOrDefault(type, Map.of()).containsKey(n)) missing.add(pkg + " " + type + " " + n);
            }));
        }
        Files.write(android.resolve("missing-symbols.txt"), missing);
    }

    static String readPackage(Path manifest) throws IOException {
        Matcher m = Pattern.compile("package=\"([\\w.]+)\"").matcher(Files.readString(manifest));
        // Takes the first package attribute anywhere in the manifest text.
        return m.find() ? m.group(1) : null;
    }

    /** type -> (name -> "int 0x..." or "int[] { ... }"), in file order. */
    static Map<String, Map<String, String>> readRTxt(Path f) throws IOException {
        Map<String, Map<String, String>> t = new TreeMap<>();
        for (String line : Files.readAllLines(f)) {
            // A line such as "int id title 0x7f0a0001" splits into Java type, resource type, name
            // and value; the limit of four keeps array values like "{ 0x1, 0x2 }" whole.
            String[] p = line.split(" ", 4);
            if (p.length < 4) continue;
            t.computeIfAbsent(p[1], k -> new LinkedHashMap<>()).put(p[2], p[0] + " " + p[3]);
        }
        return t;
    }

    /** One R class with the final values of the app's table; with only, just the symbols it names (0 where absent). */
    static void writeR(Path out, String pkg, Map<String, Map<String, String>> table, Map<String, Map<String, String>> only) throws IOException {
        StringBuilder sb = new StringBuilder("package " + pkg + ";\n\npublic final class R {\n");
        // Without only, every type of the table is written; with it, only the library's own types
        // and names, but always with the app's values so library code sees the merged IDs.
        for (String type : (only == null ? table : only).keySet()) {
            sb.append("  public static final class ").append(type).append(" {\n");
            Map<String, String> all = table.getOrDefault(type, Map.of());
            for (String name : (only == null ? all : only.get(type)).keySet()) {
                String v = all.get(name);
                // Absent symbols become 0 or an empty array, matching the library's declared kind.
                if (v == null) v = only.get(type).get(name).startsWith("int[]") ? "int[] { }" : "int 0";
                // Splits at the first space, so "int[] { 0x1 }" gives type int[] and value "{ 0x1
                // }".
                String jtype = v.substring(0, v.indexOf(' ')), value = v.substring(v.indexOf(' ') + 1);
                sb.append("    public static final ").append(jtype).append(' ').append(name).append(" = ").append(value).append(";\n");
            }
            sb.append("  }\n");
        }
        sb.append("}\n");
        Path f = out.resolve(pkg.replace('.', '/')).resolve("R.java");
        Files.createDirectories(f.getParent());
        Files.writeString(f, sb);
    }

    static void deleteTree(Path p) throws IOException {
        // NOFOLLOW_LINKS lets a dangling symbolic link still count as present.
        if (!Files.exists(p, LinkOption.NOFOLLOW_LINKS)) return;
        try (Stream<Path> s = Files.walk(p)) {
            // Reverse order deletes children before their folders; the walk does not follow links,
            // so linked source files are removed without touching their targets.
            for (Path f : (Iterable<Path>) s.sorted(Comparator.reverseOrder())::iterator) Files.delete(f);
        }
    }
}
