/*
 * Prepares Android library archives for a plain JVM build and runs aapt once over app and library
 * resources. For each .aar in the given folder it copies the bundled class jars into the class
 * output folder and extracts the res/ tree, dropping folders qualified above API 29 and pulling
 * out <macro> definitions. It also reads the package name and R.txt. The extracted XML is then
 * rewritten, every id referenced anywhere is gathered into one extra folder, and aapt builds the
 * resource package, the app's R.java and a merged R.txt. Last, each library package gets an R.java
 * whose fields carry the values from that merged R.txt.
 */
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

/**
 * The Android resource step of the Maven build (run by exec-maven-plugin as a JDK single-file program).
 * - unpacks each AAR's classes.jar (and libs/*.jar) into the class output folder;
 * - rewrites each AAR's res/ into a form that Debian's aapt v1 reads;
 * - runs aapt: the resource apk that Robolectric reads, and R.java for the app;
 * - writes R.java for each library package from its R.txt, with the app's values.
 * Arguments: key=value (aars, classes, appRes, manifest, assets, framework, aapt, out, gen, extraPackages: more
 * packages that get the app's R, for the app's own modules).
 */
public class AndroidRes {
    static final Pattern ID_REF = Pattern.compile("@\\+?id/([A-Za-z0-9_.]+)");
    /**
     * DOTALL with the lazy body lets a macro span lines while each match still ends at its own
     * closing tag.
     */
    static final Pattern MACRO = Pattern.compile("<macro\\s+name=\"([^\"]+)\"\\s*>(.*?)</macro>", Pattern.DOTALL);
    static final Pattern STYLEABLE = Pattern.compile("<declare-styleable.*?</declare-styleable>", Pattern.DOTALL);
    static final Pattern ATTR_TAG = Pattern.compile("<attr\\s[^>]*>");
    static final Pattern FORMAT = Pattern.compile("\\s+format=\"[^\"]*\"");
    /**
     * Only dimens whose text ends in %, such as <dimen name="w">50%</dimen>, which rewrite turns
     * into fraction items.
     */
    static final Pattern FRACTION_DIMEN = Pattern.compile("<dimen\\s+name=\"([^\"]+)\"\\s*>([^<]*%)</dimen>");
    static final Pattern ID_TAG = Pattern.compile("<id\\s+name=\"([^\"]+)\"\\s*/>");
    /**
     * The empty open/close form <id name="x"></id>, with nothing but whitespace inside.
     */
    static final Pattern ID_TAG2 = Pattern.compile("<id\\s+name=\"([^\"]+)\"\\s*>\\s*</id>");
    static final Pattern LSTAR_ATTR = Pattern.compile("\\s+android:lStar=\"[^\"]*\"");
    /**
     * One whole qualifier such as "v31"; group 1 is the API level.
     */
    static final Pattern VERSION = Pattern.compile("^v(\\d+)$");

    /**
     * Filled once at the start of main and read from there on.
     */
    static Map<String, String> args = new HashMap<>();

