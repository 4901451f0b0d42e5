import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;
import com.android.tools.build.jetifier.core.config.ConfigParser;
import com.android.tools.build.jetifier.processor.FileMapping;
import com.android.tools.build.jetifier.processor.Processor;

/**
 * Build helper (run by exec-maven-plugin with the JDK's single-file source launcher).
 * args: aarFilesDir aarDir classesDir genDir apk manifest appResDir appPackage testConfigFile assetsDir [stripAttr,...]
 * -Djetify=prefix,...: AARs whose file name starts with one of these are built on the old support library;
 *     they are rewritten to androidx with the served jetifier (on the class path) before they are exploded
 * -DlibraryPackages=package,...: the project's own library code that reads its package's R, and ButterKnife's R2,
 *     as a library build would make them: both are generated for these packages from the app's resources
 *  1. explodes every *.aar in aarFilesDir into aarDir/<name>/ (skips unchanged ones),
 *     removing the given android:* attributes from res/**.xml (aapt 10 cannot link e.g. android:lStar, API 31)
 *  2. extracts classes.jar and libs/*.jar of each into classesDir (the compile/test class path)
 *  3. runs aapt package: R.java for the app and every AAR package (compiled into classesDir), and the resources apk
 *  4. writes Robolectric's com/android/tools/test_config.properties
 */
public class AarPrep {
    public static void main(String[] a) throws Exception {
        Path aarFiles = Paths.get(a[0]), aarDir = Paths.get(a[1]), classes = Paths.get(a[2]), gen = Paths.get(a[3]);
        Path apk = Paths.get(a[4]), manifest = Paths.get(a[5]), appRes = Paths.get(a[6]);
        String appPackage = a[7];
        Path testConfig = Paths.get(a[8]), assets = Paths.get(a[9]);
        List<String> strip = a.length > 10 && !a[10].isBlank() ? Arrays.asList(a[10].split(",")) : List.of();
        String aapt = System.getProperty("aapt", "aapt");
        String framework = System.getProperty("framework", "/usr/share/android-framework-res/framework-res.apk");
        List<String> jetify = Arrays.asList(System.getProperty("jetify", "").split(","));
        String libraryPackages = System.getProperty("libraryPackages", "");

        List<Path> aars;
        try (Stream<Path> s = Files.list(aarFiles)) { aars = s.filter(p -> p.toString().endsWith(".aar")).sorted().collect(Collectors.toList()); }
        Files.createDirectories(classes);
        boolean changed = false;
        List<Path> resDirs = new ArrayList<>();
        LinkedHashSet<String> packages = new LinkedHashSet<>();
        for (String p : libraryPackages.split(",")) if (!p.isBlank()) packages.add(p);
        for (Path aar : aars) {
            String name = aar.getFileName().toString().replaceFirst("\\.aar$", "");
            Path dir = aarDir.resolve(name);
            Path stamp = dir.resolve(".exploded");
            if (!Files.exists(stamp) || Files.getLastModifiedTime(stamp).compareTo(Files.getLastModifiedTime(aar)) < 0) {
                changed = true;
                Path source = aar;
                if (jetify.stream().anyMatch(p -> !p.isBlank() && name.startsWith(p))) {
                    source = aarDir.resolve(name + "-jetified.aar");
                    Files.createDirectories(aarDir);
                    Processor.Companion.createProcessor3(ConfigParser.INSTANCE.loadDefaultConfig(), false, false, false, false, true, null)
                            .transform2(Set.of(new FileMapping(aar.toFile(), source.toFile())), true, false);
                }
                unzip(source, dir, strip);
                try (Stream<Path> s = Files.walk(dir)) {
                    for (Path jar : s.filter(p -> p.getFileName().toString().endsWith(".jar")
                            && (p.getParent().equals(dir) || p.getParent().getFileName().toString().equals("libs"))).collect(Collectors.toList())) {
                        if (jar.getParent().equals(dir) && !jar.getFileName().toString().equals("classes.jar")) continue; // lint.jar etc.
                        unzip(jar, classes, List.of());
                    }
                }
                Files.writeString(stamp, "");
            }
            if (Files.isDirectory(dir.resolve("res"))) resDirs.add(dir.resolve("res"));
            Path m = dir.resolve("AndroidManifest.xml");
            Path rtxt = dir.resolve("R.txt");
            // an R class only for libraries that have resources (R.txt non-empty): each R.java holds ALL ids (~2 MB)
            if (Files.exists(m) && Files.exists(rtxt) && Files.size(rtxt) > 0) {
                Matcher mm = Pattern.compile("\\spackage\\s*=\\s*\"([^\"]+)\"").matcher(Files.readString(m));
                if (mm.find() && !mm.group(1).equals(appPackage)) packages.add(mm.group(1));
            }
        }
        // aapt: app res first (highest priority), then the libraries
        long newestInput = Math.max(newest(appRes), Files.getLastModifiedTime(manifest).toMillis());
        if (changed || !Files.exists(apk) || Files.getLastModifiedTime(apk).toMillis() < newestInput) {
            Files.createDirectories(gen);
            List<String> cmd = new ArrayList<>(List.of(aapt, "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
                    "-M", manifest.toString(), "-I", framework, "-S", appRes.toString()));
            for (Path r : resDirs) { cmd.add("-S"); cmd.add(r.toString()); }
            cmd.addAll(List.of("-J", gen.toString()));
            if (!packages.isEmpty()) { cmd.add("--extra-packages"); cmd.add(String.join(":", packages)); }
            cmd.addAll(List.of("-F", apk.toString()));
            System.out.println("[aar-prep] " + aars.size() + " AARs, " + resDirs.size() + " res dirs, packages " + packages);
            long t0 = System.currentTimeMillis();
            Process p = new ProcessBuilder(cmd).inheritIO().start();
            if (p.waitFor() != 0) throw new IllegalStateException("aapt failed: " + String.join(" ", cmd));
            System.out.println("[aar-prep] aapt took " + (System.currentTimeMillis() - t0) + " ms");
            if (!strip.isEmpty()) aliasStrippedStyleableFields(gen, strip);
            for (String library : libraryPackages.split(",")) {
                if (library.isBlank()) continue;
                Path r = gen.resolve(library.replace('.', '/')).resolve("R.java");
                Files.writeString(r.resolveSibling("R2.java"), Files.readString(r).replace("public final class R {", "public final class R2 {"));
            }
            compileR(gen, classes);
        } else {
            System.out.println("[aar-prep] up to date");
        }
        Files.createDirectories(assets);
        Files.createDirectories(testConfig.getParent());
        Files.writeString(testConfig,
                "android_merged_manifest=" + manifest.toAbsolutePath() + "\n" +
                "android_merged_assets=" + assets.toAbsolutePath() + "\n" +
                "android_resource_apk=" + apk.toAbsolutePath() + "\n" +
                "android_custom_package=" + appPackage + "\n");
    }

