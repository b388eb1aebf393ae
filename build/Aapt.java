import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.stream.*;
import java.util.zip.*;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;
import org.w3c.dom.*;

/**
 * Build step run by the pom before compile (java build/Aapt.java, from the module folder).
 * Reads target/aar-main.txt and target/aar-test.txt (dependency:build-classpath lists of .aar files, in Maven order),
 * 1. unpacks each AAR's classes.jar and libs/*.jar into target/classes (test-only AARs: target/test-classes);
 * 2. compiles src/main/res plus every AAR's res/ with Debian's aapt into target/resources.ap_, writes the app's R.java
 *    and a small R.java for every library package that has resources (its classes extend the app's: same ids);
 * 3. writes com/android/tools/test_config.properties so that Robolectric finds the compiled resources.
 * Debian's aapt is aapt v1; AARs are built for aapt2. So before aapt runs, the values XML of each AAR is adapted:
 * - an attr defined twice (support lib and androidx both define e.g. fontStyle with enum values) is an error in aapt v1:
 *   every attr definition after the first (in -S priority order) becomes a plain reference;
 * - a format on an android: attr inside a declare-styleable (constraintlayout) is dropped;
 * - the aapt2 shorthand <id name="x"/> becomes <item type="id" name="x"/>;
 * - a fraction dimen <dimen name="x">30%</dimen> (material >= 1.6) becomes <item type="dimen" format="fraction">;
 * - folders for API levels above framework-res's 29 (values-v31, color-v31: they name android:color/system_* etc.) are left out;
 * and all ids named in the AARs' R.txt are declared up front (aapt v1 can't resolve @id/x used before @+id/x).
 */
public class Aapt {
    static final Set<String> definedAttrs = new HashSet<>(), idNames = new TreeSet<>();

