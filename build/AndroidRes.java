// Build step for Android resources without Gradle or the Android SDK. Run by Maven
// (exec-maven-plugin) as a single-file Java program: java build/AndroidRes.java KEY=VALUE...
//
// 1. Explodes the AARs that maven-dependency-plugin copied to target/aar/{main,test}: classes.jar
//    (and libs/*.jar) go to target/classes (main) or target/test-classes (test-only AARs), res/ goes
//    to target/android/lib-res/<aar>/, rewritten where it uses syntax that only aapt2 accepts.
// 2. Runs Debian's aapt (v1) over the app's res (first, so it wins) and every AAR's res, with
//    --auto-add-overlay and --extra-packages, so the libraries' R classes are generated too.
// 3. aapt v1 insists that the attr type has type id 0x01 ("First type is not attr!"), while the
//    committed R has anim=0x01 and attr=0x04. So aapt is given a public.xml in which those two
//    type ids are swapped, and its outputs (resources.arsc, every binary XML, R.java, R.txt) are
//    then rewritten with the inverse swap. The result carries exactly the committed ids.
// 4. Checks every id of the committed R (src/main/java/<package>/R*.java) against the result,
//    drops aapt's own R for the app package, and writes
//    target/test-classes/com/android/tools/test_config.properties for Robolectric.
// 5. public.xml and ids.xml are not committed: they are written into the copy of res/ from the
//    committed R, pinning every R.id and each other resource that res/ defines.
// 6. Copies src/main/java and stubs/ to target/app-src, leaving out the files that
//    build/excluded-sources.txt lists; Kotlin and javac compile that copy.

import java.io.*;
import java.nio.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

/**
 * Produces, in one run, the resource APK, the generated library R sources and the Robolectric
 * config that a plain JVM build needs. main reads KEY=VALUE options into the static fields. run
 * then calls the helpers in a fixed order: copySources, explodeAar, publicFromR, aapt, remapApk
 * and remapIds, and finally checkCommittedR. The static typeMap is the one table every rewriting
 * step shares. It starts as identity and is set once, before aapt runs, and a two-entry swap is
 * its own inverse, so the same table later maps aapt's ids back. publicFromR also sets
 * committedAttrType, which run reads right after. Any error ends the process through fail with
 * exit status 1.
 */
public class AndroidRes {
  /**
   * main sets all three; work is target/android, and run deletes it at the start of each build.
   */
  static Path base, target, work;
  static String aapt = "aapt";
  static String frameworkRes = "/usr/share/android-framework-res/framework-res.apk";
  static String appPackage, rPackage; // manifest package (application id), package of the committed R
  /**
   * Only entry 1 and the attr type are ever swapped, so this one table maps aapt ids to final ids
   * and final ids to aapt ids; the index is a raw type byte from 0 to 255.
   */
  static int[] typeMap = identity(); // aapt type id -> final type id
  /**
   * Set by publicFromR whenever it reads an R.attr field, including attrs that the defined filter
   * later drops; run uses it only when public.xml has no attr entry.
   */
  static int committedAttrType = -1; // type id of R.attr in the committed R

  public static void main(String[] args) throws Exception {
    Map<String, String> opt = new HashMap<>();
    for (String a : args) {
      // Splits at the first '=', so a value may itself contain '='; an argument with no '=' gives
      // -1 here, and substring then throws StringIndexOutOfBoundsException.
      int i = a.indexOf('=');
      opt.put(a.substring(0, i), a.substring(i + 1));
    }
    // Made absolute and normalized so that base.relativize in copySources yields paths like
    // src/main/java/... that can match the lines of the exclusion list.
    base = Paths.get(opt.getOrDefault("basedir", ".")).toAbsolutePath().normalize();
    target = base.resolve(opt.getOrDefault("target", "target"));
    aapt = opt.getOrDefault("aapt", aapt);
    frameworkRes = opt.getOrDefault("frameworkRes", frameworkRes);
    rPackage = opt.get("rPackage");
    work = target.resolve("android");
    long t0 = System.currentTimeMillis();
    if (opt.containsKey("publicFromR")) { // one-off helper: write public.xml + ids.xml from the committed R
      // Passing null as the defined set makes publicFromR pin every field of the committed R, not
      // only the ones res/ defines.
      publicFromR(Paths.get(opt.get("publicFromR")), Paths.get(opt.getOrDefault("res", "src/main/res")), null);
      return;
    }
    run();
    System.out.println("[android-res] done in " + (System.currentTimeMillis() - t0) + " ms");
  }