    /** library code compiled against Foo_android_lStar: give it Foo_lStar's index (the androidx compat attr), so no NoSuchFieldError. */
    static void aliasStrippedStyleableFields(Path gen, List<String> strip) throws IOException {
        List<Path> rs;
        try (Stream<Path> s = Files.walk(gen)) { rs = s.filter(f -> f.getFileName().toString().equals("R.java")).collect(Collectors.toList()); }
        for (Path r : rs) {
            String src = Files.readString(r);
            StringBuilder extra = new StringBuilder();
            for (String attr : strip) {
                if (!attr.startsWith("android:")) continue;
                String local = attr.substring("android:".length());
                Matcher m = Pattern.compile("public static final int (\\w+)_" + Pattern.quote(local) + "\\s*=\\s*(\\d+);").matcher(src);
                while (m.find()) {
                    String field = m.group(1) + "_android_" + local;
                    if (!src.contains(" " + field + "=") && !src.contains(" " + field + " ="))
                        extra.append("        public static final int ").append(field).append(" = ").append(m.group(2)).append(";\n");
                }
            }
            if (extra.length() > 0) {
                int i = src.indexOf("public static final class styleable {");
                int j = src.indexOf('{', i) + 1;
                Files.writeString(r, src.substring(0, j) + "\n" + extra + src.substring(j));
            }
        }
    }