    public static void main(String[] argv) throws Exception {
        for (String a : argv) {
            int i = a.indexOf('=');
            // Splits at the first '=', so a value may itself contain '='; an argument with no '='
            // makes substring throw and ends the run.
            args.put(a.substring(0, i), a.substring(i + 1));
        }
        Path aars = Paths.get(args.get("aars"));
        Path classes = Paths.get(args.get("classes"));
        Path out = Paths.get(args.get("out"));
        Path gen = Paths.get(args.get("gen"));
        Files.createDirectories(classes);
        Files.createDirectories(gen);
        Path libRes = out.resolve("lib-res");
        // Output from an earlier run is wiped so a removed AAR leaves no resources behind; the
        // classes folder is not cleared, because unpackJar keeps it current with marker files.
        deleteTree(libRes);
        deleteTree(out.resolve("all-ids"));
        Files.createDirectories(libRes);

        List<Path> aarFiles;
        try (Stream<Path> s = Files.list(aars)) {
            // Sorting fixes the order of the -S folders and of macro overwrites from run to run.
            aarFiles = s.filter(p -> p.toString().endsWith(".aar")).sorted().collect(Collectors.toList());
        }
        // Keyed by AAR file name without ".aar"; an AAR whose manifest has no package= gets no
        // entry and so no R.java.
        Map<String, String> libPackages = new TreeMap<>(); // lib folder name -> package
        // Keyed, like libPackages, by AAR file name, which is how the last loop looks it up.
        Map<String, List<String>> libSymbols = new TreeMap<>(); // package -> R.txt lines
        // Shared by all AARs; a macro name defined twice keeps the body from the later AAR in
        // sorted order.
        Map<String, String> macros = new HashMap<>();
        List<Path> resFolders = new ArrayList<>();
        for (Path aar : aarFiles) {
            String name = aar.getFileName().toString().replaceAll("\\.aar$", "");
            Path dest = libRes.resolve(name);
            boolean hasRes = false;
            try (ZipFile zip = new ZipFile(aar.toFile())) {
                for (ZipEntry e : Collections.list(zip.entries())) {
                    String n = e.getName();
                    if (e.isDirectory()) continue;
                    if (n.equals("classes.jar") || (n.startsWith("libs/") && n.endsWith(".jar"))) {
                        unpackJar(zip.getInputStream(e), classes, aar);
                    } else if (n.equals("AndroidManifest.xml")) {
                        String m = new String(zip.getInputStream(e).readAllBytes(), StandardCharsets.UTF_8);
                        Matcher pm = Pattern.compile("package=\"([^\"]+)\"").matcher(m);
                        if (pm.find()) libPackages.put(name, pm.group(1));
                    } else if (n.equals("R.txt")) {
                        String t = new String(zip.getInputStream(e).readAllBytes(), StandardCharsets.UTF_8);
                        // Split on \n only, so a trailing \r stays on each line; writeLibraryR
                        // trims it.
                        libSymbols.put(name, Arrays.asList(t.split("\n")));
                    } else if (n.startsWith("res/")) {
                        String rel = n.substring(4);
                        // The first segment after res/, e.g. "res/values-v31/values.xml" gives
                        // "values-v31".
                        String folder = rel.substring(0, rel.indexOf('/'));
                        if (skipFolder(folder)) continue;
                        Path target = dest.resolve(rel);
                        Files.createDirectories(target.getParent());
                        byte[] data = zip.getInputStream(e).readAllBytes();
                        if (n.endsWith(".xml")) {
                            String x = new String(data, StandardCharsets.UTF_8);
                            Matcher mm = MACRO.matcher(x);
                            while (mm.find()) macros.put(mm.group(1), mm.group(2).trim());
                            // The definitions are dropped from the written file; their bodies are
                            // substituted into @macro/ references later, by rewrite.
                            x = MACRO.matcher(x).replaceAll("");
                            data = x.getBytes(StandardCharsets.UTF_8);
                        }
                        Files.write(target, data);
                        // Set only if some res file survived skipFolder, so an AAR with nothing
                        // kept adds no -S folder.
                        hasRes = true;
                    }
                }
            }
            if (hasRes) resFolders.add(dest);
        }
        // rewrite the library res for aapt v1
        Set<String> ids = new TreeSet<>();
        // Runs only after every AAR is extracted, since a macro from one AAR may be used in
        // another.
        for (Path folder : resFolders) {
            try (Stream<Path> s = Files.walk(folder)) {
                for (Path p : s.filter(f -> f.toString().endsWith(".xml")).collect(Collectors.toList())) {
                    String x = Files.readString(p);
                    // Value-style rewrites apply in any folder whose name starts with "values",
                    // e.g. values-night.
                    String y = rewrite(x, macros, p.getParent().getFileName().toString().startsWith("values"));
                    // Ids are collected from the rewritten text so that ids inside macro bodies
                    // count too.
                    collectIds(y, ids);
                    if (!y.equals(x)) Files.writeString(p, y);
                }
            }
        }
        Path appRes = Paths.get(args.get("appRes"));
        // App resources are optional; their ids are collected but the files are not rewritten.
        if (Files.isDirectory(appRes)) {
            try (Stream<Path> s = Files.walk(appRes)) {
                for (Path p : s.filter(f -> f.toString().endsWith(".xml")).collect(Collectors.toList())) {
                    collectIds(Files.readString(p), ids);
                }
            }
        }
        // every id named anywhere, declared once in a last, lowest-priority folder
        Path allIds = out.resolve("all-ids/values");
        Files.createDirectories(allIds);
        StringBuilder sb = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n");
        // ID_REF allows only letters, digits, _ and ., so names go into the attribute unescaped.
        for (String id : ids) sb.append("  <item type=\"id\" name=\"").append(id).append("\"/>\n");
        Files.writeString(allIds.resolve("ids.xml"), sb.append("</resources>\n").toString());

        // the manifest as given (aapt v1 needs package=)
        Path manifest = out.resolve("AndroidManifest.xml");
        // The copy gives -M a fixed path and is read again by readPackage after aapt runs.
        Files.copy(Paths.get(args.get("manifest")), manifest, StandardCopyOption.REPLACE_EXISTING);

        // -J writes the app's R.java into gen; --output-text-symbols writes R.txt into out, which
        // the symbol loop below reads.
        List<String> cmd = new ArrayList<>(List.of(args.get("aapt"), "package", "-f", "-m", "--auto-add-overlay",
                "--no-version-vectors", "-M", manifest.toString(), "-I", args.get("framework"),
                "-F", out.resolve("app.ap_").toString(), "-J", gen.toString(),
                "--output-text-symbols", out.toString()));
        if (args.containsKey("extraPackages")) { cmd.add("--extra-packages"); cmd.add(args.get("extraPackages")); }
        // With aapt v1 the leftmost -S match wins, so the app folder goes first, then libraries in
        // name order, then all-ids.
        if (Files.isDirectory(appRes)) { cmd.add("-S"); cmd.add(appRes.toString()); }
        for (Path f : resFolders) { cmd.add("-S"); cmd.add(f.toString()); }
        cmd.add("-S"); cmd.add(out.resolve("all-ids").toString());
        Path assets = Paths.get(args.get("assets"));
        if (Files.isDirectory(assets)) { cmd.add("-A"); cmd.add(assets.toString()); }
        // Written before aapt runs, so the exact command survives a failure; arguments are joined
        // with spaces and not quoted.
        Files.writeString(out.resolve("aapt-command.txt"), String.join(" ", cmd) + "\n");
        Process proc = new ProcessBuilder(cmd).inheritIO().start();
        int rc = proc.waitFor();
        if (rc != 0) {
            System.err.println("aapt failed with exit code " + rc);
            // Exiting with aapt's code makes the Maven step fail.
            System.exit(rc);
        }

        // R.java for each library package, from its R.txt with the app's values
        Map<String, String> values = new HashMap<>();
        for (String line : Files.readAllLines(out.resolve("R.txt"))) {
            String[] f = line.split(" ", 4);
            // E.g. "int id title 0x7f0a0001" maps "id title" to "int 0x7f0a0001"; the limit of 4
            // keeps an int[] line's whole {…} list in the last field.
            if (f.length == 4) values.put(f[1] + " " + f[2], f[0] + " " + f[3]);
        }
        String appPackage = readPackage(manifest);
        Set<String> done = new HashSet<>();
        for (Map.Entry<String, String> lib : libPackages.entrySet()) {
            String pkg = lib.getValue();
            // The app's own R comes from aapt; a package shared by several AARs is written once,
            // for the first AAR name in sorted order.
            if (pkg.equals(appPackage) || !done.add(pkg)) continue;
            // A library with no R.txt still gets an R class, one with no nested classes.
            List<String> lines = libSymbols.getOrDefault(lib.getKey(), List.of());
            writeLibraryR(gen, pkg, lines, values);
        }
    }