  static void run() throws Exception {
    Path manifest = base.resolve("src/main/AndroidManifest.xml");
    Path appRes = base.resolve("src/main/res");
    // This is checked before any directory is touched, so a missing package leaves the previous
    // outputs in place.
    if (!Files.isRegularFile(Paths.get(frameworkRes)))
      fail(frameworkRes + " is missing: apt-get install -y aapt android-framework-res");
    // Takes the first package="..." attribute found anywhere in the manifest text.
    appPackage = attr(Files.readString(manifest), "package");
    if (rPackage == null) rPackage = appPackage;
    copySources();
    // Wiped so that res/ left over from an AAR that is no longer a dependency never reaches aapt.
    deleteTree(work);
    Files.createDirectories(work);

    // 1. AARs
    Path classes = target.resolve("classes"), testClasses = target.resolve("test-classes");
    // A TreeSet, so the AARs and their -S directories come in file-name order, the same on every
    // run.
    Set<String> mainAars = listAars(target.resolve("aar/main"));
    List<Path> libRes = new ArrayList<>();
    Set<String> libPackages = new TreeSet<>();
    for (String name : mainAars) {
      Path aar = target.resolve("aar/main").resolve(name);
      String lib = name.replaceFirst("\\.aar$", "");
      Path res = work.resolve("lib-res").resolve(lib);
      String pkg = explodeAar(aar, classes, res);
      // explodeAar may create no files at all, and only a res directory that holds at least one
      // regular file is passed to aapt.
      if (Files.isDirectory(res) && hasFiles(res)) libRes.add(res);
      // A library gets an R class only when its manifest names a package and its R.txt is
      // non-empty.
      if (pkg != null && hasRSymbols(aar)) libPackages.add(pkg);
    }
    for (String name : listAars(target.resolve("aar/test"))) {
      // AARs present in both sets are skipped here, since their classes already went to
      // target/classes; resOut is null, so the res/ of a test-only AAR never reaches aapt.
      if (!mainAars.contains(name)) explodeAar(target.resolve("aar/test").resolve(name), testClasses, null);
    }
    // Neither the app's package nor the committed R's package goes into --extra-packages, so aapt
    // generates no second R for them.
    libPackages.remove(appPackage);
    libPackages.remove(rPackage);

    // 2. app res copy, public.xml with attr moved to type 0x01
    Path appResCopy = work.resolve("app-res");
    copyTree(appRes, appResCopy);
    Path pub = appResCopy.resolve("values/public.xml");
    publicFromR(base.resolve("src/main/java").resolve(rPackage.replace('.', '/')), appResCopy, definedResources(appRes));
    if (Files.exists(pub)) {
      String xml = Files.readString(pub);
      int attrType = -1;
      // Takes the type byte of the first attr entry, e.g. id="0x7f040000" gives attrType 4.
      Matcher m = Pattern.compile("type=\"attr\"[^>]*id=\"0x7f([0-9a-fA-F]{2})").matcher(xml);
      if (m.find()) attrType = Integer.parseInt(m.group(1), 16);
      else if (committedAttrType > 1) attrType = committedAttrType;
      // -1 means no attr at all and 1 means attr is already at 0x01; in both cases typeMap stays
      // identity.
      if (attrType > 1) {
        // With attrType 4: typeMap[1]=4 and typeMap[4]=1, and every other entry stays as it is.
        typeMap[1] = attrType;
        typeMap[attrType] = 1;
        System.out.println("[android-res] aapt v1 needs attr at type 0x01: building with types 0x01 and 0x"
            + hex2(attrType) + " swapped, then swapping back");
      }
      // Moves the pinned ids into aapt's numbering: attr 0x7f04xxxx becomes 0x7f01xxxx and anim
      // 0x7f01xxxx becomes 0x7f04xxxx.
      Files.writeString(pub, remapIds(xml));
    }

    // 3. aapt
    Path genRaw = work.resolve("gen-raw");
    Files.createDirectories(genRaw);
    Path rawApk = work.resolve("resources-raw.ap_");
    List<String> cmd = new ArrayList<>(List.of(aapt, "package", "-f", "-m", "--auto-add-overlay",
        "-M", manifest.toString(), "-I", frameworkRes, "-S", appResCopy.toString()));
    // Library res dirs follow the app copy, which is the first -S.
    for (Path r : libRes) { cmd.add("-S"); cmd.add(r.toString()); }
    Path assets = base.resolve("src/main/assets");
    if (Files.isDirectory(assets)) { cmd.add("-A"); cmd.add(assets.toString()); }
    cmd.addAll(List.of("-J", genRaw.toString(), "--output-text-symbols", work.toString(), "-F", rawApk.toString()));
    // aapt takes the package list joined by ':'.
    if (!libPackages.isEmpty()) { cmd.add("--extra-packages"); cmd.add(String.join(":", libPackages)); }
    // One argument per line with backslash continuations, so the failing command can be rerun by
    // hand from a shell.
    Files.writeString(work.resolve("aapt-command.txt"), String.join(" \\\n  ", cmd) + "\n");
    Process p;
    try {
      // inheritIO sends aapt's messages straight to the Maven log.
      p = new ProcessBuilder(cmd).inheritIO().start();
    } catch (IOException e) {
      fail("cannot run " + aapt + " (" + e.getMessage() + "): apt-get install -y aapt android-framework-res");
      // fail returns void as far as the compiler knows, so this return keeps p definitely assigned
      // below.
      return;
    }
    if (p.waitFor() != 0) fail("aapt failed; command in " + work.resolve("aapt-command.txt"));

    // 4. swap back: resources, R.txt, R.java of the libraries
    Path apk = work.resolve("resources.ap_");
    // The raw APK stays next to the rewritten one.
    remapApk(rawApk, apk);
    // R.txt is rewritten in place, and the same remapped text feeds checkCommittedR, so the check
    // compares final ids.
    String rtxt = remapIds(Files.readString(work.resolve("R.txt")));
    Files.writeString(work.resolve("R.txt"), rtxt);
    Path gen = target.resolve("generated-sources/android-r");
    deleteTree(gen);
    // Only files directly in the app package's directory are skipped; files in its subpackages are
    // still copied.
    Path appRDir = genRaw.resolve(appPackage.replace('.', '/'));
    try (Stream<Path> s = Files.walk(genRaw)) {
      for (Path f : s.filter(Files::isRegularFile).collect(Collectors.toList())) {
        if (f.getParent().equals(appRDir)) continue; // the app's R is committed
        Path out = gen.resolve(genRaw.relativize(f));
        Files.createDirectories(out.getParent());
        Files.writeString(out, remapIds(Files.readString(f)));
      }
    }
    // This runs after the swap back, so mismatches are reported in the committed numbering.
    checkCommittedR(rtxt);

    // 5. Robolectric's build-system contract
    Path cfg = testClasses.resolve("com/android/tools/test_config.properties");
    Files.createDirectories(cfg.getParent());
    Properties props = new Properties();
    props.setProperty("android_merged_manifest", manifest.toString());
    // Robolectric gets the swapped-back APK, not resources-raw.ap_.
    props.setProperty("android_resource_apk", apk.toString());
    // The committed R's package, which may differ from the manifest package.
    props.setProperty("android_custom_package", rPackage);
    try (Writer w = Files.newBufferedWriter(cfg)) { props.store(w, "written by build/AndroidRes.java"); }
    System.out.println("[android-res] " + mainAars.size() + " AARs, " + libRes.size() + " res dirs, R for "
        + libPackages.size() + " library packages; resources: " + apk);
  }

