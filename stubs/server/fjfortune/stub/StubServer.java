/*
 * Stand-in HTTP server for tests of the fortune app. It replaces the servers the app talks to and
 * that can't be had here: the fortune catalogue API (last_update, contents_info, preresult), the
 * result API (SenpoResult), the sub-menu result API, the app manager (ad flag, icon ads), the
 * new-app info generator and the push registration server. Every answer is computed from the
 * request and the data file catalogue.tsv (class path resource fjfortune/stub/catalogue.tsv).
 * Only the JDK is used; JSON is written and forms are parsed by hand.
 */
package fjfortune.stub;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.*;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.time.*;
import java.time.format.DateTimeFormatter;
import java.time.format.ResolverStyle;
import java.util.*;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import static java.nio.charset.StandardCharsets.UTF_8;

public final class StubServer {
    private static final String DATA = "/fjfortune/stub/catalogue.tsv";
    private static final String ERROR_MARK = "??????????????";
    private static final DateTimeFormatter BIRTHDAY =
            DateTimeFormatter.ofPattern("uuuuMMddHHmm").withResolverStyle(ResolverStyle.STRICT);

    /** One menu of the catalogue. */
    private static final class Menu implements Cloneable {
        String app, itemcd, name, caption, category, person, price, oldPrice, order, opened, closed;
        List<String> recommends, flags, subCaptions = new ArrayList<>();
        List<Integer> subDays = new ArrayList<>();

        @Override
        public Menu clone() {
            try {
                return (Menu) super.clone();
            } catch (CloneNotSupportedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** One app of the app manager data. */
    private record App(String pkg, String display, String project, String status, String date, boolean alert) { }

    /** A reply: status, body and content type. */
    private record Reply(int status, String body, String type) {
        static Reply json(String body) { return new Reply(200, body, "application/json"); }
        static Reply error(int status, String message) {
            return new Reply(status, obj("error", str(message)), "application/json");
        }
    }

    /** A person read from the posted profile; birthday is null when it can't be read. */
    private record Person(String name, String digits, LocalDateTime birthday) {
        static Person of(Map<String, String> p, String prefix, String fallback) {
            String name = p.getOrDefault(prefix + "FULLNAME", "");
            if (name.isBlank()) name = p.getOrDefault(prefix + "LASTNAME", "") + p.getOrDefault(prefix + "FIRSTNAME", "");
            if (name.isBlank()) name = fallback;
            String b = p.getOrDefault(prefix + "BIRTHDAY", "");
            LocalDateTime birthday = null;
            if (b.matches("[0-9]{12}")) {
                try { birthday = LocalDateTime.parse(b, BIRTHDAY); } catch (RuntimeException e) { birthday = null; }
            }
            return new Person(name.trim(), b, birthday);
        }

        /** Motif numbers, each 1..7: the chakra number from the date digits, then two more. */
        int[] motifs() {
            int sum = 0;
            for (char c : digits.substring(0, 8).toCharArray()) sum += c - '0';
            LocalDateTime d = birthday;
            return new int[] {
                Math.floorMod(sum - 1, 7) + 1,
                Math.floorMod(d.getMonthValue() + d.getDayOfMonth(), 7) + 1,
                Math.floorMod(d.getYear() + d.getHour() * 60 + d.getMinute(), 7) + 1
            };
        }

        int seed() {
            int s = 0;
            for (char c : digits.toCharArray()) s = s * 3 + (c - '0');
            for (int cp : name.codePoints().toArray()) s += cp;
            return s;
        }
    }

    private final List<Menu> menus = new ArrayList<>();
    private final List<App> apps = new ArrayList<>();
    private final Map<String, String> settings = new HashMap<>();
    private final Map<Integer, String> chakras = new HashMap<>();
    private final List<String> words = new ArrayList<>();
    private final List<Map<String, String>> registrations = Collections.synchronizedList(new ArrayList<>());
    private final HttpServer server;
    private final ExecutorService pool = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "stub-server");
        t.setDaemon(true);
        return t;
    });