    static boolean skipFolder(String folder) {
        // E.g. "drawable-anydpi-v31" yields "v31", 31 > 29, so it is skipped; "values-v29" and
        // "values" are kept.
        for (String q : folder.split("-")) {
            Matcher m = VERSION.matcher(q);
            if (m.matches() && Integer.parseInt(m.group(1)) > 29) return true;
        }
        return false;
    }

    static String rewrite(String x, Map<String, String> macros, boolean values) {
        // Up to five passes resolve macros that refer to other macros; an unknown name is put back
        // as it was, so its text keeps the loop going to the fifth pass.
        for (int i = 0; i < 5 && x.contains("@macro/"); i++) {
            Matcher m = Pattern.compile("@macro/([A-Za-z0-9_.]+)").matcher(x);
            StringBuilder sb = new StringBuilder();
            while (m.find()) m.appendReplacement(sb, Matcher.quoteReplacement(macros.getOrDefault(m.group(1), m.group(0))));
            m.appendTail(sb);
            x = sb.toString();
        }
        if (values) {
            x = ID_TAG.matcher(x).replaceAll("<item type=\"id\" name=\"$1\"/>");
            x = ID_TAG2.matcher(x).replaceAll("<item type=\"id\" name=\"$1\"/>");
            x = FRACTION_DIMEN.matcher(x).replaceAll("<item type=\"dimen\" format=\"fraction\" name=\"$1\">$2</item>");
            Matcher s = STYLEABLE.matcher(x);
            StringBuilder sb = new StringBuilder();
            while (s.find()) {
                String st = s.group();
                // The framework attribute lStar inside a styleable becomes a local float attribute
                // named android_lStar.
                st = st.replaceAll("<attr\\s+name=\"android:lStar\"\\s*/>", "<attr name=\"android_lStar\" format=\"float\"/>");
                Matcher a = ATTR_TAG.matcher(st);
                StringBuilder sa = new StringBuilder();
                while (a.find()) {
                    String tag = a.group();
                    // Other attributes in the android namespace lose their format=, leaving plain
                    // references.
                    if (tag.contains("name=\"android:")) tag = FORMAT.matcher(tag).replaceAll("");
                    a.appendReplacement(sa, Matcher.quoteReplacement(tag));
                }
                a.appendTail(sa);
                st = sa.toString();
                s.appendReplacement(sb, Matcher.quoteReplacement(st));
            }
            s.appendTail(sb);
            x = sb.toString();
        }
        // Applied to every XML file, values or not.
        return LSTAR_ATTR.matcher(x).replaceAll("");
    }