  // ---------------------------------------------------------------- AARs

  static Set<String> listAars(Path dir) throws IOException {
    // A missing directory gives an empty set, so an absent aar/test is not an error.
    if (!Files.isDirectory(dir)) return new TreeSet<>();
    try (Stream<Path> s = Files.list(dir)) {
      return s.map(x -> x.getFileName().toString()).filter(n -> n.endsWith(".aar")).collect(Collectors.toCollection(TreeSet::new));
    }
  }

  static boolean hasRSymbols(Path aar) throws IOException {
    try (ZipFile z = new ZipFile(aar.toFile())) {
      ZipEntry e = z.getEntry("R.txt");
      // An entry whose size is zero or unknown (-1) counts as having no symbols.
      return e != null && e.getSize() > 0;
    }
  }

  /** Unzips classes.jar and libs/*.jar into classesOut, res/ into resOut (sanitized); returns the package. */
  static String explodeAar(Path aar, Path classesOut, Path resOut) throws IOException {
    // Stays null when the AAR has no AndroidManifest.xml, and then the library gets no R class.
    String pkg = null;
    try (ZipFile z = new ZipFile(aar.toFile())) {
      for (ZipEntry e : Collections.list(z.entries())) {
        String n = e.getName();
        if (e.isDirectory()) continue;
        if (n.equals("AndroidManifest.xml")) {
          pkg = attr(new String(z.getInputStream(e).readAllBytes(), StandardCharsets.UTF_8), "package");
        } else if (n.equals("classes.jar") || (n.startsWith("libs/") && n.endsWith(".jar"))) {
          try (ZipInputStream jar = new ZipInputStream(z.getInputStream(e))) {
            for (ZipEntry je; (je = jar.getNextEntry()) != null; ) {
              String jn = je.getName();
              // The jar's manifest and the multi-release META-INF/versions/ tree are not copied.
              if (je.isDirectory() || jn.equals("META-INF/MANIFEST.MF") || jn.startsWith("META-INF/versions/")) continue;
              Path out = classesOut.resolve(jn);
              Files.createDirectories(out.getParent());
              // Files.copy reads the ZipInputStream only up to the end of the current entry.
              Files.copy(jar, out, StandardCopyOption.REPLACE_EXISTING);
            }
          }
        } else if (resOut != null && n.startsWith("res/")) {
          Path out = resOut.resolve(n.substring(4));
          Files.createDirectories(out.getParent());
          byte[] data = z.getInputStream(e).readAllBytes();
          // Only XML files directly under a values* directory are sanitized;
          // res/values-v21/values.xml matches, and res/layout/x.xml is copied byte for byte.
          if (n.matches("res/values[^/]*/[^/]+\\.xml")) data = sanitizeValues(new String(data, StandardCharsets.UTF_8)).getBytes(StandardCharsets.UTF_8);
          Files.write(out, data);
        }
      }
    }
    return pkg;
  }