    /** the R classes (one per package, ~2 MB each) compiled once here, so that each build of the app does not compile them again. */
    static void compileR(Path gen, Path classes) throws IOException {
        List<String> args = new ArrayList<>(List.of("-d", classes.toString(), "-proc:none", "-nowarn", "--release", "17", "-encoding", "UTF-8"));
        try (Stream<Path> s = Files.walk(gen)) { s.filter(f -> f.getFileName().toString().matches("R2?\\.java")).forEach(f -> args.add(f.toString())); }
        long t0 = System.currentTimeMillis();
        if (javax.tools.ToolProvider.getSystemJavaCompiler().run(null, null, null, args.toArray(new String[0])) != 0)
            throw new IllegalStateException("javac failed on the R classes");
        System.out.println("[aar-prep] R classes compiled in " + (System.currentTimeMillis() - t0) + " ms");
    }

    static long newest(Path dir) throws IOException {
        if (!Files.exists(dir)) return 0;
        try (Stream<Path> s = Files.walk(dir)) {
            return s.mapToLong(p -> { try { return Files.getLastModifiedTime(p).toMillis(); } catch (IOException e) { return 0; } }).max().orElse(0);
        }
    }

    /** aapt2-only syntax in AAR values -> what aapt (v1) accepts. */
    static String fixValues(String x) {
        // <id name="a"/>  ->  <item type="id" name="a"/>
        x = x.replaceAll("<id\\s+name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>");
        x = x.replaceAll("<id\\s+name=\"([^\"]+)\"\\s*>\\s*</id>", "<item type=\"id\" name=\"$1\"/>");
        // an android: attr re-declared with a format inside a styleable: aapt2 ignores the format, aapt says "already defined"
        x = x.replaceAll("<attr\\s+format=\"[^\"]*\"\\s+name=\"(android:[^\"]+)\"\\s*/>", "<attr name=\"$1\"/>");
        x = x.replaceAll("<attr\\s+name=\"(android:[^\"]+)\"\\s+format=\"[^\"]*\"\\s*/>", "<attr name=\"$1\"/>");
        // the same <attr name="x"/> twice inside one declare-styleable: aapt2 tolerates it, aapt does not
        Matcher m = Pattern.compile("(<declare-styleable\\b[^>]*>)(.*?)(</declare-styleable>)", Pattern.DOTALL).matcher(x);
        StringBuilder sb = new StringBuilder();
        while (m.find()) {
            Set<String> seen = new HashSet<>();
            Matcher am = Pattern.compile("\\s*<attr\\b[^>]*?\\bname=\"([^\"]+)\"[^>]*/>").matcher(m.group(2));
            StringBuilder body = new StringBuilder();
            while (am.find()) am.appendReplacement(body, seen.add(am.group(1)) ? Matcher.quoteReplacement(am.group()) : "");
            am.appendTail(body);
            m.appendReplacement(sb, Matcher.quoteReplacement(m.group(1) + body + m.group(3)));
        }
        m.appendTail(sb);
        return sb.toString();
    }

    static void unzip(Path zip, Path dest, List<String> stripAttrs) throws IOException {
        try (ZipInputStream in = new ZipInputStream(new BufferedInputStream(Files.newInputStream(zip)))) {
            for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                String n = e.getName();
                if (e.isDirectory() || n.equals("META-INF/MANIFEST.MF") || n.matches("META-INF/.*\\.(SF|RSA|DSA)")) continue;
                Path out = dest.resolve(n).normalize();
                if (!out.startsWith(dest)) continue;
                Files.createDirectories(out.getParent());
                byte[] data = in.readAllBytes();
                if (n.startsWith("res/") && n.endsWith(".xml")) {
                    String x = new String(data, "UTF-8"), y = x;
                    for (String attr : stripAttrs) y = y.replaceAll("\\s" + Pattern.quote(attr) + "\\s*=\\s*\"[^\"]*\"", "");
                    for (String attr : stripAttrs) y = y.replaceAll("\\s*<attr\\s+name=\"" + Pattern.quote(attr) + "\"\\s*/>", "");
                    if (n.startsWith("res/values")) y = fixValues(y);
                    // forward references to ids declared further down the file: aapt2 resolves them, aapt needs "@+id/"
                    else y = y.replace("=\"@id/", "=\"@+id/");
                    if (!y.equals(x)) data = y.getBytes("UTF-8");
                }
                Files.write(out, data);
            }
        }
    }
}
