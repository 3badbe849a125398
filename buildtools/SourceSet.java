// Copies the main sources less the files named in the left-out list into the build directory, which is what
// kotlinc and javac then compile (kotlin-maven-plugin has no excludes). JDK-only single-file program, run by
// exec-maven-plugin before compilation.
//
//   java SourceSet.java src=DIR list=FILE out=DIR base=DIR ignoreList=true|false
//
// The list holds one path per line, relative to base (the project root): a file, or a folder for all files below
// it. Blank lines and lines starting with '#' are skipped. With ignoreList=true everything is copied, so that the
// build shows the errors of the files still on the list.
import java.io.IOException;
import java.nio.file.*;
import java.nio.file.attribute.BasicFileAttributes;
import java.util.*;
import java.util.stream.*;

public class SourceSet {
  public static void main(String[] args) throws IOException {
    Map<String, String> opt = new HashMap<>();
    for (String a : args) { int i = a.indexOf('='); opt.put(a.substring(0, i), a.substring(i + 1)); }
    Path base = Paths.get(opt.get("base")).toAbsolutePath().normalize();
    Path src = Paths.get(opt.get("src")).toAbsolutePath().normalize();
    Path out = Paths.get(opt.get("out")).toAbsolutePath().normalize();
    Path list = Paths.get(opt.get("list"));
    boolean ignore = Boolean.parseBoolean(opt.getOrDefault("ignoreList", "false"));

    Set<Path> leftOut = new HashSet<>();
    if (!ignore && Files.exists(list)) {
      for (String line : Files.readAllLines(list)) {
        String l = line.strip();
        if (l.isEmpty() || l.startsWith("#")) continue;
        leftOut.add(base.resolve(l).normalize());
      }
    }
    if (Files.exists(out)) {
      try (Stream<Path> s = Files.walk(out)) {
        for (Path p : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(p);
      }
    }
    Files.createDirectories(out);
    int[] counts = new int[2];
    Files.walkFileTree(src, new SimpleFileVisitor<>() {
      @Override public FileVisitResult preVisitDirectory(Path dir, BasicFileAttributes attrs) {
        return leftOut.contains(dir) ? FileVisitResult.SKIP_SUBTREE : FileVisitResult.CONTINUE;
      }
      @Override public FileVisitResult visitFile(Path file, BasicFileAttributes attrs) throws IOException {
        if (leftOut.contains(file)) { counts[1]++; return FileVisitResult.CONTINUE; }
        Path to = out.resolve(src.relativize(file));
        Files.createDirectories(to.getParent());
        Files.copy(file, to, StandardCopyOption.COPY_ATTRIBUTES);
        counts[0]++;
        return FileVisitResult.CONTINUE;
      }
    });
    System.out.println("[sources] " + counts[0] + " files to compile, " + counts[1] + " left out"
        + (ignore ? " (list ignored)" : " by " + base.relativize(list.toAbsolutePath().normalize())));
  }
}
