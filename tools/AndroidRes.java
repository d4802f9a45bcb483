import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

/**
 * Run by Maven (exec-maven-plugin, generate-sources) as: java tools/AndroidRes.java BASEDIR [R-PACKAGE ...]
 * 1. unpacks every AAR that maven-dependency-plugin copied to target/aar;
 * 2. puts classes.jar (and libs/*.jar) of each on the class path by unpacking them into target/classes;
 * 3. rewrites the few aapt2-only constructs in AAR res/ so that Debian's aapt (v1) reads them;
 * 4. runs aapt: project res first, AAR res as overlays -> R.java of the app and target/resources.ap_
 *    (resources.arsc + compiled XML + assets) for Robolectric; then an R.java for every library package
 *    (every AAR whose R.txt is not empty, and every other R package named after BASEDIR, which the code imports).
 */
public class AndroidRes {
    static final String FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk";

    public static void main(String[] args) throws Exception {
        Path base = Path.of(args[0]).toAbsolutePath(), t = base.resolve("target");
        int frameworkApi = Integer.parseInt(run("aapt", "dump", "badging", FRAMEWORK).replaceAll("(?s).*sdkVersion:'(\\d+)'.*", "$1")); // 29 on Debian 12
        Path x = t.resolve("aar-x"), classes = t.resolve("classes"), gen = t.resolve("generated-sources/r");
        delete(x);
        delete(gen);
        Files.createDirectories(classes);
        Files.createDirectories(gen);
        // --max-res-version: skip res/*-v30+ dirs, which use android: attrs/colors newer than the framework apk
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay", "--max-res-version", "" + frameworkApi,
                "-M", base + "/src/main/AndroidManifest.xml", "-I", FRAMEWORK, "-S", base + "/src/main/res"));
        Set<String> pkgs = new TreeSet<>(Arrays.asList(args).subList(1, args.length));
        List<Path> res = new ArrayList<>(), assets = new ArrayList<>(List.of(base.resolve("src/main/assets")));
        List<Path> aars;
        try (Stream<Path> s = Files.list(t.resolve("aar"))) { aars = s.sorted().collect(Collectors.toList()); }
        for (Path aar : aars) {
            Path d = x.resolve(aar.getFileName().toString().replaceFirst("\\.aar$", ""));
            unzip(aar, d);
            List<Path> jars = new ArrayList<>(List.of(d.resolve("classes.jar")));
            if (Files.isDirectory(d.resolve("libs"))) try (Stream<Path> s = Files.list(d.resolve("libs"))) { s.forEach(jars::add); }
            for (Path j : jars) if (Files.isRegularFile(j)) unzip(j, classes);
            if (Files.isDirectory(d.resolve("res"))) res.add(d.resolve("res"));
            assets.add(d.resolve("assets"));
            Path rtxt = d.resolve("R.txt");
            if (Files.isRegularFile(rtxt) && Files.size(rtxt) > 0) {
                Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(Files.readString(d.resolve("AndroidManifest.xml")));
                if (m.find()) pkgs.add(m.group(1));
            }
        }
        Files.deleteIfExists(classes.resolve("META-INF/MANIFEST.MF"));
        res.add(fixForAaptV1(res, x.resolve("shim/res")));
        for (Path r : res) cmd.addAll(List.of("-S", r.toString()));
        for (Path a : assets) if (Files.isDirectory(a)) cmd.addAll(List.of("-A", a.toString()));
        cmd.addAll(List.of("-J", gen.toString(), "-F", t + "/resources.ap_"));
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        if (p.waitFor() != 0) throw new IllegalStateException("aapt failed: " + String.join(" ", cmd));
        writeLibraryRs(gen, manifestPackage(base), pkgs);
    }

    /**
     * Library code reads its own R fields (getstatic androidx/appcompat/R$attr.x) at run time. Instead of one
     * full copy of R per package (aapt --extra-packages: 2.6 MB each here), each library R.x extends the
     * app's R.x, whose nested classes are made non-final; the JVM resolves a static field through superclasses.
     */
    static void writeLibraryRs(Path gen, String appPkg, Set<String> pkgs) throws IOException {
        Path appR = gen.resolve(appPkg.replace('.', '/') + "/R.java");
        String r = Files.readString(appR).replace("public static final class ", "public static class ");
        Files.writeString(appR, r);
        List<String> types = new ArrayList<>();
        Matcher m = Pattern.compile("public static class (\\w+) \\{").matcher(r);
        while (m.find()) types.add(m.group(1));
        for (String pkg : pkgs) {
            if (pkg.equals(appPkg)) continue;
            StringBuilder sb = new StringBuilder("package " + pkg + ";\n\npublic final class R {\n");
            for (String type : types)
                sb.append("    public static final class ").append(type).append(" extends ").append(appPkg).append(".R.").append(type).append(" {}\n");
            Path f = gen.resolve(pkg.replace('.', '/') + "/R.java");
            Files.createDirectories(f.getParent());
            Files.writeString(f, sb.append("}\n").toString());
        }
    }

    static String run(String... cmd) throws IOException {
        return new String(new ProcessBuilder(cmd).redirectErrorStream(true).start().getInputStream().readAllBytes());
    }

    static String manifestPackage(Path base) throws IOException {
        Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(Files.readString(base.resolve("src/main/AndroidManifest.xml")));
        return m.find() ? m.group(1) : "";
    }

    static final Pattern MACRO = Pattern.compile("\\s*<macro name=\"([^\"]+)\">([^<]*)</macro>");
    static final Pattern MACRO_REF = Pattern.compile("@macro/([A-Za-z0-9_.]+)");
    static final Pattern STYLEABLE = Pattern.compile("(<declare-styleable[^>]*>)(.*?)(</declare-styleable>)", Pattern.DOTALL);
    static final Pattern ATTR = Pattern.compile("\\s*<attr\\b[^>]*?\\bname=\"([^\"]+)\"(?:[^>]*/>|[^>]*>.*?</attr>)", Pattern.DOTALL);

    /**
     * aapt2 accepts, aapt v1 rejects: <id name=".."/>, <macro>, <dimen>30%</dimen>, a format on an android: attr,
     * an attr twice in one declare-styleable, @id/x in a layout before the @+id/x that defines it, and in a
     * declare-styleable an android: attr that the framework apk lacks (android:lStar: renamed android_lStar
     * and defined in a shim res dir, so R.styleable.ColorStateListItem_android_lStar still exists).
     */
    static Path fixForAaptV1(List<Path> resDirs, Path shim) throws Exception {
        Set<String> fwAttrs = new HashSet<>(), missing = new TreeSet<>();
        Matcher fm = Pattern.compile("android:attr/(\\w+)").matcher(run("aapt", "dump", "resources", FRAMEWORK));
        while (fm.find()) fwAttrs.add(fm.group(1));
        Map<String, String> macros = new HashMap<>();
        List<Path> xml = new ArrayList<>();
        for (Path r : resDirs) try (Stream<Path> s = Files.walk(r)) {
            s.filter(f -> f.toString().endsWith(".xml")).forEach(xml::add);
        }
        for (Path f : xml) {
            if (!f.getParent().getFileName().toString().startsWith("values")) {
                String s = Files.readString(f);
                if (s.contains("\"@id/")) Files.writeString(f, s.replace("\"@id/", "\"@+id/"));
                continue;
            }
            String s = Files.readString(f), o = s;
            s = s.replaceAll("<id name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>");
            s = s.replaceAll("<dimen name=\"([^\"]+)\">([^<]*%)</dimen>", "<item name=\"$1\" type=\"dimen\">$2</item>");
            s = s.replaceAll("<attr format=\"[^\"]*\" name=\"(android:[^\"]+)\"\\s*/>", "<attr name=\"$1\"/>");
            Matcher m = MACRO.matcher(s);
            while (m.find()) macros.put(m.group(1), m.group(2).trim());
            s = MACRO.matcher(s).replaceAll("");
            s = dedupeStyleables(s);
            s = Pattern.compile("<attr name=\"android:(\\w+)\"\\s*/>").matcher(s).replaceAll(a -> {
                if (fwAttrs.contains(a.group(1))) return a.group();
                missing.add(a.group(1)); // keeps R.styleable.X_android_lStar, as an app attr that nothing sets
                return "<attr name=\"android_" + a.group(1) + "\"/>";
            });
            if (!s.equals(o)) Files.writeString(f, s);
        }
        Files.createDirectories(shim.resolve("values"));
        Files.writeString(shim.resolve("values/shim.xml"), "<resources>\n" + missing.stream().map(n -> "  <attr name=\"android_" + n
                + "\" format=\"reference|string|integer|boolean|color|float|dimension|fraction\"/>\n").collect(Collectors.joining()) + "</resources>\n");
        for (Path f : macros.isEmpty() ? List.<Path>of() : xml) {
            String s = Files.readString(f), o = s;
            for (int i = 0; i < 5 && s.contains("@macro/"); i++)
                s = MACRO_REF.matcher(s).replaceAll(m -> Matcher.quoteReplacement(macros.getOrDefault(m.group(1), m.group())));
            if (!s.equals(o)) Files.writeString(f, s);
        }
        return shim;
    }

    static String dedupeStyleables(String s) {
        return STYLEABLE.matcher(s).replaceAll(m -> {
            Set<String> seen = new HashSet<>();
            String body = ATTR.matcher(m.group(2)).replaceAll(a -> seen.add(a.group(1)) ? Matcher.quoteReplacement(a.group()) : "");
            return Matcher.quoteReplacement(m.group(1) + body + m.group(3));
        });
    }

    static void unzip(Path zip, Path dir) throws IOException {
        try (ZipInputStream in = new ZipInputStream(Files.newInputStream(zip))) {
            for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                Path out = dir.resolve(e.getName()).normalize();
                if (!out.startsWith(dir)) continue;
                if (e.isDirectory()) { Files.createDirectories(out); continue; }
                Files.createDirectories(out.getParent());
                Files.copy(in, out, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    static void delete(Path p) throws IOException {
        if (!Files.exists(p)) return;
        try (Stream<Path> s = Files.walk(p)) {
            for (Path f : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(f);
        }
    }
}