    private StubServer(int port) throws IOException {
        load();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.setExecutor(pool);
        server.start();
    }

    /** Starts a server on 127.0.0.1; port 0 picks any free port. */
    public static StubServer start(int port) {
        try {
            return new StubServer(port);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** The base url, e.g. "http://127.0.0.1:PORT". */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
        pool.shutdownNow();
    }

    /** The push registrations received so far, each {reg_id, app}, oldest first. */
    public List<Map<String, String>> registrations() {
        synchronized (registrations) {
            return List.copyOf(registrations);
        }
    }

    public static void main(String[] args) throws InterruptedException {
        StubServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println(s.url());
        Thread.currentThread().join();
    }

    // ---------------------------------------------------------------- data

    private void load() throws IOException {
        InputStream in = StubServer.class.getResourceAsStream(DATA);
        if (in == null) throw new FileNotFoundException(DATA);
        try (BufferedReader r = new BufferedReader(new InputStreamReader(in, UTF_8))) {
            String line;
            while ((line = r.readLine()) != null) {
                if (line.isBlank() || line.startsWith("#")) continue;
                String[] f = line.split("\t", -1);
                switch (f[0]) {
                    case "=" -> settings.put(f[1], f[2]);
                    case "C" -> chakras.put(Integer.parseInt(f[1]), f[2]);
                    case "W" -> words.add(f[1]);
                    case "A" -> apps.add(new App(f[1], f[2], f[3], f[4], f[5], f[6].equals("1")));
                    case "M" -> menus.add(f.length == 4 ? alias(f) : menu(f));
                    default -> throw new IOException("bad line in " + DATA + ": " + line);
                }
            }
        }
    }

    private Menu menu(String[] f) {
        Menu m = new Menu();
        m.app = f[1]; m.itemcd = f[2]; m.name = f[3]; m.caption = f[4]; m.category = f[5];
        m.person = f[6]; m.price = f[7]; m.oldPrice = f[8]; m.order = f[9];
        m.opened = stamp(f[10], "00:00:00");
        m.closed = stamp(f[11].equals("-") ? "2099-12-31" : f[11], "23:59:59");
        m.recommends = list(f[12]);
        m.flags = list(f[13]);
        for (String s : f[14].split("\\|")) {
            int plus = s.lastIndexOf('+');
            boolean days = plus > 0 && s.substring(plus + 1).matches("[0-9]+");
            m.subCaptions.add(days ? s.substring(0, plus) : s);
            m.subDays.add(days ? Integer.parseInt(s.substring(plus + 1)) : 0);
        }
        return m;
    }

    /** "M app itemcd name": an earlier menu listed under another appCode and name. */
    private Menu alias(String[] f) throws IOException {
        Menu base = find(null, f[2]);
        if (base == null) throw new IOException("alias of unknown menu " + f[2]);
        Menu m = base.clone();
        m.app = f[1];
        m.name = f[3];
        return m;
    }

    private static List<String> list(String s) {
        return s.equals("-") ? List.of() : Arrays.asList(s.split(","));
    }

    private static String stamp(String date, String time) {
        return date.length() == 10 ? date + "T" + time + ".000+09:00" : date;
    }

    /** The menu of that appCode, else the first one with that itemcd (appCode null: any). */
    private Menu find(String app, String itemcd) {
        Menu any = null;
        for (Menu m : menus) {
            if (!m.itemcd.equals(itemcd)) continue;
            if (app == null || m.app.equals(app)) return m;
            if (any == null) any = m;
        }
        return any;
    }

    // ---------------------------------------------------------------- http

    private void handle(HttpExchange ex) throws IOException {
        Reply reply;
        try {
            Map<String, String> p = form(ex.getRequestURI().getRawQuery());
            p.putAll(form(new String(ex.getRequestBody().readAllBytes(), UTF_8)));
            reply = route(ex.getRequestURI().getPath(), p);
        } catch (RuntimeException e) {
            reply = Reply.error(500, String.valueOf(e));
        }
        byte[] b = reply.body().getBytes(UTF_8);
        ex.getResponseHeaders().set("Content-Type", reply.type() + "; charset=utf-8");
        ex.sendResponseHeaders(reply.status(), b.length);
        try (OutputStream o = ex.getResponseBody()) {
            o.write(b);
        }
    }

    private Reply route(String path, Map<String, String> p) {
        String[] s = path.replaceAll("^/+|/+$", "").split("/");
        if (s[0].equals("external_getsugaku") && s.length == 3 && s[2].equals("last_update")) return lastUpdate();
        if (s[0].equals("external_getsugaku") && s.length == 3 && s[2].equals("contents_info")) return contentsInfo(s[1]);
        if (s[0].equals("external_getsugaku") && s.length == 4 && s[3].equals("preresult")) return preResult(s[1], s[2]);
        if (s[0].startsWith("webapi") && s.length == 3 && s[2].equals("SenpoResult")) return result(p);
        if (path.equals("/api/zabkfuji/Fortune.SubMenu.php")) return subMenuResult(p);
        if (path.equals("/AppManager/apps/show")) return appShow(p.getOrDefault("packagename", ""));
        if (path.equals("/AppManager/apps/sort/recent")) return recentApps(p);
        if (path.equals("/NewAppInfoGenerator/json/show")) return newAppInfo();
        if (path.equals("/GCMServer/register")) return register(p);
        return Reply.error(404, "no such path: " + path);
    }

    /** Parses a urlencoded form or query (UTF-8); a later key wins. */
    private static Map<String, String> form(String s) {
        Map<String, String> m = new LinkedHashMap<>();
        if (s == null || s.isEmpty()) return m;
        for (String pair : s.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            m.put(URLDecoder.decode(k, UTF_8), URLDecoder.decode(v, UTF_8));
        }
        return m;
    }

    // ---------------------------------------------------------------- catalogue api

    private Reply lastUpdate() {
        String now = ZonedDateTime.now(ZoneId.of("Asia/Tokyo"))
                .format(DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS")) + "+09:00";
        return Reply.json(obj("now", str(now), "last_update", str(settings.get("last_update"))));
    }

    private Reply contentsInfo(String app) {
        List<String> info = new ArrayList<>();
        for (Menu m : menus) {
            if (!m.app.equals(app)) continue;
            info.add(obj("itemcd", str(m.itemcd), "name", str(m.name), "caption", str(m.caption),
                    "category", str(m.category), "person", str(m.person),
                    "android", obj("price", str(m.price), "old_price", str(m.oldPrice)),
                    "order_num", str(m.order), "opened_at", str(m.opened), "closed_at", str(m.closed),
                    "recommends", arr(m.recommends.stream().map(r -> obj("itemcd", str(r))).toList()),
                    "flags", arr(m.flags.stream().map(StubServer::str).toList())));
        }
        if (info.isEmpty()) return Reply.error(404, "no menus for app " + app);
        return Reply.json(obj("info", arr(info)));
    }

    private Reply preResult(String app, String itemcd) {
        Menu m = find(app, itemcd);
        if (m == null) return Reply.error(404, "unknown itemcd " + itemcd);
        List<String> items = new ArrayList<>();
        for (int i = 0; i < m.subCaptions.size(); i++) {
            // The app reads a sub-menu date as days after 1899-12-31 12:00 added to the menu's release.
            int days = m.subDays.get(i);
            LocalDate d = LocalDate.of(1899, 12, 31).plusDays(days == 0 ? 0 : days + 1);
            items.add(obj("caption", str(m.subCaptions.get(i)), "opened_at", str(d + "T00:00:00.000+09:00")));
        }
        return Reply.json(obj("info", obj("items", arr(items))));
    }

    // ---------------------------------------------------------------- result api

    /** Per person a motif entry, then per sub-menu {caption, body, cardID} (cardID "" where no card is shown). */
    private Reply result(Map<String, String> p) {
        Menu m = find("FJM", p.getOrDefault("itemcd", ""));
        if (m == null) return Reply.error(404, "unknown itemcd " + p.get("itemcd"));
        List<String[]> subs = reading(m, p);
        boolean ok = subs != null;
        List<String> entries = new ArrayList<>();
        for (int k = 0; k < (m.person.equals("2") ? 2 : 1); k++) {
            int[] motifs = ok ? Person.of(p, k == 0 ? "" : "TARGET_", "").motifs() : new int[] {1};
            entries.add(obj("motifData", motifJson(motifs)));
        }
        for (int i = 0; i < m.subCaptions.size(); i++) {
            String[] s = ok ? subs.get(i) : new String[] {ERROR_MARK, "0"};
            entries.add(obj("caption", str(m.subCaptions.get(i)), "body", str(s[0]), "cardID", str(showsCard(m.itemcd) ? s[1] : "")));
        }
        return Reply.json(obj("result", arr(entries)));
    }

    /** A card id goes only to the menus whose results show a card: ZABK0000000 to ZABK0001600, ZABK0009200 to ZABK0009700. */
    private static boolean showsCard(String itemcd) {
        int n = Integer.parseInt(itemcd.replaceAll("[^0-9]", ""));
        return n <= 1600 || (n >= 9200 && n <= 9700);
    }

    /** The sub-menu result lines "<Name>caption</Name>" and "<Html>body</Html>". */
    private Reply subMenuResult(Map<String, String> p) {
        Menu m = find("FJM", p.getOrDefault("menuId", p.getOrDefault("itemcd", "")));
        if (m == null) return Reply.error(404, "unknown menu " + p.get("menuId"));
        Map<String, String> q = new HashMap<>(p);
        for (String k : new String[] {"BIRTHDAY", "TARGET_BIRTHDAY"}) {
            String b = q.getOrDefault(k, "");
            String t = q.getOrDefault(k.replace("BIRTHDAY", "birthtime"), "1200");
            if (b.length() == 8) q.put(k, b + (t.matches("[0-9]{4}") ? t : "1200"));
        }
        if (q.getOrDefault("TARGET_BIRTHDAY", "").isEmpty()) q.put("TARGET_BIRTHDAY", "197001011200");
        List<String[]> subs = reading(m, q);
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < m.subCaptions.size(); i++) {
            sb.append("<Name>").append(m.subCaptions.get(i)).append("</Name>\n<Html>")
              .append(subs == null ? ERROR_MARK : subs.get(i)[0]).append("</Html>\n");
        }
        return new Reply(200, sb.toString(), "text/plain");
    }

    /** Body and card id per sub-menu, or null when a needed birthday can't be read. */
    private List<String[]> reading(Menu m, Map<String, String> p) {
        boolean two = m.person.equals("2");
        Person me = Person.of(p, "", "あなた"), you = Person.of(p, "TARGET_", "お相手");
        if (me.birthday() == null || (two && you.birthday() == null)) return null;
        int[] a = me.motifs();
        int[] b = two ? you.motifs() : null;
        int seed = me.seed() + (two ? you.seed() : 0) + Integer.parseInt(m.itemcd.replaceAll("[^0-9]", "")) / 100;
        List<String[]> out = new ArrayList<>();
        for (int i = 0; i < m.subCaptions.size(); i++) {
            int card = Math.floorMod(seed + i * 5, 22);
            String word = words.get(Math.floorMod(card + i + a[0], words.size()));
            String caption = m.subCaptions.get(i);
            String body;
            if (two) {
                int shared = Math.floorMod(a[0] + b[0], 7) + 1;
                body = me.name() + "さんのチャクラ数は" + a[0] + "、" + you.name() + "さんのチャクラ数は" + b[0]
                        + "です。二人の響きは" + chakras.get(shared) + "に重なり、「" + caption + "」を映し出しています。"
                        + word + "導きのカードは" + card + "番です。";
            } else {
                body = me.name() + "さんのチャクラ数は" + a[0] + "です。" + chakras.get(a[0]) + "が「" + caption
                        + "」を照らしています。" + "第二の数" + a[1] + "と第三の数" + a[2] + "が示すように、"
                        + word + "導きのカードは" + card + "番です。";
            }
            out.add(new String[] {body, String.valueOf(card)});
        }
        return out;
    }

    private static String motifJson(int[] n) {
        return arr(Arrays.stream(n).mapToObj(x -> str(String.valueOf(x))).toList());
    }

    // ---------------------------------------------------------------- app manager, push

    private Reply appShow(String pkg) {
        for (App a : apps) {
            if (a.pkg().equals(pkg)) return Reply.json(obj("Bundle", obj("status_android", str(a.status()))));
        }
        return Reply.error(404, "unknown package " + pkg);
    }

    private List<App> newestFirst() {
        return apps.stream().sorted(Comparator.comparing(App::date).reversed()).toList();
    }

    private Reply recentApps(Map<String, String> p) {
        String num = p.getOrDefault("num", "");
        int n = num.matches("[0-9]+") ? Integer.parseInt(num) : apps.size();
        List<String> out = newestFirst().stream().limit(n)
                .map(a -> obj("packageName", str(a.pkg()), "display_name", str(a.display()), "projectName", str(a.project())))
                .toList();
        return Reply.json(arr(out));
    }

    private Reply newAppInfo() {
        App newest = newestFirst().get(0);
        List<String> alert = apps.stream().filter(App::alert).map(a -> str(a.pkg())).toList();
        return Reply.json(obj("NewAppInfoVersion", str(newest.date()), "NewAppName", str(newest.display()),
                "NewAppPackageName", str(newest.pkg()), "ShowAlertApps", arr(alert),
                "InfoType", str(settings.getOrDefault("info_type", "NewApp"))));
    }

    private Reply register(Map<String, String> p) {
        String id = p.getOrDefault("reg_id", "");
        if (id.isEmpty()) return Reply.error(400, "reg_id missing");
        Map<String, String> r = new LinkedHashMap<>();
        r.put("reg_id", id);
        r.put("app", p.getOrDefault("app", ""));
        int count;
        synchronized (registrations) {
            registrations.add(Collections.unmodifiableMap(r));
            count = registrations.size();
        }
        return Reply.json(obj("result", str("ok"), "count", String.valueOf(count)));
    }

    // ---------------------------------------------------------------- json

    /** A JSON object from alternating keys and already-written JSON values. */
    private static String obj(String... kv) {
        StringBuilder sb = new StringBuilder("{");
        for (int i = 0; i < kv.length; i += 2) {
            if (i > 0) sb.append(',');
            sb.append(str(kv[i])).append(':').append(kv[i + 1]);
        }
        return sb.append('}').toString();
    }

    private static String arr(List<String> items) {
        return "[" + String.join(",", items) + "]";
    }

    private static String str(String s) {
        if (s == null) return "null";
        StringBuilder sb = new StringBuilder("\"");
        for (char c : s.toCharArray()) {
            switch (c) {
                case '"' -> sb.append("\\\"");
                case '\\' -> sb.append("\\\\");
                case '\n' -> sb.append("\\n");
                case '\r' -> sb.append("\\r");
                case '\t' -> sb.append("\\t");
                default -> {
                    if (c < 0x20) sb.append(String.format("\\u%04x", (int) c));
                    else sb.append(c);
                }
            }
        }
        return sb.append('"').toString();
    }
}