  /** Rewrites aapt2-only syntax in an AAR's values XML to its aapt v1 equivalent. */
  static String sanitizeValues(String xml) {
    // <id name="x"/> is aapt2 shorthand for <item type="id" name="x"/>
    xml = xml.replaceAll("<id\\s+name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>");
    // Same rewrite for the open-and-close form whose body is only whitespace.
    xml = xml.replaceAll("<id\\s+name=\"([^\"]+)\"\\s*>\\s*</id>", "<item type=\"id\" name=\"$1\"/>");
    // a format on a reference to a framework attr inside declare-styleable: aapt v1 reads it as a
    // redefinition ("Attribute android:x has already been defined"); the framework sets the format
    xml = xml.replaceAll("<attr\\s+format=\"[^\"]*\"\\s+name=\"(android:[^\"]+)\"", "<attr name=\"$1\"");
    // These rules fire only when name and format are adjacent; a tag with another attribute
    // between them is left unchanged.
    xml = xml.replaceAll("<attr\\s+name=\"(android:[^\"]+)\"\\s+format=\"[^\"]*\"", "<attr name=\"$1\"");
    return xml;
  }

  // ---------------------------------------------------------------- id remapping

  static int[] identity() {
    // 256 entries, so any type byte can index the table.
    int[] m = new int[256];
    for (int i = 0; i < 256; i++) m[i] = i;
    return m;
  }

  static int remap(int id) {
    // Only app-package ids (top byte 0x7f) change; framework ids such as 0x0101xxxx pass through
    // unchanged.
    if ((id >>> 24) != 0x7f) return id;
    int t = (id >>> 16) & 0xff;
    // Keeps the package and entry bytes and replaces the type byte: with 1 and 4 swapped,
    // 0x7f010005 becomes 0x7f040005.
    return (id & 0xff00ffff) | (typeMap[t] << 16);
  }

  /**
   * Matches 0x7f followed by six hex digits anywhere in the text, in either case.
   */
  static final Pattern HEX_ID = Pattern.compile("0x7f([0-9a-fA-F]{2})([0-9a-fA-F]{4})");

  static String remapIds(String text) {
    Matcher m = HEX_ID.matcher(text);
    StringBuilder sb = new StringBuilder();
    while (m.find()) {
      int t = typeMap[Integer.parseInt(m.group(1), 16)];
      // The replacement holds only hex digits and 'x', so it contains no '$' or '\' that
      // appendReplacement would interpret; the type byte comes out lowercase, e.g. 0x7F01000A
      // becomes 0x7f04000A.
      m.appendReplacement(sb, "0x7f" + hex2(t) + m.group(2));
    }
    m.appendTail(sb);
    return sb.toString();
  }

  static void remapApk(Path in, Path out) throws IOException {
    // Every entry is copied in its original order; only resources.arsc and binary XML are
    // rewritten.
    try (ZipFile z = new ZipFile(in.toFile());
         ZipOutputStream zo = new ZipOutputStream(Files.newOutputStream(out))) {
      for (ZipEntry e : Collections.list(z.entries())) {
        byte[] data = z.getInputStream(e).readAllBytes();
        String n = e.getName();
        if (n.equals("resources.arsc")) data = remapArsc(data);
        else if (n.endsWith(".xml") && data.length >= 8 && u16(le(data), 0) == 0x0003) data = remapXml(data);
        ZipEntry ne = new ZipEntry(n);
        // ZipOutputStream needs the size and CRC before a STORED entry is written; deflated
        // entries have theirs computed while writing.
        if (e.getMethod() == ZipEntry.STORED) {
          ne.setMethod(ZipEntry.STORED);
          ne.setSize(data.length);
          CRC32 crc = new CRC32();
          crc.update(data);
          ne.setCrc(crc.getValue());
        }
        zo.putNextEntry(ne);
        zo.write(data);
        zo.closeEntry();
      }
    }
  }

  static ByteBuffer le(byte[] b) { return ByteBuffer.wrap(b).order(ByteOrder.LITTLE_ENDIAN); }
  static int u16(ByteBuffer b, int pos) { return b.getShort(pos) & 0xffff; }

  static void remapValue(ByteBuffer b, int pos) { // Res_value at pos: size(2) res0(1) dataType(1) data(4)
    int type = b.get(pos + 3) & 0xff;
    // The data is rewritten only for the Res_value types that hold an id: reference 0x01,
    // attribute 0x02, dynamic reference 0x07 and dynamic attribute 0x08; strings, ints and colours
    // stay unchanged.
    if (type == 0x01 || type == 0x02 || type == 0x07 || type == 0x08) b.putInt(pos + 4, remap(b.getInt(pos + 4)));
  }

