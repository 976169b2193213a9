import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.stream.Stream;

/**
 * Rewrites unpacked AAR res/ folders in place. AAR resources are written for aapt2 and API 30+;
 * Debian's aapt is v1 and links against API-29 framework-res.apk. Run: java FixAarRes.java res-dir...
 */
public class FixAarRes {
    // version qualifier v30 and up: may name framework resources API 29 lacks (e.g. @android:color/system_neutral1_1000)
    static final Pattern HIGH_API_DIR = Pattern.compile(".*-v(3\\d|[4-9]\\d)");
    static final Pattern MACRO_DEF = Pattern.compile("[ \\t]*<macro name=\"([^\"]+)\">([^<]*)</macro>\\R?");
    static final Pattern MACRO_REF = Pattern.compile("@macro/([A-Za-z0-9_.]+)");

    public static void main(String[] args) throws IOException {
        List<Path> files = new ArrayList<>();
        for (String arg : args) {
            Path res = Path.of(arg);
            try (Stream<Path> dirs = Files.list(res)) {
                for (Path d : dirs.collect(Collectors.toList())) {
                    if (HIGH_API_DIR.matcher(d.getFileName().toString()).matches()) deleteTree(d);
                }
            }
            try (Stream<Path> all = Files.walk(res)) {
                all.filter(p -> p.toString().endsWith(".xml")).forEach(files::add);
            }
        }
        // aapt2 <macro> (material 1.7+): collect every definition, then inline each @macro/ reference
        Map<String, String> macros = new HashMap<>();
        for (Path f : files) {
            if (!isValues(f)) continue;
            Matcher m = MACRO_DEF.matcher(read(f));
            while (m.find()) macros.put(m.group(1), m.group(2).trim());
        }
        int changed = 0;
        for (Path f : files) {
            String s = read(f), o = s;
            if (isValues(f)) {
                s = MACRO_DEF.matcher(s).replaceAll("");
                // aapt2 shorthand <id name="x"/>
                s = s.replaceAll("<id name=(\"[^\"]*\")\\s*/>", "<item type=\"id\" name=$1/>");
                // format on a framework attr inside declare-styleable: aapt says "already been defined"
                s = s.replaceAll("<attr format=\"[^\"]*\" name=\"android:([^\"]*)\"", "<attr name=\"android:$1\"");
                s = s.replaceAll("<attr name=\"android:([^\"]*)\" format=\"[^\"]*\"", "<attr name=\"android:$1\"");
                // aapt rejects fractions in <dimen>: "Fraction types not allowed"
                s = s.replaceAll("<dimen name=(\"[^\"]*\")>(-?[0-9.]+%p?)</dimen>",
                        "<item type=\"dimen\" format=\"fraction\" name=$1>$2</item>");
                // android:lStar is API 31 (androidx.core >= 1.7 ColorStateListItem). An app attr named android_lStar
                // keeps the field R.styleable.ColorStateListItem_android_lStar that core's code reads.
                s = s.replace("<attr name=\"android:lStar\"/>", "<attr name=\"android_lStar\" format=\"float\"/>");
            } else {
                // forward reference to an id declared further down the same layout: aapt wants @+id
                s = s.replace("\"@id/", "\"@+id/");
            }
            for (int i = 0; i < 5 && s.contains("@macro/"); i++) {
                Matcher m = MACRO_REF.matcher(s);
                StringBuilder sb = new StringBuilder();
                while (m.find()) {
                    String v = macros.get(m.group(1));
                    if (v == null) throw new IllegalStateException("undefined macro " + m.group() + " in " + f);
                    m.appendReplacement(sb, Matcher.quoteReplacement(v));
                }
                m.appendTail(sb);
                s = sb.toString();
            }
            if (!s.equals(o)) {
                Files.writeString(f, s, StandardCharsets.UTF_8);
                changed++;
            }
        }
        System.out.println("FixAarRes: rewrote " + changed + " files, inlined " + macros.size() + " macros");
    }

    static boolean isValues(Path f) {
        return f.getParent().getFileName().toString().startsWith("values");
    }

    static String read(Path f) throws IOException {
        return Files.readString(f, StandardCharsets.UTF_8);
    }

    static void deleteTree(Path d) throws IOException {
        try (Stream<Path> w = Files.walk(d)) {
            for (Path p : w.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(p);
        }
    }
}
