// Stand-in for the app's backend (the PHP server behind API.java): answers each path the app calls
// on 127.0.0.1, keeps customers, vehicles, AMC purchases and bookings in memory, reads its catalogue
// from catalogue.json and serves the images and invoice under files/.
package backend;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.BindException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class Server {

    /** A refusal: status false with this message. */
    static class No extends RuntimeException {
        No(String message) { super(message); }
    }

    static final Gson GSON = new Gson();
    static HttpServer server;
    static File dir;
    static Map<String, Object> cat;
    static final List<Map<String, Object>> customers = new ArrayList<>(), vehicles = new ArrayList<>(),
            purchases = new ArrayList<>(), bookings = new ArrayList<>();
    static final Map<String, String> passwords = new HashMap<>();
    static int seq = 0;

    public static void main(String[] args) {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8089;
        start(port);
        System.out.println(server != null ? "backend stand-in on http://localhost:" + port + "/" : "port " + port + " is already in use");
    }

    /** Starts once per JVM; returns quietly when already started or the port is held by an earlier copy. */
    @SuppressWarnings("unchecked")
    public static synchronized void start(int port) {
        if (server != null) return;
        try {
            dir = new File(System.getProperty("backend.dir", "stubs/server"));
            try (InputStreamReader in = new InputStreamReader(Files.newInputStream(new File(dir, "catalogue.json").toPath()), StandardCharsets.UTF_8)) {
                cat = GSON.fromJson(in, Map.class);
            }
            HttpServer s = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
            s.createContext("/", Server::handle);
            s.start();
            server = s;
        } catch (BindException e) {
            // an earlier copy already serves this port
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    static synchronized void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        byte[] out;
        int code = 200;
        String type = "application/json; charset=utf-8";
        if (path.startsWith("/files/") && !path.contains("..") && new File(dir, path.substring(1)).isFile()) {
            out = Files.readAllBytes(new File(dir, path.substring(1)).toPath());
            type = path.endsWith(".pdf") ? "application/pdf" : "image/png";
        } else {
            Map<String, String> q = parse(ex.getRequestURI().getRawQuery());
            String ct = ex.getRequestHeaders().getFirst("Content-Type");
            byte[] body = ex.getRequestBody().readAllBytes();
            Map<String, String> f = ct != null && ct.contains("x-www-form-urlencoded")
                    ? parse(new String(body, StandardCharsets.UTF_8)) : new HashMap<>();
            Object r;
            try {
                String host = ex.getRequestHeaders().getFirst("Host");
                r = answer(path.substring(1), q, f, "http://" + (host != null ? host : "localhost:" + server.getAddress().getPort()) + "/files/");
            } catch (No e) {
                r = fail(e.getMessage());
            } catch (RuntimeException e) {
                code = 500;
                r = fail(String.valueOf(e));
            }
            if (r == null) {
                code = 404;
                r = fail("Unknown path " + path);
            }
            out = GSON.toJson(r).getBytes(StandardCharsets.UTF_8);
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    static Map<String, Object> answer(String path, Map<String, String> q, Map<String, String> f, String files) {
        switch (path) {
            case "customer/register.php": {
                String name = need(f, "name"), mobile = need(f, "mobile"), pass = need(f, "pass"), city = need(f, "city");
                String spon = f.getOrDefault("spon_id", "");
                if (find(customers, "cus_mobile", mobile) != null) throw new No("Mobile number " + mobile + " is already registered");
                if (cities().stream().noneMatch(c -> city.equals(c.get("ci_id")))) throw new No("Unknown city id " + city);
                if (!spon.isEmpty() && find(customers, "cus_unique_id", spon) == null) throw new No("Sponsor id " + spon + " not found");
                int n = customers.size() + 1;
                Map<String, Object> c = m("cus_id", "" + n, "cus_name", name, "cus_mobile", mobile, "cus_email", f.getOrDefault("email", ""),
                        "cus_unique_id", "DG" + (1000 + n), "cus_spon_id", spon, "cus_status", "1", "cus_city", city, "cus_photo", "");
                customers.add(c);
                passwords.put(mobile, pass);
                return ok("Registered, your customer id is " + c.get("cus_unique_id")).put("data", c).map;
            }
            case "customer/login.php": {
                String mobile = need(f, "mobile"), pass = need(f, "pass");
                Map<String, Object> c = find(customers, "cus_mobile", mobile);
                if (c == null) throw new No("Mobile number " + mobile + " is not registered");
                if (!pass.equals(passwords.get(mobile))) throw new No("Wrong password");
                return ok("Welcome " + c.get("cus_name")).put("data", c).map;
            }
            case "customer/get_city.php": {
                String state = q.getOrDefault("state", "");
                List<?> list = (List<?>) map(cat.get("states")).get(state);
                if (list == null) return m("status", false, "message", "No cities for state " + state, "city", List.of());
                return ok(list.size() + " cities").put("city", list).map;
            }
            case "customer/getbanner.php": {
                List<Object> list = new ArrayList<>();
                for (Object b : (List<?>) cat.get("banners")) list.add(m("banner_image", files + b));
                return ok(list.size() + " banners").put("banner", list).map;
            }
            case "getalloffer.php": {
                List<Object> list = new ArrayList<>();
                for (Map<String, Object> o : list("offers")) list.add(offer(o, files));
                return ok(list.size() + " offers").put("offer", list).map;
            }
            case "getofferbyid.php":
                return ok("Offer").put("offer", List.of(offer(offerById(need(q, "offer")), files))).map;
            case "customer/get-promotional-offer.php": {
                if (q.containsKey("cus_id")) {
                    Map<String, Object> c = cus(q.get("cus_id"));
                    List<Object> list = new ArrayList<>();
                    for (Map<String, Object> p : list("promotional_offers")) {
                        if (today().compareTo(s(p, "p_offer_end_date")) > 0) continue;
                        Map<String, Object> j = promo(p, files);
                        j.put("booking_status", bookings.stream().anyMatch(b -> b.get("cus").equals(c.get("cus_unique_id"))
                                && "promo".equals(b.get("kind")) && b.get("of").equals(p.get("p_offers_id"))) ? 1 : 0);
                        list.add(j);
                    }
                    return ok(list.size() + " promotional offers").put("promotional_offer", list).map;
                }
                return ok("Promotional offer").put("promotional_offer", List.of(promo(promoById(need(q, "id")), files))).map;
            }
            case "customer/getallserviceprovider.php": {
                cus(need(f, "cusid"));
                return ok("Garages").put("service", garages(list("garages"), "s_", q, files)).map;
            }
            case "customer/offer_detail.php": {
                Map<String, Object> o = offerById(need(q, "offer"));
                return ok("Service stations").put("service_detail", garages(garagesOf(o), "service_", q, files)).map;
            }
            case "customer/getcustomerserviceproviderbyoffer.php": {
                Map<String, Object> c = cus(need(q, "cus_id"));
                Map<String, Object> o = offerById(need(q, "of_id"));
                List<Map<String, Object>> list = garages(garagesOf(o), "s_", q, files);
                for (Map<String, Object> g : list) {
                    g.put("of_id", o.get("offer_id"));
                    g.put("cus_id", c.get("cus_unique_id"));
                    g.put("cof_vehicle_no", q.getOrDefault("vehicle", ""));
                }
                return ok("Garages").put("service", list).map;
            }
            case "customer/get-garage-of-promotional-offer-by-id.php": {
                Map<String, Object> p = promoById(need(q, "promotional_offer_id"));
                List<Map<String, Object>> list = garages(garagesOf(p), "s_", q, files);
                for (Map<String, Object> g : list) {
                    g.put("p_of_c_id", p.get("p_offers_id") + "-" + g.get("s_id"));
                    g.put("p_of_id", p.get("p_offers_id"));
                    g.put("p_s_id", g.get("s_id"));
                    g.put("p_of_c_status", "1");
                }
                return ok("Garages").put("garage_of_promotional_offers", list).map;
            }
            case "salesman_details.php": {
                String id = need(q, "mobile");
                Map<String, Object> sm = find(list("salesmen"), "salesman_id", id);
                if (sm == null) throw new No("No salesman with id " + id);
                return ok("Salesman").put("salesman_detail", List.of(sm)).map;
            }
            case "vehicle_model.php":
                return ok("Vehicle models").put("model_detail", cat.get("vehicle_models")).map;
            case "insert_customer_vehicle.php": {
                Map<String, Object> c = cus(need(q, "cusid"));
                String number = need(q, "vehicle"), type = need(q, "type");
                if (find(vehicles, "cus_vehicle", number) != null) throw new No("Vehicle " + number + " is already registered");
                Map<String, Object> v = m("cus_id", c.get("cus_unique_id"), "cus_vehicle", number);
                setVehicle(v, type, q);
                v.put("cus_v_id", "" + ++seq);
                vehicles.add(v);
                return ok("Vehicle " + number + " added").put("data", List.of(v)).map;
            }
            case "select_customer_vehicle.php": {
                Map<String, Object> c = cus(need(f, "vehicle"));
                List<Map<String, Object>> list = all(vehicles, "cus_id", c.get("cus_unique_id"));
                return ok(list.size() + " vehicles").put("salesman_detail", list).map;
            }
            case "customer/update_vehicle_detail.php": {
                String op = need(q, "operationtype");
                if (op.equals("edit")) {
                    Map<String, Object> v = vehicleById(need(q, "cus_v_id"));
                    String number = need(q, "vehicle"), old = s(v, "cus_vehicle");
                    Map<String, Object> other = find(vehicles, "cus_vehicle", number);
                    if (other != null && other != v) throw new No("Vehicle " + number + " is already registered");
                    setVehicle(v, need(q, "type"), q);
                    v.put("cus_vehicle", number);
                    for (Map<String, Object> p : purchases) if (p.get("cof_vehicle_no").equals(old)) p.put("cof_vehicle_no", number);
                    for (Map<String, Object> b : bookings) if (b.get("vehicle").equals(old)) b.put("vehicle", number);
                    return ok("Vehicle " + number + " updated").put("data", List.of(v)).map;
                }
                if (op.equals("delete")) {
                    String id = q.containsKey("cus_v_id") ? q.get("cus_v_id") : need(q, "vehicle");
                    Map<String, Object> v = find(vehicles, "cus_v_id", id);
                    if (v == null) v = find(vehicles, "cus_vehicle", id);
                    if (v == null) throw new No("No vehicle " + id);
                    vehicles.remove(v);
                    return ok("Vehicle " + v.get("cus_vehicle") + " deleted").map;
                }
                throw new No("Unknown operationtype " + op);
            }
            case "customer/customer_vehicle_history.php": {
                String number = need(f, "vehicle");
                Map<String, Object> v = find(vehicles, "cus_vehicle", number);
                if (v == null) throw new No("Vehicle " + number + " not found");
                Map<String, Object> j = new LinkedHashMap<>(v);
                List<Object> bought = new ArrayList<>(), history = new ArrayList<>();
                for (Map<String, Object> p : all(purchases, "cof_vehicle_no", number)) bought.add(cart(p, files));
                for (Map<String, Object> b : all(bookings, "vehicle", number)) {
                    if (!"promo".equals(b.get("kind"))) continue;
                    Map<String, Object> p = promoById(s(b, "of"));
                    double amount = num(s(b, "amount"), "amount"), paid = num(s(b, "paid"), "paid");
                    bought.add(m("offer_id", p.get("p_offers_id"), "offer_name", p.get("p_offer_name"), "offers_type", "promotional",
                            "offer_image", files + p.get("p_offer_image"), "offer_description", p.get("p_offer_description"),
                            "cof_vehicle_no", number, "cof_date", b.get("purchase_date"), "cof_end_date", p.get("p_offer_end_date"),
                            "cof_amount", money(amount), "cof_paid_amt", money(paid), "cof_remain_amt", money(amount - paid), "booking_status", 2));
                }
                for (Map<String, Object> h : all(list("service_history"), "vehicle", number)) {
                    Map<String, Object> line = new LinkedHashMap<>(h);
                    line.put("customer_id", v.get("cus_id"));
                    line.put("pdf", files + h.get("pdf"));
                    history.add(line);
                }
                j.put("purchase_detail", bought);
                j.put("services_detail", history);
                return ok("Vehicle history").put("data", List.of(j)).map;
            }
            case "customer/set_customer_offer.php": {
                Map<String, Object> c = cus(need(q, "cus_id"));
                Map<String, Object> o = offerById(need(q, "of_id"));
                Map<String, Object> v = ownVehicle(c, need(q, "vehicle_no"));
                double paid = num(need(q, "paid"), "paid");
                String salesman = q.getOrDefault("salesman", "");
                if (!salesman.isEmpty() && find(list("salesmen"), "salesman_id", salesman) == null) throw new No("No salesman with id " + salesman);
                if (purchase(c, s(o, "offer_id"), s(v, "cus_vehicle"), false) != null)
                    throw new No("Vehicle " + v.get("cus_vehicle") + " already has " + o.get("offer_name"));
                double amount = 0;
                for (Object sc : (List<?>) o.get("offer_subcat"))
                    if (map(sc).get("sub_category").equals(v.get("cus_vehicle_type"))) amount = num(s(map(sc), "offer_subcat_ofamt"), "price");
                if (paid <= 0 || paid > amount) throw new No("paid must be more than 0 and at most the price " + money(amount));
                LocalDate now = LocalDate.now();
                Map<String, Object> p = m("cof_id", "" + ++seq, "cus", c.get("cus_unique_id"), "of_id", o.get("offer_id"),
                        "cof_vehicle_no", v.get("cus_vehicle"), "cof_date", now.toString(),
                        "cof_end_date", now.plusMonths(Long.parseLong(s(o, "validity_months"))).toString(),
                        "cof_amount", money(amount), "cof_paid_amt", money(paid), "cof_remain_amt", money(amount - paid), "salesman_id", salesman);
                purchases.add(p);
                return ok(o.get("offer_name") + " bought for " + v.get("cus_vehicle")).put("amc_data", List.of(amc(p))).map;
            }
            case "customer/getcustomeroffer.php": {
                Map<String, Object> c = cus(need(f, "cusid"));
                List<Object> list = new ArrayList<>();
                for (Map<String, Object> p : all(purchases, "cus", c.get("cus_unique_id"))) list.add(cart(p, files));
                return ok(list.size() + " offers").put("list", list).map;
            }
            case "customer/update_amc_purchase.php": {
                Map<String, Object> c = cus(need(q, "cus_id"));
                Map<String, Object> p = purchase(c, need(q, "of_id"), need(q, "vehicle"), true);
                if (num(s(p, "cof_remain_amt"), "remaining") <= 0) throw new No("Nothing remains to pay");
                p.put("cof_paid_amt", p.get("cof_amount"));
                p.put("cof_remain_amt", "0");
                return ok("Payment recorded").put("amc_data", List.of(amc(p))).map;
            }
            case "customer/insert_booking.php": {
                Map<String, Object> c = cus(need(q, "cus_id"));
                String op = need(q, "operationtype"), cusId = s(c, "cus_unique_id");
                if (op.equals("update")) {
                    String number = need(q, "vehicle"), garage = need(q, "book_s_id"), date = need(q, "date");
                    Map<String, Object> b = null;
                    for (Map<String, Object> x : bookings)
                        if (x.get("cus").equals(cusId) && x.get("vehicle").equals(number) && x.get("s_id").equals(garage)) b = x;
                    if (b == null) throw new No("No booking of vehicle " + number + " at garage " + garage);
                    b.put("date", date);
                    b.put("status", q.getOrDefault("vehicle_status", ""));
                    if (!q.getOrDefault("address", "").isEmpty()) b.put("address", q.get("address"));
                    if (!q.getOrDefault("s_id", "").isEmpty()) b.put("s_id", garage(q.get("s_id")).get("s_id"));
                    return ok("Booking " + b.get("id") + " updated").map;
                }
                if (!op.equals("insert")) throw new No("Unknown operationtype " + op);
                String type = q.getOrDefault("type", ""), ofId = need(q, "of_id"), date = need(q, "date");
                Map<String, Object> v = ownVehicle(c, need(q, "vehicle")), g = garage(need(q, "s_id"));
                Map<String, Object> b = m("cus", cusId, "of", ofId, "vehicle", v.get("cus_vehicle"), "s_id", g.get("s_id"),
                        "status", q.getOrDefault("vehicle_status", ""), "date", date, "address", q.getOrDefault("address", ""), "type", type);
                if (type.equals("promotional")) {
                    Map<String, Object> p = promoById(ofId);
                    openAt(p, g);
                    b.putAll(m("kind", "promo", "purchase_date", need(q, "purchase_date"), "amount", money(num(need(q, "amount"), "amount")),
                            "paid", money(num(need(q, "paid"), "paid")), "salesman", "", "payment", "online"));
                } else {
                    Map<String, Object> p = purchase(c, ofId, s(v, "cus_vehicle"), true);
                    Map<String, Object> o = offerById(ofId);
                    if (!garagesOf(o).contains(g)) throw new No(g.get("s_compname") + " does not serve " + o.get("offer_name"));
                    if (num(s(p, "cof_remain_amt"), "remaining") > 0) throw new No("Pay the remaining " + p.get("cof_remain_amt") + " Rs before booking");
                    if (booked(p)) throw new No(o.get("offer_name") + " is already booked for " + v.get("cus_vehicle"));
                    b.put("kind", "amc");
                    if (type.isEmpty()) b.put("type", o.get("offer_name"));
                }
                b.put("id", "" + ++seq);
                bookings.add(b);
                return ok("Booking " + b.get("id") + " saved").map;
            }
            case "customer/set-booking-of-promotional-offer.php": {
                Map<String, Object> c = cus(need(q, "cus_id"));
                Map<String, Object> p = promoById(need(q, "promotional_offer_id"));
                Map<String, Object> v = ownVehicle(c, need(q, "vehicle_no")), g = garage(need(q, "s_id"));
                String amount = money(num(need(q, "amount"), "amount")), date = need(q, "date"), op = need(q, "operationtype");
                String salesman = q.getOrDefault("salesman_id", "");
                if (!op.equals("insert")) throw new No("Unknown operationtype " + op);
                if (!salesman.isEmpty() && find(list("salesmen"), "salesman_id", salesman) == null) throw new No("No salesman with id " + salesman);
                openAt(p, g);
                Map<String, Object> b = m("id", "" + ++seq, "kind", "promo", "cus", c.get("cus_unique_id"), "of", p.get("p_offers_id"),
                        "vehicle", v.get("cus_vehicle"), "s_id", g.get("s_id"), "status", "", "date", date, "address", "", "type", "promotional",
                        "purchase_date", today(), "amount", amount, "paid", amount, "salesman", salesman, "payment", salesman.isEmpty() ? "online" : "cash");
                bookings.add(b);
                return ok(p.get("p_offer_name") + " booked").map;
            }
            case "customer/getbookingdetails.php":
            case "customer/list-booking-detail.php":
            case "customer/get-booking-detail-of-promotional-offer.php": {
                Map<String, Object> c = cus(need(q, "cus_id"));
                String id = q.getOrDefault("book_id", "");
                List<Object> list = new ArrayList<>();
                for (Map<String, Object> b : all(bookings, "cus", c.get("cus_unique_id"))) {
                    if (path.contains("getbookingdetails") && !"amc".equals(b.get("kind"))) continue;
                    if (path.contains("promotional") && !"promo".equals(b.get("kind"))) continue;
                    if (!id.isEmpty() && !id.equals(b.get("id"))) continue;
                    list.add(booking(b, files));
                }
                if (!id.isEmpty() && list.isEmpty()) throw new No("No booking with id " + id);
                return ok(list.size() + " bookings").put(path.contains("promotional") ? "booking_details_of_promotional_offer" : "booking_details", list).map;
            }
            case "book_offer.php": {
                Map<String, Object> c = cus(need(q, "customer_id"));
                List<Object> list = new ArrayList<>();
                for (Map<String, Object> v : all(vehicles, "cus_id", c.get("cus_unique_id"))) {
                    List<Object> offers = new ArrayList<>();
                    for (Map<String, Object> p : all(purchases, "cof_vehicle_no", v.get("cus_vehicle"))) offers.add(offer(offerById(s(p, "of_id")), files));
                    list.add(m("cus_v_id", v.get("cus_v_id"), "customer_id", v.get("cus_id"), "customer_vehicle", v.get("cus_vehicle"),
                            "customer_vehicle_type_id", v.get("cus_vehicle_type"), "customer_vehicle_type_name", v.get("cus_vehicle_type_name"), "offer_list", offers));
                }
                return ok(list.size() + " vehicles").put("booking_detail", list).map;
            }
            default:
                return null;
        }
    }

    // ---- answers ----

    static Map<String, Object> offer(Map<String, Object> o, String files) {
        Map<String, Object> j = new LinkedHashMap<>(o);
        j.remove("garages");
        j.remove("validity_months");
        j.put("offer_image", files + o.get("offer_image"));
        return j;
    }

    static Map<String, Object> promo(Map<String, Object> p, String files) {
        Map<String, Object> j = new LinkedHashMap<>(p);
        j.remove("garages");
        j.put("p_offer_status", "1");
        j.put("p_offer_image", files + p.get("p_offer_image"));
        return j;
    }

    /** Garages with their distance from the lat and long of the query, nearest first; prefix "s_" or "service_" (which also keeps s_lat and s_long). */
    static List<Map<String, Object>> garages(List<Map<String, Object>> gs, String prefix, Map<String, String> q, String files) {
        Double lat = parseOrNull(q.get("lat")), lng = parseOrNull(q.get("long"));
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> g : gs) {
            Map<String, Object> j = new LinkedHashMap<>();
            for (Map.Entry<String, Object> e : g.entrySet())
                if (e.getKey().startsWith("s_") && !e.getKey().equals("s_img")) j.put(prefix + e.getKey().substring(2), e.getValue());
            j.put("st_id", g.get("st_id"));
            j.put("ci_id", g.get("ci_id"));
            if (prefix.equals("service_")) for (String k : List.of("s_lat", "s_long")) j.put(k, g.get(k));
            j.put(prefix + "img_url", files + g.get("s_img"));
            j.put(prefix + "clogo_url", files + g.get("s_img"));
            j.put(prefix + "status", "1");
            double d = lat == null || lng == null ? -1 : km(lat, lng, Double.parseDouble(s(g, "s_lat")), Double.parseDouble(s(g, "s_long")));
            j.put(prefix + "distance", d < 0 ? "" : String.format(Locale.US, "%.1f km", d));
            j.put("km", d);
            list.add(j);
        }
        list.sort(Comparator.comparingDouble(j -> (Double) j.get("km")));
        for (Map<String, Object> j : list) j.remove("km");
        return list;
    }

    static double km(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
        double a = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLng / 2), 2);
        return 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    /** An AMC purchase in CartList keys. */
    static Map<String, Object> cart(Map<String, Object> p, String files) {
        Map<String, Object> o = offerById(s(p, "of_id"));
        List<Object> services = new ArrayList<>();
        for (Object sv : (List<?>) o.get("offer_service")) {
            Map<String, Object> j = new LinkedHashMap<>(map(sv));
            j.put("offer_service_used", "0");
            services.add(j);
        }
        Map<String, Object> j = m("offer_id", o.get("offer_id"), "offer_name", o.get("offer_name"), "cat_id", o.get("cat_id"), "cat_name", o.get("cat_name"),
                "offers_type", "amc", "offer_price", o.get("offer_price"), "offer_min_amt", o.get("offer_min_amt"), "offer_description", o.get("offer_description"),
                "offer_validity", o.get("offer_validity"), "offer_image", files + o.get("offer_image"), "offer_status", "1", "offer_view_status", "1",
                "offer_start_date", o.get("offer_start_date"), "offer_end_date", o.get("offer_end_date"), "offer_service", services,
                "offer_service_status", false);
        for (String k : new String[]{"cof_vehicle_no", "cof_date", "cof_end_date", "cof_amount", "cof_paid_amt", "cof_remain_amt"}) j.put(k, p.get(k));
        j.put("booking_status", amc(p).get("booking_status"));
        return j;
    }

    /** Payment state of a purchase: booking_status 1 = rest to pay, 2 = booked, 0 = ready to book. */
    static Map<String, Object> amc(Map<String, Object> p) {
        int status = num(s(p, "cof_remain_amt"), "remaining") > 0 ? 1 : booked(p) ? 2 : 0;
        return m("cof_paid_amt", p.get("cof_paid_amt"), "cof_remain_amt", p.get("cof_remain_amt"), "booking_status", status);
    }

    static boolean booked(Map<String, Object> p) {
        return bookings.stream().anyMatch(b -> "amc".equals(b.get("kind")) && b.get("cus").equals(p.get("cus"))
                && b.get("of").equals(p.get("of_id")) && b.get("vehicle").equals(p.get("cof_vehicle_no")));
    }

    /** A booking joined with its garage and offer, in BookingDetailModel keys. */
    static Map<String, Object> booking(Map<String, Object> b, String files) {
        Map<String, Object> j = m("book_id", b.get("id"), "book_of_id", b.get("of"), "vehicle", b.get("vehicle"), "book_cus_id", b.get("cus"),
                "book_s_id", b.get("s_id"), "vehicle_status", b.get("status"), "book_date", b.get("date"), "book_address", b.get("address"),
                "book_type", b.get("type"), "tbm_of_id", b.get("of"), "tbm_vehicle", b.get("vehicle"));
        j.putAll(garages(List.of(garage(s(b, "s_id"))), "s_", Map.of(), files).get(0));
        if ("promo".equals(b.get("kind"))) {
            Map<String, Object> p = promoById(s(b, "of"));
            j.putAll(m("of_id", p.get("p_offers_id"), "offer_name", p.get("p_offer_name"), "of_sdate", p.get("p_offer_start_date"),
                    "of_edate", p.get("p_offer_end_date"), "of_img", files + p.get("p_offer_image"), "promotional_offer_id", p.get("p_offers_id"),
                    "p_offer_name", p.get("p_offer_name"), "p_o_booking_amount", b.get("amount"), "p_o_purchase_date", b.get("purchase_date"),
                    "p_o_booking_payment_status", b.get("payment"), "p_o_booking_salesman_id", b.get("salesman")));
        } else {
            Map<String, Object> o = offerById(s(b, "of"));
            j.putAll(m("of_id", o.get("offer_id"), "offer_name", o.get("offer_name"), "of_sdate", o.get("offer_start_date"),
                    "of_edate", o.get("offer_end_date"), "of_img", files + o.get("offer_image")));
        }
        return j;
    }

    // ---- lookups ----

    /** The customer by its unique id; an id not known answers "logout". */
    static Map<String, Object> cus(String id) {
        Map<String, Object> c = find(customers, "cus_unique_id", id);
        if (c == null) throw new No("logout");
        return c;
    }

    static Map<String, Object> ownVehicle(Map<String, Object> c, String number) {
        Map<String, Object> v = find(vehicles, "cus_vehicle", number);
        if (v == null || !v.get("cus_id").equals(c.get("cus_unique_id"))) throw new No("Vehicle " + number + " is not one of your vehicles");
        return v;
    }

    static Map<String, Object> vehicleById(String id) {
        Map<String, Object> v = find(vehicles, "cus_v_id", id);
        if (v == null) throw new No("No vehicle with id " + id);
        return v;
    }

    static void setVehicle(Map<String, Object> v, String type, Map<String, String> q) {
        Object name = map(cat.get("vehicle_types")).get(type);
        if (name == null) throw new No("Unknown vehicle type " + type);
        v.put("cus_vehicle_type", type);
        v.put("cus_vehicle_type_name", name);
        v.put("cus_vehicle_modelname", q.getOrDefault("modelname", s(v, "cus_vehicle_modelname")));
        v.put("cus_vehicle_engineno", q.getOrDefault("engineno", s(v, "cus_vehicle_engineno")));
        v.put("cus_vehicle_chassisno", q.getOrDefault("chassisno", s(v, "cus_vehicle_chassisno")));
        v.put("cus_v_status", "1");
    }

    static Map<String, Object> purchase(Map<String, Object> c, String ofId, String number, boolean required) {
        for (Map<String, Object> p : purchases)
            if (p.get("cus").equals(c.get("cus_unique_id")) && p.get("of_id").equals(ofId) && p.get("cof_vehicle_no").equals(number)) return p;
        if (required) throw new No("No purchase of offer " + ofId + " for vehicle " + number);
        return null;
    }

    static Map<String, Object> offerById(String id) {
        Map<String, Object> o = find(list("offers"), "offer_id", id);
        if (o == null) throw new No("Offer " + id + " not found");
        return o;
    }

    static Map<String, Object> promoById(String id) {
        Map<String, Object> p = find(list("promotional_offers"), "p_offers_id", id);
        if (p == null) throw new No("Promotional offer " + id + " not found");
        return p;
    }

    static Map<String, Object> garage(String id) {
        Map<String, Object> g = find(list("garages"), "s_id", id);
        if (g == null) throw new No("Garage " + id + " not found");
        return g;
    }

    static List<Map<String, Object>> garagesOf(Map<String, Object> offer) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Object id : (List<?>) offer.get("garages")) list.add(garage((String) id));
        return list;
    }

    /** A promotional offer must be running today and served by the garage. */
    static void openAt(Map<String, Object> p, Map<String, Object> g) {
        if (today().compareTo(s(p, "p_offer_start_date")) < 0 || today().compareTo(s(p, "p_offer_end_date")) > 0)
            throw new No(p.get("p_offer_name") + " runs from " + p.get("p_offer_start_date") + " to " + p.get("p_offer_end_date"));
        if (!garagesOf(p).contains(g)) throw new No(g.get("s_compname") + " does not take part in " + p.get("p_offer_name"));
    }

    static List<Map<String, Object>> cities() {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Object l : map(cat.get("states")).values()) for (Object c : (List<?>) l) list.add(map(c));
        return list;
    }

    // ---- helpers ----

    static class Answer {
        final Map<String, Object> map = new LinkedHashMap<>();
        Answer put(String k, Object v) { map.put(k, v); return this; }
    }

    static Answer ok(String message) {
        return new Answer().put("status", true).put("message", message);
    }

    static Map<String, Object> fail(String message) {
        return m("status", false, "message", message);
    }

    static Map<String, Object> m(Object... kv) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) map.put((String) kv[i], kv[i + 1]);
        return map;
    }

    @SuppressWarnings("unchecked")
    static Map<String, Object> map(Object o) {
        return (Map<String, Object>) o;
    }

    @SuppressWarnings("unchecked")
    static List<Map<String, Object>> list(String key) {
        return (List<Map<String, Object>>) cat.get(key);
    }

    static String s(Map<String, Object> map, String key) {
        Object v = map.get(key);
        return v == null ? "" : v.toString();
    }

    static Map<String, Object> find(List<Map<String, Object>> list, String key, Object value) {
        for (Map<String, Object> x : list) if (value != null && value.equals(x.get(key))) return x;
        return null;
    }

    static List<Map<String, Object>> all(List<Map<String, Object>> list, String key, Object value) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> x : list) if (value != null && value.equals(x.get(key))) out.add(x);
        return out;
    }

    static String need(Map<String, String> params, String key) {
        String v = params.get(key);
        if (v == null || v.trim().isEmpty()) throw new No(key + " is missing");
        return v.trim();
    }

    static double num(String v, String key) {
        try {
            return Double.parseDouble(v.trim());
        } catch (NumberFormatException e) {
            throw new No(key + " is not a number: " + v);
        }
    }

    static Double parseOrNull(String v) {
        try {
            return v == null ? null : Double.valueOf(v.trim().replace(',', '.'));
        } catch (NumberFormatException e) {
            return null;
        }
    }

    static String money(double d) {
        return d == Math.rint(d) ? String.valueOf((long) d) : String.format(Locale.US, "%.2f", d);
    }

    static String today() {
        return LocalDate.now().toString();
    }

    static Map<String, String> parse(String s) {
        Map<String, String> map = new HashMap<>();
        if (s == null || s.isEmpty()) return map;
        for (String pair : s.split("&")) {
            int i = pair.indexOf('=');
            String k = i < 0 ? pair : pair.substring(0, i), v = i < 0 ? "" : pair.substring(i + 1);
            map.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
        return map;
    }
}