    static void collectIds(String x, Set<String> ids) {
        Matcher m = ID_REF.matcher(x);
        while (m.find()) ids.add(m.group(1));
    }

    static void writeLibraryR(Path gen, String pkg, List<String> lines, Map<String, String> values) throws IOException {
        Map<String, StringBuilder> types = new TreeMap<>();
        for (String line : lines) {
            String[] f = line.trim().split(" ", 4);
            if (f.length < 4) continue;
            String v = values.get(f[1] + " " + f[2]);
            // A symbol missing from the merged table, or of another type (int vs int[]), is left
            // out of the library's R.
            if (v == null || !v.startsWith(f[0] + " ")) continue;
            String javaType = f[0].equals("int[]") ? "int[]" : "int";
            // E.g. library line "int id title 0x7f0a0012" with merged value "int 0x7f0a0001" gives
            // "public static final int title = 0x7f0a0001;".
            String value = v.substring(f[0].length() + 1);
            // TreeMap sorts the nested classes by name; fields keep their R.txt order.
            types.computeIfAbsent(f[1], k -> new StringBuilder())
                    .append("    public static final ").append(javaType).append(' ').append(f[2]).append(" = ")
                    .append(value).append(";\n");
        }
        StringBuilder sb = new StringBuilder("package ").append(pkg).append(";\n\npublic final class R {\n");
        for (Map.Entry<String, StringBuilder> t : types.entrySet()) {
            sb.append("  public static final class ").append(t.getKey()).append(" {\n").append(t.getValue()).append("  }\n");
        }
        sb.append("}\n");
        Path dir = gen.resolve(pkg.replace('.', '/'));
        Files.createDirectories(dir);
        Files.writeString(dir.resolve("R.java"), sb.toString());
    }

    static String readPackage(Path manifest) throws IOException {
        Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(Files.readString(manifest));
        // First package= anywhere in the text; "" when there is none, and no library package then
        // equals it.
        return m.find() ? m.group(1) : "";
    }

    static void unpackJar(InputStream in, Path classes, Path aar) throws IOException {
        // Named from the AAR file name and modification time, so an updated AAR gets a new marker
        // and all its files are written again.
        Path marker = classes.resolve(".aar-" + aar.getFileName() + "-" + Files.getLastModifiedTime(aar).toMillis());
        try (ZipInputStream z = new ZipInputStream(in)) {
            ZipEntry e;
            while ((e = z.getNextEntry()) != null) {
                // Jar manifests and module descriptors are kept out of the shared class folder.
                if (e.isDirectory() || e.getName().equals("META-INF/MANIFEST.MF") || e.getName().equals("module-info.class")) continue;
                Path t = classes.resolve(e.getName());
                // Once the marker exists, only missing files are written; in one run that also
                // means a later jar of the same AAR does not replace class files an earlier jar
                // wrote.
                if (Files.exists(marker) && Files.exists(t)) continue;
                Files.createDirectories(t.getParent());
                Files.copy(z, t, StandardCopyOption.REPLACE_EXISTING);
            }
        }
        if (!Files.exists(marker)) Files.createFile(marker);
    }

    static void deleteTree(Path p) throws IOException {
        if (!Files.exists(p)) return;
        try (Stream<Path> s = Files.walk(p)) {
            // Reverse order puts each child before its parent, so folders are empty when deleted.
            for (Path f : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(f);
        }
    }
}