  static byte[] remapXml(byte[] data) {
    // The rewrite happens in place: every chunk keeps its size, and the same array is returned.
    ByteBuffer b = le(data);
    int pos = u16(b, 2); // header size of RES_XML_TYPE
    while (pos < data.length) {
      // Every chunk header starts with type (u16), header size (u16) and total size (u32), and the
      // total size is what steps to the next chunk.
      int type = u16(b, pos), hsize = u16(b, pos + 2), size = b.getInt(pos + 4);
      if (type == 0x0180) { // resource map
        // The resource map is a flat array of 4-byte attribute ids after the chunk header.
        for (int i = pos + hsize; i < pos + size; i += 4) b.putInt(i, remap(b.getInt(i)));
      } else if (type == 0x0102) { // start element
        int ext = pos + hsize;
        // ResXMLTree_attrExt holds attributeStart at +8, attributeSize at +10 and attributeCount
        // at +12; each attribute holds ns, name and rawValue (4 bytes each), so its Res_value sits
        // at +12.
        int attrStart = u16(b, ext + 8), attrSize = u16(b, ext + 10), count = u16(b, ext + 12);
        long prev = -1;
        for (int i = 0; i < count; i++) {
          int a = ext + attrStart + i * attrSize;
          remapValue(b, a + 12);
        }
      } else if (type == 0x0104) { // cdata
        // A CDATA extension is a 4-byte string index followed by a Res_value.
        remapValue(b, pos + hsize + 4);
      }
      pos += size;
    }
    return data;
  }

  static byte[] remapArsc(byte[] data) throws IOException {
    ByteBuffer b = le(data);
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    int hsize = u16(b, 2);
    // The table header is copied as is, and the global string pool and other non-package chunks
    // likewise.
    out.write(data, 0, hsize);
    int pos = hsize;
    while (pos < data.length) {
      int type = u16(b, pos), size = b.getInt(pos + 4);
      byte[] chunk = Arrays.copyOfRange(data, pos, pos + size);
      // remapPackage keeps the chunk's length, so pos and the table header's size stay valid.
      if (type == 0x0200) chunk = remapPackage(chunk);
      out.write(chunk);
      pos += size;
    }
    return out.toByteArray();
  }

  static byte[] remapPackage(byte[] pkg) throws IOException {
    ByteBuffer b = le(pkg);
    int hsize = u16(b, 2);
    int id = b.getInt(8);
    // Only the 0x7f package is rewritten; any other package is returned untouched.
    if (id != 0x7f) return pkg;
    // typeStrings follows the 8-byte chunk header, the 4-byte id and the 128-char16 name (256
    // bytes); it is an offset from the start of the package chunk.
    int typeStrings = b.getInt(8 + 4 + 256);
    // type string pool: entry i names type id i+1, so permute the offsets
    {
      int p = typeStrings;
      // ResStringPool_header: stringCount at +8 and flags at +16; the offset array starts right
      // after the header.
      int count = b.getInt(p + 8), flags = b.getInt(p + 16);
      int offs = p + u16(b, p + 2);
      int[] o = new int[count];
      for (int i = 0; i < count; i++) o[i] = b.getInt(offs + 4 * i);
      for (int i = 0; i < count; i++) {
        // With 1 and 4 swapped, the name at slot 0 ("attr" in aapt's build) moves to slot 3, and
        // slot 3 ("anim") moves to slot 0.
        int dst = typeMap[i + 1] - 1;
        if (dst >= count) throw new IllegalStateException("type id " + (dst + 1) + " beyond the type string pool");
        b.putInt(offs + 4 * dst, o[i]);
      }
      // Bit 0 is the SORTED flag; after the permutation the pool is no longer in sorted order.
      b.putInt(p + 16, flags & ~1); // no longer sorted
    }
    // children: pools, then typeSpec/type chunks; regroup by the new type id
    ByteArrayOutputStream head = new ByteArrayOutputStream();
    // head collects the package header and then its string pools, in their original order.
    head.write(pkg, 0, hsize);
    TreeMap<Integer, ByteArrayOutputStream> byType = new TreeMap<>();
    List<byte[]> other = new ArrayList<>();
    int pos = hsize;
    while (pos < pkg.length) {
      int type = u16(b, pos), ch = u16(b, pos + 2), size = b.getInt(pos + 4);
      if (type == 0x0202 || type == 0x0201) {
        int oldId = b.get(pos + 8) & 0xff, newId = typeMap[oldId];
        // Byte +8 of both typeSpec (0x0202) and type (0x0201) chunks is the type id.
        b.put(pos + 8, (byte) newId);
        if (type == 0x0201) remapTypeChunk(b, pos);
        // The TreeMap emits types in ascending new id, and each type keeps the order of its own
        // chunks.
        byType.computeIfAbsent(newId, k -> new ByteArrayOutputStream()).write(pkg, pos, size);
      } else if (type == 0x0001) {
        head.write(pkg, pos, size); // type and key string pools stay in front
      } else {
        // Any other chunk type is appended after all type chunks.
        other.add(Arrays.copyOfRange(pkg, pos, pos + size));
      }
      pos += size;
    }
    ByteArrayOutputStream out = head;
    for (ByteArrayOutputStream t : byType.values()) t.writeTo(out);
    for (byte[] o : other) out.write(o);
    byte[] res = out.toByteArray();
    // Chunks are only reordered, so the length must come out equal; the package header's size
    // field is never touched.
    if (res.length != pkg.length) throw new IllegalStateException("package size changed");
    return res;
  }

