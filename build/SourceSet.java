import java.io.IOException;
import java.nio.file.*;
import java.util.*;
import java.util.stream.*;

/**
 * Build helper (run by exec-maven-plugin with the JDK's single-file source launcher).
 * args: srcDir outDir leftOutList classesDir kotlinClassesDir [otherSourceRoot ...]
 * Mirrors srcDir into outDir, leaving out the files the list names (a path relative to srcDir, or a folder
 * ending in '/'; '#' starts a comment). Unchanged files are not copied again; files no longer wanted are removed.
 * Then removes the classes compiled before from the app's own packages (those of srcDir and the other source
 * roots), keeping the R classes, so that no class of a file now left out stays on the class path.
 */
public class SourceSet {
    public static void main(String[] a) throws IOException {
        Path src = Paths.get(a[0]), out = Paths.get(a[1]);
        List<String> leftOut = new ArrayList<>();
        for (String line : Files.readAllLines(Paths.get(a[2]))) {
            String entry = line.replaceFirst("#.*", "").trim();
            if (!entry.isEmpty()) leftOut.add(entry);
        }
        Set<Path> wanted = new HashSet<>();
        List<Path> files;
        try (Stream<Path> s = Files.walk(src)) { files = s.filter(Files::isRegularFile).collect(Collectors.toList()); }
        for (Path f : files) {
            String rel = src.relativize(f).toString().replace('\\', '/');
            if (leftOut.stream().anyMatch(e -> e.endsWith("/") ? rel.startsWith(e) : rel.equals(e))) continue;
            Path target = out.resolve(rel);
            wanted.add(target);
            if (Files.exists(target) && Files.size(target) == Files.size(f)
                    && Files.getLastModifiedTime(target).equals(Files.getLastModifiedTime(f))) continue;
            Files.createDirectories(target.getParent());
            Files.copy(f, target, StandardCopyOption.REPLACE_EXISTING, StandardCopyOption.COPY_ATTRIBUTES);
        }
        if (Files.exists(out)) {
            try (Stream<Path> s = Files.walk(out)) {
                for (Path f : s.filter(Files::isRegularFile).collect(Collectors.toList())) if (!wanted.contains(f)) Files.delete(f);
            }
        }
        Set<Path> packages = new HashSet<>();
        for (int i = 5; i <= a.length; i++) {
            Path root = i == a.length ? src : Paths.get(a[i]);
            if (!Files.isDirectory(root)) continue;
            try (Stream<Path> s = Files.walk(root)) {
                s.filter(Files::isRegularFile).forEach(f -> packages.add(root.relativize(f.getParent())));
            }
        }
        Path classes = Paths.get(a[3]);
        for (Path pkg : packages) {
            Path dir = classes.resolve(pkg);
            if (!Files.isDirectory(dir)) continue;
            try (Stream<Path> s = Files.list(dir)) {
                for (Path f : s.filter(f -> f.toString().endsWith(".class") && !f.getFileName().toString().matches("R2?(\\$.*)?\\.class"))
                        .collect(Collectors.toList())) Files.delete(f);
            }
        }
        deleteTree(Paths.get(a[4]));
        System.out.println("[source-set] " + wanted.size() + " of " + files.size() + " files in the build");
    }

    static void deleteTree(Path dir) throws IOException {
        if (!Files.exists(dir)) return;
        try (Stream<Path> s = Files.walk(dir)) {
            for (Path f : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(f);
        }
    }
}