    public static void main(String[] args) throws Exception {
        Path target = Paths.get("target").toAbsolutePath(), aars = target.resolve("aar"), gen = target.resolve("generated-sources/r");
        delete(aars);
        delete(gen);
        Files.createDirectories(gen);
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "-I", "/usr/share/android-framework-res/framework-res.apk", "-M", "src/main/AndroidManifest.xml",
                "-J", gen.toString(), "-F", target.resolve("resources.ap_").toString(), "-S", "src/main/res"));
        dedupAttrs(Paths.get("src/main/res"));
        Set<String> packages = new LinkedHashSet<>();
        List<String> main = lines(target.resolve("aar-main.txt"));
        for (String aar : main) {
            Path dir = unpack(aar, aars, target.resolve("classes"));
            Path res = dir.resolve("res"), rTxt = dir.resolve("R.txt");
            if (Files.isDirectory(res)) {
                try (Stream<Path> dirs = Files.list(res)) {
                    for (Path d : dirs.filter(d -> d.getFileName().toString().matches(".*-v(3\\d|[4-9]\\d)(-.*)?")).collect(Collectors.toList())) delete(d);
                }
                dedupAttrs(res);
                cmd.addAll(List.of("-S", res.toString()));
            }
            if (Files.exists(rTxt) && Files.size(rTxt) > 0) {
                for (String line : Files.readAllLines(rTxt)) if (line.startsWith("int id ")) idNames.add(line.split(" ")[2]);
                packages.add(xml(dir.resolve("AndroidManifest.xml")).getDocumentElement().getAttribute("package"));
            }
        }
        Path ids = target.resolve("aar/ids/values/ids.xml");  // lowest priority, after all AARs
        Files.createDirectories(ids.getParent());
        Files.writeString(ids, "<resources>\n" + idNames.stream().map(n -> "<item type=\"id\" name=\"" + n + "\"/>\n")
                .collect(Collectors.joining()) + "</resources>\n");
        cmd.addAll(List.of("-S", ids.getParent().getParent().toString()));
        for (String aar : lines(target.resolve("aar-test.txt"))) {
            if (!main.contains(aar)) unpack(aar, aars, target.resolve("test-classes"));
        }
        int rc = new ProcessBuilder(cmd).inheritIO().start().waitFor();
        if (rc != 0) throw new IllegalStateException("aapt failed (" + rc + "): " + String.join(" ", cmd));
        // Library code reads e.g. com.google.android.material.R$styleable.TabLayout. Instead of one full copy of R per
        // library (aapt --extra-packages: ~2 MB of source each), each library R class extends the app's R classes;
        // the JVM resolves a static field through superclasses, and the ids are the same for all.
        Path appR = gen.resolve("com/sybezo/shoppingguide/app773026/R.java");
        String r = Files.readString(appR).replace("public static final class ", "public static class ");
        Files.writeString(appR, r);
        List<String> kinds = new ArrayList<>();
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("public static class (\\w+) \\{").matcher(r);
        while (m.find()) kinds.add(m.group(1));
        packages.remove("com.sybezo.shoppingguide.app773026");
        for (String pkg : packages) {
            Path f = gen.resolve(pkg.replace('.', '/') + "/R.java");
            Files.createDirectories(f.getParent());
            Files.writeString(f, "package " + pkg + ";\npublic final class R {\n" + kinds.stream()
                    .map(k -> "    public static final class " + k + " extends com.sybezo.shoppingguide.app773026.R." + k + " {}\n")
                    .collect(Collectors.joining()) + "}\n");
        }
        Path props = target.resolve("test-classes/com/android/tools/test_config.properties");
        Files.createDirectories(props.getParent());
        Files.writeString(props, "android_merged_manifest=" + Paths.get("src/main/AndroidManifest.xml").toAbsolutePath()
                + "\nandroid_resource_apk=" + target.resolve("resources.ap_")
                + "\nandroid_custom_package=com.sybezo.shoppingguide.app773026\n");
    }

    static List<String> lines(Path classpathFile) throws IOException {
        String s = Files.readString(classpathFile).trim();
        return s.isEmpty() ? List.of() : List.of(s.split(File.pathSeparator));
    }

    /** Unzips the AAR into aars/NAME and the jars inside it into classesDir; returns aars/NAME. */
    static Path unpack(String aar, Path aars, Path classesDir) throws IOException {
        Path file = Paths.get(aar);  // dir name: last groupId part + file name (android.arch.core and .lifecycle both have runtime-1.1.1.aar)
        Path dir = aars.resolve(file.getParent().getParent().getParent().getFileName() + "." + file.getFileName().toString().replaceFirst("\\.aar$", ""));
        unzip(Paths.get(aar), dir);
        List<Path> jars = new ArrayList<>(List.of(dir.resolve("classes.jar")));
        if (Files.isDirectory(dir.resolve("libs"))) try (Stream<Path> s = Files.list(dir.resolve("libs"))) {
            s.filter(p -> p.toString().endsWith(".jar")).forEach(jars::add);
        }
        for (Path jar : jars) if (Files.exists(jar)) unzip(jar, classesDir);
        return dir;
    }

    static void unzip(Path zip, Path to) throws IOException {
        try (ZipInputStream in = new ZipInputStream(Files.newInputStream(zip))) {
            for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                Path out = to.resolve(e.getName()).normalize();
                if (!out.startsWith(to)) throw new IOException("bad entry " + e.getName());
                if (e.isDirectory()) { Files.createDirectories(out); continue; }
                Files.createDirectories(out.getParent());
                Files.copy(in, out, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    /** Keeps the first definition of each attr; later ones become references (or vanish at top level). */
    static void dedupAttrs(Path res) throws Exception {
        List<Path> files;
        try (Stream<Path> s = Files.walk(res)) {
            files = s.filter(p -> p.getParent().getFileName().toString().startsWith("values") && p.toString().endsWith(".xml"))
                    .sorted().collect(Collectors.toList());
        }
        for (Path f : files) {
            Document doc = xml(f);
            boolean changed = false;
            for (Element id : elements(doc.getElementsByTagName("id"))) {
                Element item = doc.createElement("item");
                item.setAttribute("type", "id");
                item.setAttribute("name", id.getAttribute("name"));
                id.getParentNode().replaceChild(item, id);
                changed = true;
            }
            for (Element dimen : elements(doc.getElementsByTagName("dimen"))) {
                if (!dimen.getTextContent().trim().endsWith("%")) continue;
                Element item = doc.createElement("item");
                item.setAttribute("type", "dimen");
                item.setAttribute("format", "fraction");
                item.setAttribute("name", dimen.getAttribute("name"));
                item.setTextContent(dimen.getTextContent().trim());
                dimen.getParentNode().replaceChild(item, dimen);
                changed = true;
            }
            List<Element> parents = new ArrayList<>(List.of(doc.getDocumentElement()));
            parents.addAll(elements(doc.getElementsByTagName("declare-styleable")));
            for (Element parent : parents) {
                boolean top = parent == doc.getDocumentElement();
                for (Node n = parent.getFirstChild(), next; n != null; n = next) {
                    next = n.getNextSibling();
                    if (!(n instanceof Element) || !((Element) n).getTagName().equals("attr")) continue;
                    Element attr = (Element) n;
                    String name = attr.getAttribute("name");
                    if (!(top || attr.hasAttribute("format") || attr.getElementsByTagName("*").getLength() > 0)) continue;
                    if (!name.startsWith("android:") && definedAttrs.add(name)) continue;
                    changed = true;
                    if (top) {
                        parent.removeChild(attr);
                    } else {
                        attr.removeAttribute("format");
                        while (attr.getFirstChild() != null) attr.removeChild(attr.getFirstChild());
                    }
                }
            }
            if (changed) TransformerFactory.newInstance().newTransformer().transform(new DOMSource(doc), new StreamResult(f.toFile()));
        }
    }

    static List<Element> elements(NodeList nodes) {
        List<Element> list = new ArrayList<>();
        for (int i = 0; i < nodes.getLength(); i++) list.add((Element) nodes.item(i));
        return list;
    }

    static Document xml(Path f) throws Exception {
        return DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(f.toFile());
    }

    static void delete(Path p) throws IOException {
        if (!Files.exists(p)) return;
        try (Stream<Path> s = Files.walk(p)) {
            for (Path q : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(q);
        }
    }
}