  static void remapTypeChunk(ByteBuffer b, int pos) {
    int hsize = u16(b, pos + 2);
    // ResTable_type: flags at +9, entryCount at +12, entriesStart at +16; the entry offset array
    // begins at the header size.
    int flags = b.get(pos + 9) & 0xff;
    int entryCount = b.getInt(pos + 12), entriesStart = b.getInt(pos + 16);
    if ((flags & 0x01) != 0) throw new IllegalStateException("sparse type chunks are not expected from aapt v1");
    for (int i = 0; i < entryCount; i++) {
      int off = b.getInt(pos + hsize + 4 * i);
      // -1 (NO_ENTRY) means this configuration has no value for entry i.
      if (off == -1) continue;
      int e = pos + entriesStart + off;
      int esize = u16(b, e), eflags = u16(b, e + 2);
      // FLAG_COMPLEX clear: one Res_value follows the entry header. Set: parent id at +8, map
      // count at +12, then count 12-byte ResTable_map items, each an attr id and a Res_value.
      if ((eflags & 0x0001) == 0) {
        remapValue(b, e + esize);
      } else {
        b.putInt(e + 8, remap(b.getInt(e + 8))); // parent
        int count = b.getInt(e + 12);
        int m = e + esize;
        int[][] maps = new int[count][];
        for (int k = 0; k < count; k++) {
          int mp = m + 12 * k;
          b.putInt(mp, remap(b.getInt(mp)));
          remapValue(b, mp + 4);
        }
        // keys of a bag must stay sorted by id
        for (int k = 1; k < count; k++) {
          if (Integer.compareUnsigned(b.getInt(m + 12 * (k - 1)), b.getInt(m + 12 * k)) > 0) {
            // Sorting happens only when an adjacent pair is found out of order; already ordered
            // bags stay untouched.
            sortMaps(b, m, count);
            break;
          }
        }
      }
    }
  }

  static void sortMaps(ByteBuffer b, int m, int count) {
    List<byte[]> items = new ArrayList<>();
    for (int k = 0; k < count; k++) {
      byte[] it = new byte[12];
      b.get(m + 12 * k, it);
      items.add(it);
    }
    // Items are ordered by their first 4 bytes, the key id; List.sort is stable.
    items.sort((x, y) -> Integer.compareUnsigned(le(x).getInt(0), le(y).getInt(0)));
    for (int k = 0; k < count; k++) b.put(m + 12 * k, items.get(k));
  }

  // ---------------------------------------------------------------- committed R check

  static void checkCommittedR(String rtxt) throws IOException {
    Map<String, String> built = new HashMap<>();
    // R.txt lines read "int attr foo 0x7f040000" or "int[] styleable Bar { 0x..., 0x... }". The
    // limit of 4 keeps the array's spaces inside f[3], and they are then stripped, giving key
    // attr/foo.
    for (String line : rtxt.split("\n")) {
      String[] f = line.trim().split(" ", 4);
      if (f.length < 4) continue;
      built.put(f[1] + "/" + f[2], f[3].replace(" ", ""));
    }
    Path dir = base.resolve("src/main/java").resolve(rPackage.replace('.', '/'));
    List<Path> rFiles;
    try (Stream<Path> s = Files.list(dir)) {
      // R.java plus split files named R.<n>.java, in sorted order.
      rFiles = s.filter(x -> x.getFileName().toString().matches("R(\\.\\d+)?\\.java")).sorted().collect(Collectors.toList());
    }
    if (rFiles.isEmpty()) { System.out.println("[android-res] no committed R in " + dir); return; }
    Pattern cls = Pattern.compile("class\\s+(\\w+)\\s*\\{");
    Pattern fld = Pattern.compile("int(\\[\\])?\\s+(\\w+)\\s*=\\s*([^;]+);");
    List<String> errors = new ArrayList<>();
    int checked = 0;
    for (Path f : rFiles) {
      String type = null;
      for (String line : Files.readAllLines(f)) {
        Matcher c = cls.matcher(line);
        // The class line sets the current resource type, and fields seen before the first inner
        // class are ignored.
        if (c.find() && !c.group(1).equals("R")) type = c.group(1);
        Matcher m = fld.matcher(line);
        if (type == null || !m.find()) continue;
        String key = type + "/" + m.group(2);
        String want = m.group(3).replaceAll("\\s", "");
        String have = built.get(key);
        checked++;
        // Fields that res/ does not define are neither checked nor counted.
        if (have == null) { checked--; continue; } // res/ does not define it (yet)
        // sameValue compares numbers, so 0x7f040000 and 2130968576 match, and arrays match element
        // by element.
        if (!sameValue(want, have)) errors.add(key + ": committed " + want + ", built " + have);
      }
    }
    if (!errors.isEmpty()) {
      // At most 40 mismatches are printed, while the error message reports the full count.
      errors.stream().limit(40).forEach(e -> System.err.println("[android-res] R mismatch: " + e));
      fail(errors.size() + " committed R ids differ from the built resources");
    }
    System.out.println("[android-res] committed R: " + checked + " ids match the built resources");
  }

  static boolean sameValue(String committed, String built) {
    return Arrays.equals(parseInts(committed), parseInts(built));
  }

  static long[] parseInts(String s) {
    s = s.replaceAll("[{}]", "");
    // "{}" leaves an empty string and yields an empty array.
    if (s.isEmpty()) return new long[0];
    return Arrays.stream(s.split(",")).map(String::trim).filter(x -> !x.isEmpty())
        .mapToLong(x -> x.startsWith("0x") ? Long.parseLong(x.substring(2), 16) : Long.parseLong(x)).toArray();
  }


  // ---------------------------------------------------------------- public.xml from a committed R

  /**
   * Writes out/public.xml (every non-styleable field of the R*.java files in rDir) and out/ids.xml
   * (every R.id, since aapt v1 checks public.xml before it sees @+id in layouts). Style fields
   * name the style with '.' where R has '_': the real name is taken from res's values*.xml.
   */
  static void publicFromR(Path rDir, Path res, Set<String> defined) throws IOException {
    Map<String, String> styleNames = new HashMap<>();
    if (Files.isDirectory(res)) {
      try (Stream<Path> s = Files.walk(res)) {
        for (Path f : s.filter(x -> x.toString().matches(".*/values[^/]*/[^/]+\\.xml")).collect(Collectors.toList())) {
          Matcher m = Pattern.compile("<style\\s+name=\"([^\"]+)\"").matcher(Files.readString(f));
          while (m.find()) styleNames.put(m.group(1).replace('.', '_'), m.group(1));
        }
      }
    }
    TreeMap<Long, String> pub = new TreeMap<>();
    TreeSet<String> ids = new TreeSet<>();
    Pattern cls = Pattern.compile("class\\s+(\\w+)\\s*\\{");
    // Matches only scalar int fields with a hex or decimal literal, so int[] styleable fields
    // never match.
    Pattern fld = Pattern.compile("\\bint\\s+(\\w+)\\s*=\\s*(0x[0-9a-fA-F]+|\\d+)\\s*;");
    List<Path> files;
    try (Stream<Path> s = Files.list(rDir)) {
      files = s.filter(x -> x.getFileName().toString().matches("R(\\.\\d+)?\\.java")).sorted().collect(Collectors.toList());
    }
    for (Path f : files) {
      String type = null;
      for (String line : Files.readAllLines(f)) {
        Matcher c = cls.matcher(line);
        if (c.find() && !c.group(1).equals("R")) type = c.group(1);
        Matcher m = fld.matcher(line);
        if (type == null || type.equals("styleable") || !m.find()) continue;
        String v = m.group(2);
        long id = v.startsWith("0x") ? Long.parseLong(v.substring(2), 16) : Long.parseLong(v);
        String name = type.equals("style") ? styleNames.getOrDefault(m.group(1), m.group(1)) : m.group(1);
        // For R.attr 0x7f040003 this stores 4; every attr field in the committed R shares one type
        // byte.
        if (type.equals("attr")) committedAttrType = (int) (id >> 16) & 0xff;
        // Ids are always pinned, even when res/ does not define them, because ids.xml declares
        // each one.
        if (defined != null && !type.equals("id") && !defined.contains(type + "/" + name)) continue;
        // Keyed by id, so public.xml comes out sorted by id, and a second field with the same id
        // fails the build.
        String prev = pub.put(id, "    <public type=\"" + type + "\" name=\"" + name + "\" id=\"0x" + Long.toHexString(id) + "\" />");
        if (prev != null) fail("two R fields share id 0x" + Long.toHexString(id));
        if (type.equals("id")) ids.add("    <item type=\"id\" name=\"" + name + "\" />");
      }
    }
    Path out = res.resolve("values");
    Files.createDirectories(out);
    // Writes into res/values, replacing any public.xml or ids.xml already there.
    Files.writeString(out.resolve("public.xml"), "<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<!-- Generated from the committed R by build/AndroidRes.java publicFromR. -->\n<resources>\n"
        + String.join("\n", pub.values()) + "\n</resources>\n");
    Files.writeString(out.resolve("ids.xml"), "<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<!-- Generated: aapt v1 wants each pinned id declared. -->\n<resources>\n"
        + String.join("\n", ids) + "\n</resources>\n");
    System.out.println("[android-res] wrote " + pub.size() + " public ids and " + ids.size() + " ids to " + out);
  }


  /** type/name of every resource that res/ defines (files and values). */
  static Set<String> definedResources(Path res) throws IOException {
    Set<String> out = new HashSet<>();
    if (!Files.isDirectory(res)) return out;
    Pattern tag = Pattern.compile("<(string|color|dimen|bool|integer|style|attr|string-array|integer-array|array|item|plurals)\\s[^>]*?name=\"([^\"]+)\"[^>]*>");
    try (Stream<Path> s = Files.walk(res)) {
      for (Path f : s.filter(Files::isRegularFile).collect(Collectors.toList())) {
        // The directory name up to its first '-' gives the type: drawable-hdpi becomes drawable,
        // and values-v21 becomes values.
        String dir = f.getParent().getFileName().toString().replaceFirst("-.*", "");
        String file = f.getFileName().toString();
        // The name is cut at the first '.', so ic_x.9.png gives drawable/ic_x.
        if (!dir.equals("values")) { out.add(dir + "/" + file.replaceFirst("\\..*", "")); continue; }
        Matcher m = tag.matcher(Files.readString(f));
        while (m.find()) {
          String type = m.group(1);
          if (type.endsWith("array")) type = "array";
          else if (type.equals("item")) type = attr(m.group(), "type");
          if (type != null) out.add(type + "/" + m.group(2));
        }
      }
    }
    return out;
  }

  /** Copies src/main/java and stubs/ to target/app-src, leaving out build/excluded-sources.txt. */
  static void copySources() throws IOException {
    Set<String> excluded = new HashSet<>();
    Path list = base.resolve("build/excluded-sources.txt");
    if (Files.exists(list)) for (String l : Files.readAllLines(list)) {
      // '#' starts a comment; blank lines are ignored.
      l = l.replaceFirst("#.*", "").trim();
      if (!l.isEmpty()) excluded.add(l);
    }
    Path out = target.resolve("app-src");
    deleteTree(out);
    int n = 0;
    for (String root : List.of("src/main/java", "stubs")) {
      Path from = base.resolve(root);
      if (!Files.isDirectory(from)) continue;
      try (Stream<Path> s = Files.walk(from)) {
        for (Path p : s.filter(Files::isRegularFile).collect(Collectors.toList())) {
          // Each match is removed from the set, so whatever is left afterwards names files that
          // were not found.
          if (excluded.remove(base.relativize(p).toString())) continue;
          Path q = out.resolve(from.relativize(p).toString());
          Files.createDirectories(q.getParent());
          // No REPLACE_EXISTING: a file at the same relative path under both roots makes
          // Files.copy throw.
          Files.copy(p, q);
          n++;
        }
      }
    }
    if (!excluded.isEmpty()) fail("build/excluded-sources.txt names files that do not exist: " + excluded);
    System.out.println("[android-res] " + n + " source files copied to " + out);
  }

  // ---------------------------------------------------------------- small helpers

  static String attr(String xml, String name) {
    // The name goes into the regex unescaped and must be preceded by whitespace; the first match
    // in the text wins.
    Matcher m = Pattern.compile("\\s" + name + "\\s*=\\s*\"([^\"]*)\"").matcher(xml);
    return m.find() ? m.group(1) : null;
  }

  /**
   * Two lowercase hex digits, e.g. 4 gives "04".
   */
  static String hex2(int v) { return String.format("%02x", v); }

  static boolean hasFiles(Path dir) throws IOException {
    try (Stream<Path> s = Files.walk(dir)) { return s.anyMatch(Files::isRegularFile); }
  }

  static void copyTree(Path from, Path to) throws IOException {
    try (Stream<Path> s = Files.walk(from)) {
      for (Path p : s.collect(Collectors.toList())) {
        // from itself relativizes to "", so the target root is created first.
        Path q = to.resolve(from.relativize(p).toString());
        if (Files.isDirectory(p)) Files.createDirectories(q);
        else Files.copy(p, q, StandardCopyOption.REPLACE_EXISTING);
      }
    }
  }

  static void deleteTree(Path p) throws IOException {
    if (!Files.exists(p)) return;
    try (Stream<Path> s = Files.walk(p)) {
      // Reverse order deletes children before their parent directories.
      for (Path x : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(x);
    }
  }

  static void fail(String msg) {
    System.err.println("[android-res] ERROR: " + msg);
    // Exits the JVM, so no caller continues after fail.
    System.exit(1);
  }
}
